/*
 * Fetches a course's detail, deletes a course and fetches merchant info through courseAuth, each
 * wrapped in a LiveData that runs on the IO dispatcher. Every block emits a loading state, then
 * either a success holding the response or an error with a message and null data. The block starts
 * when the LiveData gets an active observer, so each call to these methods sets up its own
 * request.
 */
package com.jalroza.shopdoora.ui.courseDetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CourseDeleteId
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class CourseDetailRepository(application: Application) : BaseRepository(application) {


    fun getCourseDetail(courseId: Int): LiveData<Resource<PreviewCourseDetail>> = liveData(
        Dispatchers.IO
    ) {
        // Loading goes out first so observers can show progress before the suspending request
        // returns.
        emit(Resource.loading(null))

        try {
            emit(
                Resource.success(
                    courseAuth.getCourseDetail(courseId)
                )
            )
        } catch (e: HttpException) {
            // HttpException is caught before the general Exception so that the server's error
            // body, not the exception text, becomes the message.
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }


    fun deleteCourse(id: Int) = liveData(
        Dispatchers.IO
    ) {
        emit(Resource.loading(null))

        try {
            // The id is sent wrapped in a CourseDeleteId body.
            emit(
                Resource.success(
                    courseAuth.deleteCourse(CourseDeleteId(id))
                )
            )
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    fun getMerchantInfo() = liveData(
        Dispatchers.IO
    ) {
        emit(Resource.loading(null))

        try {
            emit(
                Resource.success(
                    courseAuth.getMerchantInfo()
                )
            )
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

}
