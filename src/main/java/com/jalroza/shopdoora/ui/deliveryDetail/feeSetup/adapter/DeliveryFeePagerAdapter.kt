/*
 * Backs a ViewPager2 with one page per ProductType in the given list. Each page is a new
 * DeliveryDetailVpFrag built without arguments, so nothing here makes one page differ from
 * another.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalroza.shopdoora.ui.delivery.model.ProductType
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.DeliveryDetailVpFrag

class DeliveryFeePagerAdapter(fragment:FragmentManager,lifeCycle:Lifecycle,private val _itemCount:ArrayList<ProductType>):FragmentStateAdapter(fragment,lifeCycle){
    override fun getItemCount(): Int {
        return _itemCount.size
    }

    override fun createFragment(position: Int): Fragment {
        return DeliveryDetailVpFrag()
    }

    /**
     * Ids equal positions, so pages are tracked by index, not by which ProductType sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
