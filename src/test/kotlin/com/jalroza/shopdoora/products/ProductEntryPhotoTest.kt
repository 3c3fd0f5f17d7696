package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonObject
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Photos in the first product editor (HiBaby): picked from the gallery, cropped or removed, and published with the product. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor decodes the picked photos with ImageDecoder
class ProductEntryPhotoTest {
    @get:Rule
    val server = ServerRule()

    private val store get() = server.server.store

    /** A square PNG of [size] px in a file. */
    private fun photo(size: Int): Uri {
        val file = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The editor opened from Main's add button, with two photos (8 px, then 4 px) picked at once in the gallery. */
    private fun editorWithTwoPhotos(): ProductEntryActivity {
        val main = mainProductTab("owner@hibaby.test", "secret150", 1)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
        idleUntil { editor.findViewById<ChipGroup>(R.id.cgTag).childCount == 2 }
        editor.findViewById<View>(R.id.viewUpload).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult
        val picked = Intent().apply { clipData = ClipData.newRawUri("", photo(8)).apply { addItem(ClipData.Item(photo(4))) } }
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, picked)
        return editor
    }

    /** Tag, name, price, description, the Blankets category and its Default SKU; then Publish. Returns the stored product. */
    private fun ProductEntryActivity.fillAndPublish(): JsonObject {
        findViewById<ChipGroup>(R.id.cgTag).getChildAt(0).performClick()
        findViewById<EditText>(R.id.et_name).setText("Baby Blanket")
        findViewById<EditText>(R.id.et_price).setText("15000")
        findViewById<EditText>(R.id.et_description).setText("Soft cotton")
        findViewById<View>(R.id.container_category).performClick()
        val mains = latestDialog().findViewById<RecyclerView>(R.id.rv_category)
        idleUntil { mains.adapter?.itemCount == 1 }
        mains.row(0).performClick()
        idleUntil { true }
        mains.row(0).findViewById<RecyclerView>(R.id.rvChild).row(0).performClick()
        findViewById<View>(R.id.container_variation).performClick()
        idleUntil { true }
        val qty = list(R.id.rv_qty)
        idleUntil { qty.adapter?.itemCount == 1 }
        qty.row(0).findViewById<EditText>(R.id.et_quantity).setText("12")
        qty.row(0).findViewById<EditText>(R.id.et_price).setText("15000")
        findViewById<View>(R.id.btn_save).performClick()
        idleUntil { true }
        findViewById<View>(R.id.btn_publish).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product is saved." }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        return store.table("products").last()
    }

    /** The sizes of the product's stored photos, in its order, decoded from what the app uploaded. */
    private fun photoSizes(product: JsonObject) = product.getAsJsonArray("productImage").map {
        val bytes = Base64.decode(store.get("productImages", it.asJsonObject.get("id").asInt).get("imageContent").asString, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width
    }

    @Test
    fun pickedPhotosArePublishedWithTheProduct() {
        val editor = editorWithTwoPhotos()
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ivPhotoValid).visibility)
        val saved = editor.fillAndPublish()
        assertEquals("Baby Blanket Published", saved.get("name").asString + " " + saved.get("productStatus").asString)
        // The stored product points at both uploaded photos, in the order picked; the first is its main one.
        val images = saved.getAsJsonArray("productImage").map { it.asJsonObject }
        assertEquals(listOf(true, false), images.map { it.get("isMain").asBoolean })
        assertEquals(images[0].get("url").asString, saved.get("url").asString)
        assertEquals(listOf(8, 4), photoSizes(saved))
    }

    @Test
    fun aCroppedPhotoReplacesItsSlotAndARemovedOneIsNotSent() {
        val editor = editorWithTwoPhotos()
        val slider = editor.findViewById<ViewGroup>(R.id.svPhoto)
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(660, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1080, 660)
        val pages = slider.getChildAt(0) as ViewGroup
        // The first photo is cropped to 6 px: UCrop hands back the cropped file.
        pages.getChildAt(0).findViewById<View>(R.id.btn_edit).performClick()
        val crop = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, photo(6)))
        pages.getChildAt(1).findViewById<View>(R.id.iv_remove).performClick()
        assertEquals(listOf(6), photoSizes(editor.fillAndPublish()))
    }
}
