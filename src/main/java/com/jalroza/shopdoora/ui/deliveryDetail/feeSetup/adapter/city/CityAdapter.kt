/*
 * Backs a RecyclerView of per-city delivery fee rows. Each row shows a label built from the host
 * city name, an autocomplete city picker and a fee field. The caller supplies rates through
 * addItems or updateItems, and the pickable names with their matching ids through addCities. Each
 * bind rebuilds the row's dropdown from those lists. When the keyboard's Done action fires on
 * either field, the row's picked city id and fee are checked, and a passing row goes to the
 * ICityAction callback as a New or Edit upsert; the delete button sends a Delete upsert instead.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemDeliveryCityBinding
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.model.response.DeliveryDetailMainCityListResponse
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.AutoCompleteCityAdapter
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.onActionDone
import com.jalroza.shopdoora.util.showLog

class CityAdapter(private val onCityAction: ICityAction) :
    RecyclerView.Adapter<CityAdapter.CityVH>() {

    private var itemList: MutableList<DeliveryDetailMainCityListResponse.CustomCityRate> = mutableListOf()
    private var hostCityName: String = ""
    /**
     * Parallel to cityIdList: the name at index i belongs to the id at index i, which is how a
     * dropdown pick becomes an id.
     */
    private var cityNameList: MutableList<String> = mutableListOf()
    private var cityIdList: MutableList<Int> = mutableListOf()
    /**
     * Not read by the rows; each row keeps its own city id.
     */
    private var cityId:Int = 0

    /**
     * Every row's dropdown listener writes here, so it holds the last picked name across all rows,
     * not one per row.
     */
    private var cityName = ""
    private var id = 0

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(_items: List<DeliveryDetailMainCityListResponse.CustomCityRate>) {
        showLog(this, "item $_items")
        // Copies into the existing list, whereas updateItems and addCities keep the caller's list
        // object itself, so later changes to those lists show through here.
        itemList.clear()
        itemList.addAll(_items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(position: Int, _items: MutableList<DeliveryDetailMainCityListResponse.CustomCityRate>) {
        // Only the given position is redrawn; other rows show the new list's data only when they
        // are next bound.
        itemList = _items
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHostCityName(name: String) {
        hostCityName = name
        // Every row's label embeds the host name, so all rows are rebound.
        notifyDataSetChanged()
    }

    private fun getCityIndex(name: String): Int {
        // Returns -1 when the text matches no entry exactly, for example after the user types a
        // name by hand.
        return (cityNameList.indexOf(name))

    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCities(_nameList: MutableList<String>, _cityIdList: MutableList<Int>) {
        cityNameList = _nameList
        cityIdList = _cityIdList
        // Rebinding all rows is what rebuilds each row's dropdown with the new names.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityVH {
        val binding =
            ItemDeliveryCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityVH(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: CityVH, position: Int) {
        holder.bind(itemList[position])
    }

    inner class CityVH(val binding: ItemDeliveryCityBinding) : RecyclerView.ViewHolder(binding.root) {
        private var autoCityListCityAdapter: AutoCompleteCityAdapter? = null
        private var cityId: Int = 0
        private var id = 0

        private var action = ""
        private val deleteAction = "Delete"

        fun bind(customCityRate: DeliveryDetailMainCityListResponse.CustomCityRate) {
            val cityList = customCityRate.receiverCityName

            // Resets the row's city id from the rate on each bind, so a pick made before the row
            // was rebound is dropped.
            cityId = customCityRate.otherCityId
            id = customCityRate.id

            // A rate with id 0 is sent by validate as New; any other id is sent as Edit.
            action = if (id == 0) "New"
            else "Edit"
            autoCompleteSetup(cityList)
            with(binding)
            {
                tvListCityName.text =
                    itemView.context.getString(R.string.cityToFormat, hostCityName)
                autoListCity.setText(cityList)
                etListFee.setText(customCityRate.serviceAmount.toString())
                changesListener()

                imgBtnListDelete.setOnClickListener {

                    // An empty or non-whole-number fee falls back to the rate's stored amount.
                    val fee = etListFee.text.toString().toIntOrNull() ?: customCityRate.serviceAmount
                    val rate = UpsertMainCity.UpsertCustomCityRate(
                        id,
                        customCityRate.otherCityId,
                        autoListCity.text.toString(),
                        fee,
                        false,
                        deleteAction
                    )
                    Log.i("CityRemove", "bind: $rate")
                    // Uses the rate's stored city id rather than one picked in the dropdown, and
                    // the row's position at click time rather than at bind time.
                    onCityAction.onCityDelete(bindingAdapterPosition, rate
                    )
                }
            }
        }

        private fun autoCompleteSetup(cityIndexParams: String) {
            // A fresh dropdown adapter on each bind picks up the current cityNameList.
            autoCityListCityAdapter = AutoCompleteCityAdapter(itemView.context, R.layout.auto_layout)
            autoCityListCityAdapter?.addList(cityNameList)
            binding.autoListCity.setAdapter(autoCityListCityAdapter)
            binding.autoListCity.onItemClickListener =
                OnItemClickListener { _, _, _, _ ->
                    cityName =
                        binding.autoListCity.text.toString()
                    // The lookup uses the full picked text, because cityNameList entries are
                    // matched exactly; only afterwards is everything from the first parenthesis on
                    // cut off, so "Springfield (North)" becomes "Springfield".
                    val autoCompletePosition = getCityIndex(cityName)
                    cityName = cityName.split(("("))[0].trim()
                    binding.autoListCity.setText(cityName)
                    // A miss leaves the row's previous city id in place.
                    if (autoCompletePosition >= 0) cityId =  cityIdList[autoCompletePosition]
                }
        }

        private fun changesListener() {
            with(binding)
            {
                autoListCity.onActionDone {
                    if (it == IME_ACTION_DONE)
                        validate(etListFee, autoListCity)
                    false
                }
                etListFee.onActionDone {
                    if (it == IME_ACTION_DONE)
                        validate(etListFee, autoListCity)
                    false
                }
            }
        }

        fun validate(etDeliveryfee: EditText, autoDeliverycity: AutoCompleteTextView) {
            // The order of branches matters: the first flags both fields when both are missing and
            // the next two flag one field each; only a non-empty fee with a non-zero city id
            // reaches the callback.
            when {
                (TextUtils.isEmpty(etDeliveryfee.text.toString()) && cityId == 0) -> {
                    etDeliveryfee.error = ""
                    autoDeliverycity.error = ""
                }
                (TextUtils.isEmpty(etDeliveryfee.text.toString())) -> {
                    etDeliveryfee.error = ""
                }
                cityId == 0 -> {
                    autoDeliverycity.error = ""
                }
                else -> {
                    // The city id is the one picked in the dropdown or loaded in bind, and the
                    // action is the New or Edit value chosen in bind.
                    val rate = UpsertMainCity.UpsertCustomCityRate(
                        id, cityId, autoDeliverycity.text.toString(),
                        etDeliveryfee.text.toString().toInt(), true, action
                    )
                    // Only the fee text is emptied; the city text stays, and both fields lose
                    // focus and hide the keyboard.
                    clearEditText(etDeliveryfee, autoDeliverycity)
                    onCityAction.onCityEdit(bindingAdapterPosition, rate)

                }
            }
        }


        private fun clearEditText(etDeliveryfee: EditText, autoDeliverycity: AutoCompleteTextView) {
            etDeliveryfee.clearFocus()
            etDeliveryfee.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(etDeliveryfee, itemView.context)
            autoDeliverycity.clearFocus()
            autoDeliverycity.clearListSelection()
            KeyboardUtil.hideSoftKeyboardWithSpecificView(autoDeliverycity, itemView.context)
        }
    }
}
