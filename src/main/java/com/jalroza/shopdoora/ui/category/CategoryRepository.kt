/*
 * Category data comes from two sources: the remote API through ecommerceAuth and the Room database
 * through localdb's DAO. Most methods return a LiveData built on the IO dispatcher that emits
 * Resource values. The usual sequence is loading first, then success with the response or error
 * with a message. The search call also replaces the stored categories with its result, while the
 * delete calls change only the server.
 */
package com.jalroza.shopdoora.ui.category

import android.app.Application

import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class CategoryRepository(application: Application, val localdb : LocalDatabase):BaseRepository(application) {

    /**
     * Changes only the local database; no request is sent to the server.
     */
    suspend fun deleteLocalCategoryById(deleteCategoryId : Int){
        localdb.localDao().deleteCategoryById(deleteCategoryId)
    }

    //call all main category list for detail
    fun getMainCategoryForDetail() = NetworkCall<ArrayList<CategoryP2>>().makeCall(
        ecommerceAuth.getMainCategoryForDetail()
    )
    //read main category list from local database
    fun getLocalCategoryList() = liveData(Dispatchers.IO){
            // Emits one success value with no loading step, and has no catch like the network
            // methods.
            emit(Resource.success(localdb.localDao().getMainCategoryList()))
    }


    fun getCategoryList(_categoryName: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.getSearchCategoryList(_categoryName)
            // replace the locally stored categories with the fetched ones
            localdb.localDao().deleteCategoryWhenLogout()
            localdb.localDao().insertCategory(response)
            emit(Resource.success(response))
        } catch (exception: HttpException) {

            val errorHandler = ErrorHandler()
            // When the exception has no response, a null error body is passed to apiError as is.
            emit(Resource.error(errorHandler.apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            // Failures other than HTTP errors, such as I/O errors, report the exception's
            // localized message.
            emit(Resource.error(exception.localizedMessage, null))
        }
    }

    fun deleteMainCategory(categoryId : Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.deleteMainCategory(categoryId)
            emit(Resource.success(response))
        } catch (exception: HttpException) {
            val errorHandler = ErrorHandler()
            emit(Resource.error(errorHandler.apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }


    /**
     * Uses the same loading, success and error sequence as deleteMainCategory, but calls the V2
     * delete endpoint.
     */
    fun deleteMainCategoryv2(categoryId : Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = ecommerceAuth.deleteMainCategoryV2(categoryId)
            emit(Resource.success(response))
        } catch (exception: HttpException) {
            val errorHandler = ErrorHandler()
            emit(Resource.error(errorHandler.apiError(exception.response()?.errorBody()), null))

        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }



}
