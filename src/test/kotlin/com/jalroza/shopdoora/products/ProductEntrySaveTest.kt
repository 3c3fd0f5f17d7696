/*
 * Exercises the first product editor, opened either from Main's add button or from a product row
 * in Main's list. Helper extensions fill the details, video, variation and SKU pages, and the
 * tests then check the fake server's store, toasts, snackbars and the activities that were
 * started. The helpers must run in order: details picks the category, the variation page offers
 * that category's variations, and btn_generate turns the filled variations into the SKU rows that
 * quantities fills. romper stores a product with two SKUs, so openFromList can test editing,
 * description rendering and an update the server refuses. When nothing is saved the store keeps 11
 * products, so a count of 12 means one product was added.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.text.style.StyleSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.youtube.player.YouTubePlayerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Saving from the first product editor (HiBaby): the pages it fills and what reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ProductEntrySaveTest {
    /**
     * The rule provides the fake server, and every test reads and seeds it through the store
     * getter.
     */
    @get:Rule
    val server = ServerRule()

    private val store get() = server.server.store

    /**
     * The helper waits until both tags are listed, because details clicks the first tag chip.
     */
    private fun openEditor(): ProductEntryActivity {
        val main = mainProductTab("owner@hibaby.test", "secret150", 1)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
        val tags = editor.findViewById<ChipGroup>(R.id.cgTag)
        idleUntil { tags.childCount == 2 }
        return editor
    }

    private fun ProductEntryActivity.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    /**
     * Every click goes through idleUntil before the next step runs.
     */
    private fun ProductEntryActivity.click(id: Int) { findViewById<View>(id).performClick(); idleUntil { true } }

    /** Row [i] of a list whose rows are as tall as the list: scrolled to the top first. */
    private fun RecyclerView.at(i: Int): View {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and the !!
        // turns that into a test failure. Row 0 is requested first and its result is ignored.
        scrollToPosition(i)
        row(0)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Name, price, description, the "New" tag and a sub-category of Baby Wear. */
    private fun ProductEntryActivity.details(name: String, sub: Int) {
        findViewById<ChipGroup>(R.id.cgTag).getChildAt(0).performClick()
        text(R.id.et_name, name)
        text(R.id.et_price, "15000")
        text(R.id.et_description, "Soft cotton")
        click(R.id.container_category)
        val mains = latestDialog().findViewById<RecyclerView>(R.id.rv_category)
        // Rows are clicked only once the category list has items.
        idleUntil { (mains.adapter?.itemCount ?: 0) > 0 } // the categories have answered
        mains.row(0).performClick()
        idleUntil { true }
        // Each child row is as tall as the list, so at() scrolls to the sub-category before
        // clicking it.
        mains.row(0).findViewById<RecyclerView>(R.id.rvChild).at(sub).performClick()
        idleUntil { true }
    }

    /** On the variation page: picks [variant] in row [i] and types its values as chips. */
    private fun ProductEntryActivity.variation(i: Int, variant: String, vararg values: String) {
        // Passing false to setText stops the AutoCompleteTextView from filtering, so no dropdown
        // is needed. The item listener is then called directly with position 0 and a null parent,
        // as if the typed variant had been picked.
        val spinner = list(R.id.rv_variation).at(i).findViewById<AutoCompleteTextView>(R.id.sp_variation)
        spinner.setText(variant, false)
        spinner.onItemClickListener.onItemClick(null, spinner, 0, 0)
        idleUntil { true }
        val input = list(R.id.rv_variation).at(i).findViewById<EditText>(R.id.textInputEditText)
        // Each value ends in a space, and the field is overwritten for every value, so each entry
        // must become a chip while it is typed.
        values.forEach { input.setText("$it ") }
    }

    /** Fills every SKU row's quantity and price, then saves the page; returns the rows' labels. */
    private fun ProductEntryActivity.quantities(rows: Int, qty: String, price: String): List<TextView> {
        val list = list(R.id.rv_qty)
        // Rows are filled only after the list holds exactly the expected number of SKU rows.
        idleUntil { list.adapter?.itemCount == rows }
        // The label views are collected before btn_save, so the caller can still read their text
        // after the page is saved.
        val labels = (0 until rows).map { i ->
            val row = list.row(i)
            row.findViewById<EditText>(R.id.et_quantity).setText(qty)
            row.findViewById<EditText>(R.id.et_price).setText(price)
            row.findViewById<TextView>(R.id.tv_variation)
        }
        click(R.id.btn_save)
        return labels
    }

    private fun ProductEntryActivity.video(name: String, link: String) {
        click(R.id.container_video)
        text(R.id.etName, name)
        text(R.id.etLink, link)
    }

    @Test
    fun draftWithVariationsAndAVideoLinkIsStored() {
        val editor = openEditor()
        editor.details("Cotton Romper", 1)
        // This link is a youtube.com watch link. theVideoLinkIsCheckedAndPlays shows a link the
        // editor rejects.
        editor.video("Unboxing", "https://www.youtube.com/watch?v=abc123")
        editor.click(R.id.btnContinue)
        editor.click(R.id.container_variation)
        // The variation list starts with one row. Row 1 is used below only after row 0 has been
        // given a variation.
        idleUntil { editor.list(R.id.rv_variation).adapter?.itemCount == 1 }
        editor.variation(0, "Color", "Red", "Blue")
        editor.variation(1, "Size", "S")
        editor.click(R.id.btn_generate)
        // 2 colors × 1 size gives 2 SKUs, each labelled with the color, a comma and space, then
        // the size.
        assertEquals(listOf("Red, S", "Blue, S"), editor.quantities(2, "6", "9000").map { it.text.toString() })

        editor.click(R.id.btn_draft)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product is saved." }
        val saved = store.table("products").last()
        // The name and category id are joined into one string and checked together.
        assertEquals("Cotton Romper 1612", saved.get("name").asString + " " + saved.get("productCategoryId").asInt)
        assertEquals("Draft", saved.get("productStatus").asString)
        assertEquals("New", saved.getAsJsonArray("tagsList")[0].asJsonObject.get("name").asString)
        val clip = saved.getAsJsonObject("productClip")
        assertEquals("Unboxing https://www.youtube.com/watch?v=abc123", clip.get("name").asString + " " + clip.get("clipPath").asString)
        val skus = saved.getAsJsonArray("skus").map { it.asJsonObject }
        // The price is stored as a double, so 9000 comes back as "9000.0".
        assertEquals(listOf("Red, S 6 9000.0", "Blue, S 6 9000.0"), skus.map {
            store.get("productSkus", it.get("skuId").asInt).get("variantOptions").asString + " " + it.get("qty").asInt + " " + it.get("price").asDouble
        })
        // Saving a draft starts Main, and that intent is used to build Main again.
        val back = nextStarted()!!
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Main, opened again, lists it among the drafts.
        val main = Robolectric.buildActivity(MainActivity::class.java, back).setup().get()
        idleUntil { main.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == 1 }
        main.findViewById<View>(R.id.rdDraft).performClick()
        // The list first shows its default filter with one row. rdDraft then narrows it to drafts,
        // where the saved romper appears.
        idleUntil { main.names() == listOf("Cotton Romper") }
    }

    @Test
    fun skusComeFromTheFilledVariationsWhileTheOpenRowStaysBlank() {
        val editor = openEditor()
        editor.details("Cotton Romper", 1)
        editor.click(R.id.container_variation)
        idleUntil { editor.list(R.id.rv_variation).adapter?.itemCount == 1 }
        editor.variation(0, "Color", "Red", "Blue")
        editor.click(R.id.btn_generate)
        // The second variation row is left blank, so the SKUs come from Color alone, and each
        // label is just the color.
        assertEquals(listOf("Red", "Blue"), editor.quantities(2, "6", "9000").map { it.text.toString() })
    }

    @Test
    fun aCategoryWithoutVariationsGetsOneDefaultSku() {
        val editor = openEditor()
        editor.details("Baby Blanket", 0)
        editor.click(R.id.container_variation)
        // This sub-category has no variations, so its one SKU row hides its label. The SKU is
        // stored with the variant option "Default".
        assertEquals(View.GONE, editor.quantities(1, "12", "15000")[0].visibility)
        editor.click(R.id.btn_draft)
        // A count of 12 is one more than the 11 products the store starts with.
        idleUntil { store.table("products").size == 12 }
        val sku = store.table("products").last().getAsJsonArray("skus")[0].asJsonObject
        assertEquals("Default 12", store.get("productSkus", sku.get("skuId").asInt).get("variantOptions").asString + " " + sku.get("qty").asInt)
    }

    @Test
    fun withoutSkusOrPhotosNoProductIsSaved() {
        val editor = openEditor()
        editor.details("Baby Blanket", 0)
        editor.click(R.id.btn_draft)
        // The check for SKUs comes before the check for photos: a draft fails on the SKUs, then
        // publish fails on the missing photos.
        assertEquals("Please add variant data", ShadowToast.getTextOfLatestToast())
        editor.click(R.id.btn_publish)
        assertEquals("Please add photos", ShadowToast.getTextOfLatestToast())
        editor.click(R.id.container_variation)
        // Saving the SKU page with an empty quantity adds nothing to the store and starts no
        // activity.
        editor.quantities(1, "", "15000")
        assertEquals(11, store.table("products").size)
        assertNull(nextStarted())
    }

    @Test
    fun aTakenNameIsShownAndTheFormStays() {
        val editor = openEditor()
        editor.details("wool blanket", 0)
        editor.click(R.id.container_variation)
        editor.quantities(1, "1", "15000")
        editor.click(R.id.btn_draft)
        // This returns null until a snackbar is on screen, which is the condition the wait uses.
        val snack = { editor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snack() != null }
        assertEquals("wool blanket, product name is already existed.", snack())
        assertEquals(11, store.table("products").size)
        // The refused draft leaves the editor open with its form, unlike a refused update from the
        // list.
        assertTrue(!editor.isFinishing)
    }

    @Test
    fun theVideoLinkIsCheckedAndPlays() {
        val editor = openEditor()
        editor.video("Unboxing", "https://example.com/clip")
        editor.click(R.id.btnContinue)
        // The check runs on Continue and puts its error on tilLink rather than in a toast.
        assertEquals("Video link မှားယွင်းနေပါသည်", editor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilLink).error)
        editor.text(R.id.etLink, "https://youtu.be/xyz789")
        // The short youtu.be form is accepted, and play starts VideoPlayerActivity with the video
        // id taken from the link.
        editor.click(R.id.ivPlay)
        val intent = nextStarted()!!
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        assertEquals("YouTube video xyz789", (player.findViewById<YouTubePlayerView>(R.id.ytPlayer).getChildAt(0) as TextView).text)
    }

    /** A saved HiBaby romper with two SKUs, as the editor stores one. */
    private fun romper(): Int {
        // The SKUs are inserted first so their generated ids can be written into the product's
        // skus array.
        val skus = listOf("Red, S", "Blue, S").map {
            store.insert("productSkus", JsonObject().apply { addProperty("productCategoryId", 1612); addProperty("variantOptions", it) }).get("id").asInt
        }
        // The product's qty of 8 is its SKU quantities added up: 5 + 3.
        return store.insert("products", JsonParser().parse("""{"name": "Cotton Romper", "sku": "", "productSku": "", "qty": 8, "url": "",
            "originalPrice": 9000.0, "promotePrice": 0.0, "promotePercent": 0, "productStatus": "Published", "description": "Soft",
            "productCategoryId": 1612, "tagsList": [{"id": 901, "name": "New"}],
            "productClip": {"productId": 0, "name": "Unboxing", "clipPath": "https://youtu.be/xyz789", "seqNo": 0},
            "skus": [{"skuId": ${skus[0]}, "qty": 5, "price": 9000.0}, {"skuId": ${skus[1]}, "qty": 3, "price": 9500.0}]}""").asJsonObject).get("id").asInt
    }

    private fun openFromList(): ProductEntryActivity {
        val main = mainProductTab("owner@hibaby.test", "secret150", 2)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Row 0 must be the romper, which means it has to be the first product in Main's list for
        // this tab.
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
        val name = editor.findViewById<EditText>(R.id.et_name)
        // Editing starts only when the stored product has loaded into the form.
        idleUntil { name.text.toString() == "Cotton Romper" }
        return editor
    }

    @Test
    fun editFromTheListRowUpdatesNameAndAddsASku() {
        val id = romper()
        val editor = openFromList()
        // The category's name is looked up from the stored productCategoryId.
        assertEquals("Rompers", editor.findViewById<TextView>(R.id.tv_category_contents).text.toString())
        editor.text(R.id.et_name, "Cotton Romper Blue")
        editor.click(R.id.container_variation)
        // One more SKU from the variation dialog: every variation needs a value before it is asked for.
        editor.click(R.id.btn_generate)
        val dialog = latestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rv_variation)
        rows.at(0).findViewById<EditText>(R.id.textInputEditText).setText("Green")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // With only the first variation filled, confirm shows tvError and the server makes no SKU,
        // so the category still has its 2.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvError).visibility)
        assertEquals(2, store.table("productSkus").count { it.get("productCategoryId")?.asInt == 1612 })
        rows.at(1).findViewById<EditText>(R.id.textInputEditText).setText("M")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { !dialog.isShowing }
        // The added SKU is the third row, and its label joins the values with a bare comma, unlike
        // the "Red, S" labels from generation.
        assertEquals("Green,M", editor.quantities(3, "4", "9900")[2].text.toString())
        editor.click(R.id.btn_draft)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product is updated." }
        val product = store.get("products", id)
        assertEquals("Cotton Romper Blue", product.get("name").asString)
        // All three rows got qty 4 from quantities, so the product total is 3 × 4 = 12.
        assertEquals(listOf(4, 4, 4), product.getAsJsonArray("skus").map { it.asJsonObject.get("qty").asInt })
        assertEquals(12, product.get("qty").asInt)
        // The video clip is kept from the stored product, even though the video page was never
        // opened.
        assertEquals("https://youtu.be/xyz789", product.getAsJsonObject("productClip").get("clipPath").asString)
    }

    @Test
    fun anHtmlDescriptionIsShownRenderedForEditing() {
        store.get("products", romper()).addProperty("description", "<b>Soft</b> cotton")
        val field = openFromList().findViewById<EditText>(R.id.et_description)
        // The stored HTML is shown as rendered text. The bold tag becomes one StyleSpan, and the
        // tags themselves do not appear.
        assertEquals("Soft cotton", field.text.toString())
        assertEquals(1, field.text.getSpans(0, field.length(), StyleSpan::class.java).size)
    }

    @Test
    fun aDescriptionWithAPercentSignOpensForEditing() {
        store.get("products", romper()).addProperty("description", "100% cotton")
        // The percent sign is shown as stored.
        assertEquals("100% cotton", openFromList().findViewById<EditText>(R.id.et_description).text.toString())
    }

    @Test
    fun anUpdateTheServerRefusesIsShownAndTheEditorCloses() {
        val id = romper()
        val editor = openFromList()
        editor.text(R.id.et_name, "Wool Blanket")
        editor.click(R.id.btn_draft)
        // When the server refuses the update, the editor finishes while its toast reports the
        // refusal. The stored name stays unchanged.
        idleUntil { editor.isFinishing }
        assertEquals("Wool Blanket, product name is already existed.", ShadowToast.getTextOfLatestToast())
        assertEquals("Cotton Romper", store.get("products", id).get("name").asString)
    }
}
