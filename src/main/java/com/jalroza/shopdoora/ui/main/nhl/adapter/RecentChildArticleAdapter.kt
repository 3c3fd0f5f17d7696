/*
 * A RecyclerView adapter for the articles inside one recent-date group. Each row shows a title,
 * cover, date, counts and a "new" label, and opens the article in NHLEntryActivity when tapped.
 * The list comes in through the constructor and is read on each bind, so the holder gets an item
 * only through bindData.
 */
package com.jalroza.shopdoora.ui.main.nhl.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemNhlInnerRecentLayoutBinding
import com.jalroza.shopdoora.model.ArticleItem
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity
import com.jalroza.shopdoora.util.localDateTimeFormat

class RecentChildArticleAdapter(private val itemList: List<ArticleItem>) : RecyclerView.Adapter<RecentChildArticleAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNhlInnerRecentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemNhlInnerRecentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: ArticleItem){
            binding.txtChildTitle.text = item.title

            // Glide.with(itemView) ties the image request to the lifecycle of the view the row is
            // attached to.
            Glide.with(itemView)
                .load(item.coverPhotoUrl)
                .placeholder(R.drawable.ic_preview_picture)
                .fitCenter()
                .into(binding.imgChildPoster)

            // Visibility is set in both cases because holders are recycled. Setting it only for
            // new items would leave the label on old rows.
            binding.txtChildNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

            binding.txtChildDate.text = item.createdDateTime.localDateTimeFormat()
            binding.txtChildLike.text = item.likeCount.toString()
            binding.txtChildComment.text = item.commentCount.toString()

            // The listener is set again on every bind, so it captures the item now shown and not
            // one from an earlier use of this holder.
            itemView.setOnClickListener {
                val intent = Intent(itemView.context, NHLEntryActivity::class.java)
                intent.putExtra("Article", "ViewArticle")
                val bundle = Bundle()
                bundle.putInt("ArticleId", item.id)
                intent.putExtra("info", bundle)
                itemView.context.startActivity(intent)
            }

        }
    }
}
