package com.jalroza.shopdoora.products

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.category.CategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * ProfileFragment (tap covered by main/MainTabsTest's profile test) reaches CategoryActivity through
 * action_fragmentProfile_to_categoryActivity, a bare activity destination, as here.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        advance(700) // the list waits for the search text to settle
        idleUntil { screen.list(R.id.rc_category).adapter?.itemCount == 2 }
        return screen
    }

    @Test
    fun listsAndDeletesMainCategories() {
        val screen = open()
        val first = screen.list(R.id.rc_category).row(0)
        assertEquals("Drinks", first.findViewById<TextView>(R.id.tv_item_categoryName).text.toString())
        assertEquals(screen.getString(R.string.subCategoryCount, 2), first.findViewById<TextView>(R.id.tv_item_subCategoryCount).text.toString())

        first.findViewById<View>(R.id.imgDeleteCategory).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.list(R.id.rc_category).adapter?.itemCount == 1 }
        assertEquals(null, store.find("categories", 601))
        assertEquals(0, store.table("subCategories").count { it.get("mainCategoryId").asInt == 601 })
        assertEquals("Kitchen", screen.list(R.id.rc_category).row(0).findViewById<TextView>(R.id.tv_item_categoryName).text.toString())
    }
}
