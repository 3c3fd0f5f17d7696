/*
 * Tests SentNotificationActivity: the list of sent notifications, then the send form reached from
 * it. open signs in, waits for the one seeded notification, and switches to the form. Sending adds
 * a pushNotifications row in the store and a new first row in the list. The second test checks
 * that the send button stays disabled unless both fields hold text.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.sentNoti.SentNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ProfileFragment opens SentNotificationActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class SentNotificationTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(SentNotificationActivity::class.java).setup().get()
        // One listed notification means the history has loaded; the form is opened only after
        // that.
        waitFor { list(screen)?.adapter?.itemCount == 1 }
        screen.findViewById<View>(R.id.btnGotoSend).performClick()
        // btnSend exists only once the form is showing.
        waitFor { screen.findViewById<View>(R.id.btnSend) != null }
        return screen
    }

    private fun list(a: Activity): RecyclerView? = a.findViewById(R.id.recNotiList)

    @Test
    fun sendsANotificationToBuyersAndListsIt() {
        val screen = open()
        screen.findViewById<EditText>(R.id.etTitle).setText("Weekend sale")
        screen.findViewById<EditText>(R.id.etDescription).setText("Everything 10% off.")
        screen.findViewById<View>(R.id.btnSend).performClick()
        // Two rows: the seeded notification plus the one just sent.
        waitFor { list(screen)?.adapter?.itemCount == 2 }
        val sent = store.table("pushNotifications").last()
        assertEquals("Everything 10% off.", sent.get("body").asString)
        // The notification is stored for the signed-in shop's applicationConfigId 1.
        assertEquals(1, sent.get("applicationConfigId").asInt)
        // Row 0 holds the new notification, so the list shows the latest first.
        assertEquals("Weekend sale", row(list(screen)!!, 0).findViewById<TextView>(R.id.txtHeader).text.toString())
    }

    @Test
    fun sendStaysOffUntilTitleAndDescriptionAreBothGiven() {
        val screen = open()
        // Both fields are filled, then the description is cleared, then the title changes again.
        // The final state is a title with an empty description, and that last title edit must not
        // turn the button back on.
        screen.findViewById<EditText>(R.id.etTitle).setText("Weekend sale")
        screen.findViewById<EditText>(R.id.etDescription).setText("x")
        screen.findViewById<EditText>(R.id.etDescription).setText("")
        screen.findViewById<EditText>(R.id.etTitle).setText("Weekend sale!")
        assertFalse(screen.findViewById<View>(R.id.btnSend).isEnabled)
    }
}
