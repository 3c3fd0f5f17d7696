/*
 * Pairs a module name with a list of action name strings, both empty by default.
 */
package com.jalroza.shopdoora.model.response

import java.util.ArrayList

data class AuthRoleList(
    var moduleName : String = "",
    var actionNameList : ArrayList<String> = ArrayList()
)
