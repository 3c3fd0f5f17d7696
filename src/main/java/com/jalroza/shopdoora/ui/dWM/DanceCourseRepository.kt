/*
 * Turns remote calls for dance courses, exercises by day, styles, levels, videos and merchant info
 * into observable results for the UI. Most methods use the liveData builder on Dispatchers.IO.
 * That builder emits a loading Resource, calls one method on danceCourseAuth or courseAuth, and
 * then emits either success with the response or an error. An HttpException's error body is turned
 * into a message by ErrorHandler, while any other exception falls back to its localized message.
 * The remaining methods pass the service call expression to NetworkCall.makeCall. The class keeps
 * no state of its own, and each call builds a new result object.
 */
package com.jalroza.shopdoora.ui.dWM

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CourseDeleteId
import com.jalroza.shopdoora.model.CreateDanceCourse
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.model.ExerciseByDay
import com.jalroza.shopdoora.model.PreviewDanceCourseDetail
import com.jalroza.shopdoora.model.UpdateDanceCourseDetail
import com.jalroza.shopdoora.model.response.AllCourse
import com.jalroza.shopdoora.model.response.BindCourses
import com.jalroza.shopdoora.model.response.CourseMessageResponse
import com.jalroza.shopdoora.model.response.DanceCourse
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.model.response.ExerciseMessageResponse
import com.jalroza.shopdoora.model.response.MerchantInfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UpdateExerciseByDay
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.levelstyle.DeleteLevel
import com.jalroza.shopdoora.ui.levelstyle.DeleteStyle
import com.jalroza.shopdoora.ui.levelstyle.UpdateDanceStyle
import com.jalroza.shopdoora.ui.levelstyle.UpdateLevel

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * The Application is passed on to BaseRepository. Each liveData-based method returns a fresh
 * LiveData whose block starts only once it gains an active observer. If it goes inactive past the
 * builder's timeout before finishing, the block is cancelled and rerun from the start, so a create
 * or update request can be sent again.
 */
class DanceCourseRepository(private val application: Application) : BaseRepository(application) {

    fun createCourseDetail(courseDetail: CreateDanceCourse): LiveData<Resource<CourseMessageResponse>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the request so observers can show progress while the call
            // on the IO dispatcher is pending.
            emit(Resource.loading(null))
            try {
                // The service call runs inside the IO-dispatched coroutine, which keeps the
                // network work off the main thread.
                val response = danceCourseAuth.createCourseDetail(courseDetail)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * This follows the same loading, success and error sequence as createCourseDetail, but it
     * yields a MessageResponse rather than a CourseMessageResponse.
     */
    fun updateCourseDetail(courseDetail: UpdateDanceCourseDetail): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = danceCourseAuth.updateCourseDetail(courseDetail)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * courseId is forwarded unchecked, so a zero or negative id reaches the service as is.
     */
    fun getCourseDetail(courseId: Int): LiveData<Resource<PreviewDanceCourseDetail>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = danceCourseAuth.getCourseDetail(courseId)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    fun createCourseByDay(exerciseByDay: ExerciseByDay): LiveData<Resource<ExerciseMessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // The request object's toString is written to logcat at info level before the call
                // is made.
                Log.i("TAGAGAGA", "createCourseByDay: $exerciseByDay")
                val response = danceCourseAuth.createExerciseByDay(exerciseByDay)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * Unlike the methods above, this one goes through courseAuth and NetworkCall rather than
     * the liveData builder. The service call expression is evaluated when this function is
     * invoked.
     */
    fun getExerciseByCourse(courseId: Int) =
        NetworkCall<ArrayList<ExerciseByCourse>>().makeCall(courseAuth.getExerciseByCourse(courseId))

    /**
     * The update request is logged the same way as in createCourseByDay before being sent.
     */
    fun updateExerciseByDay(updateExerciseByDay: UpdateExerciseByDay): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                Log.i("TAGAGAGA", "updateExerciseByDay: $updateExerciseByDay")
                val response = danceCourseAuth.updateExerciseByDay(updateExerciseByDay)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * This method uses courseAuth.getBindCourse, while getBindCourses below uses
     * getBindNotBatchCourse. Both produce a List<BindCourses>, so callers choose by endpoint, not
     * by type.
     */
    fun getCourses(): LiveData<Resource<List<BindCourses>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = courseAuth.getBindCourse()
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    fun getBindCourses(): LiveData<Resource<List<BindCourses>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = courseAuth.getBindNotBatchCourse()
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * In these NetworkCall methods the service call is evaluated on the calling thread as soon as
     * the method runs, and its result is handed to makeCall. The return type is whatever makeCall
     * yields for the given type argument.
     */
    fun getDanceStyle() = NetworkCall<ArrayList<DanceStyle>>().makeCall(danceCourseAuth.getDanceStyle())

    fun getDanceLevel() = NetworkCall<ArrayList<DanceLevel>>().makeCall(danceCourseAuth.getDanceLevel())

    /**
     * The style name is sent as a bare String with no trimming or empty check here.
     */
    fun createDanceStyle(name: String) = NetworkCall<MessageResponse>().makeCall(
        danceCourseAuth.createDanceStyle(name)
    )

    fun updateDanceStyle(updateDanceStyle: UpdateDanceStyle) = NetworkCall<MessageResponse>().makeCall(
        danceCourseAuth.updateDanceStyle(updateDanceStyle)
    )

    /**
     * Like createDanceStyle, the name goes to the service unchanged.
     */
    fun createDanceLevel(name: String) = NetworkCall<MessageResponse>().makeCall(
        danceCourseAuth.createDanceLevel(name)
    )

    fun updateDanceLevel(updateLevel: UpdateLevel) = NetworkCall<MessageResponse>().makeCall(
        danceCourseAuth.updateDanceLevel(updateLevel)
    )

    /**
     * This returns the full list as ArrayList<AllCourse>, unlike the paged getCourseList.
     */
    fun getAllCourse() = NetworkCall<ArrayList<AllCourse>>().makeCall(
        danceCourseAuth.getAllCourses()
    )

    /**
     * filter, searchText, pageNumber and pageSize are forwarded in this order. Each page needs a
     * new call and yields its own LiveData, so merging pages is left to the caller.
     */
    fun getCourseList(filter: Int, searchText: String, pageNumber: Int, pageSize: Int): LiveData<Resource<List<DanceCourse>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = danceCourseAuth.getCourseList(filter, searchText, pageNumber, pageSize)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * The video delete goes through courseAuth, while the course delete below goes through
     * danceCourseAuth.
     */
    fun deleteVideo(videoId: Int): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // videoId is passed as a plain Int argument, whereas deleteCourse wraps its id in
                // a request object.
                val response = courseAuth.deleteVideo(videoId)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * This takes no arguments, so every call fetches the merchant info again with no caching.
     */
    fun getMerchantInfo(): LiveData<Resource<MerchantInfoResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = courseAuth.getMerchantInfo()
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    fun deleteCourse(id: Int): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // The id is wrapped in CourseDeleteId to form the request body. For example,
                // deleteCourse(12) sends CourseDeleteId(12).
                val response = danceCourseAuth.deleteCourse(CourseDeleteId(id))
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    // type true deletes a dance style, false deletes a level
    fun deleteStyleLevel(id: Int, type: Boolean): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // A when over a Boolean with both true and false branches is exhaustive, so no
                // else is needed. Both branches must return the same type, which lets response be
                // emitted as MessageResponse. For example, deleteStyleLevel(7, false) sends
                // DeleteLevel(7).
                val response = when(type) {
                    true -> danceCourseAuth.deleteDanceStyle(DeleteStyle(id))
                    false -> danceCourseAuth.deleteLevel(DeleteLevel(id))
                }
                emit(Resource.success(response))
            } catch (e: HttpException) {
                val response = e.response()
                emit(Resource.error(ErrorHandler().apiError(response?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }
}
