/*
 * Declares the Retrofit service for fitness-style courses: creating and updating a course,
 * attaching exercises per day, listing and paging courses, binding courses together and handling
 * video uploads. A course is created first with createCourseDetail, then its day exercises are
 * added with createCourseByDay. Most calls suspend and return parsed models. getExerciseByCourse
 * alone returns a Call that callers must run themselves.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.CombineCourse
import com.jalroza.shopdoora.model.CourseDeleteId
import com.jalroza.shopdoora.model.CreateCourseDetail
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.model.UpdateCourseDetail
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseList
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MerchantInfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.model.response.UploadVideoResponse

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface CourseAPI {
    @POST("Course/CreateCourse")
    suspend fun createCourseDetail(@Body courseDetail: CreateCourseDetail): CourseMessageResponse

    @POST("Course/CreateCourseExerciseByDay")
    suspend fun createCourseByDay(
        @Body exerciseByDay: ExerciseByDay
    ): ExerciseMessageResponse

    /**
     * Filter, SearchText and paging are always sent; an empty SearchText is passed as an empty
     * value.
     */
    @GET("Course/GetCourseList")
    suspend fun getCourseList(
        @Query(value = "Filter") filter: Int,
        @Query(value = "SearchText") searchText: String,
        @Query(value = "PageNumber") pageNumber: Int,
        @Query(value = "PageSize") pageSize: Int
    ): ArrayList<CourseList>

    /**
     * With the default null CourseId, Retrofit leaves the parameter out, so the same endpoint
     * serves both an unfiltered and a per-course request.
     */
    @GET("Course/GetCourseForBatch")
    suspend fun getBindNotBatchCourse(@Query("CourseId") courseId: Int? =null): List<BindCourses>

    /**
     * Same null-default rule as above: omitting the id drops CourseId from the query.
     */
    @GET("Course/GetBindCourses")
    suspend fun getBindCourse(@Query("CourseId") courseId: Int? =null): List<BindCourses>

    @GET("Course/GetCoursesForAdd")
    suspend fun getCourseListForAddCourse(
        @Query(value = "Filter") filter: Int,
        @Query(value = "SearchText") searchText: String,
        @Query(value = "PageNumber") pageNumber: Int,
        @Query(value = "PageSize") pageSize: Int
    ): List<GetAddCourse>

    @GET("Course/GetCourseDetail")
    suspend fun getCourseDetail(@Query("courseId") courseId: Int): PreviewCourseDetail

    /**
     * Returns a Call wrapping the exercise list, so it must be executed or enqueued rather than
     * awaited.
     */
    @GET("Course/GetExerciseByCourseId")
    fun getExerciseByCourse(@Query("courseId") courseId: Int): Call<ArrayList<ExerciseByCourse>>

    @POST("Course/UpdateCourseExerciseByDay")
    suspend fun updateExerciseByDay(@Body updateExerciseByDay: UpdateExerciseByDay): MessageResponse

    @POST("Course/UpdateCourse")
    suspend fun updateCourseDetail(@Body courseDetail: UpdateCourseDetail): MessageResponse

    /**
     * Deletion is a PUT carrying the id in a body object, not a DELETE with a path id.
     */
    @PUT("Course/DeleteCourse")
    suspend fun deleteCourse(@Body courseDeleteId: CourseDeleteId): MessageResponse

    /**
     * Without arguments this requests page 1 with up to 100 courses.
     */
    @GET("Course/GetCourses")
    suspend fun getCourses(
        @Query(value = "PageNumber") pageNumber: Int = 1,
        @Query(value = "PageSize") pageSize: Int = 100
    ): List<BindCourses>

    @POST("Course/CombineCoursePromotion")
    suspend fun createCombineCourse(
        @Body combineCourse: CombineCourse
    ): MessageResponse

    /**
     * The video id is sent as a query parameter on a POST with no body.
     */
    @POST("Course/DeleteVideo")
    suspend fun deleteVideo(@Query("videoId") videoId: Int): MessageResponse

    @GET("Course/GetMerchantInfo")
    suspend fun getMerchantInfo(): MerchantInfoResponse

    /**
     * The file part is nullable; a null part is dropped, so the request may reach the server with
     * no file.
     */
    @Multipart
    @POST("Course/OnPostUploadAsync")
    suspend fun uploadVideo(@Part file: MultipartBody.Part?): UploadVideoResponse
}
