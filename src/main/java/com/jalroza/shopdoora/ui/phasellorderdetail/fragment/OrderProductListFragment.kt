/*
 * Shows a paged, pull-to-refresh list of products whose backing list lives in the activity-scoped
 * PhaseIIOrderViewModel, so the screen it navigates to reads the same items and selection. Each
 * page is requested from OrderEditorViewModel.getProductList and observed; a success merges into
 * the shared list and notifies the adapter. Scrolling to the last row asks for the next page only
 * when the previous response was a full page. Tapping a row stores its position and id in the
 * shared view model before navigating.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderProductListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.ProductOrderListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.phasellorderdetail.PhaseIIOrderViewModel

class OrderProductListFragment :
    BaseFragment<FragmentOrderProductListBinding>(), ProductOrderListAdapter.ItemClickListener {
    private lateinit var productListAdapter: ProductOrderListAdapter
    /**
     * One-based page sent with each request; raised before a next-page fetch and lowered again on
     * error so the same page can be retried.
     */
    private var pageNumber = 1
    /**
     * Set by a touch-driven scroll and cleared once a load starts, so one drag triggers at most
     * one page request.
     */
    private var isScrolling = false
    private var currentItems = 0
    private var scrollOutItems = 0
    private var totalItems = 0
    /**
     * Holds only the most recent page received; its size decides whether another page may exist.
     */
    private var checkingList: ArrayList<Product> = ArrayList()

    private val viewModel by viewModels<OrderEditorViewModel>()
    /**
     * Activity-scoped, so the product list, selected position and flags outlive this fragment and
     * are shared with the edit screen.
     */
    private val viewModelDetail: PhaseIIOrderViewModel by activityViewModels()


    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        setUpView()
        setUpInputEvent()

        viewModel.query.value = ""


        // A fresh view always starts again from the first page.
        pageNumber = 1
        getProductList(1, "Published")

    }

    private fun setUpView() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
        // The adapter is built on the shared list, which later code mutates in place and follows
        // with notifyDataSetChanged.
        productListAdapter = ProductOrderListAdapter(viewModelDetail.productList, this)
        binding.rcProductList.setHasFixedSize(true)
        binding.rcProductList.adapter = productListAdapter
    }

    override fun onResume() {
        super.onResume()
        // Collapses the search field whenever the screen returns to the foreground.
        binding.searchProduct.onActionViewCollapsed()

    }

    private fun setUpInputEvent() {

        binding.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1
            // Old rows are cleared and the adapter notified at once, so stale items are gone
            // before the first page arrives.
            viewModelDetail.productList.clear()
            productListAdapter.notifyDataSetChanged()
            getProductList(1, "Published")
        }

    }


    private fun getProductList(filterInt: Int, filterString: String) {
        binding.pbLoad.visibility = View.GONE
        viewModel.getProductList(filterInt, 1, filterString, pageNumber)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The refresh spinner stops as soon as loading starts; page 1 shows the
                        // full-screen loading layout, later pages the small bottom progress bar.
                        binding.swipeToRefresh.isRefreshing = false
                        if (pageNumber == 1) binding.loadingLayout.visibility =
                            View.VISIBLE else binding.pbLoad.visibility = View.VISIBLE

                    }
                    Resource.Status.ERROR -> {
                        if (pageNumber > 1) pageNumber--
                        binding.loadingLayout.visibility = View.GONE
                        binding.pbLoad.visibility = View.GONE
                        Toast.makeText(
                            requireContext(), "Something wrong", Toast.LENGTH_SHORT
                        ).show()
                    }
                    Resource.Status.SUCCESS -> {
                        binding.loadingLayout.visibility = View.GONE
                        binding.pbLoad.visibility = View.GONE
                        // Page 1 replaces the list and later pages append: with a page size of 20,
                        // a successful page 2 grows the list from 20 to 40 rows.
                        if (pageNumber == 1) viewModelDetail.productList.clear()
                        // Throws if a SUCCESS result carries null data.
                        viewModelDetail.productList.addAll(it.data!!)
                        checkingList = it.data
                        productListAdapter.notifyDataSetChanged()
                        setupProductList()

                    }
                }
            }
    }


    private fun setupProductList() {
        // An empty result leaves the list's visibility unchanged and attaches no scroll listener.
        if (viewModelDetail.productList.isNotEmpty()) {
            binding.rcProductList.visibility = View.VISIBLE
            setupScrollListener()
        }

    }

    private fun setupScrollListener() {
        binding.rcProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    binding.rcProductList.layoutManager as LinearLayoutManager
                currentItems = linearLayoutManager.childCount
                totalItems = linearLayoutManager.itemCount
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()

                // The last row is visible when visible children plus the first visible position
                // reach the item count: 8 visible, first at 32, 40 items gives 8 + 32 = 40, so
                // loading starts.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false

                    // A full page means more items may be left to load
                    if (checkingList.size == viewModel.pageSize) {
                        // A short page, such as 15 items when the page size is 20, stops further
                        // requests.
                        pageNumber++
                        getProductList(1, "Published")
                    }

                }

            }
        })
    }

    override fun onItemClick(position: Int) {
        // The destination reads the selection from the shared view model, so these fields must be
        // set before navigating.
        viewModelDetail.selectPos = position
        viewModelDetail.isEdit = false
        viewModelDetail.productId = viewModelDetail.productList[position].id
        findNavController().navigate(
            R.id.action_orderProductListFragment_to_editOrderForNormalProductFragment
        )
    }

    override fun onEditClick(position: Int) {

    }

    override fun onClickEvents() {
        super.onClickEvents()
        // While the search field has focus, the title and scanner button are hidden to give it the
        // header space.
        binding.searchProduct.setOnQueryTextFocusChangeListener { _, hasFocus ->
            binding.txtTitle.visibility = if (hasFocus) View.GONE else View.VISIBLE
            binding.imgBtnScanner.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        binding.searchProduct.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false from both callbacks leaves the SearchView's default handling in
                // place.
                viewModel.query.value = newText
                return false
            }
        })
        binding.fabAddBasket.setOnClickListener {
            // The basket opens only with at least one item; otherwise a snackbar is shown above
            // the add button.
            if (viewModel.addBasket.size != 0) {

                findNavController().navigate(
                    R.id.action_createOrderFragment_to_basketFragment
                )
            } else {
                Snackbar.make(binding.root, "Add Item First!", Snackbar.LENGTH_SHORT)
                    .setAnchorView(binding.fabAddBasket).setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(), R.color.colorPrimary
                        )
                    ).show()
            }

        }

        binding.tvAddCustom.setOnClickListener {
            // These clicks only reset the edit flag in the shared view model.
            viewModelDetail.isEdit = false

        }
        binding.imgBtnScanner.setOnClickListener {
            viewModelDetail.isEdit = false


        }
        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Tied to this fragment's lifecycle, so the system back press pops one destination only
        // while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }

    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderProductListBinding {
        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        return FragmentOrderProductListBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentOrderProductListBinding) {
    }


}
