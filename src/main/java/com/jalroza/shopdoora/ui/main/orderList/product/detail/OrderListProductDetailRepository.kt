/*
 * Wraps the request for a product's orders in a LiveData that first emits loading and then one
 * success or error result. It gets its API access from BaseRepository.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class OrderListProductDetailRepository(application: Application) : BaseRepository(application) {

    /**
     * The liveData builder runs the block on the IO dispatcher once observed, so each returned
     * LiveData fetches on its own.
     */
    fun getOrderListByProduct(_productId : Int): LiveData<Resource<out OrderListProductDetailResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(ecommerceAuth.getOrderListByProductId(_productId)))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            // Any other failure reports its message, which may be null.
            emit(Resource.error(e.message, null))
        }
    }

}
