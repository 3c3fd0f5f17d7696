/*
 * Drives the profile tab's logo and address flows end to end against the test server held by
 * ServerRule. MediaStoreForTest stands in for the media content provider. Inserts create numbered
 * empty files in a cache folder, and openFile and query hand those files back by the URI's last
 * segment. Each test opens the main screen, switches to the profile tab and waits until the
 * profile name is filled. It then starts a flow, answers the started request through the
 * Robolectric activity shadow, and checks either the server store or the visible views.
 */
package com.jalroza.shopdoora.main

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.advance
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.orders.snackText
import com.jalroza.shopdoora.products.mainProductTab
import com.jalroza.shopdoora.view
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's media store, where the profile screen writes the picked logo before sending it. */
class MediaStoreForTest : ContentProvider() {
    /**
     * Lazy because a provider's context is set only once the provider is attached. The folder is
     * created on first use and reused by every later call.
     */
    private val dir by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        Uri.withAppendedPath(uri, "${dir.list()!!.size + 1}").also { File(dir, it.lastPathSegment!!).createNewFile() }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri) = "image/png"
    /**
     * Projection, selection and order are ignored. The cursor always holds one row whose DATA
     * column is the matching file's path in the cache folder.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(File(dir, uri.lastPathSegment!!).path)) }
    /**
     * Update and delete change nothing and report zero rows affected.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ProfileLogoTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun aLogoPickedFromTheGalleryIsSentToTheAccount() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Registers the provider under the media authority so that MediaStore content URIs reach
        // it.
        Robolectric.setupContentProvider(MediaStoreForTest::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picked = File(app.cacheDir, "logo.png").apply {
            // An 8×8 PNG written to the cache folder serves as the file the gallery returns.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        advance(600)
        idleUntil { main.view<TextView>(R.id.tv_profile_name).text.isNotEmpty() }
        main.view<View>(R.id.iv_changeImage).performClick()
        // The click must have started an activity for result. This returns that request so its
        // intent can be checked and answered.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers the request as if the picker had returned the PNG's file URI.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The wait ends when user 7's stored url reaches "logos/7.png".
        idleUntil { server.server.store.get("users", 7).get("url")?.asString == "logos/7.png" }
        // A logo alone keeps the name.
        assertEquals("Aye Seller", server.server.store.get("users", 7).get("name").asString)
    }

    @Test
    fun tappingAPickedLogoOpensTheCropper() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        advance(600)
        idleUntil { main.view<TextView>(R.id.tv_profile_name).text.isNotEmpty() }
        // While the name is being edited, a picked logo is kept to be cropped, not sent at once.
        main.view<View>(R.id.iv_profile_nameEdit).performClick()
        // In this test no provider is registered and no PNG is written. Only the launch of the
        // cropper is checked.
        main.view<View>(R.id.iv_changeImage).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "logo.png"))))
        main.view<View>(R.id.profileImage).performClick()
        // Tapping the profile image must start UCropActivity for result.
        assertEquals(UCropActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aProfileReloadThatFailsDoesNotLeaveTheLoadingShown() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        main.view<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menuProfile
        advance(600)
        idleUntil { main.view<TextView>(R.id.tv_profile_name).text.isNotEmpty() }
        // The address row starts an activity for result. It is answered below with a city/town
        // extra under the app's string key.
        main.view<View>(R.id.tv_profile_address).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        server.server.stop() // the address was changed, then the server can no longer be reached
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(main.getString(R.string.key_city_town), "No. 5, Kamayut, Yangon"))
        // A snackbar text appearing marks the failed reload as handled. Only after that is the
        // loading view checked.
        idleUntil { snackText(main) != null }
        assertEquals(View.GONE, main.view<View>(R.id.viewLoading).visibility)
    }
}
