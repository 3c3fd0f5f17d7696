/*
 * Supplies the two tabs of a ViewPager, an article list and a product list, and each tab's title
 * sits at the same index as its fragment.
 */
package com.jalroza.shopdoora.ui.main.nhl.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalroza.shopdoora.ui.main.nhl.NHLArticleFragment
import com.jalroza.shopdoora.ui.main.productList.ProductListFragment

class NhlListPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val nhlTabTitles: ArrayList<String> = arrayListOf("Articles", "Products")

    override fun getCount() = nhlTabTitles.size
    override fun getPageTitle(position: Int): CharSequence? {
        return nhlTabTitles[position]
    }

    /**
     * Positions 0 and 1 match the title order. Any other position leaves tabFragment null and the
     * !! throws, but getCount of 2 keeps the pager within range.
     */
    override fun getItem(position: Int): Fragment {
        var tabFragment: Fragment? = null

        when (position) {
            0 -> tabFragment = NHLArticleFragment()
            1 -> tabFragment = ProductListFragment()
        }

        return tabFragment!!
    }
}
