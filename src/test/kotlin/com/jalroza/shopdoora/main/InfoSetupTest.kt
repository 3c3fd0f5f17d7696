/*
 * Tests for TermActivity's shop info sections, backed by the tables in the server's store. open
 * signs in, starts the activity and taps a section row. It returns that section's list once the
 * list exists. The helpers share term, so they work only after open or a test has set it. add
 * fills the title and the first EditText inside the rich-text Editor, then saves. titles lays the
 * list out before it reads the rows.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.irshulx.Editor
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.term.TermActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Shop info setup: Profile's "Terms" item starts TermActivity with a bare intent
 * (ProfileFragment); its graph opens on the info sections (MainInfoFragment).
 */
@RunWith(RobolectricTestRunner::class)
class InfoSetupTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by open or directly by a test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var term: TermActivity

    private fun open(section: Int): RecyclerView {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        term = Robolectric.buildActivity(TermActivity::class.java, Intent(app, TermActivity::class.java)).setup().get()
        // Sections appear only after the activity's graph shows its first page, so the test waits
        // before it clicks.
        idleUntil { term.findViewById<View>(section) != null }
        term.view<View>(section).performClick()
        idleUntil { term.findViewById<View>(R.id.rvInfoList) != null }
        return term.view(R.id.rvInfoList)
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // childCount counts only rows laid out within the 1080×1920 bounds, so rows beyond that
        // height would be missing from the result.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvItemName).text.toString() }
    }

    private fun add(title: String, text: String) {
        term.view<View>(R.id.btnAddFloat).performClick()
        idleUntil { term.findViewById<View>(R.id.etTitle) != null }
        term.view<EditText>(R.id.etTitle).setText(title)
        (term.view<Editor>(R.id.editor).getChildAt(0) as EditText).setText(text)
        term.view<View>(R.id.btnSave).performClick()
    }

    private fun rows(table: String) = server.server.store.table(table)

    @Test
    fun theSixSectionsShowTheirNamesAndATapOpensOne() {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        term = Robolectric.buildActivity(TermActivity::class.java, Intent(app, TermActivity::class.java)).setup().get()
        idleUntil { term.findViewById<View>(R.id.layoutInstallation) != null }
        val sections = listOf(R.id.layoutTerm, R.id.layoutPreOrder, R.id.layoutShipping, R.id.layoutReturnPolicy, R.id.layoutWarrantly, R.id.layoutInstallation)
        val names = sections.map { id ->
            val row = term.view<android.view.ViewGroup>(id)
            assert(row.getGlobalVisibleRect(android.graphics.Rect()) && row.height > 0)
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
        }
        assertEquals(listOf("Terms & Privacy Policy", "Pre-order T&C", "Shipping Info", "Return Policy", "Warranty", "Installations"), names)
        // tap sends real down and up touch events at the row's centre, so the row must receive the
        // touch where it sits on screen, not just through performClick.
        term.tap(term.view(R.id.layoutWarrantly))
        idleUntil { term.findViewById<TextView>(R.id.tvMainTerm)?.text?.toString() == "Warranty" }
    }

    @Test
    fun shippingInfoIsListedAndAdded() {
        val list = open(R.id.layoutShipping)
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals("Shipping Info", term.view<TextView>(R.id.tvMainTerm).text.toString())
        assertEquals(listOf("Yangon delivery"), titles(list))

        add("Mandalay delivery", "Three days by van")
        var after: RecyclerView? = null
        // Looks the list up again on every poll and keeps the instance that passed the check in
        // after, rather than reusing the list from before the add.
        idleUntil { term.findViewById<RecyclerView>(R.id.rvInfoList)?.also { after = it }?.adapter?.itemCount == 2 }
        assertEquals(listOf("Yangon delivery", "Mandalay delivery"), titles(after!!))
        val saved = rows("shippingInfo").first { it.get("title").asString == "Mandalay delivery" }
        // The saved row must carry applicationConfigId 1.
        assertEquals(1, saved.get("applicationConfigId").asInt)
        // Only containment is checked, so the stored description may hold more than the typed
        // text.
        assert(saved.get("description").asString.contains("Three days by van"))
    }

    @Test
    fun deletedSectionLeavesListAndServer() {
        val list = open(R.id.layoutShipping)
        idleUntil { list.adapter?.itemCount == 1 }
        // Called only for its layout pass, so that getChildAt(0) returns a row.
        titles(list)
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(0, rows("shippingInfo").size)
    }

    @Test
    fun theShopHasOneTermsTextSoAddingStopsAfterIt() {
        val list = open(R.id.layoutTerm)
        idleUntil { list.adapter != null }
        assertEquals(View.VISIBLE, term.view<View>(R.id.btnAddFloat).visibility)
        add("Terms of sale", "Goods are checked on delivery")
        var after: RecyclerView? = null
        idleUntil { term.findViewById<RecyclerView>(R.id.rvInfoList)?.also { after = it }?.adapter?.itemCount == 1 }
        assertEquals(View.GONE, term.view<View>(R.id.btnAddFloat).visibility)
        assertEquals(listOf("Terms of sale"), titles(after!!))
        assertEquals(1, rows("terms").size)
    }
}
