/*
 * Shows one customer's history as a paged list in a single RecyclerView, reading from one of two
 * view-model sources depending on the host activity's allCus flag. onViewCreate builds the
 * matching adapter and asks for page 1. Each LiveData result updates the shared paging state and
 * the accumulated list, then switches between the loading layout, the error text and the list. A
 * scroll listener is attached only after a non-empty page arrives, and it requests the next page
 * when the last row is reached. Pull-to-refresh resets to page 1.
 */
package com.jalroza.shopdoora.ui.customerProfle.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCustomerPointHistoryBinding
import com.jalroza.shopdoora.model.response.CustomerHistoryResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.customerProfle.CustomerHistoryVM
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryAdapter
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryAllAdapter
import com.jalroza.shopdoora.ui.customerProfle.adapter.CustomerHistoryInterface
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.recyclerDividerCustomDivider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosted only by CustomerProfileActivity: getAllCus and getUserId cast the activity, so any other
 * host throws ClassCastException. Row clicks arrive through CustomerHistoryInterface.
 */
class CustomerPointHistoryFragment : BaseFragment<FragmentCustomerPointHistoryBinding>(),CustomerHistoryInterface{

    /**
     * historyList exists only after setupRc. historyAuthOrderList
     * exists only after setupAuthRc.
     */
    lateinit var historyList:MutableList<CustomerHistoryResponse>
    lateinit var historyAuthOrderList:MutableList<OrderListBuyerResponse>
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog:LoadingDialog
    private var historyAdapter: CustomerHistoryAdapter? =null
    private var historyAuthAdapter: CustomerHistoryAllAdapter? =null
    private lateinit var manager: LinearLayoutManager

    /**
     * Page index starts at 1. A scroll raises it before the request, and an error lowers it again
     * for pages above 1, so the next scroll asks for the same page.
     */
    private var pageNumber = 1
    /**
     * A page with fewer rows than this ends paging. For example, 20 rows lets the next scroll ask
     * for page 2; 13 rows stops it.
     */
    private var pageSize = 20
    /**
     * Set only when the user starts a touch drag and cleared as soon as a load fires, so one drag
     * to the bottom triggers at most one request.
     */
    private var isScrolling = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    /**
     * Holds only the most recent page, not the whole list, so its size tells whether more pages
     * may exist.
     */
    private lateinit var pageCheckList: List<CustomerHistoryResponse>
    private lateinit var pageAuthCheckList: List<OrderListBuyerResponse>
    /**
     * Set by pull-to-refresh and read by getLoadingView, which then keeps the full-screen loading
     * layout hidden during the refresh.
     */
    private var isSwipe=false

    /**
     * Scoped to the activity, so this view model instance is shared with the host activity.
     */
    private val viewModel: CustomerHistoryVM by activityViewModels()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setUpSwipe()
        if (getAllCus()){
            setupAuthRc()
            getAuthList()
        }
        else{
            setupRc()
            getList()
        }

    }

    /**
     * Must run before getAuthList, because its SUCCESS branch appends to historyAuthOrderList and
     * reads the shared manager.
     */
    private fun setupAuthRc(){
        manager = LinearLayoutManager(requireContext())
        historyAuthOrderList = arrayListOf()
        historyAuthAdapter = CustomerHistoryAllAdapter(this)

        binding.rcCustomerPointHistory.apply {
            layoutManager = manager
            addItemDecoration(recyclerDividerCustomDivider(requireContext(), true))
            adapter = historyAuthAdapter
        }
    }

    private fun getAuthList(){
        // Each call registers a new observer tied to viewLifecycleOwner; that observer is removed
        // when the fragment's view is destroyed.
        viewModel.getAuthOrderList(
            getUserId(),
            pageNumber,//pageNumber
            pageSize//pageSize
        ).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissLoadingView()

                    binding.swipeToRefresh.isRefreshing = false

                    // Page 1 replaces the list rather than appending to it, so a refresh does not
                    // duplicate rows.
                    if (pageNumber == 1) {
                        historyAuthOrderList.clear()
                    }
                    // A SUCCESS result with null data throws here. It is stored before the scroll
                    // listener is attached, which reads it.
                    pageAuthCheckList = it.data!!
                    historyAuthOrderList.addAll(it.data)
                    // The adapter receives the whole accumulated list on every page, not just the
                    // new rows.
                    historyAuthAdapter?.addCustomers(historyAuthOrderList)
                    checkAuthIfEmpty(historyAuthOrderList)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.swipeToRefresh.isRefreshing = false
                    if (pageNumber > 1) --pageNumber
                  getErrorView()

                }
                Resource.Status.LOADING -> {
                    // Only the first page shows the loading view; later pages load behind the
                    // visible list.
                    if (pageNumber==1) {
                        getLoadingView()
                    }
                }
            }
        })
    }

    /**
     * Same setup as setupAuthRc, but for the non-auth list and its adapter.
     */
    private fun setupRc(){
        manager = LinearLayoutManager(requireContext())
        historyList = arrayListOf()
        historyAdapter = CustomerHistoryAdapter(this)

        binding.rcCustomerPointHistory.apply {
            layoutManager = manager
            addItemDecoration(recyclerDividerCustomDivider(requireContext(), true))
            adapter = historyAdapter
        }
    }

    private fun setUpSwipe() {
        binding.swipeToRefresh.create(requireContext())
    }

    override fun changesListeners() {
        super.changesListeners()
        binding.swipeToRefresh.setOnRefreshListener {
            // With isSwipe true, getLoadingView keeps the loading layout hidden, and the page-1
            // SUCCESS clears the old rows.
            isSwipe = true
            pageNumber = 1
            if (getAllCus()) {
                getAuthList()
            } else {
                getList()
            }
        }
    }

    private fun getAllCus():Boolean{
        return (activity as CustomerProfileActivity).allCus
    }

    /**
     * Clearing first matters because this runs after every non-empty page; without it, listeners
     * would stack and each scroll would fire several requests.
     */
    private fun setupScrollListener() {
        binding.rcCustomerPointHistory.clearOnScrollListeners()
        binding.rcCustomerPointHistory.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so this detects a user drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // Bottom check: with 8 visible rows, the first at position 12 and 20 items in
                // total, 8 + 12 = 20, so the last row is on screen.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false

                    if (getAllCus()){
                        // The next page is requested only if the previous page was full.
                        if (pageAuthCheckList.size == pageSize) {
                            ++pageNumber
                            getAuthList()
                        }
                    }
                    else{
                        if (pageCheckList.size == pageSize) {
                            ++pageNumber
                            getList()
                        }
                    }
                }
            }
        })
    }

    /**
     * Mirrors getAuthList for the other source, with the same paging, rollback and view rules.
     */
    private fun getList() {
        viewModel.getList(getUserId(),
            pageNumber,//pageNumber
            pageSize//pageSize
        ).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissLoadingView()
                    binding.swipeToRefresh.isRefreshing = false
                    if (pageNumber == 1) {
                      historyList.clear()
                    }
                    pageCheckList = it.data!!
                   historyList.addAll(it.data)
                   historyAdapter?.addCustomers(historyList)
                    checkIfEmpty(historyList)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.swipeToRefresh.isRefreshing = false
                    if (pageNumber > 1) --pageNumber
                    getErrorView()

                }
                Resource.Status.LOADING -> {
                    if (pageNumber==1) {
                        getLoadingView()
                    }
                }
            }
        })
    }

    /**
     * An empty list shows the error text, hides the RecyclerView and drops the scroll listener, so
     * no further pages are requested until a refresh.
     */
    private fun checkIfEmpty(data: List<CustomerHistoryResponse>?) {
        if (data.isNullOrEmpty()) {
            getErrorView()

            binding.rcCustomerPointHistory.visibility = View.GONE
            binding.rcCustomerPointHistory.clearOnScrollListeners()

        } else {
            dismissErrorView()
            binding.rcCustomerPointHistory.visibility = View.VISIBLE

            setupScrollListener()
        }
    }

    /**
     * Same as checkIfEmpty, applied to the auth order list.
     */
    private fun checkAuthIfEmpty(data: List<OrderListBuyerResponse>?) {
        if (data.isNullOrEmpty()) {
            getErrorView()

            binding.rcCustomerPointHistory.visibility = View.GONE
            binding.rcCustomerPointHistory.clearOnScrollListeners()

        } else {
            dismissErrorView()
            binding.rcCustomerPointHistory.visibility = View.VISIBLE

            setupScrollListener()
        }
    }

    private fun getUserId():Int{
        return (activity as CustomerProfileActivity).getUserId()
    }

    override fun inits(binding: FragmentCustomerPointHistoryBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerPointHistoryBinding {
        return FragmentCustomerPointHistoryBinding.inflate(inflater, container, false)
    }
    /**
     * If the loading layout is showing, it is hidden and the error appears 200 ms later. The
     * coroutine runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
     * first.
     */
    private fun getErrorView(){
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.loadingLayout.visibility = View.GONE
                delay(200)
                binding.tvError.visibility = View.VISIBLE
            }
        }
        else
            binding.tvError.visibility = View.VISIBLE
    }

    private fun dismissErrorView(){
        binding.tvError.visibility = View.GONE
    }

    /**
     * Called on every SUCCESS and hides both the loading layout and the error text; checkIfEmpty
     * then decides again whether the error text should show.
     */
    private fun dismissLoadingView(){
        binding.loadingLayout.visibility = View.GONE
        binding.tvError.visibility = View.GONE

    }

    /**
     * Mirrors getErrorView: any visible error text is hidden, then after 200 ms the loading layout
     * is shown unless a swipe refresh is in progress.
     */
    private fun getLoadingView(){
        if (binding.tvError.visibility == View.VISIBLE){
            viewLifecycleOwner.lifecycleScope.launch {
            binding.tvError.visibility = View.GONE

                delay(200)
                if (isSwipe.not()) {
                    binding.loadingLayout.visibility = View.VISIBLE
                }
                else{
                    binding.loadingLayout.visibility = View.GONE
                }
        }
        }
        else{
            if (isSwipe.not()) {
                binding.loadingLayout.visibility = View.VISIBLE
            }
            else{
                binding.loadingLayout.visibility = View.GONE
            }
        }
    }
    /**
     * The clicked order id, its position, the full id list and the product type are passed as
     * extras; note that productTypeId goes under the key "productId".
     */
    override fun onCustomerClick(orderId: Int, position: Int, orderIdList: ArrayList<Int>, productTypeId: Int) {
        val intent = Intent(requireContext(), OrderDetailActivity::class.java)
        intent.putExtra("productId", productTypeId)
        intent.putExtra("orderIDs", orderIdList)
        intent.putExtra("currentOrder", position)
        intent.putExtra("orderID", orderId)
        requireContext().startActivity(intent)
    }
}
