/*
 * Robolectric tests for the catalog screen, run against the stub server that ServerRule provides.
 * Each test signs in, builds CatalogActivity and uses idleUntil to wait until the list shows a
 * known number of rows. It then clicks views by id and checks two things: the text on screen and
 * the rows in the server's in-memory store. Tests that need extra data write it into the store
 * first: before building the activity for paging, and before opening the detail list for the image
 * item.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.catalog.CatalogActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** ProfileFragment opens CatalogActivity with a bare intent, as here (hidden for DemoShop, so not tapped in main/MainTabsTest). */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter, so every read goes to the live store of the rule's current server.
     */
    private val store get() = server.server.store

    /**
     * Returns only after the seeded catalog has arrived, so callers can read row 0 straight away.
     */
    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CatalogActivity::class.java).setup().get()
        // Until the list gets its adapter, the safe call yields null and the comparison stays
        // false, so the wait keeps polling.
        idleUntil { screen.list(R.id.rc_catalogs).adapter?.itemCount == 1 }
        return screen
    }

    @Test
    fun createsACatalogAndOpensIt() {
        val screen = open()
        assertEquals("Catalogs (1)", screen.findViewById<TextView>(R.id.tv_catalogCount).text.toString())
        // The seeded catalog's color count, formatted by the row.
        assertEquals("3 Colors", screen.list(R.id.rc_catalogs).row(0).findViewById<TextView>(R.id.tv_item_catalogColorCount).text.toString())

        screen.findViewById<View>(R.id.fab_addCatalog).performClick()
        latestDialog().findViewById<EditText>(R.id.et_catalogName).setText("Winter")
        latestDialog().findViewById<View>(R.id.tv_dialogOkay).performClick()
        // tvCatalogName exists only once the screen has moved to the new catalog, so the null-safe
        // calls keep the wait false until then.
        idleUntil { screen.findViewById<TextView>(R.id.tvCatalogName)?.text?.toString() == "Winter" }
        // The new catalog is stored after the seeded "Summer".
        assertEquals(listOf("Summer", "Winter"), store.table("catalogs").map { it.get("name").asString })
    }

    @Test
    fun anEmptyOrRepeatedNameIsRefusedInTheDialog() {
        val screen = open()
        screen.findViewById<View>(R.id.fab_addCatalog).performClick()
        val dialog = latestDialog()
        // A refused name leaves the dialog open, so the same dialog object is reused for the
        // second attempt.
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Catalog name must not be empty.", dialog.findViewById<TextInputLayout>(R.id.catalogTIL).error)
        // Names match trimmed and in any case.
        dialog.findViewById<EditText>(R.id.et_catalogName).setText(" summer")
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        assertEquals("Catalog name must not be duplicate.", dialog.findViewById<TextInputLayout>(R.id.catalogTIL).error)
        // Neither refused name reached the server: only the seeded row remains.
        assertEquals(1, store.table("catalogs").size)
    }

    @Test
    fun scrollingToTheEndOfAFullPageLoadsTheNextPage() {
        // 20 extra rows plus the seeded "Summer" make 21, one more than the 20 rows the first page
        // holds.
        repeat(20) { i -> store.insert("catalogs", JsonObject().apply { addProperty("name", "Extra $i"); addProperty("applicationConfigId", 1) }) }
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CatalogActivity::class.java).setup().get()
        val list = screen.list(R.id.rc_catalogs)
        idleUntil { list.adapter?.itemCount == 20 }
        // A drag to the end of the list, as the user's finger makes it
        RecyclerView::class.java.getDeclaredMethod("dispatchOnScrollStateChanged", Int::class.java)
            .apply { isAccessible = true }.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING)
        // Gives the list a real size of 1080 by 600. A RecyclerView that has not been laid out
        // does not scroll, so scrollBy would do nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        // 100,000 pixels is far past the height of 20 rows, so the list lands on its last row.
        list.scrollBy(0, 100_000)
        // 21 rows means 20 from the first page plus the single row from the second.
        idleUntil { list.adapter?.itemCount == 21 }
        // The second page's one catalog, the oldest, shows as the last row.
        list.layout(0, 0, 1080, 600)
        list.scrollBy(0, 100_000)
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the layout and
        // scroll again above bring position 20, the 21st row, into view.
        assertEquals("Summer", list.findViewHolderForAdapterPosition(20)!!.itemView.findViewById<TextView>(R.id.tv_item_catalogName).text.toString())
    }

    /** An image item whose stored image cannot be fetched: saving it without a new image is refused. */
    @Test
    fun anImageItemIsNotSavedWithoutItsImage() {
        // Set before open() so the detail list loads item 313 with this url.
        store.get("catalogItems", 313).addProperty("url", server.server.url + "files/catalogs/linen.jpg")
        val screen = open()
        screen.list(R.id.rc_catalogs).row(0).performClick()
        // Elvis binds tighter than >=, so a missing adapter counts as 0 rows.
        idleUntil { screen.findViewById<RecyclerView>(R.id.rc_catalogColor)?.adapter?.itemCount ?: 0 >= 3 }
        // Opens the edit dialog of the third detail row. Pressing okay with no new image chosen
        // leads to the toast checked below.
        screen.list(R.id.rc_catalogColor).row(2).findViewById<View>(R.id.catalogDetailContainer).performClick()
        latestDialog().findViewById<View>(R.id.tv_dialogColorOkay).performClick()
        assertEquals("Image not loaded yet, select an image", ShadowToast.getTextOfLatestToast())
    }
}
