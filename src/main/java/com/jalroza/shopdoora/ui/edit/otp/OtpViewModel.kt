/*
 * Runs the two OTP network calls, checking a code and requesting a resend, and exposes each as a
 * LiveData stream of Resource states for the screen to observe. Both methods work the same way. A
 * liveData block on the IO dispatcher emits loading, then one success holding the repository's
 * result, or one error carrying a message.
 */
package com.jalroza.shopdoora.ui.edit.otp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.OtpData
import com.jalroza.shopdoora.model.OtpResendData
import com.jalroza.shopdoora.model.response.UserMessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class OtpViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = OtpRepository(application)

    /**
     * Each call builds a new LiveData whose block starts when it gets an active observer, so the
     * caller must observe the returned value.
     */
    fun verifyCode(verify: OtpData): LiveData<Resource<UserMessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.verifyCode(verify)))
        } catch (exception: HttpException) {
            // HttpException is caught before the general Exception so that ErrorHandler can turn
            // the server's error body into the message. The body is null when response() is null.
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()),
                    null
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Same flow as verifyCode, but it calls the repository's resend request.
     */
    fun resendCode(resendData: OtpResendData): LiveData<Resource<UserMessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.resendCode(resendData)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()),
                    null
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }
}
