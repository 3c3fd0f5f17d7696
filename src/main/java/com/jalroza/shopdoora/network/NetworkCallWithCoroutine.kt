/*
 * Awaits a Deferred network result and reports it through LiveData as a Resource. LOADING is set
 * immediately on the caller's thread. The await then runs on Dispatchers.IO, and SUCCESS or ERROR
 * is posted back.
 */
package com.jalroza.shopdoora.network

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class NetworkCallWithCoroutine<T> {
    private lateinit var deferred: Deferred<T>
    var result: MutableLiveData<Resource<T>> = MutableLiveData()
    suspend fun makeCall(deferred: Deferred<T>): MutableLiveData<Resource<T>> {
        // setValue here requires that makeCall starts on the main thread; the later updates use
        // postValue because they run on an IO thread.
        result.value = Resource.loading(null)
        this.deferred = deferred
        withContext(Dispatchers.IO) {
            try {
                result.postValue(Resource.success(this@NetworkCallWithCoroutine.deferred.await()))

            } catch (e: HttpException) {
                // HTTP error: read the server's message from the error body
                result.postValue(
                    Resource.error(
                        ErrorHandler().apiError(e.response()?.errorBody()),
                        null
                    )
                )
            } catch (e: Exception) {
                // Any other exception, such as a connection failure, reports its localized
                // message, which may be null.
                result.postValue(
                    Resource.error(
                        ErrorHandler().networkError(e.localizedMessage),
                        null
                    )
                )
            }
        }
        // Returns after the await finishes, but the posted value may not have reached observers
        // yet.
        return result
    }

}
