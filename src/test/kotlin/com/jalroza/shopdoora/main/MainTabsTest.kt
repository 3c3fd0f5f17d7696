/*
 * Tests for Main's orders, notification and profile tabs, reached through sign-in and Welcome as a
 * seller would reach them. openMain advances the clock until Welcome starts Main and initialises
 * Firebase. It runs an optional hook and then builds MainActivity into main, which the other
 * helpers use. tab switches the bottom navigation and waits out the lists' search delay. rows and
 * tap supply layout and real touch input, so that row contents and hit areas can be checked.
 */
package com.jalroza.shopdoora.main

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/** Main's orders, notification and profile tabs, reached as the seller does after sign-in. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openMain, so every test calls openMain first; the gold-price test replaces it on each
     * loop pass.
     */
    private lateinit var main: MainActivity

    /** Sign-in, Welcome, then Main with the intent Welcome builds (as MainProductTabTest). */
    private fun openMain(email: String = "seller@shop.test", password: String = "secret1", beforeMain: () -> Unit = {}) {
        val welcome = signIn(email, password)
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each poll moves the clock forward 1 s until Welcome's delayed start of Main shows up in
        // nextStarted().
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        // The hook runs after Firebase starts and before MainActivity is created, so preferences
        // it saves are already there during Main's setup.
        beforeMain()
        main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    }

    private fun tab(item: Int) {
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = item
        // 600 ms is longer than the 500 ms the lists wait, so the first search has run when tab
        // returns.
        advance(600) // lists wait 500 ms for their search text to settle
    }

    /** A finger tap: touch events dispatched to the window at the middle of [id]'s place on screen. */
    private fun tap(id: Int) = main.tap(main.view(id))

    private fun rows(list: RecyclerView): Int {
        list.measure(0, 0)
        // The 20,000 px height lets every row be laid out, so childCount matches the number of
        // rows bound.
        list.layout(0, 0, 1080, 20_000)
        return list.childCount
    }

    @Test
    fun ordersTabListsOrdersThenFiltersByStatusChipAndFilterScreen() {
        openMain()
        tab(R.id.menuOrders)
        val list = main.view<RecyclerView>(R.id.rc_orderList_buyer)
        idleUntil { list.adapter?.itemCount == 3 }

        val chips = main.view<RecyclerView>(R.id.recChooseType)
        chips.measure(0, 0)
        chips.layout(0, 0, 1080, 200)
        // Chip index 1 depends on the layout pass just above, because before it the RecyclerView
        // has no children.
        chips.getChildAt(1).performClick() // "Ordered"
        advance(600)
        idleUntil { list.adapter?.itemCount == 2 } // 501 and 503 are still at "Ordered"

        main.view<View>(R.id.imgFilter).performClick()
        idleUntil { main.findViewById<View>(R.id.btnApply) != null }
        val status = main.view<AdapterView<*>>(R.id.spinner_OrderStatus)
        // Calls the spinner's listener directly, as if the user had picked that position.
        status.onItemSelectedListener!!.onItemSelected(status, null, 0, 0) // any status
        val payment = main.view<AdapterView<*>>(R.id.spinner_paymentStatus)
        payment.onItemSelectedListener!!.onItemSelected(payment, null, 2, 2) // paid
        main.view<View>(R.id.btnApply).performClick()
        var after: RecyclerView? = null
        // Each poll moves the clock 100 ms; the list is looked up again because the filter screen
        // replaced the view that was there before.
        idleUntil { advance(100); main.findViewById<RecyclerView>(R.id.rc_orderList_buyer)?.also { after = it }?.adapter?.itemCount == 1 }
        // Reads the adapter's differ list, not a view, so the order number is checked without a
        // layout.
        assertEquals("V-000502", (after!!.adapter as com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerAdapter).differ.currentList[0].orderNo)
        rows(after!!)
        assertEquals("Success", after!!.getChildAt(0).findViewById<TextView>(R.id.tv_item_paymentStatus).text.toString()) // paid reads paid
    }

    @Test
    fun aVoucherNumberTypedInTheFilterNarrowsTheOrderList() {
        openMain()
        tab(R.id.menuOrders)
        idleUntil { main.view<RecyclerView>(R.id.rc_orderList_buyer).adapter?.itemCount == 3 }
        main.view<View>(R.id.imgFilter).performClick()
        idleUntil { main.findViewById<View>(R.id.btnApply) != null }
        main.view<EditText>(R.id.filEtOrderId).setText("V-000503")
        main.view<View>(R.id.btnApply).performClick()
        var after: RecyclerView? = null
        idleUntil { advance(100); main.findViewById<RecyclerView>(R.id.rc_orderList_buyer)?.also { after = it }?.adapter?.itemCount == 1 }
        assertEquals("V-000503", (after!!.adapter as com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerAdapter).differ.currentList[0].orderNo)
    }

    @Test
    fun aFingerReachesTheOrdersSearchFilterAndByProductIcons() {
        openMain()
        tab(R.id.menuOrders)
        idleUntil { main.view<RecyclerView>(R.id.rc_orderList_buyer).adapter?.itemCount == 3 }
        tap(R.id.ivSearch)
        assertEquals(View.VISIBLE, main.view<View>(R.id.et_orderId).visibility)
        tap(R.id.imgBtnClearOrderId)
        assertEquals(View.GONE, main.view<View>(R.id.et_orderId).visibility)
        tap(R.id.imgBtn_productView1)
        idleUntil { advance(600); main.findViewById<RecyclerView>(R.id.rc_orderProduct)?.adapter?.itemCount == 2 }
        tap(R.id.imgBtn_productView) // back to the orders by buyer
        idleUntil { main.findViewById<View>(R.id.rc_orderList_buyer) != null }
        tap(R.id.imgFilter)
        idleUntil { main.findViewById<View>(R.id.btnApply) != null }
    }

    @Test
    fun theNotificationsTabShowsItsRowsOnScreen() {
        openMain()
        tab(R.id.menuNotification)
        val list = main.view<RecyclerView>(R.id.notiRecyclerView)
        // Waits until exactly one row is attached; that row must also have a visible area on
        // screen.
        idleUntil { list.childCount == 1 }
        assertTrue(list.getChildAt(0).getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun aShopsNotificationsTabListsOnlyItsOwn() {
        // This shop's account must see only one notification, the one about order V-000601.
        openMain("editor@nhl.test", "secret2")
        tab(R.id.menuNotification)
        val list = main.view<RecyclerView>(R.id.notiRecyclerView)
        idleUntil { rows(list) == 1 }
        assertEquals("New order V-000601", list.getChildAt(0).findViewById<TextView>(R.id.notificationDespTextView).text.toString())
    }

    @Test
    fun onlyTheGoldShopListsGoldPriceOnProfile() {
        // Opens Main once for each account in the same test; the email is the assertion message,
        // so a failure names the account.
        for ((email, password, shown) in listOf(Triple("owner@kkagold.test", "secret151", View.VISIBLE), Triple("editor@nhl.test", "secret2", View.GONE))) {
            openMain(email, password)
            tab(R.id.menuProfile)
            assertEquals(email, shown, main.view<View>(R.id.tv_gold_rate).visibility)
        }
    }

    @Test
    fun pushMessagesCountOnTheBadgeUntilTheNotificationTabOpens() {
        openMain { AppSharedPreference(app).save("notificationCount", 2) }
        val badge = main.view<BottomNavigationView>(R.id.bottomNavMain).getBadge(R.id.menuNotification)!!
        assertTrue(badge.isVisible)
        assertEquals(2, badge.number)

        // CloudMessagingService counts the message, then tells Main (the app is in front)
        AppSharedPreference(app).save("notificationCount", 3)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("pushNotification").putExtra("message", "501"))
        idleUntil { badge.number == 3 }

        tab(R.id.menuNotification)
        assertFalse(badge.isVisible)
        assertEquals(0, AppSharedPreference(app).getValueInt("notificationCount"))
        val list = main.view<RecyclerView>(R.id.notiRecyclerView)
        idleUntil { list.adapter?.itemCount == 1 } // the shop's notification from the server
    }

    /**
     * Looks ids up by resource name; getIdentifier returns 0 when no id has that name.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    @Test
    fun profileEditsTheNameOpensEachFeatureAndLogsOut() {
        openMain()
        tab(R.id.menuProfile)
        val name = main.view<TextView>(R.id.tv_profile_name)
        idleUntil { name.text.toString() == "Aye Seller(Admin)" }

        main.view<View>(R.id.iv_profile_nameEdit).performClick()
        main.view<EditText>(R.id.nameEditText).setText("Aye Shop")
        assertTrue(main.view<View>(R.id.editButton).isEnabled)
        main.view<View>(R.id.editButton).performClick()
        idleUntil { name.text.toString() == "Aye Shop(Admin)" }
        assertEquals("Aye Shop", server.server.store.get("users", 7).get("name").asString)

        // The feature menu for this shop (DemoShop: delivery, brand, settings, push notifications)
        val features = linkedMapOf(
            "tv_profile_setting" to "ui.about.BuyerSettingActivity",
            "ly_about" to "ui.about.AboutActivity",
            "tv_profile_pushNoti" to "ui.sentNoti.SentNotificationActivity",
            "tv_profile_memberList" to "ui.customers.CustomersActivity",
            "tv_profile_expire" to "ui.addProductPhaseII.AddProductActivity",
            "cv_qr" to "ui.qr.QRActivity",
            "tv_profile_Brand" to "ui.brands.BrandActivity",
            "tv_delivery" to "ui.delivery.DeliveryActivity",
            "tv_term" to "ui.term.TermActivity",
            "tv_user" to "ui.user.UserActivity",
            "tv_profile_category" to "ui.category.CategoryActivity",
            "tv_profile_address" to "ui.edit.EditActivity",
            "tv_profile_changePassword" to "ui.edit.EditActivity"
        )
        val hidden = listOf("tv_profile_catalog", "level_styles", "tv_profile_classList", "tv_currency", "tv_gold_rate",
            "tv_policy", "tv_nhl_address", "tv_setUp")
        hidden.forEach { assertEquals(it, View.GONE, main.view<View>(id(it)).visibility) }
        for ((item, activity) in features) {
            val view = main.view<View>(id(item))
            assertEquals(item, View.VISIBLE, view.visibility)
            view.performClick()
            // The condition is always true, so this only gives idleUntil its single pass before
            // nextStarted() is read.
            idleUntil { true }
            val started = nextStarted()
            // Names are compared without the app's package prefix, and the item id is the message.
            // If nothing was started, the null fails against the expected name.
            assertEquals(item, activity, started?.component?.className?.removePrefix("com.jalroza.shopdoora."))
        }
        main.view<View>(R.id.tv_profile_banner).performClick() // the banner item opens its two kinds
        main.view<View>(R.id.tv_adBanner).performClick()
        assertEquals("com.jalroza.shopdoora.ui.banner.BannerActivity", nextStarted()!!.component!!.className)

        main.view<View>(R.id.tv_profile_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { main.isFinishing }
        assertEquals("com.jalroza.shopdoora.ui.login.LoginActivity", nextStarted()!!.component!!.className)
        // A missing token and an empty one both count as cleared.
        assertEquals("", AppSharedPreference(app).getValueString("token") ?: "")
    }

    /** A role that may not view orders is told so on the orders tab, with Cancel to close the notice. */
    @Test
    fun aRoleWithoutOrderAccessIsToldSoAndClosesTheNoticeWithCancel() {
        // A viewer account, which the test expects to be refused on the orders tab.
        openMain("viewer@kkagold.test", "secret152")
        tab(R.id.menuOrders)
        // Waits for a dialog that holds btnPerCancel, since before it appears getLatestDialog()
        // may return null or another dialog.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPerCancel) != null }
        val notice = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.btnPerCancel).visibility)
        notice.findViewById<View>(R.id.btnPerCancel).performClick()
        assertFalse(notice.isShowing)
    }
}

/** A finger tap on [view]: down and up dispatched to the window at the middle of the view's place on screen. */
fun android.app.Activity.tap(view: View) {
    // getLocationInWindow fills in the view's top-left corner in window coordinates. Half the
    // width and height are added to reach its centre. For example, a view at (100, 300) sized
    // 200×80 is tapped at (200, 340).
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        // Dispatched to the decor view, so the event goes through the normal touch routing and
        // reaches the view only if it lies under that point. Down and up share the same timestamp,
        // and meta state is 0.
        window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
    // Lets the work started by the tap run before the caller checks its result.
    idleUntil { true }
}
