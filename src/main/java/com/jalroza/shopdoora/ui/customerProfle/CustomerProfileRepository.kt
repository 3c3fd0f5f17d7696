/*
 * Exposes profile-related network calls as LiveData streams of Resource values. getProfile emits a
 * loading state first, then either the response or an error. The customer profile call runs on the
 * IO dispatcher, using the memberPointAuth service and configId inherited from BaseRepository. The
 * blog access update is delegated to NetworkCall.
 */
package com.jalroza.shopdoora.ui.customerProfle

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.response.CustomerProfileResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class CustomerProfileRepository(application: Application): BaseRepository(application) {

    private val sharedPreference = AppSharedPreference(application)

    /**
     * The liveData builder makes a new LiveData on each call, and its block starts when an
     * observer becomes active.
     */
    fun getProfile(userId: Int): LiveData<Resource<CustomerProfileResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        try {
            val response = memberPointAuth.getCustomerProfile(userId,configId)
            emit(Resource.success(response))
        }

        catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        }
        catch (ex: Exception) {
            emit(Resource.error(ex.localizedMessage, null))
        }
    }

    fun updateBlogAccess(blogAccess: BlogAccess): MutableLiveData<Resource<MessageResponse>> {
        // The request is built here from articleAuth and passed to NetworkCall, which returns the
        // LiveData that the caller observes.
        return NetworkCall<MessageResponse>().makeCall(articleAuth.updateBlogAccess(blogAccess))
    }

}
