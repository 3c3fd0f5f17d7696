/*
 * Follows the owner's route from sign-in through Welcome and Main's Profile tab to the
 * member-points home, then checks what each loyalty screen shows and what it sends. openLoyalty
 * builds each activity from the intent the previous one started, because Robolectric records
 * started intents instead of launching them; openBronze and the tests continue from the home it
 * returns. Waits call advance inside idleUntil so that delayed work and server answers can arrive.
 * Results are read from view text, dialogs, toasts, the view model and the server store's tables.
 */
package com.jalroza.shopdoora.members

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.budiyev.android.codescanner.CodeScanner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointPhase2Activity
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.fragment.GivingCoinQRFragment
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
import org.robolectric.shadows.ShadowToast

/**
 * The ITBaby loyalty system as its owner reaches it: Main's Profile tab, Member Points, then the
 * loyalty home with its settings and levels, a level's detail and members, a member's profile, the
 * shop's point history and giving points by QR code.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyScreensTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The height is AT_MOST 20,000 pixels, so even a tall list lays out all of its rows at once
     * and list indexes match adapter positions.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20_000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Runs of whitespace, including line breaks, become one space and the ends are trimmed, so
     * text that wraps compares as a single sentence; the result is null when the view is not in
     * the current layout.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()?.replace(Regex("\\s+"), " ")?.trim()

    /**
     * first throws NoSuchElementException if no member row has this userId.
     */
    private fun member(userId: Int) = store.table("members").first { it.get("userId").asInt == userId }

    /**
     * This clicks the okay button of whichever dialog is latest; the tests use it for the switch
     * confirmation and for the give dialog.
     */
    private fun okDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPerOkay).performClick()

    /** Sign-in, Welcome, Main's Profile tab and its Member Points item. */
    private fun openLoyalty(): Activity {
        // signIn returns the intent that starts WelcomeActivity.
        val welcome = signIn("owner@itbaby.test", "secret141")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Welcome moves on after a delay, so each pass moves the clock one second until Welcome
        // starts an activity; that intent is kept and used to build Main.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        advance(600)
        // Choosing the Profile tab can start activities. nextStarted consumes intents, so this
        // loop drains them all and the next call returns the intent from the Member Points click.
        while (nextStarted() != null) Unit
        main.view<View>(R.id.tv_profile_memberPoints).performClick()
        val intent = nextStarted()!!
        assertEquals(MemberPointPhase2Activity::class.java.name, intent.component!!.className)
        val home = Robolectric.buildActivity(MemberPointPhase2Activity::class.java, intent).setup().get()
        // The home counts as ready once the level list holds its two seeded levels.
        idleUntil { advance(50); home.findViewById<RecyclerView>(R.id.rec_level)?.adapter?.itemCount == 2 }
        return home
    }

    /** The loyalty home, then the detail of its first level (Bronze). */
    private fun openBronze(): Activity {
        val home = openLoyalty()
        // Row 0 is the first level; the wait ends when the detail shows that level's point range.
        rows(home.view(R.id.rec_level))[0].performClick()
        idleUntil { advance(50); text(home, R.id.tv_member_starting) == "From 0 - 199 points" }
        return home
    }

    @Test
    fun homeShowsTheShopsSettingsAndLevels() {
        val home = openLoyalty()
        assertEquals("Member point will expire on 30 Day after last purchase", text(home, R.id.tv_point_exp))
        assertEquals("Member level will expire on 6 Month after member point expired", text(home, R.id.tv_level_exp))
        val levels = rows(home.view(R.id.rec_level))
        assertEquals(listOf("Bronze", "Platinum"), levels.map { it.findViewById<TextView>(R.id.tv_member_level).text.toString() })
        assertEquals("2 members", levels[0].findViewById<TextView>(R.id.tv_total_member).text.toString())
    }

    /** The home's switch, shown once the settings load, turns the loyalty system on and, asked again, off. */
    @Test
    fun homeSwitchTurnsTheLoyaltySystemOnAndOff() {
        val home = openLoyalty()
        val switch = home.view<CompoundButton>(R.id.switchOnOFF)
        assertEquals(View.VISIBLE, switch.visibility)
        fun turn(on: Boolean) {
            switch.performClick()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            okDialog()
            // The wait reads showMemberPoint of application 141 from the store, so it ends only
            // when the server has stored the new value, not merely when the switch has moved.
            idleUntil { advance(50); store.get("applications", 141).get("showMemberPoint")?.asBoolean == on }
        }
        turn(true)
        turn(false)
    }

    @Test
    fun levelDetailShowsRatesAndMembersAndPublishesTheLevel() {
        val home = openBronze()
        idleUntil { text(home, R.id.tv_buying_desc) == "Spend 2 points for every 1,000 Ks" }
        // The Bronze level has exactly one point rate row.
        assertEquals(1, home.view<RecyclerView>(R.id.rec_point_rate).adapter!!.itemCount)

        home.view<View>(R.id.toggleMemberList).performClick()
        // Each pass advances 600 ms so that the member list, opened by the toggle, can load its
        // two members.
        idleUntil { advance(600); home.findViewById<RecyclerView>(R.id.rec_member_list)?.adapter?.itemCount == 2 }
        assertEquals("Total of 2 members", text(home, R.id.tv_count))

        home.view<View>(R.id.switchOnOFF).performClick()
        okDialog()
        // The app marks the level published when the server's answer reaches it (not when the server has stored it).
        val model = ViewModelProvider(home as FragmentActivity)[MemberPointViewModel::class.java]
        // This waits on the view model's first level; the next line then confirms that the store
        // also holds the published status.
        idleUntil { advance(50); model.memberLevelList[0].configLevelStatus == "publish" }
        assertEquals("publish", store.get("memberLevels", 141).get("configLevelStatus")?.asString)

        // Back from a member's profile, the switch shows what the server holds and nothing is asked.
        rows(home.view(R.id.rec_member_list))[0].performClick()
        // The phone number confirms that the profile of the first member has loaded.
        idleUntil { advance(50); text(home, R.id.tv_customer_phone) == "09450000501" }
        home.view<View>(R.id.imgBack).performClick()
        idleUntil { advance(50); text(home, R.id.tv_member_starting) == "From 0 - 199 points" }
        // The latest dialog is the confirmation answered above, and it must now be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(home.view<CompoundButton>(R.id.switchOnOFF).isChecked)
    }

    @Test
    fun memberProfileShowsInfoHistoryAndOrdersAndChangesTheLevel() {
        val home = openBronze()
        home.view<View>(R.id.toggleMemberList).performClick()
        idleUntil { advance(600); home.findViewById<RecyclerView>(R.id.rec_member_list)?.adapter?.itemCount == 2 }
        rows(home.view(R.id.rec_member_list))[0].performClick()
        idleUntil { advance(50); text(home, R.id.tv_customer_phone) == "09450000501" }
        assertEquals("Hnin Baby", text(home, R.id.tv_name))
        assertEquals("5 Lotus Street, Bahan, Yangon", text(home, R.id.tv_customer_address))
        assertEquals("Bronze Member", text(home, R.id.tv_level))
        // The profile shows the member's level and the points still needed to reach the next
        // level.
        assertEquals("79 pts need to reach next level", text(home, R.id.tv_next_level))

        home.view<View>(R.id.toggleHistory).performClick()
        idleUntil { home.view<RecyclerView>(R.id.rec_coin_history).adapter?.itemCount == 1 }
        home.view<View>(R.id.toggleOrder).performClick()
        idleUntil { text(home, R.id.tv_total_order) == "Total of 1 order" }

        home.view<View>(R.id.toggleProfile).performClick()
        home.view<View>(R.id.btnGiveCoin).performClick()
        val give = ShadowDialog.getLatestDialog()
        give.findViewById<View>(R.id.img_edit_level).performClick()
        val level = give.findViewById<AutoCompleteTextView>(R.id.et_lv)
        // The dropdown's item listener is called directly with position 1, as a tap on that entry
        // would do.
        level.onItemClickListener.onItemClick(null, null, 1, 0) // Platinum
        okDialog()
        // The server must move member 501 to level config 142 before the profile text changes.
        idleUntil { member(501).get("configLevelId").asInt == 142 }
        idleUntil { text(home, R.id.tv_level) == "Platinum Member" }
    }

    @Test
    fun historyListsTheShopsPointMovements() {
        val home = openLoyalty()
        home.view<View>(R.id.tv_History).performClick()
        idleUntil { home.findViewById<RecyclerView>(R.id.rec_coin_history)?.adapter?.itemCount == 2 }
        val first = rows(home.view(R.id.rec_coin_history))[0]
        // The first history row must show a gain of 40 points.
        assertEquals("+40 points", first.findViewById<TextView>(R.id.tv_earn_point).text.toString())
    }

    /**
     * The QR fragment is reached through the nav host. Its private codeScanner is read by
     * reflection, and its decode callback is fed a result as if the camera had read the code.
     * idleUntil with a condition that is always true lets pending work run before the next step.
     */
    private fun scan(home: Activity, code: String) {
        val host = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as GivingCoinQRFragment
        val scanner = GivingCoinQRFragment::class.java.getDeclaredField("codeScanner").apply { isAccessible = true }.get(fragment) as CodeScanner
        scanner.decodeCallback.onDecoded(Result(code, null, null, BarcodeFormat.QR_CODE))
        idleUntil { true }
    }

    @Test
    fun aScannedMemberIdOpensTheGiveDialogAndOtherCodesAreRefused() {
        val home = openLoyalty()
        home.view<View>(R.id.tv_qrCode).performClick()
        idleUntil { true }
        // A code with a prefix before the id is refused with a toast.
        scan(home, "shop:502")
        assertEquals("Not Correct Id", ShadowToast.getTextOfLatestToast())

        // A bare member id opens the give dialog for that member; giving 10 points must bring
        // member 502's stored total to 50.
        scan(home, "502")
        idleUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "Aung Parent" }
        val give = ShadowDialog.getLatestDialog()
        give.findViewById<EditText>(R.id.et_point).setText("10")
        give.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { member(502).get("totalPoint").asInt == 50 }
    }
}
