/*
 * A Groupie item for one date group of recent articles. It shows the group date and hosts a nested
 * list that RecentChildArticleAdapter draws from the group's articles. A tap on the group's layout
 * opens the first article of the group in NHLEntryActivity.
 */
package com.jalroza.shopdoora.ui.main.nhl.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemNhlRecentLayoutBinding
import com.jalroza.shopdoora.model.Article
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity
import com.jalroza.shopdoora.util.localDateFormat
import com.xwray.groupie.viewbinding.BindableItem

class RecentArticleAdapter(private val context: Context, private val article: Article) : BindableItem<ItemNhlRecentLayoutBinding>() {
    override fun bind(viewBinding: ItemNhlRecentLayoutBinding, position: Int) {
        viewBinding.txtPostDate.text = article.groupDate.localDateFormat()

        // A new inner adapter is built on every bind, so a recycled row always shows the articles
        // of its current group.
        val adapter = RecentChildArticleAdapter(article.articleList)

        viewBinding.recInnerRecent.adapter = adapter
        adapter.notifyDataSetChanged()

        viewBinding.layoutView.setOnClickListener {

            // Only the first article of the group opens. An empty group makes the tap do nothing.
            val firstArticle = article.articleList.firstOrNull() ?: return@setOnClickListener
            val intent = Intent(context, NHLEntryActivity::class.java)
            // NHLEntryActivity gets the mode in the "Article" extra and the article id inside the
            // "info" bundle under "ArticleId".
            intent.putExtra("Article", "ViewArticle")
            val bundle = Bundle()
            bundle.putInt("ArticleId", firstArticle.id)
            intent.putExtra("info", bundle)
            context.startActivity(intent)
        }

    }

    override fun getLayout() = R.layout.item_nhl_recent_layout

    override fun initializeViewBinding(view: View) = ItemNhlRecentLayoutBinding.bind(view)

}
