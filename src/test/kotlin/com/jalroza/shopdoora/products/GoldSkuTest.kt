/*
 * Tests the SKU step of a stored gold ring, where adding and deleting a SKU goes to the server at
 * once rather than waiting for publish. The @Before method seeds the ring, skuStep opens it from
 * Main's list and waits for its chips, and addSku drives the Add more dialog. Assertions check the
 * chips, the dialog's state, toasts, the store's productSkus table and the ring's skus list.
 */
package com.jalroza.shopdoora.products

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.phaseII.kkagold.QuantityEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The SKU step of a saved gold ring: "Add more" and a SKU chip's delete, both sent to the server at once. */
@RunWith(RobolectricTestRunner::class)
class GoldSkuTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store
    /**
     * A getter, so each access re-reads the ring as the store holds it after the latest action.
     */
    private val ring get() = store.table("products").single { it.get("name").asString == "Gold Ring" }
    /**
     * The ring's SKU ids in stored order.
     */
    private val ringSkus get() = ring.getAsJsonArray("skus").map { it.asJsonObject.get("skuId").asInt }

    @Before
    fun ring() {
        server.server.goldRing()
    }

    /** The ring's SKU step, opened from its row in Main: its one SKU and the "Add more" chip. */
    private fun skuStep(): ChipGroup {
        val main = goldList("owner@kkagold.test", "secret151", 2)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        idleUntil { editor.onStep<EditText>(R.id.et_name).text.toString() == "Gold Ring" }
        editor.onStep<View>(R.id.container_variation).performClick()
        // Two children: the stored SKU chip, then the Add more chip.
        idleUntil { editor.step is QuantityEntryFragment && editor.onStep<ChipGroup>(R.id.cgSku).childCount == 2 }
        return editor.onStep(R.id.cgSku)
    }

    /** "Add more", the weight typed (the gold type is the ring's, fixed), then OK. */
    private fun ChipGroup.addSku(gram: String): Dialog {
        // Add more is the last chip.
        getChildAt(childCount - 1).performClick()
        val dialog = latestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_variation)
        // The only row is the weight; the trailing space makes the typed text a value.
        rows.row(0).findViewById<EditText>(R.id.textInputEditText).setText("$gram ")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        return dialog
    }

    private fun ChipGroup.chip(i: Int) = getChildAt(i) as Chip

    @Test
    fun addsASkuToTheSavedRingAndDeletesIt() {
        val chips = skuStep()
        val dialog = chips.addSku("3g")
        idleUntil { chips.childCount == 3 }
        assertFalse(dialog.isShowing)
        // The seeded 1551 row has no productId, so the only row matching the ring's id is the new
        // one.
        val added = store.table("productSkus").single { it.get("productId")?.asInt == ring.get("id").asInt }
        // Stored with the weight first and then the type, unlike the chip text.
        assertEquals("3g,22K", added.get("variantOptions").asString)
        // The new SKU is appended after 1551.
        assertEquals(listOf(1551, added.get("id").asInt), ringSkus)
        assertEquals(listOf("22K, 5g", "22K, 3g"), listOf(chips.chip(0).text.toString(), chips.chip(1).text.toString()))
        // Its close icon asks first; OK deletes it on the server.
        chips.chip(1).performCloseIconClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Back to one SKU chip plus Add more.
        idleUntil { chips.childCount == 2 }
        assertEquals("SKU is deleted.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1551), ringSkus)
        // The SKU row itself is deleted, not only its link from the ring.
        assertNull(store.find("productSkus", added.get("id").asInt))
        assertEquals("22K, 5g", chips.chip(0).text.toString())
    }

    @Test
    fun aWeightWithoutANumberIsNotTakenAndNoSkuIsSent() {
        val chips = skuStep()
        val before = store.table("productSkus").size
        val dialog = chips.addSku("g")
        // A weight without a number is rejected in the dialog, before anything is sent.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvError).visibility)
        assertEquals(before, store.table("productSkus").size)
    }

    @Test
    fun aSkuTheRingHasIsRefusedInTheDialogAndItsLastSkuStays() {
        val chips = skuStep()
        val before = store.table("productSkus").size
        // 5g of 22K, typed as weight then type: the server finds "22K, 5g" and refuses.
        val dialog = chips.addSku("5g")
        // The server's refusal appears inside the dialog, which stays open.
        idleUntil { dialog.findViewById<View>(R.id.tvAlert).visibility == View.VISIBLE }
        assertTrue(dialog.isShowing)
        assertEquals(before, store.table("productSkus").size)
        assertEquals(listOf(1551), ringSkus)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        // The only SKU: no confirmation, nothing sent.
        chips.chip(0).performCloseIconClick()
        // The ring's last SKU cannot be removed.
        assertEquals("Should have at least one data", ShadowToast.getTextOfLatestToast())
        // Both chips remain.
        assertEquals(2, chips.childCount)
        assertEquals(listOf(1551), ringSkus)
    }
}
