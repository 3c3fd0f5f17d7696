/*
 * Shows the product list, with rows bound from differ.currentList; callers submit new lists to
 * differ, which diffs them and posts the row changes. Each row shows the image, name, SKU, stock,
 * a from-to or single price, an optional reward block and a promotion badge. The menu icon is
 * hidden when type is 0. Otherwise a tap builds a popup whose actions depend on type and on the
 * product's status, and each action passes the row's position to listener.
 */
package com.jalroza.shopdoora.ui.main.productList

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CustomMenuProductBinding
import com.jalroza.shopdoora.databinding.ItemProductListBinding
import com.jalroza.shopdoora.ui.main.productList.model.ItemClickListener
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.util.durationFormatDate
import com.jalroza.shopdoora.util.getFinalFormat

/**
 * Rows of the product list. [type] is the role type the fragment computes: 1 full access,
 * 2 create/edit (edit and status), 3 delete only, 0 none; the row menu offers only those actions.
 */
class ProductListAdapter(
    var listener: ItemClickListener,
    var applicationName: String? = "",
    var type: Int = 0
) : RecyclerView.Adapter<ProductListAdapter.ProductHolder>() {

    /**
     * Rows are matched by product id; a matched row is rebound only when the products are not
     * equal under ==.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
            oldItem == newItem
    }
    /**
     * New lists go through differ.submitList; getItemCount and onBindViewHolder both read its
     * currentList.
     */
    val differ = AsyncListDiffer(this, diffCallback)

    inner class ProductHolder(private val binding: ItemProductListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: Product) {
            val context = itemView.context
            Glide.with(context)
                .load(product.url)
                .placeholder(R.drawable.ic_preview_picture)
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivPhoto)
            binding.tvName.text = product.name
            // Falls back to productSku when sku is empty.
            binding.tvSkuName.text = product.sku.ifEmpty { product.productSku }
            // Only qty 0 shows noStock; any other value, negative included, uses stockFormat, and
            // tvQty's checked state follows the same test.
            binding.tvQty.text = if (product.qty != 0)
                context.getString(R.string.stockFormat, product.qty.toString())
            else context.getString(R.string.noStock)
            binding.tvQty.isChecked = product.qty != 0

            // A from-to price replaces the single price.
            if (product.hasFromToPrice) {
                binding.priceContainer.visibility = View.VISIBLE
                binding.simplePriceContainer.visibility = View.GONE
                binding.tvItemFromTo.text = context.getString(R.string.priceFormat, getFinalFormat(product.fromPrice))
                binding.tvItemFromToOr.text = context.getString(R.string.priceFormat, getFinalFormat(product.toPrice))
            } else {
                binding.priceContainer.visibility = View.GONE
                binding.simplePriceContainer.visibility = View.VISIBLE
                setupPrice(context, product)
            }

            // Reward rows show their points and period.
            if (product.point != 0 || product.rewardStartDate.isNotEmpty()) {
                binding.lyPromo.visibility = View.VISIBLE
                binding.tvPoint.text = "${product.point} points"
                binding.tvDate.durationFormatDate(product.rewardStartDate, product.rewardEndDate)
            } else binding.lyPromo.visibility = View.GONE

            // An empty promoteType hides the badge; tvHot copies ivHot's visibility and shows the
            // promoteType text.
            binding.ivHot.visibility = if (product.promoteType.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tvHot.visibility = binding.ivHot.visibility
            binding.tvHot.text = product.promoteType

            // Role type 0 has no actions, so the menu icon is hidden.
            binding.ivMenu.visibility = if (type == 0) View.GONE else View.VISIBLE
            // The position is read when the click happens, not at bind, so it stays correct after
            // rows move.
            binding.root.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
            binding.ivMenu.setOnClickListener { showMenu(product) }
        }

        private fun setupPrice(context: Context, product: Product) {
            // A non-zero promotePrice becomes the main price, with originalPrice shown struck
            // through beside it; at 0.0 only originalPrice shows.
            if (product.promotePrice != 0.0) {
                binding.tvPrice.text = context.getString(R.string.priceFormat, getFinalFormat(product.promotePrice))
                binding.tvOriginPrice.visibility = View.VISIBLE
                binding.tvOriginPrice.text = context.getString(R.string.priceFormat, getFinalFormat(product.originalPrice))
                binding.tvOriginPrice.paintFlags = binding.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvPrice.text = context.getString(R.string.priceFormat, getFinalFormat(product.originalPrice))
                binding.tvOriginPrice.visibility = View.GONE
            }
            // The percent text is set even while it is hidden.
            binding.tvPercent.visibility = if (product.promotePercent != 0) View.VISIBLE else View.GONE
            binding.tvPercent.text = "${product.promotePercent}% off"
        }

        private fun showMenu(product: Product) {
            val menu = CustomMenuProductBinding.inflate(LayoutInflater.from(itemView.context))
            // The popup is 400 pixels wide, wraps its content in height and is focusable.
            val popup = PopupWindow(menu.root, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // type 1 shows every action, type 2 shows Edit plus Draft or Publish, and type 3 shows
            // only Delete.
            val canEdit = type == 1 || type == 2
            // Only the exact status "Published" offers Draft; any other status offers Publish.
            val isPublished = product.productStatus == "Published"
            menu.viewEdit.visibility = if (canEdit) View.VISIBLE else View.GONE
            menu.viewDraft.visibility = if (canEdit && isPublished) View.VISIBLE else View.GONE
            menu.viewPublish.visibility = if (canEdit && !isPublished) View.VISIBLE else View.GONE
            menu.viewDelete.visibility = if (type == 1 || type == 3) View.VISIBLE else View.GONE
            menu.viewEdit.setOnClickListener {
                // Each action closes the popup before calling the listener.
                popup.dismiss()
                listener.onEditClick(bindingAdapterPosition)
            }
            menu.viewDraft.setOnClickListener {
                popup.dismiss()
                listener.onStatusClick(bindingAdapterPosition, "Draft")
            }
            menu.viewPublish.setOnClickListener {
                popup.dismiss()
                listener.onStatusClick(bindingAdapterPosition, "Published")
            }
            menu.viewDelete.setOnClickListener {
                popup.dismiss()
                listener.onDeleteClick(bindingAdapterPosition)
            }
            // Drops down from the row's menu icon.
            popup.showAsDropDown(binding.ivMenu, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder(
            ItemProductListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }
}
