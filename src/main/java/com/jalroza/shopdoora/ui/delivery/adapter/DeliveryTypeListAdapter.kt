/*
 * A RecyclerView adapter that lists delivery types, showing a logo loaded with Glide from imgPath
 * and a name in each row, and forwards taps through ItemClickListener. Each holder registers
 * itself once, in init, as the click listener for the row, the edit icon and the delete icon.
 * onClick tells these three apart by view id. A row tap sends the item's id, while edit and delete
 * taps send the adapter position, which the caller resolves against its own list.
 */
package com.jalroza.shopdoora.ui.delivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType

class DeliveryTypeListAdapter(
    private val itemList: ArrayList<DeliveryType>,
    private val listener:DeliveryTypeListAdapter.ItemClickListener
) : RecyclerView.Adapter<DeliveryTypeListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_type_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) { bindData(itemList[position]) }
    }

    inner class ViewHolder(v: View) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        var view = v

        /**
         * Views are looked up once, when the holder is created, so bindData only sets their
         * content.
         */
        private val rootDeliveryTypeList: ConstraintLayout = view.findViewById(R.id.rootDeliveryTypeList)
        private val ivEdit: ImageView = view.findViewById(R.id.ivEdit)
        private val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
        private val tvName: TextView = view.findViewById(R.id.tvName)
        private val ivLogo: ImageView = view.findViewById(R.id.ivLogo)

        /**
         * Listeners are set once per holder rather than on each bind. Because onClick reads the
         * position at tap time, a recycled holder still reports the row it currently shows.
         */
        init {
            rootDeliveryTypeList.setOnClickListener(this)
            ivEdit.setOnClickListener(this)
            ivDelete.setOnClickListener(this)
        }


        fun bindData(item: DeliveryType) {
            // Glide.with(itemView) ties the load to the view's lifecycle, and into() replaces any
            // earlier request on ivLogo when the holder is reused.
            Glide.with(itemView)
                .load(item.imgPath)
                .into(ivLogo)
            tvName.text = item.name
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.rootDeliveryTypeList -> {
                // The !! throws a NullPointerException if this item's id is null.
                listener.onItemClick(itemList[bindingAdapterPosition].id!!)
                }
                R.id.ivEdit -> {
                listener.onEditClick(bindingAdapterPosition)
                }
                R.id.ivDelete -> {
                listener.onDeleteClick(bindingAdapterPosition)
                }
            }
        }

    }

    interface ItemClickListener {
        fun onItemClick(id:Int)
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
