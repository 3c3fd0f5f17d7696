/*
 * Callback contract that hands comment actions to an implementer: likes, like removals and edits
 * carry typed payloads.
 */
package com.jalroza.shopdoora.ui.nhl.listener

import com.jalroza.shopdoora.ui.nhl.model.LikeComment
import com.jalroza.shopdoora.ui.nhl.model.RemoveLikeComment
import com.jalroza.shopdoora.ui.nhl.model.UpdateComment

interface CommentListener {
    fun onLikeComment(likeComment: LikeComment)
    fun onRemoveLikeComment(removeLike: RemoveLikeComment)
    fun onEditComment(comment: UpdateComment)
    /**
     * Deletion passes only the integer id.
     */
    fun onDeleteComment(id:Int)
}
