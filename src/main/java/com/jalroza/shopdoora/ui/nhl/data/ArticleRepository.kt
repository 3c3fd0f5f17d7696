/*
 * Turns the article, comment, like, class and file-upload requests into LiveData of a Resource,
 * which reports loading, success or error to whoever observes it. Most methods pass a fresh
 * Retrofit Call to NetworkCall.makeCall and return the MutableLiveData it produces, so sending the
 * request and publishing its result are handled there. Search is the exception: it calls the
 * suspend endpoint inside a liveData builder on the IO dispatcher and emits each state itself.
 * Every call builds a new Call, NetworkCall and LiveData, so callers must observe the LiveData
 * returned by that particular call.
 */
package com.jalroza.shopdoora.ui.nhl.data

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.Article
import com.jalroza.shopdoora.model.ArticleDetail
import com.jalroza.shopdoora.model.PopularArticle
import com.jalroza.shopdoora.model.SearchArticle
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.classList.model.ClassCreate
import com.jalroza.shopdoora.ui.classList.model.ClassList
import com.jalroza.shopdoora.ui.classList.model.DeleteClass
import com.jalroza.shopdoora.ui.nhl.model.ArticleCreate
import com.jalroza.shopdoora.ui.nhl.model.CommentCreate
import com.jalroza.shopdoora.ui.nhl.model.CommentsList
import com.jalroza.shopdoora.ui.nhl.model.DeleteArticle
import com.jalroza.shopdoora.ui.nhl.model.DeleteComment
import com.jalroza.shopdoora.ui.nhl.model.LikeComment
import com.jalroza.shopdoora.ui.nhl.model.RemoveLikeComment
import com.jalroza.shopdoora.ui.nhl.model.UpdateComment

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * The Application is only handed on to BaseRepository. The articleAuth and ecommerceAuth services
 * used below are not declared in this class.
 */
class ArticleRepository(application: Application) : BaseRepository(application) {

    fun getArticleList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<ArrayList<Article>>> {
        // Callers choose only the page number and page size. The status filter is always sent as
        // 2.
        return NetworkCall<ArrayList<Article>>().makeCall(articleAuth.getArticlesList(pageNumber, pageSize,2))
    }

    /**
     * The liveData block runs on Dispatchers.IO once the result gains an active observer. Loading
     * is emitted before the request so observers see that state before any answer arrives.
     */
    fun getSearchList(searchText: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val search = articleAuth.getSearchArticles(searchText)
            emit(Resource.success(data = search))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())
                )
            )
        } catch (exception: Exception) {
            // Any other failure, for example an I/O error, becomes an error Resource carrying the
            // exception's localized message, which can be null.
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun getPopularArticleList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<ArrayList<PopularArticle>>> {
        return NetworkCall<ArrayList<PopularArticle>>().makeCall(articleAuth.getPopularArticlesList(pageNumber, pageSize))
    }

    fun getArticleDetailById(id: Int): MutableLiveData<Resource<ArticleDetail>> {
        return NetworkCall<ArticleDetail>().makeCall(articleAuth.getArticlesDetailById(id))
    }

    fun getCommentListByArticleId(articleId: Int): MutableLiveData<Resource<ArrayList<CommentsList>>> {
        // Only one fixed request is made: page 1, size 10, RowCount 1. The result is therefore
        // whatever the server returns for that first page; no further pages are fetched.
        return NetworkCall<ArrayList<CommentsList>>().makeCall(articleAuth.getCommentArticleById(1, 10, articleId, 1))
    }

    fun createArticle(createArticle: ArticleCreate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.createArticle(createArticle))
    }

    fun updateArticle(updateArticle: ArticleCreate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.updateArticle(updateArticle))
    }

    fun deleteArticle(deleteArticle: DeleteArticle): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.deleteArticle(deleteArticle))
    }

    fun getClassList(): MutableLiveData<Resource<ArrayList<ClassList>>> {
        return NetworkCall<ArrayList<ClassList>>().makeCall(articleAuth.getClassList())
    }

    fun createClass(create: ClassCreate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.createClass(create))
    }

    fun updateClass(classList: ClassList): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.updateClass(classList))
    }

    fun deleteClass(deleteClass: DeleteClass): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.deleteClass(deleteClass))
    }

    /**
     * Liking and unliking are separate calls, and the caller decides which one to send. This class
     * keeps no record of whether a comment is already liked.
     */
    fun onLikeComment(likeComment: LikeComment): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.likeComment(likeComment))
    }

    fun onRemoveLikeComment(removeLikeComment: RemoveLikeComment): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.removeLike(removeLikeComment))
    }

    fun createComment(commentCreate: CommentCreate): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.createComment(commentCreate))
    }

    /**
     * editComment maps onto the API's updateComment endpoint; only the method name differs.
     */
    fun editComment(updateComment: UpdateComment): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.updateComment(updateComment))
    }

    fun deleteComment(deleteComment: DeleteComment): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(articleAuth.deleteComment(deleteComment))
    }

    /**
     * Unlike the other methods, file upload goes through ecommerceAuth rather than articleAuth.
     * The nullable file part and the folderName body are passed on as they are.
     */
    fun fileUpload(file: MultipartBody.Part?, folderName: RequestBody): MutableLiveData<Resource<FileUploadResponse>> {
        return NetworkCall<FileUploadResponse>().makeCall(ecommerceAuth.fileUpload(file, folderName))
    }

}
