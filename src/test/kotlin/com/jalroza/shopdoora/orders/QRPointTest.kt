/*
 * Checks the seller side of QR points. QRUserInfoActivity, started as QRActivity would start it
 * with a scanned customer id, loads that buyer and sends a point transfer; the store then holds
 * the buyer's new total and a history entry. A second test checks that QRActivity's gallery button
 * fires a pick intent. Both tests sign in first.
 */
package com.jalroza.shopdoora.orders

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.qr.QRActivity
import com.jalroza.shopdoora.ui.qr.QRUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile's QR item opens QRActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). QRActivity (camera or gallery scan) starts QRUserInfoActivity with the scanned text under ":id", as here. */
@RunWith(RobolectricTestRunner::class)
class QRPointTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Test
    fun givesPointsToTheScannedBuyer() {
        signIn("seller@shop.test", "secret1")
        // The scanned text is customer id 301 as a string, under the key QRActivity itself
        // defines.
        val scanned = Intent(ApplicationProvider.getApplicationContext(), QRUserInfoActivity::class.java)
            .putExtra(QRActivity.CUSTOMER_ID, "301")
        val screen = Robolectric.buildActivity(QRUserInfoActivity::class.java, scanned).setup().get()
        // Points are given only after the buyer's name has loaded, so the transfer acts on the
        // fetched buyer.
        waitFor { screen.findViewById<TextView>(R.id.tv_codeReceiverName).text.toString() == "Mya Buyer" }

        screen.findViewById<EditText>(R.id.et_pointValue).setText("50")
        screen.findViewById<View>(R.id.btnGivePoint).performClick()
        // The success snackbar names the buyer the points went to.
        waitFor { snackText(screen) == "Successfully transfer point to Mya Buyer" }
        val member = store.table("members").first { it.get("userId").asInt == 301 }
        // 200 is the member's total after the 50 are added, which puts the seeded total at 150.
        assertEquals(200, member.get("totalPoint").asInt)
        // The newest pointHistory row records the 50 just given.
        assertEquals(50, store.table("pointHistory").last().get("point").asInt)
    }

    @Test
    fun theGalleryButtonOpensThePicker() {
        signIn("seller@shop.test", "secret1")
        // Granting both storage permissions first lets the click go straight to the picker.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val scan = Robolectric.buildActivity(QRActivity::class.java).setup().get()
        scan.findViewById<View>(R.id.btnGallery).performClick()
        // ACTION_PICK is the system chooser for picking an item such as a gallery image.
        assertEquals(Intent.ACTION_PICK, nextStarted()?.action)
    }
}
