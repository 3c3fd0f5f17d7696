/*
 * Requests a password reset for the given email or phone text and reports progress as a LiveData
 * stream of Resource values. Each call returns a new LiveData whose block runs on the IO
 * dispatcher once observed. The block emits loading first, then either success wrapping the API
 * response or an error carrying a message.
 */
package com.jalroza.shopdoora.ui.edit.forogtPassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.response.UserTokenMessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ForgotPasswordRepository(application)

    fun forgotPassword(forgotPasswordData: String): LiveData<Resource<UserTokenMessageResponse?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = repository.apiAuth.forgotPassword(forgotPasswordData)))
            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody()),
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message,
                    )
                )
            }
        }
}
