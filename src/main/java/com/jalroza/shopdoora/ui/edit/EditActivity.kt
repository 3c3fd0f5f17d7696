/*
 * Opens an editing screen whose first page depends on the operation string in the launching
 * intent. onCreate compares that string with resource strings, picks a destination id, inflates
 * the navigation graph, sets its start destination and installs it on the NavHostFragment's
 * controller. decorateWindow gives the window a white status bar.
 */
package com.jalroza.shopdoora.ui.edit

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.navigation.fragment.NavHostFragment

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.base.BaseActivity

class EditActivity : BaseActivity(R.layout.edit_activity) {

    private fun decorateWindow() {
        val window: Window = window
        // The light status bar flag, which draws dark icons, exists only from API 23, so older
        // versions keep light icons over the white bar set below.
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor("#FFFFFF")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the intent lacks the extra, so it matches no branch and falls to the
        // default.
        val operation = intent.getStringExtra(getString(R.string.account_operation))
        val fragmentId: Int
        fragmentId = if (operation == getString(R.string.opr_change_address)) {
            R.id.fragmentChangeAddress
        } else if (operation == getString(R.string.opr_phone_number)) {
            R.id.fragmentForgotPassword
        } else if (operation == getString(R.string.opr_password)) {
            R.id.fragmentChangePassword
        } else {
            // An unknown or missing operation opens the same fragment as the phone-number
            // operation.
            R.id.fragmentForgotPassword
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_phone_edit_fragment) as NavHostFragment
        val inflater = (navHostFragment.navController.navInflater)
        val graph = inflater.inflate(R.navigation.nav_phone_otp_and_reset_pass)
        val navController = navHostFragment.navController
        // The start destination is set before the graph is assigned because assigning the graph
        // navigates to its start destination.
        graph.setStartDestination(fragmentId)
        navController.graph = graph

    }
}
