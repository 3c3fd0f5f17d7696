/*
 * Tests the brand screen's list, edit, delete and image handling against the stub server's store.
 * open() signs in, builds BrandActivity and waits for two brands in rc_brand. Tests that need a
 * different start change the store before building the screen. Deletes are confirmed with
 * btnPerOkay in the latest dialog, then checked in three places: the store, the list and the count
 * header. The image tests either seed stored images and wait on the view model, or feed a picked
 * uri with size hints and read the bitmap that is shown.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.brands.BrandActivity
import com.jalroza.shopdoora.ui.brands.BrandViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import stubserver.keepFile
import java.io.ByteArrayOutputStream

/** ProfileFragment opens BrandActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class BrandTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(BrandActivity::class.java).setup().get()
        // The wait is fixed at two rows, matching brands 201 and 202, which the edit and delete
        // steps touch.
        idleUntil { screen.list(R.id.rc_brand).adapter?.itemCount == 2 }
        return screen
    }

    @Test
    fun listsEditsAndDeletesTheShopsBrands() {
        val screen = open()
        // The header shows the list size in brackets; it reads "Brands (1)" and "Brands (0)" after
        // the deletes.
        assertEquals("Brands (2)", screen.findViewById<TextView>(R.id.tv_BrandCn).text.toString())
        assertEquals("Sun Tea", screen.list(R.id.rc_brand).row(0).findViewById<TextView>(R.id.tvBrandName).text.toString())

        // Edit opens the form filled in; saving sends the brand under its id.
        screen.list(R.id.rc_brand).row(0).findViewById<View>(R.id.imgBtnEdit).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etTitle)?.text?.toString() == "Sun Tea" }
        assertEquals("Green and black tea", screen.findViewById<EditText>(R.id.et_description).text.toString())
        // Saved without changes. The wait then needs the form gone (etTitle null) and the list
        // back at two rows.
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { screen.findViewById<View>(R.id.etTitle) == null && screen.list(R.id.rc_brand).adapter?.itemCount == 2 }
        assertEquals("Green and black tea", store.get("brands", 201).get("description").asString)

        // Delete asks first, then the list is read again from the server.
        screen.list(R.id.rc_brand).row(1).findViewById<View>(R.id.imgBtnDelete).performClick()
        // btnPerOkay is the confirm button of the delete dialog; the brand stays until it is
        // pressed.
        latestDialog().findViewById<View>(R.id.btnPerOkay).performClick()
        idleUntil { store.find("brands", 202) == null && screen.list(R.id.rc_brand).adapter?.itemCount == 1 }
        assertEquals("Brands (1)", screen.findViewById<TextView>(R.id.tv_BrandCn).text.toString())
    }

    @Test
    fun deletingTheLastBrandEmptiesTheList() {
        // The store is changed before signing in and building the screen, so its first load sees
        // one brand. open() cannot be used because it waits for two.
        store.delete("brands", 202)
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(BrandActivity::class.java).setup().get()
        idleUntil { screen.list(R.id.rc_brand).adapter?.itemCount == 1 }
        screen.list(R.id.rc_brand).row(0).findViewById<View>(R.id.imgBtnDelete).performClick()
        latestDialog().findViewById<View>(R.id.btnPerOkay).performClick()
        // Once the last brand is gone, the screen shows tvError in place of rows.
        idleUntil { store.find("brands", 201) == null && screen.findViewById<View>(R.id.tvError).visibility == View.VISIBLE }
        assertEquals(0, screen.list(R.id.rc_brand).adapter?.itemCount)
        assertEquals("Brands (0)", screen.findViewById<TextView>(R.id.tv_BrandCn).text.toString())
    }

    @Test
    fun aChangedNameNeedsBothImagesBeforeSaving() {
        val screen = open()
        screen.list(R.id.rc_brand).row(0).findViewById<View>(R.id.imgBtnEdit).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etTitle)?.text?.toString() == "Sun Tea" }
        assertTrue(screen.findViewById<View>(R.id.btnSave).isEnabled)
        // The stored images have not loaded, so a typed change leaves nothing complete to send.
        screen.findViewById<EditText>(R.id.etTitle).setText("Moon Tea")
        // Typing a new name disables save while the stored images are not loaded, and the store
        // keeps the old name.
        assertFalse(screen.findViewById<View>(R.id.btnSave).isEnabled)
        assertEquals("Sun Tea", store.get("brands", 201).get("name").asString)
    }

    @Test
    fun aRenamedBrandIsSavedWithTheImagesTheServerHolds() {
        // Sun Tea's cover and logo, kept as AddBrand keeps them
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val photo = Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT)
        store.get("brands", 201).apply {
            // keepFile's return value becomes the brand's url, so the edit form downloads this
            // image from the stub server.
            addProperty("url", keepFile(server.server, "images/1.jpg", photo))
            addProperty("logoUrl", keepFile(server.server, "images/2.jpg", photo))
        }
        val screen = open()
        screen.list(R.id.rc_brand).row(0).findViewById<View>(R.id.imgBtnEdit).performClick()
        // ViewModelProvider with the activity as owner returns the view model the activity already
        // holds, so its image fields reflect the open form.
        val form = ViewModelProvider(screen as BrandActivity)[BrandViewModel::class.java]
        // Waiting for both images first is what lets the renamed brand save, unlike in
        // aChangedNameNeedsBothImagesBeforeSaving.
        idleUntil { form.coverPhoto != "" && form.imgPhoto != "" } // both images have downloaded
        screen.findViewById<EditText>(R.id.etTitle).setText("Moon Tea")
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { store.get("brands", 201).get("name").asString == "Moon Tea" }
    }

    /** A picked cover is fitted to the shop's banner size, which the login answers as "1080 x 540 px". */
    @Test
    fun aNewBrandsCoverIsFittedToTheShopsBannerSize() {
        val screen = open()
        screen.findViewById<View>(R.id.fabAddBtn).performClick()
        idleUntil { screen.findViewById<View>(R.id.txtAddImg) != null }
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.txtAddImg).performClick()
        // The uri points at no real file; the hint below gives the decoder the size to report for
        // it.
        val picked = Uri.parse("file:///sdcard/Pictures/cover.png")
        ShadowBitmapFactory.provideWidthAndHeightHints(picked, 1200, 800) // the gallery image's size
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        val cover = (screen.findViewById<ImageView>(R.id.imgCoverBrand).drawable as BitmapDrawable).bitmap
        // A picked image of 1200 by 800 comes out at the shop's 1080 by 540, whatever the picked
        // image's own size or ratio.
        assertEquals("1080 x 540", "${cover.width} x ${cover.height}")
    }
}
