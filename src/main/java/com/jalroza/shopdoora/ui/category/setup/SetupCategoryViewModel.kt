/*
 * Backs the category setup screen with three calls on repository.ecommerceAuth: create a main
 * category, fetch category icons, and load a main category by id. Each call returns a new LiveData
 * that runs on the IO dispatcher. It emits loading first, then either success with the response or
 * an error. HTTP failures get their message from ErrorHandler and other exceptions from their
 * localized message. createMainCategory attaches mainSubCategoryList, so that list should be
 * filled before its result is observed.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.model.MainCategory
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.AllCategoryResponse
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.model.response.MainCategoryResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.util.showLog

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class SetupCategoryViewModel(application: Application) : AndroidViewModel(application) {
    val status = MutableLiveData<Resource<AllCategoryResponse>>()
    private val repository: SetupCategoryRepository = SetupCategoryRepository(application)

    /**
     * The empty list is posted asynchronously, so an observer added at once can first see null
     * until the post is delivered.
     */
    val subCategoriesList = MutableLiveData<ArrayList<SubCategoriesModel>>().apply {
        postValue(ArrayList())
    }
    /**
     * Read only when the createMainCategory block actually runs.
     */
    var mainSubCategoryList = ArrayList<SubCategoriesModel>()

    fun createMainCategory(
        name: String,
        url: String?,
        link: String?
    ): LiveData<Resource<out AllCategoryResponse>> {
        // The block starts only once the returned LiveData gets an active observer, so the
        // arguments and the sub-category list are read at that point.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // A missing url or link throws here and is reported as an error below
                val mainCategory = MainCategory(
                    name,
                    url!!,
                    link!!,
                    mainSubCategoryList
                )
                showLog("vm ${mainCategory.url} vmLink ${mainCategory.videoUrl}")
                Log.i(
                    "SubCategoriesDialogs",
                    "createMainCategory: $mainCategory"
                )
                val allCategoryResponse =
                    repository.ecommerceAuth
                        .createMainCategoryAsync(mainCategory)
                emit(Resource.success(allCategoryResponse))

            } catch (e: HttpException) {
                // If e.response() is null, a null body is passed to ErrorHandler.
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }
    }

    /**
     * A different JVM name avoids clashing with the generated getter of the status property, which
     * has the same signature.
     */
    @JvmName("getStatus_2")
    fun getStatus(): LiveData<Resource<AllCategoryResponse>> {
        return status
    }

    fun getCategoryIcon(): LiveData<Resource<out ArrayList<CategoryIcon>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val categoryIconResponse =
                repository.ecommerceAuth.getCategoryIcon()
            emit(Resource.success(categoryIconResponse))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    fun getMainCategoryById(mainCategoryId: Int): LiveData<Resource<out MainCategoryResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val mainCategoryResponse =
                repository.ecommerceAuth.getMainCategoryById(mainCategoryId)
            emit(Resource.success(mainCategoryResponse))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

}
