/*
 * Loads an order's voucher through the repository's `ecommerceAuth` and reports progress as a
 * LiveData of `Resource`: first loading, then either success or error. `classInfo` and
 * `classOrder` are mutable values that callers keep here.
 */
package com.jalroza.shopdoora.ui.voucher.a4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.response.ClassInfos
import com.jalroza.shopdoora.model.response.VoucherResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class A4VoucherViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = A4Reposotiry(application)
    private val voucher: MutableLiveData<Resource<VoucherResponse?>?> =
        MutableLiveData<Resource<VoucherResponse?>?>()

    var classInfo: ClassInfos = ClassInfos()
    var classOrder:Boolean = false

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once it is observed.
     */
    fun fetchVoucher(orderId: Int): LiveData<Resource<out VoucherResponse>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(repository.ecommerceAuth.getVoucher(orderId)))
            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        ErrorHandler().apiError(exception.response()?.errorBody()), null
                    )
                )
            } catch (exception: Exception) {
                emit(Resource.error(exception.localizedMessage, null))
            }
        }
    }
}
