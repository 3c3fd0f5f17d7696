/*
 * Supplies four fixed pages to a ViewPager, pairing titleList and fragList by index. getCount uses
 * titleList, so both lists must stay the same length and order.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.jalroza.shopdoora.ui.productPhaseII.fragment.AddVariationFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.HighLightFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.ProductInfoFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.SetRewardProductFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The other pages
 * stop at STARTED.
 */
class ProductPhaseIIPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titleList: List<String> = mutableListOf(
        "Product Info", "Add Variation", "Highlights"
        ,"Reward"
    )

    /**
     * Each fragment is built once, together with the adapter. getItem hands back the same instance
     * for a given position.
     */
    private var fragList: List<Fragment> = mutableListOf(
        ProductInfoFragment(),
        AddVariationFragment(),
        HighLightFragment(),
        SetRewardProductFragment()
    )

    override fun getItem(position: Int): Fragment {

        return fragList[position]
    }

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }
}
