/*
 * Exercises the fee setup of a delivery company: township fees, delivery days, custom city fees
 * and the product pages of the setup's pager. openFeeSetup signs in, opens the company list, opens
 * the company at position 1 in DeliveryDetailActivity, and clicks the price button on the region
 * row at the given index. The fee views are then looked up in that same detail activity; no
 * further activity is built. Every wait goes through settle, whose condition calls advance(20)
 * each time it is checked. The tests save with btnSave and read townshipRates, mainCityRates and
 * customCityRates from the store.
 */
package com.jalroza.shopdoora.orders

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.delivery.DeliveryActivity
import com.jalroza.shopdoora.ui.deliveryDetail.DeliveryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * ProfileFragment opens DeliveryActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test); from there the
 * company list opens DeliveryDetailActivity and its region rows the fee setup.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryFeeSetupTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /** waitFor that also lets the frames run: the fee pages are laid out by the pager. */
    private fun settle(condition: () -> Boolean) = waitFor { advance(20); condition() }

    /**
     * The result is nullable so that a wait can ask about a list that is not in the hierarchy yet.
     */
    private fun list(a: Activity, id: Int): RecyclerView? = a.findViewById(id)

    /** The row of adapter position [pos], scrolled into view (rows of other screens may fill the list). */
    private fun rowAt(list: RecyclerView, pos: Int): View {
        // Position 0 is requested before and after scrolling. The child is then matched by adapter
        // position, since child indexes shift as the list scrolls.
        row(list, 0)
        list.scrollToPosition(pos)
        row(list, 0)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == pos }
    }

    /** Signs in, opens City Rider from the company list and the fee setup of its [region] row. */
    private fun openFeeSetup(region: Int): Activity {
        signIn("seller@shop.test", "secret1")
        val home = Robolectric.buildActivity(DeliveryActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnDeliveryType).performClick()
        settle { list(home, R.id.rvDeliveryType)?.adapter?.itemCount == 2 }
        rowAt(list(home, R.id.rvDeliveryType)!!, 1).findViewById<View>(R.id.rootDeliveryTypeList).performClick()
        val detail = Robolectric.buildActivity(DeliveryDetailActivity::class.java, nextStarted()).setup().get()
        // The detail must show the company's name and three region rows before a region index is
        // used.
        settle {
            detail.findViewById<TextView>(R.id.tv_delivery_detailName).text.toString() == "City Rider" &&
                list(detail, R.id.rc_deliveryType_places)?.adapter?.itemCount == 3
        }
        // Region 0 opens Yangon and region 1 opens Mandalay, as the tests' asserts on the place
        // name show.
        row(list(detail, R.id.rc_deliveryType_places)!!, region).findViewById<View>(R.id.btn_deliveryPriceDetail).performClick()
        return detail
    }

    private fun townships(a: Activity) = list(a, R.id.rc_deliveryTownShipSetup)

    @Test
    fun setsATownshipFeeAndTheDeliveryDaysOfYangon() {
        val screen = openFeeSetup(0)
        // A from day of 2 is the stored Yangon rate's value, so its appearance marks that rate as
        // loaded into the form.
        settle { townships(screen)?.adapter?.itemCount == 2 && screen.findViewById<EditText>(R.id.tv_fromDay).text.toString() == "2" }
        assertEquals("Yangon", screen.findViewById<TextView>(R.id.tv_setup_delivery_placeName).text.toString())
        val kamaryut = row(townships(screen)!!, 0)
        assertEquals("Kamaryut", kamaryut.findViewById<TextView>(R.id.tv_item_townShipName).text.toString())
        assertEquals("1000", kamaryut.findViewById<EditText>(R.id.et_price).text.toString())

        val sanchaung = row(townships(screen)!!, 1)
        // Sanchaung has no saved rate; switching it on makes it part of the save with the fee
        // typed next.
        sanchaung.findViewById<SwitchMaterial>(R.id.switch_townShip).performClick()
        sanchaung.findViewById<EditText>(R.id.et_price).setText("1500")
        screen.findViewById<EditText>(R.id.tv_toDay).setText("5")
        screen.findViewById<View>(R.id.btnSave).performClick()
        settle { store.table("townshipRates").size == 2 }
        // The new township rate is the table's last row: township id 2 at 1500.
        val added = store.table("townshipRates").last()
        assertEquals(2, added.get("townshipId").asInt)
        assertEquals(1500, added.get("serviceAmount").asInt)
        // The to day of 5 updates the existing rate with id 1 instead of adding another.
        assertEquals(5, store.get("mainCityRates", 1).get("toEstDeliveryDay").asInt)
    }

    @Test
    fun switchingOffASavedTownshipDeactivatesIt() {
        val screen = openFeeSetup(0)
        settle { townships(screen)?.adapter?.itemCount == 2 && screen.findViewById<EditText>(R.id.tv_fromDay).text.toString() == "2" }
        // Row 0 holds the only saved township rate. Switching it off should flag it inactive, and
        // the size check below confirms that no row was removed or added.
        row(townships(screen)!!, 0).findViewById<SwitchMaterial>(R.id.switch_townShip).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        settle { !store.get("townshipRates", 1).get("isActive").asBoolean }
        assertEquals(1, store.table("townshipRates").size)
    }

    @Test
    fun theDaysMustRiseBeforeTheRatesAreSent() {
        val screen = openFeeSetup(0)
        settle { townships(screen)?.adapter?.itemCount == 2 && screen.findViewById<EditText>(R.id.tv_fromDay).text.toString() == "2" }
        screen.findViewById<EditText>(R.id.tv_fromDay).setText("4")
        screen.findViewById<EditText>(R.id.tv_toDay).setText("4")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // 4 to 4 is refused, because the to day must be greater; the error is set on the EditText
        // itself.
        assertEquals("ToDay must be greater than FromDay", screen.findViewById<EditText>(R.id.tv_toDay).error.toString())
        // After 1 000 ms of advanced time the stored from day is still 2, so nothing was sent.
        advance(1_000)
        assertEquals(2, store.get("mainCityRates", 1).get("fromEstDeliveryDay").asInt)
    }

    @Test
    fun aCityWithoutRatesStartsEmptyAndGetsItsFirstRate() {
        val screen = openFeeSetup(1)
        settle { townships(screen)?.adapter?.itemCount == 1 }
        assertEquals("Mandalay", screen.findViewById<TextView>(R.id.tv_setup_delivery_placeName).text.toString())
        // An empty from day shows that Mandalay starts with no rate.
        assertEquals("", screen.findViewById<EditText>(R.id.tv_fromDay).text.toString())
        val town = row(townships(screen)!!, 0)
        assertEquals(false, town.findViewById<SwitchMaterial>(R.id.switch_townShip).isChecked)
        town.findViewById<SwitchMaterial>(R.id.switch_townShip).performClick()
        town.findViewById<EditText>(R.id.et_price).setText("800")
        screen.findViewById<EditText>(R.id.tv_fromDay).setText("1")
        screen.findViewById<EditText>(R.id.tv_toDay).setText("2")
        screen.findViewById<View>(R.id.btnSave).performClick()
        settle { store.table("mainCityRates").size == 2 }
        val rate = store.table("mainCityRates").last()
        assertEquals(2, rate.get("mainCityId").asInt)
        // The new rate's township rates are matched through mainRateId, and only township id 3
        // belongs to it.
        assertEquals(listOf(3), store.table("townshipRates").filter { it.get("mainRateId").asInt == rate.get("id").asInt }.map { it.get("townshipId").asInt })
    }

    @Test
    fun editingACustomCityFeeUpdatesThatRate() {
        val screen = openFeeSetup(0)
        settle { townships(screen)?.adapter?.itemCount == 2 && list(screen, R.id.rc_deliveryCitySetup)?.adapter?.itemCount == 2 }
        val fee = row(list(screen, R.id.rc_deliveryCitySetup)!!, 0).findViewById<EditText>(R.id.et_list_fee)
        fee.setText("4500")
        // DONE is sent on the fee field after setText, as a keyboard's done key would, before Save
        // is pressed.
        fee.onEditorAction(EditorInfo.IME_ACTION_DONE)
        screen.findViewById<View>(R.id.btnSave).performClick()
        // The table still holds one custom rate, so the new fee updated rate 1 instead of adding a
        // row.
        settle { store.get("customCityRates", 1).get("serviceAmount").asInt == 4500 }
        assertEquals(1, store.table("customCityRates").size)
    }

    @Test
    fun theSecondProductPageLoadsAndSavesItsOwnRates() {
        val screen = openFeeSetup(0)
        settle { townships(screen)?.adapter?.itemCount == 2 && screen.findViewById<EditText>(R.id.tv_fromDay).text.toString() == "2" }
        // Page 1 is the second product type. Its days start empty, which the next wait checks.
        screen.findViewById<ViewPager2>(R.id.vp_deliverySetup).currentItem = 1
        settle { screen.findViewById<EditText>(R.id.tv_fromDay).text.toString() == "" }
        screen.findViewById<EditText>(R.id.tv_fromDay).setText("1")
        screen.findViewById<EditText>(R.id.tv_toDay).setText("3")
        screen.findViewById<View>(R.id.btnSave).performClick()
        settle { store.table("mainCityRates").size == 2 }
        // The new rate carries productTypeId 2, while rate 1 of the first page keeps its to day of
        // 4.
        assertEquals(2, store.table("mainCityRates").last().get("productTypeId").asInt)
        assertEquals(4, store.get("mainCityRates", 1).get("toEstDeliveryDay").asInt)
    }
}
