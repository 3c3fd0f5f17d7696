/*
 * Hosts a four-tab pager for adding a product. The pager's adapter supplies the pages, and a
 * TabLayoutMediator ties the tab strip to the pager, naming each tab from tabNames by position.
 * The mediator is created and attached in onCreated and detached in onDestroy.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.shopdoora.databinding.ActivityAddProductBinding
import com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate.AddProductVpAdapter
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding

class AddProductActivity : BaseActivityWithViewBinding<ActivityAddProductBinding>() {

    private var mediator: TabLayoutMediator? = null
    private var addProductVpAdapter: AddProductVpAdapter? = null
    /**
     * Indexed by pager position, so it needs at least as many entries as the adapter's four pages,
     * or the mediator callback throws.
     */
    private val tabNames = arrayListOf("Expire Date","Others","Pre-order","Highlights")

    override fun onCreated(savedInstanceState: Bundle?) {
        setupPager()
    }

    private fun setupPager() {
        // Swiping is off, so the page changes only when a tab is tapped.
        binding.vpAddProduct.isUserInputEnabled = false


        binding.vpAddProduct.adapter = AddProductVpAdapter(supportFragmentManager, lifecycle)

        mediator = TabLayoutMediator(binding.tabAddProduct, binding.vpAddProduct){tab, position->
            tab.text = tabNames[position]
        }

        mediator!!.attach()
    }

    override fun setBinding(layoutInflater: LayoutInflater): ActivityAddProductBinding {
        return ActivityAddProductBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediator?.detach()
    }
}
