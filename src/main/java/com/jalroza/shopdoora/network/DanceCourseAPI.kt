/*
 * Declares the Retrofit service for dance courses and their level and style catalogues. It reuses
 * several Course endpoint paths, but deserialises them into dance-specific models, so the server
 * response must also fit these types. Course detail, listing, creation, update, deletion and day
 * exercises suspend. Level and style listing, creation and update return Call objects for explicit
 * execution. Deleting a level or style suspends and sends a body object via PUT.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.CourseDeleteId
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.model.UpdateDanceCourseDetail
import com.jalroza.shopdoora.model.response.AllCourse
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.DanceCourse
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.ui.levelstyle.DeleteLevel
import com.jalroza.shopdoora.ui.levelstyle.DeleteStyle
import com.jalroza.shopdoora.ui.levelstyle.UpdateDanceStyle
import com.jalroza.shopdoora.ui.levelstyle.UpdateLevel

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface DanceCourseAPI {

    @GET("Course/GetCourseDetail")
    suspend fun getCourseDetail(@Query("courseId") courseId: Int): PreviewDanceCourseDetail

    /**
     * Calls the same GetCourseForBatch path as the course service but never sends CourseId, and
     * wraps the result in a Call.
     */
    @GET("Course/GetCourseForBatch")
    fun getAllCourses(): Call<ArrayList<AllCourse>>

    @GET("Course/GetCourseList")
    suspend fun getCourseList(
        @Query(value = "Filter") filter: Int,
        @Query(value = "SearchText") searchText: String,
        @Query(value = "PageNumber") pageNumber: Int,
        @Query(value = "PageSize") pageSize: Int
    ): List<DanceCourse>

    @POST("Course/CreateCourse")
    suspend fun createCourseDetail(@Body createDanceCourse: CreateDanceCourse): CourseMessageResponse

    @POST("Course/UpdateCourse")
    suspend fun updateCourseDetail(@Body courseDetail: UpdateDanceCourseDetail): MessageResponse

    @PUT("Course/DeleteCourse")
    suspend fun deleteCourse(@Body courseDeleteId: CourseDeleteId): MessageResponse

    @POST("Course/CreateCourseExerciseByDay")
    suspend fun createExerciseByDay(
        @Body exerciseByDay: ExerciseByDay
    ): ExerciseMessageResponse

    @POST("Course/UpdateCourseExerciseByDay")
    suspend fun updateExerciseByDay(@Body updateExerciseByDay: UpdateExerciseByDay): MessageResponse

    @GET("Course/GetCourseLevels")
    fun getDanceLevel(): Call<ArrayList<DanceLevel>>

    /**
     * The new level name travels in the query string; the POST has no body. createDanceStyle
     * follows the same pattern.
     */
    @POST("Course/CreateLevel")
    fun createDanceLevel(@Query("Name") name: String): Call<MessageResponse>

    @POST("Course/UpdateCourseLevel")
    fun updateDanceLevel(@Body updateLevel: UpdateLevel): Call<MessageResponse>

    /**
     * Unlike the level create and update calls, this one suspends, and the level id is wrapped in
     * a body object.
     */
    @PUT("Course/DeleteCourseLevel")
    suspend fun deleteLevel(@Body courseLevelId: DeleteLevel): MessageResponse

    @POST("Course/CreateDanceStyle")
    fun createDanceStyle(@Query("Name") name: String): Call<MessageResponse>

    @GET("Course/GetDanceStyles")
    fun getDanceStyle(): Call<ArrayList<DanceStyle>>

    /**
     * The style update sends a body object and returns a Call, matching updateDanceLevel.
     */
    @POST("Course/UpdateDanceStyle")
    fun updateDanceStyle(@Body updateDanceStyle: UpdateDanceStyle): Call<MessageResponse>

    @PUT("Course/DeleteDanceStyle")
    suspend fun deleteDanceStyle(@Body id: DeleteStyle): MessageResponse
}
