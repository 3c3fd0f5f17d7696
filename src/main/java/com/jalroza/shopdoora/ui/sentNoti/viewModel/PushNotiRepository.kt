/*
 * Wraps the push-notification calls on ecommerceAuth in LiveData streams of Resource states for
 * the UI layer. createPushNotification and getProductNameBySku each start a liveData block on the
 * IO dispatcher. That block emits loading, then either success with the API result or an error.
 * For an HttpException the error message is parsed from the response error body by ErrorHandler;
 * for any other exception it is the exception's localized message. The paged list call instead
 * hands its request to NetworkCall.makeCall.
 */
package com.jalroza.shopdoora.ui.sentNoti.viewModel

import android.app.Application
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreatePushNoti
import com.jalroza.shopdoora.model.ProductBySku
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.PushNotiList
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class PushNotiRepository(application: Application) : BaseRepository(application) {

    /**
     * The block runs once the returned LiveData gains an active observer, and each call builds a
     * new LiveData, so each call sends its own request.
     */
    fun createPushNotification(createPushNoti: CreatePushNoti) =
        liveData<Resource<InfoResponse>>(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(
                    Resource.success(
                        data = ecommerceAuth.createPushNoti(createPushNoti)
                    )
                )
            } catch (exception: HttpException) {
                // HttpException is caught before the general Exception so that the server's error
                // body, not a generic message, reaches the UI.
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null, message = exception.localizedMessage
                    )
                )
            }
        }

    /**
     * The request is built here from date, page and pageSize and then passed to makeCall.
     */
    fun getPushNotificationList(date: String, page: Int, pageSize: Int) =
        NetworkCall<ArrayList<PushNotiList>>().makeCall(
            ecommerceAuth.getPushNotificationList(date, page, pageSize)
        )

    fun getProductNameBySku(sku: String) = liveData<Resource<ProductBySku>>(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    data = ecommerceAuth.getProductNameBySku(sku)
                )
            )
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    data = null,
                    message = ErrorHandler().apiError(exception.response()?.errorBody())
                )
            )
        } catch (exception: Exception) {
            emit(
                Resource.error(
                    data = null, message = exception.localizedMessage
                )
            )
        }
    }
}
