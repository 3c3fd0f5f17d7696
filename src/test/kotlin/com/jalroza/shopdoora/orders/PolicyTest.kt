/*
 * Exercises PolicyActivity's list, add, edit and delete of the signed-in shop's policies against
 * the test server's store. It also checks that an empty title or description is refused. open
 * signs in and waits for the shop's two seeded policies. row lays the list out at a fixed size so
 * its children exist and can be tapped. Each change is checked in the store's policies table as
 * well as in the list's item count.
 */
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

/** ProfileFragment opens PolicyActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class PolicyTest {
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
        // A RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at an exact 1080 by 1920 before getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // i indexes laid-out children, which match adapter positions only while the list is
        // unscrolled and every row fits.
        return rv.getChildAt(i)
    }

    @Test
    fun listsAddsEditsAndDeletesTheShopsPolicies() {
        val screen = open()
        assertEquals("Return policy", row(screen, 0).findViewById<TextView>(R.id.tvTitle).text.toString())

        screen.findViewById<View>(R.id.btnAdd).performClick()
        // The add form's fields appear after the click, so the test waits for etTitle before
        // typing.
        waitFor { screen.findViewById<EditText>(R.id.etTitle) != null }
        screen.findViewById<EditText>(R.id.etTitle).setText("Privacy policy")
        screen.findViewById<EditText>(R.id.et_description).setText("We keep your data safe.")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // A third row means the save round trip has finished.
        waitFor { list(screen)?.adapter?.itemCount == 3 }
        val added = store.table("policies").last()
        assertEquals("Privacy policy", added.get("title").asString)
        // The new policy is numbered after the two shown ones (seqNo 3) and belongs to the shop's
        // applicationConfigId 1.
        assertEquals(3, added.get("seqNo").asInt)
        assertEquals(1, added.get("applicationConfigId").asInt)

        // Row 1 is the seeded Delivery policy; its edit icon opens the same form filled with its
        // values.
        row(screen, 1).findViewById<View>(R.id.ivEdit).performClick()
        waitFor { screen.findViewById<EditText>(R.id.etTitle) != null }
        assertEquals("Delivery policy", screen.findViewById<EditText>(R.id.etTitle).text.toString())
        screen.findViewById<EditText>(R.id.et_description).setText("Orders ship within 2 days.")
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitFor { list(screen)?.adapter?.itemCount == 3 }
        // The count stays at 3 and policy 2 changes in place, so editing updates rather than adds.
        assertEquals("Orders ship within 2 days.", store.get("policies", 2).get("description").asString)

        // Delete asks for confirmation; the positive button confirms it.
        row(screen, 0).findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Policy 1 leaves both the store and the list.
        waitFor { store.find("policies", 1) == null && list(screen)?.adapter?.itemCount == 2 }
    }

    @Test
    fun anEmptyTitleOrDescriptionIsFlaggedAndNothingIsSent() {
        val screen = open()
        screen.findViewById<View>(R.id.btnAdd).performClick()
        waitFor { screen.findViewById<View>(R.id.btnSave) != null }
        // Saving the empty form flags the title first.
        screen.findViewById<View>(R.id.btnSave).performClick()
        // The error is a single space, so the field is marked without any message text.
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.tilTitle).error)
        screen.findViewById<EditText>(R.id.etTitle).setText("Only a title")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Once a title is given, the description is the field that gets flagged.
        assertEquals(" ", screen.findViewById<TextInputLayout>(R.id.til_description).error)
        // The table's row count is unchanged, so neither save sent anything.
        assertEquals(3, store.table("policies").size)
    }
}
