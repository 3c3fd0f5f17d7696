/*
 * Supplies the course detail view pager with two fixed pages, building a
 * PreviewCourseDetailFragment for position 0 and a CourseDetailAboutFragment for position 1, each
 * titled by the entry at the same index in titlesList.
 */
package com.jalroza.shopdoora.ui.courseDetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalroza.shopdoora.ui.courseDetail.fragments.CourseDetailAboutFragment
import com.jalroza.shopdoora.ui.courseDetail.fragments.PreviewCourseDetailFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is moved to resumed, and the
 * other page stays at started.
 */
class CourseDetailPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    /**
     * getCount reads this list's size, so its order must follow the positions handled in getItem.
     */
    private val titlesList = arrayListOf("သင်တန်းအကြောင်း  အသေးစိတ်","ဆက်သွယ်ရန်")

    override fun getItem(position: Int): Fragment {
        when(position){
            0 -> return PreviewCourseDetailFragment()
            1 -> return CourseDetailAboutFragment()
        }
        return null!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes the list directly, so position must be 0 or 1.
        return titlesList[position]
    }

    override fun getCount(): Int {
        return titlesList.size
    }
}
