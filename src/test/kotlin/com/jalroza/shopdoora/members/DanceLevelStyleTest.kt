/*
 * Drives the level-and-style screen against the test server that ServerRule provides, checking
 * both the on-screen list and the server's danceLevels table. names lays the list out at a fixed
 * size and reads each row's name, and type fills in and confirms the latest name dialog. Each test
 * signs in before building the activity and then waits with idleUntil for the expected list before
 * acting on it.
 */
package com.jalroza.shopdoora.members

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.levelstyle.DanceLevelStyleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** ProfileFragment opens DanceLevelStyleActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class DanceLevelStyleTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store


    private fun rows(a: Activity): RecyclerView = a.findViewById(R.id.recLevelStyle)

    private fun names(a: Activity): List<String> {
        val rv = rows(a)
        // Robolectric does not lay out views by itself, so without this measure and layout
        // childCount stays zero; only rows that fit within 1920 pixels are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString() }
    }

    /**
     * This acts on the most recent dialog, so it must follow the click that opened the add or edit
     * dialog.
     */
    private fun type(name: String) {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.et_className).setText(name)
        d.findViewById<View>(R.id.tv_dialogOkay).performClick()
    }

    @Test
    fun levelsAndStylesAreListedAddedRenamedAndDeleted() {
        signIn("dancer@dwm.test", "secret140")
        val screen = Robolectric.buildActivity(DanceLevelStyleActivity::class.java).setup().get()
        // The screen opens on levels, with the two seeded levels in this order.
        idleUntil { names(screen) == listOf("Beginner", "Advanced") }

        screen.findViewById<View>(R.id.float_add_level).performClick()
        type("Intermediate")
        idleUntil { names(screen).size == 3 }
        // This checks the server as well as the screen: the last danceLevels row is the one just
        // added, and its applicationConfigId must read 140.
        assertEquals(140, store.table("danceLevels").last().get("applicationConfigId").asInt)

        // The toggle swaps the list's contents to styles, so waiting for the exact style names
        // also shows that the switch happened.
        screen.findViewById<View>(R.id.toggleStyle).performClick()
        idleUntil { names(screen) == listOf("Hip Hop", "Salsa") }
        // Row 0 is the first laid-out child; names in the wait above has just laid out the list.
        rows(screen).getChildAt(0).findViewById<View>(R.id.ivEdit).performClick()
        assertEquals("Hip Hop", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_className).text.toString())
        type("Hip Hop Dance")
        idleUntil { names(screen) == listOf("Hip Hop Dance", "Salsa") }

        screen.findViewById<View>(R.id.toggleLevel).performClick()
        idleUntil { names(screen).size == 3 }
        // Deleting row 0 after confirming drops the first level and keeps the order of the other
        // two.
        rows(screen).getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { names(screen) == listOf("Advanced", "Intermediate") }
    }

    @Test
    fun anEmptyNameKeepsTheDialogOpenAndSendsNothing() {
        signIn("dancer@dwm.test", "secret140")
        val screen = Robolectric.buildActivity(DanceLevelStyleActivity::class.java).setup().get()
        idleUntil { names(screen).size == 2 }
        screen.findViewById<View>(R.id.float_add_level).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The name is empty when OK is clicked. The error must show on the input layout, the
        // dialog must stay open, and the store must still hold only its two seeded levels.
        type("")
        assertEquals("Empty Data", dialog.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.classTIL).error)
        assertTrue(dialog.isShowing)
        assertEquals(2, store.table("danceLevels").size)
    }
}
