/*
 * Exercises the recommended-sections screen against the signed-in shop's seeded sections: open
 * signs in, builds the screen with a bare intent and waits for its two sections. Rows are found by
 * title through list() and row(), because after navigation two lists can share an id and the local
 * order is random. The tests rename the section title, delete sections, search, add a section with
 * two picked mobile pictures, and edit a section's brands, pictures and description. The last test
 * creates a product with one section ticked in a shop's phase-2 editor and counts it under
 * Profile. Gallery picks are faked with pickPhoto, which answers the started request with a small
 * PNG.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.members.rowAt
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendedSetUpActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import java.io.File

/**
 * Recommended sections. ProfileFragment (Main, not reachable while its product tab is left out)
 * opens RecommendedSetUpActivity with a bare intent, as here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the editors decode picked photos with ImageDecoder
class RecommendedTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(): RecommendedSetUpActivity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(RecommendedSetUpActivity::class.java).setup().get()
        // The list waits for the search text to settle (500 ms) before asking the server.
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 2 }
        return screen
    }

    private fun RecommendedSetUpActivity.rowTitles() =
        (0 until list(R.id.rc_recommend).adapter!!.itemCount).map {
            // Looks the list up again for each row, so it always uses the one list() finds shown.
            list(R.id.rc_recommend).row(it).findViewById<TextView>(R.id.tv_item_categoryName).text.toString()
        }

    /** The local copy of the list comes back in random order (RecommendedDao), so rows are found by title. */
    private fun RecommendedSetUpActivity.rowNamed(title: String): View {
        val list = list(R.id.rc_recommend)
        // Lays out every row and keeps the first whose title matches; first() throws when none
        // does, which fails the test.
        return (0 until list.adapter!!.itemCount).map { list.row(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_categoryName).text.toString() == title }
    }

    @Test
    fun listsTheShopsSectionsRenamesTheTitleAndDeletesASection() {
        val screen = open()
        assertEquals("Our picks", screen.findViewById<TextView>(R.id.tv_rec_title).text.toString())
        assertEquals(listOf("Gift boxes", "Tea time"), screen.rowTitles().sorted())
        val first = screen.rowNamed("Tea time")
        // Counts follow the number: "2 Products" here but "1 Brand".
        assertEquals("2 Products", first.findViewById<TextView>(R.id.tv_item_subCategoryCount).text.toString())
        assertEquals("1 Brand", first.findViewById<TextView>(R.id.tv_item_brand_count).text.toString())
        // Gift boxes' brand count is gone entirely, not just empty.
        assertEquals(View.GONE, screen.rowNamed("Gift boxes").findViewById<View>(R.id.tv_item_brand_count).visibility)

        // The title screen opens filled in and saves the shop's title under its id.
        screen.findViewById<View>(R.id.img_edit_rec_title).performClick()
        assertEquals("Our picks", screen.findViewById<EditText>(R.id.etTitle).text.toString())
        // The spaces around the text are trimmed before saving, so the store holds "Top picks".
        screen.findViewById<EditText>(R.id.etTitle).setText("  Top picks ")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // The title editor has closed once etTitle is no longer in the view tree.
        idleUntil { screen.findViewById<View>(R.id.etTitle) == null }
        // Record 961 holds the shop's title, and the rename updates it in place.
        assertEquals("Top picks", store.get("recommendedTitles", 961).get("title").asString)
        // Back on the list, the new title is awaited while the clock keeps moving.
        idleUntil { advance(600); screen.findViewById<TextView>(R.id.tv_rec_title)?.text?.toString() == "Top picks" }

        // Delete asks first.
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 2 }
        screen.rowNamed("Gift boxes").findViewById<View>(R.id.imgDeleteCategory).performClick()
        latestDialog().findViewById<View>(R.id.btnDelOkay).performClick()
        idleUntil { store.find("recommended", 972) == null }
        // Only 972 goes; 971 and 973 stay, and so does 982, which this screen never lists.
        assertEquals(listOf(971, 973, 982), store.table("recommended").map { it.get("id").asInt }.sorted())
    }

    @Test
    fun deletingTheLastSectionEmptiesTheList() {
        val screen = open()
        // Deletes one section at a time, waiting for the count to reach 1 and then 0, so the last
        // delete must leave the list empty.
        for ((title, left) in listOf("Gift boxes" to 1, "Tea time" to 0)) {
            screen.rowNamed(title).findViewById<View>(R.id.imgDeleteCategory).performClick()
            latestDialog().findViewById<View>(R.id.btnDelOkay).performClick()
            idleUntil { screen.list(R.id.rc_recommend).adapter?.itemCount == left }
        }
    }

    @Test
    fun theSearchAsksTheServerAndAnEmptyTitleIsRefused() {
        val screen = open()
        screen.findViewById<EditText>(R.id.et_category).setText("gift")
        // After the delay the server's search narrows the two sections to the one matching "gift".
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 1 }
        assertEquals(listOf("Gift boxes"), screen.rowTitles())

        screen.findViewById<View>(R.id.img_edit_rec_title).performClick()
        screen.findViewById<EditText>(R.id.etTitle).setText("   ")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // A title of only spaces is refused: the field shows the error and the stored title stays
        // unchanged.
        assertEquals("Enter Title", screen.findViewById<EditText>(R.id.etTitle).error?.toString())
        assertEquals("Our picks", store.get("recommendedTitles", 961).get("title").asString)
    }

    /** Taps [button], which opens the gallery, and picks a small PNG there. */
    private fun RecommendedSetUpActivity.pickPhoto(button: View) {
        // Grants permissions on each call before the tap, so the tap starts the gallery request
        // that is answered below.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        button.performClick()
        val file = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the gallery request with RESULT_OK and the PNG's file uri as data.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun addsASectionWithItsMobilePictures() {
        val screen = open()
        screen.findViewById<View>(R.id.fabAddBtn).performClick()
        screen.pickPhoto(screen.findViewById(R.id.AddImg))
        screen.pickPhoto(screen.findViewById(R.id.img_brand_profile))
        screen.findViewById<EditText>(R.id.etTitle).setText("Green teas")
        screen.findViewById<EditText>(R.id.et_description).setText("Fresh from the hills")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // A third row shows the new section was saved and listed again.
        idleUntil { advance(600); screen.list(R.id.rc_recommend)?.adapter?.itemCount == 3 }
        val added = store.table("recommended").single { it.get("title").asString == "Green teas" }
        assertEquals("Fresh from the hills", added.get("description").asString)
        // The two picked pictures become the mobile thumbnail and cover under the server's
        // recommended files path; the web cover does not point there.
        assertEquals(listOf(true, true, false), listOf("thumbnailUrlMobile", "coverUrlMobile", "coverUrlWeb")
            .map { added.get(it).asString.contains("/files/recommended/") })
    }

    @Test
    fun saveOpensWhenThePicturesComeAfterTheWords() {
        val screen = open()
        screen.findViewById<View>(R.id.fabAddBtn).performClick()
        screen.findViewById<EditText>(R.id.etTitle).setText("Green teas")
        screen.findViewById<EditText>(R.id.et_description).setText("Fresh from the hills")
        screen.pickPhoto(screen.findViewById(R.id.AddImg))
        screen.pickPhoto(screen.findViewById(R.id.img_brand_profile))
        // With title, description and both pictures present, Save is enabled even though the
        // pictures came last.
        assertTrue(screen.findViewById<View>(R.id.btnSave).isEnabled)
    }

    @Test
    fun editsASectionsBrandsDescriptionAndPictures() {
        val screen = open()
        screen.rowNamed("Tea time").performClick()
        val brands = { screen.list(R.id.recBrandsList) }
        idleUntil { brands().adapter?.itemCount == 2 } // Sun Tea and the add slot
        // Row 1 is the add slot, which opens the brand picker dialog.
        brands().rowAt(1).findViewById<View>(R.id.imgUpload).performClick()
        val dialog = latestDialog()
        idleUntil { dialog.findViewById<RecyclerView>(R.id.recBrandList).adapter?.itemCount == 2 }
        dialog.findViewById<RecyclerView>(R.id.recBrandList).rowAt(1).performClick() // Home Pro
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        idleUntil { brands().adapter?.itemCount == 3 }
        // The picked brand is added to the section's brandIds on the server, after the existing
        // one.
        assertEquals("[201,202]", store.get("recommended", 971).get("brandIds").toString())

        // Mobile pictures go up as a pair (the profile picture waits for a cover) and are deleted as one.
        screen.findViewById<View>(R.id.imgBrandEdit).performClick()
        // The edit item of the brand icon's popup starts the gallery; the profile picture is
        // picked first, then the cover.
        screen.pickPhoto(shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView.findViewById(R.id.tv_img_edit))
        screen.findViewById<View>(R.id.imgCoverEdit).performClick()
        screen.pickPhoto(shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView.findViewById(R.id.tv_img_edit))
        // Waits for the cover url; the thumbnail url must be set by then as well.
        idleUntil { store.get("recommended", 971).get("coverUrlMobile")?.asString?.isNotEmpty() == true }
        assertEquals(true, store.get("recommended", 971).get("thumbnailUrlMobile").asString.contains("/files/recommended/"))
        screen.findViewById<View>(R.id.imgBrandEdit).performClick()
        // Deleting through the profile picture's popup, once confirmed, empties both mobile urls.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_img_delete).performClick()
        latestDialog().findViewById<View>(R.id.btnDelOkay).performClick()
        idleUntil { store.get("recommended", 971).get("coverUrlMobile").asString.isEmpty() }
        assertEquals("", store.get("recommended", 971).get("thumbnailUrlMobile").asString)

        screen.findViewById<View>(R.id.imgDesEdit).performClick()
        screen.findViewById<EditText>(R.id.et_description).setText("Black and green teas")
        // tv_des_ok closes the description edit; the Save that follows sends it to the server.
        screen.findViewById<View>(R.id.tv_des_ok).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Saving returns to the list, so rc_recommend is back in the view tree.
        idleUntil { screen.findViewById<View>(R.id.rc_recommend) != null }
        assertEquals("Black and green teas", store.get("recommended", 971).get("description").asString)
    }

    /** MyPet's editor offers the shop's sections; a product made there with one ticked is counted in it under Profile. */
    @Test
    fun aProductJoinsTheSectionTickedInTheEditor() {
        // This shop starts with no products, so the tab is awaited by its empty text.
        val main = mainProductTab("owner@mypet.test", "secret180", 0)
        main.findViewById<View>(R.id.fabAddBtn).performClick()
        // The add button starts the phase-2 editor, which is built from the started intent.
        val editor = Robolectric.buildActivity(ProductEntryPhase2Activity::class.java, nextStarted()).setup().get()
        val sections = { editor.list(R.id.rec_recommend_list) }
        // The shop's only section is offered as a tick box.
        idleUntil { sections().adapter?.itemCount == 1 }
        sections().row(0).findViewById<View>(R.id.chk_recommend).performClick() // Healthy meals
        editor.findViewById<EditText>(R.id.et_name).setText("Salmon Kibble")
        editor.findViewById<EditText>(R.id.et_display_price).setText("18000")
        editor.findViewById<View>(R.id.tvSelectCategory).performClick()
        val mains = latestDialog().findViewById<RecyclerView>(R.id.rv_category)
        idleUntil { mains.adapter?.itemCount == 1 }
        mains.row(0).performClick()
        // Tapping the main category shows its child list, whose first row is then picked.
        mains.row(0).findViewById<RecyclerView>(R.id.rvChild).row(0).performClick() // Pet Food > Dry Food
        editor.findViewById<View>(R.id.btnNext_info).performClick()
        // The next button saves the product; the store is polled until it appears by name.
        idleUntil { store.table("products").any { it.get("name").asString == "Salmon Kibble" } }

        main.findViewById<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        // Profile shows the set-up link only once it has loaded.
        idleUntil { main.findViewById<View>(R.id.tv_setUp)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.tv_setUp).performClick()
        val screen = Robolectric.buildActivity(RecommendedSetUpActivity::class.java, nextStarted()).setup().get()
        idleUntil { advance(600); screen.list(R.id.rc_recommend).adapter?.itemCount == 1 }
        assertEquals("Pet picks", screen.findViewById<TextView>(R.id.tv_rec_title).text.toString())
        val count = screen.rowNamed("Healthy meals").findViewById<TextView>(R.id.tv_item_subCategoryCount)
        // takeIf also fails the check when the count is hidden.
        assertEquals("1 Product", count.text.toString().takeIf { count.visibility == View.VISIBLE })
    }
}
