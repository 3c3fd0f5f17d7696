/*
 * Shows a selectable list of delivery services, each with logo, name, estimated arrival range,
 * phone and formatted fee, and marks as selected the row whose service id equals the adapter's
 * stored selection. The selection lives in a single adapter field. A tap on a row replaces it,
 * reports the id and row position to the listener, then rebinds all rows so only the new match
 * stays selected.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemTyreOrderDeliveryServiceBinding
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

/**
 * selectedDeliServiceID holds the starting selection; if it matches no item's id, no row is
 * selected until the user taps one.
 */
class DeliveryServiceFeeAdapter(
    private val deliveryList: ArrayList<Tyre78PreOrderDetail.DeliveryServicePreOrder>,
    private val listener: SelectDeliveryListener,
    private var selectedDeliServiceID: Int
) : RecyclerView.Adapter<DeliveryServiceFeeAdapter.DeliverViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliverViewHolder {
        val binding = ItemTyreOrderDeliveryServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeliverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeliverViewHolder, position: Int) {
        val deliveryService = deliveryList[position]
        with(holder) {
            bind(deliveryService)
        }
    }

    override fun getItemCount(): Int = deliveryList.size

    inner class DeliverViewHolder(
        private val binding: ItemTyreOrderDeliveryServiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(deliveryServicePreOrder: Tyre78PreOrderDetail.DeliveryServicePreOrder) = with(binding) {
            // Selection is matched by service id, not by position, and set as the view's selected
            // state, so the layout decides how a selected row looks.
            itemView.isSelected = deliveryServicePreOrder.deliveryServiceId == selectedDeliServiceID
            Glide.with(root)
                .load(deliveryServicePreOrder.imgPath)
                .placeholder(R.drawable.ic_preview_picture)
                .error(R.drawable.ic_preview_picture)
                .into(ivItemTyreDeliveryService)
            tvItemTyreServiceName.text = deliveryServicePreOrder.deliveryServiceName
            tvItemTyreServiceDuration.text = "Est Arrival: ${deliveryServicePreOrder.fromEstDeliveryDay} - " +
                    "${deliveryServicePreOrder.toEstDeliveryDay} Days"
            tvItemTyreServicePhone.text = deliveryServicePreOrder.contactPh
            // A null deliveryFee makes the safe-call chain yield null, which leaves the price text
            // empty.
            tvItemTyreServicePrice.text = deliveryServicePreOrder.deliveryFee?.getFinalFormat()?.getSuffixKsFormat()
            root.setOnClickListener {
                // The field must be updated before the rebind below, because bind reads it to
                // decide each row's selected state.
                selectedDeliServiceID = deliveryServicePreOrder.deliveryServiceId
                listener.onSelectDelivery(deliveryServicePreOrder.deliveryServiceId, bindingAdapterPosition)
                // A full refresh is used because the previously selected row must lose its
                // selected state, and its position is not tracked here.
                notifyDataSetChanged()
            }
        }
    }

    interface SelectDeliveryListener {

        fun onSelectDelivery(id: Int, pos: Int)

    }

}
