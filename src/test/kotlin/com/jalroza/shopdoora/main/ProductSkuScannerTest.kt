/*
 * Robolectric tests for ProductSkuScannerActivity. open() grants the camera permission and builds
 * the activity. scan() feeds a code straight into the scanner's decode callback, then waits until
 * either a new bottom sheet or a snackbar appears. The sheet's add button puts the product into
 * OrderEditorViewModel's addBasket, which basket() reads through the activity's ViewModelProvider.
 * Between scans, nextScanLater() lets the sheet's follow-up search finish so its answer cannot
 * land in the next scan.
 */
package com.jalroza.shopdoora.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.main.productList.productScanner.ProductSkuScannerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The product tab's scan button starts ProductSkuScannerActivity with a bare intent
 * (ProductListFragment); a decoded code is looked up on the server and offered for the basket.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSkuScannerTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Set by open(); scan() and basket() both read it.
     */
    private lateinit var scanner: ProductSkuScannerActivity

    private fun open() {
        signIn("seller@shop.test", "secret1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before the activity is built, so its setup already holds the camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scanner = Robolectric.buildActivity(ProductSkuScannerActivity::class.java,
            Intent(app, ProductSkuScannerActivity::class.java)).setup().get()
    }

    /** The camera decodes [code]; returns the sheet that opens for it, or null. */
    private fun scan(code: String): BottomSheetDialog? {
        // The dialog already showing is remembered, so a sheet left over from an earlier scan is
        // not taken as the new one.
        val before = ShadowDialog.getLatestDialog()
        val codeScanner = ProductSkuScannerActivity::class.java.getDeclaredField("codeScanner")
            .apply { isAccessible = true }.get(scanner) as CodeScanner
        // Calling decodeCallback directly stands in for a camera decode. Raw bytes and result
        // points are null, and the format is CODE_128.
        codeScanner.decodeCallback.onDecoded(Result(code, null, null, BarcodeFormat.CODE_128))
        advance(600) // the search waits 500 ms for the text to settle
        var sheet: BottomSheetDialog? = null
        idleUntil(10_000) {
            sheet = (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== before && it.isShowing }
            // The wait ends on either a new sheet that is showing or a snackbar. In the snackbar
            // case sheet stays null, which is what unknownCodeOpensNoSheet checks.
            sheet != null || scanner.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null
        }
        return sheet
    }

    /** The sheet cleared the search text; its search of all products runs and answers before the next scan. */
    private fun nextScanLater() {
        advance(600)
        val start = System.currentTimeMillis()
        // Waits over 1000 ms of wall-clock time, not the clock advance moves, while idleUntil
        // keeps the looper running.
        idleUntil { System.currentTimeMillis() - start > 1_000 }
    }

    /**
     * The same owner and class give back the activity's own view model instance, so this is the
     * basket the sheet fills.
     */
    private fun basket() = ViewModelProvider(scanner)[OrderEditorViewModel::class.java].addBasket

    @Test
    fun scannedCodeIsAddedToTheBasketWithTheChosenQuantity() {
        open()
        val sheet = scan("RC-1")!!
        assertEquals("Rice Cooker", sheet.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("5 In Stock", sheet.findViewById<TextView>(R.id.tv_Qty)!!.text.toString())
        sheet.findViewById<View>(R.id.imgBtn_inc)!!.performClick()
        sheet.findViewById<View>(R.id.imgBtn_inc)!!.performClick()
        // Starting at 1, two taps give 3.
        assertEquals("3", sheet.findViewById<TextView>(R.id.tv_qty_count)!!.text.toString())
        sheet.findViewById<View>(R.id.tvBtnAdd)!!.performClick()
        // Product 102 is the one behind code RC-1.
        assertEquals(listOf(102 to 3), basket().map { it.id to it.qty })
    }

    @Test
    fun scanningTheSameProductAgainAddsToItsLineAndOthersGetTheirOwn() {
        open()
        scan("RC-1")!!.findViewById<View>(R.id.tvBtnAdd)!!.performClick()
        nextScanLater()
        val again = scan("RC-1")!!
        again.findViewById<View>(R.id.imgBtn_inc)!!.performClick()
        // The second scan adds 2, with one tap from 1, to the line that already held 1, giving the
        // 3 for product 102 below.
        again.findViewById<View>(R.id.tvBtnAdd)!!.performClick()
        nextScanLater()
        scan("GT-200")!!.findViewById<View>(R.id.tvBtnAdd)!!.performClick()
        // Lines keep the order in which products were first added, and product 101 from GT-200
        // gets its own line with quantity 1.
        assertEquals(listOf(102 to 3, 101 to 1), basket().map { it.id to it.qty })
    }

    @Test
    fun unknownCodeOpensNoSheet() {
        open()
        assertEquals(null, scan("NO-SUCH"))
        assertTrue(basket().isEmpty())
        assertEquals("No Products",
            scanner.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
