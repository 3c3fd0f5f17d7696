/*
 * Displays one image per Category in a nested list, using a placeholder drawable when a category
 * has no url or its image fails to load. The list parameter is nullable, but getItemCount and
 * onBindViewHolder dereference it with !!, so a null list throws as soon as RecyclerView asks for
 * the count.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberPointValidCategoryBinding
import com.jalroza.shopdoora.ui.member.model.Category

class MemberPointValidCategoryListAdapter(private var itemList: ArrayList<Category>?) :
    RecyclerView.Adapter<MemberPointValidCategoryListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMemberPointValidCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: Category) {
            // Only null takes this branch. Any non-null url, even an empty one, goes through the
            // else branch, where the placeholder appears only if the load fails.
            if (item.url==null){
                Glide.with(itemView).load(R.drawable.ic_preview_picture).into(binding.ivLogo)
            }else{
                Glide.with(itemView).load(item.url).error(R.drawable.ic_preview_picture).into(binding.ivLogo)
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMemberPointValidCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int {
        // Throws NullPointerException when the list is null.
        return itemList!!.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList!![position])
    }


}
