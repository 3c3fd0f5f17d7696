/*
 * Wraps each course-editing request in its own LiveData so a screen can observe the call's
 * progress. Every method except the last builds a fresh liveData block on the IO dispatcher. That
 * block emits a loading state, then exactly one success or error Resource, so observers see two
 * values in that order. HTTP failures take their message from the parsed error body, and any other
 * exception supplies its localized message. The last method passes its request to NetworkCall
 * instead of using this pattern.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.UpdateCourseDetail
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody

import retrofit2.HttpException

/**
 * Each request goes through the inherited courseAuth. These methods keep no state of their own, so
 * every call is independent of the others.
 */
class EditCourseRepository(application: Application): BaseRepository(application) {

    fun getCourseDetail(courseId:Int) =
        liveData(Dispatchers.IO){
            emit(Resource.loading(data =null))
            // Loading is emitted before the request, so the screen shows progress even when the
            // call fails at once.
            try {
                emit(Resource.success(data = courseAuth.getCourseDetail(courseId)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                // localizedMessage can be null, so an error Resource may carry no message.
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun getCourses() =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = courseAuth.getBindCourse()))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun updateCourse(updateCourse: UpdateCourseDetail): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                Log.i("TAGGGGO", "updateCourse: $updateCourse")
                emit(Resource.success(data = courseAuth.updateCourseDetail(updateCourse)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun uploadVideo(file: MultipartBody.Part) =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = courseAuth.uploadVideo(file)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun deleteVideo(videoId:Int) =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = courseAuth.deleteVideo(videoId)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun createCourseByDay(exerciseByDay: ExerciseByDay) =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = courseAuth.createCourseByDay(exerciseByDay)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay) =
        liveData(Dispatchers.IO){
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = courseAuth.updateExerciseByDay(updateExerciseByDay)))
            }catch (e:HttpException){
                emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
            }catch (e: Exception){
                emit(Resource.error(data = null, message = e.localizedMessage))
            }
        }

    /**
     * Unlike the methods above, courseAuth.getExerciseByCourse is evaluated as soon as this method
     * is called, before makeCall receives it, rather than waiting for an observer.
     */
    fun getExerciseByCourse(courseId:Int) =
        NetworkCall<ArrayList<ExerciseByCourse>>().makeCall(courseAuth.getExerciseByCourse(courseId))

}
