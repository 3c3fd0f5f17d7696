/*
 * Drives the reward screens with Robolectric against the test server that ServerRule starts, and
 * checks each result both on screen and in that server's store. Most tests begin with rewardTab,
 * which signs in from WelcomeActivity, builds MainActivity from the intent it starts and switches
 * its list to the reward tab. The open helper then builds whichever screen the next started intent
 * names. rewardTab clears the started intents first, so each open must follow exactly one
 * launching tap. savedReward seeds rows in the store before sign-in, and assertions read them back
 * with store.table and store.get.
 */
package com.jalroza.shopdoora.members

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.productList.ProductListAdapter
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.main.yuttayoga.CourseListFragment
import com.jalroza.shopdoora.ui.main.yuttayoga.YutaYogaVpHostFragment
import com.jalroza.shopdoora.ui.reward.RewardActivity
import com.jalroza.shopdoora.ui.reward.RewardDetailActivity
import com.jalroza.shopdoora.ui.reward.RewardEditActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.Serializable
import java.time.LocalDate

/**
 * The reward tab of Main's product list, which ITBaby shows: its add button opens RewardActivity,
 * whose rows open the reward editor, and a tap on a listed reward opens the editor on that reward.
 */
@RunWith(RobolectricTestRunner::class)
class RewardEditTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter, so the store is read through the rule on each use rather than once when the test
     * class is built.
     */
    private val store get() = server.server.store
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Measures the list at exactly 1080 by 1920 px and lays it out, so it has attached child views
     * for its rows. The index counts attached children, which match adapter positions only while
     * the list sits at its top.
     */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(i)
    }

    /** Sign-in as the ITBaby owner, Main on its product list, then the reward tab with [rows] rewards. */
    private fun rewardTab(rows: Int): MainActivity {
        // The sign-in intent lets WelcomeActivity log in as the shop owner; the activity itself is
        // not kept, only what it starts.
        Robolectric.buildActivity(WelcomeActivity::class.java, signIn("owner@itbaby.test", "secret141")).setup()
        var mainIntent: Intent? = null
        // Each run of the block advances the clock by 1,000 ms and checks for a started activity;
        // the first intent found is kept and MainActivity is built from it.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        // A default FirebaseApp is set up before MainActivity's setup runs.
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rvList)
        // The product list's first load of two rows must land before the reward toggle, so the
        // count awaited next belongs to the reward list. With rows at 0, that next wait is met by
        // any empty adapter.
        idleUntil { list.adapter?.itemCount == 2 }
        main.findViewById<View>(R.id.toggleReward).performClick()
        idleUntil { list.adapter?.itemCount == rows }
        // Drains every intent started so far, so the next open sees only what the test's own tap
        // starts.
        while (nextStarted() != null) Unit
        return main
    }

    private fun <T : Activity> open(type: Class<T>): T {
        // Throws if nothing was started, and fails when the intent targets another class.
        val intent = nextStarted()!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun addButtonOpensTheProductListWhoseEditorCreatesTheReward() {
        val main = rewardTab(0)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // RewardActivity lists the shop's two products; the first row's product is the one whose
        // id, 1412, is read back from the saved reward below.
        val list = open(RewardActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rvReward)
        idleUntil { rows.adapter?.itemCount == 2 }
        assertEquals("Baby Oil", row(rows, 0).findViewById<TextView>(R.id.tvName).text.toString())

        row(rows, 0).findViewById<View>(R.id.ivAdd).performClick()
        val edit = open(RewardEditActivity::class.java)
        // The editor counts as ready once it fills the point field with 0, its value for a new
        // reward.
        idleUntil { edit.findViewById<EditText>(R.id.tvPoint).text.toString() == "0" }
        edit.findViewById<EditText>(R.id.tvPoint).setText("50")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        // single() fails unless the save wrote exactly one reward row.
        val reward = store.table("productRewards").single()
        assertEquals(1412, reward.get("productId").asInt)
        assertEquals(50, reward.get("point").asInt)
        // the default expiry is tomorrow, to the end of the day
        assertEquals(LocalDate.now().plusDays(1).toString() + "T23:59:59.455Z", reward.get("expiredDate").asString)

        // The reward tab, tapped again, lists it with its period: from today, when it was set, to its expiry.
        main.findViewById<View>(R.id.toggleStock).performClick()
        // Switching to stock and back to rewards reloads the reward list, which now holds the one
        // saved reward.
        main.findViewById<View>(R.id.toggleReward).performClick()
        val rewards = main.findViewById<RecyclerView>(R.id.rvList)
        idleUntil { rewards.adapter?.itemCount == 1 }
        val period = row(rewards, 0).findViewById<TextView>(R.id.tvDate).text.toString()
        // Days print as two digits and a US month abbreviation, so a reward set on 5 March shows
        // as (05 Mar ~ 06 Mar).
        val day = java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.US)
        assertEquals("(${LocalDate.now().format(day)} ~ ${LocalDate.now().plusDays(1).format(day)})", period)
    }

    /** Baby Powder (1411) with a saved reward of 30 points, set as the server sets one (with its createdDate). */
    private fun savedReward() {
        // Point, expiry and the sale and delivery flags are the fields the edit test later checks;
        // the expiry is a fixed string, so that test can compare it exactly.
        val saved = Gson().toJsonTree(mapOf("productId" to 1411, "point" to 30, "createdDate" to "2099-01-01T09:00:00.000", "expiredDate" to "2099-01-31T23:59:59.455Z", "isForSale" to false, "isFreeDelivery" to true)).asJsonObject
        // The table gets a deep copy, so the stored row and the object nested in the product below
        // are separate trees, and a change to one does not show in the other.
        store.insert("productRewards", saved.deepCopy())
        // The product returned by store.get is changed in place: it gains the nested reward, a
        // reward id of 1 and the 30 points.
        store.get("products", 1411).apply { add("productReward_V2", saved); addProperty("productRewardId", 1); addProperty("point", 30) }
    }

    @Test
    fun tappingAListedRewardEditsItKeepingItsFieldsAndRefusingZeroPoints() {
        savedReward()
        val main = rewardTab(1)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A tap on the reward row starts the editor on that product, passed whole in the
        // rewardData extra.
        row(main.findViewById(R.id.rvList), 0).performClick()
        val edit = open(RewardEditActivity::class.java)
        assertEquals(1411, (edit.intent.getSerializableExtra("rewardData") as Product).id)
        assertEquals("30", edit.findViewById<EditText>(R.id.tvPoint).text.toString())

        edit.findViewById<EditText>(R.id.tvPoint).setText("0")
        edit.findViewById<View>(R.id.btnSave).performClick()
        // Zero points are refused on the form: the field shows this error and the editor stays
        // open.
        assertEquals("0 points not allowed", edit.findViewById<EditText>(R.id.tvPoint).error)
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.tvPoint).setText("40")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        // After a save with 40 points there is still exactly one row, so the edit changed the
        // seeded reward rather than adding one. The fields the form does not show keep their
        // seeded values.
        val reward = store.table("productRewards").single()
        assertEquals(40, reward.get("point").asInt)
        assertEquals("2099-01-31T23:59:59.455Z", reward.get("expiredDate").asString)
        assertEquals(false, reward.get("isForSale").asBoolean)
        assertEquals(true, reward.get("isFreeDelivery").asBoolean)
    }

    /**
     * No caller passes the mode "DETAILs" that opens RewardDetailActivity (row taps open the editor),
     * so the screen is started with exactly the intent that branch builds for a reward-tab row.
     */
    @Test
    fun rewardDetailDeletesTheRewardOfItsProduct() {
        savedReward()
        val main = rewardTab(1)
        // Takes the product the list currently shows first, straight from the adapter's differ.
        val product = (main.findViewById<RecyclerView>(R.id.rvList).adapter as ProductListAdapter).differ.currentList[0]
        // The cast selects the Serializable overload of putExtra, under the same rewardData key
        // the editor's intent carries.
        val intent = Intent(main, RewardDetailActivity::class.java).apply { putExtra("rewardData", product as Serializable) }
        val bundle = Bundle()
        bundle.putInt("id", product.id)
        bundle.putString("source", "REWARD")
        intent.putExtra("info", bundle)
        val detail = Robolectric.buildActivity(RewardDetailActivity::class.java, intent).setup().get()
        // The detail screen shows the seeded 30 points.
        assertEquals("30", detail.findViewById<TextView>(R.id.tvPoint).text.toString())

        detail.findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { store.table("productRewards").isEmpty() }
        // Deleting the reward also removes the nested reward from the product record.
        assertFalse(store.get("products", 1411).has("productReward_V2"))
    }

    @Test
    fun courseListRewardTabAddOpensTheRewardProductList() {
        // A yoga coach account, whose MainActivity shows a course view pager instead of the
        // product list.
        Robolectric.buildActivity(WelcomeActivity::class.java, signIn("coach@yoga.test", "secret3")).setup()
        var mainIntent: Intent? = null
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        idleUntil { main.findViewById<ViewPager>(R.id.vp_yoga_list) != null }
        // Page 1 of the pager holds the course list, awaited below.
        main.findViewById<ViewPager>(R.id.vp_yoga_list).currentItem = 1
        // The pager's host is found among the child fragments of the fragment in mainYutaHost;
        // single() fails unless exactly one is there.
        val host = main.supportFragmentManager.findFragmentById(R.id.mainYutaHost)!!.childFragmentManager.fragments
            .filterIsInstance<YutaYogaVpHostFragment>().single()
        idleUntil { host.childFragmentManager.fragments.any { it is CourseListFragment } }
        val courses = host.childFragmentManager.fragments.filterIsInstance<CourseListFragment>().single().requireView()
        courses.findViewById<View>(R.id.toggleReward).performClick()
        // Clears the intents started so far, so the check below reads the one started by the add
        // tap.
        while (nextStarted() != null) Unit
        courses.findViewById<View>(R.id.ivAdd).performClick()
        // Only the started intent's target class is checked; RewardActivity is not built here.
        assertEquals(RewardActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
