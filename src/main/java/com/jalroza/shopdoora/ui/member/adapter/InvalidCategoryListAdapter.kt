/*
 * Lists product categories that can be added. Each row loads the category's image with Glide,
 * shows its name and hides the remove icon. Taps on the add icon pass the row's adapter position
 * to the listener, which performs the actual add.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.member.model.Category

class InvalidCategoryListAdapter(
    private var itemList: ArrayList<Category>,
    private var listener: ItemClickListener
) :
    RecyclerView.Adapter<InvalidCategoryListAdapter.ViewHolder>() {

    /**
     * Receives only a position; the implementer must map it back to a Category itself.
     */
    interface ItemClickListener {
        fun onItemAdd(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_valid_category, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val view            = v
        private val ivProfile    = v.findViewById<ImageView>(R.id.ivLogo)
        private val name         = v.findViewById<TextView>(R.id.tvName)
        private val imRemove     = v.findViewById<ImageView>(R.id.ivRemove)
        private val imAdd        = v.findViewById<ImageView>(R.id.ivAdd)


        fun bindData(item: Category) {
            Glide.with(itemView)
                .load(item.url)
                .into(ivProfile)

            name.text = item.productCategoryName

            imRemove.visibility = View.GONE

            imAdd.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects later moves; it is
                // RecyclerView.NO_POSITION (-1) if the holder no longer has a position.
                listener.onItemAdd(bindingAdapterPosition)
            }

        }
    }
}
