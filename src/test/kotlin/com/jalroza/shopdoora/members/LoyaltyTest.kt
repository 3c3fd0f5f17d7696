/*
 * Tests the member-points home's give and deduct dialog, starting the activity directly with a
 * single-top intent. openMembers signs in, waits for the two seeded levels, opens the member list
 * and checks its count; openGiveDialog taps the first member and returns the screen together with
 * the dialog that tap shows. Tests then fill in that dialog and check the store's members and
 * pointHistory tables, or check the dialog's errors when nothing should be sent. Member 501 holds
 * 120 points before any save, so giving 30 gives 150.
 */
package com.jalroza.shopdoora.members

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointPhase2Activity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * ProfileFragment opens MemberPointPhase2Activity for the ITBaby and Future Mall tenants;
 * LoyaltyScreensTest reaches it through Main's Profile tab, these tests start it with exactly the
 * intent ProfileFragment builds.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun list(a: Activity, id: Int): RecyclerView? = a.findViewById(id)

    /**
     * Robolectric leaves the list unlaid, so it is measured and laid out at 1920 pixels before the
     * child at index i is read.
     */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(i)
    }

    /**
     * first throws NoSuchElementException if no member row has this userId.
     */
    private fun member(userId: Int) = store.table("members").first { it.get("userId").asInt == userId }

    /** The loyalty home, then the member list. */
    private fun openMembers(): Activity {
        signIn("owner@itbaby.test", "secret141")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MemberPointPhase2Activity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val screen = Robolectric.buildActivity(MemberPointPhase2Activity::class.java, intent).setup().get()
        idleUntil { advance(50); list(screen, R.id.rec_level)?.adapter?.itemCount == 2 }
        // Tapping the customer entry opens the member list; each pass of the wait below advances
        // 100 ms so it can load.
        screen.findViewById<View>(R.id.tv_customer).performClick()
        idleUntil { advance(100); list(screen, R.id.rec_member_list)?.adapter?.itemCount == 2 }
        assertEquals("Total of 2 members", screen.findViewById<TextView>(R.id.tv_count).text.toString())
        return screen
    }

    /** The member list, then the give/deduct dialog of Hnin Baby. */
    private fun openGiveDialog(): Pair<Activity, Dialog> {
        val screen = openMembers()
        row(list(screen, R.id.rec_member_list)!!, 0).performClick()
        return screen to ShadowDialog.getLatestDialog()
    }

    /** The rows a search drops go with it, so none is left to tap before its results arrive. */
    @Test
    fun aSearchDropsTheRowsItLeavesBehind() {
        val screen = openMembers()
        val members = list(screen, R.id.rec_member_list)!!
        screen.findViewById<EditText>(R.id.et_memberSearch).setText("Hnin")
        // The list empties as soon as the text changes, before any result arrives; the wait then
        // sees the two matches.
        assertEquals(0, members.adapter!!.itemCount)
        idleUntil { advance(100); members.adapter!!.itemCount == 2 }
        row(members, 0).performClick()
        assertEquals("Hnin Baby", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_user_name).text.toString())
    }

    /** An amount too long for a number is left aside instead of closing the app. */
    @Test
    fun anAmountTooLongForANumberIsIgnored() {
        val (_, dialog) = openGiveDialog()
        // Eleven digits exceed Int's maximum of 2,147,483,647. Saving must then flag the point
        // field, not crash.
        dialog.findViewById<EditText>(R.id.et_amount).setText("12345678901")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Enter Point", dialog.findViewById<EditText>(R.id.et_point).error.toString())
    }

    @Test
    fun givesPointsToAMemberChosenFromTheList() {
        val (_, dialog) = openGiveDialog()
        assertEquals("Hnin Baby", dialog.findViewById<TextView>(R.id.tv_user_name).text.toString())
        dialog.findViewById<EditText>(R.id.et_point).setText("30")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // 120 starting points plus the 30 given makes 150.
        idleUntil { member(501).get("totalPoint").asInt == 150 }
        assertEquals("Received from Seller", store.table("pointHistory").last().get("pointTypeName").asString)
    }

    /** Back on the loyalty home, the shop's history reads the deduction as one, with the member's level and its time. */
    @Test
    fun aDeductionReadsAsOneInTheHistory() {
        val (screen, dialog) = openGiveDialog()
        // The reduce button switches the dialog to deducting before the amount is typed.
        dialog.findViewById<View>(R.id.btn_reduce_point).performClick()
        dialog.findViewById<EditText>(R.id.et_point).setText("15")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // Saving replaces the latest dialog with a result dialog; the test waits for its close
        // button to exist before clicking it.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_dia_close) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dia_close).performClick()
        screen.findViewById<View>(R.id.img_back).performClick()
        idleUntil { screen.findViewById<View>(R.id.tv_History) != null }
        screen.findViewById<View>(R.id.tv_History).performClick()
        // The history holds its two seeded movements plus this deduction, which makes three rows.
        idleUntil { advance(50); list(screen, R.id.rec_coin_history)?.adapter?.itemCount == 3 }
        val first = row(list(screen, R.id.rec_coin_history)!!, 0)
        fun text(id: Int) = first.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Deduction", "-15 points", "Bronze member", "Just now"),
            listOf(text(R.id.tv_tag), text(R.id.tv_earn_point), text(R.id.tv_member), text(R.id.tv_earn_date)))
    }

    /** A phone's screen is shorter than the dialog: the finger scrolls to Save and taps it there. */
    @Test
    fun aFingerReachesSaveOnAPhoneSizedScreen() {
        val (_, dialog) = openGiveDialog()
        dialog.findViewById<EditText>(R.id.et_point).setText("30")
        val save = dialog.findViewById<View>(R.id.btn_save)
        idleUntil { save.height > 0 }
        // With immediate set to true, this scrolls the dialog's scrolling parent so that Save is
        // visible; the location read next is where the finger must land.
        save.requestRectangleOnScreen(Rect(0, 0, save.width, save.height), true)
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        val (x, y) = at[0] + save.width / 2f to at[1] + save.height / 2f
        // A DOWN event at 0 ms and an UP event at 10 ms at the same point make a tap. Sent through
        // the decor view, it reaches Save only if Save lies under that point after the scroll.
        dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idleUntil { member(501).get("totalPoint").asInt == 150 }
    }

    @Test
    fun savingWithoutPointsSendsNothing() {
        val (_, dialog) = openGiveDialog()
        dialog.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Enter Point", dialog.findViewById<EditText>(R.id.et_point).error.toString())
        // One second is allowed for any request to arrive; the total must still be the starting
        // 120.
        advance(1_000)
        assertEquals(120, member(501).get("totalPoint").asInt)
    }

    @Test
    fun deductingMoreThanTheBalanceTakesTheWholeBalance() {
        val (_, dialog) = openGiveDialog()
        dialog.findViewById<View>(R.id.btn_reduce_point).performClick()
        dialog.findViewById<EditText>(R.id.et_point).setText("500")
        // The error shows while typing, before Save is pressed.
        assertEquals("can't reduce point anymore", dialog.findViewById<TextInputLayout>(R.id.pointTIL).error.toString())
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { member(501).get("totalPoint").asInt == 0 }
        // The save still goes through: the total drops to 0, and the history records 120, the
        // whole balance, rather than 500.
        assertEquals(120, store.table("pointHistory").last().get("point").asInt)
    }

    @Test
    fun theServersRefusalIsShown() {
        val (_, dialog) = openGiveDialog()
        // The dialog is already open, so the server is asked about a member it no longer holds;
        // its refusal must appear as a toast.
        store.table("members").removeIf { it.get("userId").asInt == 501 } // the member left meanwhile
        dialog.findViewById<EditText>(R.id.et_point).setText("30")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "User not found" }
    }
}
