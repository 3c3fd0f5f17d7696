/*
 * Wraps each currency endpoint of currencyApi in a LiveData that reports progress as a Resource.
 * Every method emits loading with no data, makes the suspend API call on the IO dispatcher, then
 * emits success with the response or an error message. HTTP failures take their message from
 * ErrorHandler reading the server's error body; other exceptions fall back to their localized
 * message. Nothing is cached, so each call returns a new LiveData that makes its own request.
 */
package com.jalroza.shopdoora.ui.currency.repo

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.CurrencyUpdateTime
import com.jalroza.shopdoora.model.ListCreateCurrency
import com.jalroza.shopdoora.model.ListUpdateCurrency
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * currencyApi, used by every method, comes from BaseRepository.
 */
class CurrencyRepository(application: Application) : BaseRepository(application) {
    private val sharedPreference = AppSharedPreference(application)

    /**
     * The request starts only once the returned LiveData has an active observer, and the liveData
     * builder may cancel and rerun it if observers leave for too long before it finishes.
     */
    fun getCurrencyList(isActive: Int, name: String): LiveData<Resource<List<CurrencyDetail>>> = liveData(Dispatchers.IO) {
        // Observers get loading first, so the UI can show progress before the network answers.
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = currencyApi.getCurrencyList(isActive, name)))
        } catch (exception: HttpException) {
            // HttpException is a subclass of Exception, so it must be caught first; otherwise
            // error replies would lose the message parsed from their body. If the response or body
            // is absent, ErrorHandler receives null.
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }
    /**
     * Same flow, but queries only by name through the filter endpoint.
     */
    fun getCurrencyFilterList(name: String): LiveData<Resource<List<CurrencyDetail>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            Log.i("TAGAGAGA", "getCurrencyFilterList: $name ")
            emit(Resource.success(data = currencyApi.getCurrencyListFilter(name)))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }
    /**
     * Yields a single CurrencyUpdateTime rather than a list.
     */
    fun getCurrencyHistory(filterType: Int, customDate: String): LiveData<Resource<CurrencyUpdateTime>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = currencyApi.getCurrencyHistory(filterType, customDate)))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }

    /**
     * The list s is sent as given; an empty list is still sent.
     */
    fun updateCurrencyWithApi(s: ArrayList<Int>): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = currencyApi.updateCurrencyWithApi(s)))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }

    /**
     * The request's string form is written to logcat before sending.
     */
    fun createCurrencyRate(createCurrencyLst: ListCreateCurrency): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            Log.i("TAGAGAGAGA", "createCurrencyRate: $createCurrencyLst ")
            emit(Resource.success(data = currencyApi.createCurrencyRate(createCurrencyLst)))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }

    /**
     * Like creation, a status update answers with an InfoResponse.
     */
    fun updateCurrencyStatus(updateList: ListUpdateCurrency): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = currencyApi.updateCurrencyStatus(updateList)))
        } catch (exception: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }
}
