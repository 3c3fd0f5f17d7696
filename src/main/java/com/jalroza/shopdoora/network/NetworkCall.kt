/*
 * Runs a Retrofit Call asynchronously and exposes its progress as LiveData of Resource. makeCall
 * publishes LOADING, enqueues a clone, and returns the LiveData that CallBackKt later fills with
 * SUCCESS or ERROR. cancel stops only the most recent call.
 */
package com.jalroza.shopdoora.network

import android.util.Log

import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCall<T> {

    private lateinit var call: Call<T>

    fun makeCall(call: Call<T>): MutableLiveData<Resource<T>> {
        // A Retrofit Call can be executed only once, so cloning lets the caller reuse the same
        // Call object for repeated makeCall requests.
        this.call = call.clone()
        val callBack = CallBackKt<T>()
        // value (setValue) requires the main thread, so makeCall must be called from it.
        callBack.result.value = Resource.loading(null)

        this.call.enqueue(callBack)
        return callBack.result
    }


    /**
     * The check avoids an exception when cancel runs before any makeCall.
     */
    fun cancel() {
        if(::call.isInitialized){
            call.cancel()
        }

    }

    class CallBackKt<T> : Callback<T> {

        var result: MutableLiveData<Resource<T>> = MutableLiveData()

        override fun onFailure(call: Call<T>, t: Throwable) {
            result.value = Resource.error(ErrorHandler().networkError(t.localizedMessage), null)
            t.printStackTrace()
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A successful response can still have a null body, for example with Call<Void>; the
            // cast then passes that null through as SUCCESS data.
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                result.value = Resource.success(response.body() as T)
            } else {
                Log.i("TAGAGAGAGAG", "onResponse: "+response)
                result.value = Resource.error(ErrorHandler().apiError(response.errorBody()), null)
            }
        }
    }
}
