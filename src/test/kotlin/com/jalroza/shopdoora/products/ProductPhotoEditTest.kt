/*
 * Runs the first product editor on a product whose photo the server holds as a base64 image served
 * from a files url. blanketWithPhoto inserts a SKU, the product and an 8 px red JPEG, then writes
 * the photo's url into the product's productImage list. openFromList reaches the editor through
 * Main's list and waits for the detail and the download dialog. Photos are added through a faked
 * gallery result and removed with each slider page's remove button, and draft() saves and waits
 * for the update toast. photos() reads back the stored images' ids and widths in the product's
 * order, which is how each test checks what was kept, replaced or dropped.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Editing a HiBaby product's photos in the first editor: the stored photo is downloaded from the server, replaced and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the editor decodes the downloaded and picked photos with ImageDecoder
class ProductPhotoEditTest {
    @get:Rule
    val server = ServerRule()

    private val store get() = server.server.store

    /**
     * The tests read size and colour back: widths through photos() and the red channel through
     * shown().
     */
    private fun square(size: Int, color: Int) = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /** A published Blanket whose one photo (8 px, red) the server holds as CreateProduct stores one. */
    private fun blanketWithPhoto(): Int {
        // The SKU goes in first because the product's skus entry needs its generated id.
        val sku = store.insert("productSkus", JsonObject().apply { addProperty("productCategoryId", 1611); addProperty("variantOptions", "Default") }).get("id").asInt
        val id = store.insert("products", JsonParser().parse("""{"name": "Baby Blanket", "sku": "", "productSku": "", "qty": 12,
            "originalPrice": 15000.0, "promotePrice": 0.0, "promotePercent": 0, "productStatus": "Published", "description": "Soft cotton",
            "productCategoryId": 1611, "tagsList": [{"id": 901, "name": "New"}], "skus": [{"skuId": $sku, "qty": 12, "price": 15000.0}]}""").asJsonObject).get("id").asInt
        // At JPEG quality 100 the decoded centre stays strongly red, which the red-channel check
        // above 200 needs.
        val jpeg = ByteArrayOutputStream().also { square(8, Color.RED).compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        val photo = store.insert("productImages", JsonObject().apply {
            addProperty("productId", id); addProperty("imageContent", Base64.encodeToString(jpeg, Base64.DEFAULT)); addProperty("extension", "jpg")
        }).get("id").asInt
        // The url is the server's files path named by the image id and extension, the form the
        // product url is expected to follow after a save.
        val url = "${server.server.url}files/products/$photo.jpg"
        store.get("products", id).apply {
            addProperty("url", url)
            add("productImage", JsonParser().parse("""[{"id": $photo, "url": "$url", "thumbnailUrl": "$url", "isMain": true, "productId": $id, "seqNo": 1}]"""))
        }
        return id
    }

    /** The bitmap an image view shows once Glide has loaded it (cross-faded from the placeholder), or null. */
    private fun ImageView.shown(): Bitmap? {
        // Takes the last layer when the drawable is a transition, otherwise the drawable itself;
        // any drawable that is not a bitmap gives null.
        val d: Drawable? = (drawable as? TransitionDrawable)?.let { it.getDrawable(it.numberOfLayers - 1) } ?: drawable
        return (d as? BitmapDrawable)?.bitmap
    }

    /** A picked photo: a square PNG of [size] px in a file. */
    private fun picked(size: Int): Uri {
        // deleteOnExit removes the file when the JVM ends, not when the test does.
        val file = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        file.outputStream().use { square(size, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Main -> the product's row -> the editor, once its detail has loaded and the photo downloads have ended. */
    private fun openFromList(): ProductEntryActivity {
        val main = mainProductTab("owner@hibaby.test", "secret150", 2)
        // Grants storage permissions up front, so the editor's permission checks pass when photos
        // are picked.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        // The row tap only records the start; the editor is built from the intent Main sent.
        val editor = Robolectric.buildActivity(ProductEntryActivity::class.java, nextStarted()!!).setup().get()
        // A filled-in name shows the detail has loaded, and the latest dialog no longer showing
        // shows the downloads have ended.
        idleUntil { editor.findViewById<EditText>(R.id.et_name).text.toString() == "Baby Blanket" && !latestDialog().isShowing }
        return editor
    }

    /** Page [i] of the photo slider, laid out at phone size. */
    private fun ProductEntryActivity.page(i: Int): View {
        val slider = findViewById<ViewGroup>(R.id.svPhoto)
        // The slider needs a measure and layout pass before its pages exist; they are children of
        // its first child.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(660, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1080, 660)
        return (slider.getChildAt(0) as ViewGroup).getChildAt(i)
    }

    /** Taps a slider page and picks one photo of [size] px in the gallery. */
    private fun ProductEntryActivity.addPhoto(size: Int) {
        page(0).performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        // Answers the gallery request with RESULT_OK and the picked file as a clip item.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", picked(size)) })
    }

    private fun ProductEntryActivity.draft() {
        findViewById<View>(R.id.btn_draft).performClick()
        // Waiting for the toast makes sure the save has finished before the store is read.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Product is updated." }
    }

    /** The product's photos as stored: their ids and sizes, in its order. */
    private fun photos(id: Int) = store.get("products", id).getAsJsonArray("productImage").map {
        val imageId = it.asJsonObject.get("id").asInt
        val bytes = Base64.decode(store.get("productImages", imageId).get("imageContent").asString, Base64.DEFAULT)
        // The width tells photos apart: the stored one is 8 px and the picked ones are 4 px.
        imageId to BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width
    }

    @Test
    fun theStoredPhotoIsShownAndCanBeReplaced() {
        val id = blanketWithPhoto()
        val old = photos(id).single().first
        val editor = openFromList()
        // The photo comes from the server's file url: the slider shows it red (its placeholder is green).
        val shown = editor.page(0).findViewById<ImageView>(R.id.iv_photo)
        // The placeholder is green, so a red centre above 200 shows the server's photo itself was
        // loaded.
        idleUntil { shown.shown()?.let { Color.red(it.getPixel(it.width / 2, it.height / 2)) > 200 } == true }
        editor.addPhoto(4)
        // Page 0 is still the stored photo after the add, so removing it leaves only the new 4 px
        // one.
        editor.page(0).findViewById<View>(R.id.iv_remove).performClick()
        editor.draft()
        val now = photos(id)
        assertEquals(listOf(4), now.map { it.second })
        // The replaced photo's image record is deleted on the server.
        assertNull(store.find("productImages", old))
        val product = store.get("products", id)
        // The product url now names the new image's id, following the photo that became main.
        assertEquals("${server.server.url}files/products/${now[0].first}.jpg", product.get("url").asString)
    }

    @Test
    fun aKeptPhotoStaysTheMainOneAndANewOneFollows() {
        val id = blanketWithPhoto()
        val old = store.get("products", id).get("url").asString
        val editor = openFromList()
        editor.addPhoto(4)
        editor.draft()
        val now = photos(id)
        // The kept 8 px photo stays first and the added 4 px one follows it.
        assertEquals(listOf(8, 4), now.map { it.second })
        val images = store.get("products", id).getAsJsonArray("productImage").map { it.asJsonObject }
        assertEquals(listOf(true, false), images.map { it.get("isMain").asBoolean })
        // The product url and the first image's url both stay the kept photo's old url.
        assertEquals(listOf(old, old), listOf(images[0].get("url").asString, store.get("products", id).get("url").asString))
    }

    @Test
    fun aLostPhotoRemovedAsAskedLeavesTheOtherOneToSave() {
        val id = blanketWithPhoto()
        val lost = photos(id).single().first
        // Adds a second, 4 px blue photo as a non-main entry, then deletes the first photo's image
        // record while leaving it in the product's list, so only that download fails.
        val jpeg = ByteArrayOutputStream().also { square(4, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        val second = store.insert("productImages", JsonObject().apply {
            addProperty("productId", id); addProperty("imageContent", Base64.encodeToString(jpeg, Base64.DEFAULT)); addProperty("extension", "jpg")
        }).get("id").asInt
        val url = "${server.server.url}files/products/$second.jpg"
        store.get("products", id).getAsJsonArray("productImage")
            .add(JsonParser().parse("""{"id": $second, "url": "$url", "thumbnailUrl": "$url", "isMain": false, "productId": $id, "seqNo": 2}"""))
        store.table("productImages").removeIf { it.get("id").asInt == lost }
        val editor = openFromList()
        val snack = { editor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // The snackbar reports the failed download, and a non-empty encoded photo shows the other
        // download succeeded.
        idleUntil { snack() != null && editor.viewModel.encodedPhotos.any { it.isNotEmpty() } } // both downloads have answered
        editor.page(0).findViewById<View>(R.id.iv_remove).performClick()
        editor.draft()
        // Only the surviving photo remains, with its id and 4 px width.
        assertEquals(listOf(second to 4), photos(id))
    }

    @Test
    fun aPhotoTheServerNoLongerHasAsksForAnotherOne() {
        blanketWithPhoto()
        // With every image record gone, the product's one photo url can no longer be downloaded.
        store.table("productImages").clear()
        val editor = openFromList()
        val snack = { editor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        idleUntil { snack() != null }
        assertEquals("Please *Delete the image and upload again *", snack())
    }
}
