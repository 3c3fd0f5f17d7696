/*
 * Sends a password reset request through the repository's apiAuth and reports progress as a
 * LiveData stream of Resource values: loading first, then success with the response or an error
 * message.
 */
package com.jalroza.shopdoora.ui.edit.changePassword

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.model.ResetPasswordData
import com.jalroza.shopdoora.model.response.UserTokenMessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class ChangePasswordViewModel(application: Application):
AndroidViewModel(application) {
    private val repository = ChangePasswordRepository(application)
    /**
     * The liveData builder runs this block on the IO dispatcher while observed, and each call
     * returns a new stream, so each call repeats the request.
     */
    fun resetPassword(resetPasswordData: ResetPasswordData): LiveData<Resource<UserTokenMessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = repository.apiAuth.resetPassword(resetPasswordData)
             emit(Resource.success(response))
        } catch (e: HttpException) {
            // HTTP failures hand the response's error body to ErrorHandler to build the message,
            // while any other exception uses its own message, which may be null.
            emit(
               Resource.error(
                   ErrorHandler().apiError(
                      e.response()?.errorBody()
                   ), null)
            )
        } catch (e: Exception) {
            emit(Resource.error(e.message, null))
        }
    }
}
