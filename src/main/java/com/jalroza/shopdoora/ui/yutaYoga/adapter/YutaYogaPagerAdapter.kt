/*
 * Supplies the two tabs of the yoga screen. Position 0 builds CourseDetailsFrag under the title
 * "Course Details", and position 1 builds ExercisesFrag under "Exercises". With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is moved to the resumed state.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalroza.shopdoora.ui.yutaYoga.fragments.CourseDetailsFrag
import com.jalroza.shopdoora.ui.yutaYoga.fragments.ExercisesFrag

class YutaYogaPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titleList: MutableList<String> = mutableListOf("Course Details", "Exercises")

    override fun getItem(position: Int): Fragment {

        // Any position other than 0 or 1 reaches !! with null and throws NullPointerException.
        return when(position){
            0 -> CourseDetailsFrag()
            1 -> ExercisesFrag()
            else -> null
        }!!
    }

    override fun getPageTitle(position: Int): CharSequence? {

        return titleList[position]
    }

    override fun getCount(): Int {

        // This count has to match the cases in getItem and the size of titleList.
        return 2
    }
}
