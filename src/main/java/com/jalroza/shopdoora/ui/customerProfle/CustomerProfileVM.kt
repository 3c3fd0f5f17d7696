/*
 * Gives screens a lifecycle-aware entry point to customer profile data. getProfile and
 * updateBlogAccess hand the calls straight to CustomerProfileRepository. getAuthProfile runs its
 * own request through the repository's apiAuth service. It follows the same pattern of emitting
 * loading, then success or error, on the IO dispatcher.
 */
package com.jalroza.shopdoora.ui.customerProfle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.response.CustomerProfileResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class CustomerProfileVM(application: Application): AndroidViewModel(application) {

    private val repository = CustomerProfileRepository(application)

    fun getProfile(userId: Int):LiveData<Resource<CustomerProfileResponse>>{
        return repository.getProfile(userId)
    }

    /**
     * When the caller omits userId, 11 is sent; configId must always be passed explicitly.
     */
    fun getAuthProfile(userId: Int = 11, configId: Int):LiveData<Resource<ProfileResponse>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        try {
            val response = repository.apiAuth.getProfile(userId,configId)
            emit(Resource.success(response))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            // Unlike the repository's getProfile, this uses ex.message rather than
            // localizedMessage for the error text.
            emit(Resource.error(ex.message, null))
        }
    }

    fun updateBlogAccess(blogAccess: BlogAccess):MutableLiveData<Resource<MessageResponse>> {
        return repository.updateBlogAccess(blogAccess)
    }

}
