package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemDeliveryTownshipBinding
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.ui.base.BaseListAdapter

/**
 * Townships of the main city, one row each: a switch turns the township's rate on or off and the
 * price field holds its service amount. Every change of a row that has a price goes to
 * OnTownshipChoose.onTownShipAdd with the row position; a row without a saved rate is sent as
 * "New", a saved one as "Edit".
 */
class TownShipAdapter(private val onTownshipChoose: OnTownshipChoose) :
    BaseListAdapter<DeliveryDetailMainCityListResponse.TownshipRate, TownShipAdapter.OnTownshipChoose>(
        onTownshipChoose, TownShipDiffUtil()
    ) {

    interface OnTownshipChoose {
        fun onTownShipChoose(position: Int, townShipRate: UpsertMainCity.UpsertTownShipRate)
        fun onTownShipRemove(position: Int, townShipRate: UpsertMainCity.UpsertTownShipRate)
        fun onTownShipAdd(position: Int, townShipRate: UpsertMainCity.UpsertTownShipRate)
        fun onSaveEnable(enable: Boolean)
    }

    fun setTownShips(townShips: List<DeliveryDetailMainCityListResponse.TownshipRate>) {
        submitList(townShips)
    }

    override fun viewType(view: View): RecyclerView.ViewHolder = TownShipVH(ItemDeliveryTownshipBinding.bind(view))

    override fun getLayoutId(): Int = R.layout.item_delivery_township

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TownShipVH).bind(getItem(position))
    }

    inner class TownShipVH(private val binding: ItemDeliveryTownshipBinding) : RecyclerView.ViewHolder(binding.root) {
        /** Null while bind fills the row, so only the user's changes are reported. */
        private var item: DeliveryDetailMainCityListResponse.TownshipRate? = null

        init {
            binding.switchTownShip.setOnCheckedChangeListener { _, isChecked ->
                item?.let {
                    it.isActive = isChecked
                    it.isChecked = it.isChecked || isChecked
                    binding.priceContainer.isVisible = isChecked
                    report(it)
                }
            }
            binding.etPrice.doAfterTextChanged { text ->
                item?.let {
                    it.serviceAmount = text.toString().toIntOrNull() ?: 0
                    report(it)
                }
            }
        }

        fun bind(townShip: DeliveryDetailMainCityListResponse.TownshipRate) {
            item = null
            binding.tvItemTownShipName.text = townShip.townshipName
            binding.switchTownShip.isChecked = townShip.isChecked && townShip.isActive
            binding.priceContainer.isVisible = binding.switchTownShip.isChecked
            binding.etPrice.setText(if (townShip.serviceAmount == 0) "" else townShip.serviceAmount.toString())
            item = townShip
        }

        /** A switched-on row needs a price before the rates can be saved. */
        private fun report(townShip: DeliveryDetailMainCityListResponse.TownshipRate) {
            val priced = binding.etPrice.text.toString().toIntOrNull() != null
            val othersPriced = currentList.none { it !== townShip && it.isChecked && it.isActive && it.serviceAmount == 0 }
            onTownshipChoose.onSaveEnable((priced || !townShip.isActive) && othersPriced)
            if (!priced) return
            onTownshipChoose.onTownShipAdd(
                bindingAdapterPosition,
                UpsertMainCity.UpsertTownShipRate(
                    townShip.id, townShip.cityId, townShip.townshipId, townShip.serviceAmount,
                    townShip.isActive, if (townShip.id == 0) "New" else "Edit"
                )
            )
        }
    }
}
