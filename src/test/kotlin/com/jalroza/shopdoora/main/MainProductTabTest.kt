package com.jalroza.shopdoora.main

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After sign-in Main opens on the product tab, listing the shop's published products from the server. */
@RunWith(RobolectricTestRunner::class)
class MainProductTabTest {
    @get:Rule
    val server = ServerRule()


    @Test
    fun mainOpensOnProductTabWithServerProducts() {
        val welcome = signIn("seller@shop.test", "secret1")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        assertEquals(MainActivity::class.java.name, mainIntent!!.component!!.className)

        // On a device FirebaseInitProvider does this at start; Robolectric creates no content providers.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvList)
        idleUntil { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        // Published products, newest first; the draft one is not on this tab.
        assertEquals(listOf("Rice Cooker", "Green Tea 200g"), names)
        assertEquals("Published (2)", main.findViewById<TextView>(R.id.rdPublish).text.toString())
    }
}
