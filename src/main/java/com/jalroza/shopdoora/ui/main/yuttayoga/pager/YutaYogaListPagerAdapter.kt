/*
 * Builds a two-page tab pager where position 0 creates a new ProductListFragment and position 1 a
 * new CourseListFragment, while the title list sets both the page count and each tab label.
 */
package com.jalroza.shopdoora.ui.main.yuttayoga.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalroza.shopdoora.ui.main.productList.ProductListFragment
import com.jalroza.shopdoora.ui.main.yuttayoga.CourseListFragment

/**
 * Under this behavior flag only the page being shown moves to the resumed state, and off-screen
 * pages stop at started.
 */
class YutaYogaListPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val yogaTabTitles = arrayListOf("Products", "Courses")

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> {
                fragment = ProductListFragment()
            }
            1 -> {
                fragment = CourseListFragment()
            }
        }
        // Any position other than 0 or 1 leaves fragment null, so the non-null assertion throws;
        // getCount limits the pager to those two.
        return fragment!!
    }

    override fun getCount() = yogaTabTitles.size

    override fun getPageTitle(position: Int): CharSequence {
        return yogaTabTitles[position]
    }

}
