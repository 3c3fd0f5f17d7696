/*
 * Covers the class list screen against the test server. It checks listing with formatted fees,
 * adding, editing and deleting through dialogs, and the checks the add dialog makes before sending
 * anything. open signs in, starts ClassListActivity with no extras and waits until the two seeded
 * classes are shown. row lays the list out so that its children exist. Every change is then
 * verified in the server store rather than only on screen.
 */
package com.jalroza.shopdoora.members

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.classList.ClassListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** ProfileFragment opens ClassListActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class ClassListTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter, so each read goes through the current rule's server.
     */
    private val store get() = server.server.store


    private fun open(): Activity {
        signIn("editor@nhl.test", "secret2")
        val screen = Robolectric.buildActivity(ClassListActivity::class.java).setup().get()
        idleUntil { rows(screen).adapter?.itemCount == 2 }
        return screen
    }

    private fun rows(a: Activity): RecyclerView = a.findViewById(R.id.rec_classList)

    /**
     * A RecyclerView has no children until it is measured and laid out. At 1080×1920 all rows fit,
     * so child i is adapter position i while the list is unscrolled.
     */
    private fun row(a: Activity, i: Int): View {
        val rv = rows(a)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(i)
    }

    /**
     * The most recently shown dialog. It is read again after each click that opens a new one.
     */
    private fun dialog(): android.app.Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun listsAddsEditsAndDeletesClasses() {
        val screen = open()
        // The fee is shown with a thousands separator and the "Ks" suffix.
        assertEquals("20,000 Ks", row(screen, 0).findViewById<TextView>(R.id.txt_price).text.toString())

        screen.findViewById<View>(R.id.float_add_class).performClick()
        dialog().findViewById<EditText>(R.id.et_className).setText("Night Class")
        dialog().findViewById<EditText>(R.id.et_classAmt).setText("30000")
        dialog().findViewById<View>(R.id.tv_dialogOkay).performClick()
        idleUntil { rows(screen).adapter?.itemCount == 3 }
        assertEquals("Night Class", store.table("classes").last().get("name").asString)
        // The new class is stored with config id 2.
        assertEquals(2, store.table("classes").last().get("applicationConfigId").asInt)

        // Row 1 is class 2, and its edit dialog opens prefilled with that class.
        row(screen, 1).findViewById<View>(R.id.ivEdit).performClick()
        assertEquals("Evening Class", dialog().findViewById<EditText>(R.id.et_className).text.toString())
        dialog().findViewById<EditText>(R.id.et_classAmt).setText("26000")
        dialog().findViewById<View>(R.id.tv_dialogOkay).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Successfully Updated." }
        assertEquals(26000, store.get("classes", 2).get("fee").asInt)

        // Row 0 is class 1. The confirmation's positive button deletes it, leaving ids 2 and 3.
        row(screen, 0).findViewById<View>(R.id.ivDelete).performClick()
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { rows(screen).adapter?.itemCount == 2 }
        assertEquals(listOf(2, 3), store.table("classes").map { it.get("id").asInt })
    }

    @Test
    fun emptyFieldsAreFlaggedOneAtATimeAndNothingIsSent() {
        val screen = open()
        screen.findViewById<View>(R.id.float_add_class).performClick()
        val d = dialog()
        // With both fields empty, only the fee error shows, so the fee is checked before the name.
        d.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Enter Fee", d.findViewById<TextInputLayout>(R.id.classTIL1).error)
        d.findViewById<EditText>(R.id.et_classAmt).setText("100")
        d.findViewById<View>(R.id.tv_dialogOkay).performClick()
        // Once a fee is entered, the name check is reached.
        assertEquals("Enter Name", d.findViewById<TextInputLayout>(R.id.classTIL).error)
        assertEquals(2, store.table("classes").size)
    }

    @Test
    fun aFeeBeyondTheIntegerRangeIsFlaggedAndNothingIsSent() {
        val screen = open()
        screen.findViewById<View>(R.id.float_add_class).performClick()
        val d = dialog()
        d.findViewById<EditText>(R.id.et_className).setText("Night Class")
        // 30,000,000,000 exceeds Int's maximum of 2,147,483,647, so the entry cannot be read as an
        // Int fee.
        d.findViewById<EditText>(R.id.et_classAmt).setText("30000000000")
        d.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Enter a valid Fee", d.findViewById<TextInputLayout>(R.id.classTIL1).error)
        assertEquals(2, store.table("classes").size)
    }
}
