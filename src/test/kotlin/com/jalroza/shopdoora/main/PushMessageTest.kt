/*
 * Calls CloudMessagingService.onMessageReceived directly and checks three outcomes: the stored
 * notification count, the posted system notifications and the local broadcasts. Whether the app
 * counts as foreground is set by faking the running-process list on the ActivityManager shadow. An
 * empty list means background, and a single foreground entry for the app's own package means
 * foreground. The last two tests instead reach MainActivity through WelcomeActivity and switch to
 * the notification tab. They check which rows open an order and which rows the server marks as
 * seen.
 */
package com.jalroza.shopdoora.main

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.orders.row
import com.jalroza.shopdoora.service.CloudMessagingService
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message from the shop's server: counted for the badge, then shown or handed to Main. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each use fetches the application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Builds and creates a new service for every message. Anything carried from one message to the
     * next, such as the count, must therefore live outside the service instance.
     */
    private fun deliver(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.example").setData(mapOf(*data)).build())
    }

    /**
     * Reads the badge count from shared preferences under "notificationCount".
     */
    private fun count() = AppSharedPreference(app).getValueInt("notificationCount")

    @Test
    fun messageInTheBackgroundIsCountedAndShownAsNotification() {
        signIn("seller@shop.test", "secret1")
        // With an empty process list, no process of the app is reported as running in the
        // foreground.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf())
        deliver("Id" to "501")
        deliver("Id" to "502")
        // Two messages give a count of two, even though only one notification remains.
        assertEquals(2, count())
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size) // one notification, updated by the newer message
        assertEquals("502", shadowOf(shown[0]).contentText.toString())
        // The shadow exposes the intent wrapped by the notification's PendingIntent. That intent
        // must target MainActivity and carry the message id as "message".
        val open = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals("502", open.getStringExtra("message"))
    }

    @Test
    fun messageInTheForegroundIsHandedToMainWithoutNotification() {
        signIn("seller@shop.test", "secret1")
        val got = mutableListOf<String?>()
        // Collects the "message" extra of each local broadcast sent with the "pushNotification"
        // action.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got.add(intent.getStringExtra("message")) }
        }, IntentFilter("pushNotification"))
        // One process named after the app's package, marked with foreground importance.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        deliver("Id" to "501")
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the received list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("501"), got)
        // A message handed to Main is still counted.
        assertEquals(1, count())
        assertEquals(0, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
    }

    @Test
    fun messageWhoseTextHasACommaIsStillShown() {
        signIn("seller@shop.test", "secret1")
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf())
        // The comma sits in the title, while the notification text is still the id.
        deliver("Id" to "503", "title" to "New order, paid")
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("503", shadowOf(shown[0]).contentText.toString())
    }

    @Test
    fun messageWithoutAnIdIsCountedButNotShown() {
        signIn("seller@shop.test", "secret1")
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf())
        // A message without an "Id" key raises the count but posts no notification.
        deliver("title" to "hello")
        assertEquals(1, count())
        assertEquals(0, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
    }

    /**
     * Signs in and starts WelcomeActivity with the intent that signIn returns. It then steps the
     * clock one second at a time until another activity is started, and keeps that intent to build
     * MainActivity after initializing FirebaseApp. On the notification tab it steps 100 ms at a
     * time until the list exists and holds exactly rows items. The list is non-null on return
     * because the loop ends only after it is assigned.
     */
    private fun notificationTab(rows: Int): RecyclerView {
        val welcome = signIn("seller@shop.test", "secret1")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuNotification
        var list: RecyclerView? = null
        idleUntil { advance(100); main.findViewById<RecyclerView>(R.id.notiRecyclerView)?.also { list = it }?.adapter?.itemCount == rows }
        return list!!
    }

    @Test
    fun aRowWithoutAnOrderOpensNothingOnceTheListHasScrolled() {
        // newest first: five that open an order, four that open nothing, then the seeded one
        (11..19).forEach { i ->
            server.server.store.insert("notifications", JsonObject().apply {
                addProperty("id", i); addProperty("applicationConfigId", 1); addProperty("body", "Notice $i")
                addProperty("count", 1); addProperty("isSeen", false); addProperty("url", "")
                addProperty("notificationDate", "2026-12-01T10:$i:00"); addProperty("orderName", "")
                addProperty("redirectAction", if (i > 14) "Order" else ""); addProperty("referenceAttribute", if (i > 14) "501" else "")
            })
        }
        val list = notificationTab(10)
        // A 200 px tall list shows only a few rows at a time. Ten scrolls of 64 px move it by 640
        // px in all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        repeat(10) { list.scrollBy(0, 64) } // rows scrolled off are used again for the rows below
        // Keeps the children now bound to positions 5 to 8, which hold ids 14 down to 11, the rows
        // with no order.
        val plain = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) in 5..8 }
        assertTrue(plain.isNotEmpty())
        plain.forEach { it.performClick() }
        // Real sleeps combined with clock steps give both background work and the looper time to
        // act on the clicks.
        repeat(10) { Thread.sleep(50); advance(50) }
        assertEquals(null, nextStarted())
        // The server must not have marked any of the plain rows as seen.
        assertFalse(server.server.store.table("notifications").any { it.get("id").asInt in 11..14 && it.get("isSeen").asBoolean })
    }

    @Test
    fun openingANotificationMarksItSeenAndOpensItsOrder() {
        // With no notifications added, the single seeded row is at position 0.
        row(notificationTab(1), 0).performClick()
        var opened: Intent? = null
        idleUntil { nextStarted()?.also { opened = it }?.component?.className == OrderDetailActivity::class.java.name }
        // The row's reference arrives as a one-element list of order ids.
        assertEquals(arrayListOf(501), opened!!.getSerializableExtra("orderIDs"))
        assertTrue(server.server.store.get("notifications", 1).get("isSeen").asBoolean)
    }
}
