package com.jalroza.shopdoora.orders

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.user.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Its own class: the app keeps state in statics across tests of one JVM (see pom's surefire note). */
@RunWith(RobolectricTestRunner::class)
class UserSelfDeleteTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        waitOn(screen) { users(screen)?.adapter?.itemCount == sellers() }
        return screen
    }

    private fun users(a: Activity): RecyclerView? = a.findViewById(R.id.rvUser)

    private fun sellers() = store.table("users").count { it.get("applicationConfigId").asInt == 1 }

    private fun named(a: Activity, name: String): View {
        row(users(a)!!, 0)
        return (0 until users(a)!!.childCount).map { users(a)!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
    }

    private fun confirm() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun aSellerCannotDeleteTheirOwnAccount() {
        val screen = open()
        named(screen, "Aye Seller").performClick()
        waitFor { screen.findViewById<View>(R.id.btnDelete) != null }
        screen.findViewById<View>(R.id.btnDelete).performClick()
        confirm()
        waitFor { snackText(screen) == "You cannot delete yourself" }
        assertNotNull(store.find("users", 7))
    }
}
