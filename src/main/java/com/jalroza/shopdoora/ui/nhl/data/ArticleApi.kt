/*
 * Declares the HTTP endpoints for articles, comments, likes and classes as a Retrofit interface,
 * and Retrofit resolves each relative path against the base URL it was built with. One method is a
 * suspend function that returns the decoded body directly. The rest return an unexecuted Call, so
 * no request is sent until the caller executes or enqueues it. Reads are GET requests with query
 * parameters, and every write is a POST whose single argument is serialized as the request body.
 */
package com.jalroza.shopdoora.ui.nhl.data

import com.jalroza.shopdoora.model.Article
import com.jalroza.shopdoora.model.ArticleDetail
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.PopularArticle
import com.jalroza.shopdoora.model.SearchArticle
import com.jalroza.shopdoora.model.response.MessageResponse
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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ArticleApi {

    /**
     * Being a suspend function, this must be called from a coroutine. When the response is not
     * 2xx, Retrofit throws HttpException instead of returning a value, so the caller has to catch
     * it. The search text is sent URL-encoded as Filter.Name.
     */
    @GET("Article/GetArticles")
    suspend fun getSearchArticles(@Query("Filter.Name") filterName: String): List<SearchArticle>;

    /**
     * The paging values are passed through unchanged. StatusFilter is a plain integer code
     * supplied by the caller.
     */
    @GET("Article/GetArticlesForSellerView")
    fun getArticlesList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("StatusFilter") filter: Int
    ): Call<ArrayList<Article>>

    @GET("Article/GetPopularArticles")
    fun getPopularArticlesList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<ArrayList<PopularArticle>>

    @GET("Article/GetArticleById")
    fun getArticlesDetailById(@Query("Id") id: Int): Call<ArticleDetail>

    /**
     * RowCount is sent as its own query parameter alongside the paging pair and the article id.
     * The repository always passes fixed values for page, size and RowCount.
     */
    @GET("Article/GetCommmentsByArticleId")
    fun getCommentArticleById(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ArticleId") articleId: Int,
        @Query("RowCount") rowCount: Int
    ): Call<ArrayList<CommentsList>>

    @POST("Article/CreateArticle")
    fun createArticle(@Body article: ArticleCreate): Call<MessageResponse>

    @POST("Article/SetStudentBlockOrUnBlockBySeller")
    fun updateBlogAccess(@Body blogAccess: BlogAccess): Call<MessageResponse>

    /**
     * The update uses the same ArticleCreate body type as creation, so both requests serialize to
     * the same shape.
     */
    @POST("Article/UpdateArticle")
    fun updateArticle(@Body article: ArticleCreate): Call<MessageResponse>

    @POST("Article/DeleteArticle")
    fun deleteArticle(@Body deleteArticle: DeleteArticle): Call<MessageResponse>

    /**
     * The class list is read from the Miscellaneous path, while create, update and delete below go
     * through Article paths.
     */
    @GET("Miscellaneous/GetNHLClass")
    fun getClassList(): Call<ArrayList<ClassList>>

    @POST("Article/CreateNHLClass")
    fun createClass(@Body create: ClassCreate): Call<MessageResponse>

    /**
     * The update posts a whole ClassList item rather than a dedicated request type.
     */
    @POST("Article/UpdateNHLClass")
    fun updateClass(@Body classList: ClassList): Call<MessageResponse>

    @POST("Article/DeleteNHLClass")
    fun deleteClass(@Body deleteClass: DeleteClass): Call<MessageResponse>

    /**
     * Liking and removing a like are two separate endpoints, each with its own body type.
     */
    @POST("Article/LikeComment")
    fun likeComment(@Body likeComment: LikeComment): Call<MessageResponse>

    @POST("Article/RemoveLikeComment")
    fun removeLike(@Body removeLikeComment: RemoveLikeComment): Call<MessageResponse>

    @POST("Article/CreateComment")
    fun createComment(@Body create: CommentCreate): Call<MessageResponse>

    @POST("Article/UpdateComment")
    fun updateComment(@Body editComment: UpdateComment): Call<MessageResponse>

    @POST("Article/DeleteComment")
    fun deleteComment(@Body deleteComment: DeleteComment): Call<MessageResponse>

}
