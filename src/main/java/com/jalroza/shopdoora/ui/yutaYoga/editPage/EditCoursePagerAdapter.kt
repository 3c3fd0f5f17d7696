/*
 * Supplies the two pages of the course editor, a details page and an exercises page, with titles
 * taken from titleList.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class EditCoursePagerAdapter(fragmentManager: FragmentManager):
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titleList = listOf(
        "Course Details",
        "Exercises",
    )

    /**
     * Builds a new fragment for each position; any position other than 0 or 1 reaches null and !!
     * throws.
     */
    override fun getItem(position: Int):Fragment {
        return when(position) {
            0 -> { EditCourseDetailFrag()}
            1 -> { EditExercisesFrag()}
            else -> {
                null
            }
        }!!
    }

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }
}
