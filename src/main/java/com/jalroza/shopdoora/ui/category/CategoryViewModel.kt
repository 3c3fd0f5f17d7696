/*
 * Backs the category screens by passing most calls through to a CategoryRepository and holding
 * form state between calls. Text set on query is debounced into repository searches and exposed as
 * LiveData. createMainCategoryV2 builds a request from the stored base64 images and reports
 * loading, success or error states.
 */
package com.jalroza.shopdoora.ui.category

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.MainCategoryV2
import com.jalroza.shopdoora.model.response.AllCategoryResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import retrofit2.HttpException
import java.util.ArrayList

class CategoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The Application must be an AppConfig, because its database is read through a cast.
     */
    private val categoryRepository = CategoryRepository(
        application,
        (application as AppConfig).database
    )

    /**
     * Each value set here feeds every pipeline returned by categoryList.
     */
    val query = MutableLiveData<String>()

    fun getLocalCategoryList() = categoryRepository.getLocalCategoryList()

    // Searches with the latest query once typing has paused
    fun categoryList(_categoryName: String) = query.asFlow()
        .debounce(600L)
        .distinctUntilChanged()
        .flatMapLatest { query ->
            categoryRepository.getCategoryList(query).asFlow()
        }
        .asLiveData()

    var mainSubCategoryList = arrayListOf<MainCategoryV2.SubCategory>()

    /**
     * Read by createMainCategoryV2, where cover64 goes into coverContent and profile64 into
     * imageContent. Set both before calling it.
     */
    var cover64 = ""

    var profile64 = ""


    var threeCateList: ArrayList<SearchCategoryResponse> = arrayListOf()

    fun getCategoryListForSkinFood() = categoryRepository.getMainCategoryForDetail()

    fun deleteMainCategory(categoryId: Int) = categoryRepository.deleteMainCategory(categoryId)

    suspend fun deleteLocalCategory(id: Int) {
        categoryRepository.deleteLocalCategoryById(id)
    }

    fun deleteMainCategoryv2(categoryId: Int) = categoryRepository.deleteMainCategoryv2(categoryId)

    fun createMainCategoryV2(name: String): LiveData<Resource<AllCategoryResponse>> {
        // The block runs on the IO dispatcher once the returned LiveData gains an observer, so
        // cover64 and profile64 are read at that point, not when this method is called.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // id 0, the "png" extension and an empty sub-category list are fixed for every new
                // main category.
                val param = MainCategoryV2(
                    id = 0,
                    name = name,
                    imageContent = profile64,
                    coverContent = cover64,
                    extension = "png",
                    subCategory = arrayListOf()
                )
                Log.i("TAGGGGGGO", "createMainCategoryV2: $param ")
                val service = categoryRepository.ecommerceAuth
                emit(Resource.success(service.createMainCategoryV2Async(param)))
            } catch (err: HttpException) {
                emit(Resource.error((ErrorHandler().apiError(err.response()?.errorBody())), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }
    }
}
