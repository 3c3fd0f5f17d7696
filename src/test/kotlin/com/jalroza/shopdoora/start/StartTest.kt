/*
 * Robolectric tests that run the launch flow through the real Welcome, Login and Main activities
 * against the server that ServerRule provides. Each test reads where the app went from the intent
 * that nextStarted returns and checks what was stored through AppSharedPreference. The tests that
 * need a session call signIn first, so WelcomeActivity then starts with the login flag and the
 * server's urls already saved.
 */
package com.jalroza.shopdoora.start

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.login.LoginActivity
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Welcome -> Login -> Welcome -> Main, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own ServerRule.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * These are getters, not stored values, so each read fetches the running application and a
     * fresh AppSharedPreference over whatever the test has saved so far.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppConfig>()
    private val prefs get() = AppSharedPreference(app)

    @Test
    fun launcherSendsASignedOutUserToLogin() {
        // The launcher intent comes from the manifest; the !! fails the test if the package has no
        // launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        // No login flag is stored, so Welcome must start Login and finish itself.
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun aStoredBaseUrlUnder20CharactersSignsTheUserOut() {
        prefs.save(app.getString(R.string.key_is_login), true)
        // This url is 17 characters long, under the 20 the test name gives, so the user is sent to
        // Login even though the login flag is true.
        prefs.save("base_url", "http://a.example/")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        // The default is true, so reading false proves the flag was written as false, not just
        // left missing.
        assertFalse(prefs.getValueBoolean(app.getString(R.string.key_is_login), true))
    }

    @Test
    fun signInKeepsTheSessionTheServerGivesAndRestartsWelcome() {
        // signIn returns the intent started after the login, which must restart Welcome.
        val next = signIn("seller@shop.test", "secret1")
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
        assertTrue(!prefs.getValueString("token").isNullOrEmpty())
        // Both urls are built from the running server's own url, so they must come from its answer
        // and not from fixed values.
        assertEquals(server.server.url + "api/", prefs.getValueString("base_url"))
        assertEquals(server.server.url + "auth/api/", prefs.getValueString("auth_url"))
        assertEquals("DemoShop", prefs.getValueString("app_name"))
        assertEquals(7, prefs.getValueInt(app.getString(R.string.key_user_id)))
    }

    @Test
    fun signInStoresNoReadableCopyOfThePassword() {
        signIn("seller@shop.test", "secret1")
        // This only checks that the stored value differs from the plain text; a missing value also
        // passes.
        assertNotEquals("secret1", prefs.getValueString(app.getString(R.string.key_password)))
    }

    @Test
    fun aWrongPasswordIsShownOnThePasswordField() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        advance(5_000)
        login.view<EditText>(R.id.et_phone).setText("seller@shop.test")
        login.view<EditText>(R.id.et_password).setText("wrong")
        login.view<View>(R.id.loginButton).performClick()
        val field = login.view<TextInputLayout>(R.id.passwordTIL)
        // The error is set only once the server has answered, so the test waits on the field
        // instead of asserting right after the click.
        idleUntil { field.error != null }
        assertEquals("စကားဝှက် မှားယွင်းနေပါသည်။", field.error.toString())
        // Null means no activity was started, so a wrong password leaves the user on Login.
        assertNull(nextStarted())
        assertFalse(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
    }

    @Test
    fun welcomePreloadsTheShopAndOpensMainWithIt() {
        signIn("seller@shop.test", "secret1")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The test waits until all three lists are filled before moving time on, so the intent for
        // Main carries loaded data.
        idleUntil { welcome.productList.isNotEmpty() && welcome.orderList.isNotEmpty() && welcome.itemList.isNotEmpty() }
        advance(9_000)
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val products = main.getSerializableExtra("ProductList") as ArrayList<Product>
        // Comparing whole lists checks both the names and the order in which the server gave them.
        assertEquals(listOf("Rice Cooker", "Green Tea 200g"), products.map { it.name })
        assertTrue(welcome.isFinishing)
    }
}
