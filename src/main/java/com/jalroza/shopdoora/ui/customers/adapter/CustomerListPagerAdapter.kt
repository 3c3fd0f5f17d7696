package com.jalroza.shopdoora.ui.customers.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.ui.customers.fragments.CustomerListChildFragment

/**
 * The page count comes from _itemCount, capped at fragList's size of two, since pages come from
 * fragList by position.
 */
class CustomerListPagerAdapter(fragment : Fragment, private val _itemCount: java.util.ArrayList<ConfigLevelResponse>) : FragmentStateAdapter(fragment) {
    private var titleList = mutableListOf("STUDENT", "NORMAL USER")
    private var fragList = mutableListOf<Fragment>(
        CustomerListChildFragment(),
        CustomerListChildFragment()
    )
    override fun getItemCount(): Int {

        return minOf(_itemCount.size, fragList.size)
    }

    override fun createFragment(position: Int): Fragment {

        return  fragList[position]
    }
}
