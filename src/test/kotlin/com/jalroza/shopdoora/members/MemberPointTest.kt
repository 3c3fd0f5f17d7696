/*
 * Covers the member home's point rules and levels, and the screens they open for adding and
 * editing, with a seller account signed in before each test. home builds MemberHomeActivity and
 * waits until its rule list and its level list each hold two rows. open takes the intent that the
 * last tap started, checks its target and builds that activity, so it must follow a tap that
 * starts one. Results are checked on screen through snackbars, toasts and list counts, and on the
 * server through the store's tables.
 */
package com.jalroza.shopdoora.members

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.member.MemberHomeActivity
import com.jalroza.shopdoora.ui.member.MemberLevelActivity
import com.jalroza.shopdoora.ui.member.MemberLevelEditActivity
import com.jalroza.shopdoora.ui.member.MemberPointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Nothing in the app opens MemberHomeActivity: the tests start it as an intent without extras. */
@RunWith(RobolectricTestRunner::class)
class MemberPointTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Before
    fun login() {
        // @Before runs ahead of every test, so each screen loads its data for this seller.
        signIn("seller@shop.test", "secret1")
    }

    private fun home(): Activity {
        val home = Robolectric.buildActivity(MemberHomeActivity::class.java).setup().get()
        idleUntil { list(home, R.id.rvMemberPointList).adapter?.itemCount == 2 && list(home, R.id.rvMemberLevelList).adapter?.itemCount == 2 }
        return home
    }

    private fun list(a: Activity, id: Int): RecyclerView = a.findViewById(id)

    /** The [i]th row of a list, laid out. */
    private fun row(a: Activity, id: Int, i: Int): View {
        val rv = list(a, id)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Without this measure and layout Robolectric shows no children; a child index equals the
        // adapter position only while every row fits within 1920 pixels.
        rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(i)
    }

    private fun <T : Activity> open(type: Class<T>): T {
        // nextStarted consumes the next started intent; !! fails the test if the tap started
        // nothing.
        val intent: Intent = nextStarted()!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The seller shop's levels; the seed holds other shops' too. */
    private fun shopLevels() = store.table("memberLevels").filter { it.get("applicationConfigId").asInt == 1 }

    /**
     * The cast fails unless the latest dialog is an appcompat AlertDialog; the positive button
     * confirms it.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    private fun snack(a: Activity): String? =
        a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun homeListsRulesAndLevelsDeletesARuleAndShowsHistory() {
        val home = home()
        assertEquals("1000", row(home, R.id.rvMemberPointList, 0).findViewById<TextView>(R.id.tvPrice).text.toString())
        // Level row 1 covers 100 - 999 points and has one member; the detail test finds that row
        // to be Gold.
        assertEquals("100 - 999", row(home, R.id.rvMemberLevelList, 1).findViewById<TextView>(R.id.tvPointRange).text.toString())
        assertEquals("1 member(s)", row(home, R.id.rvMemberLevelList, 1).findViewById<TextView>(R.id.tvTotalMember).text.toString())

        row(home, R.id.rvMemberPointList, 0).findViewById<View>(R.id.ivDelete).performClick()
        confirm()
        idleUntil { list(home, R.id.rvMemberPointList).adapter?.itemCount == 1 }
        // After the delete only rule id 2 is left in the store, so the deleted first row was rule
        // 1.
        assertEquals(listOf(2), store.table("memberPoints").map { it.get("id").asInt })

        home.findViewById<View>(R.id.mbMPHistory).performClick()
        idleUntil { home.findViewById<RecyclerView>(R.id.rvPointHistory)?.adapter?.itemCount == 1 }
        // The history list loads after the button is pressed and holds one entry.
        assertEquals("Received 6 points", row(home, R.id.rvPointHistory, 0).findViewById<TextView>(R.id.tvReceivedPoint).text.toString())
    }

    @Test
    fun addRuleNeedsACategoryAndSendsTheChosenOnes() {
        val home = home()
        home.findViewById<View>(R.id.ivAdd).performClick()
        val add = open(MemberPointActivity::class.java)
        // All three categories start in the list of unchosen categories.
        idleUntil { list(add, R.id.rvInvalidCategory).adapter?.itemCount == 3 }
        add.findViewById<EditText>(R.id.etAmount).setText("2000")
        add.findViewById<EditText>(R.id.etPoint).setText("3")

        add.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { snack(add) == "Please choose at least one category" }
        // With no category chosen, the save is stopped by a snackbar, and the store keeps its two
        // rules.
        assertEquals(2, store.table("memberPoints").size)

        // Adding category row 1 moves it to the chosen list: the counts go from 3 and 0 to 2 and
        // 1.
        row(add, R.id.rvInvalidCategory, 1).findViewById<View>(R.id.ivAdd).performClick()
        assertEquals(1, list(add, R.id.rvValidCategory).adapter!!.itemCount)
        assertEquals(2, list(add, R.id.rvInvalidCategory).adapter!!.itemCount)
        add.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { add.isFinishing }
        val rule = store.table("memberPoints").last()
        assertEquals(2000, rule.get("amount").asInt)
        assertEquals(3, rule.get("point").asInt)
        // The rule stores its chosen ids as a JSON array, here holding the one category added.
        assertEquals("[12]", rule.get("productCategoryIds").toString())
    }

    @Test
    fun anAmountTooLargeForANumberIsAskedForAgain() {
        home().findViewById<View>(R.id.ivAdd).performClick()
        val add = open(MemberPointActivity::class.java)
        // Eleven nines exceed Int's range, so the amount is treated as missing and its field shows
        // the required error.
        add.findViewById<EditText>(R.id.etAmount).setText("99999999999")
        add.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Require field", add.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilAmount).error.toString())
    }

    @Test
    fun editRuleShowsItsLogAndSavesTheChange() {
        val home = home()
        row(home, R.id.rvMemberPointList, 0).findViewById<View>(R.id.ivEdit).performClick()
        val edit = open(MemberPointActivity::class.java)
        assertEquals("1000", edit.findViewById<EditText>(R.id.etAmount).text.toString())
        assertEquals(1, list(edit, R.id.rvValidCategory).adapter!!.itemCount)
        // The rule's values and category are shown at once, but its log loads afterwards, hence
        // the wait.
        idleUntil { list(edit, R.id.rvLog).adapter?.itemCount == 1 }

        edit.findViewById<EditText>(R.id.etPoint).setText("2")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        assertEquals(2, store.get("memberPoints", 1).get("point").asInt)
        // Saving the rule also appends a log row whose after text states the new rate.
        assertEquals("1000 = 2 point", store.table("memberPointLogs").last().get("after").asString)
    }

    @Test
    fun levelDetailOpensTheTappedLevelAndDeletesOnlyAnEmptyOne() {
        val home = home()
        row(home, R.id.rvMemberLevelList, 1).performClick()
        val gold = open(MemberLevelActivity::class.java)
        idleUntil { gold.findViewById<TextView>(R.id.tvLevelName).text.toString() == "Gold" }
        assertEquals("999", gold.findViewById<TextView>(R.id.tvMaxPoint).text.toString())
        gold.findViewById<View>(R.id.ivDelete).performClick()
        confirm()
        // Gold still has one member, so the server refuses the delete with a snackbar and the
        // screen stays open.
        idleUntil { snack(gold) == "This level still has members" }
        assertFalse(gold.isFinishing)

        row(home, R.id.rvMemberLevelList, 0).performClick()
        val silver = open(MemberLevelActivity::class.java)
        idleUntil { silver.findViewById<TextView>(R.id.tvLevelName).text.toString() == "Silver" }
        silver.findViewById<View>(R.id.ivDelete).performClick()
        confirm()
        // Silver has no members, so its delete succeeds, the screen closes, and Gold is left as
        // this shop's only level.
        idleUntil { silver.isFinishing }
        assertEquals(listOf("Gold"), shopLevels().map { it.get("name").asString })
    }

    @Test
    fun levelAddChecksTheRangeAndTheServerRejectsAnOverlap() {
        val home = home()
        home.findViewById<View>(R.id.ivAddLevel).performClick()
        val add = open(MemberLevelEditActivity::class.java)
        // The icon list loads two icons; tapping row 1 picks the icon whose url is checked at the
        // end.
        idleUntil { list(add, R.id.rvLevelIcon).adapter?.itemCount == 2 }
        add.findViewById<EditText>(R.id.etLevelName).setText("Platinum")
        row(add, R.id.rvLevelIcon, 1).performClick()
        add.findViewById<EditText>(R.id.etMinPoint).setText("2000")
        add.findViewById<EditText>(R.id.etMaxPoint).setText("1000")
        add.findViewById<View>(R.id.btnSave).performClick()
        // A minimum above the maximum is caught on the device with a toast, before anything is
        // sent.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Point range"))

        add.findViewById<EditText>(R.id.etMinPoint).setText("500")
        add.findViewById<EditText>(R.id.etMaxPoint).setText("5000")
        add.findViewById<View>(R.id.btnSave).performClick()
        // 500 to 5000 overlaps Gold's 100 to 999 range, so the server rejects it with a snackbar.
        idleUntil { snack(add) == "Points overlap the level Gold" }

        add.findViewById<EditText>(R.id.etMinPoint).setText("1000")
        add.findViewById<View>(R.id.btnSave).performClick()
        // 1000 to 5000 lies above Gold's maximum of 999, so the server accepts it as the third
        // level.
        idleUntil { shopLevels().size == 3 }
        val level = shopLevels().last()
        assertEquals("Platinum", level.get("name").asString)
        assertEquals("http://127.0.0.1/icons/gold.png", level.get("url").asString)
    }

    @Test
    fun levelEditOpensFromDetailWithTheLevelAndSavesIt() {
        val home = home()
        row(home, R.id.rvMemberLevelList, 0).performClick()
        val detail = open(MemberLevelActivity::class.java)
        idleUntil { detail.findViewById<TextView>(R.id.tvLevelName).text.toString() == "Silver" }
        detail.findViewById<View>(R.id.ivEdit).performClick()
        val edit = open(MemberLevelEditActivity::class.java)
        // The edit screen opens from the detail screen and loads the level's values, so the wait
        // ends once the name appears.
        idleUntil { edit.findViewById<EditText>(R.id.etLevelName).text.toString() == "Silver" }
        edit.findViewById<EditText>(R.id.etMaxPoint).setText("50")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        // Silver is level id 1 in the store, and its new maximum must be saved there.
        assertEquals(50, store.get("memberLevels", 1).get("maxPoint").asInt)
    }
}
