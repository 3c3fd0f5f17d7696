/*
 * Opens ResetActivity directly with the phoneNum extra after signing in as the seller, then checks
 * the password stored for the matching user in the test server. The password helper reads that
 * field from the users table and returns null when the record has none, so each test checks the
 * stored value by user id.
 */
package com.jalroza.shopdoora.orders

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.customerProfle.reset.ResetActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The seller resets a customer's password from the customer profile (ResetActivity). */
@RunWith(RobolectricTestRunner::class)
class CustomerResetTest {
    @get:Rule
    val server = ServerRule()

    /** ResetActivity opened with the intent the customer profile builds. */
    private fun openReset(phone: String): ResetActivity {
        signIn("seller@shop.test", "secret1")
        val intent = Intent(ApplicationProvider.getApplicationContext<Application>(), ResetActivity::class.java)
        intent.putExtra("phoneNum", phone)
        return Robolectric.buildActivity(ResetActivity::class.java, intent).setup().get()
    }

    private fun password(id: Int) = server.server.store.get("users", id).get("password")?.asString

    @Test
    fun sellerResetsTheirBuyersPassword() {
        val reset = openReset("09450000001")
        // The message quotes the number and ends with a space after the question mark.
        assertEquals("Are you sure you want to reset password for \"09450000001\" ? ", reset.view<TextView>(R.id.tv_reset_msg).text.toString())
        val okay = reset.view<View>(R.id.btnOkay)
        reset.view<EditText>(R.id.et_password_reset).setText("new12")
        assertFalse(okay.isEnabled) // six characters only
        // Six characters enable Okay; the save finishes the activity and stores the new password
        // on user 301.
        reset.view<EditText>(R.id.et_password_reset).setText("new123")
        okay.performClick()
        idleUntil { reset.isFinishing }
        assertEquals("new123", password(301))
    }

    @Test
    fun anotherSellerOfTheShopIsRefused() {
        val reset = openReset("clerk@shop.test")
        reset.view<EditText>(R.id.et_password_reset).setText("new123")
        reset.view<View>(R.id.btnOkay).performClick()
        var bar: TextView? = null
        // The refusal shows in a Material snackbar, found through its text view id.
        idleUntil { reset.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.also { bar = it } != null }
        assertEquals("Unauthorized", bar!!.text.toString())
        // The screen stays open, and user 70 keeps the password it had.
        assertTrue(!reset.isFinishing)
        assertEquals("secret4", password(70))
    }
}
