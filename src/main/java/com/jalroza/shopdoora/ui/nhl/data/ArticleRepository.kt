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
 * articleAuth and ecommerceAuth come from BaseRepository. Each method builds a fresh NetworkCall
 * and a fresh Call, so every invocation sends a new request and returns a new LiveData; nothing is
 * cached or shared between callers.
 */
class ArticleRepository(application: Application) : BaseRepository(application) {

    /**
     * The returned LiveData is filled by NetworkCall. Observe this instance, because calling the
     * method again starts another request.
     */
    fun getArticleList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<ArrayList<Article>>> {
        val data: MutableLiveData<Resource<ArrayList<Article>>>
        val networkCall = NetworkCall<ArrayList<Article>>()
        data = networkCall.makeCall(articleAuth.getArticlesList(pageNumber, pageSize,2))
        return data
    }

    /**
     * The liveData block runs on Dispatchers.IO only while the LiveData has an active observer. If
     * every observer leaves before it finishes, the block is cancelled after the builder's
     * timeout. It then restarts from the top when an observer returns, so loading can be emitted
     * again.
     */
    fun getSearchList(searchText: String) = liveData(Dispatchers.IO) {
        // Loading is emitted before the request so the screen can show progress while the suspend
        // call runs.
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
            // This covers connection failures and body parsing errors. localizedMessage can be
            // null, so the error message may be null.
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun getPopularArticleList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<ArrayList<PopularArticle>>> {
        val data: MutableLiveData<Resource<ArrayList<PopularArticle>>>
        val networkCall = NetworkCall<ArrayList<PopularArticle>>()
        data = networkCall.makeCall(articleAuth.getPopularArticlesList(pageNumber, pageSize))
        return data
    }

    fun getArticleDetailById(id: Int): MutableLiveData<Resource<ArticleDetail>> {
        val data: MutableLiveData<Resource<ArticleDetail>>
        val networkCall = NetworkCall<ArticleDetail>()
        data = networkCall.makeCall(articleAuth.getArticlesDetailById(id))
        return data
    }

    fun getCommentListByArticleId(articleId: Int): MutableLiveData<Resource<ArrayList<CommentsList>>> {
        val data: MutableLiveData<Resource<ArrayList<CommentsList>>>
        val networkCall = NetworkCall<ArrayList<CommentsList>>()
        data = networkCall.makeCall(articleAuth.getCommentArticleById(1, 10, articleId, 1))
        return data
    }

    fun createArticle(createArticle: ArticleCreate): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.createArticle(createArticle))
        return data
    }

    fun updateArticle(updateArticle: ArticleCreate): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.updateArticle(updateArticle))
        return data
    }

    fun deleteArticle(deleteArticle: DeleteArticle): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.deleteArticle(deleteArticle))
        return data
    }

    fun getClassList(): MutableLiveData<Resource<ArrayList<ClassList>>> {
        val data: MutableLiveData<Resource<ArrayList<ClassList>>>
        val networkCall = NetworkCall<ArrayList<ClassList>>()
        data = networkCall.makeCall(articleAuth.getClassList())
        return data
    }

    fun createClass(create: ClassCreate): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.createClass(create))
        return data
    }

    fun updateClass(classList: ClassList): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.updateClass(classList))
        return data
    }

    fun deleteClass(deleteClass: DeleteClass): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.deleteClass(deleteClass))
        return data
    }

    fun onLikeComment(likeComment: LikeComment): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.likeComment(likeComment))
        return data
    }

    fun onRemoveLikeComment(removeLikeComment: RemoveLikeComment): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.removeLike(removeLikeComment))
        return data
    }

    fun createComment(commentCreate: CommentCreate): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.createComment(commentCreate))
        return data
    }

    fun editComment(updateComment: UpdateComment): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.updateComment(updateComment))
        return data
    }

    fun deleteComment(commentDeleteComment: DeleteComment): MutableLiveData<Resource<MessageResponse>> {
        val data: MutableLiveData<Resource<MessageResponse>>
        val networkCall = NetworkCall<MessageResponse>()
        data = networkCall.makeCall(articleAuth.deleteComment(commentDeleteComment))
        return data
    }

    /**
     * Uploads go through ecommerceAuth rather than articleAuth. folderName is passed as its own
     * RequestBody part next to the file part.
     */
    fun fileUpload(file: MultipartBody.Part?, folderName: RequestBody): MutableLiveData<Resource<FileUploadResponse>> {
        val data: MutableLiveData<Resource<FileUploadResponse>>
        val networkCall = NetworkCall<FileUploadResponse>()
        data = networkCall.makeCall(ecommerceAuth.fileUpload(file, folderName))
        return data
    }

}
