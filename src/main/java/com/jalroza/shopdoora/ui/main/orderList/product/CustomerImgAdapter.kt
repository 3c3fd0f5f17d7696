/*
 * Shows a strip of customer images from URL strings, with at most five image cells plus one footer
 * cell that shows how many are left over. getItemCount decides whether the footer exists,
 * getItemViewType sends positions 0 to 4 to image cells and position 5 to the footer, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then either loads a URL with
 * Glide or writes the overflow count.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.CustomerImgFooterBinding
import com.jalroza.shopdoora.databinding.ItemOrderListLetterBinding

class CustomerImgAdapter(private val customerList: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Zero marks an image cell; it can be read from outside but only changed inside this class.
     */
    var HEADER_TYPE: Int = 0
        private set
    val FOOTER_TYPE: Int = 1



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var view: ViewBinding? = null
        if (viewType == FOOTER_TYPE) {
            view = CustomerImgFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FooterVH(view)
        } else {
            view = ItemOrderListLetterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CustomerVH(view)
        }

    }

    // At most five images plus one footer showing the remaining count
    override fun getItemCount(): Int {
        // For example, eight URLs give six rows (five images and the footer), while three URLs
        // give three image rows and no footer.
        return if (customerList.size > 5)
            6
        else
            customerList.size
    }




    override fun getItemViewType(position: Int): Int {
        // Position 5 can only exist when there are more than five URLs, so the footer never
        // appears for shorter lists.
        return if (position < 5) {
            HEADER_TYPE
        } else {
            FOOTER_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomerVH -> holder.bind(customerList[holder.bindingAdapterPosition])
            is FooterVH -> holder.bind()
        }

    }



    inner class FooterVH(private val binding : CustomerImgFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // With eight URLs the footer reads "+3".
            binding.tvUserCount.text  = "+"+(customerList.size-5)
        }
    }


    inner class CustomerVH(private val binding : ItemOrderListLetterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product_url: String) {

            // An empty URL skips the Glide request entirely, so no placeholder is requested for
            // it.
            if (product_url.isNotEmpty()) {
                val proImgUrl: String = product_url
                Glide.with(binding.root).load(proImgUrl).placeholder(R.drawable.ic_preview_picture)
                    .error(R.drawable.ic_preview_photo)
                    .fitCenter().into(binding.ivOrderListLetter)
            }
        }
    }
}
