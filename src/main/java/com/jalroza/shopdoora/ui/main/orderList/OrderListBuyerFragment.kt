/*
 * Shows the buyer's order list as a paged RecyclerView with status tabs, an order-id search box,
 * date pickers and status spinners, and opens an order detail screen when a row is tapped.
 * Start-up runs inits (tab labels, adapters, any list passed in the activity intent) and then
 * onViewCreate. onViewCreate sets the permission flags either directly from app_name and user type
 * or through PermissionViewModel, and only then does the first load start. Every load goes through
 * vm.orderList and is routed by its Resource status, and each filter change resets paging and
 * requests page 1 again. Filter values live both in local fields and in the activity-scoped vm,
 * and onResume reapplies the vm values.
 */
package com.jalroza.shopdoora.ui.main.orderList

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderListBinding
import com.jalroza.shopdoora.databinding.FragmentOrderListHeaderBinding
import com.jalroza.shopdoora.databinding.FragmentOrderTbBinding
import com.jalroza.shopdoora.model.response.CourseOrderListBuyerResponse
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.dwm.CourseOrderListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.OrderEditorActivity
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.ui.phasellorderdetail.OrderDetailPhasellActivity
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.onSelectedItem
import java.util.Timer

class OrderListBuyerFragment : BaseFragment<FragmentOrderListBinding>(),
    OrderListBuyerAdapter.ItemClickListener,
    DatePickerUtil.IDateAction, OrderListSelectionAdapter.ItemClickListener {
    /**
     * Activity-scoped, so this instance and its filter fields are shared with other fragments of
     * the same activity; onResume reads vm.filter values that may have been set while this
     * fragment was not shown.
     */
    private val vm by activityViewModels<OrderListBuyerViewModel>()
    private val pViewModel by viewModels<PermissionViewModel>()

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Tells which date field the next picker result belongs to, ORDER_TYPE or PAYMENT_TYPE. It is
     * set by the click handler just before the picker opens and read in onDateSelect.
     */
    private var type: Int = 0
    private lateinit var mergsBinding: FragmentOrderTbBinding
    private lateinit var mergsHeaderBinding: FragmentOrderListHeaderBinding
    /**
     * Filled from preferences in inits; onViewCreate declares a separate local with the same name
     * for the user type string.
     */
    private var userId: Int = 0
    private lateinit var sharedPref: AppSharedPreference
    private lateinit var orderListAdapter: OrderListBuyerAdapter
    private var courseOrderListAdapter: CourseOrderListAdapter? = null
    /**
     * Holds the rows currently shown. Pages are appended to it, and a copy is submitted to the
     * adapter after each change.
     */
    private var orderList: MutableList<OrderListBuyerResponse> = arrayListOf()
    private var courseOrderList: List<CourseOrderListBuyerResponse>? = null
    /**
     * Current text of the order-id search box, which is also pushed to vm.query.
     */
    private var orderId: String = ""
    private var paymentStatusId: Int = 0
    private var orderStatusId: Int = 0
    /**
     * The 1-based page most recently requested. getOrderList resets it, the scroll listener
     * increments it, and a failed getMorePage rolls it back.
     */
    private var pageNumber: Int = 1
    private lateinit var permissionDialog: PermissionDialog
    private var filterChk: Boolean = false

    private lateinit var manager: LinearLayoutManager
    private lateinit var orderSelectTypeAdapter: OrderListSelectionAdapter
    private var orderDate = ""
    private var paymentDate = ""
    /**
     * Each flag is true while its spinner sits on position 0, so selecting 0 again does not
     * reload; setupSpinner updates both.
     */
    private var isOrderDefault: Boolean = true
    private var isPaymentDefault: Boolean = true
    private var applicationName: String = ""
    private var handler: Handler? = null
    private var timer: Timer? = null
    private var searchClick = false

    /**
     * Permission flags checked by the click handlers and passed to the detail screen. All three
     * start false and are set in onViewCreate or by getAuthpermission.
     */
    private var isAllowAll: Boolean = false
    private var isAllowUpsert: Boolean = false
    private var isAllowRead: Boolean = false

    /**
     * Set when the user starts dragging the list and cleared once a next-page load is triggered,
     * so one drag requests at most one extra page.
     */
    private var isScrolling = false
    /**
     * Tab labels, whose positions itemSelected converts to order status ids.
     */
    private lateinit var itemType: ArrayList<String>
    /**
     * Holds the order status id of the tab last chosen, not its list position.
     */
    private var selectPosition = 0

    /**
     * The most recent page returned. A full page of 10 means another page may exist and lets the
     * scroll listener request it.
     */
    private var pageCheckList: List<OrderListBuyerResponse> = arrayListOf()
    private var pageCourseCheckList: List<CourseOrderListBuyerResponse>? = null
    /**
     * Layout counts refreshed on every scroll event to detect when the end of the list is reached.
     */
    private var totalItems = 0
    private var currentItems = 0
    private var scrollOutItems = 0

    /**
     * Does the setup that needs only a context: builds the tab labels, creates the adapters and
     * dialogs, and reads the user id. An order list handed over in the activity intent is shown at
     * once, without waiting for the network.
     */
    override fun inits(binding: FragmentOrderListBinding) {
        sharedPref = AppSharedPreference(requireContext())
        applicationName = sharedPref.getValueString("app_name") ?: ""
        // Label order matters. itemSelected and selectedLocalPos assume All comes first, the two
        // extra labels (when present) sit at positions 1 and 2, and Ordered through Order Canceled
        // follow them.
        itemType = arrayListOf()
        itemType.add("All")
        // Only this one app_name value inserts the two extra tabs, which shifts every later label
        // by two.
        if (applicationName == "Tyre78") {
            itemType.add("Pending")
            itemType.add("Approved")
        }
        itemType.add("Ordered")
        itemType.add("Packed")
        itemType.add("Delivering")
        itemType.add("Delivered")
        itemType.add("Order Canceled")
        // A missing extra, or one of another type, makes the cast throw. The catch then falls back
        // to an empty list.
        orderList = try {
            requireActivity().intent.getSerializableExtra("OrderList") as ArrayList<OrderListBuyerResponse>
        } catch (e: Exception) {
            arrayListOf()
        }

        // Must run before the block below, which submits to orderListAdapter, a lateinit property
        // created here.
        setupRc()
        try {
            if (orderList.isNotEmpty()) {
                binding.loadingLayout.visibility = View.GONE
                binding.orderListPlaceholder.stopShimmerAnimation()
                binding.orderListPlaceholder.visibility = View.GONE
                binding.swipeToRefresh.visibility = View.VISIBLE
                // A copy is submitted because the list differ compares the new list with the
                // previous one. Handing it the same mutable instance again would be treated as no
                // change.
                orderListAdapter.differ.submitList(orderList.toList())
            }
        } catch (e: Exception) {

        }

        // The first highlighted tab is taken from the status id kept in the activity-scoped vm,
        // converted back to a tab position, so coming back to this screen keeps the previous tab.
        orderSelectTypeAdapter = OrderListSelectionAdapter(selectedLocalPos(), this)
        orderSelectTypeAdapter.setData(itemType)
        loadingDialog = LoadingDialog(requireActivity())
        permissionDialog = PermissionDialog(requireActivity())
        userId = sharedPref.getValueInt(getString(R.string.key_user_id))
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Starts loading only after read permission is settled. It fetches page 1 with the current
     * filters, clears the search query, and prepares the refresh layout and the product-view
     * label.
     */
    private fun getReadData() {
        getOrderList()
        vm.query.value = ""
        setupSwipeRefresh()
        setupText()

    }

    /**
     * Asks PermissionViewModel separately for the View and Create/Edit rights on Order. The two
     * observers are independent, and nothing here orders their results against each other.
     */
    private fun getAuthpermission() {
        pViewModel.isAuthorized("Order", "View")
            .observe(viewLifecycleOwner) { responseApi ->
                when (responseApi.status) {
                    Resource.Status.SUCCESS -> {
                        // A null result counts as not allowed.
                        isAllowRead = responseApi.data ?: false
                        // Without read access, the loaders are hidden, the permission dialog is
                        // shown, and no order request is made. With read access, getReadData
                        // starts the loading.
                        if (isAllowRead == false) {
                            permissionDialog.showDialog()
                            binding.loadingLayout.visibility = View.GONE
                            binding.orderListPlaceholder.stopShimmerAnimation()
                            binding.orderListPlaceholder.visibility = View.GONE
                            binding.swipeToRefresh.visibility = View.VISIBLE
                        } else {
                            getReadData()
                        }
                    }
                    Resource.Status.LOADING -> {}
                    else -> {}
                }
            }
        pViewModel.isAuthorized("Order", "Create/Edit")
            .observe(viewLifecycleOwner) { responseApi ->
                when (responseApi.status) {
                    Resource.Status.SUCCESS -> {
                        // Only stores the flag; fabAddBtn is hidden in onViewCreate either way.
                        isAllowUpsert = responseApi.data ?: false

                    }
                    Resource.Status.LOADING -> {}
                    else -> {}
                }
            }

    }

    /**
     * Attaches whichever OrderListSelectionAdapter is current, which is why the swipe handler
     * calls it again after replacing the adapter.
     */
    private fun setUpType() {
        binding.recChooseType.setHasFixedSize(true)
        binding.recChooseType.adapter = orderSelectTypeAdapter
    }

    /**
     * The toolbar's product button and info text are hidden on every resume. The copies on binding
     * (imgBtnProductView1, tvOrderTbInfo1) are the ones wired up in onClickEvents.
     */
    override fun onResume() {
        super.onResume()
        mergsBinding.imgBtnProductView.visibility = View.GONE
        mergsBinding.tvOrderTbInfo.visibility = View.GONE
        // When vm.filter is true, the list is reloaded from page 1 with every stored vm filter,
        // including the order id. changeDefault sets the flag back to false.
        if (vm.filter) {
            getOrderList(
                _orderId = vm.filterOrderId,
                _paymentStatusId = vm.filterPaymentStatusId,
                _orderStatusId = vm.filterOrderStatusId,
                _paymentDate = vm.filterPayDate,
                _orderDate = vm.filterOrderDate
            )
        }
    }


    override fun changesListeners() {
        super.changesListeners()

        // A refresh returns to the All tab with a new selection adapter, wipes every filter and
        // reloads page 1. _isSwipe keeps the full-screen loading overlay hidden, because the
        // refresh spinner is already showing.
        binding.swipeToRefresh.setOnRefreshListener {
            orderSelectTypeAdapter = OrderListSelectionAdapter(0, this)
            orderSelectTypeAdapter.setData(itemType)
            setUpType()
            changeDefault()
            getOrderList(_isSwipe = true)
        }
        queryOrderId()

        binding.rcOrderListBuyer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // AbsListView's touch-scroll constant has the value 1, the same as RecyclerView's
                // dragging state, so this marks a drag started by the user.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The end of the list is reached when visible rows plus rows scrolled past equal
                // the total. For example, 4 visible rows + first visible position 6 = 10 loaded
                // rows. Only a drag that reaches the end triggers a load.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {

                    isScrolling = false
                    // A page shorter than 10 is taken as the last one. For example, 7 rows on page
                    // 2 stop further requests until a new page-1 load replaces pageCheckList.
                    if (pageCheckList.size == 10) {
                        pageNumber++
                        binding.pbLoad.visibility = View.VISIBLE
                        getMorePage(_page = pageNumber, _isCourse = false)
                    }

                }
            }
        })


    }

    /**
     * Requests course orders with the same filter and paging parameters as getOrderList. The
     * result goes to populateEmptyAdapter or populateCourseAdapter, or to the error and loading
     * helpers.
     */
    private fun getCourseOrderList(
        _paymentStatusId: Int = paymentStatusId,
        _orderStatusId: Int = orderStatusId,
        _paymentDate: String = paymentDate,
        _orderDate: String = orderDate,
        _count: Int = 10,
        _page: Int = 1,
        _isSwipe: Boolean = false
    ) {
        vm.courseOrderList(
            _paymentStatusId,
            _orderStatusId,
            _orderDate,
            _paymentDate,
            _count,
            _page
        )
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        binding.orderListPlaceholder.stopShimmerAnimation()
                        binding.loadingLayout.visibility = View.GONE
                        binding.orderListPlaceholder.visibility = View.GONE
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        if (it.data.isNullOrEmpty()) {
                            populateEmptyAdapter()
                        } else populateCourseAdapter(it)
                    }
                    Resource.Status.ERROR -> {
                        populateError()
                        binding.orderListPlaceholder.visibility = View.GONE
                        binding.swipeToRefresh.visibility = View.VISIBLE
                    }
                    Resource.Status.LOADING -> populateLoading(_isSwipe)
                }
            }
    }

    /**
     * Resets only the spinners whose flag shows they are off position 0.
     */
    private fun changeSpinnerToDefault() {
        if (isPaymentDefault == false) {
            mergsHeaderBinding.spinnerPaymentStatus.setSelection(0)
        }
        if (isOrderDefault == false) {
            mergsHeaderBinding.spinnerOrderStatus.setSelection(0)
        }
    }

    /**
     * Each edit of the search box stores the text in orderId and vm.query, including edits made in
     * code by changeDefault or the clear button. No request is made here.
     */
    private fun queryOrderId() {

        mergsHeaderBinding.etOrderId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                orderId = s.toString()
                Log.i("TAGAGAGAGAAG", "queryOrderId: $orderId")
                vm.query.value = orderId
            }
        })
    }

    /**
     * Restores every filter, local and in vm, to its empty value and sets paging back to page 1.
     * With read access it also empties the list and clears the search box, whose watcher then
     * resets vm.query.
     */
    private fun changeDefault() {
        orderId = ""
        paymentStatusId = 0

        vm.filterOrderId = ""
        vm.filterShowPayDate = ""
        vm.filter = false
        vm.filterShowOrderDate = ""
        vm.filterOrderDate = ""
        vm.filterPayDate = ""
        vm.filterPaymentStatusId = 0
        vm.filterOrderStatusId = 0

        orderStatusId = 0
        paymentDate = ""
        orderDate = ""
        pageNumber = 1
        // Without read access, the list and the search box are left as they are.
        if (isAllowAll == true || isAllowRead == true) {
            orderList.clear()
            orderListAdapter.differ.submitList(orderList.toList())
            mergsHeaderBinding.etOrderId.text.clear()
            mergsHeaderBinding.enrollListSearchCategoryContainer.visibility = View.GONE
        }
    }

    /**
     * Loads the requested page and appends it to the list. The filter values are taken from vm,
     * and _page selects the page.
     */
    private fun getMorePage(
        _paymentStatusId: Int = paymentStatusId,
        _orderStatusId: Int = orderStatusId,
        _paymentDate: String = paymentDate,
        _orderDate: String = orderDate,
        _count: Int = 10,
        _page: Int = 1,
        _isSwipe: Boolean = false,
        _isCourse: Boolean
    ) {
        vm.orderList(
            vm.filterPaymentStatusId,
            vm.filterOrderStatusId,
            vm.filterOrderDate,
            vm.filterPayDate,
            _count,
            _page
        )
            .observe(viewLifecycleOwner) {
                if (it.status == Resource.Status.SUCCESS) {
                    binding.pbLoad.visibility = View.GONE
                    binding.loadingLayout.visibility = View.GONE
                    val list: ArrayList<OrderListBuyerResponse> = arrayListOf()
                    if (it.data!!.isNotEmpty()) {
                        // Appends to the existing rows rather than replacing them, then submits a
                        // fresh copy so the differ sees the added items.
                        orderList.addAll(it.data!!)
                        // Recorded so the scroll listener can decide whether to ask for yet
                        // another page.
                        pageCheckList = it.data!!
                        orderListAdapter.differ.submitList(orderList.toList())
                    }
                } else if (it.status == Resource.Status.ERROR) {
                    binding.pbLoad.visibility = View.GONE
                    // Rolls the counter back only if no newer request has moved it. For example, a
                    // failed page 3 leaves pageNumber at 2, so the next drag to the end asks for
                    // page 3 again.
                    if (pageNumber == _page) pageNumber = _page - 1
                }
            }

    }

    /**
     * Loads one page (page 1 by default) and replaces the list. Each filter defaults to its vm
     * value and the order id to the search text, so a caller passes only the value that changed.
     */
    private fun getOrderList(
        _orderId: String = orderId,
        _paymentStatusId: Int = vm.filterPaymentStatusId,
        _orderStatusId: Int = vm.filterOrderStatusId,
        _paymentDate: String = vm.filterPayDate,
        _orderDate: String = vm.filterOrderDate,
        _count: Int = 10,
        _page: Int = 1,
        _isSwipe: Boolean = false
    ) {
        // The query is set and pageNumber reset before the request, so populateLoading sees page 1
        // and the scroll listener counts on from it.
        vm.query.value = _orderId
        pageNumber = _page
        vm.orderList(
            _paymentStatusId,
            _orderStatusId,
            _orderDate,
            _paymentDate,
            _count,
            _page
        ).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.orderListPlaceholder.stopShimmerAnimation()
                    binding.orderListPlaceholder.visibility = View.GONE
                    binding.swipeToRefresh.visibility = View.VISIBLE
                    if (it.data.isNullOrEmpty()) {
                        populateEmptyAdapter()
                        binding.tvOrderCount.visibility = View.GONE
                    } else {
                        binding.tvOrderCount.visibility = View.VISIBLE
                        // The count text uses totalCount from the first row. For example,
                        // totalCount 25 shows "Total of 25 orders", and 0 hides the label.
                        binding.tvOrderCount.visibility = if (it.data!![0].totalCount == 0
                        ) View.GONE else
                            View.VISIBLE
                        binding.tvOrderCount.text = "Total of ${it.data!![0].totalCount} orders"
                        populateAdapter(it)
                    }
                }
                Resource.Status.ERROR -> {
                    populateError()
                    binding.orderListPlaceholder.stopShimmerAnimation()
                    binding.orderListPlaceholder.visibility = View.GONE
                    binding.swipeToRefresh.visibility = View.VISIBLE
                }
                Resource.Status.LOADING -> populateLoading(_isSwipe)
            }
        }
    }

    /**
     * An error hides the count and loading views, shows the error text, stops the refresh spinner
     * and empties the list.
     */
    private fun populateError() {
        binding.tvOrderCount.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
        binding.swipeToRefresh.isRefreshing = false
        orderList.clear()
        orderListAdapter.differ.submitList(orderList.toList())
    }

    /**
     * When nothing is on screen and page 1 is requested, the shimmer placeholder replaces the
     * list. Otherwise the current rows stay visible under the loading overlay, which is skipped
     * for a swipe refresh.
     */
    private fun populateLoading(_isSwipe: Boolean) {
        if (pageNumber == 1 && orderList.size == 0) {
            binding.orderListPlaceholder.startShimmerAnimation()
            binding.orderListPlaceholder.visibility = View.VISIBLE
            binding.swipeToRefresh.visibility = View.GONE
        } else {
            binding.orderListPlaceholder.stopShimmerAnimation()
            binding.orderListPlaceholder.visibility = View.GONE
            binding.swipeToRefresh.isRefreshing = false
            binding.swipeToRefresh.visibility = View.VISIBLE
        }
        binding.tvError.visibility = View.GONE
        binding.loadingLayout.visibility = if (_isSwipe) View.GONE else View.VISIBLE
    }

    /**
     * Replaces rather than appends, so pages loaded by scrolling are dropped. pageCheckList is set
     * to this page so pagination starts again from it.
     */
    private fun populateAdapter(it: Resource<out ArrayList<OrderListBuyerResponse>?>) {
        val list: ArrayList<OrderListBuyerResponse> = it.data ?: arrayListOf()
        orderList.clear()
        orderList.addAll(list)
        binding.tvError.visibility = View.GONE
        pageCheckList = list
        binding.swipeToRefresh.isRefreshing = false
        orderListAdapter.differ.submitList(orderList.toList())
    }

    /**
     * Shows the error text as the empty state, hides the count and clears the rows.
     */
    private fun populateEmptyAdapter() {
        binding.tvOrderCount.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
        binding.tvOrderCount.visibility = View.GONE
        orderList.clear()
        binding.swipeToRefresh.isRefreshing = false
        orderListAdapter.differ.submitList(orderList.toList())
    }

    private fun populateCourseAdapter(it: Resource<out ArrayList<CourseOrderListBuyerResponse>?>) {
    }


    /**
     * Inflates the fragment layout and binds the toolbar and header bindings to views inside that
     * same root. The two lateinit binding fields can only be used after this has run.
     */
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderListBinding {
        val binding = FragmentOrderListBinding.inflate(inflater, container, false)
        mergsBinding = FragmentOrderTbBinding.bind(binding.root)
        mergsHeaderBinding = FragmentOrderListHeaderBinding.bind(binding.root)
        return binding
    }

    private fun setupSwipeRefresh() {
        binding.swipeToRefresh.create(requireContext())
    }

    /**
     * Fills both status spinners from string arrays. A position is used directly as the status id,
     * and position 0 means no filter.
     */
    private fun setupSpinner() {
        mergsHeaderBinding.spinnerPaymentStatus.apply {
            val paymentStatusNames =
                resources.getStringArray(R.array.ary_paymentStatus).toMutableList()
            this.create(paymentStatusNames, R.layout.spinner_item_layout)

            this.onSelectedItem { pos ->
                if (pos == 0) {
                    // Picking position 0 again while already on the default is ignored, so no
                    // repeat request is made.
                    if (isPaymentDefault == true) return@onSelectedItem
                    else {
                        isPaymentDefault = true
                        paymentStatusId = pos
                        // Going from a chosen status back to position 0 reloads with id 0, which
                        // clears that filter.
                        getOrderList(_paymentStatusId = paymentStatusId)
                    }
                } else {
                    isPaymentDefault = false
                    paymentStatusId = pos
                    getOrderList(_paymentStatusId = paymentStatusId)
                }


            }
        }

        // Follows the same rules as the payment spinner, applied to order status.
        mergsHeaderBinding.spinnerOrderStatus.apply {

            val orderStatusNames = resources.getStringArray(R.array.ary_orderStatus).toMutableList()
            this.create(orderStatusNames, R.layout.spinner_item_layout)
            this.onSelectedItem { pos ->
                if (pos == 0) {
                    if (isOrderDefault == true) return@onSelectedItem
                    else {
                        isOrderDefault = true
                        orderStatusId = pos
                        getOrderList(_orderStatusId = pos)
                    }
                } else {
                    orderStatusId = pos
                    isOrderDefault = false
                    getOrderList(_orderStatusId = orderStatusId)
                }
            }
        }
    }

    /**
     * Every action except the two date pickers first checks the permission flags and shows the
     * permission dialog if they deny it. The add button needs upsert rights; the others need read
     * rights.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        mergsHeaderBinding.imgFilter.setOnClickListener {
            if (isAllowRead == false && isAllowAll == false) {
                permissionDialog.showDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentOrderList_to_orderListFilterFragment)
            }
        }
        mergsHeaderBinding.ivSearch.setOnClickListener {
            if (isAllowRead == false && isAllowAll == false) {
                permissionDialog.showDialog()
            } else {
                // Search mode swaps the title, search icon and filter icon for the order-id box
                // and its clear button.
                mergsHeaderBinding.etOrderId.visibility = View.VISIBLE
                mergsBinding.tvOrderTitle.visibility = View.INVISIBLE
                mergsHeaderBinding.imgBtnClearOrderId.visibility = View.VISIBLE
                mergsHeaderBinding.ivSearch.visibility = View.GONE
                mergsHeaderBinding.imgFilter.visibility = View.GONE


            }
        }
        mergsHeaderBinding.imgBtnClearOrderId.setOnClickListener {
            if (isAllowRead == false && isAllowAll == false) {
                permissionDialog.showDialog()
            } else {
                // Clearing the text fires the TextWatcher, so vm.query is back to empty before the
                // header is restored.
                mergsHeaderBinding.etOrderId.setText("")
                mergsHeaderBinding.etOrderId.visibility = View.GONE
                mergsHeaderBinding.imgBtnClearOrderId.visibility = View.GONE
                mergsBinding.tvOrderTitle.visibility = View.VISIBLE
                mergsHeaderBinding.ivSearch.visibility = View.VISIBLE
                mergsHeaderBinding.imgFilter.visibility = View.VISIBLE
            }
        }
        binding.fabAddBtn.setOnClickListener {
            if (isAllowUpsert == false && isAllowAll == false) {
                permissionDialog.showDialog()
            } else {
                startActivity(Intent(requireContext(), OrderEditorActivity::class.java))
            }
        }
        binding.imgBtnProductView1.setOnClickListener {
            if (isAllowAll == false && isAllowRead == false) {
                permissionDialog.showDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentOrderList_to_fragmentOrderListProduct)

            }
        }
        binding.tvOrderTbInfo1.setOnClickListener {
            if (isAllowAll == false && isAllowRead == false) {
                permissionDialog.showDialog()
            } else {
                findNavController().navigate(R.id.action_fragmentOrderList_to_fragmentOrderListProduct)
            }
        }
        mergsHeaderBinding.tvOrderDate.setOnClickListener {
            // type must be set before the picker opens, because onDateSelect uses it to decide
            // which filter the chosen date fills.
            type = ORDER_TYPE
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
        }
        mergsHeaderBinding.tvPaymentDate.setOnClickListener {
            type = PAYMENT_TYPE
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, requireContext())
        }

    }

    private fun setupText() {
        binding.tvOrderTbInfo1.text = getString(R.string.orderListProduct)
        binding.imgBtnProductView1.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_asset_product
            )
        )
    }

    /**
     * Creates the layout manager kept in manager, which the scroll listener queries, and the list
     * adapter, with a spacing of 8 between rows.
     */
    private fun setupRc() {
        courseOrderList = arrayListOf()
        manager = LinearLayoutManager(requireContext())
        orderListAdapter = OrderListBuyerAdapter(this)
        binding.rcOrderListBuyer.apply {
            layoutManager = manager
            addItemDecoration(SpacesItemDecoration(8))
            adapter = orderListAdapter
        }

    }

    /**
     * Picks the detail activity from app_name, then passes the tapped order's id, its position in
     * orderIdList, its status and product type, and the three permission flags. A few app_name
     * values add extra fields.
     */
    override fun onOrderItemClick(
        position: Int,
        orderIdList: ArrayList<Int>,
        isFinalPrice: Boolean?,
        orderId: Int,
        productTypeId: Int,
        isPurchase: Boolean?,
        orderName: String?,
        orderStatusId: Int
    ) {
        // One specific app_name value opens OrderDetailPhasellActivity; every other value uses
        // OrderDetailActivity.
        val intent = if (sharedPref.getValueString("app_name") == "s") {
            Intent(
                requireContext(),
                OrderDetailPhasellActivity::class.java
            )
        } else Intent(
            requireContext(),
            OrderDetailActivity::class.java
        )
        intent.putExtra("orderStatusId", orderStatusId)
        intent.putExtra("productId", productTypeId)
        // The whole id list and the tapped position are sent together, so the detail screen gets
        // the surrounding orders as well as the chosen one.
        intent.putExtra("orderIDs", orderIdList)
        intent.putExtra("currentOrder", position)
        intent.putExtra("orderID", orderId)
        intent.putExtra("AllowAll", isAllowAll)
        intent.putExtra("AllowRead", isAllowRead)
        intent.putExtra("AllowUpsert", isAllowUpsert)
        if (sharedPref.getValueString("app_name") == "Tyre78") {
            intent.putExtra("isFinalPrice", isFinalPrice)
            intent.putExtra("isPurchase", isPurchase)
        }
        // Two app names pass the real order name, and one other always sends "Course"; the rest
        // send no order name.
        if (sharedPref.getValueString("app_name") == "YuttaYoga") {
            intent.putExtra("orderName", orderName)
        } else {
            if (sharedPref.getValueString("app_name") == "DWM") {
                intent.putExtra("orderName", orderName)
            }
        }

        if (sharedPref.getValueString("app_name") == "AKK") {
            intent.putExtra("orderName", "Course")
        }
        requireContext().startActivity(intent)
    }

    /**
     * The server-format date becomes the filter value both locally and in vm, and the
     * display-format text goes on the tapped label. A type other than the two constants is
     * ignored.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when (type) {
            ORDER_TYPE -> {
                orderDate = serverDateFormat
                vm.filterOrderDate = orderDate
                mergsHeaderBinding.tvOrderDate.text = dateTextFormat
                getOrderList(_orderDate = orderDate)
            }
            PAYMENT_TYPE -> {
                paymentDate = serverDateFormat
                vm.filterPayDate = paymentDate
                getOrderList(_paymentDate = paymentDate)
                mergsHeaderBinding.tvPaymentDate.text = dateTextFormat
            }
        }
    }

    /**
     * Values for type, telling onDateSelect which date field to fill.
     */
    companion object {
        const val ORDER_TYPE = 1
        const val PAYMENT_TYPE = 2
    }

    /**
     * Converts a tab position to an order status id, clears all other filters and reloads page 1
     * with that status.
     */
    override fun itemSelected(position: Int) {
        var ps = position

        // Tyre78 shows "Pending" and "Approved" right after "All", so list positions are mapped to status ids
        if (applicationName == "Tyre78") {
            // With the two extra tabs, positions 1 and 2 map to ids 6 and 7, and later positions
            // drop by two. For example, position 3 (Ordered) becomes 1, position 7 (Order
            // Canceled) becomes 5, and position 0 stays 0.
            ps = if (ps > 2) ps - 2 else if (ps == 1 || ps == 2) ps + 5 else ps
            if (selectPosition == ps) {

            } else {
                selectPosition = ps

            }
        } else {
            // Without the extra tabs, the position already is the status id.
            if (selectPosition == position) {

            } else {
                selectPosition = position
            }
        }

        // changeDefault sets vm.filterOrderStatusId to 0 and vm.filterOrderId to "". The status is
        // therefore written after it, and the request uses an empty order id.
        changeDefault()
        vm.filterOrderStatusId = selectPosition
        getOrderList(_orderId = vm.filterOrderId, _orderStatusId = vm.filterOrderStatusId)
    }

    /**
     * Reverses itemSelected's mapping. Id 6 or 7 gives position 1 or 2, any other positive id
     * moves up by two (id 1 gives 3), and 0 stays 0.
     */
    private fun selectedLocalPos(): Int {
        if (applicationName == "Tyre78") {
            return if (vm.filterOrderStatusId == 6 || vm.filterOrderStatusId == 7) vm.filterOrderStatusId - 5
            else if (vm.filterOrderStatusId > 0) vm.filterOrderStatusId + 2 else vm.filterOrderStatusId

        } else
            return vm.filterOrderStatusId

    }

    /**
     * A back press finishes the hosting activity. For all but three named app_name values, full
     * rights are granted and loading starts at once. For those three, a "Super Admin" user type
     * also gets full rights, and any other user waits for getAuthpermission.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        mergsHeaderBinding.toggleButton.visibility = View.GONE
        // This local reads the user type string and hides the Int userId field within this method.
        val userId = sharedPref.getValueString(getString(R.string.key_user_Type))
        if (applicationName != "ITBaby" && applicationName != "KKAGold" && applicationName != "MyPet") {

            isAllowAll = true
            isAllowRead = true
            isAllowUpsert = true
            getReadData()
        } else {
            if (userId == "Super Admin") {
                isAllowAll = true
                isAllowRead = true
                isAllowUpsert = true
                getReadData()
            } else {
                getAuthpermission()
            }

        }

        // The add button is hidden in every case, whatever isAllowUpsert holds.
        binding.fabAddBtn.visibility = View.GONE
        // Attaches the selection adapter created in inits.
        setUpType()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

}
