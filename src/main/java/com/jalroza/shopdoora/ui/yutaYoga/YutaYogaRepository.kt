/*
 * Wraps the course, exercise and video requests made through courseAuth into LiveData streams of
 * Resource for the UI. Most methods run a liveData block on Dispatchers.IO. The block first emits
 * loading, then awaits the request and emits success, or emits error with a message. An
 * HttpException is turned into a message by ErrorHandler from the server's error body; any other
 * exception falls back to its localized message. getExerciseByCourse instead hands its request to
 * NetworkCall and returns that MutableLiveData. A liveData block only starts once its result is
 * observed, so callers must observe it to send the request.
 */
package com.jalroza.shopdoora.ui.yutaYoga

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreateCourseDetail
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.UpdateCourseDetail
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.model.response.UploadVideoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

/**
 * The application is passed on to BaseRepository, and no other state is held here, so calls do not
 * depend on each other's order.
 */
class YutaYogaRepository(private val application: Application) : BaseRepository(application) {


    /**
     * Wraps the file as a streamed body tagged with the wildcard video media type. If the type
     * string failed to parse, toMediaTypeOrNull would give null and the body would carry no
     * content type.
     */
    private fun createRequestBody(file: File): RequestBody {
        return file.asRequestBody("video/*".toMediaTypeOrNull())
    }

    /**
     * Observers always see loading before success or error. This lets the screen show progress
     * while the request runs on the IO dispatcher.
     */
    fun getCourses(): LiveData<Resource<List<BindCourses>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = courseAuth.getBindCourse()

            emit(Resource.success(response))
        } catch (exception: HttpException) {
            // When the exception carries no response, a null error body is what reaches
            // ErrorHandler.
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            // localizedMessage may be null for exceptions built without a message, so the error
            // Resource can carry a null text.
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }
    }

    fun getExerciseByCourse(courseId: Int): MutableLiveData<Resource<ArrayList<ExerciseByCourse>>> {
        // Unlike the other methods, the request is passed to NetworkCall. Its loading, success and
        // error states therefore follow NetworkCall's rules rather than the try/catch pattern used
        // elsewhere here.
        return NetworkCall<ArrayList<ExerciseByCourse>>().makeCall(courseAuth.getExerciseByCourse(courseId))
    }

    /**
     * Same flow as getCourses, but for one course chosen by courseId.
     */
    fun getCourseDetail(courseId: Int): LiveData<Resource<PreviewCourseDetail>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = courseAuth.getCourseDetail(courseId)

            emit(Resource.success(response))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }
    }

    /**
     * The detail object is sent as is. On success the server's CourseMessageResponse is emitted
     * unchanged.
     */
    fun createCourse(courseDetail: CreateCourseDetail): LiveData<Resource<CourseMessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))

        try {

            val response = courseAuth.createCourseDetail(
                courseDetail
            )

            emit(Resource.success(response))

        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }

    }

    /**
     * Same shape as createCourse, but the success value is a plain MessageResponse.
     */
    fun updateCourse(courseDetail: UpdateCourseDetail): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))

        try {

            val response = courseAuth.updateCourseDetail(
                courseDetail
            )

            emit(Resource.success(response))

        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }

    }

    /**
     * The part must already be built by the caller. createRequestBody above can supply its body.
     */
    fun uploadVideo(
        file: MultipartBody.Part,
    ): LiveData<Resource<UploadVideoResponse>> = liveData(
        Dispatchers.IO
    ) {
        emit(Resource.loading(null))

        try {


            val response = courseAuth.uploadVideo(file)

            emit(Resource.success(response))


        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }


    }


    /**
     * Deletes by videoId. A failure from the server reaches the UI as an error Resource, not as a
     * thrown exception.
     */
    fun deleteVideo(videoId: Int): LiveData<Resource<MessageResponse>> = liveData(
        Dispatchers.IO
    ) {
        emit(Resource.loading(null))

        try {


            val response = courseAuth.deleteVideo(videoId)

            emit(Resource.success(response))


        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }


    }

    /**
     * The response is named courseResponse but is emitted exactly like the other methods' results.
     */
    fun createCourseByDay(exerciseByDay: ExerciseByDay): LiveData<Resource<ExerciseMessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))

        try {

            val courseResponse = courseAuth.createCourseByDay(exerciseByDay)



            emit(Resource.success(courseResponse))

        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()), null
                )
            )

        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }

    }

    /**
     * A server rejection is parsed from the error body, matching every other suspend-based method
     * here.
     */
    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay): LiveData<Resource<MessageResponse>> = liveData(
        Dispatchers.IO
    ) {
        emit(Resource.loading(null))

        try {


            val response = courseAuth.updateExerciseByDay(updateExerciseByDay)

            emit(Resource.success(response))


        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    ErrorHandler().apiError(
                        exception.response()?.errorBody()
                    ), null
                )
            )
        } catch (exception: Exception) {
            emit(
                Resource.error(exception.localizedMessage, null)
            )
        }


    }


}
