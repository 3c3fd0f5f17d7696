/*
 * Hosts a tabbed ViewPager of yoga course lists: once the view exists, onViewCreate builds the
 * pager adapter on the child fragment manager and links the tab layout to it.
 */
package com.jalroza.shopdoora.ui.main.yuttayoga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.YutaYogaVpFragmentBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.yuttayoga.pager.YutaYogaListPagerAdapter

class YutaYogaVpHostFragment: BaseFragment<YutaYogaVpFragmentBinding>(){
    private lateinit var sharedPreference: AppSharedPreference

    override fun inits(binding: YutaYogaVpFragmentBinding) {
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.vpYogaList.apply {
        // childFragmentManager ties the page fragments to this fragment's lifecycle instead of the
        // activity's.
        val pagerAdapter = YutaYogaListPagerAdapter(childFragmentManager)
        adapter = pagerAdapter }
        // Called after the adapter is set, since setupWithViewPager builds the tabs from the
        // pager's current adapter.
        binding.tabYutaList.setupWithViewPager(binding.vpYogaList)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): YutaYogaVpFragmentBinding {
        return YutaYogaVpFragmentBinding.inflate(inflater,container,false)
    }
}
