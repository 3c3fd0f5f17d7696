/*
 * A Groupie item that fills one popular-article row with its title, cover image, creation time and
 * like and comment counts.
 */
package com.jalroza.shopdoora.ui.main.nhl.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemPopularArticleBinding
import com.jalroza.shopdoora.model.PopularArticle
import com.jalroza.shopdoora.util.localDateTimeFormat
import com.xwray.groupie.viewbinding.BindableItem

class PopularArticleAdapter(private val context: Context, val article: PopularArticle) : BindableItem<ItemPopularArticleBinding>() {

    override fun bind(viewBinding: ItemPopularArticleBinding, position: Int) {

        viewBinding.textTitle.text = article.title

        // Glide is tied to the given context and shows ic_preview_picture while the cover loads.
        // fitCenter scales the whole picture to fit inside the view.
        Glide.with(context)
            .load(article.coverPhotoUrl)
            .placeholder(R.drawable.ic_preview_picture)
            .fitCenter()
            .into(viewBinding.imgPopular)

        viewBinding.txtPostDate.text = article.createdDateTime.localDateTimeFormat()
        viewBinding.txtLike.text = article.likeCount.toString()
        viewBinding.txtComment.text = article.commentCount.toString()
    }

    /**
     * Groupie inflates this layout and then hands the view to initializeViewBinding.
     */
    override fun getLayout() = R.layout.item_popular_article

    override fun initializeViewBinding(view: View) = ItemPopularArticleBinding.bind(view)

}
