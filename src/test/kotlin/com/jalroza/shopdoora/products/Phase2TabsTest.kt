/*
 * Walks the phase-2 editor past its info step through the variation, highlight and reward tabs.
 * After each step it checks the tab position, toasts, button states and what the server's store
 * holds. infoDone is the shared start: it opens the editor from Main, fills in name and price,
 * retries the category pick until the sheet has loaded, and waits for tab 1. noVariation and
 * highlight fill in the next two tabs, and rewardTab chains all three for the ITBaby account,
 * which lands on tab 3 instead of publishing. Fragment views are reached through page, which finds
 * the first fragment of the given type in the editor.
 */
package com.jalroza.shopdoora.products

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.productPhaseII.fragment.AddVariationFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.HighLightFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.SetRewardProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The editor's variation, highlight and reward tabs, continuing from the info step as Main's add
 * button opens the editor: DemoShop publishes after the highlight, ITBaby goes on to the reward tab.
 */
@RunWith(RobolectricTestRunner::class)
class Phase2TabsTest {
    /**
     * Each test method gets its own rule instance, since JUnit builds a new test object per
     * method.
     */
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /**
     * openEditor sets this. Reading editor, tabs or page before then throws, because the property
     * is lateinit.
     */
    private lateinit var editor: Activity
    /**
     * The layout is looked up on each access, so it reads from whichever editor openEditor last
     * built.
     */
    private val tabs get() = editor.findViewById<TabLayout>(R.id.tab_product)
    /**
     * single throws unless exactly one stored product has this name, so a duplicate draft also
     * fails the test.
     */
    private fun product(name: String): JsonObject = store.table("products").single { it.get("name").asString == name }

    /**
     * The reified type lets the filter test each fragment against F. first throws if no fragment
     * matches, and requireView throws if the matching fragment has no view yet.
     */
    private inline fun <reified F : Fragment> page(): View =
        (editor as FragmentActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    private fun openEditor(email: String, password: String) {
        val main = mainProductTab(email, password, 2)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // Robolectric records the started Intent instead of launching it, so the editor is built
        // from that Intent here.
        editor = Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, nextStarted()!!).setup().get()
    }

    /** Main's add button, then the info step with the first sub category: the Draft exists and the variation tab shows. */
    private fun infoDone(email: String, password: String, name: String) {
        openEditor(email, password)
        editor.findViewById<EditText>(R.id.et_name).setText(name)
        editor.findViewById<EditText>(R.id.et_display_price).setText("3200")
        // The pick is retried while any step of it throws, for example before the category sheet
        // or its rows exist.
        idleUntil {
            runCatching {
                editor.findViewById<View>(R.id.tvSelectCategory).performClick()
                val mains = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.rv_category)!!
                mains.row(0).performClick()
                mains.row(0).findViewById<RecyclerView>(R.id.rvChild).row(0).performClick()
            }.isSuccess
        }
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        // Reaching tab 1 marks the end of the info step, and callers rely on the Draft existing
        // from here on.
        idleUntil { tabs.selectedTabPosition == 1 }
    }

    /** The variation tab of a category without variants: one Default SKU with this price and quantity. */
    private fun noVariation(price: String, qty: String): View {
        // Typing waits until the variation page shows its no-variation switch turned on.
        idleUntil { page<AddVariationFragment>().findViewById<CompoundButton>(R.id.switchNoVariation).isChecked }
        val v = page<AddVariationFragment>()
        v.findViewById<EditText>(R.id.et_display_price).setText(price)
        v.findViewById<EditText>(R.id.et_qty).setText(qty)
        return v
    }

    private fun highlight(text: String) {
        val h = page<HighLightFragment>()
        // The title is fixed and only the description varies, so passing an empty [text] exercises
        // the server's description check.
        h.findViewById<EditText>(R.id.et_title).setText("About")
        h.findViewById<EditText>(R.id.et_description).setText(text)
        h.findViewById<View>(R.id.btnNext).performClick()
    }

    @Test
    fun variationTabSavesTheDefaultSkuAndMovesToHighlights() {
        infoDone("seller@shop.test", "secret1", "Jasmine Tea")
        noVariation("3500", "12").findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        // single on the skuValue array requires exactly one SKU: the Default one built from the
        // typed price 3500 and quantity 12.
        val sku = product("Jasmine Tea").getAsJsonArray("skuValue").single().asJsonObject
        assertEquals("Default", sku.get("value").asString)
        assertEquals(3500, sku.get("originalPrice").asInt)
        assertEquals(12, sku.get("qty").asInt)
        // The category had no variants: the tab made its Default one.
        assertEquals(listOf("Default"), store.table("variants").filter { it.get("productCategoryId").asInt == 611 }.map { it.get("name").asString })
    }

    @Test
    fun variationTabBeforeTheInfoStepSendsBackToIt() {
        openEditor("seller@shop.test", "secret1")
        // Selecting the variation tab before any Draft exists is refused, and the selection
        // returns to position 0.
        tabs.getTabAt(1)!!.select()
        idleUntil { tabs.selectedTabPosition == 0 }
        assertEquals("Please create product info first", ShadowToast.getTextOfLatestToast())
        // The refused switch must not write any SKU row.
        assertTrue(store.table("productSkus").isEmpty())
    }

    @Test
    fun variationNextStaysOffWithoutAPrice() {
        infoDone("seller@shop.test", "secret1", "Jasmine Tea")
        val v = noVariation("", "12")
        // There is no idleUntil here, so the enabled state must follow the price field as soon as
        // its text changes.
        assertFalse(v.findViewById<View>(R.id.btnNext).isEnabled)
        v.findViewById<EditText>(R.id.et_display_price).setText("3500")
        assertTrue(v.findViewById<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun highlightSavesTheDescriptionAndPublishes() {
        infoDone("seller@shop.test", "secret1", "Jasmine Tea")
        noVariation("3500", "12").findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        highlight("Hand-picked jasmine green tea")
        // Publishing shows in the store as a status change from Draft to Published, and the
        // description is stored under highLightMain.body.
        idleUntil { product("Jasmine Tea").get("productStatus").asString == "Published" }
        assertEquals("Hand-picked jasmine green tea", product("Jasmine Tea").getAsJsonObject("highLightMain").get("body").asString)
        // After publishing, the editor finishes and starts Main again.
        idleUntil { editor.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun highlightBeforeTheVariationsSendsNothing() {
        infoDone("seller@shop.test", "secret1", "Jasmine Tea")
        // Jumping straight to the highlight tab skips the variation save, so the highlight's Next
        // must send nothing.
        tabs.getTabAt(2)!!.select()
        highlight("Hand-picked jasmine green tea")
        assertEquals("Add Variation Data First", ShadowToast.getTextOfLatestToast())
        // Gson's get returns null for an absent member, so this checks that highLightMain was
        // never written.
        assertNull(product("Jasmine Tea").get("highLightMain"))
    }

    @Test
    fun highlightRefusedByTheServerStaysAndShowsWhy() {
        infoDone("seller@shop.test", "secret1", "Jasmine Tea")
        noVariation("3500", "12").findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        // The empty description is refused, and the refusal message is shown as a toast.
        highlight("")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product description is required." }
        // After the refusal, Next is enabled again, the product stays Draft and the editor stays
        // open.
        assertTrue(page<HighLightFragment>().findViewById<View>(R.id.btnNext).isEnabled)
        assertEquals("Draft", product("Jasmine Tea").get("productStatus").asString)
        assertFalse(editor.isFinishing)
    }

    /**
     * Android's DatePicker months are zero-based: pickDate(2027, 0, 31) sets 31 January 2027,
     * which the reward test reads back as 2027-01-31.
     */
    private fun pickDate(y: Int, m: Int, d: Int) {
        val r = page<SetRewardProductFragment>()
        r.findViewById<View>(R.id.iv_Picker).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits until tvExpDate shows text before returning, so the caller's next click
        // sees the chosen date.
        idleUntil { r.findViewById<TextView>(R.id.tvExpDate).text.isNotEmpty() }
    }

    /** ITBaby's editor: info, no-variation SKU and highlight done, on the reward tab. */
    private fun rewardTab(): View {
        // ITBaby's account goes on to the reward tab, where DemoShop publishes right after the
        // highlight.
        infoDone("owner@itbaby.test", "secret141", "Baby Lotion")
        noVariation("12000", "4").findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        highlight("Gentle lotion for newborns")
        idleUntil { tabs.selectedTabPosition == 3 }
        val r = page<SetRewardProductFragment>()
        // Tab 3 and a visible ly_reward layout are the starting point for each reward test.
        assertEquals(View.VISIBLE, r.findViewById<View>(R.id.ly_reward).visibility)
        return r
    }

    @Test
    fun rewardTabSavesTheRewardAndPublishes() {
        val r = rewardTab()
        r.findViewById<EditText>(R.id.etPoints).setText("50")
        r.findViewById<CompoundButton>(R.id.chk_free_deli).isChecked = true
        pickDate(2027, 0, 31)
        r.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { product("Baby Lotion").get("productStatus").asString == "Published" }
        val reward = product("Baby Lotion").getAsJsonObject("productReward_V2")
        assertEquals(50, reward.get("point").asInt)
        // take(10) keeps the yyyy-MM-dd part, so any time part stored with the date is ignored.
        assertEquals("2027-01-31", reward.get("expiredDate").asString.take(10))
        assertTrue(reward.get("isFreeDelivery").asBoolean)
        // isForSale must be true even though the test never sets it.
        assertTrue(reward.get("isForSale").asBoolean)
    }

    @Test
    fun rewardPointsNeedAnExpiryDateAndAFutureOne() {
        val r = rewardTab()
        // Points typed as "05" leave Next disabled, and this is checked without waiting.
        r.findViewById<EditText>(R.id.etPoints).setText("05")
        assertFalse(r.findViewById<View>(R.id.btnNext).isEnabled)
        r.findViewById<EditText>(R.id.etPoints).setText("50")
        r.findViewById<View>(R.id.btnNext).performClick()
        // With points but no expiry date, the click stops at this toast.
        assertEquals("Set Expired Date", ShadowToast.getTextOfLatestToast())
        // A past date: the server refuses and the product stays a draft.
        pickDate(2026, 0, 1)
        r.findViewById<View>(R.id.btnNext).performClick()
        // The refusal shows as a Snackbar, and the ?. calls keep the check false until the
        // Snackbar's text view exists.
        idleUntil { editor.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == "The reward has expired already" }
        assertEquals("Draft", product("Baby Lotion").get("productStatus").asString)
        // Neither the status nor the reward changes after the refusal.
        assertNull(product("Baby Lotion").get("productReward_V2"))
    }

    @Test
    fun noPointsPublishesWithoutAReward() {
        val r = rewardTab()
        // With etPoints left empty, Next publishes and no productReward_V2 object is stored.
        r.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { product("Baby Lotion").get("productStatus").asString == "Published" }
        assertNull(product("Baby Lotion").get("productReward_V2"))
    }
}
