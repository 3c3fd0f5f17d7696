/*
 * Wraps the permission and display-setting endpoints for the UI. Reads go through
 * NetworkCall.makeCall, while the three setters build LiveData that reports loading and then a
 * success or an error. The API clients and configId come from BaseRepository, and every setting
 * call is scoped by that configId.
 */
package com.jalroza.shopdoora.ui.permission

import android.app.Application
import android.util.Log

import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.AuthRoleList
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.ShowSetting
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class PermissionRepository(application: Application):BaseRepository(application){
    fun isAuthorizedUser(moduleName:String,actionName:String)=NetworkCall<Boolean>().makeCall(roleAuth.isAuthorizedUser(moduleName, actionName))

    fun getAuthRoleList()=NetworkCall<List<AuthRoleList>>().makeCall(roleAuth.getAuthListRoleId())

    fun getSoldCountOnOff()=NetworkCall<ShowSetting>().makeCall(apiAuth.getSoldCountSetting(configId))
    fun getMemberPointOnOff()=NetworkCall<ShowSetting>().makeCall(apiAuth.getMemberPointSetting(configId))
    fun getWishCountOnOff()=NetworkCall<ShowSetting>().makeCall(apiAuth.getWishCountSetting(configId))

    /**
     * The liveData block runs on the IO dispatcher once the result is observed, so observers
     * always see a loading state before the one success or error value.
     */
    fun setSoldCount(isSoldCount:Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = apiAuth.setSoldShow(configId, isSoldCount)
            emit(Resource.success(result))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            // Any other failure is reported with just the exception message, which may be null.
            emit(Resource.error(ex.message, null))
        }
    }

    fun setMemberPoint(isMemberPoint:Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = apiAuth.setMemberPointSetting(configId, isMemberPoint)
            emit(Resource.success(result))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }

    fun setWishCount(isWishList:Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val result = apiAuth.setWishShow(configId, isWishList)
            // Logs the config id, the requested flag and the raw result under the WISHCOUNT tag
            // before emitting success.
            Log.i("WISHCOUNT", "setWishCount: $configId $isWishList $result ")
            emit(Resource.success(result))
        } catch (ex: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(ex.response()?.errorBody()), null))
        } catch (ex: Exception) {
            emit(Resource.error(ex.message, null))
        }
    }
}
