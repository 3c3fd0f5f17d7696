/*
 * Drives the product extras screen under Robolectric against ServerRule's in-process server. Each
 * test signs in, builds the launch intent with open, picks spinner entries with choose, and reads
 * the server's productOtherInfo rows back through links. The @Before seed adds warranties of two
 * shops and one existing link for product 101, and the spinner counts and single-link checks
 * depend on it. The tests cover adding a link, the placeholder entry disabling save, replacing a
 * product's link while editing, and a save the server refuses.
 */
package com.jalroza.shopdoora.products

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.model.OtherProductInfoByPId
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.productPhaseII.OthersInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.Serializable

/**
 * Product extras through OthersInfoActivity. Its opener, OthersFragment (the phase-2 editor's old
 * "Others" tab), is hosted by no screen of the app, so each test starts the activity with exactly
 * the intent OthersFragment.setDestination builds.
 */
@RunWith(RobolectricTestRunner::class)
class ProductExtrasTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter, so every read reaches the store of the server the rule holds while the test body
     * runs.
     */
    private val store get() = server.server.store

    /** The shop's warranties (kept here, not in the shared seed, where the info-setup screens list them too). */
    @Before
    fun warranties() {
        // Two warranties belong to applicationConfigId 1 and one to 2, so the add test's count of
        // 3 is the placeholder plus the two of the signed-in shop. Link 911 ties product 101 to
        // warranty 901; the editing test starts from it and expects it to be replaced, not joined.
        server.server.seed("""{"warranties": [
            {"id": 901, "serNo": 1, "title": "One year warranty", "description": "<p>Free repair for <b>one year</b></p>", "createdDate": "2026-11-02T08:00:00", "createdBy": 7, "applicationConfigId": 1},
            {"id": 902, "serNo": 2, "title": "Six months warranty", "description": "<p>Free repair for six months</p>", "createdDate": "2026-11-03T08:00:00", "createdBy": 7, "applicationConfigId": 1},
            {"id": 903, "serNo": 1, "title": "Newspaper warranty", "description": "<p>Another shop's</p>", "createdDate": "2026-11-03T08:00:00", "createdBy": 8, "applicationConfigId": 2}],
          "productOtherInfo": [{"id": 911, "productId": 101, "referenceId": 901, "referenceType": "warranty"}]}""")
    }

    /**
     * Builds the extras the opener sends: Edit is true only when an entry is passed, and otherInfo
     * is put only then. After setup() creates, starts and resumes the screen, it waits until the
     * spinner has an adapter, so callers can index its entries.
     */
    private fun open(info: Int, productId: Int, edit: OtherProductInfoByPId? = null): OthersInfoActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), OthersInfoActivity::class.java)
        intent.putExtra("Edit", edit != null)
        if (edit != null) intent.putExtra("otherInfo", edit as Serializable)
        intent.putExtra("INFO", info)
        intent.putExtra("productId", productId)
        val screen = Robolectric.buildActivity(OthersInfoActivity::class.java, intent).setup().get()
        idleUntil { screen.findViewById<Spinner>(R.id.spinnerInfo).adapter != null }
        return screen
    }

    private fun OthersInfoActivity.choose(position: Int) {
        val spinner = findViewById<Spinner>(R.id.spinnerInfo)
        spinner.setSelection(position)
        // Besides selecting the position, the test calls the screen's listener directly with the
        // same position. The row view passed is null, and the !! fails the test if the screen set
        // no listener.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
    }

    /**
     * Scans the whole table by productId, so a test sees every link of that product, including the
     * seeded one for 101.
     */
    private fun links(productId: Int) = store.table("productOtherInfo").filter { it.get("productId").asInt == productId }

    @Test
    fun addsTheShopsWarrantyToAProduct() {
        signIn("seller@shop.test", "secret1")
        val screen = open(info = 2, productId = 102)
        // Only this shop's warranties, after the "Select Warranty" entry.
        val spinner = screen.findViewById<Spinner>(R.id.spinnerInfo)
        // Three entries: the placeholder and the two warranties of applicationConfigId 1; the one
        // of config 2 is left out.
        assertEquals(3, spinner.adapter.count)
        assertEquals("Add Warranty", screen.findViewById<TextView>(R.id.tvMainInfo).text.toString())
        // Position 2 is the second warranty after the placeholder, so its title must fill
        // tvInfoTitle.
        screen.choose(2)
        assertEquals("Six months warranty", screen.findViewById<TextView>(R.id.tvInfoTitle).text.toString())
        screen.findViewById<View>(R.id.tvSave).performClick()
        // A finishing screen means the save went through; the refused-save test shows the screen
        // stays open on failure.
        idleUntil { screen.isFinishing }
        assertEquals("Warranty saved for the product", ShadowToast.getTextOfLatestToast())
        // Product 102 had no link in the seed, so single() also proves exactly one was written.
        val link = links(102).single()
        assertEquals(902, link.get("referenceId").asInt)
        assertEquals("warranty", link.get("referenceType").asString)
    }

    @Test
    fun theSelectEntrySendsNothingAndEditingReplacesTheProductsEntry() {
        signIn("seller@shop.test", "secret1")
        // Return policies are the shop's policies.
        val adding = open(info = 1, productId = 102)
        // Position 1 is a real policy and enables save; going back to position 0, the placeholder,
        // disables save and clears the title, so nothing can be sent for it.
        adding.choose(1)
        assertTrue(adding.findViewById<View>(R.id.tvSave).isEnabled)
        adding.choose(0)
        assertFalse(adding.findViewById<View>(R.id.tvSave).isEnabled)
        assertEquals("", adding.findViewById<TextView>(R.id.tvInfoTitle).text.toString())

        // Editing starts on the product's own entry, ready to save; another choice takes its place.
        val current = OtherProductInfoByPId(901, "One year warranty", "<p>Free repair for <b>one year</b></p>", "warranty", 1, 7, "2026-11-02T08:00:00")
        // Edits product 101 starting from its seeded warranty 901.
        val editing = open(info = 2, productId = 101, edit = current)
        assertEquals("One year warranty", editing.findViewById<TextView>(R.id.tvInfoTitle).text.toString())
        assertTrue(editing.findViewById<View>(R.id.tvSave).isEnabled)
        // Titles are read from the adapter instead of fixed positions, because in edit mode the
        // product's current entry comes first and shifts the others.
        val titles = (0 until editing.findViewById<Spinner>(R.id.spinnerInfo).adapter.count)
            .map { (editing.findViewById<Spinner>(R.id.spinnerInfo).adapter.getItem(it) as InfoSetupResponse).title }
        assertEquals("One year warranty", titles[0])
        editing.choose(titles.indexOf("Six months warranty"))
        editing.findViewById<View>(R.id.tvSave).performClick()
        idleUntil { editing.isFinishing }
        // single() shows the new choice replaced link 911 instead of adding a second one.
        assertEquals(902, links(101).single().get("referenceId").asInt)
    }

    @Test
    fun aRefusedSaveShowsTheServersMessageAndStays() {
        signIn("seller@shop.test", "secret1")
        // Product 999 is not in the store, so the server refuses the save and its message becomes
        // the toast.
        val screen = open(info = 2, productId = 999)
        screen.choose(1)
        screen.findViewById<View>(R.id.tvSave).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product 999 not found" }
        // On refusal the screen stays open and no link is written for 999.
        assertFalse(screen.isFinishing)
        assertTrue(links(999).isEmpty())
    }
}
