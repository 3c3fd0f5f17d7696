/*
 * Loads a POS voucher by order ID through the repository's ecommerceAuth service and reports each
 * stage as a Resource in LiveData. The stages are loading, then either success with the result or
 * an error with a message.
 */
package com.jalroza.shopdoora.ui.voucher.pos

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.model.response.ClassPosInfo
import com.jalroza.shopdoora.model.response.POSVoucher
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class PosVoucherViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: PosVoucherRepository = PosVoucherRepository(application)
    private val voucher = MutableLiveData<Resource<POSVoucher>>()
    var posClassPosInfo: ClassPosInfo = ClassPosInfo()
    var voucherList: POSVoucher = POSVoucher()
    /**
     * Each call returns a new LiveData whose block runs on the IO dispatcher once it is observed,
     * so each call makes its own request.
     */
    fun getPosVoucher(orderId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val result = repository.ecommerceAuth
                .getPosVoucher(orderId)
            emit(Resource.success(data = result))
        } catch (ex: HttpException) {
            emit(
                Resource.error(
                    data = null,
                    message = ErrorHandler().apiError(ex.response()?.errorBody())
                )
            )
        } catch (ex: Exception) {
            emit(Resource.error(data = null, message = ex.localizedMessage))
        }
    }
}
