/*
 * Combines the local Room database with the inherited network APIs for the profile screen. Suspend
 * helpers delete cached tables, two calls check an ID and a balance remotely, and getCategoryCount
 * fetches categories, caches them, and reports progress as a Resource stream.
 */
package com.jalroza.shopdoora.ui.main.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.akkOther.BalanceResponse
import com.jalroza.shopdoora.model.akkOther.CheckBalance
import com.jalroza.shopdoora.model.akkOther.CheckIDResponse
import com.jalroza.shopdoora.model.akkOther.CheckId
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ProfileRepository(application: Application, private val localDb: LocalDatabase) :
    BaseRepository(application) {

    suspend fun deletedAllCategory() = localDb.localDao().deleteCategoryWhenLogout()

    /**
     * Moves to the IO dispatcher because Room's clearAllTables rejects calls from the main thread.
     */
    suspend fun clearAllTable() = withContext(Dispatchers.IO) { localDb.clearAllTables() }

    suspend fun deletePrivacy() = localDb.localDao().deleteTermWhenLogoutAndDelete()

    suspend fun deleteMemberLevel() = localDb.localDao().deleteAllMemberLevel()

    suspend fun getCheckedID(checkId: CheckId): CheckIDResponse = akkPaymentApi.checkedID(checkId)

    suspend fun getCheckedBalance(checkBalance: CheckBalance): BalanceResponse =
        akkPaymentApi.checkedMLBBBalance(checkBalance)

    fun getCategoryCount(): LiveData<Resource<ArrayList<SearchCategoryResponse>>> =

        liveData(Dispatchers.IO) {
            // Observers see loading first, then exactly one success or error.
            emit(Resource.loading(data = null))
            try {

                val response = ecommerceAuth.getCategoryCount()
                // The response is cached before success is emitted, so a failed insert is reported
                // as an error instead.
                localDb.localDao().insertCategory(response)
                emit(Resource.success(data = response))
            } catch (exception: HttpException) {
                // HTTP failures get a message parsed from the error body; any other exception uses
                // its own message, which may be null.
                emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message))
            }
        }
}
