/*
 * Tests the voucher screen's save, share and print actions, reached through an order detail.
 * openVoucher opens the order, drops every intent already started, clicks the voucher button, and
 * builds VoucherActivity from the intent that click started. It then waits until the voucher id
 * text matches the order. Saves are checked through the insert records of Robolectric's shadow
 * content resolver. Failures are produced by registering FullGallery under the media authority
 * before saving. at() reads the current navigation destination to tell the POS layout from the A4
 * ones. Shares are checked through the next started intent, so tests drain that queue before the
 * click.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLog

/** The voucher of an order, opened from its order detail: saved to the gallery, shared as an image, printed. */
@RunWith(RobolectricTestRunner::class)
class VoucherSaveShareTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The defaults open order 501 as the seller used across these tests; the medical-shop test
     * passes another account and order.
     */
    private fun openVoucher(email: String = "seller@shop.test", password: String = "secret1", orderId: Int = 501): VoucherActivity {
        val order = openOrder(email, password, orderId)
        // The empty loop discards every queued started intent, so the nextStarted() after the
        // click returns the voucher intent and not one left from opening the order.
        while (nextStarted() != null) { }
        order.findViewById<View>(R.id.btnVoucher).performClick()
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java, nextStarted()!!).setup().get()
        // %06d pads the id to six digits: order 501 gives "Voucher: V-000501".
        waitOn(voucher) { voucher.findViewById<TextView>(R.id.tv_pos_voucherId)?.text?.toString() == "Voucher: V-%06d".format(orderId) }
        return voucher
    }

    /**
     * null when the navigation controller has no current destination yet.
     */
    private fun at(voucher: VoucherActivity) = Navigation.findNavController(voucher, R.id.nav_host_voucher_fragment).currentDestination?.id

    @Test
    fun saveWritesTheVoucherAsAPngIntoPictures() {
        val voucher = openVoucher()
        // The shadow is taken before the save so its insertStatements can be read afterwards.
        val gallery = shadowOf(voucher.contentResolver)

        voucher.findViewById<View>(R.id.fabSave).performClick()

        // on Android Q and later the image goes into the shared Pictures folder through MediaStore
        val record = gallery.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, record.uri)
        assertEquals("image/png", record.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures", record.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(record.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        waitOn(voucher) { snackText(voucher) == "Successfully saved." }
    }

    @Test
    fun aSaveTheGalleryRefusesIsSaidToFailAndNotShared() {
        val voucher = openVoucher()
        // Replaces the provider for the media authority. The test then only requires that the save
        // reports failure and leaves nothing to share.
        ShadowContentResolver.registerProviderInternal("media", FullGallery())
        while (nextStarted() != null) { }
        voucher.findViewById<View>(R.id.fabSave).performClick()
        waitOn(voucher) { snackText(voucher) == "Failed to save." }
        // After a failed save, the share button must start no activity at all.
        voucher.findViewById<View>(R.id.imgBtn_email).performClick()
        assertNull(nextStarted())
    }

    @Test
    fun theA4VoucherIsSavedTheSameWay() {
        val voucher = openVoucher()
        // On the voucher screen, btnVoucher toggles from the POS layout to A4.
        voucher.findViewById<View>(R.id.btnVoucher).performClick()
        // Elvis binds tighter than >, so this reads (height ?: 0) > 0. A missing container counts
        // as height 0, and the wait continues until the A4 view is both shown and measured.
        waitOn(voucher) { at(voucher) == R.id.fragmentA4Voucher && voucher.findViewById<View>(R.id.voucherContainer)?.height ?: 0 > 0 }
        voucher.findViewById<View>(R.id.fabSave).performClick()
        val record = shadowOf(voucher.contentResolver).insertStatements.single()
        // The A4 voucher is stored as JPEG, while the POS save in the first test is PNG.
        assertEquals("image/jpeg", record.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        waitOn(voucher) { snackText(voucher) == "Successfully saved." }
    }

    @Test
    fun anA4SaveTheGalleryRefusesIsSaidToFailAndNotShared() {
        val voucher = openVoucher()
        voucher.findViewById<View>(R.id.btnVoucher).performClick()
        waitOn(voucher) { at(voucher) == R.id.fragmentA4Voucher && voucher.findViewById<View>(R.id.voucherContainer)?.height ?: 0 > 0 }
        ShadowContentResolver.registerProviderInternal("media", FullGallery())
        while (nextStarted() != null) { }
        voucher.findViewById<View>(R.id.fabSave).performClick()
        waitOn(voucher) { snackText(voucher) == "Failed to save." }
        voucher.findViewById<View>(R.id.imgBtn_email).performClick()
        assertNull(nextStarted())
    }

    @Test
    fun shareOffersTheVoucherImageToOtherApps() {
        val voucher = openVoucher()
        while (nextStarted() != null) { }

        voucher.findViewById<View>(R.id.imgBtn_email).performClick()

        // The share goes through a chooser whose wrapped ACTION_SEND intent carries the image.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals("PosVoucher", send.getStringExtra(Intent.EXTRA_SUBJECT))
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // the image shared is the one just written to the gallery
        val record = shadowOf(voucher.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, record.uri)
        // The shared uri sits under the external images collection, the same place the single
        // insert went.
        assertTrue(image.toString().startsWith("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/"))
    }

    @Test
    fun printHandsThePosVoucherToThePrintManager() {
        val voucher = openVoucher()
        // Clearing the log first means only messages from this print click can match.
        ShadowLog.clear()
        voucher.findViewById<View>(R.id.fabPrint).performClick()
        // Robolectric has no print service: the platform's PrintManager takes the job and says so
        assertTrue(ShadowLog.getLogsForTag("PrintManager").any { it.msg.contains("print not available") })
    }

    @Test
    fun aMedicalShopsA4ToggleShowsTheMedicalVoucher() {
        // A medical shop's account and its order 2791, so the A4 toggle goes to the medical
        // destination instead of fragmentA4Voucher.
        val voucher = openVoucher("owner@medical.test", "secret279", 2791)
        voucher.findViewById<View>(R.id.btnVoucher).performClick()
        // The same six-digit padding as the POS id: 2791 gives "V-002791".
        waitOn(voucher) { at(voucher) == R.id.a4MedicalVoucherFragment && voucher.findViewById<TextView>(R.id.tvNoValue)?.text?.toString() == "V-002791" }
        assertTrue(voucher.findViewById<View>(R.id.voucherContainer).height > 0) // what save, share and print draw
        // 2791 is paid in cash: the cash box is the one ticked
        assertTrue(voucher.findViewById<android.widget.CheckBox>(R.id.cb_cash).isChecked)
    }
}
