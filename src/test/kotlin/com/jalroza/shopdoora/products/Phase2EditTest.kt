/*
 * Tests the phase-2 product editor opened on a stored product from Main's list. Each test seeds
 * the store with a product, either from a helper or inline. openFromList then taps the first row
 * and builds ProductEntryPhase2Activity from the started intent, waiting until the info tab shows
 * the product's name and category. The tabs run info, variations, highlight and, for the reward
 * shop, reward; each Next saves its tab to the server before the tab changes, so tests wait on
 * selectedTabPosition and then read the store. page finds a tab's view by fragment type, because
 * ids such as et_display_price and btnNext occur on more than one tab.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.productPhaseII.fragment.AddVariationFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.HighLightFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.SetRewardProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The phase-2 editor opened on a stored product by its row in Main's product list (DemoShop is a phase-2 shop):
 * its info, its stored SKUs, its highlight and (ITBaby) its reward, each shown and saved back.
 */
@RunWith(RobolectricTestRunner::class)
class Phase2EditTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /**
     * Set by openFromList; tabs and name read through it, so they only work after that call.
     */
    private lateinit var editor: Activity
    private val tabs get() = editor.findViewById<TabLayout>(R.id.tab_product)
    private val name get() = editor.findViewById<EditText>(R.id.et_name)

    /** A product of sub category Tea (611), brand Sun Tea, tagged New: the list's newest row. */
    private fun jasmine(): JsonObject = store.insert("products", JsonParser().parse("""{"name": "Jasmine Tea", "sku": "JT-1",
        "productSku": "JT-1", "qty": 0, "url": "", "originalPrice": 3200.0, "promotePrice": 0.0, "promotePercent": 0,
        "productStatus": "Published", "productCategoryId": 611, "brandId": 201, "tagsList": [{"id": 901, "name": "New"}]}""").asJsonObject)

    /** Coffee (612) in two sizes, each a stored SKU, with the description it was published with. */
    private fun houseBlend(): JsonObject = store.insert("products", JsonParser().parse("""{"name": "House Blend", "sku": "HB-1",
        "productSku": "HB-1", "qty": 9, "url": "", "originalPrice": 4000.0, "promotePrice": 0.0, "promotePercent": 0,
        "productStatus": "Published", "productCategoryId": 612, "brandId": 201, "variant": [{"variantId": 1802, "name": "Size", "serNo": 1}],
        "skuValue": [{"skuId": 7001, "value": "Small", "originalPrice": 4000.0, "qty": 5}, {"skuId": 7002, "value": "Large", "originalPrice": 5500.0, "qty": 4}],
        "highLightMain": {"id": 31, "title": "Product Description", "body": "Medium roast", "isMain": true, "serNo": 1}}""").asJsonObject)

    /** Jasmine Tea with two photos and an uploaded video, each a file the server keeps. */
    private fun jasmineWithFiles(): Int {
        // The stub server's file base, used to build URLs the editor loads and the server can
        // delete.
        val files = "${server.server.url}files/"
        // One files row per path, so removals can be checked by path.
        listOf("images/jt1.jpg", "images/jt2.jpg", "videos/jt.mp4").forEach { path ->
            store.insert("files", JsonObject().apply { addProperty("path", path); addProperty("imageContent", "AAAA") })
        }
        // The photo and video lists refer to the files inserted above; the stored id is returned.
        return jasmine().apply {
            add("imageList", JsonParser().parse("""[{"url": "${files}images/jt1.jpg", "miniUrl": "${files}images/jt1.jpg"},
                {"url": "${files}images/jt2.jpg", "miniUrl": "${files}images/jt2.jpg"}]"""))
            add("videoList", JsonParser().parse("""[{"url": "${files}videos/jt.mp4", "videoType": "s3Video", "fileName": "jt.mp4"}]"""))
        }.get("id").asInt
    }

    /**
     * The first fragment of type F in the activity's manager; requireView throws if that fragment
     * has no view.
     */
    private inline fun <reified F : Fragment> page(): View =
        (editor as FragmentActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    /** Main's product list, a tap on the first row, and the info step once it shows the stored product. */
    private fun openFromList(product: String = "Jasmine Tea", category: String = "Tea",
                             email: String = "seller@shop.test", password: String = "secret1") {
        // Three list rows are expected for these shops.
        val main = mainProductTab(email, password, 3)
        // Granted before the row tap, so the editor starts with storage access.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The seeded product is the newest, so it is the first row.
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        editor = Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, nextStarted()!!).setup().get()
        // Waits for both the name and the category text before a test reads or edits the form.
        idleUntil { name.text.toString() == product && editor.findViewById<TextView>(R.id.tvSelectCategory).text.toString() == category }
    }

    @Test
    fun rowOpensTheStoredInfoAndNextSavesTheNewName() {
        val id = jasmine().get("id").asInt
        openFromList()
        // The stored 3200.0 is shown without decimals.
        assertEquals("3200", editor.findViewById<EditText>(R.id.et_display_price).text.toString())
        name.setText("Jasmine Tea 250g")
        // Next saves the info tab and only then moves to tab 1.
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        val p = store.get("products", id)
        assertEquals("Jasmine Tea 250g", p.get("name").asString)
        // Fields that were not edited come back unchanged in the save.
        assertEquals(listOf(611, 201, 3200), listOf("productCategoryId", "brandId", "originalPrice").map { p.get(it).asInt })
        assertEquals("JT-1", p.get("sku").asString)
        assertEquals(listOf("New"), p.getAsJsonArray("tagsList").map { it.asJsonObject.get("name").asString })
    }

    @Test
    fun removedPhotoIsDeletedOnTheServerAndLeftOutOfTheSave() {
        val id = jasmineWithFiles()
        openFromList()
        val slider = editor.findViewById<ViewGroup>(R.id.svPhoto)
        // Giving the slider a 1080 by 660 size and laying it out makes the ViewPager build its
        // page views.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(660, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1080, 660)
        val pages = slider.getChildAt(0) as ViewPager
        // Page 0 is jt1.jpg.
        pages.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        idleUntil { pages.adapter!!.count == 1 }
        // The removal deletes the file on the server at once, before any save.
        assertTrue(store.table("files").none { it.get("path").asString == "images/jt1.jpg" })
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        // The save lists only the remaining photo.
        assertEquals(listOf("${server.server.url}files/images/jt2.jpg"),
            store.get("products", id).getAsJsonArray("imageList").map { it.asJsonObject.get("url").asString })
    }

    @Test
    fun removedVideoIsDeletedFromTheProduct() {
        val id = jasmineWithFiles()
        openFromList()
        editor.findViewById<View>(R.id.imgHaveVideoRemove).performClick()
        // Confirms the removal in the dialog.
        latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        // The video is removed from the product without pressing Next.
        idleUntil { store.get("products", id).getAsJsonArray("videoList").size() == 0 }
        // The upload slot is shown again in place of the video.
        assertTrue(editor.findViewById<View>(R.id.videoUpload).visibility == View.VISIBLE)
    }

    @Test
    fun storedSkuAndHighlightAreShownChangedAndSaved() {
        val id = houseBlend().get("id").asInt
        openFromList("House Blend", "Coffee")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        // The stored sizes, then Next on to their SKUs' prices.
        val v = page<AddVariationFragment>()
        // On the variation page, Next first moves to the SKU prices, not to another tab.
        v.findViewById<View>(R.id.btnNext).performClick()
        val chips = v.findViewById<ChipGroup>(R.id.skuChipGroup)
        idleUntil { chips.childCount == 2 }
        assertEquals(listOf("Small", "Large"), (0 until 2).map { (chips.getChildAt(it) as Chip).text.toString() })
        (chips.getChildAt(1) as Chip).isChecked = true
        // The stored 5500.0 is shown as 5500.
        assertEquals("5500", v.findViewById<EditText>(R.id.et_display_price).text.toString())
        v.findViewById<EditText>(R.id.et_display_price).setText("5900")
        v.findViewById<EditText>(R.id.et_qty).setText("6")
        v.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        val skus = store.get("products", id).getAsJsonArray("skuValue").map { it.asJsonObject }
        // Small is unchanged and Large is updated.
        assertEquals(listOf(4000 to 5, 5900 to 6), skus.map { it.get("originalPrice").asInt to it.get("qty").asInt })
        // The product quantity is the sum over its SKUs: 5 + 6 = 11.
        assertEquals(11, store.get("products", id).get("qty").asInt)
        // The stored description, changed and saved in its place.
        val h = page<HighLightFragment>()
        val description = h.findViewById<EditText>(R.id.et_description)
        assertEquals("Medium roast", description.text.toString())
        description.setText("Dark medium roast")
        h.findViewById<View>(R.id.btnNext).performClick()
        // For this shop the highlight is the last tab, so its Next finishes the editor.
        idleUntil { editor.isFinishing }
        val saved = store.get("products", id).getAsJsonObject("highLightMain")
        // Same id 31, so the highlight was updated in place.
        assertEquals(listOf("31", "Dark medium roast"), listOf("id", "body").map { saved.get(it).asString })
    }

    @Test
    fun newOptionValueAddsSkusAndARemovedValueDeletesItsSku() {
        val id = houseBlend().get("id").asInt
        openFromList("House Blend", "Coffee")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        val v = page<AddVariationFragment>()
        // The Size variant's row.
        val size = v.findViewById<RecyclerView>(R.id.rvAddVariation).row(0)
        val values = size.findViewById<ChipGroup>(R.id.chipGroup)
        // Waits for the stored values Small and Large.
        idleUntil { values.childCount == 2 }
        // A new size, then Small taken off: its SKU goes at once.
        size.findViewById<EditText>(R.id.textInputEditText).setText("Medium,")
        (0 until values.childCount).map { values.getChildAt(it) as Chip }.first { it.text == "Small" }.performCloseIconClick()
        fun skus() = store.get("products", id).getAsJsonArray("skuValue").map { it.asJsonObject }
        // Removing Small deletes SKU 7001 on the server at once and leaves Large; Medium gets no
        // SKU until Next.
        idleUntil { skus().size == 1 }
        v.findViewById<View>(R.id.btnNext).performClick()
        val chips = v.findViewById<ChipGroup>(R.id.skuChipGroup)
        idleUntil { chips.childCount == 2 }
        // Large is kept and Medium is added.
        assertEquals(listOf("Large", "Medium"), (0 until 2).map { (chips.getChildAt(it) as Chip).text.toString() })
        assertEquals(listOf("Large", "Medium"), skus().map { it.get("value").asString })
        // Large keeps id 7002, and the product quantity 4 is Large's alone: 4 + 0 for Medium.
        assertEquals(listOf(7002, 4), listOf(skus()[0].get("skuId").asInt, store.get("products", id).get("qty").asInt))
    }

    @Test
    fun colourCatalogForAStoredColourMakesAllItsSkusAgain() {
        // A Colour variant whose stored SKUs are Red and White.
        val id = store.insert("products", JsonParser().parse("""{"name": "Steel Mug", "sku": "SM-1", "productSku": "SM-1", "qty": 5,
            "url": "", "originalPrice": 6000.0, "promotePrice": 0.0, "promotePercent": 0, "productStatus": "Published",
            "productCategoryId": 613, "variant": [{"variantId": 1803, "name": "Colour", "serNo": 1}],
            "skuValue": [{"skuId": 7201, "value": "Red", "originalPrice": 6000.0, "qty": 3}, {"skuId": 7202, "value": "White", "originalPrice": 6000.0, "qty": 2}]}""").asJsonObject).get("id").asInt
        // Matching productSkus rows carrying productId, so the final check can see the old rows
        // go.
        listOf("Red", "White").forEachIndexed { i, colour -> store.insert("productSkus", JsonParser().parse("""{"id": ${7201 + i}, "productId": $id, "variantOptions": "$colour"}""").asJsonObject) }
        openFromList("Steel Mug", "Mugs")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        // The Colour row takes DemoShop's Summer catalog: its SKUs are all deleted and made again from the catalog's colours.
        val v = page<AddVariationFragment>()
        val spinner = v.findViewById<RecyclerView>(R.id.rvAddVariation).row(0).findViewById<Spinner>(R.id.spinnerVariationType)
        // Two choices in the type spinner; position 1 is the catalog.
        idleUntil { spinner.adapter?.count == 2 }
        spinner.setSelection(1)
        // The catalog's three colours appear as chips.
        idleUntil { v.findViewById<ChipGroup>(R.id.variationChipGroup).childCount == 3 }
        v.findViewById<View>(R.id.btnNext).performClick()
        val chips = v.findViewById<ChipGroup>(R.id.skuChipGroup)
        idleUntil { chips.childCount == 3 }
        (0 until 3).forEach {
            (chips.getChildAt(it) as Chip).isChecked = true
            // Each chip is checked in turn and given price 6000 and quantity 2.
            v.findViewById<EditText>(R.id.et_display_price).setText("6000")
            v.findViewById<EditText>(R.id.et_qty).setText("2")
        }
        v.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        val skus = store.get("products", id).getAsJsonArray("skuValue").map { it.asJsonObject }
        // White is gone, and the SKUs are now the catalog's colours.
        assertEquals(listOf("Red", "Blue", "Linen"), skus.map { it.get("value").asString })
        // The server holds the new SKUs as the product's, and none of the old ones.
        assertEquals(skus.map { it.get("skuId").asInt }, store.table("productSkus").filter { it.get("productId")?.asInt == id }.map { it.get("id").asInt })
        // The product now records variant 1803 as the one holding images, and catalog 301.
        assertEquals(listOf(1803, 301), listOf("variantIdForImage", "colorCatalogId").map { store.get("products", id).get(it).asInt })
    }

    /** ITBaby's baby lotion (Lotions, 1711): one Default SKU, its description and a reward of 50 points. */
    private fun babyLotion(): Int {
        // One Default SKU and a stored main description with id 32.
        val id = store.insert("products", JsonParser().parse("""{"name": "Baby Lotion", "sku": "BL-1", "productSku": "BL-1",
            "qty": 4, "url": "", "originalPrice": 12000.0, "promotePrice": 0.0, "promotePercent": 0, "productStatus": "Published",
            "productCategoryId": 1711, "skuValue": [{"skuId": 7101, "value": "Default", "originalPrice": 12000.0, "qty": 4}],
            "highLightMain": {"id": 32, "title": "Product Description", "body": "Gentle lotion", "isMain": true, "serNo": 1}}""").asJsonObject).get("id").asInt
        // A reward row linked by productId, which the reward tab reads back.
        store.insert("productRewards", JsonParser().parse("""{"productId": $id, "point": 50, "expiredDate": "2030-01-31T00:00:00.000Z",
            "isForSale": true, "isFreeDelivery": false}""").asJsonObject)
        return id
    }

    @Test
    fun refusedHighlightCanBeRetriedAndTheStoredRewardIsChanged() {
        val id = babyLotion()
        openFromList("Baby Lotion", "Lotions", "owner@itbaby.test", "secret141")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        val v = page<AddVariationFragment>()
        // The Default SKU's stored price appearing marks the page as loaded.
        idleUntil { v.findViewById<EditText>(R.id.et_display_price).text.toString() == "12000" }
        v.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { tabs.selectedTabPosition == 2 }
        // An emptied description is refused; the corrected one is saved in its place.
        val h = page<HighLightFragment>()
        h.findViewById<EditText>(R.id.et_description).setText("")
        h.findViewById<View>(R.id.btnNext).performClick()
        // The empty description is refused with this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product description is required." }
        h.findViewById<EditText>(R.id.et_description).setText("Gentle lotion for newborns")
        h.findViewById<View>(R.id.btnNext).performClick()
        // ITBaby goes on to the reward tab, which shows the stored reward.
        idleUntil { tabs.selectedTabPosition == 3 }
        // The description was saved before the tab moved on.
        assertEquals("Gentle lotion for newborns", store.get("products", id).getAsJsonObject("highLightMain").get("body").asString)
        val r = page<SetRewardProductFragment>()
        idleUntil { r.findViewById<EditText>(R.id.etPoints).text.toString() == "50" }
        // The stored expiry is shown in day, month name, year form.
        assertEquals("31 Jan 2030", r.findViewById<TextView>(R.id.tvExpDate).text.toString())
        r.findViewById<EditText>(R.id.etPoints).setText("80")
        r.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { editor.isFinishing }
        val reward = store.table("productRewards").single { it.get("productId").asInt == id }
        // The points are updated, and the date part of the expiry is unchanged.
        assertEquals(listOf("80", "2030-01-31"), listOf(reward.get("point").asString, reward.get("expiredDate").asString.take(10)))
    }

    @Test
    fun refusedUpdateShowsTheServersMessageAndChangesNothing() {
        val id = jasmine().get("id").asInt
        openFromList()
        // Both fields are changed, and the server refuses the SKU.
        name.setText("Jasmine Tea 250g")
        // Green Tea 200g has this SKU.
        editor.findViewById<EditText>(R.id.et_sku).setText("GT-200")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        // The server's message is shown as sent.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Error Product SKU is already existed." }
        // The editor stays on the info tab.
        assertEquals(0, tabs.selectedTabPosition)
        // The stored name and SKU are untouched, so nothing was saved.
        assertEquals(listOf("Jasmine Tea", "JT-1"), listOf("name", "sku").map { store.get("products", id).get(it).asString })
    }

    /** A stored colour photo removed in the variation step is removed from its SKU on the server; the SKUs stay. */
    @Test
    fun removedColourPhotoLeavesItsSkus() {
        val files = "${server.server.url}files/"
        // A stored file for Red's second photo, so its deletion can be checked by path.
        store.insert("files", JsonObject().apply { addProperty("path", "images/red2.jpg"); addProperty("imageContent", "AAAA") })
        // Red has a main image given by a colour code plus one stored photo, and the product
        // already uses catalog 301.
        val id = store.insert("products", JsonParser().parse("""{"name": "Steel Mug", "sku": "SM-1", "productSku": "SM-1", "qty": 5,
            "url": "", "originalPrice": 6000.0, "promotePrice": 0.0, "promotePercent": 0, "productStatus": "Published",
            "productCategoryId": 613, "variant": [{"variantId": 1803, "name": "Colour", "serNo": 1}], "variantIdForImage": 1803, "colorCatalogId": 301,
            "skuValue": [{"skuId": 7201, "value": "Red", "originalPrice": 6000.0, "qty": 3, "productSkuImages": [
                {"id": 9101, "isMain": true, "url": "#FF0000", "thumbnailUrl": "#FF0000"},
                {"id": 9102, "isMain": false, "url": "${files}images/red2.jpg", "thumbnailUrl": "${files}images/red2.jpg"}]},
              {"skuId": 7202, "value": "Blue", "originalPrice": 6000.0, "qty": 2}]}""").asJsonObject).get("id").asInt
        // Matching productSkus rows for Red and Blue.
        listOf("Red", "Blue").forEachIndexed { i, colour -> store.insert("productSkus", JsonParser().parse("""{"id": ${7201 + i}, "productId": $id, "variantOptions": "$colour"}""").asJsonObject) }
        openFromList("Steel Mug", "Mugs")
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        idleUntil { tabs.selectedTabPosition == 1 }
        val v = page<AddVariationFragment>()
        val gallery = v.findViewById<RecyclerView>(R.id.rvAddGallery)
        idleUntil { gallery.adapter?.itemCount == 2 } // the stored Red photo and the add slot
        // Deletes the stored photo at row 0.
        gallery.row(0).findViewById<View>(R.id.ivImageDelete).performClick()
        idleUntil { gallery.adapter?.itemCount == 1 }
        // Its file is deleted on the server at once.
        assertTrue(store.table("files").none { it.get("path").asString == "images/red2.jpg" })
        v.findViewById<View>(R.id.btnNext).performClick()
        fun images() = store.get("products", id).getAsJsonArray("skuValue")[0].asJsonObject.getAsJsonArray("productSkuImages")
        // After the save only Red's main image remains; the ?. allows the list to be absent while
        // polling.
        idleUntil { images()?.size() == 1 }
        // Both SKUs remain, in their order.
        assertEquals(listOf("Red", "Blue"), store.get("products", id).getAsJsonArray("skuValue").map { it.asJsonObject.get("value").asString })
    }
}
