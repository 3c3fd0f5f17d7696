/*
 * A RecyclerView adapter that lists product types by name and forwards taps on the edit and delete
 * icons through ItemClickListener as adapter positions. Each holder finds its views once and
 * registers itself, in init, as the click listener for the two icons. onClick tells the icons
 * apart by view id, and bindData only sets the name. Unlike the delivery-type list, the row itself
 * has no click listener here, so a row tap reports nothing.
 */
package com.jalroza.shopdoora.ui.delivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.delivery.model.ProductType

class ProductTypeListAdapter(
    private val itemList: ArrayList<ProductType>,
    private val listener:ProductTypeListAdapter.ItemClickListener
) : RecyclerView.Adapter<ProductTypeListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_type_list, parent, false)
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

        private val ivEdit: ImageView = view.findViewById(R.id.ivEdit)
        private val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
        private val tvName: TextView = view.findViewById(R.id.tvName)

        /**
         * Only the two icons are registered, so taps elsewhere in the row reach no handler in this
         * adapter.
         */
        init {

            ivEdit.setOnClickListener(this)
            ivDelete.setOnClickListener(this)
        }


        fun bindData(item: ProductType) {
            tvName.text = item.name
        }

        /**
         * The position is read at tap time, so it reflects where the row is now. If the item is
         * being removed, it can be RecyclerView.NO_POSITION (-1), and that value is passed on as
         * is.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivEdit -> {
                    listener.onEditClick(bindingAdapterPosition)
                }
                R.id.ivDelete -> {
                    listener.onDeleteClick(bindingAdapterPosition)
                }
            }
        }

    }

    /**
     * Both callbacks receive positions in this adapter's itemList, not item ids.
     */
    interface ItemClickListener {
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
    }
}
