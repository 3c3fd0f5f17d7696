/*
 * Supplies the four pager pages: one expiry-date page, then three placeholder pages.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AddProductVpAdapter(fragment: FragmentManager, lifeCycle: Lifecycle) :
        FragmentStateAdapter(fragment, lifeCycle) {
    private val fragmentList = arrayListOf<Fragment>(
            ExpiryDateFragment(),BlankTestFragment(), BlankTestFragment(), BlankTestFragment()
    )



    override fun getItemCount() = fragmentList.size

    /**
     * Each call builds a new instance of the listed fragment's class by reflection, so the list
     * entries serve only as templates. Each class needs a public no-argument constructor.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position].javaClass.newInstance()

    /**
     * IDs equal positions, which stays consistent only while the page list never changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }




}
