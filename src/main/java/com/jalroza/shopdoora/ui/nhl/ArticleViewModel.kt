/*
 * Holds the state of one article being viewed or edited and forwards each article, comment, like
 * and upload action to an ArticleRepository, returning the repository's LiveData of Resource
 * results. Callers set articleId, title, contentHtml and coverUrl first. getArticleById,
 * deleteArticle, createArticle and getCommentListByArticleId read articleId at call time, and
 * createArticle also reads the text fields. The comment and upload methods pass their arguments to
 * the repository as given.
 */
package com.jalroza.shopdoora.ui.nhl

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.ArticleDetail
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.nhl.data.ArticleRepository
import com.jalroza.shopdoora.ui.nhl.model.ArticleCreate
import com.jalroza.shopdoora.ui.nhl.model.CommentCreate
import com.jalroza.shopdoora.ui.nhl.model.CommentsList
import com.jalroza.shopdoora.ui.nhl.model.DeleteArticle
import com.jalroza.shopdoora.ui.nhl.model.DeleteComment
import com.jalroza.shopdoora.ui.nhl.model.LikeComment
import com.jalroza.shopdoora.ui.nhl.model.RemoveLikeComment
import com.jalroza.shopdoora.ui.nhl.model.UpdateComment

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ArticleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Zero means there is no existing article, so createArticle creates rather than updates. Set
     * it before calling the id-based methods below.
     */
    var articleId: Int = 0
    var articleDetail = ArticleDetail();
    private val repository = ArticleRepository(application)
    /**
     * These text fields are read only by createArticle. coverUrl may be null and is sent as given.
     */
    var contentHtml = ""
    var coverUrl: String? = ""
    var title = ""

    fun getArticleById(): MutableLiveData<Resource<ArticleDetail>> {
        return repository.getArticleDetailById(articleId)
    }

    fun deleteArticle(): LiveData<Resource<MessageResponse>> {
        val deleteArticle = DeleteArticle(articleId)
        return repository.deleteArticle(deleteArticle)
    }

    /**
     * Builds an ArticleCreate from the current field values. Every request is sent as published
     * immediately, never as a draft, with a fixed schedule string.
     */
    fun createArticle(): LiveData<Resource<MessageResponse>> {
        val articleCreate = ArticleCreate()
        articleCreate.id = articleId
        articleCreate.title = title
        articleCreate.contentHtml = contentHtml
        articleCreate.coverPhotoUrl = coverUrl
        articleCreate.isDraft = false
        articleCreate.isPublishImmediately = true
        articleCreate.scheduleDateTime = "0001-01-01T00:00:00"
        Log.i("TAGGGGO", "createArticle: $articleCreate")
        // A nonzero id selects an update of that article: articleId 12 goes to updateArticle,
        // while 0 goes to createArticle.
        if (articleCreate.id != 0)
            return repository.updateArticle(articleCreate)
        else
            return repository.createArticle(articleCreate)


    }

    fun onLikeComment(likeComment: LikeComment): MutableLiveData<Resource<MessageResponse>> {
        return repository.onLikeComment(likeComment)
    }

    fun onRemoveLikeComment(removeLikeComment: RemoveLikeComment): MutableLiveData<Resource<MessageResponse>> {
        return repository.onRemoveLikeComment(removeLikeComment)
    }

    fun createComment(create: CommentCreate): MutableLiveData<Resource<MessageResponse>> {
        return repository.createComment(create)
    }

    fun deleteComment(deleteComment: DeleteComment): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteComment(deleteComment)
    }

    fun editComment(updateComment: UpdateComment): MutableLiveData<Resource<MessageResponse>> {
        return repository.editComment(updateComment)
    }

    fun getCommentListByArticleId(): MutableLiveData<Resource<java.util.ArrayList<CommentsList>>> {
        return repository.getCommentListByArticleId(articleId)
    }

    /**
     * The part may be null, and both arguments go to the repository unchanged.
     */
    fun fileUpload(file: MultipartBody.Part?, folderName: RequestBody): MutableLiveData<Resource<FileUploadResponse>> {
        return repository.fileUpload(file, folderName)
    }

}
