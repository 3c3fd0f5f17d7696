package com.jalroza.shopdoora.orders

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerAdapter
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.orderDetail.th.THOrderDetailViewModel
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A T&H seller opens an order from Main's order list: the activity hosts the T&H photo-order screen. */
@RunWith(RobolectricTestRunner::class)
class THOrderDetailTest {
    @get:Rule
    val server = ServerRule()

    /** Sign-in, Welcome, Main's orders tab, then a tap on 781's row: the detail opens with the intent the list builds. */
    private fun openFromOrderList(): OrderDetailActivity {
        val welcome = signIn("maker@th.test", "secret78")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Application>())
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuOrders
        advance(600)
        val list = main.view<RecyclerView>(R.id.rc_orderList_buyer)
        waitFor { (list.adapter as? OrderListBuyerAdapter)?.differ?.currentList?.any { it.orderNo == "V-000781" } == true }
        while (nextStarted() != null) Unit
        row(list, (list.adapter as OrderListBuyerAdapter).differ.currentList.indexOfFirst { it.orderNo == "V-000781" }).performClick()
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, nextStarted()!!).setup().get()
        waitOn(screen) { screen.findViewById<TextView>(R.id.tv_thOrderId)?.text?.isNotEmpty() == true }
        return screen
    }

    @Test
    fun showsTheOrderWithItsFullTrack() {
        val screen = openFromOrderList()
        assertEquals("V-000781", screen.findViewById<TextView>(R.id.tv_thOrderId).text.toString())
        assertEquals("Mya Buyer", screen.findViewById<TextView>(R.id.tv_customerInfoName).text.toString())
        assertEquals("Photo Mug", screen.findViewById<TextView>(R.id.tv_orderInfoName).text.toString())
        assertTrue(listOf(R.id.lb_order, R.id.lb_packing, R.id.lb_ongoing, R.id.lb_complete).all { screen.view<TextView>(it).isShown })
    }

    /**
     * Only the two-step track's Received dialog sends a note and photos, and only a normal order's
     * detail shows them: the test sends that dialog's request through the detail's view model.
     */
    @Test
    fun keepsAndShowsTheReceivedNoteAndPhotos() {
        val screen = openFromOrderList()
        // the screen plays res/raw/popcorn after a change; Robolectric's player needs to know the sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.jalroza.shopdoora/${R.raw.popcorn}"), ShadowMediaPlayer.MediaInfo(500, 0))
        ViewModelProvider(screen)[THOrderDetailViewModel::class.java]
            .updateOrderStatus(781, 4, "Your mug is ready", arrayListOf(ImageData(0, "AAAA", "png", "New", 0)))
        waitOn(screen) { screen.view<TextView>(R.id.tv_sellerMessage).isShown }
        assertEquals("Your mug is ready", screen.view<TextView>(R.id.tv_sellerMessage).text.toString())
        assertEquals(1, screen.view<RecyclerView>(R.id.rc_th_images).adapter!!.itemCount)
    }

    /** Cancel asks first; a yes cancels the order on the server and closes the detail. */
    @Test
    fun cancelAsksThenCancelsTheOrder() {
        val screen = openFromOrderList()
        screen.view<View>(R.id.btnCancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitOn(screen) { screen.isFinishing }
        assertTrue(server.server.store.get("orderDetails", 781).get("isDeleted").asBoolean)
    }
}
