/*
 * Opens the first product editor from Main's add button under Robolectric, then checks the tag
 * rule for drafts, price fields typed starting with a decimal point, the tags loaded from the
 * server, and the promotion sheet. Every editor is built from the intent Main started, so Main's
 * add button must be clicked before the editor is built. The promotion test changes the default
 * Locale and restores it in finally, so other tests keep the locale they started with.
 */
package com.jalroza.shopdoora.products

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The first product editor, as Main's add button opens it for a listed shop without phase 2 (HiBaby). */
@RunWith(RobolectricTestRunner::class)
class ProductEntryTest {
    @get:Rule
    val server = ServerRule()

    private val store get() = server.server.store

    /**
     * This helper does not wait for the tags to load, so a test that needs them waits itself, as
     * the tag test does.
     */
    private fun openEditor(): ProductEntryActivity {
        val main = mainProductTab("owner@hibaby.test", "secret150", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        return Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
    }

    @Test
    fun draftWithoutTagsAsksForThemAndSendsNothing() {
        val editor = openEditor()
        editor.findViewById<EditText>(R.id.et_name).setText("Baby Blanket")
        editor.findViewById<EditText>(R.id.et_price).setText("15000")
        editor.findViewById<EditText>(R.id.et_description).setText("Soft cotton")
        editor.findViewById<View>(R.id.btn_draft).performClick()
        // The draft stops at the missing-tag toast, and the store keeps its 11 products.
        assertEquals("Please add some tags", ShadowToast.getTextOfLatestToast())
        assertEquals(11, store.table("products").size)
    }

    @Test
    fun aPriceStartingWithItsDecimalPointIsTyped() {
        val editor = openEditor()
        // The price is typed as "." and then ".5", the way a user would type it, so the lone point
        // is handled before the digit arrives.
        editor.findViewById<EditText>(R.id.et_price).setText(".")
        editor.findViewById<EditText>(R.id.et_price).setText(".5")
        // The leading point is read with a zero before it, so ".5" is shown as "0.5".
        assertEquals("0.5", editor.findViewById<TextView>(R.id.tvOriginPrice).text.toString())
    }

    @Test
    fun aTyreRangeStartingWithItsDecimalPointIsTyped() {
        // This account opens the editor with the tyre price range, which switchFromToPrice turns
        // on.
        mainProductTab("owner@tyre78.test", "secret278", 0).findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
        editor.findViewById<View>(R.id.switchFromToPrice).performClick()
        editor.findViewById<EditText>(R.id.et_tyreFromPrice).setText(".")
        editor.findViewById<EditText>(R.id.et_tyreFromPrice).setText(".5")
        editor.findViewById<EditText>(R.id.et_tyreToPrice).setText(".")
        editor.findViewById<EditText>(R.id.et_tyreToPrice).setText(".9")
        // After both range fields get values that start with a point, the upper field is still
        // enabled.
        assertEquals(true, editor.findViewById<View>(R.id.et_tyreToPrice).isEnabled)
    }

    @Test
    fun addButtonOpensTheFirstEditorWithTheServersTags() {
        val main = mainProductTab("owner@hibaby.test", "secret150", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val intent = nextStarted()!!
        assertEquals(ProductEntryActivity::class.java.name, intent.component!!.className)
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, intent).setup().get()
        val nav = (editor.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The navigation host opens on productEntryFragment.
        assertEquals(R.id.productEntryFragment, nav.currentDestination!!.id)
        val tags = editor.findViewById<ChipGroup>(R.id.cgTag)
        idleUntil { tags.childCount == 2 }
        // The chips follow the server's order: "New", then "Best seller".
        assertEquals(listOf("New", "Best seller"), (0 until 2).map { (tags.getChildAt(it) as Chip).text.toString() })
    }

    @Test
    fun aTypedDescriptionKeepsItsPlusSignWhenThePromotionSheetCloses() {
        val editor = openEditor()
        editor.findViewById<EditText>(R.id.et_price).setText("1999")
        editor.findViewById<EditText>(R.id.et_description).setText("3+ years")
        editor.findViewById<View>(R.id.btnAddPromotion).performClick()
        latestDialog().findViewById<View>(R.id.btnClose).performClick()
        // Closing the sheet rewrites nothing in the description, so the "+" stays as typed.
        assertEquals("3+ years", editor.findViewById<EditText>(R.id.et_description).text.toString())
    }

    @Test
    fun aPromotionIsPricedOnAPhoneSetToACommaDecimalLanguage() {
        val before = Locale.getDefault()
        // In the German locale the decimal separator is a comma and the grouping separator is a
        // dot.
        Locale.setDefault(Locale.GERMANY)
        try {
            val editor = openEditor()
            editor.findViewById<EditText>(R.id.et_price).setText("1999")
            editor.findViewById<View>(R.id.btnAddPromotion).performClick()
            // 15 % off 1999 is 1699.15.
            latestDialog().findViewById<EditText>(R.id.etPercent).setText("15")
            latestDialog().findViewById<View>(R.id.btnClose).performClick()
            // The total drops the fraction and groups thousands with a dot: 1699.15 is shown as
            // "1.699 Ks".
            assertEquals("1.699 Ks", editor.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        } finally {
            Locale.setDefault(before)
        }
    }
}
