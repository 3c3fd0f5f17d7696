/*
 * Renders one comment as a Groupie list item showing its author, text, relative time, like icon
 * and count, and profile image. Taps become LikeComment, RemoveLikeComment, UpdateComment or
 * delete-by-id calls on the CommentListener. On a like tap the item itself only swaps its icon and
 * flips isLiked. The overflow button opens a popup menu inflated from custom_menu_comment.
 */
package com.jalroza.shopdoora.ui.nhl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCommentLayoutBinding
import com.jalroza.shopdoora.ui.nhl.listener.CommentListener
import com.jalroza.shopdoora.ui.nhl.model.CommentsList
import com.jalroza.shopdoora.ui.nhl.model.LikeComment
import com.jalroza.shopdoora.ui.nhl.model.RemoveLikeComment
import com.jalroza.shopdoora.ui.nhl.model.UpdateComment
import com.jalroza.shopdoora.util.TimeUtils
import com.xwray.groupie.viewbinding.BindableItem

import java.text.SimpleDateFormat
import java.util.Date

class CommentListAdapter(
    private val context: Context,
    private val commentListener: CommentListener,
    private val commentsList: CommentsList
) :
    BindableItem<ItemCommentLayoutBinding>() {

    override fun bind(viewHolder: ItemCommentLayoutBinding, position: Int) {
        // The pattern has no zone suffix, so the string is read in the default time zone. A string
        // that does not match makes parse throw and aborts the bind.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val commentedDateTime = commentsList.commentedDateTime

        val date: Date = format.parse(commentedDateTime)
        val time: Long = date.time
        // timeAgo receives the epoch milliseconds of the parsed date together with the raw string.
        val timeAgo = TimeUtils(commentedDateTime, context).timeAgo(time)

        viewHolder.userName.text = commentsList.commentedUserName
        viewHolder.userComment.text = commentsList.text
        viewHolder.txtCommentDate.text = timeAgo
        // Both branches set the icon, so a reused view never keeps the previous comment's like
        // state.
        if (commentsList.isLiked) {
            viewHolder.txtCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_liked
                ), null, null, null
            )
        } else {
            viewHolder.txtCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_baseline_favorite
                ), null, null, null
            )
        }

        // For example, a likeCount of 3 shows as "3 liked".
        viewHolder.txtCommentLike.text = commentsList.likeCount.toString() + " liked"
        viewHolder.txtCommentReply.setOnClickListener {

        }

        viewHolder.imgMore.setOnClickListener { view ->
            var popupWindow = PopupWindow()
            val layoutInflater: LayoutInflater = context.applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView: View = layoutInflater.inflate(R.layout.custom_menu_comment, null)

            //content view
            val viewEdit: LinearLayout = customView.findViewById(R.id.viewEdit)
            val viewDelete: LinearLayout = customView.findViewById(R.id.viewDelete)
            // Edit is offered only when isCommentByAdmin is true, while delete is always shown.
            if (commentsList.isCommentByAdmin)
                viewEdit.visibility = View.VISIBLE
            else
                viewEdit.visibility = View.GONE

            viewEdit.setOnClickListener {
                popupWindow.dismiss()
                // The update carries the comment id and the text currently shown in the row.
                val updateComment = UpdateComment(
                    commentsList.id,
                    viewHolder.userComment.text.toString()
                )
                commentListener.onEditComment(updateComment)
            }
            viewDelete.setOnClickListener {
                popupWindow.dismiss()
                commentListener.onDeleteComment(commentsList.id)
            }

            //instantiate popup window
            popupWindow = PopupWindow(customView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            //display the popup window
            popupWindow.showAsDropDown(viewHolder.imgMore, 0, 0)

        }

        // The icon and isLiked are swapped here, so a second tap undoes the first. The count text
        // is unchanged until the item is bound again.
        viewHolder.txtCommentLike.setOnClickListener { view ->
            if (commentsList.isLiked) {
                val removeLikeComment = RemoveLikeComment(commentsList.id)
                viewHolder.txtCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_favorite
                    ), null, null, null
                )
                commentListener.onRemoveLikeComment(removeLikeComment)
            } else {
                // Liking needs both the article id and the comment id, while removing a like needs
                // only the comment id.
                val likeComment = LikeComment(commentsList.articleId, commentsList.id)
                viewHolder.txtCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_liked
                    ), null, null, null
                )
                commentListener.onLikeComment(likeComment)
            }
            commentsList.isLiked = !commentsList.isLiked

        }

        // Glide ties the load to the root view and scales the profile image to fit the view.
        Glide.with(viewHolder.root).load(commentsList.commentedProfileUrl)
            .fitCenter().into(viewHolder.userProfile)

    }

    /**
     * Groupie inflates this layout and passes the inflated view to initializeViewBinding to get
     * the binding used in bind.
     */
    override fun getLayout(): Int {
        return R.layout.item_comment_layout
    }

    override fun initializeViewBinding(view: View): ItemCommentLayoutBinding {
        return ItemCommentLayoutBinding.bind(view)
    }
}
