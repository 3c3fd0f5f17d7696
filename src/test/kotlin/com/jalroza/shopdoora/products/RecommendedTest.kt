package com.jalroza.shopdoora.products

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendedSetUpActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Recommended sections. ProfileFragment (Main, not reachable while its product tab is left out)
 * opens RecommendedSetUpActivity with a bare intent, as here.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendedTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): RecommendedSetUpActivity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(RecommendedSetUpActivity::class.java).setup().get()
        // The list waits for the search text to settle (500 ms) before asking the server.
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 2 }
        return screen
    }

    private fun RecommendedSetUpActivity.rowTitles() =
        (0 until list(R.id.rc_recommend).adapter!!.itemCount).map {
            list(R.id.rc_recommend).row(it).findViewById<TextView>(R.id.tv_item_categoryName).text.toString()
        }

    /** The local copy of the list comes back in random order (RecommendedDao), so rows are found by title. */
    private fun RecommendedSetUpActivity.rowNamed(title: String): View {
        val list = list(R.id.rc_recommend)
        return (0 until list.adapter!!.itemCount).map { list.row(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_categoryName).text.toString() == title }
    }

    @Test
    fun listsTheShopsSectionsRenamesTheTitleAndDeletesASection() {
        val screen = open()
        assertEquals("Our picks", screen.findViewById<TextView>(R.id.tv_rec_title).text.toString())
        assertEquals(listOf("Gift boxes", "Tea time"), screen.rowTitles().sorted())
        val first = screen.rowNamed("Tea time")
        assertEquals("2 Products", first.findViewById<TextView>(R.id.tv_item_subCategoryCount).text.toString())
        assertEquals("1 Brand", first.findViewById<TextView>(R.id.tv_item_brand_count).text.toString())
        assertEquals(View.GONE, screen.rowNamed("Gift boxes").findViewById<View>(R.id.tv_item_brand_count).visibility)

        // The title screen opens filled in and saves the shop's title under its id.
        screen.findViewById<View>(R.id.img_edit_rec_title).performClick()
        assertEquals("Our picks", screen.findViewById<EditText>(R.id.etTitle).text.toString())
        screen.findViewById<EditText>(R.id.etTitle).setText("  Top picks ")
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.findViewById<View>(R.id.etTitle) == null }
        assertEquals("Top picks", store.get("recommendedTitles", 961).get("title").asString)
        idleUntil { advance(600); screen.findViewById<TextView>(R.id.tv_rec_title)?.text?.toString() == "Top picks" }

        // Delete asks first.
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 2 }
        screen.rowNamed("Gift boxes").findViewById<View>(R.id.imgDeleteCategory).performClick()
        latestDialog().findViewById<View>(R.id.btnDelOkay).performClick()
        idleUntil { store.find("recommended", 972) == null }
        assertEquals(listOf(971, 973), store.table("recommended").map { it.get("id").asInt }.sorted())
    }

    @Test
    fun theSearchAsksTheServerAndAnEmptyTitleIsRefused() {
        val screen = open()
        screen.findViewById<EditText>(R.id.et_category).setText("gift")
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 1 }
        assertEquals(listOf("Gift boxes"), screen.rowTitles())

        screen.findViewById<View>(R.id.img_edit_rec_title).performClick()
        screen.findViewById<EditText>(R.id.etTitle).setText("   ")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Enter Title", screen.findViewById<EditText>(R.id.etTitle).error?.toString())
        assertEquals("Our picks", store.get("recommendedTitles", 961).get("title").asString)
    }
}
