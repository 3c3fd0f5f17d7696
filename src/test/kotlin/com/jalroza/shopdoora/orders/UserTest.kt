/*
 * Robolectric tests of the seller-management screen, run against a stub server whose store the
 * tests both read and change directly. Each test goes through open(), which signs in, builds
 * UserActivity and waits until the list's row count equals sellers(), a count worked out from the
 * store, so every assertion starts from a loaded list. The tests then drive the edit, delete and
 * add flows with view clicks and check the results by reading the store rows back. Form views are
 * looked up only after the click that shows them, and each server write is awaited before the
 * store is checked.
 */
package com.jalroza.shopdoora.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.user.UserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import java.net.URL

/** ProfileFragment opens UserActivity with a bare intent, as here (that tap is covered by main/MainTabsTest's profile test). */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    @get:Rule
    val server = ServerRule()
    /**
     * A getter rather than a stored value, so each use reads the store through the rule's current
     * server.
     */
    private val store get() = server.server.store

    /**
     * setup() takes the activity through create, start and resume. The wait below compares against
     * sellers() again on each check, so the expected count always reflects the store as it is at
     * that moment.
     */
    private fun open(): Activity {
        signIn("seller@shop.test", "secret1")
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        // Until the RecyclerView and its adapter exist, the safe-call chain yields null. null ==
        // Int is false, so the wait keeps going instead of throwing.
        waitOn(screen) { users(screen)?.adapter?.itemCount == sellers() }
        return screen
    }

    /**
     * Nullable because findViewById returns null when the id is not in the current layout.
     */
    private fun users(a: Activity): RecyclerView? = a.findViewById(R.id.rvUser)

    /**
     * The expected length of the seller list: rows of application config 1, leaving out any row
     * whose roleId is 3. A store with five such users, one of them roleId 3, gives 4.
     */
    private fun sellers() = store.table("users").count { it.get("applicationConfigId").asInt == 1 && it.get("roleId").asInt != 3 }

    /**
     * Scans only the child views currently attached to the RecyclerView, so the name has to be on
     * a laid-out row. first throws NoSuchElementException when no row shows that name.
     */
    private fun named(a: Activity, name: String): View {
        row(users(a)!!, 0)
        return (0 until users(a)!!.childCount).map { users(a)!!.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
    }

    /**
     * Presses the positive button of the most recent dialog. The cast fails with
     * ClassCastException if that dialog is not an androidx AlertDialog.
     */
    private fun confirm() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun listsTheShopsSellersNewestFirstThenEditsAndDeletesOne() {
        val screen = open()
        // most recently active first: the seller who never was comes last
        assertEquals("Aye Seller", row(users(screen)!!, sellers() - 1).findViewById<TextView>(R.id.tvName).text.toString())

        // The edit button only exists after the row tap has opened the user's detail, hence the
        // wait on btnEdit.
        named(screen, "Kyaw Staff").performClick()
        waitFor { screen.findViewById<View>(R.id.btnEdit) != null }
        screen.findViewById<View>(R.id.btnEdit).performClick()
        waitFor { screen.findViewById<EditText>(R.id.etNewPassword) != null }
        val roles = screen.findViewById<Spinner>(R.id.spinnerSellerRole)
        // The role spinner is filled asynchronously. Calling setSelection before its three entries
        // arrive would select nothing, so the test waits on the count first.
        waitFor { roles.adapter?.count == 3 }
        roles.setSelection(1)
        waitFor { roles.selectedItemPosition == 1 }
        screen.findViewById<EditText>(R.id.etName).setText("Kyaw Cashier")
        screen.findViewById<EditText>(R.id.etNewPassword).setText("secret9")
        screen.findViewById<EditText>(R.id.etNewConfirmPassword).setText("secret9")
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Store id 25 is the row the form edits. The name is awaited first because the save goes
        // through the server; the password and role checks after it rely on the same write.
        waitFor { store.get("users", 25).get("name").asString == "Kyaw Cashier" }
        assertEquals("secret9", store.get("users", 25).get("password").asString)
        // Spinner position 1 is stored as customizeRoleId 1.
        assertEquals(1, store.get("users", 25).get("customizeRoleId").asInt)

        waitFor { screen.findViewById<View>(R.id.btnDelete) != null }
        screen.findViewById<View>(R.id.btnDelete).performClick()
        confirm()
        // Both halves are needed: the row must be gone from the store, and the list must have
        // reloaded to the new sellers() count, which is one lower.
        waitFor { store.find("users", 25) == null && users(screen)?.adapter?.itemCount == sellers() }
    }

    @Test
    fun aSellerCannotDeleteTheirOwnAccount() {
        // The signed-in user's own row is picked, and store id 7 is expected to survive the
        // confirmed delete.
        val screen = open()
        named(screen, "Aye Seller").performClick()
        waitFor { screen.findViewById<View>(R.id.btnDelete) != null }
        screen.findViewById<View>(R.id.btnDelete).performClick()
        confirm()
        waitFor { snackText(screen) == "You cannot delete yourself" }
        assertNotNull(store.find("users", 7))
    }

    /** A user added with a photo: the list holds no buyers, and the new user keeps the photo, served at its url. */
    @Test
    fun addsASellerWithTheirPhoto() {
        val screen = open()
        // Checks every index from 0 to sellers() - 1, so no row in the list carries that name.
        assertTrue((0 until sellers()).none { row(users(screen)!!, it).findViewById<TextView>(R.id.tvName).text.toString() == "Mya Buyer" })
        screen.findViewById<View>(R.id.fabAdd).performClick()
        waitFor { screen.findViewById<View>(R.id.etPassword) != null }
        // The permissions are granted before the photo tap, so the tap does not have to ask for
        // them first.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.ivPhoto).performClick()
        val photo = File.createTempFile("seller", ".png").apply { deleteOnExit() }
        // A 4 by 4 PNG is enough for the screen to load and upload a real image.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each receiveResult answers the next activity started for a result, so the order matters.
        // The first answers the gallery pick with the file; the second answers the crop step,
        // returning the same file through UCrop's output extra.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)))
        screen.findViewById<EditText>(R.id.etName).setText("Su Cashier")
        screen.findViewById<EditText>(R.id.etPhone).setText("09420000031")
        screen.findViewById<EditText>(R.id.etPassword).setText("secret31")
        screen.findViewById<EditText>(R.id.etConfirmPassword).setText("secret31")
        val roles = screen.findViewById<Spinner>(R.id.spinnerSellerRole)
        waitFor { roles.adapter?.count == 3 }
        // Position 2 is selected here, unlike position 1 in the edit test.
        roles.setSelection(2)
        waitFor { roles.selectedItemPosition == 2 }
        screen.findViewById<View>(R.id.btnSave).performClick()
        // the server stores the user, then its photo: wait for both
        waitFor { store.table("users").any { it.get("name").asString == "Su Cashier" && it.get("url").asString.isNotEmpty() } }
        // single throws if two users carry the name, so it also proves the add happened exactly
        // once.
        val url = store.table("users").single { it.get("name").asString == "Su Cashier" }.get("url").asString
        // Fetches the stored url from the stub server; the url doubles as the assertion message
        // when the body is empty.
        assertTrue(url, URL(url).readBytes().isNotEmpty())
    }
}
