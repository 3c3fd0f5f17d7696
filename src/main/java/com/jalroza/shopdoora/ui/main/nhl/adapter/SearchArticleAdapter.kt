/*
 * A Groupie item that draws one search result in the same layout as the inner recent rows. It
 * binds the cover, title, counts and date, and a tap opens the article in NHLEntryActivity with
 * the same extras the recent lists use.
 */
package com.jalroza.shopdoora.ui.main.nhl.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemNhlInnerRecentLayoutBinding
import com.jalroza.shopdoora.model.SearchArticle
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity
import com.jalroza.shopdoora.util.localDateTimeFormat
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Nothing sets txtChildNew here, so the "new" label keeps whatever visibility the layout gives it.
 */
class SearchArticleAdapter(private val context: Context, val article: SearchArticle) : BindableItem<ItemNhlInnerRecentLayoutBinding>() {
    override fun bind(viewBinding: ItemNhlInnerRecentLayoutBinding, position: Int) {

        // The cover loads through the given context, with ic_preview_picture shown while it loads.
        Glide.with(context)
            .load(article.coverPhotoUrl)
            .placeholder(R.drawable.ic_preview_picture)
            .fitCenter()
            .into(viewBinding.imgChildPoster)

        viewBinding.txtChildTitle.text = article.title
        viewBinding.txtChildLike.text = article.likeCount.toString()
        viewBinding.txtChildComment.text = article.commentCount.toString()
        viewBinding.txtChildDate.text = article.createdDateTime.localDateTimeFormat()

        // The Intent starts from the given context. It carries "ViewArticle" under "Article" and
        // the article id in the "info" bundle under "ArticleId".
        viewBinding.root.setOnClickListener {
            val intent = Intent(context, NHLEntryActivity::class.java)
            intent.putExtra("Article", "ViewArticle")
            val bundle = Bundle()
            bundle.putInt("ArticleId", article.id)
            intent.putExtra("info", bundle)
            context.startActivity(intent)
        }

    }

    override fun getLayout() = R.layout.item_nhl_inner_recent_layout

    override fun initializeViewBinding(view: View) = ItemNhlInnerRecentLayoutBinding.bind(view)
}
