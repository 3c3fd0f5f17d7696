/*
 * Tests for CityTownActivity, the city and township picker. open signs in as the seller and passes
 * a Bundle under "cityTown" with the list type and the city id. The tests wait for the server's
 * list, narrow it or pick a row, and read the result intent through Robolectric's shadow. clickRow
 * lays the list out first, because a RecyclerView binds no view holders until it has been laid
 * out.
 */
package com.jalroza.shopdoora.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.common.CityTownActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The city / township picker, opened with the bundle DeliveryTypeEditActivity builds
 * ("cityTown": type CITY or TOWN, id of the city); it returns the chosen id and name.
 */
@RunWith(RobolectricTestRunner::class)
class CityTownPickerTest {
    @get:Rule
    val server = ServerRule()


    /**
     * type is "CITY" or "TOWN", and cityId picks whose townships are listed; the city test passes
     * 0.
     */
    private fun open(type: String, cityId: Int): CityTownActivity {
        signIn("seller@shop.test", "secret1")
        val bundle = Bundle().apply { putString("type", type); putInt("id", cityId) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), CityTownActivity::class.java).putExtra("cityTown", bundle)
        return Robolectric.buildActivity(CityTownActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.clickRow(position: Int) {
        // Without a layout pass, findViewHolderForAdapterPosition returns null and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun searchedCityIsReturned() {
        val picker = open("CITY", 0)
        val list = picker.view<RecyclerView>(R.id.rvList)
        idleUntil { list.adapter?.itemCount == 2 }
        picker.view<EditText>(R.id.etSearch).setText("man")
        // Checked right after setText with no wait, so the filter must apply synchronously. "man"
        // leaves one of the two cities.
        assertEquals(1, list.adapter!!.itemCount)
        list.clickRow(0)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result carries the chosen id and name; 0 is only the fallback if the "id" extra is
        // missing.
        assertEquals(2, result.getIntExtra("id", 0))
        assertEquals("Mandalay", result.getStringExtra("name"))
    }

    @Test
    fun townListHoldsOnlyTheCitysTownships() {
        // City 1 has two townships; row index 1 is the one expected to return Sanchaung.
        val picker = open("TOWN", 1)
        val list = picker.view<RecyclerView>(R.id.rvList)
        idleUntil { list.adapter != null }
        assertEquals(2, list.adapter!!.itemCount)
        list.clickRow(1)
        assertEquals("Sanchaung", shadowOf(picker).resultIntent.getStringExtra("name"))
    }
}
