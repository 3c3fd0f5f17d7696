/*
 * Runs a multi-step product entry flow in a pager with linked tabs, where the child fragments
 * change pages through callback interfaces. On create it reads an optional "info" bundle into the
 * activity-scoped ProductPhaseIIViewModel. Leaving the variation step fetches the product detail,
 * which sets the mode to ADD or EDIT and seeds the variation lists. Both the system back press and
 * the toolbar back button open a confirmation dialog, and the activity finishes only if the user
 * answers YES.
 */
package com.jalroza.shopdoora.ui.productPhaseII

import android.os.Bundle
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.PagerInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.ProductPhaseIIPagerAdapter
import com.jalroza.shopdoora.ui.productPhaseII.fragment.AddVariationFragment
import com.jalroza.shopdoora.ui.productPhaseII.fragment.ProductInfoFragment
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.VariationViewModel
import com.jalroza.shopdoora.util.NonSwipeablePager

class ProductEntryPhase2Activity : BaseActivity(R.layout.activity_product_entry_phase2),
    ProductInfoFragment.OnNextClick, AddVariationFragment.OnBackClick, PagerInterface {
    private lateinit var vpProduct: NonSwipeablePager
    private lateinit var tabProduct: TabLayout
    private lateinit var tbProduct: Toolbar
    private val viewModel: ProductPhaseIIViewModel by viewModels()
    private val variationViewModel: VariationViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vpProduct = findViewById(R.id.vp_product)
        tabProduct = findViewById(R.id.tab_product)
        tbProduct = findViewById(R.id.tb_product)
        setSupportActionBar(tbProduct)

        setSupportActionBar(tbProduct)
        setupVp()
        onClickEvent()
        // With no bundle the view model keeps its defaults; a missing key falls back to 0 for the
        // id and an empty string for mode and source.
        intent.getBundleExtra("info")?.let {
            viewModel.productInfoId = it.getInt("id", 0)
            viewModel.selectedMode = it.getString("mode", "")
            viewModel.source = it.getString("source", "")
        }

        // The callback is enabled from the start, so it intercepts every system back press and the
        // activity cannot close without confirmation.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressDialog()

            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

    }

    private fun backPressDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost")
        // Tapping outside the dialog does not dismiss it, so the user must pick a button; No only
        // closes the dialog and keeps the entered data.
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialogInterface, i ->
            finish()
        }
        builder.setNegativeButton("No") { dialogInterface, i ->
        }

        val dialog = builder.create()
        dialog.show()
    }


    private fun onClickEvent() {
        findViewById<ImageButton>(R.id.imgBtnBack).setOnClickListener {
            backPressDialog()

        }

        tabProduct.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab index is copied into the view model; the non-null assertion
                // assumes the listener never passes a null tab.
                viewModel.currentTab = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }


    private fun setupVp() {
        vpProduct.adapter = ProductPhaseIIPagerAdapter(supportFragmentManager)
        // Builds the tabs from the adapter and keeps the selected tab in step with the pager's
        // current page.
        tabProduct.setupWithViewPager(vpProduct)

    }

    /**
     * Page indexes are zero-based, so 1 is the second page.
     */
    override fun onNextClick() {
        vpProduct.setCurrentItem(1)
    }

    /**
     * The fetch starts before the switch to page 2, but its result arrives in the observer later,
     * so page 2 can show before productDetailData is set.
     */
    override fun onVariationNextClick() {
        getProductDetail()
        vpProduct.setCurrentItem(2)
    }

    private fun getProductDetail() {
        viewModel.getP2ProductDetail().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Null data is replaced with a default response. An id of 0 is treated as no
                    // saved product: the mode becomes ADD and the variation lists stay as they
                    // are.
                    viewModel.productDetailData =
                        it.data ?: P2ProductDetailResponse()
                    if (viewModel.productDetailData.id == 0) {
                        viewModel.selectedMode = "ADD"
                        return@observe
                    }
                    // A product that already has SKU values is edited rather than added
                    if (viewModel.productDetailData.skuValue.isNullOrEmpty()) {
                        viewModel.selectedMode = "ADD"
                    } else {
                        viewModel.selectedMode = "EDIT"
                    }
                    // The lists are seeded only while empty, so a repeated success does not add
                    // duplicates; the same Variation object goes into both lists.
                    if (viewModel.variationList.size == 0) {
                        it.data?.variant?.forEach { variant ->
                            Variation(variant.variantId, variant.name).let { variation ->
                                viewModel.variationList.add(variation)
                                viewModel.tempVariationList.add(variation)
                            }
                        }
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Going back from the variation step returns the pager to the first page.
     */
    override fun onBackClick() {
        vpProduct.setCurrentItem(0)
    }

    /**
     * Jumps to whatever page index a fragment requests through PagerInterface.
     */
    override fun onNextClickPos(pos: Int) {
        vpProduct.setCurrentItem(pos)
    }

}
