/*
 * Wraps catalog and catalog-item network calls on ecommercePhaseIIAUth so that each call is
 * exposed to the UI as a LiveData stream of Resource states. Every public method builds a fresh
 * liveData block on Dispatchers.IO, emits a loading Resource, then emits either a success Resource
 * holding the call's return value or an error Resource. HTTP failures are turned into an error
 * through ErrorHandler.apiError applied to the response's error body. Any other exception becomes
 * an error carrying only its message. No state is kept between calls, so each invocation issues
 * its own request.
 */
package com.jalroza.shopdoora.ui.catalog

import android.app.Application
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreateCatalog
import com.jalroza.shopdoora.model.UpdateCatalogItem
import com.jalroza.shopdoora.model.UpdateCatalogName
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * The Application is passed straight to BaseRepository. Each method returns a new LiveData, so
 * observers must call the method again to repeat a request rather than re-observing an old result.
 */
class CatalogRepository(application: Application) : BaseRepository(application) {

    /**
     * pageNumber and pageCount are forwarded unchanged; for example, getCatalogList(2, 20) calls
     * getColorCatalogList(2, 20) and emits exactly what that call returns.
     */
    fun getCatalogList(pageNumber: Int, pageCount: Int) =
        liveData(Dispatchers.IO) {

            // Loading is emitted before the request starts, so an observer always sees loading
            // before success or error, with no data attached.
            emit(Resource.loading(data = null))
            // The success emit runs only if the suspend call returns normally; a throw skips it
            // and falls into one of the catch blocks below.
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.getColorCatalogList(pageNumber, pageCount))
                )

            } catch (exception: HttpException) {
                // run makes the new ErrorHandler the receiver so apiError can be called directly.
                // errorBody() is reached through a safe call, so apiError receives null when the
                // exception carries no response.
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                // This branch catches anything that is not an HttpException, such as I/O or
                // parsing failures. message may be null, in which case the error Resource carries
                // no text.
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * catalogId is forwarded unchanged to getColorDetailList; the emitted states follow the same
     * order as getCatalogList.
     */
    fun getColorDetailList(catalogId: Int) =
        liveData(Dispatchers.IO) {

            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.getColorDetailList(catalogId))
                )

            } catch (exception: HttpException) {
                // The HttpException clause must stay above the Exception clause; because
                // HttpException is a subclass of Exception, reversing them would send HTTP errors
                // to the generic branch and bypass apiError.
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * The whole CreateCatalog object is sent as given, so any validation of its fields has to
     * happen before this is called.
     */
    fun createParentCatalog(createCatalog: CreateCatalog) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.createParentCatalog(createCatalog))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * Deletes by id through deleteCatalog; the success payload is whatever that call returns, not
     * the deleted item.
     */
    fun deleteColorCatalog(id: Int) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.deleteCatalog(id))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * Takes the nested CreateCatalog.CatalogItem type, so single items are created separately from
     * createParentCatalog.
     */
    fun createCatalogItem(catalogItem: CreateCatalog.CatalogItem) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.createCatalogItem(catalogItem))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * catalogItemId is forwarded unchanged to deleteCatalogItem; a failure leaves the observer
     * with an error state and null data.
     */
    fun deleteCatalogItem(catalogItemId: Int) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.deleteCatalogItem(catalogItemId))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * The UpdateCatalogName object is sent to updateCatalog unchanged, and the result reaches the
     * UI as a success state.
     */
    fun updateCatalogName(catalogName: UpdateCatalogName) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.updateCatalog(catalogName))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }

    /**
     * Last of the identical wrappers; a change to error handling has to be repeated in every
     * method, because none of them share a helper.
     */
    fun updateCatalogItem(catalogItem: UpdateCatalogItem) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(
                    Resource.success(ecommercePhaseIIAUth.updateCatalogItem(catalogItem))
                )

            } catch (exception: HttpException) {
                ErrorHandler().run {
                    emit(
                        Resource.error(
                            apiError(
                                exception.response()?.errorBody()
                            ), data = null
                        )
                    )
                }

            } catch (exception: Exception) {
                // Like every generic error here, data is null, so the UI cannot fall back to a
                // previously loaded value from this stream.
                emit(
                    Resource.error(
                        data = null,
                        message = exception.message
                    )
                )
            }
        }
}
