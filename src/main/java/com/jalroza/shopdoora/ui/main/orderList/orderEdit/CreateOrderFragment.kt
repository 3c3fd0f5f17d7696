/*
 * Shows a paged list of published products for building an order, and routes to the basket, custom
 * product, scanner and product screens. Data lives in the activity-scoped OrderEditorViewModel.
 * getProductList observes its result and writes each page into viewModel.productList, which the
 * adapter reads directly, so the list is changed in place and then notifyDataSetChanged is called.
 * The scroll listener, the swipe refresh and the result observer share the paging state in
 * pageNumber, isLoading, isScrolling and checkingList. setUpView must run before any fetch,
 * because the refresh and success paths use productListAdapter.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCreateOrderBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.ProductOrderListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.util.AlertBox

class CreateOrderFragment : BaseFragment<FragmentCreateOrderBinding>(),
    ProductOrderListAdapter.ItemClickListener, AlertBox.AlertButtonListener {

    /**
     * Page to request next. The scroll listener raises it, refresh and view creation reset it to
     * 1, and an error lowers it so the failed page is asked for again.
     */
    private var pageNumber = 1
    private lateinit var productListAdapter: ProductOrderListAdapter
    /**
     * Holds only the most recently loaded page; its size, compared with viewModel.pageSize, tells
     * whether another page may exist.
     */
    private var checkingList = ArrayList<Product>()

    /**
     * Scoped to the activity, so other screens of that activity see the same productList,
     * addBasket, selectPos and fromBasketEdit.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels()

    override fun inits(binding: FragmentCreateOrderBinding) {
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setUpView()
        setUpInputEvent()
        // Clears any search text left from an earlier visit before the first page loads.
        viewModel.query.value = ""
        pageNumber = 1
        getProductList(1, "Published")
    }

    override fun onResume() {
        super.onResume()
        // Shows the basket count again on return, since other screens can add to
        // viewModel.addBasket while this one is paused.
        binding.txtCount.setText("" + viewModel.addBasket.size)
        binding.searchProduct.onActionViewCollapsed()
    }

    private fun setUpInputEvent() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Restarts from page 1 and clears the list at once, so stale rows are not shown while
            // the request runs.
            pageNumber = 1
            viewModel.productList.clear()
            productListAdapter.notifyDataSetChanged()
            getProductList(1, "Published")
        }
    }

    /**
     * Set only when the user drags the list and cleared once the end is reached, so each drag
     * triggers at most one page load.
     */
    private var isScrolling = false
    private var isLoading = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0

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
                val manager = binding.rcProductList.layoutManager as LinearLayoutManager
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // True when the last item is on screen. For example, 5 visible rows with the first
                // at position 15 give 5 + 15 = 20, which equals 20 items in all.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    // Only a full last page means more pages may follow
                    if (checkingList.size == viewModel.pageSize && !isLoading) {
                        // Raised before the call because getProductList reads pageNumber, not a
                        // parameter; an error lowers it back.
                        pageNumber++
                        getProductList(1, "Published")
                    }
                }
            }
        })
    }

    private fun setUpView() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
        productListAdapter = ProductOrderListAdapter(viewModel.productList, this)
        binding.rcProductList.setHasFixedSize(true)
        binding.rcProductList.adapter = productListAdapter

    }

    override fun onClickEvents() {
        super.onClickEvents()
        // While the search field has focus, the title and scanner button are hidden; both return
        // when it loses focus.
        binding.searchProduct.setOnQueryTextFocusChangeListener { _, hasFocus ->
            binding.txtTitle.visibility = if (!hasFocus) View.VISIBLE else View.GONE
            binding.imgBtnScanner.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        binding.searchProduct.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                viewModel.query.value = p0
                return false
            }

        })

        binding.fabAddBasket.setOnClickListener {
            // The basket opens only when it holds at least one item; otherwise a snackbar anchored
            // to the button asks for one.
            if (viewModel.addBasket.size != 0)
                findNavController().navigate(R.id.action_createOrderFragment_to_basketFragment)
            else
                Snackbar.make(binding.root, "Add Item First!", Snackbar.LENGTH_SHORT)
                    .setAnchorView(binding.fabAddBasket)
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    ).show()
        }
        binding.tvAddCustom.setOnClickListener {
            viewModel.fromBasketEdit = false
            findNavController().navigate(R.id.action_createOrderFragment_to_customProductFragment)
        }
        binding.imgBtnScanner.setOnClickListener {
            viewModel.fromBasketEdit = false
            findNavController().navigate(R.id.action_createOrderFragment_to_barCodeScannerFragment)
        }
        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()

        }
        // Registered with this fragment as lifecycle owner, so the confirm dialog replaces the
        // default back action only while this fragment is active; confirming leads to
        // onPositiveClick.
        this.requireActivity().onBackPressedDispatcher.addCallback(this) {
            AlertBox(requireContext()).showConfirmAlert("Are you want to exit", this@CreateOrderFragment)
        }
    }

    override fun onEditClick(position: Int) {

    }

    override fun setBinding(inflater: LayoutInflater,
                            container: ViewGroup?): FragmentCreateOrderBinding {
        return FragmentCreateOrderBinding.inflate(inflater, container, false)
    }

    private fun getProductList(filter: Int, status: String) {
        // isLoading blocks the scroll listener from asking for another page until this request
        // ends in success or error.
        isLoading = true
        binding.pbLoad.visibility = View.GONE
        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.getProductList(filter, 1, status, pageNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.swipeToRefresh.isRefreshing = false
                    // The first page shows the full loading layout; later pages show only the
                    // small progress bar.
                    if (pageNumber == 1) {
                        binding.loadingLayout.visibility = View.VISIBLE
                    } else {
                        binding.pbLoad.visibility = View.VISIBLE
                    }
                }

                Resource.Status.ERROR -> {
                    pageNumber--
                    isLoading = false
                    binding.loadingLayout.visibility = View.GONE
                    binding.pbLoad.visibility = View.GONE
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    isLoading = false
                    binding.loadingLayout.visibility = View.GONE
                    binding.pbLoad.visibility = View.GONE
                    // A first-page result replaces the list, which covers both the initial load
                    // and a refresh; later pages are appended.
                    if (pageNumber == 1) {
                        viewModel.productList.clear()
                    }
                    // On SUCCESS, data must be non-null here and must be an ArrayList for the cast
                    // on the next line.
                    viewModel.productList.addAll(it.data!!)
                    checkingList = it.data as ArrayList<Product>

                    productListAdapter.notifyDataSetChanged()
                    setupProductList()
                }
            }
        }
    }

    private fun setupProductList() {
        // The list stays hidden until a page brings at least one product; the scroll listener is
        // attached only here.
        if (viewModel.productList.isNotEmpty()) {
            binding.rcProductList.visibility = View.VISIBLE
            setupScrollListener()
        }
    }

    override fun onItemClick(position: Int) {
        // The tapped position goes into the shared view model because the navigate call passes no
        // arguments.
        viewModel.selectPos = position
        viewModel.fromBasketEdit = false
        findNavController().navigate(R.id.action_createOrderFragment_to_normalProductFragment)
    }

    override fun onPositiveClick() {
        // Confirming the exit dialog closes the whole activity, not just this screen.
        requireActivity().finish()
    }


}
