package com.jalroza.shopdoora.members

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.reward.RewardActivity
import com.jalroza.shopdoora.ui.reward.RewardEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.Serializable
import java.time.LocalDate

/**
 * ProductListFragment (main-tabs part, not yet built) opens RewardActivity with a bare intent on its
 * reward tab, and RewardEditActivity with the product and an "info" bundle: the tests do the same.
 */
@RunWith(RobolectricTestRunner::class)
class RewardEditTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store


    private fun rows(a: Activity): RecyclerView = a.findViewById(R.id.rvReward)

    private fun row(a: Activity, i: Int): View {
        val rv = rows(a)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.getChildAt(i)
    }

    @Test
    fun rewardListOpensTheEditorWhichSavesTheProductReward() {
        signIn("seller@shop.test", "secret1")
        val list = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        idleUntil { rows(list).adapter?.itemCount == 2 }
        assertEquals("Rice Cooker", row(list, 0).findViewById<TextView>(R.id.tvName).text.toString())

        row(list, 0).findViewById<View>(R.id.ivAdd).performClick()
        val intent = nextStarted()!!
        assertEquals(RewardEditActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(RewardEditActivity::class.java, intent).setup().get()
        val productId = (intent.getSerializableExtra("rewardData") as Product).id
        idleUntil { edit.findViewById<EditText>(R.id.tvPoint).text.toString() == "0" }
        edit.findViewById<EditText>(R.id.tvPoint).setText("50")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        val reward = store.table("productRewards").single()
        assertEquals(productId, reward.get("productId").asInt)
        assertEquals(50, reward.get("point").asInt)
        // the default expiry is tomorrow, to the end of the day
        assertEquals(LocalDate.now().plusDays(1).toString() + "T23:59:59.455Z", reward.get("expiredDate").asString)
    }

    @Test
    fun editingKeepsTheSavedRewardAndRefusesZeroPoints() {
        signIn("seller@shop.test", "secret1")
        val row = store.get("products", 101).deepCopy()
        row.add("productReward_V2", Gson().toJsonTree(mapOf("productId" to 101, "point" to 30, "expiredDate" to "2099-01-31T23:59:59.455Z", "isForSale" to false, "isFreeDelivery" to true)))
        val product = Gson().fromJson(row, Product::class.java)
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), RewardEditActivity::class.java)
            .putExtra("rewardData", product as Serializable)
            .putExtra("info", Bundle().apply { putString("source", "REWARD"); putString("mode", "EDIT") })
        val edit = Robolectric.buildActivity(RewardEditActivity::class.java, intent).setup().get()
        assertEquals("30", edit.findViewById<EditText>(R.id.tvPoint).text.toString())

        edit.findViewById<EditText>(R.id.tvPoint).setText("0")
        edit.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("0 points not allowed", edit.findViewById<EditText>(R.id.tvPoint).error)
        assertFalse(edit.isFinishing)

        edit.findViewById<EditText>(R.id.tvPoint).setText("40")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { edit.isFinishing }
        val saved = store.table("productRewards").single()
        assertEquals(40, saved.get("point").asInt)
        assertEquals("2099-01-31T23:59:59.455Z", saved.get("expiredDate").asString)
        assertEquals(false, saved.get("isForSale").asBoolean)
        assertEquals(true, saved.get("isFreeDelivery").asBoolean)
    }
}
