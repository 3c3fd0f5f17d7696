/*
 * Shows one row per delivery city and reports clicks on a row's price-detail button to an
 * IOnClickListener. Each call to setTypeList replaces the list and redraws every row. When a row's
 * id is 0, its content area is hidden. Other rows get a car image picked by position, the city
 * name, and a click handler. On click, that handler sends the ids, names and remarks of the whole
 * list, not only the row clicked.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemDeliveryDetailPlacesBinding
import com.jalroza.shopdoora.model.response.DeliveryCityListResponse
import com.jalroza.shopdoora.util.showLog

class DeliveryTypeListDetailAdapter(
    private val onClickListener: IOnClickListener,
) : RecyclerView.Adapter<DeliveryTypeListDetailAdapter.DeliveryTypeDetailVH>() {
    /**
     * The list passed to setTypeList is kept by reference, not copied.
     */
    private var typeList: List<DeliveryCityListResponse> = mutableListOf()
    /**
     * Rows at positions 0 to 2 take these images in order; rows at position 3 and later fall back
     * to the layout's default image.
     */
    private val carList =
        arrayListOf(R.drawable.ic_asset_yangon_car, R.drawable.ic_asset_mdy_car, R.drawable.ic_asset_other_city_car)
    private var appId: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setTypeList(_typeList: List<DeliveryCityListResponse>, appConfigId: Int) {
        this.typeList = _typeList
        appId = appConfigId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryTypeDetailVH {
        val binding = ItemDeliveryDetailPlacesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveryTypeDetailVH(binding)
    }

    override fun getItemCount() = typeList.size

    private fun getItem(position: Int) = typeList[position]

    override fun onBindViewHolder(holder: DeliveryTypeDetailVH, position: Int) {
        holder.bind(typeList, getItem(position))
    }

    inner class DeliveryTypeDetailVH(private val binding: ItemDeliveryDetailPlacesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept when the holder is created so that a recycled row which showed a car image can get
         * the layout's original drawable back.
         */
        private val defaultImage = binding.ivItemDeliveryPlaces.drawable

        fun bind(itemList: List<DeliveryCityListResponse>, item: DeliveryCityListResponse) {

            // Read by adapter position, not from item; during onBindViewHolder both point to the
            // same entry.
            val id = typeList[bindingAdapterPosition].id

            // For id 0 the image, name and click handler are not set, so a recycled view may still
            // hold the previous row's values behind the hidden area.
            if (id == 0) {
                binding.tempOther.visibility = View.GONE
            } else {
                binding.tempOther.visibility = View.VISIBLE

                // Example: position 1 shows ic_asset_mdy_car, while position 4 shows defaultImage.
                if (bindingAdapterPosition < carList.size)
                    binding.ivItemDeliveryPlaces.setImageResource(carList[bindingAdapterPosition])
                else
                    binding.ivItemDeliveryPlaces.setImageDrawable(defaultImage)

                binding.tvItemDeliveryPlaceName.text = item.name

                // Setting a new listener on each bind replaces the one from the previous row bound
                // to this view.
                binding.btnDeliveryPriceDetail.setOnClickListener {
                    val idList = ArrayList<Int>()
                    val cityList = ArrayList<String>()
                    val remarkList = ArrayList<String>()
                    showLog(idList)
                    // The lists are built at click time from the full list, including rows with id
                    // 0, so their indexes match adapter positions.
                    itemList.forEach {
                        idList.add(it.id)
                        cityList.add(it.name)
                        remarkList.add(it.remark)
                    }
                    // The position is read when the click happens, so it reflects where the row is
                    // at that moment.
                    onClickListener.onViewClick(bindingAdapterPosition, item.id, idList, cityList, remarkList)
                }
            }
        }

    }

    interface IOnClickListener {
        fun onViewClick(position: Int, id: Int, idList: ArrayList<Int>, nameList: ArrayList<String>, descriptionList: ArrayList<String>)
    }


}
