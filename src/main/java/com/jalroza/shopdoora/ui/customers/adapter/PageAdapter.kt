/*
 * Supplies the pages of a customer pager: a student page and a normal-user page, or only the
 * normal-user page when noStudent is 1. getCount, getItem and getPageTitle all branch on noStudent
 * the same way. With 1 the pager sees one page, built as CustomerListChildFragment and titled
 * NORMAL USER.
 */
package com.jalroza.shopdoora.ui.customers.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalroza.shopdoora.ui.customers.fragments.CommonStudentFragment
import com.jalroza.shopdoora.ui.customers.fragments.CustomerListChildFragment

class PageAdapter(fragmentManager: FragmentManager,private val noStudent:Int):
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titleList =  mutableListOf("STUDENT","NORMAL USER")

    private var fragList = mutableListOf<Fragment>(
        CommonStudentFragment(),
        CustomerListChildFragment()
    )

    override fun getCount(): Int {
        return when(noStudent){
            1->1
            else->titleList.size
        }
    }

    override fun getItem(position: Int): Fragment {
        return when(noStudent){
            1->CustomerListChildFragment()
            else->{
                when(position){
                    0->CommonStudentFragment()
                    1->CustomerListChildFragment()
                    else->CustomerListChildFragment()
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when(noStudent){
            1->"NORMAL USER"
            else->
                titleList[position]
        }
    }

}
