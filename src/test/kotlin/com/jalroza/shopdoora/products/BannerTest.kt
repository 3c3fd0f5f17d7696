package com.jalroza.shopdoora.products

import android.content.Intent
import android.view.View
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
}
