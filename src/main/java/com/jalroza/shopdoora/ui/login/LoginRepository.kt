/*
 * Wraps a login call and two lookups for a user. Login is a plain suspend call. The seller and
 * role lookups each return LiveData that runs on the IO dispatcher and first emits a loading
 * state. It then emits a success or error Resource.
 */
package com.jalroza.shopdoora.ui.login

import android.app.Application
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.UserData
import com.jalroza.shopdoora.model.response.RoleInfo
import com.jalroza.shopdoora.model.response.SellerInfo
import com.jalroza.shopdoora.model.response.UserTokenResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class LoginRepository(application: Application) :
    BaseRepository(application) {


    /**
     * Runs on the caller's coroutine with no wrapping, so network failures reach the caller as
     * exceptions.
     */
    suspend fun login(userData: UserData): UserTokenResponse = api.loginUserAsync(userData)
    fun getSellerInfo(userId: Int, configId: Int) = liveData<Resource<SellerInfo>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val data = apiAuth.getSellerInfo(userId, configId)
            emit(Resource.success(data))

        } catch (exception: HttpException) {
            // HttpException is caught before the general Exception branch; if the two were
            // swapped, ErrorHandler would never parse the server's error body.
            return@liveData emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    fun getRoleInfo(roleId: Int, configId: Int) = liveData<Resource<RoleInfo>>(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val data = apiAuth.getRoleInfo(roleId, configId)
            emit(Resource.success(data))

        } catch (exception: HttpException) {
            return@liveData emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            // Any other failure reports only its message, which may be null.
            emit(Resource.error(exception.message, null))
        }
    }
}
