/*
 * Hosts a tabbed pager of NHL lists and a floating add button that opens the entry screen for a
 * new article. The pager adapter is built on the child fragment manager, and the tab layout is
 * bound to the pager so its tabs follow the adapter's pages. The add button is hidden while the
 * second page is selected.
 */
package com.jalroza.shopdoora.ui.main.nhl

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentNHLHostBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.nhl.pager.NhlListPagerAdapter
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity

class NHLHostFragment : BaseFragment<FragmentNHLHostBinding>() {

    private lateinit var sharedPreference: AppSharedPreference

    override fun inits(binding: FragmentNHLHostBinding) {
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNHLHostBinding = FragmentNHLHostBinding.inflate(inflater, container, false)

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupViewPager()
        // Opens NHLEntryActivity in create mode: ArticleId 0 is nested inside an "info" bundle
        // rather than put directly on the intent.
        binding.floatAdd.setOnClickListener {
            val intent = Intent(requireContext(), NHLEntryActivity::class.java)
            intent.putExtra("Article", "CreateArticle")
            val data = Bundle()
            data.putInt("ArticleId", 0)
            intent.putExtra("info", data)
            startActivity(intent)
        }
    }

    private fun setupViewPager() {
        val viewPager: ViewPager = binding.vpNhlList
        viewPager.adapter = NhlListPagerAdapter(childFragmentManager)
        binding.tabNhlLayout.setupWithViewPager(viewPager)

        binding.vpNhlList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only position 1, the second page, hides the add button; every other page shows it.
            override fun onPageSelected(position: Int) {
                binding.floatAdd.visibility = if (position == 1) View.GONE else View.VISIBLE

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Set the tab icons
        binding.tabNhlLayout.getTabAt(0)!!.setIcon(R.drawable.ic_article)
        // getTabAt only finds tabs after setupWithViewPager has created them. A missing tab throws
        // here because of the non-null assertion.
        binding.tabNhlLayout.getTabAt(1)!!.setIcon(R.drawable.ic_product)
    }


}
