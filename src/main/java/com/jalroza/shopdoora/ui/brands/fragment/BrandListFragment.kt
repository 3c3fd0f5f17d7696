/*
 * Shows a list of brands in a recycler view, with text filtering, pull-to-refresh, and ways to
 * view, edit, add and delete a brand. observe() subscribes to the view model's brand list and maps
 * each Resource status onto the loading dialog, the refresh spinner, the error text and the
 * adapter contents. It runs again on each swipe and after a successful delete. Item callbacks set
 * isDetail, isEdit and brand on the activity-scoped view model before navigating to the upsert
 * screen. Deletion keeps the id in brandId until the confirm dialog's positive button fires.
 */
package com.jalroza.shopdoora.ui.brands.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentBrandListBinding
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.brands.BrandListAdapter
import com.jalroza.shopdoora.ui.brands.BrandViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.OkCancelDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.util.Locale

class BrandListFragment : BaseFragment<FragmentBrandListBinding>(),
    BrandListAdapter.ItemClickListener, OkCancelDialog.AlertButtonListener {

    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments in
     * that activity that use activityViewModels share the flags and brand set here.
     */
    private val viewModel: BrandViewModel by activityViewModels()
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var okCancelDialog: OkCancelDialog
    private lateinit var brandAdapter: BrandListAdapter
    /**
     * Id of the brand awaiting delete confirmation; onItemDelete writes it and onPositiveClick
     * reads it, so it holds the last row whose delete was tapped.
     */
    private var brandId = 0

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setUpAdapter()
        // Each pull runs observe() again, which calls getBrandList() once more and attaches
        // another observer tied to this view's lifecycle.
        binding.swipeToRefresh.setOnRefreshListener { observe() }
    }

    private fun setUpAdapter() {
        // The adapter starts empty; rows arrive later through setBrand in observe().
        brandAdapter = BrandListAdapter(arrayListOf(),this)
        binding.rcBrand.apply {
            setHasFixedSize(true)
            adapter = brandAdapter
        }
    }

    override fun observe() {
        super.observe()
        // The dialogs used in this callback are created in inits, so inits must run before any
        // status arrives, or the lateinit access throws.
        viewModel.getBrandList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.swipeToRefresh.isRefreshing = false
                    val data = it.data
                    // Null or empty data goes to the last branch, which clears the cached list and
                    // the adapter and shows the count as zero.
                    if (data != null && data.isNotEmpty()) {
                        if (data.size != 0) {
                            binding.swipeToRefresh.visibility = View.VISIBLE
                            binding.tvError.visibility = View.GONE
                            // Replaces the view model's brandList rather than appending to it, so
                            // it matches what the adapter shows.
                            viewModel.brandList.clear()
                            viewModel.brandList.addAll(data)
                            brandAdapter.setBrand(data)
                            brandAdapter.notifyDataSetChanged()
                            // The size is the format argument, so 12 brands formats R.string.brand
                            // with 12.
                            val brand = getString(R.string.brand, data.size)
                            binding.tvBrandCn.text = brand
                        } else {
                            binding.tvError.visibility = View.VISIBLE
                            brandAdapter.setBrand(data)
                            binding.swipeToRefresh.visibility = View.GONE
                        }
                    } else {
                        binding.tvError.visibility = View.VISIBLE
                        viewModel.brandList.clear()
                        brandAdapter.setBrand(arrayListOf())
                        brandAdapter.notifyDataSetChanged()
                        binding.tvBrandCn.text = getString(R.string.brand, 0)
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.swipeToRefresh.isRefreshing = false
                    // On error the list keeps its previous contents; only the spinner and dialog
                    // are dismissed.
                    showToast(requireContext(), it.errorMsg.toString())
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    override fun inits(binding: FragmentBrandListBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        okCancelDialog = OkCancelDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBrandListBinding {
        return FragmentBrandListBinding.inflate(inflater, container, false)
    }

    override fun onItemClick(brand: Brand) {
        // Detail mode sets isDetail true but leaves isEdit untouched, so isEdit keeps whatever
        // value an earlier edit or add set.
        viewModel.isDetail = true
        viewModel.brand = brand
        val action = BrandListFragmentDirections
            .actionBrandListFragmentToUpsertBrandFragment()
        findNavController().navigate(action)
    }

    override fun onItemDelete(id: Int, brandName: String) {
        brandId = id
        // Passes this as the listener, so the user's choice comes back to onPositiveClick or
        // onCancelClick.
        okCancelDialog.showDialog("Are you want to delete \"$brandName\"", this)
    }

    override fun onItemEdit(brand: Brand) {
        // Edit mode clears isDetail and sets isEdit, then navigates to the same destination used
        // for detail and add.
        viewModel.isDetail = false
        viewModel.isEdit = true
        viewModel.brand = brand
        val action = BrandListFragmentDirections
            .actionBrandListFragmentToUpsertBrandFragment()
        findNavController().navigate(action)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.etBrandName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The text is lowercased with the default locale before filtering, so typing Nike
            // filters on nike.
            override fun afterTextChanged(s: Editable?) { brandAdapter.filter.filter(s.toString().lowercase(Locale.getDefault())) }
        })
        // Back closes the whole host activity instead of popping the navigation back stack.
        binding.imgBtnBack.setOnClickListener { requireActivity().finish() }
        binding.fabAddBtn.setOnClickListener {
            // Add mode sets both flags false and leaves viewModel.brand as it was last set.
            viewModel.isEdit = false
            viewModel.isDetail = false
            val action = BrandListFragmentDirections
                .actionBrandListFragmentToUpsertBrandFragment()
            findNavController().navigate(action)
        }
    }

    override fun onPositiveClick() {
        okCancelDialog.hideDialog()
        // Each confirmation attaches a new observer to the LiveData returned for this id.
        viewModel.deleteBrand(brandId).observe(viewLifecycleOwner) {
            when(it.status){
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.data!!.message)
                    // After a successful delete, the list is requested again through observe() so
                    // the removed row disappears.
                    observe()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }

    override fun onCancelClick() {
        okCancelDialog.hideDialog()
    }
}
