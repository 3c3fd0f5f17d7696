/*
 * Robolectric tests for the category screens, run against ServerRule's stub server, covering two
 * signed-in shops whose screens differ. For the first shop, a tapped category opens
 * CategoryEntryFragmentV2; its sub categories, brands and variants are driven through popup menus,
 * sheets and CategoryViewModelPhaseII. For the second shop, a tapped category opens
 * EditCategoryFragment; it creates categories through an icon screen and a set-up screen, and
 * edits sub categories in EditSubCategoriesDialog. Helpers find the fragment the nav host shows,
 * open a category row and choose popup menu items. Each test ends by checking the store tables the
 * server changed, often calling advance inside waits to move the clock past delays.
 */
package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.members.pickImage
import com.jalroza.shopdoora.members.rowAt
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.category.CategoryActivity
import com.jalroza.shopdoora.ui.category.CategoryFragment
import com.jalroza.shopdoora.ui.category.edit.EditCategoryFragment
import com.jalroza.shopdoora.ui.category.edit.EditSubCategoriesDialog
import com.jalroza.shopdoora.ui.category.phaseII.CategoryEntryFragmentV2
import com.jalroza.shopdoora.ui.category.phaseII.CategoryViewModelPhaseII
import com.jalroza.shopdoora.ui.category.phaseII.bottomSheets.VariationBottomSheetDialog
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryFragment
import com.jalroza.shopdoora.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.keepFile

/**
 * ProfileFragment (tap covered by main/MainTabsTest's profile test) reaches CategoryActivity through
 * action_fragmentProfile_to_categoryActivity, a bare activity destination, as here.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    /**
     * Shared entry for the first shop's tests: it returns once both main categories are listed,
     * with "Drinks" in row 0.
     */
    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        advance(700) // the list waits for the search text to settle
        idleUntil { screen.list(R.id.rc_category).adapter?.itemCount == 2 }
        return screen
    }

    @Test
    fun listsAndDeletesMainCategories() {
        val screen = open()
        val first = screen.list(R.id.rc_category).row(0)
        assertEquals("Drinks", first.findViewById<TextView>(R.id.tv_item_categoryName).text.toString())
        // The expected text comes from the same plural-free string resource, filled with the two
        // sub categories of "Drinks".
        assertEquals(screen.getString(R.string.subCategoryCount, 2), first.findViewById<TextView>(R.id.tv_item_subCategoryCount).text.toString())

        first.findViewById<View>(R.id.imgDeleteCategory).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The delete is confirmed through the alert's positive button, and the list then shrinks
        // to one row.
        idleUntil { screen.list(R.id.rc_category).adapter?.itemCount == 1 }
        assertEquals(null, store.find("categories", 601))
        // The store checks show the server removed category 601 and also every sub category whose
        // mainCategoryId pointed at it.
        assertEquals(0, store.table("subCategories").count { it.get("mainCategoryId").asInt == 601 })
        // The remaining category moves up to row 0.
        assertEquals("Kitchen", screen.list(R.id.rc_category).row(0).findViewById<TextView>(R.id.tv_item_categoryName).text.toString())
    }

    /** The screen the category host shows now. */
    private fun Activity.shown(): Fragment? = (this as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_category_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Taps the main category's row (DemoShop's categoryLevel opens CategoryEntryFragmentV2) and waits for its sub categories. */
    private fun openCategory(screen: Activity, row: Int, subs: Int) {
        // The tap goes to the row's categoryEntryContainer rather than the row itself.
        screen.list(R.id.rc_category).row(row).findViewById<View>(R.id.categoryEntryContainer).performClick()
        // Waits for both the fragment type and the row count, so later lookups by id hit the new
        // screen and not the category list.
        idleUntil { screen.shown() is CategoryEntryFragmentV2 && screen.list(R.id.rc_subCategories).adapter?.itemCount == subs }
    }

    /** Picks [item] from the menu of sub category row [row]. */
    private fun subMenu(screen: Activity, row: Int, item: Int) {
        // The edit button opens a popup menu for that row.
        screen.list(R.id.rc_subCategories).rowAt(row).findViewById<View>(R.id.imgBtn_item_categoryEdit).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the chosen item, just as selecting it
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /**
     * Null when the row is absent or has no name.
     */
    private fun name(table: String, id: Int) = store.find(table, id)?.get("name")?.asString

    @Test
    fun theAddButtonCreatesAMainCategoryWithItsPictures() {
        val screen = open()
        // Storage permissions are granted before the two photo taps below, each of which is
        // answered by pickImage.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.view<View>(R.id.fabAddBtn).performClick()
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("Snacks")
        dialog.findViewById<View>(R.id.tvAddPhoto).performClick()
        pickImage(screen)
        dialog.findViewById<View>(R.id.tvAddCategoryPhoto).performClick()
        pickImage(screen)
        dialog.findViewById<View>(R.id.tv_dialogColorOkay).performClick()
        // advance runs on every poll, so delayed work keeps moving while the test waits for the
        // third row.
        idleUntil { advance(100); screen.list(R.id.rc_category).adapter?.itemCount == 3 }
        // single fails unless exactly one "Snacks" row was stored.
        val made = store.table("categories").single { it.get("name").asString == "Snacks" }
        assertEquals(1, made.get("applicationConfigId").asInt)
        // Both picture fields point at files that the uploads stored on the stub server.
        assertTrue(made.get("url").asString.startsWith(server.server.url + "files/"))
        assertTrue(made.get("backgroundUrl").asString.startsWith(server.server.url + "files/"))
    }

    @Test
    fun aCategoryGetsANewSubCategory() {
        val screen = open()
        openCategory(screen, 0, 2)
        assertEquals("Drinks", screen.view<TextView>(R.id.txtTitle).text.toString())
        screen.view<View>(R.id.imgBtn_addSubCategories).performClick()
        // The add form is shown inside the screen, not in a dialog.
        val form = screen.view<View>(R.id.tempAddSub)
        form.findViewById<EditText>(R.id.et_name).setText("Juice")
        form.findViewById<View>(R.id.tv_dialogColorOkay).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 3 }
        // 601 is the id of "Drinks", the category opened above.
        assertEquals(601, store.table("subCategories").single { it.get("name").asString == "Juice" }.get("mainCategoryId").asInt)
    }

    @Test
    fun subCategoriesAreRenamedAndDeleted() {
        val screen = open()
        openCategory(screen, 0, 2)
        // Edit turns row 0 into the inline editor includeSub1Edit, which is found by id below.
        subMenu(screen, 0, R.id.itemEdit)
        val editor = screen.list(R.id.rc_subCategories).rowAt(0).findViewById<View>(R.id.includeSub1Edit)
        editor.findViewById<EditText>(R.id.et_name).setText("Green Tea")
        editor.findViewById<View>(R.id.tv_dialogColorOkay).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).rowAt(0).findViewById<TextView>(R.id.tv_item_categoryTitle).text.toString() == "Green Tea" }
        // 611 is the sub category in row 0.
        assertEquals("Green Tea", name("subCategories", 611))

        // Deletes row 1, sub category 612, and the server also drops its variants.
        subMenu(screen, 1, R.id.itemDelete)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 1 }
        assertEquals(null, store.find("subCategories", 612))
        assertEquals(0, store.table("variants").count { it.get("productCategoryId").asInt == 612 })
    }

    @Test
    fun brandsAreLinkedToACategoryAndUnlinked() {
        val screen = open()
        openCategory(screen, 0, 2)
        fun brandDialog(): Dialog {
            // The upload button sits on the last row of the brands list, so its index is itemCount
            // minus 1.
            screen.list(R.id.recBrandsList).let { it.rowAt(it.adapter!!.itemCount - 1) }.findViewById<View>(R.id.imgUpload).performClick()
            return latestDialog()
        }
        val model = ViewModelProvider(screen as AppCompatActivity)[CategoryViewModelPhaseII::class.java]
        // Waits until the activity's CategoryViewModelPhaseII holds two brands, so the picker
        // dialog opened next lists them.
        idleUntil { model.brandList.size == 2 }
        var dialog = brandDialog()
        // Row 1 of the picker is brand 202.
        dialog.findViewById<RecyclerView>(R.id.recBrandList).rowAt(1).performClick()
        dialog.findViewById<View>(R.id.tv_dialogOkay).performClick()
        // Two rows: the newly linked brand and the last row, which holds the upload button.
        idleUntil { screen.list(R.id.recBrandsList).adapter?.itemCount == 2 }
        assertEquals(listOf(202), store.table("categoryBrands").filter { it.get("mainCategoryId").asInt == 601 }.map { it.get("brandId").asInt })

        dialog = brandDialog()
        // In a fresh picker, tapping the linked brand again unlinks it without pressing okay; the
        // wait ends when categoryBrands is empty.
        dialog.findViewById<RecyclerView>(R.id.recBrandList).rowAt(1).performClick()
        idleUntil { store.table("categoryBrands").isEmpty() }
    }

    @Test
    fun aSubCategorysVariantIsRenamed() {
        val screen = open()
        openCategory(screen, 0, 2)
        // The variation item opens a VariationBottomSheetDialog in the nav host's child fragment
        // manager.
        subMenu(screen, 1, R.id.itemVariation)
        var sheet: RecyclerView? = null
        idleUntil {
            // Searched again on every poll, because the sheet is added later and its rows load
            // from the server.
            sheet = (screen as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_category_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<VariationBottomSheetDialog>().lastOrNull()?.view?.findViewById(R.id.rc_variation)
            sheet?.adapter?.itemCount ?: 0 >= 2
        }
        // Row 0 is edited in place: the edit button, then the new name, then the accept button.
        val roast = sheet!!.rowAt(0)
        roast.findViewById<View>(R.id.imgBtn_editVariation).performClick()
        roast.findViewById<EditText>(R.id.et_variationName).setText("Origin")
        roast.findViewById<View>(R.id.imgBtn_acceptVariation).performClick()
        // 1801 is the variant in row 0.
        idleUntil { name("variants", 1801) == "Origin" }
    }

    /** The editor sends both pictures back with the name, so they must load first: they are kept on the server here. */
    @Test
    fun theCategoryNameIsEdited() {
        val screen = open()
        val picture = java.util.Base64.getEncoder().encodeToString(byteArrayOf(1, 2, 3, 4))
        // keepFile stores the picture on the stub server and returns its url. Both urls are set
        // before openCategory so the screen fetches these files.
        store.find("categories", 601)!!.addProperty("url", keepFile(server.server, "images/drinks.png", picture))
        store.find("categories", 601)!!.addProperty("backgroundUrl", keepFile(server.server, "images/drinksCover.png", picture))
        openCategory(screen, 0, 2)
        val model = ViewModelProvider(screen as AppCompatActivity)[CategoryViewModelPhaseII::class.java]
        // Both base64 fields are filled only once the two pictures have loaded; the editor is
        // opened only after that.
        idleUntil { model.profileImgBase64.isNotEmpty() && model.coverImgBase64.isNotEmpty() }
        screen.view<View>(R.id.txt_catalog_title_Edit).performClick()
        screen.view<EditText>(R.id.nameEditText).setText("Beverages")
        screen.view<View>(R.id.editButton).performClick()
        idleUntil { name("categories", 601) == "Beverages" }
    }

    /** Without categoryLevel (HiBaby) a row opens EditCategoryFragment. */
    @Test
    fun anotherShopsCategoryEditorDeletesASubCategory() {
        // The second shop's account, whose list holds one category.
        signIn("owner@hibaby.test", "secret150")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        idleUntil { advance(100); screen.list(R.id.rc_category).adapter?.itemCount == 1 }
        screen.list(R.id.rc_category).row(0).findViewById<View>(R.id.categoryEntryContainer).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 2 }
        // This row's delete button removes the sub category with no confirm dialog.
        screen.list(R.id.rc_subCategories).rowAt(0).findViewById<View>(R.id.imgBtn_item_categoryDelete).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 1 }
        // 1611 is the sub category in row 0.
        assertEquals(null, store.find("subCategories", 1611))
    }

    /** Without categoryLevel (HiBaby) the toolbar's add goes through the icon screen and the set-up screen; the editor renames through the icon screen. */
    @Test
    fun anotherShopCreatesACategoryAndRenamesIt() {
        signIn("owner@hibaby.test", "secret150")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        idleUntil { advance(100); screen.list(R.id.rc_category).adapter?.itemCount == 1 }
        // Waits for the icon screen to show its three server icons, types the name, picks one icon
        // and confirms.
        fun pickIconAndGoOn(name: String, icon: Int) {
            idleUntil { advance(100); screen.shown()?.view?.findViewById<RecyclerView>(R.id.rc_categoryIcon)?.adapter?.itemCount == 3 }
            val icons = screen.shown()!!.requireView()
            icons.findViewById<EditText>(R.id.et_addCategory_name).setText(name)
            icons.findViewById<RecyclerView>(R.id.rc_categoryIcon).rowAt(icon).findViewById<View>(R.id.iv_item_addCategory).performClick()
            icons.findViewById<View>(R.id.imgBtn_categoryAdd).performClick()
        }
        screen.view<View>(R.id.imgBtn_categoryAdd).performClick()
        // Icon 1 turns out to be bag.png, as the url check below shows.
        pickIconAndGoOn("Toys", 1)
        idleUntil { screen.shown() is SetupCategoryFragment }
        // Saving on the set-up screen returns to the category list.
        screen.shown()!!.requireView().findViewById<View>(R.id.tv_saveCategory).performClick()
        // The list now holds two rows, with the new category in row 1.
        idleUntil { advance(100); screen.shown() is CategoryFragment && screen.list(R.id.rc_category).adapter?.itemCount == 2 }
        val toys = store.table("categories").single { it.get("name").asString == "Toys" }
        assertEquals("https://files.example/icons/bag.png", toys.get("url").asString)

        screen.list(R.id.rc_category).row(1).findViewById<View>(R.id.categoryEntryContainer).performClick()
        // The editor must show the new category's title before its edit button is pressed.
        idleUntil { screen.shown() is EditCategoryFragment && screen.view<TextView>(R.id.tv_categoryTitle).text.toString() == "Toys" }
        screen.shown()!!.requireView().findViewById<View>(R.id.imgBtn_categoryEdit).performClick()
        // Icon 0 gives cup.png.
        pickIconAndGoOn("Baby Toys", 0)
        // The editor's title changes once the icon screen closes; the store changes only after the
        // save below.
        idleUntil { screen.shown() is EditCategoryFragment && screen.shown()!!.requireView().findViewById<TextView>(R.id.tv_categoryTitle).text.toString() == "Baby Toys" }
        screen.shown()!!.requireView().findViewById<View>(R.id.tv_saveCategory).performClick()
        idleUntil { name("categories", toys.get("id").asInt) == "Baby Toys" }
        // The save also replaced the icon url.
        assertEquals("https://files.example/icons/cup.png", store.find("categories", toys.get("id").asInt)!!.get("url").asString)
    }

    /** HiBaby's category editor, opened at its one category, with its sub-category sheet open once the server's icons are in. */
    private fun openSubCategorySheet(open: (Activity) -> Unit): Pair<Activity, View> {
        signIn("owner@hibaby.test", "secret150")
        val screen = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        idleUntil { advance(100); screen.list(R.id.rc_category).adapter?.itemCount == 1 }
        screen.list(R.id.rc_category).row(0).findViewById<View>(R.id.categoryEntryContainer).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 2 }
        // The caller chooses which button opens the sheet: the add button or a row's edit button.
        open(screen)
        var sheet: View? = null
        idleUntil {
            // EditSubCategoriesDialog shows in its own window, so its views are found through the
            // dialog's decorView and not through the fragment's view.
            sheet = (screen as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_category_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<EditSubCategoriesDialog>().lastOrNull()?.dialog?.window?.decorView
            // Three icons loaded means the sheet's server data is in.
            sheet?.findViewById<RecyclerView>(R.id.vp_categoryIcons)?.adapter?.itemCount ?: 0 == 3
        }
        return screen to sheet!!
    }

    /** EditCategoryFragment's add sheet takes a sub category only with one of the server's icons. */
    @Test
    fun anotherShopsCategoryEditorAddsASubCategoryWithAnIcon() {
        val (screen, sheet) = openSubCategorySheet { it.view<View>(R.id.imgBtn_addSubCategories).performClick() }
        sheet.findViewById<EditText>(R.id.et_subCategoryName).setText("Bibs")
        // Okay with only a name is refused, so no "Bibs" row exists yet.
        sheet.findViewById<View>(R.id.tvOkay).performClick()
        assertEquals(null, store.table("subCategories").firstOrNull { it.get("name").asString == "Bibs" })
        // Icon 1 is bag.png, the url checked at the end.
        sheet.findViewById<RecyclerView>(R.id.vp_categoryIcons).rowAt(1).findViewById<View>(R.id.iv_item_addCategory).performClick()
        sheet.findViewById<View>(R.id.tvOkay).performClick()
        idleUntil { screen.list(R.id.rc_subCategories).adapter?.itemCount == 3 }
        assertEquals("https://files.example/icons/bag.png", store.table("subCategories").single { it.get("name").asString == "Bibs" }.get("url").asString)
    }

    /** The same sheet, opened on a sub category, removes one of its variations on the server. */
    @Test
    fun anotherShopsSubCategorySheetRemovesAVariation() {
        // Opens the sheet on row 1, sub category 1612.
        val (_, sheet) = openSubCategorySheet { it.list(R.id.rc_subCategories).rowAt(1).findViewById<View>(R.id.imgBtn_item_categoryEdit).performClick() }
        sheet.findViewById<RecyclerView>(R.id.vp_categoryIcons).rowAt(0).findViewById<View>(R.id.iv_item_addCategory).performClick()
        // An icon is picked before the variations are opened.
        sheet.findViewById<View>(R.id.imgBtn_addVariation).performClick()
        val variations = sheet.findViewById<RecyclerView>(R.id.rc_variation)
        idleUntil { variations.adapter?.itemCount ?: 0 >= 2 }
        // Removes row 1, variant 1623.
        variations.rowAt(1).findViewById<View>(R.id.imgBtn_item_removeVariation).performClick()
        idleUntil { store.find("variants", 1623) == null }
        // Only variant 1622 is still linked to 1612.
        assertEquals(listOf(1622), store.table("variants").filter { it.get("productCategoryId").asInt == 1612 }.map { it.get("id").asInt })
    }
}
