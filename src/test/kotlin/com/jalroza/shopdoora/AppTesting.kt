package com.jalroza.shopdoora

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.jalroza.shopdoora.ui.login.LoginActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import stubserver.ShopServer
import java.time.Duration

/** A fresh server replacement for each test, with the seed data; the app is pointed at it. */
class ServerRule : ExternalResource() {
    lateinit var server: ShopServer

    override fun before() {
        // Lifecycle 2.3 keeps the first test's Application in AndroidViewModelFactory.sInstance: view
        // models of a later test would be built on that old application and its saved session.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Material's SnackbarManager is static too: a snackbar an earlier test left on screen would hold this test's in its queue.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        server = ShopServer()
        ShopServer.defaultSeeds().forEach { server.seed(it) }
        server.start()
        System.setProperty("shopdoora.server", server.url)
    }

    override fun after() {
        System.clearProperty("shopdoora.server")
        server.stop()
    }
}

/** Runs the main looper until [condition] holds: network replies arrive on other threads. */
fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}

/** Moves the main looper's clock on, running the timers that fall due. */
fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The next activity the app started, or null. */
fun nextStarted(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

fun <T : View> Activity.view(id: Int): T = findViewById(id)

/** Signs in through the login screen as the user the server holds; returns the intent it then starts. */
fun signIn(email: String, password: String): Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    advance(5_000) // the login button ignores taps in the first 5 s after boot (SafeClickListener)
    login.view<EditText>(R.id.et_phone).setText(email)
    login.view<EditText>(R.id.et_password).setText(password)
    login.view<View>(R.id.loginButton).performClick()
    var next: Intent? = null
    idleUntil { nextStarted()?.also { next = it } != null }
    return next!!
}
