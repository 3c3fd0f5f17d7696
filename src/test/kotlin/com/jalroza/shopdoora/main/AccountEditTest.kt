/*
 * Tests for the forgotten-password and change-password flows in EditActivity, checked against the
 * user rows in the server's store. openForgotPassword follows the real path: the forgot link in
 * LoginActivity starts EditActivity, and the test builds that started intent itself. It waits out
 * the 5 s tap guard, enters an email and waits for the code field. openFromProfile instead signs
 * in and builds the intent with an account_operation extra, as the profile does. The user helper
 * reads the stored one-time code and the resulting password.
 */
package com.jalroza.shopdoora.main

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.edit.EditActivity
import com.jalroza.shopdoora.ui.login.LoginActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Forgot password (code, new password) and change password, through EditActivity. */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    /**
     * A JUnit rule around each test; its store holds the users read by user().
     */
    @get:Rule
    val server = ServerRule()


    /**
     * Picks the first user row with that email. The safe call skips rows that have no email field,
     * and first() throws if no row matches.
     */
    private fun user(email: String) = server.server.store.table("users").first { it.get("email")?.asString == email }

    /** Login's "forgot password" link, then the email, as the seller would. */
    private fun openForgotPassword(email: String): EditActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<View>(R.id.tv_forgotPassword).performClick()
        // nextStarted() gives the intent LoginActivity started. Robolectric does not launch it, so
        // the test builds the activity from it.
        val edit = Robolectric.buildActivity(EditActivity::class.java, nextStarted()).setup().get()
        advance(5_000) // safe-click buttons ignore taps in the first 5 s
        edit.view<EditText>(R.id.et_phone).setText(email)
        edit.view<View>(R.id.forgotPasswordButton).performClick()
        // The code field appears only after the server has accepted the email.
        idleUntil { edit.findViewById<View>(R.id.otpView) != null }
        return edit
    }

    @Test
    fun forgotPasswordCodeThenNewPasswordSignsIn() {
        val edit = openForgotPassword("seller@shop.test")
        edit.view<EditText>(R.id.otpView).setText(user("seller@shop.test").get("otp").asString)
        edit.view<View>(R.id.otpButton).performClick()
        idleUntil { edit.findViewById<View>(R.id.et_newPassword) != null }

        val save = edit.view<View>(R.id.btn_resetPassword)
        edit.view<EditText>(R.id.et_newPassword).setText("newpass9")
        edit.view<EditText>(R.id.et_confirmPassword).setText("newpass8")
        assertFalse(save.isEnabled) // the two passwords differ
        edit.view<EditText>(R.id.et_confirmPassword).setText("newpass9")
        assertTrue(save.isEnabled)
        save.performClick()
        idleUntil { edit.isFinishing }

        assertEquals("newpass9", user("seller@shop.test").get("password").asString)
        // The preference under key_password must not hold the new password after a reset.
        assertNotEquals("newpass9", AppSharedPreference(edit).getValueString(edit.getString(R.string.key_password)))
        // signIn returns the intent that login started; the check is that it points at
        // WelcomeActivity.
        assertEquals(WelcomeActivity::class.java.name, signIn("seller@shop.test", "newpass9").component!!.className)
    }

    @Test
    fun wrongCodeIsRefusedAndKeepsTheOldPassword() {
        val edit = openForgotPassword("seller@shop.test")
        val code = user("seller@shop.test").get("otp").asString
        // Chooses a code that cannot match the real one: if the real code is 111111 it enters
        // 222222, otherwise 111111.
        edit.view<EditText>(R.id.otpView).setText(if (code == "111111") "222222" else "111111")
        edit.view<View>(R.id.otpButton).performClick()
        idleUntil { edit.view<View>(R.id.otpErrorTextView).visibility == View.VISIBLE }
        // A null lookup means the new-password step was never shown.
        assertTrue(edit.findViewById<View>(R.id.et_newPassword) == null)
        // secret1 is the password the other tests use to sign in as this seller, so it is still
        // unchanged.
        assertEquals("secret1", user("seller@shop.test").get("password").asString)
    }

    @Test
    fun unknownAccountShowsTheServerMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.view<View>(R.id.tv_forgotPassword).performClick()
        val edit = Robolectric.buildActivity(EditActivity::class.java, nextStarted()).setup().get()
        advance(5_000)
        edit.view<EditText>(R.id.et_phone).setText("nobody@shop.test")
        edit.view<View>(R.id.forgotPasswordButton).performClick()
        val layout = edit.view<com.google.android.material.textfield.TextInputLayout>(R.id.phoneNoTIL)
        idleUntil { layout.error != null }
        assertEquals("No account with nobody@shop.test", layout.error.toString())
    }

    /** Profile's account items open EditActivity with account_operation (ProfileFragment.gotoActivity). */
    private fun openFromProfile(operation: Int, email: String = "seller@shop.test", password: String = "secret1"): EditActivity {
        signIn(email, password)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(app, EditActivity::class.java)
            .putExtra(app.getString(R.string.account_operation), app.getString(operation))
        val edit = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        advance(5_000)
        return edit
    }

    @Test
    fun changePasswordFromProfile() {
        // clerk@shop.test has an email and no phone number: login keeps it as the account's name
        val edit = openFromProfile(R.string.opr_password, "clerk@shop.test", "secret4")
        edit.view<EditText>(R.id.et_newPassword).setText("abc123")
        edit.view<EditText>(R.id.et_confirmPassword).setText("abc123")
        edit.view<View>(R.id.btn_resetPassword).performClick()
        val til = edit.view<com.google.android.material.textfield.TextInputLayout>(R.id.til_newPassword)
        // Waits for either outcome, so a refused change fails on the til.error assertion instead
        // of waiting until timeout.
        idleUntil { edit.isFinishing || til.error != null }
        assertEquals(null, til.error)
        assertEquals("abc123", user("clerk@shop.test").get("password").asString)
    }

    @Test
    fun changePasswordFromProfileWithEmailAndPhone() {
        // seller@shop.test has both an email and a phone number
        val edit = openFromProfile(R.string.opr_password)
        edit.view<EditText>(R.id.et_newPassword).setText("abc123")
        edit.view<EditText>(R.id.et_confirmPassword).setText("abc123")
        edit.view<View>(R.id.btn_resetPassword).performClick()
        val til = edit.view<com.google.android.material.textfield.TextInputLayout>(R.id.til_newPassword)
        idleUntil { edit.isFinishing || til.error != null }
        assertEquals(null, til.error)
        assertEquals("abc123", user("seller@shop.test").get("password").asString)
    }
}
