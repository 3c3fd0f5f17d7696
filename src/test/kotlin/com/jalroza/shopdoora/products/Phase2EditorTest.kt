/*
 * Drives the phase-2 product editor through Robolectric against the rule's server. Each test opens
 * the editor from Main's add button, then works its info step, its category sheet or its video
 * tab, and checks both the UI and the products stored on the server. openEditor asserts which
 * activity the click started before building it, so a shop routed to a different editor fails
 * there. idleUntil waits out asynchronous loads before the assertions that depend on them.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The editor as Main's add button opens it for a phase-2 shop (DemoShop is one: not in the old-entry app list). */
@RunWith(RobolectricTestRunner::class)
class Phase2EditorTest {
    /**
     * Each test method gets its own rule instance, since JUnit builds a new test object per
     * method.
     */
    @get:Rule
    val server = ServerRule()
    /**
     * This is a getter, not a stored value, so it reads server.server.store again each time it is
     * used.
     */
    private val store get() = server.server.store

    private fun openEditor(): Activity {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // The click only records a started Intent. Robolectric does not launch started activities,
        // so the test takes the Intent from nextStarted and builds the activity itself.
        val intent = nextStarted()!!
        assertEquals(ProductEntryPhase2Activity::class.java.name, intent.component!!.className)
        // setup() runs create, start, post-create, resume and visible, so the views looked up
        // afterwards already exist.
        return Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, intent).setup().get()
    }

    private fun Activity.typeInfo(name: String, price: String) {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_display_price).setText(price)
    }

    /** Picks main category [main], then its sub category [sub], in the category sheet. */
    private fun Activity.pickCategory(main: Int, sub: Int) {
        findViewById<View>(R.id.tvSelectCategory).performClick()
        // The cast throws if the click did not open a bottom sheet, and the caller's runCatching
        // turns that into a failed attempt.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val mains = sheet.findViewById<RecyclerView>(R.id.rv_category)!!
        mains.row(main).performClick()
        // Sub categories are read from the rvChild list nested in the same main row, so [sub]
        // indexes within [main]'s children, not the whole sheet.
        mains.row(main).findViewById<RecyclerView>(R.id.rvChild).row(sub).performClick()
    }

    @Test
    fun infoStepCreatesADraftProductAndMovesToVariations() {
        val editor = openEditor()
        val tabs = editor.findViewById<TabLayout>(R.id.tab_product)
        // The four labels must appear in this order, because the tests below check tab positions 0
        // and 1 by index.
        assertEquals(listOf("Product Info", "Add Variation", "Highlights", "Reward"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The category sheet lists the shop's categories from the server.
        idleUntil { editor.findViewById<View>(R.id.tvSelectCategory) != null }
        editor.typeInfo("Jasmine Tea", "3200")
        // While the categories are still loading, a missing sheet or row throws, and runCatching
        // reports failure. The pick is then attempted again until all three clicks succeed.
        idleUntil { runCatching { editor.pickCategory(0, 0) }.isSuccess }
        assertEquals("Tea", editor.findViewById<TextView>(R.id.tvSelectCategory).text.toString())
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        // The test waits for position 1 before reading the store, since the product row is checked
        // as created by this step.
        idleUntil { tabs.selectedTabPosition == 1 }
        // single fails unless exactly one product carries this name, so it catches both a missing
        // draft and a duplicate.
        val created = store.table("products").single { it.get("name").asString == "Jasmine Tea" }
        assertEquals("Draft", created.get("productStatus").asString)
        // The typed display price "3200" is stored as the number 3200 in originalPrice.
        assertEquals(3200, created.get("originalPrice").asInt)
        assertEquals(611, created.get("productCategoryId").asInt)
        assertEquals(1, created.get("applicationConfigId").asInt) // DemoShop's
    }

    @Test
    fun nextWithoutACategoryStaysAndSendsNothing() {
        val editor = openEditor()
        editor.typeInfo("Jasmine Tea", "3200")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.findViewById<View>(R.id.tvErrorCategory).visibility == View.VISIBLE)
        assertEquals(0, editor.findViewById<TabLayout>(R.id.tab_product).selectedTabPosition)
        // The table must stay at 11 rows, so a draft created by the refused Next would fail this
        // check.
        assertEquals(11, store.table("products").size)
    }

    @Test
    fun videoTabPreviewsATypedYoutubeLink() {
        val editor = openEditor()
        editor.findViewById<View>(R.id.txtVideoTit).performClick()
        // The video tab, then the YouTube option, reveal the etLink field that the preview reads.
        editor.findViewById<View>(R.id.youtubeUpload).performClick()
        editor.findViewById<EditText>(R.id.etLink).setText("https://www.youtube.com/watch?v=abc123")
        editor.findViewById<View>(R.id.txtPreview).performClick()
        val player = nextStarted()!!
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        // The player receives the link exactly as typed, under the "url" extra.
        assertEquals("https://www.youtube.com/watch?v=abc123", player.getStringExtra("url"))
    }
}
