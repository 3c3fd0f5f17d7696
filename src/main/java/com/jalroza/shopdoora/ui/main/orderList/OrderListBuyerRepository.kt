/*
 * Fetches a buyer's product orders or course orders and exposes each request as LiveData of
 * Resource states. Each method starts a coroutine on the IO dispatcher. It emits loading first,
 * then either success with the response list or error with a message. The calls go through
 * ecommerceAuth, inherited from BaseRepository. HTTP failures are turned into messages by
 * ErrorHandler from the error body, and other exceptions use their own message.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.CourseOrderListBuyerResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class OrderListBuyerRepository(application: Application) : BaseRepository(application) {

    fun getOrderList(
        _orderId: String,
        _paymentStatusID: Int,
        _orderStatusID: Int,
        _orderDate: String,
        _paymentDate: String,
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<OrderListBuyerResponse>?>> =
        liveData(Dispatchers.IO) {

            // Loading is emitted first so observers can show progress before the network call
            // returns.
            emit(Resource.loading(data = null))

            try {
                // The arguments are passed in a different order than this method declares them.
                // Callers follow this method's order, with payment status second and count before
                // page.
                emit(
                    Resource.success(
                        data = ecommerceAuth.getOrderList(
                            _orderId,
                            _orderStatusID,
                            _orderDate,
                            _paymentDate,
                            _paymentStatusID,
                            _page,
                            _count
                        )
                    )
                )

            }catch (exception: HttpException) {

                // This catch must come before the generic one, since HttpException is itself an
                // Exception. A missing response gives apiError a null body.
                emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))

            }catch (exception: Exception) {

                // The message may be null for exceptions created without one.
                emit(Resource.error(data = null, message = exception.message))

            }


        }

    fun getCourseOrderList(
        _orderId: String,
        _paymentStatusID: Int,
        _orderStatusID: Int,
        _orderDate: String,
        _paymentDate: String,
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<CourseOrderListBuyerResponse>?>> =
        liveData(Dispatchers.IO) {

            // This follows the same loading, success and error sequence as getOrderList, but for
            // course orders.
            emit(Resource.loading(data = null))

            try {
                emit(
                    Resource.success(
                        data = ecommerceAuth.getCourseOrderList(
                            _orderId,
                            _orderStatusID,
                            _orderDate,
                            _paymentDate,
                            _paymentStatusID,
                            _page,
                            _count
                        )
                    )
                )

            }catch (exception: HttpException) {

                emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))

            }catch (exception: Exception) {

                emit(Resource.error(data = null, message = exception.message))

            }


        }

}
