/*
 * Checks BuyerSettingActivity against the application settings kept as record 1 in the test
 * server's store. Values set there before sign-in show on the switches, and a switch change, once
 * confirmed, is written back.
 */
package com.jalroza.shopdoora.orders

import android.view.View
import android.widget.CompoundButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.about.BuyerSettingActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** ProfileFragment opens BuyerSettingActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class BuyerSettingTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Test
    fun showingTheSoldCountToBuyersIsAskedThenSaved() {
        // Wish count is on and sold count is unset, so one switch should show on and the other
        // off.
        store.get("applications", 1).addProperty("showWishCount", true)
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(BuyerSettingActivity::class.java).setup().get()
        val sold = screen.findViewById<CompoundButton>(R.id.switch_soldCount)
        val wish = screen.findViewById<CompoundButton>(R.id.switch_wishCount)
        // Waits for both switches to show and for the wish switch to reflect the stored true.
        waitFor { sold.visibility == View.VISIBLE && wish.visibility == View.VISIBLE && wish.isChecked }
        assertFalse(sold.isChecked)

        // Turning sold count on raises a dialog; its okay button confirms, and the stored flag
        // then turns true.
        sold.isChecked = true
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPerOkay).performClick()
        waitFor { store.get("applications", 1).get("showSoldCount")?.asBoolean == true }
    }

    @Test
    fun theWeightChargeSwitchShowsTheSavedSetting() {
        // The weight switch follows the stored showMemberPoint flag.
        store.get("applications", 1).addProperty("showMemberPoint", true)
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(BuyerSettingActivity::class.java).setup().get()
        waitFor { screen.findViewById<CompoundButton>(R.id.switch_weight).isChecked }
    }
}
