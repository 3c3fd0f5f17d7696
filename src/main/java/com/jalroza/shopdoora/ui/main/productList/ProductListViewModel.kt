/*
 * Keeps the product-list screen's filter, search and selection state and passes requests on to
 * ProductListRepository, which answers with LiveData of Resource. Most methods add the shared
 * pageSize and searchText fields to their arguments, so callers set those fields before asking for
 * a page. checkVersion instead makes its own call in viewModelScope and posts loading, then
 * success or error, to versionStatus, which getVersionStatus exposes read-only. getCourseList
 * turns the query LiveData into a Flow, so course reloads follow the values set on query rather
 * than direct calls.
 */
package com.jalroza.shopdoora.ui.main.productList

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.ProductRewardList
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.CheckVersionResponse
import com.jalroza.shopdoora.model.response.CourseList
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProductSuggestion
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.DeleteProduct
import com.jalroza.shopdoora.ui.main.productList.model.Product

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

import retrofit2.HttpException

@OptIn(ExperimentalCoroutinesApi::class)
class ProductListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created once per ViewModel, so every request from this screen uses the same repository.
     */
    private val repository = ProductListRepository(application)
    var productList = arrayListOf<Product>()
    var courseList = arrayListOf<CourseList>()
    var categoryList = arrayListOf<Category>()
    var rewardProductList = arrayListOf<SaveRewardProducts>()
    var mainCategoryList=arrayListOf<Category>()
    var subCategoryList=arrayListOf<Category.SubCategory>()
    var tagList = arrayListOf<Tag>()
    var selectedTags = arrayListOf<Tag>()
    /**
     * Read by getProductList, getFilterProductList and getProductName when they run, not when it
     * is set.
     */
    var searchText = ""
    var tagIds = arrayListOf<Int>()
    var brandList = arrayListOf<Brand>()
    var brandId: Int? = null
    var count: Int? = null
    var categoryId: Int? = null
    /**
     * Used by getRewardList, getProductList and getCourseList; getFilterProductList takes its own
     * page size as an argument.
     */
    var pageSize = 10
    var checkDraft = false
    val query = MutableLiveData<String>()
    var searchTxt = ""
    private val versionStatus = MutableLiveData<Resource<CheckVersionResponse>>()


    /**
     * The caller gives the page number; the page size comes from the pageSize field.
     */
    fun getRewardList(pageNumber: Int): MutableLiveData<Resource<ProductRewardList>> {
        return repository.getRewardProductListV2(pageNumber,pageSize)
    }

    fun getProductList(
        filter: Int, orderFilter: Int, status: String, pageNumber: Int
    ): MutableLiveData<Resource<ArrayList<Product>>> {
        // The four trailing nulls fill the positions where getFilterProductList passes count,
        // brandId, categoryId and tagIds.
        return repository.getProductList(
            filter, orderFilter, status, pageNumber, pageSize, searchText, null,null,
            null,null)
    }

    fun getFilterProductList(
        filter: Int, orderFilter: Int, pageNumber: Int,pageSize:Int
    ): MutableLiveData<Resource<ArrayList<Product>>> {
        return repository.getProductList(
            filter, orderFilter,"", pageNumber,pageSize, searchText,count,brandId,categoryId,tagIds)
    }



    fun deleteProduct(id: Int): LiveData<Resource<JsonObject>> {
        // The repository takes the id wrapped in a DeleteProduct object, not the raw Int.
        val deleteProduct = DeleteProduct(id)
        return repository.deleteProduct(deleteProduct)
    }

    @JvmName("getBrandList_2")
    fun getBrandList(): MutableLiveData<Resource<ArrayList<Brand>>> {
        return repository.getBrandList()
    }
    @JvmName("getTagList_2")
    fun getTagList(): LiveData<Resource<ArrayList<Tag>>> {
        return repository.getTagList()
    }
    @JvmName("getCategoryList_2")
    fun getCategoryList(): LiveData<Resource<ArrayList<Category>>> {
        return repository.getCategoryList()
    }
    fun getProductName(): LiveData<Resource<ArrayList<ProductSuggestion>>> {
        // Reads the searchText field rather than an argument, so set it before calling.
        return repository.getProductName(searchText, 1, 1000)
    }

    fun updateProductStatus(
        id: Int, status: String
    ): MutableLiveData<Resource<InfoResponse>> {
        return repository.updateProductStatus(id, status)
    }
    fun getVersionStatus(): LiveData<Resource<CheckVersionResponse>> = versionStatus
    fun checkVersion() = viewModelScope.launch {
        // postValue hands values to the main thread, so observers see loading before the network
        // result arrives.
        versionStatus.postValue(Resource.loading(null))
        try {
            val response = repository.apiAuth.checkVersion()
            versionStatus.postValue(Resource.success(response))
        } catch (exception: HttpException) {
            versionStatus.postValue(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()), null
                )
            )
        } catch (e: Exception) {
            // Any other failure, such as a network or parsing error, reports the exception's
            // localized message.
            versionStatus.postValue(Resource.error(e.localizedMessage, null))
        }
    }

    // Reloads the course list from the debounced query text, cancelling any previous load
    fun getCourseList(filter:Int,searchText: String, pageNumber: Int) =
        query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .transformLatest { searchTxt ->
                emitAll(repository.getCourseList(filter,searchTxt,pageNumber,pageSize).asFlow())
            }.asLiveData()

    fun courseDelete(id:Int):LiveData<Resource<MessageResponse>>{
        // Passes the raw id, unlike deleteProduct, which wraps its id first.
        return repository.deleteCourse(id)
    }
}
