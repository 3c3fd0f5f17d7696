/*
 * Declares Retrofit endpoints that fetch auth settings and check whether the current user may
 * perform an action within a module.
 */
package com.jalroza.shopdoora.network

import com.jalroza.shopdoora.model.response.AuthRoleList

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RoleAuth {

    @GET("RoleAuthentication/GetAuthSettingListByRoleId")
    fun getAuthListRoleId(): Call<List<AuthRoleList>>

    @GET("RoleAuthentication/IsAuthorizedUser")
    fun isAuthorizedUser(@Query("moduleName")moduleName: String, @Query("actionName")actionName: String): Call<Boolean>
}
