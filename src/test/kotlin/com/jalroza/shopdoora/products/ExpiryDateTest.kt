/*
 * Robolectric tests for the expiry-date steps of product 45, in AddProductActivity and in
 * ExpireDateFragment on a bare host. Each test signs in and waits for the SKU and expiry lists.
 * The expiry list ends with a row that holds the add button, so its item count is one more than
 * the number of entries. Tests drive the entry dialog and the platform DatePickerDialog, then
 * check the Save button, the remaining-quantity text or the productExpiry rows the server stores.
 */
package com.jalroza.shopdoora.products

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.addProductPhaseII.AddProductActivity
import com.jalroza.shopdoora.ui.productPhaseII.fragment.ExpireDateFragment
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** ProfileFragment opens AddProductActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class ExpiryDateTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Test
    fun showsTheSkusExpiryDatesAndSendsThemBack() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(AddProductActivity::class.java).setup().get()
        // rc_sku exists only once the screen reaches its SKU step, so the wait first checks that
        // the view exists; the product has two SKUs.
        idleUntil { screen.findViewById<View>(R.id.rc_sku) != null && screen.list(R.id.rc_sku).adapter?.itemCount == 2 }
        // Two rows minus the trailing add row leaves one expiry entry.
        assertEquals(1, screen.list(R.id.rc_expiryContainer).adapter?.itemCount?.minus(1))
        assertTrue(screen.findViewById<View>(R.id.btn_next).isEnabled)

        // The store's quantity is changed to 99 after the screen has loaded, so a 10 arriving
        // afterwards can only come from the screen's own copy.
        store.find("productExpiry", 45, "productId")!!.getAsJsonArray("sku")[0].asJsonObject
            .getAsJsonArray("productExpiredDate")[0].asJsonObject.addProperty("qty", 99)
        screen.findViewById<View>(R.id.btn_next).performClick()
        // Next sends the SKUs back, and the wait ends when the stored quantity is back to the
        // screen's value of 10.
        idleUntil { store.find("productExpiry", 45, "productId")!!.getAsJsonArray("sku")[0].asJsonObject
            .getAsJsonArray("productExpiredDate")[0].asJsonObject.get("qty").asInt == 10 }
    }

    @Test
    fun aFutureExpiryDateCanBePicked() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(AddProductActivity::class.java).setup().get()
        idleUntil { screen.findViewById<View>(R.id.rc_sku) != null && screen.list(R.id.rc_expiryContainer).adapter?.itemCount == 2 }
        // Row 1 is the trailing row that holds the add button.
        screen.list(R.id.rc_expiryContainer).row(1).findViewById<View>(R.id.btn_addExpiry).performClick()
        val form = latestDialog()
        form.findViewById<View>(R.id.tv_expireDate).performClick()
        // The picker's year header opens its year list; next year's row is tapped.
        val picker = latestDialog() as DatePickerDialog
        // The picker's header and year list are platform views, so their ids are looked up by name
        // in the android package.
        fun android(id: String): Int = Resources.getSystem().getIdentifier(id, "id", "android")
        picker.findViewById<View>(android("date_picker_header_year")).performClick()
        val years = picker.findViewById<ListView>(android("date_picker_year_picker"))
        val next = LocalDate.now().plusYears(1)
        // Finds the index of the adapter item that equals next year's number and clicks it as if
        // it were tapped.
        years.performItemClick(null, (0 until years.adapter.count).first { years.adapter.getItem(it) == next.year }, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val expiry = form.findViewById<TextView>(R.id.tv_expireDate)
        idleUntil { expiry.text.isNotEmpty() }
        // The field shows the picked date as "dd MMM yyyy", compared here in the US locale.
        assertEquals(next.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), expiry.text.toString())
    }

    /** After an entry is edited and saved, a new entry's dialog starts empty, so Save waits for its data. */
    @Test
    fun aNewEntryAfterAnEditStartsEmpty() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(AddProductActivity::class.java).setup().get()
        idleUntil { screen.findViewById<View>(R.id.rc_sku) != null && screen.list(R.id.rc_expiryContainer).adapter?.itemCount == 2 }
        screen.list(R.id.rc_expiryContainer).row(0).findViewById<View>(R.id.imgBtn_item_edit).performClick()
        // Saves the edited entry without changing anything before a new entry is opened.
        latestDialog().findViewById<View>(R.id.tvSave).performClick()
        screen.list(R.id.rc_expiryContainer).row(1).findViewById<View>(R.id.btn_addExpiry).performClick()
        // A disabled Save shows that the new dialog kept no data from the edited entry.
        assertFalse(latestDialog().findViewById<View>(R.id.tvSave).isEnabled)
    }

    /**
     * The phase-2 editor's expiry screen, hosted on its own (no screen opens it) for the editor's
     * product 45: a new entry opened after an edit starts empty, so Save waits for its dates.
     */
    @Test
    fun phase2NewEntryAfterAnEditStartsEmpty() {
        signIn("seller@shop.test", "secret1")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the fragment's views inflate with the app's theme.
        host.get().setTheme(R.style.AppTheme)
        host.setup()
        // The product id is set on the host's ProductPhaseIIViewModel before the fragment is
        // added, so it is in place when the fragment loads.
        ViewModelProvider(host.get())[ProductPhaseIIViewModel::class.java].productInfoId = 45
        // commitNow adds the fragment at once, so its views exist before the wait below.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ExpireDateFragment()).commitNow()
        idleUntil { host.get().list(R.id.recExList).adapter?.itemCount == 1 }
        host.get().list(R.id.recExList).row(0).findViewById<View>(R.id.imgBtn_item_edit).performClick()
        // Here the edit is cancelled rather than saved before the new entry is opened.
        latestDialog().findViewById<View>(R.id.tvCancel).performClick()
        host.get().findViewById<View>(R.id.btnAddMoreExp).performClick()
        assertFalse(latestDialog().findViewById<View>(R.id.tvSave).isEnabled)
    }

    /** A new entry of 50 takes the remaining 200 to 150; deleting it gives the 50 back on screen. */
    @Test
    fun deletingAnEntryShowsItsQuantityBackInTheRemainingStock() {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(AddProductActivity::class.java).setup().get()
        idleUntil { screen.findViewById<View>(R.id.rc_sku) != null && screen.list(R.id.rc_expiryContainer).adapter?.itemCount == 2 }
        screen.list(R.id.rc_expiryContainer).row(1).findViewById<View>(R.id.btn_addExpiry).performClick()
        val form = latestDialog()
        // Each date field gets the picker's default date, accepted through the positive button.
        for (date in listOf(R.id.tv_bbd, R.id.tv_expireDate)) {
            form.findViewById<View>(date).performClick()
            (latestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { form.findViewById<TextView>(date).text.isNotEmpty() }
        }
        form.findViewById<TextView>(R.id.et_qty).text = "50"
        form.findViewById<View>(R.id.tvSave).performClick()
        val info = screen.findViewById<TextView>(R.id.tvQtyInfo)
        // 200 minus the new 50 leaves 150.
        assertEquals("Remaining quantity: 150", info.text.toString())

        // After the save, row 1 is the new entry and the add button row has moved down.
        screen.list(R.id.rc_expiryContainer).row(1).findViewById<View>(R.id.imgBtn_item_delete).performClick()
        // Checked with no wait: deleting updates the remaining quantity on screen at once.
        assertEquals("Remaining quantity: 200", info.text.toString())
    }
}
