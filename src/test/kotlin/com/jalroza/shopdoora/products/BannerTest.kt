package com.jalroza.shopdoora.products

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.idleUntil
import com.jalroza.shopdoora.signIn
import com.jalroza.shopdoora.ui.banner.BannerActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Banners and ads. ProfileFragment (Main, not reachable while its product tab is left out) opens
 * BannerActivity with the intent built here: banner_type 1 (banners) or 2 (ads).
 */
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    @get:Rule
    val server = ServerRule()
    private val store get() = server.server.store

    private fun open(type: Int): BannerActivity {
        signIn("seller@shop.test", "secret1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), BannerActivity::class.java)
        intent.putExtra("banner_type", type)
        return Robolectric.buildActivity(BannerActivity::class.java, intent).setup().get()
    }

    /** Shows page [i] of the pager and returns it. */
    private fun BannerActivity.page(i: Int): View {
        findViewById<ViewPager2>(R.id.vp_banner).setCurrentItem(i, false)
        val root = window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val list = findViewById<ViewPager2>(R.id.vp_banner).getChildAt(0) as RecyclerView
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.hasBanner() = findViewById<View>(R.id.frame_photoLayout).visibility == View.VISIBLE

    @Test
    fun showsTheShopsBannersAndDeletesOne() {
        val screen = open(1)
        assertEquals("Banner Setup", screen.findViewById<TextView>(R.id.tvBannerTitle).text.toString())
        val tabs = screen.findViewById<TabLayout>(R.id.tab_banner)
        assertEquals(listOf("Banner 1", "Banner 2", "Banner 3", "Banner 4"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The shop's two app banners fill the first pages; its web banner and other shops' are not shown.
        idleUntil { screen.page(0).hasBanner() }
        assertEquals(listOf(true, true, false), (0..2).map { screen.page(it).hasBanner() })

        screen.page(0).findViewById<View>(R.id.imgBtn_bannerDelete).performClick()
        idleUntil { store.find("banners", 951) == null && !screen.page(1).hasBanner() }
        assertEquals(true, screen.page(0).hasBanner())
        assertEquals(listOf(952, 953, 954, 955), store.table("banners").map { it.get("id").asInt }.sorted())
    }

    @Test
    fun adsAreAskedForByTheirOwnType() {
        val screen = open(2)
        assertEquals("Ad Setup", screen.findViewById<TextView>(R.id.tvBannerTitle).text.toString())
        assertEquals("AD 1", screen.findViewById<TabLayout>(R.id.tab_banner).getTabAt(0)!!.text.toString())
        idleUntil { screen.page(0).hasBanner() }
        assertEquals(false, screen.page(1).hasBanner())
    }

    /** An image of the shop's banner size fills the third slot; Okay saves the slots in place of the shop's banners. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen encodes the picked image with ImageDecoder
    fun aBannerOfTheShopsSizeFillsTheNextSlot() {
        // Robolectric's gallery reads every picked image as 100 x 100 px: the shop asks for that size here.
        store.get("applications", 1).addProperty("bannerSize", "100 x 100 px")
        val screen = open(1)
        // The screen downloads the shop's two banners to send them again with a new one (it waits for each download to end).
        idleUntil(60_000) { screen.imageRequestList.size == 2 && screen.imageRequestList.all { it.imageRequest.imageContent.isNotEmpty() } }
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.page(2).findViewById<View>(R.id.constraint_photoInfoLayout).performClick()
        val image = File.createTempFile("banner", ".png").apply { deleteOnExit() }
        image.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        idleUntil { screen.page(2).hasBanner() }
        screen.page(2).findViewById<Spinner>(R.id.spinner_bannerType).setSelection(2) // Promotion
        screen.page(2)
        screen.findViewById<View>(R.id.tvOkay_banner).performClick()
        idleUntil { store.table("banners").count { it.get("applicationConfigId").asInt == 1 && it.get("bannerType").asInt == 1 } == 4 }
        val slots = store.table("banners").filter { it.get("applicationConfigId").asInt == 1 && it.get("isWeb").asInt == 0 && it.get("bannerType").asInt == 1 }
            .sortedBy { it.get("id").asInt }
        assertEquals(listOf("Banner 1" to 1, "Banner 2" to 2, "Banner 3" to 2), slots.map { it.get("name").asString to it.get("bannerLinkId").asInt })
        assertEquals(listOf(951, 952), slots.take(2).map { it.get("id").asInt })
    }
}
