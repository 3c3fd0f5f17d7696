/*
 * Holds the state of the user screens and turns it into repository requests. Screens first fill
 * the public fields: ids, name, phone, encoded photo, passwords and role ids. Then they call
 * createUser or updateUser, which copy those fields into a new User at call time. By contrast,
 * getUserDetail and deleteUser take the id from currentUser.
 */
package com.jalroza.shopdoora.ui.user.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.user.model.User

class UserViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPref = AppSharedPreference(application)
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    private val repository = UserRepository(application)

    var selectedId = 0
    var currentUser = User()
    var mode = "ADD"

    var isAllowAll = false
    var isAllowToRead = false
    var isAllowToDelete = false
    var isAllowToEdit = false

    /**
     * userRoleId is sent as customizeRoleId, and roleUId as the role id, in both create and
     * update.
     */
    var userRoleId = 0
    var roleUId = 0

    //Common Data
    var userList = arrayListOf<User>()
    var userTime: String? = ""
    var userPhoto: String? = ""
    /**
     * encodedPhoto, not userPhoto, is the image uploaded. It is always labelled with the jpg
     * extension.
     */
    var encodedPhoto: String? = ""
    var userName: String? = ""
    var userPhone: String? = ""
    var userDate: String? = ""
    var userPassword: String? = ""
    var userConfirmPassword: String? = ""
    var userNewPassword: String? = ""
    var userNewConfirmPassword: String? = ""
    var userRoleName: String? = ""
    var userStatus = false

    fun getUserList() = repository.getUserList()

    fun getSellerRole() = repository.getSellerRole()

    /**
     * If currentUser.id is null, the !! throws NullPointerException. So currentUser must be set to
     * a user with an id before this call.
     */
    fun getUserDetail() = repository.getUserDetail(currentUser.id!!)

    fun createUser() = repository.createUser(User().apply {
        name = userName
        emailOrPhoneNo = userPhone
        imageContent = encodedPhoto
        extension = "jpg"
        password = userPassword
        roldId = roleUId
        customizeRoleId = userRoleId
        applicationConfigId = appConfigId
    })

    /**
     * Update targets selectedId rather than currentUser.id. It sends userPassword as the old
     * password and userNewPassword as the new one.
     */
    fun updateUser() = repository.updateUser(User().apply {
        userId = selectedId
        name = userName
        imageContent = encodedPhoto
        extension = "jpg"
        roleId = roleUId
        customizeRoleId = userRoleId
        oldPassword = userPassword
        newPassword = userNewPassword
        applicationConfigId = appConfigId
    })

    /**
     * Like getUserDetail, this needs currentUser to carry a non-null id.
     */
    fun deleteUser() = repository.deleteUser(currentUser.id!!)
}
