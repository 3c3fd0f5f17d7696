/*
 * Wraps four network calls, a user-info lookup, giving points, deducting points and updating a
 * member's config level, as LiveData streams that run on the IO dispatcher. Each stream first
 * emits a loading Resource, then either a success Resource carrying the API response or an error
 * Resource with null data. apiAuth, memberPointAuth and configId are inherited from
 * BaseRepository. Every method call builds a new LiveData, and the request runs only once that
 * LiveData has an active observer.
 */
package com.jalroza.shopdoora.ui.qr

import android.app.Application
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class QRUserInfoRepository(application: Application) : BaseRepository(application) {

    /**
     * The userId may be null and is passed on unchanged, together with the inherited configId.
     */
    fun requestUserInfo(userId: Int?) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = apiAuth.requestUserInfo(userId,configId)))
        } catch (exception: HttpException) {
            emit(
                Resource.error(
                    data = null,
                    message = ErrorHandler().apiError(exception.response()?.errorBody())
                )
            )
        } catch (exception: Exception) {
            // Covers any other failure, such as I/O or parsing errors; the emitted message is null
            // when the exception has none.
            emit(
                Resource.error(
                    data = null,
                    message = exception.message
                )
            )
        }
    }

    /**
     * Same loading, success or error sequence, but sent through memberPointAuth.
     */
    fun givePoint(pointInfo: Points) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = memberPointAuth.givePoint(pointInfo)))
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
                    data = null,
                    message = exception.message
                )
            )
        }
    }
    /**
     * Same pattern as givePoint, posting the deductPoints payload to
     * memberPointAuth.onDeductPoint.
     */
    fun onDeductPoints(points: deductPoints) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = memberPointAuth.onDeductPoint(points)))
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
                    data = null,
                    message = exception.message
                )
            )
        }
    }
    /**
     * Sends the inherited configId alongside the user and level IDs.
     */
    fun UpdateMemberConfigLevel(userId: Int, configLevelId: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = memberPointAuth.UpdateMemberConfigLevel(userId,configLevelId,configId)))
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
                    data = null,
                    message = exception.message
                )
            )
        }
    }

}
