/*
 * Connects the recommended-section screens to two sources: a local database reached through
 * `recommendedDao()` and the remote API `ecommerceAuth` inherited from `BaseRepository`. Most
 * remote operations hand their call to `NetworkCall().makeCall`, which returns a `MutableLiveData`
 * carrying a `Resource`. Two methods instead use the `liveData` builder on the IO dispatcher,
 * which emits loading first and then success or error. `getRecommended` is the one path that
 * writes remote data into the local cache, replacing what was stored before.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreateRecommend
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.LinkRecommendBrand
import com.jalroza.shopdoora.model.RecommendBrand
import com.jalroza.shopdoora.model.RecommendListById
import com.jalroza.shopdoora.model.RecommendedTitle
import com.jalroza.shopdoora.model.UpdateRecommend
import com.jalroza.shopdoora.model.UpdateRecommendImage
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class RecommenedRepository(application: Application):BaseRepository(application)  {
    /**
     * The cast requires the supplied `Application` to be an `AppConfig`; any other type throws
     * `ClassCastException` when the repository is constructed.
     */
    private val localDb = (application as AppConfig).database


    /**
     * This is a suspend function, so callers must invoke it from a coroutine, as must
     * `deleteLocalRecommended`.
     */
    suspend fun insertDataToRecommended (recommendedTitle: RecommendedTitle) = localDb.recommendedDao().insertTitle(recommendedTitle)

    suspend fun deleteLocalRecommended (id:Int) = localDb.recommendedDao().localDeleteRecommend(id)

    /**
     * These return the DAO result as is, without touching the network, so they reflect whatever
     * `getRecommended` last cached.
     */
    fun getLocalRecommendedTitle () = localDb.recommendedDao().getRecommendedTitle()

    fun getLocalRecommendedList () = localDb.recommendedDao().getRecommendedList()

    fun createRecommendedTitle(recommendedTitle: RecommendedTitle): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.createRecommendedTitle(
                recommendedTitle
            )
        )
    }

    fun updateRecommendedTitle(recommendedTitle: RecommendedTitle): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.updateRecommendedTitle(
                recommendedTitle
            )
        )
    }

    fun getRecommendedTitle(): MutableLiveData<Resource<List<RecommendedTitle>>> {
        return NetworkCall<List<RecommendedTitle>>().makeCall(
            ecommerceAuth.getRecommendedTitle(
            )
        )
    }
    /**
     * Callers get a `LiveData` whose block runs on `Dispatchers.IO` once it is observed, so the
     * fetch and the cache writes stay off the main thread.
     */
    fun getRecommended(searchTxt:String, pageNumber:Int, pageSize:Int): LiveData<Resource<GetRecommendList>> {
        return liveData(Dispatchers.IO) {
            // Observers see a loading state with null data before the request starts.
            emit(Resource.loading(null))
            try {
                var recommended = ecommerceAuth.getRecommendedList(searchTxt,pageNumber,pageSize)
                // This runs only after the fetch has succeeded, so a failed request leaves the
                // previous cache untouched. Whatever this search and page returned replaces the
                // old cache rather than being merged with it.
                localDb.recommendedDao().deleteRecommededWhenLogout()
                // Only the first 10 entries are kept in the local cache
                if (recommended.recommendedList.size > 10){
                    // For example, 25 fetched items store items 0 to 9, while 7 fetched items take
                    // the else branch and all 7 are stored.
                    localDb.recommendedDao().insertRecommendList(recommended.recommendedList.take(10))
                }else{
                    localDb.recommendedDao().insertRecommendList(recommended.recommendedList)
                }
                // The full remote list is emitted even when the cache holds only the first 10.
                emit(Resource.success(recommended))
            } catch (e: HttpException) {
                // The HTTP error body is parsed by `ErrorHandler`; if there is no response, it
                // receives null.
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                // This also catches failures from the DAO writes above, so a database error after
                // a successful fetch is reported as an error. `localizedMessage` may be null.
                emit(Resource.error(e.localizedMessage, null))
            }
        }
    }

    fun createRecommended(createRecommend: CreateRecommend): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.createRecommended(
                createRecommend
            )
        )
    }

    fun updateRecommended(updateRecommend: UpdateRecommend): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.updateRecommended(
                updateRecommend
            )
        )
    }

    fun onUpdateRecommended(updateRecommendImage: UpdateRecommendImage): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.updateRecommendedImage(
                updateRecommendImage
            )
        )
    }

    /**
     * `isWeb` is passed through to the API unchanged, alongside the image id.
     */
    fun deleteRecommendedImage(id:Int, isWeb:Boolean): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.deleteRecommendedImage(
                id,
                isWeb
            )
        )
    }

    fun getRecommendedBrandById(id:Int): MutableLiveData<Resource<List<RecommendBrand>>> {
        return NetworkCall<List<RecommendBrand>>().makeCall(
            ecommerceAuth.getRecommendedBrandById(
                id
            )
        )
    }

    fun getRecommendedById(id:Int): MutableLiveData<Resource<RecommendListById>> {
        return NetworkCall<RecommendListById>().makeCall(
            ecommerceAuth.getRecommendedListById(
                id
            )
        )
    }

    fun deleteRecommended(id:Int): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(
            ecommerceAuth.deleteRecommended(
                id
            )
        )
    }

    /**
     * This follows the same emit sequence as `getRecommended`: loading, then success or error. It
     * writes nothing to the local database.
     */
    fun addLinkBrandRecommend(linkBrandRecommend: LinkRecommendBrand): LiveData<Resource<InfoResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                var response = ecommerceAuth.createLinkBrandRecommend(linkBrandRecommend)
                emit(Resource.success(response))
            } catch (e: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }
    }

}
