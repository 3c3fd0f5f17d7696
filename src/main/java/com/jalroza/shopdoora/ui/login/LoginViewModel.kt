/*
 * Backs the login screen. login runs the repository call on the IO dispatcher inside a liveData
 * builder and emits loading first, then success or error, as Resource values to whoever observes
 * the returned LiveData. Seller and role lookups go straight to LoginRepository, which builds
 * their LiveData itself. clearAllLocalData empties local tables through ProfileRepository, using
 * the database held by the AppConfig application.
 */
package com.jalroza.shopdoora.ui.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.model.UserData
import com.jalroza.shopdoora.model.response.RoleInfo
import com.jalroza.shopdoora.model.response.SellerInfo
import com.jalroza.shopdoora.model.response.UserTokenResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.profile.ProfileRepository
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = LoginRepository(application)
    /**
     * The cast requires the Application to be an AppConfig; any other Application type throws
     * ClassCastException when this ViewModel is created.
     */
    private val profileRepository = ProfileRepository(application, (application as AppConfig).database)
    suspend fun clearAllLocalData() {
        profileRepository.clearAllTable()
    }

    fun login(userData: UserData):LiveData<Resource<UserTokenResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))

        try {
            val response = repository.login(userData)
            emit(Resource.success(data = response))
        } catch (exception: HttpException) {
            // For HTTP failures, ErrorHandler turns the response's error body into the message;
            // the body may be null when the response has none.
            emit(
                Resource.error(
                    data = null,
                    message = ErrorHandler().apiError(exception.response()?.errorBody())
                )
            )
        } catch (exception:Exception) {
            // Any other failure, such as a network or parsing error, reports the exception's own
            // message, which can be null.
            emit(Resource.error(data= null, message =exception.message))
        }
    }

    fun getSellerInfo(userId:Int,appConfigId:Int):LiveData<Resource<SellerInfo>> {
        return repository.getSellerInfo(userId,appConfigId)
    }

    fun getRoleInfo(roleId:Int,appConfigId:Int):LiveData<Resource<RoleInfo>> {
        return repository.getRoleInfo(roleId,appConfigId)
    }
}
