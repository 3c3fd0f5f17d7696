/*
 * Lets callers get user and role data without building requests. Each method builds the UserApi
 * call and passes it to a new NetworkCall typed to the expected response. The token, config id and
 * base URL are read from shared preferences once, when the repository is constructed.
 */
package com.jalroza.shopdoora.ui.user.data

import android.app.Application
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.UserRole
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.ui.user.model.User

class UserRepository(application: Application) {

    private val sharedPref = AppSharedPreference(application)
    private val apiToken = sharedPref.getValueString("token")
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    /**
     * If no auth URL is stored, the !! throws NullPointerException during construction. So the
     * auth URL preference must be saved before this class is created.
     */
    private val authUrl = sharedPref.getValueString("auth_url")!!
    /**
     * The token is captured in a val here. A token saved later is not used until a new repository
     * is created.
     */
    private val authApi = RequestBuilder.createService(UserApi::class.java, authUrl, apiToken)

    /**
     * The list and role queries pass the stored config id. Create and update depend on the config
     * id set inside the User body.
     */
    fun getUserList() =
        NetworkCall<ArrayList<User>>().makeCall(authApi.getUserList(appConfigId))

    fun getSellerRole() =
        NetworkCall<ArrayList<UserRole>>().makeCall(authApi.getSellerRole(appConfigId))

    fun getUserDetail(id: Int) =
        NetworkCall<User>().makeCall(authApi.getUserDetail(id, appConfigId))

    fun createUser(data: User) =
        NetworkCall<Void>().makeCall(authApi.createUser(data))

    fun updateUser(data: User) =
        NetworkCall<Void>().makeCall(authApi.updateUser(data))

    fun deleteUser(id : Int) =
        NetworkCall<Void>().makeCall(authApi.deleteUser(id, appConfigId))
}
