/*
 * Holds the shared helpers that drive the gold product editor under Robolectric, and tests adding
 * and editing a gold ring. goldList opens Main's product tab, and openGoldEditor turns the intent
 * Main started into a running ProductEntryActivity. step and onStep resolve views inside whichever
 * navigation fragment is current, so lookups follow the editor as it moves between its info,
 * variation and SKU steps. fillGoldInfo must run before goldSkus, because the SKU step only
 * appears once variations have been created. goldRing seeds the store with a finished ring for the
 * edit tests here and in the sibling test files.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.phaseII.ProductEntryFragment
import com.jalroza.shopdoora.ui.phaseII.kkagold.QuantityEntryFragment
import com.jalroza.shopdoora.ui.phaseII.kkagold.VariationEntryFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ShopServer
import java.io.File

/** The gold shop's (KKAGold) product list in Main, once the role reply has set the seller's rights. */
fun goldList(email: String, password: String, rows: Int): MainActivity {
    // Opens Main's product tab with these credentials, expecting the given number of list rows.
    val main = mainProductTab(email, password, rows)
    // Waiting for the add button keeps callers from tapping it before the seller's rights are
    // known.
    idleUntil { main.findViewById<View>(R.id.fabAddBtn).visibility == View.VISIBLE }
    // Granted up front, so the editor already holds storage access when fillGoldInfo uploads a
    // photo.
    shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    return main
}

fun openGoldEditor(intent: Intent): ProductEntryActivity {
    // Fails here with a clear assertion if Main started some other screen.
    assertEquals(ProductEntryActivity::class.java.name, intent.component!!.className)
    // setup() drives the activity through create, start, resume and visible, so the first step's
    // views exist on return.
    return Robolectric.buildActivity(ProductEntryActivity::class.java, intent).setup().get()
}

/**
 * The fragment currently shown by the nav host; the !! throws if no fragment is primary yet.
 */
val ProductEntryActivity.step: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/**
 * Searches only the current step's view, so an id used on several steps resolves to the step now
 * shown.
 */
fun <T : View> ProductEntryActivity.onStep(id: Int): T = step.requireView().findViewById(id)

/** Name, price, description, the first tag, a photo from the gallery and the Rings category. */
fun ProductEntryActivity.fillGoldInfo(name: String) {
    onStep<EditText>(R.id.et_name).setText(name)
    onStep<EditText>(R.id.et_price).setText("100000")
    onStep<EditText>(R.id.et_description).setText("A 22K ring")
    val tags = onStep<ChipGroup>(R.id.cgTag)
    // The tag chips arrive from the server; two are expected, and the first is tapped.
    idleUntil { tags.childCount == 2 }
    tags.getChildAt(0).performClick()
    onStep<View>(R.id.viewUpload).performClick()
    // The gallery request the upload tap started, answered below as if a photo were picked.
    val request = shadowOf(this).nextStartedActivityForResult
    val file = File.createTempFile("ring", ".png").apply { deleteOnExit() }
    // An 8 by 8 PNG written to a temp file gives the editor a real image to decode.
    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    // Returns the file's Uri with RESULT_OK, as a gallery pick would.
    shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    onStep<View>(R.id.container_category).performClick()
    val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
    val mains = sheet.findViewById<RecyclerView>(R.id.rv_category)!!
    // One main category is expected; tapping it exposes its child list, whose first entry is
    // taken.
    idleUntil { mains.adapter?.itemCount == 1 }
    mains.row(0).performClick()
    mains.row(0).findViewById<RecyclerView>(R.id.rvChild).row(0).performClick()
}

/** Taps entry [position] of the dropdown list, as its popup does. */
fun AutoCompleteTextView.choose(position: Int) {
    // Passing false skips filtering, so the adapter keeps every entry and later positions still
    // match.
    setText(adapter.getItem(position).toString(), false)
    // setText alone does not fire item selection, so the listener is called directly, with null
    // for the parent and the view.
    onItemClickListener.onItemClick(null, null, position, position.toLong())
}

/** Variations: gold type [type] from its list (0 18K, 1 22K, 2 24K), the weight typed as a chip; then the SKU step. */
fun ProductEntryActivity.goldSkus(type: Int, gram: String) {
    onStep<View>(R.id.container_variation).performClick()
    // Two rows are expected: the gold type, then the weight.
    idleUntil { step is VariationEntryFragment && onStep<RecyclerView>(R.id.rvVariation).adapter?.itemCount == 2 }
    val variants = onStep<RecyclerView>(R.id.rvVariation)
    variants.row(0).findViewById<AutoCompleteTextView>(R.id.spStyle).choose(type)
    // The trailing space ends the typed value and turns it into a chip.
    variants.row(1).findViewById<EditText>(R.id.textInputEditText).setText("$gram ")
    // Creates the variations on the server; the wait below covers the round trip to the SKU step.
    onStep<View>(R.id.btnCreate).performClick()
    idleUntil { step is QuantityEntryFragment && onStep<ChipGroup>(R.id.cgSku).childCount > 0 }
}

/** A gold ring as the gold editor leaves it: one 22K 5g SKU (id 1551) in Plain style, with one photo. */
fun ShopServer.goldRing(status: String = "Published") {
    // The SKU row that SKU 1551 points to, with the variant text its chip shows.
    store.insert("productSkus", JsonParser().parse("""{"id": 1551, "productCategoryId": 1511, "variantOptions": "22K, 5g"}""").asJsonObject)
    // goldStateId 2 with goldStyleId 1531 gives the 22K Plain SKU; the image URL points at the
    // stub server's files path, which the editor downloads.
    store.insert("products", JsonParser().parse("""
        {"name": "Gold Ring", "description": "A 22K ring", "sku": "", "productSku": "", "qty": 2, "url": "",
         "originalPrice": 100000.0, "promotePrice": 0.0, "promotePercent": 0, "productTypeId": 1, "productStatus": "$status",
         "tagsList": [{"id": 901, "name": "New"}], "productClip": {"productId": 0, "name": "", "clipPath": "", "seqNo": 0},
         "productPromotion": {"isPromoteGoldRate": false, "isPromoteStylePrice": false, "isPromoteAdditionalPrice": false, "isPromoteOriginalPrice": false},
         "productImage": [{"id": 1561, "url": "${url}files/ring.jpg", "isMain": true, "seqNo": 1}],
         "skus": [{"skuId": 1551, "goldStateId": 2, "goldStyleId": 1531, "gram": 5.0, "qty": 2, "price": 100000.0, "additionalPrice": []}]}
    """).asJsonObject)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor decodes the picked photo with ImageDecoder
class GoldEditorTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    @Test
    fun addsAGoldRingWithTypeStyleAndSku() {
        // One row before the add.
        val main = goldList("owner@kkagold.test", "secret151", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        editor.fillGoldInfo("Gold Ring")
        // Index 1 is 22K, by the list order.
        editor.goldSkus(1, "5g")
        // The server made one SKU, "22K, 5g"; its style list holds the 22K styles.
        assertEquals("22K, 5g", (editor.onStep<ChipGroup>(R.id.cgSku).getChildAt(0) as Chip).text.toString())
        // Style position 1; the saved goldStyleId 1532 asserted below is the style at that
        // position.
        editor.onStep<AutoCompleteTextView>(R.id.spStyle).choose(1)
        editor.onStep<View>(R.id.btnNext).performClick()
        // Next returns to the info step, where the publish button is.
        idleUntil { editor.step is ProductEntryFragment }
        editor.onStep<View>(R.id.btn_publish).performClick()
        var back: Intent? = null
        // Polls until Main is started again, keeping its intent so the rebuilt Main receives the
        // same extras.
        idleUntil { nextStarted()?.also { back = it }?.component?.className == MainActivity::class.java.name }
        assertEquals("Product is saved.", ShadowToast.getTextOfLatestToast())
        val saved = store.table("products").single { it.get("name").asString == "Gold Ring" }
        assertEquals("Published", saved.get("productStatus").asString)
        assertEquals(151, saved.get("applicationConfigId").asInt) // KKAGold's
        // Main, opened again, lists it among the published products.
        val list = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        // Two rows now: the new ring and the one listed before.
        idleUntil { list.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == 2 }
        // The new product comes first in the list.
        assertEquals("Gold Ring", list.names()[0])
        val sku = saved.getAsJsonArray("skus").single().asJsonObject
        // State 2 is 22K and style 1532 is the one chosen; the quantity is 1 because it was never
        // raised.
        assertEquals(listOf(2, 1532, 1), listOf(sku.get("goldStateId").asInt, sku.get("goldStyleId").asInt, sku.get("qty").asInt))
        assertEquals(5.0, sku.get("gram").asDouble, 0.0)
        // The saved SKU's id leads back to the row the server made, with the chip's text.
        assertEquals("22K, 5g", store.get("productSkus", sku.get("skuId").asInt).get("variantOptions").asString)
        assertEquals("New", saved.getAsJsonArray("tagsList")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun editsTheRingFromItsRowWithANewStyleAndQuantity() {
        server.server.goldRing()
        val main = goldList("owner@kkagold.test", "secret151", 2)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        idleUntil { editor.onStep<EditText>(R.id.et_name).text.toString() == "Gold Ring" }
        idleUntil { editor.viewModel.encodedPhotos.isNotEmpty() } // the stored photo's download has answered
        // The stored category is shown by name once it has loaded.
        assertEquals("Rings", editor.onStep<android.widget.TextView>(R.id.tv_category_contents).text.toString())
        editor.onStep<View>(R.id.container_variation).performClick()
        // For a stored product, the variation container goes straight to the SKU step; its two
        // chips are the SKU and Add more.
        idleUntil { editor.step is QuantityEntryFragment && editor.onStep<ChipGroup>(R.id.cgSku).childCount == 2 }
        // The stored style 1531 is preselected as Plain.
        assertEquals("Plain", editor.onStep<AutoCompleteTextView>(R.id.spStyle).text.toString())
        editor.onStep<AutoCompleteTextView>(R.id.spStyle).choose(1)
        // Raises the quantity from the stored 2 to 3, the value the save is expected to carry.
        editor.onStep<View>(R.id.btnIncrease).performClick()
        editor.onStep<View>(R.id.btnNext).performClick()
        idleUntil { editor.step is ProductEntryFragment }
        editor.onStep<EditText>(R.id.et_name).setText("Carved Gold Ring")
        editor.onStep<View>(R.id.btn_publish).performClick()
        idleUntil { nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("Product is updated.", ShadowToast.getTextOfLatestToast())
        val saved = store.table("products").single { it.get("name").asString == "Carved Gold Ring" }
        val sku = saved.getAsJsonArray("skus").single().asJsonObject
        // Still id 1551, so the edit updated the SKU in place rather than making a new one.
        assertEquals(listOf(1551, 2, 1532, 3), listOf("skuId", "goldStateId", "goldStyleId", "qty").map { sku.get(it).asInt })
        // The product total follows its single SKU's quantity: 3.
        assertEquals(3, saved.get("qty").asInt)
    }

    /** A finger's tap on [view]: scrolled into sight as a user would, then down and up at its centre. */
    private fun Activity.tap(view: View) {
        // Asks the scrolling parents to bring the view fully on screen immediately; the idle that
        // follows lets layout settle.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idleUntil { true }
        // Window coordinates, the same space the decor view's touch dispatch uses.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share one timestamp, so they read as a tap, not a long press, aimed at
            // the view's centre.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idleUntil { true }
    }

    @Test
    fun aPromotionOnTheGoldRateIsSavedWithTheRing() {
        server.server.goldRing()
        val main = goldList("owner@kkagold.test", "secret151", 2)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val editor = openGoldEditor(nextStarted()!!)
        idleUntil { editor.viewModel.encodedPhotos.isNotEmpty() }
        // Real touches rather than performClick, so the view must be on screen and hit-testing
        // decides which view receives them.
        editor.tap(editor.onStep(R.id.btnAddPromotion))
        editor.tap(editor.onStep(R.id.checkBox1))
        // A 10 percent discount, expected back as promotePercent.
        editor.onStep<EditText>(R.id.etDiscountBoth).setText("10")
        editor.onStep<View>(R.id.btn_publish).performClick()
        // Waits on the toast rather than on Main being started again.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product is updated." }
        val saved = store.table("products").single { it.get("name").asString == "Gold Ring" }
        assertEquals(10, saved.get("promotePercent").asInt)
        assertEquals(true, saved.getAsJsonObject("productPromotion").get("isPromoteGoldRate").asBoolean)
    }
}
