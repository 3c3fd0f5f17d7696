/*
 * Tests the address book of the NHL account: listing addresses by state, adding and editing
 * through a dialog, and how the dialog's phone rows carry numbers from one dialog to the next.
 * fromProfile reaches the screen the way a user does, through the welcome screen, the main screen
 * and the profile tab; open signs in and starts the screen directly. Both end in started, which
 * waits until the address list shows at least one row. rows lays a list out at 1080 by 1920 so
 * that its children exist, texts reads one text view from each row, and fill completes a dialog
 * and presses OK. The nhlAddresses table starts with three rows.
 */
package com.jalroza.shopdoora.orders

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.nhladdressLs.NHLAddressListActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** NHL's address book: Profile's address item opens NHLAddressListActivity (ProfileFragment). */
@RunWith(RobolectricTestRunner::class)
class NhlAddressBookTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun fromProfile(): NHLAddressListActivity {
        // The value signIn returns is used as the welcome screen's intent.
        val welcome = signIn("editor@nhl.test", "secret2")
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        var mainIntent: Intent? = null
        // Each check advances 1 000 ms and keeps the first started intent, which is then used to
        // build MainActivity.
        idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
        FirebaseApp.initializeApp(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // Selecting the profile item of the bottom navigation brings up the address item waited
        // for below.
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        advance(600)
        // ?. is needed because the address item is not in the hierarchy until the profile is
        // shown.
        idleUntil { main.findViewById<View>(R.id.tv_nhl_address)?.visibility == View.VISIBLE }
        main.view<View>(R.id.tv_nhl_address).performClick()
        // !! fails the test if the tap started nothing.
        return started(nextStarted()!!)
    }

    private fun started(intent: Intent): NHLAddressListActivity {
        val screen = Robolectric.buildActivity(NHLAddressListActivity::class.java, intent).setup().get()
        idleUntil { texts(screen.view(R.id.recAddressLst), R.id.txtAddressDetail).isNotEmpty() }
        return screen
    }

    private fun open(): NHLAddressListActivity {
        signIn("editor@nhl.test", "secret2")
        return started(Intent(app, NHLAddressListActivity::class.java))
    }

    private fun rows(list: RecyclerView): List<View> {
        // EXACTLY specs force a size of 1080 by 1920, so only rows that fit in that height are
        // attached and returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    /** The address dialog on screen, laid out so its phone rows exist. */
    private fun dialog(): Dialog {
        val d = ShadowDialog.getLatestDialog()
        rows(d.findViewById(R.id.recContactLst))
        return d
    }

    private fun fill(d: Dialog, state: Int?, address: String, phone: String?) {
        // null keeps the spinner's current choice. Position 1 is saved as state id 2, as the first
        // test's asserts show.
        if (state != null) d.findViewById<Spinner>(R.id.spinnerState).setSelection(state)
        d.findViewById<EditText>(R.id.etAddress).setText(address)
        // Only the first phone row is typed into; null leaves the rows as they already are.
        if (phone != null) rows(d.findViewById(R.id.recContactLst))[0].findViewById<EditText>(R.id.etPhone).setText(phone)
        // 100 ms of advanced time pass between filling the dialog and pressing OK.
        advance(100)
        d.findViewById<View>(R.id.tvDialogOkay).performClick()
    }

    @Test
    fun profileOpensTheStatesAddressesAndAddsOne() {
        val screen = fromProfile()
        assertEquals(listOf("No. 12, Pyay Road, Kamayut"), texts(screen.view(R.id.recAddressLst), R.id.txtAddressDetail))
        // The state list shows three states in this order, and the tests choose states by
        // position.
        assertEquals(listOf("Yangon", "Mandalay", "Nay Pyi Taw"), texts(screen.view(R.id.recStateLst), R.id.chooseState))

        screen.view<View>(R.id.float_add).performClick()
        fill(dialog(), 1, "Sagaing Road, Mandalay", "0943222333")
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        val saved = store.table("nhlAddresses").last()
        assertEquals("Sagaing Road, Mandalay", saved.get("fullAddress").asString)
        assertEquals(2, saved.get("stateId").asInt)
        assertEquals(2, saved.get("applicationConfigId").asInt)
        // Phone numbers are stored as a JSON array of strings.
        assertEquals("[\"0943222333\"]", saved.get("phoneNumbers").toString())
        // the list now shows the state the address went to
        idleUntil { texts(screen.view(R.id.recAddressLst), R.id.txtAddressDetail) == listOf("78th Street, Chanayethazan", "Sagaing Road, Mandalay") }
    }

    @Test
    fun aStateTapShowsItsAddressesAndARowIsEdited() {
        val screen = open()
        // Position 1 is the second state, whose one address is then edited.
        rows(screen.view(R.id.recStateLst))[1].performClick()
        idleUntil { texts(screen.view(R.id.recAddressLst), R.id.txtAddressDetail) == listOf("78th Street, Chanayethazan") }
        rows(screen.view(R.id.recAddressLst))[0].findViewById<View>(R.id.imgEdit).performClick()
        val d = dialog()
        assertEquals("78th Street, Chanayethazan", d.findViewById<EditText>(R.id.etAddress).text.toString())
        fill(d, null, "80th Street, Chanayethazan", "0943555666")
        idleUntil { !d.isShowing }
        // Id 62 is the row the edit is expected to change, and its state stays 2.
        val row = store.get("nhlAddresses", 62)
        assertEquals("80th Street, Chanayethazan", row.get("fullAddress").asString)
        assertEquals(2, row.get("stateId").asInt)
        assertEquals("[\"0943555666\"]", row.get("phoneNumbers").toString())
        idleUntil { texts(screen.view(R.id.recAddressLst), R.id.txtAddressDetail) == listOf("80th Street, Chanayethazan") }
    }

    @Test
    fun aNewDialogDoesNotSendTheNumberTypedInACancelledOne() {
        val screen = open()
        screen.view<View>(R.id.float_add).performClick()
        val first = dialog()
        rows(first.findViewById(R.id.recContactLst))[0].findViewById<EditText>(R.id.etPhone).setText("0943222333")
        // Cancelling after typing must not carry the typed number into the next dialog's save.
        first.findViewById<View>(R.id.tvDialogCancel).performClick()
        screen.view<View>(R.id.float_add).performClick()
        fill(dialog(), 1, "Sagaing Road, Mandalay", null)
        idleUntil { store.table("nhlAddresses").size == 4 }
        // With phone null, the second dialog sends an empty array.
        assertEquals("[]", store.table("nhlAddresses").last().get("phoneNumbers").toString())
    }

    @Test
    fun aSecondNumberTypedBeforeTheFirstIsSentInItsPlace() {
        val screen = open()
        screen.view<View>(R.id.float_add).performClick()
        val first = dialog()
        rows(first.findViewById(R.id.recContactLst))[0].findViewById<EditText>(R.id.etPhone).setText("0943222333")
        // Clicking txtAddNew on the second row leaves two number rows, which the next dialog
        // keeps.
        rows(first.findViewById(R.id.recContactLst))[1].findViewById<View>(R.id.txtAddNew).performClick()
        first.findViewById<View>(R.id.tvDialogCancel).performClick()
        // the next dialog keeps the two number rows; the second is typed first
        screen.view<View>(R.id.float_add).performClick()
        val d = dialog()
        rows(d.findViewById(R.id.recContactLst))[1].findViewById<EditText>(R.id.etPhone).setText("0943444555")
        rows(d.findViewById(R.id.recContactLst))[0].findViewById<EditText>(R.id.etPhone).setText("0943222333")
        fill(d, 1, "Sagaing Road, Mandalay", null)
        idleUntil { store.table("nhlAddresses").size == 4 }
        // Although the second row was typed first, the saved array follows row order: row 0's
        // number, then row 1's.
        assertEquals("[\"0943222333\",\"0943444555\"]", store.table("nhlAddresses").last().get("phoneNumbers").toString())
    }

    @Test
    fun anEmptyAddressIsRefusedOnTheFieldAndAMissingStateByTheServer() {
        val screen = open()
        screen.view<View>(R.id.float_add).performClick()
        val d = dialog()
        // Position 0 with an empty address is stopped on the field. After 300 ms the table still
        // has its three rows.
        fill(d, 0, "", "0943222333")
        assertEquals("Set Address", d.findViewById<EditText>(R.id.etAddress).error.toString())
        advance(300)
        assertEquals(3, store.table("nhlAddresses").size)

        // left on "Select State": the server refuses and the dialog stays
        fill(d, 3, "Somewhere", null)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Select a state" }
        assertTrue(d.isShowing)
        assertEquals(3, store.table("nhlAddresses").size)
    }
}
