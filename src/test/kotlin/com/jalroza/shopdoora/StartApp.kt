package com.jalroza.shopdoora

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the server replacement, opens the app from the manifest's
 * launcher, follows the screens it starts, and saves the last one to target/screen.png.
 * With -Dlogin=EMAIL -Dpassword=PASSWORD it signs in on the login screen and goes on to Main.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val server = ServerRule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<AppConfig>()
        // On a device FirebaseInitProvider does this at start; Robolectric creates no content providers.
        com.google.firebase.FirebaseApp.initializeApp(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var shown: Activity? = null
        while (intent != null) {
            shown = open(intent)
            settle(2_000)
            val login = System.getProperty("login")
            if (login != null && shown.findViewById<View>(R.id.loginButton) != null) {
                shown.findViewById<EditText>(R.id.et_phone).setText(login)
                shown.findViewById<EditText>(R.id.et_password).setText(System.getProperty("password") ?: "")
                advance(5_000)
                shown.findViewById<View>(R.id.loginButton).performClick()
                idleUntil(15_000) { nextStartedOrNull(shown!!) }
            } else {
                advance(10_000)
                settle(2_000)
            }
            intent = nextStarted()
        }
        val root = shown!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen ${shown.javaClass.simpleName} saved to ${file.absolutePath}")
    }

    private fun nextStartedOrNull(activity: Activity): Boolean = activity.isFinishing

    /** Lets replies from the server arrive for [millis] of real time. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        idleUntil(millis + 1_000) { System.currentTimeMillis() >= end }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
