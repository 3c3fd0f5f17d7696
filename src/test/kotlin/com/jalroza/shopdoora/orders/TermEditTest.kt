/*
 * Seeds one term for applicationConfigId 2, signs in as that shop's editor, and edits the term
 * through TermActivity. layoutTerm opens the list, the row's edit icon opens the form, and saving
 * writes the title and body back to the same store row. The checks read both the store and the
 * redrawn list. shown lays the list out so its first child exists and returns one of that child's
 * texts.
 */
package com.jalroza.shopdoora.orders

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.irshulx.Editor
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.term.TermActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shop's terms (Profile's "Terms" item starts TermActivity bare): edited, saved and shown again. */
@RunWith(RobolectricTestRunner::class)
class TermEditTest {
    @get:Rule
    val server = ServerRule()

    private fun shown(term: TermActivity, id: Int): String {
        val list = term.view<RecyclerView>(R.id.rvInfoList)
        // measure(0, 0) passes UNSPECIFIED specs, letting the list size itself before layout
        // creates the child views that getChildAt reads.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Only child 0 is read, since the test keeps exactly one term in the list.
        return list.getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun theTermsAreEditedSavedAndShown() {
        // NHL's terms, as the shop wrote them earlier
        server.server.store.insert("terms", JsonObject().apply {
            // Id 71 is the row the save must update rather than duplicate.
            addProperty("id", 71); addProperty("applicationConfigId", 2); addProperty("title", "Subscriber terms")
            addProperty("description", "Articles are for personal reading."); addProperty("createdDate", "2026-12-01T09:00:00"); addProperty("createdBy", 8)
        })
        signIn("editor@nhl.test", "secret2")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val term = Robolectric.buildActivity(TermActivity::class.java, Intent(app, TermActivity::class.java)).setup().get()
        // layoutTerm is tapped only once it exists after setup.
        idleUntil { term.findViewById<View>(R.id.layoutTerm) != null }
        term.view<View>(R.id.layoutTerm).performClick()
        // The list loads after the tap; its one row is the seeded term.
        idleUntil { term.findViewById<RecyclerView>(R.id.rvInfoList)?.adapter?.itemCount == 1 }
        assertEquals("Subscriber terms", shown(term, R.id.tvItemName))

        term.view<RecyclerView>(R.id.rvInfoList).getChildAt(0).findViewById<View>(R.id.ivEdit).performClick()
        idleUntil { term.findViewById<View>(R.id.etTitle) != null }
        assertEquals("Subscriber terms", term.view<EditText>(R.id.etTitle).text.toString())
        term.view<EditText>(R.id.etTitle).setText("Reader terms")
        // The description is an Editor view; its last child is taken as the EditText to type into.
        val body = term.view<Editor>(R.id.editor)
        (body.getChildAt(body.childCount - 1) as EditText).setText("Sharing needs our consent.")
        term.view<View>(R.id.btnSave).performClick()

        idleUntil { term.findViewById<RecyclerView>(R.id.rvInfoList)?.adapter?.itemCount == 1 }
        val row = server.server.store.get("terms", 71)
        assertEquals("Reader terms", row.get("title").asString)
        // The stored description is checked with contains, so it passes whatever else the Editor
        // saves around the typed text.
        assertTrue(row.get("description").asString.contains("Sharing needs our consent."))
        // Still one term for shop 2, so saving updated row 71 instead of inserting a new one.
        assertEquals(1, server.server.store.table("terms").count { it.get("applicationConfigId").asInt == 2 })
        // The redrawn list shows the new title and body.
        assertEquals("Reader terms", shown(term, R.id.tvItemName))
        assertTrue(shown(term, R.id.tvInfoDesc).contains("Sharing needs our consent."))
    }
}
