/*
 * Checks the gold product editor's guard rules against the stub server. Each test signs in through
 * goldList, opens the editor from Main's add button or from a product row, and drives it with the
 * helpers in GoldEditorTest.kt. It then asserts on toasts, dialogs, the current navigation step
 * and the store's products table. Taking a table size before an action and comparing it afterwards
 * shows that nothing reached the server.
 */
package com.jalroza.shopdoora.products

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.phaseII.kkagold.QuantityEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the gold editor rests on: who may add, what it checks before sending, what the server refuses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor decodes the picked photo with ImageDecoder
class GoldEditorRulesTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter, so the store is looked up through the rule on each use rather than once when the
     * class is built.
     */
    private val store get() = server.server.store

    @Test
    fun aRoleThatMayOnlyViewGetsTheNotAllowedDialogInsteadOfTheEditor() {
        // goldList waits for the add button to be visible, so this role still sees the button and
        // the refusal only comes when it is tapped.
        val main = goldList("viewer@kkagold.test", "secret152", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // Null means no activity was started, so the editor never opened.
        assertNull(nextStarted())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The dialog's OK button identifies it as the not-allowed dialog rather than some other
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPerOkay) != null)
    }

    @Test
    fun publishChecksPhotosFirstAndVariantDataLastSendingNothing() {
        val main = goldList("owner@kkagold.test", "secret151", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        // Taken before either publish, so the last assertion shows that neither refused publish
        // added a product.
        val before = store.table("products").size
        editor.onStep<View>(R.id.btn_publish).performClick()
        // With nothing filled in, the photo check is the one that answers.
        assertEquals("Please add photos", ShadowToast.getTextOfLatestToast())
        editor.fillGoldInfo("Gold Chain")
        editor.onStep<View>(R.id.btn_publish).performClick()
        // fillGoldInfo supplies everything except variations, so only this last check is left to
        // refuse.
        assertEquals("Please add variant data", ShadowToast.getTextOfLatestToast())
        assertEquals(before, store.table("products").size)
    }

    @Test
    fun aSkuWithoutStyleStaysOnTheSkuStep() {
        val main = goldList("owner@kkagold.test", "secret151", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        editor.fillGoldInfo("Gold Chain")
        // Type index 0 is 18K, with a 3g weight; goldSkus returns once the SKU step shows its
        // chips.
        editor.goldSkus(0, "3g")
        // 18K has only the Classic style to pick from.
        val styles = editor.onStep<AutoCompleteTextView>(R.id.spStyle).adapter
        assertEquals(listOf("Classic"), (0 until styles.count).map { styles.getItem(it).toString() })
        editor.onStep<View>(R.id.btnNext).performClick()
        // The toast begins with the variant text of the SKU that still lacks a style.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("18K, 3g "))
        // Next did not navigate, so the editor is still on the SKU step.
        assertTrue(editor.step is QuantityEntryFragment)
    }

    @Test
    fun aNameTakenByAnotherProductIsRefusedAndTheRefusalShown() {
        // Stores a published Gold Ring, which is why the list below expects two rows.
        server.server.goldRing()
        val main = goldList("owner@kkagold.test", "secret151", 2)
        // The name wait below confirms that the first row is the ring, opened with its stored
        // data.
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        idleUntil { editor.onStep<EditText>(R.id.et_name).text.toString() == "Gold Ring" }
        idleUntil { editor.viewModel.encodedPhotos.isNotEmpty() } // the stored photo's download has answered
        // The new name belongs to another product, so the server refuses the update.
        editor.onStep<EditText>(R.id.et_name).setText("Gold Band")
        editor.onStep<View>(R.id.btn_publish).performClick()
        // The editor finishes even after a refusal; the refusal stays visible as the latest toast.
        idleUntil { editor.isFinishing }
        assertEquals("Gold Band, product name is already existed.", ShadowToast.getTextOfLatestToast())
        // Exactly one Gold Ring remains, so the refused update neither renamed nor duplicated it.
        assertEquals(1, store.table("products").count { it.get("name").asString == "Gold Ring" })
    }
}
