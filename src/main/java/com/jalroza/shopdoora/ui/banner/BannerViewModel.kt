/*
 * Loads banner data through the repository's ecommerceAuth service and reports each request as a
 * Resource, first loading and then success or error. fetchBannersInfo and getBannerType run in
 * viewModelScope and post to the bannersInfo and bannerStatus LiveData fields, while deleteBanner
 * returns its own LiveData to observe. createMultipleBanners and getMultipleBannerList pass
 * straight to the repository. tabPosition and the two lists are plain fields that callers fill and
 * read.
 */
package com.jalroza.shopdoora.ui.banner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalroza.shopdoora.model.Banners
import com.jalroza.shopdoora.model.BannersInfo
import com.jalroza.shopdoora.model.response.BannerLinkResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class BannerViewModel(application: Application) :
    AndroidViewModel(application) {

    var tabPosition: Int = 0
    private val bannerRepository = BannerRepository(application)
    /**
     * Stays -1 until a caller sets it. fetchBannersInfo sends its typeId argument instead.
     */
    var bannerTypeId = -1
    var bannerLinkIdList = arrayListOf<Int>()
    var bannerActionList = arrayListOf<String>()
    val bannerStatus = MutableLiveData<Resource<List<BannerLinkResponse>>>()
    val bannersInfo = MutableLiveData<Resource<BannersInfo>>()


    fun fetchBannersInfo(typeId: Int) {
        viewModelScope.launch {
            bannersInfo.postValue(Resource.loading(null))
            try {
                // coroutineScope rethrows here if either async request fails and cancels the other
                // one, so the catch below posts a single error.
                coroutineScope {
                    // The banner list is requested for the given typeId
                    val headerBanners = async { bannerRepository.ecommerceAuth.getMultipleBannerList(typeId) }
                    val footerBanners = async { bannerRepository.ecommerceAuth.getBannerList() }

                    // Both requests are already running at this point, so the order of the awaits
                    // sets only which result is read first.
                    val headerList = headerBanners.await()
                    val footerList = footerBanners.await()

                    // Filter headerList to get up to 4 banners with isWeb = 0
                    val filteredHeaderList = headerList.filter { it.isWeb == 0 }.take(4)

                    // Create BannerInfo with the filtered headerList and footerList
                    val bannerInfo = BannersInfo(filteredHeaderList, footerList)

                    // Post success result with the filtered BannerInfo
                    bannersInfo.postValue(Resource.success(bannerInfo))
                }
            } catch (e: Exception) {
                // Every failure, whether from HTTP or anything else, gets this same fixed message.
                // getBannerType instead passes the server's error details on.
                bannersInfo.postValue(Resource.error("Something Went Wrong", null))
            }
        }
    }

    fun initArrayLists() {
        // Nothing guards against repeat calls, so calling this twice leaves eight zeros in the
        // list.
        repeat(4) {
            bannerLinkIdList.add(0)
        }
    }


    fun getBannerType() {
        viewModelScope.launch {
            bannerStatus.postValue(Resource.loading(null))
            try {
                val response = bannerRepository.ecommerceAuth.getBannerList()
                bannerStatus.postValue(Resource.success(response))
            } catch (e: HttpException) {
                // The message comes from ErrorHandler reading the error body. If e.response() is
                // null, null is passed to it.
                bannerStatus.postValue(
                    Resource.error(
                        ErrorHandler().apiError(e.response()?.errorBody()),
                        null
                    )
                )
            } catch (e: Exception) {
                bannerStatus.postValue(Resource.error(e.localizedMessage, null))
            }
        }
    }

    fun createMultipleBanners(banner: Banners) = bannerRepository.createBanner(banner)

    fun getMultipleBannerList(typeId: Int) =
        bannerRepository.getMultipleBannerList(typeId)

    fun deleteBanner(bannerId: Int): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val response = bannerRepository.ecommerceAuth.deleteBanner(bannerId)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                // Unlike the other methods, the error carries "" as its data rather than null.
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), ""))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, ""))
            }
        }
}
