/*
 * Exposes permission checks and show/hide settings for sold count, wish count and member points to
 * the UI by forwarding each call unchanged to a PermissionRepository; the view model keeps no
 * state of its own.
 */
package com.jalroza.shopdoora.ui.permission

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PermissionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first use, so building the view model does no repository work until a method
     * below is called.
     */
    private val repository by lazy {
        PermissionRepository(application)
    }


    fun isAuthorized(moduleName: String, actionName: String) =
        repository.isAuthorizedUser(moduleName, actionName)

    fun getAuthRoleList() = repository.getAuthRoleList()
    fun getShowSoldCount() = repository.getSoldCountOnOff()
    fun getMemberPointOnOff() = repository.getMemberPointOnOff()
    fun getShowWishCount() = repository.getWishCountOnOff()
    fun setWishCount(isShow: Boolean) = repository.setWishCount(isShow)
    fun setSoldCount(isShow: Boolean) = repository.setSoldCount(isShow)
    fun setMemberPoint(isShow: Boolean) = repository.setMemberPoint(isShow)

}
