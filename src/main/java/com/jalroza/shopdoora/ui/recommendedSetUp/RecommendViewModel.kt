/*
 * Holds the state and data access for setting up recommended sections: a heading, cover and
 * profile images, and linked brands. Most methods pass the call straight to a lazily built
 * repository and return its LiveData, so callers observe the result rather than receiving a value.
 * Room writes and deletes run in viewModelScope and report nothing back. The paged list is driven
 * by the query LiveData: getRecommendList loads nothing until query is set, and reloads when the
 * text settles on a new value.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.model.CreateRecommend
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.LinkRecommendBrand
import com.jalroza.shopdoora.model.RecommendBrand
import com.jalroza.shopdoora.model.RecommendListById
import com.jalroza.shopdoora.model.RecommendedTitle
import com.jalroza.shopdoora.model.UpdateRecommend
import com.jalroza.shopdoora.model.UpdateRecommendImage
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RecommendViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Search text feeding getRecommendList; no list request is made until it has a value.
     */
    val query = MutableLiveData<String>()
    var recommendedTitle = RecommendedTitle()
    /**
     * Images kept as Base64 text for mobile and web variants; they start empty and last as long as
     * the ViewModel, so they survive configuration changes.
     */
    var coverImgBase64Mobile = ""
    var coverImgBase64Web = ""
    var profileImgBase64Mobile = ""
    var profileImgBase64Web = ""
    /**
     * Working copies of brands and recommendation data, kept between calls for the ViewModel's
     * lifetime.
     */
    var brandList = arrayListOf<BrandSelection>()
    var recommendBrandList = arrayListOf<RecommendBrand>()
    var getRecommended = GetRecommendList.RecommendedList()
    var recommendedList = RecommendListById()
    /**
     * Read each time a new query reaches getRecommendList, so changing it affects the next
     * request, not one already running.
     */
    internal var pageSize = 10
    /**
     * Built on first use with the application rather than an activity, so it does not hold on to a
     * screen that this ViewModel outlives.
     */
    private val setupCategoryRepository: SetupCategoryRepository by lazy { SetupCategoryRepository(application) }
    private val repository: RecommenedRepository by lazy { RecommenedRepository(application) }

    //---------------------- repository function for recommend title/heading --------------------------

    fun createRecommendTitle(recommendedTitle: RecommendedTitle): MutableLiveData<Resource<InfoResponse>> {
        return repository.createRecommendedTitle(recommendedTitle)
    }

    fun getBrandList(): MutableLiveData<Resource<ArrayList<BrandSelection>>> {
        return setupCategoryRepository.getBrandList()
    }

    fun updateRecommendTitle(recommendedTitle: RecommendedTitle): MutableLiveData<Resource<InfoResponse>> {
        return repository.updateRecommendedTitle(recommendedTitle)
    }

    //----- create and get recommend heading from room db ---------------

    fun insertRoomDb(recommendedTitle: RecommendedTitle) {
        // The insert is cancelled if the ViewModel is cleared first, and the caller gets no
        // completion signal; deleteLocalRecommend works the same way.
        viewModelScope.launch {
            repository.insertDataToRecommended(recommendedTitle)
        }
    }

    fun getLocalRecommendTitle(): LiveData<RecommendedTitle> =
        repository.getLocalRecommendedTitle()

    fun getLocalRecommend(): LiveData<List<GetRecommendList.RecommendedList>> =
        repository.getLocalRecommendedList()

    fun deleteLocalRecommend(id: Int) {
        viewModelScope.launch {
            repository.deleteLocalRecommended(id)
        }
    }


    //-----live data for get recommendList title-----

    fun getRecommendTitle(): MutableLiveData<Resource<List<RecommendedTitle>>> {
        return repository.getRecommendedTitle()
    }

    //-----live data for get recommendList-----

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun getRecommendList(_pageNumber: Int): LiveData<Resource<GetRecommendList>> {
        // Example: typing "sh" then "sho" within 500 ms yields one request, for "sho". If a newer
        // settled value arrives while a request is running, transformLatest cancels it and starts
        // the new one. The page number is fixed at the call, so each page needs its own call and
        // pipeline. The LiveData collects only while it has active observers.
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged()
            .transformLatest {
                // Forwards each value the repository's LiveData emits until a newer query replaces
                // it.
                emitAll(
                    repository.getRecommended(it, _pageNumber, pageSize).asFlow()
                )
            }
            .asLiveData()
    }

    //----- livedata to get Recommended Brand by Id -----

    fun getRecommendBrandById(id: Int): MutableLiveData<Resource<List<RecommendBrand>>> {
        return repository.getRecommendedBrandById(id)
    }

    //----- livedata to get Recommended by Id -----

    fun getRecommendedById(id: Int): MutableLiveData<Resource<RecommendListById>> {
        return repository.getRecommendedById(id)
    }

    //------------------------------- repositories functions for recommend update and insertion ----------------------------

    fun createRecommended(createRecommend: CreateRecommend): MutableLiveData<Resource<InfoResponse>> {
        return repository.createRecommended(createRecommend)

    }

    fun updateRecommended(updateRecommend: UpdateRecommend): MutableLiveData<Resource<InfoResponse>> {
        return repository.updateRecommended(updateRecommend)

    }

    fun onUpdateRecommended(updateRecommendImage: UpdateRecommendImage): MutableLiveData<Resource<InfoResponse>> {
        return repository.onUpdateRecommended(updateRecommendImage)

    }

    fun deleteRecommended(deleteId: Int): MutableLiveData<Resource<InfoResponse>> {
        return repository.deleteRecommended(deleteId)

    }


    fun deleteRecommendedImage(
        deleteId: Int,
        isWeb: Boolean
    ): MutableLiveData<Resource<InfoResponse>> {
        return repository.deleteRecommendedImage(deleteId, isWeb)

    }

    /**
     * Returns read-only LiveData, unlike the other methods, so callers cannot post values into it.
     */
    fun addBrandRecommend(linkBrandR: LinkRecommendBrand): LiveData<Resource<InfoResponse>> {
        return repository.addLinkBrandRecommend(linkBrandR)

    }
}
