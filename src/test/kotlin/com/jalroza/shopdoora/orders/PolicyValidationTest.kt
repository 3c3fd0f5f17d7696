package com.jalroza.shopdoora.orders

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.policy.PolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Its own class: the app keeps state in statics across tests of one JVM (see pom's surefire note). */
@RunWith(RobolectricTestRunner::class)
class PolicyValidationTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        waitOn(screen) { list(screen)?.adapter?.itemCount == 2 }
        return screen
    }

    private fun list(a: Activity): RecyclerView? = a.findViewById(R.id.rvPolicy)

    private fun row(a: Activity, i: Int): View {
        val rv = list(a)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(i)
    }

    @Test
    fun anEmptyTitleOrDescriptionIsFlaggedAndNothingIsSent() {
        val screen = open()
        screen.findViewById<View>(R.id.btnAdd).performClick()
        waitFor { screen.findViewById<View>(R.id.btnSave) != null }
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.tilTitle).error)
        screen.findViewById<EditText>(R.id.etTitle).setText("Only a title")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.til_description).error)
        assertEquals(3, store.table("policies").size)
    }
}
