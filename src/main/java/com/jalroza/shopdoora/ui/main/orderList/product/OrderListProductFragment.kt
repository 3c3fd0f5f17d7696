/*
 * Shows a paged list of order products in a RecyclerView, loaded ten at a time through the
 * activity-scoped view model, with swipe-to-refresh, a name filter and a tap that opens a detail
 * screen. onViewCreate clears the query and loads page 1 through getProductList, which replaces
 * the list contents; the scroll listener later calls getMorePage, which appends. productList is
 * the same instance the adapter holds, so every change is an in-place edit followed by
 * notifyDataSetChanged. pageCheckList keeps the last page received and decides whether scrolling
 * may ask for another. setBinding must bind the merged layouts before setupText and the click
 * handlers use them.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentLoadingLayoutBinding
import com.jalroza.shopdoora.databinding.FragmentOrderTbBinding
import com.jalroza.shopdoora.databinding.FragmentOrderlistProductBinding
import com.jalroza.shopdoora.model.ProductListResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.product.detail.OrderListProductDetailActivity
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderListProductFragment :
    BaseFragment<FragmentOrderlistProductBinding>(),
    OrderListProductListAdapter.OnProductClick {

    /**
     * Scoped to the host activity, so query and loaded data outlive this fragment's view and are
     * shared with other fragments of that activity.
     */
    private val vm: OrderListProductViewModel by activityViewModels()

    /**
     * Both merged bindings come from the same root inflated in setBinding.
     */
    private lateinit var mergsBinding: FragmentOrderTbBinding
    private lateinit var mergsLoadBinding: FragmentLoadingLayoutBinding

    private lateinit var sharedPreference: AppSharedPreference

    /**
     * Created once in setupRc and handed to the adapter; it is only cleared and refilled
     * afterwards, never reassigned, or the adapter would keep showing the old list.
     */
    private lateinit var productList: MutableList<ProductListResponse>
    private var orderListProductAdapter: OrderListProductListAdapter? = null

    private lateinit var manager: LinearLayoutManager
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    private var isScrolling = false
    /**
     * Last page requested; starts at 1 and goes back to 1 on refresh.
     */
    private var pageNumber = 1

    /**
     * Size of the most recent non-empty page; a full page of 10 is taken to mean more pages may
     * exist.
     */
    private lateinit var pageCheckList: List<ProductListResponse>

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        decorateSwipe()
        setupText()
        setupRc()
        // The query lives in the activity-scoped view model, so a filter typed on an earlier visit
        // would persist without this reset.
        vm.query.value = ""
        getProductList()
    }

    private fun decorateSwipe() {
        binding.swipeToRefresh.create(requireContext())
    }

    private fun setupText() {
        mergsBinding.tvOrderTbInfo.text = getString(R.string.orderListBuyer)
        mergsBinding.imgBtnProductView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_asset_buyer
            )
        )
    }

    override fun onClickEvents() {
        super.onClickEvents()

        mergsBinding.tvOrderTbInfo.setOnClickListener {
            findNavController().navigate(
                R.id.action_fragmentOrderListProduct_to_fragmentOrderList
            )
        }

        mergsBinding.imgBtnProductView.setOnClickListener {
            findNavController().navigate(
                R.id.action_fragmentOrderListProduct_to_fragmentOrderList
            )
        }
    }

    override fun changesListeners() {
        super.changesListeners()

        binding.swipeToRefresh.setOnRefreshListener {
            // Refresh starts over: page 1, an empty list and an empty filter. Clearing the text
            // fires afterTextChanged, which writes "" to the query.
            pageNumber = 1
            productList.clear()
            binding.etProductName.text.clear()
            orderListProductAdapter?.notifyDataSetChanged()
            // _isSwipe keeps the full-screen loading layout hidden while the swipe spinner is
            // showing.
            getProductList(_isSwipe = true)
        }

        queryOrderId()

        binding.rcOrderProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 5 rows visible, first visible at 15, 20 items in all gives 5 + 15 ==
                // 20, so the end is reached.
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // Load the next page once the end is reached and the last page was full
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    // Reset so one drag asks for at most one more page.
                    isScrolling = false
                    // A short page, such as 7 items, means the end of the data, so no further page
                    // is requested.
                    if (pageCheckList.size == 10) {
                        pageNumber++
                        getMorePage(_page = pageNumber)
                    }
                }
            }
        })
    }

    private fun queryOrderId() {
        binding.etProductName.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is pushed to the view model's query as the full current text.
                vm.query.value = s.toString()
            }
        })
    }

    /**
     * Appends the next page to the current list; only SUCCESS is handled, so loading and error
     * states leave the screen unchanged. An empty page changes nothing, including pageCheckList.
     */
    private fun getMorePage(
        _count: Int = 10,
        _page: Int = 1
    ) {
        vm.orderList(_count, _page).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                binding.loadingLayout.isGone = true
                val data = ArrayList<ProductListResponse>()
                if (!it.data!!.isNullOrEmpty()) {
                    data.addAll(it.data)
                    productList.addAll(data)
                    pageCheckList = it.data
                    orderListProductAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Loads a page and replaces the list, with loading, empty and error states each handled by a
     * populate method.
     */
    private fun getProductList(
        _count: Int = 10,
        _page: Int = 1,
        _isSwipe: Boolean = false
    ) {
        vm.orderList(_count, _page).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    populateLoading(_isSwipe)
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.isGone = true
                    Log.i("TAGAGAGAGA", "getProductList: ${it.data!!}")
                    // A null or empty result is treated as the empty state.
                    if (it.data.isNullOrEmpty()) {
                        populateEmptyAdapter()
                        return@observe
                    }
                    populateAdapter(it)
                }
                Resource.Status.ERROR -> {
                    Log.i("TAGAGAGAGA", "getProductList:${it.errorMsg}")
                    populateError()
                }
                else -> {}
            }
        }
    }

    private fun populateError() {
        binding.loadingLayout.isGone = true
        // After 100 ms the error text is shown only if the loading layout is still hidden, so a
        // later LOADING state takes priority.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            delay(100)
            if (binding.loadingLayout.isGone) binding.tvError.isVisible = true
        }
        binding.swipeToRefresh.isRefreshing = false
        // On error the list is emptied rather than keeping stale rows.
        productList.clear()
        orderListProductAdapter?.notifyDataSetChanged()
    }

    private fun populateAdapter(it: Resource<out ArrayList<ProductListResponse>>) {
        val products = it.data ?: arrayListOf()
        productList.clear()
        productList.addAll(products)
        binding.tvError.isGone = true
        // This first page becomes the baseline for the scroll check, so its size decides whether
        // page 2 is ever requested.
        pageCheckList = products
        binding.swipeToRefresh.isRefreshing = false
        orderListProductAdapter?.notifyDataSetChanged()
    }

    private fun populateEmptyAdapter() {
        binding.swipeToRefresh.isRefreshing = false
        productList.clear()
        orderListProductAdapter?.notifyDataSetChanged()
        // The empty-state text appears 200 ms after the list is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            binding.tvError.isVisible = true
        }
    }

    private fun populateLoading(_isSwipe: Boolean) {
        binding.tvError.isGone = true
        // A swipe refresh shows its own spinner, so the loading layout is shown only for non-swipe
        // loads.
        binding.loadingLayout.isVisible = !_isSwipe
    }

    private fun clearAllEditableText() {
        binding.apply {
            etProductName.clearFocus()
        }
    }

    /**
     * Must run before any load result arrives, because productList is created here; it reads
     * sharedPreference, so inits must have run first.
     */
    private fun setupRc() {
        productList = arrayListOf()
        manager = LinearLayoutManager(requireContext())
        // The stored "app_name" value is passed to the adapter unchanged.
        val appName = sharedPreference.getValueString("app_name")
        orderListProductAdapter = OrderListProductListAdapter(
            productList,
            this@OrderListProductFragment,
            appName
        )
        binding.rcOrderProduct.apply {
            layoutManager = manager
            addItemDecoration(SpacesItemDecoration(8, true))
            adapter = orderListProductAdapter
        }
    }

    override fun inits(binding: FragmentOrderlistProductBinding) {
        // setupRc reads from this preference store, so it has to exist before the recycler is set
        // up.
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderlistProductBinding {
        return FragmentOrderlistProductBinding.inflate(inflater, container, false).apply {
            // The toolbar and loading layouts are bound from the inflated root, so their views
            // belong to this fragment's view tree.
            mergsBinding = FragmentOrderTbBinding.bind(root)
            mergsLoadBinding = FragmentLoadingLayoutBinding.bind(root)
        }
    }

    /**
     * Starts the detail activity with the tapped product's id under the "productId" extra.
     */
    override fun onProductClick(_productId: Int) {
        showLog(this@OrderListProductFragment, "ProductId $_productId")
        Intent(context, OrderListProductDetailActivity::class.java).apply {
            putExtra("productId", _productId)
            startActivity(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops focus from the filter field when the fragment pauses.
        binding.etProductName.clearFocus()
    }
}
