/*
 * Exposes profile-related server calls and local cache cleanup to the UI. Each network method
 * returns a LiveData, built with liveData on the IO dispatcher, that first emits loading and then
 * either success with the response or an error message. HTTP failures take their message from the
 * error body through ErrorHandler, and any other exception uses its own message. Calls go through
 * ProfileRepository, either its own methods or its apiAuth client, and the profile and update
 * calls send the config id read from shared preferences when the view model is created.
 */
package com.jalroza.shopdoora.ui.main.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.akkOther.BalanceResponse
import com.jalroza.shopdoora.model.akkOther.CheckBalance
import com.jalroza.shopdoora.model.akkOther.CheckIDResponse
import com.jalroza.shopdoora.model.akkOther.CheckId
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class ProfileViewModel(mApplication: Application) : AndroidViewModel(mApplication) {


    /**
     * The database comes from the Application cast to AppConfig, so construction throws
     * ClassCastException if the app runs with a different Application class.
     */
    private val repository: ProfileRepository = ProfileRepository(
        mApplication,
        (mApplication as AppConfig).database
    )
    private val sharedPreference = AppSharedPreference(mApplication)
    /**
     * Read once at construction, so a config id stored afterwards is not picked up by this
     * instance.
     */
    private val configId = sharedPreference.getValueInt("app_config_id")

    /**
     * Mutable screen state kept across configuration changes; no method in this class reads or
     * sets these fields.
     */
    var accountResponse = ProfileResponse()

    var categoryList = arrayListOf<SearchCategoryResponse>()
    var imageUri = ""


    /**
     * Each call builds a new LiveData, so every call makes a fresh request once an observer
     * becomes active; loading is emitted first so the UI can show progress.
     */
    fun checkedAkkMlbbBalance(checkBalance: CheckBalance): LiveData<Resource<BalanceResponse?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = repository.getCheckedBalance(checkBalance)
                emit(Resource.success(response))
            } catch (exception: HttpException) {
                // HttpException must be caught before Exception, since it is a subclass and would
                // otherwise lose the parsed error body.
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
            } catch (exception: Exception) {
                emit(Resource.error(exception.message, null))
            }
        }

    fun checkedID(checkId: CheckId): LiveData<Resource<CheckIDResponse?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = repository.getCheckedID(checkId)
                emit(Resource.success(response))
            } catch (exception: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
            } catch (exception: Exception) {
                emit(Resource.error(exception.message, null))
            }
        }

    /**
     * Sends the stored configId alongside userId, so both must be valid for the server to find the
     * profile.
     */
    fun getProfile(userId:Int): LiveData<Resource<ProfileResponse?>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = repository.apiAuth.getProfile(userId,configId)
                emit(Resource.success(response))
            } catch (exception: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
            } catch (exception: Exception) {
                emit(Resource.error(exception.message, null))
            }
        }

    /**
     * Returned straight from the repository, without the loading, success and error wrapping used
     * by the network calls.
     */
    fun getCategoryCount() = repository.getCategoryCount()

    suspend fun deleteMemberLevel() { repository.deleteMemberLevel() }
    suspend fun deleteAllCategoryCache() { repository.deletedAllCategory() }
    /**
     * Empties every local table through the repository, which is what logout relies on.
     */
    suspend fun clearLogout() { repository.clearAllTable() }
    suspend fun deleteTerms() { repository.deletePrivacy() }

    fun changeNameAndLogo(
        files: MultipartBody.Part?,
        userId: String,
        name: String
    ): LiveData<Resource<MessageResponse?>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response =
                repository.apiAuth.changeNameAndLogo(files, setupUpdatedProfile(userId, name))
            emit(Resource.success(response))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.message, null))
        }
    }

    /**
     * Builds the text parts of the multipart update, each as a form body under the server's field
     * name. For example, userId "42" and name "Ann" give UserId "42", Name "Ann" and
     * ApplicationConfigId set to configId as a string.
     */
    private fun setupUpdatedProfile(userId: String, name: String): HashMap<String, RequestBody> {
        val map: HashMap<String, RequestBody> = HashMap()
        val userIdBody = userId.toRequestBody(MultipartBody.FORM)
        val appId = configId.toString().toRequestBody(MultipartBody.FORM)

        map["UserId"] = userIdBody
        map["ApplicationConfigId"] = appId
        map["Name"] = name.toRequestBody(MultipartBody.FORM)

        return map
    }
}
