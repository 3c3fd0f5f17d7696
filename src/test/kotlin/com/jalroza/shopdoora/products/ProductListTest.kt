/*
 * Covers the seller's product list on Main. The top-level mainProductTab signs in, lets Welcome
 * produce Main's launch intent, and waits for the product tab to show a given number of rows;
 * names reads every row's tvName. The tests open the draft tab, publish and delete through each
 * row's popup menu, search by name and by suggestions, and check that a role granted Create/Edit
 * and Delete is offered Delete. Server effects are read from the rule's store, and view changes
 * are awaited with idleUntil, because the list changes only after server replies.
 */
package com.jalroza.shopdoora.products

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.nextStarted
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signs in, lets Welcome start Main as the app does, and returns Main once its product tab has [rows] rows. */
fun mainProductTab(email: String, password: String, rows: Int): MainActivity {
    // signIn returns the intent Welcome is started with; setup() takes it through create, start
    // and resume.
    Robolectric.buildActivity(WelcomeActivity::class.java, signIn(email, password)).setup()
    var mainIntent: Intent? = null
    // Each poll moves the clock on by 1,000 ms before checking, so a delayed start from Welcome is
    // reached; the started intent is kept for building Main.
    idleUntil { advance(1_000); nextStarted()?.also { mainIntent = it } != null }
    // On a device FirebaseInitProvider does this at start; Robolectric creates no content providers.
    FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
    val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
    // An empty list is known by its empty text.
    idleUntil { main.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount == rows && (rows > 0 || main.findViewById<View>(R.id.tvEmpty).isShown) }
    return main
}

fun MainActivity.names(): List<String> {
    val list = findViewById<RecyclerView>(R.id.rvList)
    // Each row is laid out through row() before its name is read, so names come in adapter order.
    return (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.tvName).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun MainActivity.menu(row: Int, item: Int) {
        findViewById<RecyclerView>(R.id.rvList).row(row).findViewById<View>(R.id.ivMenu).performClick()
        // The menu is a popup window outside the activity's view tree, so its item is found
        // through the application's latest popup window.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }

    @Test
    fun draftTabListsTheShopsDrafts() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.rdDraft).performClick()
        idleUntil { main.names() == listOf("Bamboo Mat") }
        // The draft tab's label carries the number of drafts, 1 here.
        assertEquals("Draft (1)", main.findViewById<TextView>(R.id.rdDraft).text.toString())
    }

    @Test
    fun publishingADraftMovesItAndItsCount() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.rdDraft).performClick()
        idleUntil { main.names() == listOf("Bamboo Mat") }
        main.menu(0, R.id.viewPublish)
        // Waits on both the stored status and the emptied draft list, so neither check runs ahead
        // of its update.
        idleUntil { store.get("products", 103).get("productStatus").asString == "Published" && main.names().isEmpty() }
        // The published count goes from the 2 rows shown at start to 3 as the draft joins it.
        assertEquals("Published (3)", main.findViewById<TextView>(R.id.rdPublish).text.toString())
        // A count of 0 shows the label without a number.
        assertEquals("Draft", main.findViewById<TextView>(R.id.rdDraft).text.toString())
    }

    @Test
    fun deleteAsksFirstThenDropsTheProduct() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.menu(1, R.id.viewDelete)
        // Nothing is sent until YES.
        assertEquals("Green Tea 200g", store.get("products", 101).get("name").asString)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Row 1 is product 101; after YES it is gone from the store and the list keeps only the
        // other row.
        idleUntil { store.find("products", 101) == null && main.names() == listOf("Rice Cooker") }
    }

    @Test
    fun searchShowsOnlyMatchingProductsUntilCleared() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.ivSearch).performClick()
        main.findViewById<EditText>(R.id.etName).setText("tea")
        main.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { main.names() == listOf("Green Tea 200g") }
        assertTrue(main.findViewById<View>(R.id.tvTitleSearch).isShown)
        main.findViewById<View>(R.id.btnClear).performClick()
        idleUntil { main.names() == listOf("Rice Cooker", "Green Tea 200g") }
    }

    @Test
    fun typedSearchTextSuggestsTheMatchingNames() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.findViewById<View>(R.id.ivSearch).performClick()
        val name = main.findViewById<AutoCompleteTextView>(R.id.etName)
        name.setText("mat")
        // "mat" matches only the draft, so suggestions include drafts even though the published
        // list does not show them.
        idleUntil { name.adapter?.count == 1 }
        assertEquals("Bamboo Mat", name.adapter.getItem(0))
    }

    @Test
    fun aShopListsAndSuggestsOnlyItsOwnProducts() {
        // This shop has one product, and even with just "a" typed the suggestions hold only it, so
        // no other shop's names appear.
        val main = mainProductTab("owner@kkagold.test", "secret151", 1)
        assertEquals(listOf("Gold Band"), main.names())
        main.findViewById<View>(R.id.ivSearch).performClick()
        val name = main.findViewById<AutoCompleteTextView>(R.id.etName)
        name.setText("a")
        idleUntil { name.adapter?.count == 1 }
        assertEquals("Gold Band", name.adapter.getItem(0))
    }

    /** A role that may create/edit and delete products is offered Delete too. */
    @Test
    fun aRoleThatMayEditAndDeleteIsOfferedDelete() {
        // Turns the existing permission 1520 into Create/Edit and adds Delete for the same role,
        // both before sign-in so the app reads both.
        store.get("rolePermissions", 1520).addProperty("actionName", "Create/Edit")
        server.server.seed("""{"rolePermissions": [{"id": 1521, "customizeRoleId": 1520, "moduleName": "Product", "actionName": "Delete"}]}""")
        val main = mainProductTab("viewer@kkagold.test", "secret152", 1)
        main.findViewById<RecyclerView>(R.id.rvList).row(0).findViewById<View>(R.id.ivMenu).performClick()
        val menu = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView
        assertEquals(View.VISIBLE, menu.findViewById<View>(R.id.viewDelete).visibility)
    }
}
