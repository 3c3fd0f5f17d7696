/*
 * Shows a delivery-fee setup screen with a city spinner and a tab-linked ViewPager2 that has one
 * page per product type, and writes both selections into an activity-scoped
 * DeliveryFeeSetupViewModel. When the view is created, it starts observing the product list, fills
 * the spinner from the "deliveryData" argument, and registers the page callback. Each product-list
 * success rebuilds productIdList, which the page callback indexes by page position. Selections are
 * also forwarded to a listener set through onAttachToParentFragment, and the observer uses
 * loadingDialog, a lateinit assigned in inits.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentDeliveryFeeSetupBinding
import com.jalroza.shopdoora.model.arguments.DeliveryTypeList
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.delivery.model.ProductType
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.DeliveryFeePagerAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showSnackBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryDetailFeeSetupFrag : BaseFragment<FragmentDeliveryFeeSetupBinding>() {
    private var mediator: TabLayoutMediator? = null
    /**
     * Scoped to the activity, so cityId, productId and the posted LiveData values are shared with
     * other fragments of the same activity, such as the pager's pages.
     */
    private val viewModel: DeliveryFeeSetupViewModel by activityViewModels()
    /**
     * Read on first access; the cast throws if the argument is absent or holds another type.
     */
    private val deliveryData by lazy { arguments?.get("deliveryData") as DeliveryTypeList }
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Stays null until onAttachToParentFragment is called, and the ?. calls below skip
     * notifications while it is unset.
     */
    private var onDeliveryAction: DeliveryDetailFragAction? = null
    interface DeliveryDetailFragAction {
        fun onSpinnerSelect(cityId : Int)
        fun onPageSelected(productId: Int)
    }

    fun onAttachToParentFragment(listener: DeliveryDetailFragAction) {
        try {
            onDeliveryAction = listener
        } catch (e: ClassCastException) {
            throw ClassCastException(" must implement DeliveryDetailFragAction")
        }
    }




    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBtnBack.setOnClickListener {
            requireActivity().finish()
        }
    }


    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getProductTypeList()
        setupView()
        setVpListener()
    }

    private fun setVpListener() {
        binding.vpDeliverySetup.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Re-posts the current cityId so observers refresh for the new page, then maps the
                // position to a product id. For example, productIdList [4, 9] at position 1 gives
                // productId 9.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.dynamicCurrentCityId.postValue(viewModel.cityId)
                    viewModel.productId = viewModel.productIdList[position]
                    onDeliveryAction?.onPageSelected(viewModel.productId)
                }
            })
            // Leaves a 50-pixel gap between adjacent pages while swiping.
            setPageTransformer(MarginPageTransformer(50))
        }
    }

    private fun setupView() {
        viewModel.cityIdList = deliveryData.idList
        viewModel.deliveryServiceId = deliveryData.deliveryServiceId
        binding.apply {
            tvSetupTitle.text = deliveryData.name
            spinnerCity.apply {
                create(this, deliveryData.nameList, R.layout.spinner_city_layout)
                // Starts on the city chosen by the caller; the listener below then fills the
                // labels.
                setSelection(deliveryData.position)
                // The position indexes idList, nameList and desList in parallel, so the three
                // lists must share order and length. For example, position 2 gives cityId
                // idList[2], the place label nameList[2] and the price label desList[2].
                onSelectedItem { position ->
                    viewModel.cityId = deliveryData.idList[position]
                    viewModel.dynamicCurrentCityId.postValue(viewModel.cityId)
                    viewModel.dynamicCurrentCityName.postValue(deliveryData.nameList[position])
                    onDeliveryAction?.onSpinnerSelect(deliveryData.idList[position])
                    tvSetupDeliveryPlaceName.text = deliveryData.nameList[position]
                    tvSetupDeliveryPrice.text = deliveryData.desList[position]
                }
            }
        }
    }

    private fun getProductTypeList() {
        // Observed with viewLifecycleOwner, so emissions stop when the view is destroyed, and each
        // LOADING status shows the dialog until SUCCESS or ERROR hides it.
        viewModel.getProductList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    resource.data?.let { data ->
                        setProductId(data)
                        setupViewPager(data)
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Something went wrong!!'${resource.errorMsg}'")
                }

                Resource.Status.LOADING -> loadingDialog.showDialog()
                else -> Unit
            }
        }
    }


    private fun setProductId(data: List<ProductType>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Clearing first makes a repeated SUCCESS emission replace the ids rather than append
            // to them, which keeps list positions aligned with pages.
            viewModel.productIdList.clear()
            data.forEach {
                viewModel.productIdList.add(it.id)
            }
        }


    }

    private fun setupViewPager(data: List<ProductType>) {
        binding.vpDeliverySetup.apply {
            // Pages are child fragments tied to this fragment's lifecycle, and the list is cast to
            // ArrayList for the adapter.
            adapter = DeliveryFeePagerAdapter(
                childFragmentManager,
                lifecycle,
                data as ArrayList<ProductType>
            )
        }
        // Tab i is labelled with data[i].name, the same index as page i and productIdList[i].
        mediator = TabLayoutMediator(binding.tabDeliverySetup, binding.vpDeliverySetup) { tab, i ->
            tab.text = data[i].name
        }
        mediator?.attach()
    }

    override fun inits(binding: FragmentDeliveryFeeSetupBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeliveryFeeSetupBinding = FragmentDeliveryFeeSetupBinding.inflate(inflater, container, false)

    override fun onDetach() {
        super.onDetach()
        // Detaching unlinks the tab layout from the pager.
        mediator?.detach()
    }

}
