/*
 * Runs banner network calls through the inherited ecommerceAuth client inside liveData builders on
 * the IO dispatcher, so each call runs only once the returned LiveData is observed. Both methods
 * first emit a loading Resource, then either a success wrapping the API result or an error. HTTP
 * failures carry a message parsed from the response error body by ErrorHandler, and any other
 * exception carries its own message.
 */
package com.jalroza.shopdoora.ui.banner

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.Banners
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class BannerRepository(application: Application) : BaseRepository(application) {

    fun getMultipleBannerList(bannerType: Int): LiveData<Resource<*>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    ecommerceAuth.getMultipleBannerList(bannerType)
                )
            )
        } catch (exception: HttpException) {

            // The safe call means a null error body reaches apiError when the exception has no
            // response.
            emit(
                Resource.error(
                    ErrorHandler().apiError(exception.response()?.errorBody()),
                    ""
                )

            )
        } catch (f: Exception) {
            // Catches non-HTTP failures such as network errors; the message may be null.
            emit(Resource.error(f.message, ""))
        }
    }

  fun createBanner(banner: Banners):LiveData<Resource<*>> = liveData (Dispatchers.IO){
      emit(Resource.loading(null))
      try {
          // An empty banners list throws here and ends up as an error Resource through the generic
          // Exception branch.
          val firstBanner=banner.banners[0]
          Log.i("SDFSSFD", "createBanner: ${firstBanner.bannerType} ${firstBanner.bannerLinkId} ${firstBanner.name} ${firstBanner.imageRequest.seqNo} ${firstBanner.imageRequest.action} ${firstBanner.imageRequest}")

          val data=    ecommerceAuth.
                    createMultipleBanners(banner)

          emit(
              Resource.success(data)
          )
      } catch (exception: HttpException) {

          emit(
              Resource.error(
                  ErrorHandler().apiError(exception.response()?.errorBody()),
                  ""
              )

          )
      } catch (f: Exception) {
          emit(Resource.error(f.message, ""))
      }
  }
}
