/*
 * Shows a paged customer list and keeps its filters, counts and loading states in step with each
 * response. With isSearch unset it lists all customers; with isSearch set it lists members. inits
 * and onViewCreate set up the views, and onResume restarts paging at page 1 and fetches the total
 * count. Each filter control writes its value into the activity-scoped CustomerListVM and sets
 * pageNumber back to 1; all of them except the text watchers also reload. Each page is appended to
 * an accumulated list that a page-1 response clears, and a scroll listener set up after each
 * non-empty page asks for the next page once the last row is in view.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCustomerListChildBinding
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.model.response.CustomerCount
import com.jalroza.shopdoora.model.response.CustomerListResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customers.adapter.CustomerAllListAdapter
import com.jalroza.shopdoora.ui.customers.adapter.CustomerListRecyclerAdapter
import com.jalroza.shopdoora.ui.customers.bottomSheet.CustomerListSheetDialog
import com.jalroza.shopdoora.ui.customers.vm.CustomerListVM
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.gone
import com.jalroza.shopdoora.util.hide
import com.jalroza.shopdoora.util.invisible
import com.jalroza.shopdoora.util.show
import com.jalroza.shopdoora.util.visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation

/**
 * isSearch decides both the adapter and the paging path. When true, CustomerListRecyclerAdapter
 * shows customerList and paging goes through requestList. When false, CustomerAllListAdapter shows
 * customerAllList and paging goes through getCustomerAllList.
 */
abstract class CommonCustomerList(private val isSearch: Boolean = false) :
    BaseFragment<FragmentCustomerListChildBinding>(), CustomerListRecyclerAdapter.OnCustomerClick,
    CustomerAllListAdapter.OnCustomerClick,
    DatePickerUtil.IDateAction {

    /**
     * Hook run from onViewCreate after the list and views are set up, and in search mode again
     * for each further page. It does nothing by default.
     */
    open fun requestList() {

    }

    /**
     * Created in setupRc and read by the scroll listener for its visible-row counts, so setupRc
     * must run before any scrolling.
     */
    private lateinit var manager: LinearLayoutManager
    /**
     * Holds every member page received so far; a page-1 response from getCustomerList clears it
     * before appending.
     */
    lateinit var customerList: MutableList<CustomerListResponse>
    /**
     * Holds every all-customer page received so far; a page-1 response from getCustomerAllList
     * clears it before appending.
     */
    lateinit var customerAllList: MutableList<AuthCustomerList>
    lateinit var customerAdapter: CustomerListRecyclerAdapter
    lateinit var customerAllAdapter: CustomerAllListAdapter
    private var customerListSheetFragment: CustomerListSheetDialog? = null
    lateinit var loadingDialog: LoadingDialog
    private var totalItems = 0
    private var currentItems = 0
    private var scrollOutItems = 0
    /**
     * Set when the user starts dragging and cleared after one end-of-list check, so one drag can
     * request at most one page.
     */
    private var isScrolling = false
    /**
     * Total count shown while no filter is active, taken from the count request or from the first
     * row of a member page.
     */
    private var memberCnt = 0
    /**
     * True during a pull-to-refresh. getLoadingView then keeps the loading layout hidden because
     * the refresh spinner is already showing. Only getCustomerAllList sets it back to false, on
     * success or error.
     */
    private var isSwipe = false
    /**
     * 1-based. Every filter change and onResume set it to 1, reaching the list end adds 1, and an
     * error on a later page takes 1 off so the same page is asked for again.
     */
    private var pageNumber = 1
    private var pageSize = 10
    /**
     * Scoped to the host activity, so selectMonth, selectDob and query are shared with other
     * fragments of that activity and outlive this view.
     */
    val viewModel by activityViewModels<CustomerListVM>()
    /**
     * Only the most recent member page, not the whole list; it stays null until one arrives, and
     * the scroll check then reads its size as 0.
     */
    private var pageCheckList: MutableList<CustomerListResponse>? = null
    /**
     * Only the most recent all-customer page. The scroll listener reads it, and that listener is
     * only set up after this has been assigned.
     */
    private lateinit var pageAllCheckList: MutableList<AuthCustomerList>
    lateinit var sharedPreference: AppSharedPreference
    private var requestUserType = 0
    private var appName = ""
    /**
     * Filled with the current time in the same timestamp pattern as the date picker, and only for
     * KKAGold; tab 1 sends it as selectMonth.
     */
    private var searchByMonthDateTime = ""

    companion object {
        /**
         * Request code used with setTargetFragment so the bottom sheet's result reaches
         * onActivityResult.
         */
        const val REQ_CODE = 1000
    }

    /**
     * Index 0 is a placeholder, so positions 1 to 12 match month numbers; the spinner listener
     * depends on that.
     */
    private val monthList = arrayListOf(
        "Select Month",
        "Jan",
        "Feb",
        "Mar",
        "April",
        "May",
        "June",
        "July",
        "Aug",
        "Sep",
        "Oct",
        "Nov",
        "Dec"
    )

    private fun setUpMonth() {
        val monthAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, monthList)
        binding.includeDob.spinnerMonth.setAdapter(monthAdapter)
        binding.includeDob.spinnerMonth.dropDownVerticalOffset = 16 // optional gap

        binding.includeDob.spinnerMonth.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
        // Passing false sets the text without filtering, so the dropdown still offers all 13
        // entries instead of only those matching "Select Month".
        binding.includeDob.spinnerMonth.setText(monthList[0], false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Stops the root's layout transition from also animating parent containers. It needs the
        // root to have a layoutTransition, or this call throws.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        setupRc()
        setupView()
        initBtmSheet()
        // Empties any query left in the shared view model before requestList runs.
        viewModel.query.value = ""
        requestList()
        // appName was read from preferences in inits. The month tab and its timestamp are set up
        // only for that value.
        if (appName == "KKAGold") {
            val instance = Calendar.getInstance()
            // "MMM" gives the short month name in the device locale, for example "Mar", which
            // becomes the label of tab 1.
            val monthName = SimpleDateFormat("MMM")
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            searchByMonthDateTime = sdf.format(instance.time)
            binding.includeDob.tabLayout.getTabAt(1)?.text = monthName.format(instance.time)
        }
    }

    /**
     * Reloads from page 1 and the total count each time the fragment comes back, for example
     * after returning from a customer profile.
     */
    override fun onResume() {
        super.onResume()
        // Resetting to page 1 makes the next response clear customerAllList, so returning to the
        // screen does not append duplicates.
        pageNumber = 1
        getCustomerAllList()
        getCustomerAllListCount()
    }


    override fun observe() {
        super.observe()
    }

    private fun initBtmSheet() {
        // Linking the sheet to this fragment with REQ_CODE sends its chosen filter to
        // onActivityResult.
        customerListSheetFragment = CustomerListSheetDialog()
        customerListSheetFragment?.setTargetFragment(this, REQ_CODE)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.includeDob.ivSearch.setOnClickListener {
            binding.includeDob.lySearch.show()
            binding.includeDob.etCustomerName.show()
            binding.includeDob.tabLayout.hide()
            binding.includeDob.ivSearch.hide()
        }
        binding.includeDob.dateOfBirthContainer.setOnClickListener {
            // The chosen date comes back through onDateSelect.
            DatePickerUtil.openDatePicker("yyyy-MM-dd'T'HH:mm:ss.SSS", this, requireContext())
        }

        // Clears both the birthday and the month filter, then reloads from page 1.
        binding.includeDob.ivCloseDate.setOnClickListener {
            binding.includeDob.ivCloseDate.hide()
            binding.includeDob.tvPaymentDate.setText("Birthday")
            viewModel.selectDob = ""
            binding.includeDob.spinnerMonth.setText(monthList[0])
            viewModel.selectMonth = ""
            pageNumber = 1
            getCustomerAllList()
        }
        setUpMonth()
        binding.includeDob.spinnerMonth.setOnItemClickListener { parent, view, position, id ->
            if (id.toInt() == 0) {
                viewModel.selectMonth = ""
            } else {
                binding.includeDob.tvPaymentDate.setText("Birthday")
                viewModel.selectDob = ""
                // Sends a date in the year 2000 on the 10th of the picked month, for example "Mar"
                // at position 3 gives "2000-3-10". Any picked day is cleared first because date
                // and month filters exclude each other.
                viewModel.selectMonth = "2000-" + id + "-10"
            }
            pageNumber = 1
            getCustomerAllList()
        }
        binding.includeDob.etCustomerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only updates the shared query and page; nothing here calls getCustomerAllList.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pageNumber = 1
                viewModel.selectMonth = ""
                viewModel.query.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.includeDob.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                pageNumber = 1
                if (tab?.position == 1) {
                    // Tab 1 filters by the current month's timestamp; any other tab removes the
                    // month filter, and both reload from page 1.
                    viewModel.selectMonth = searchByMonthDateTime
                    getCustomerAllList()
                } else {
                    viewModel.selectMonth = ""
                    getCustomerAllList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Leaving tab 1 drops its month filter even when the newly selected tab then sets
                // selectMonth again.
                if (tab?.position == 1) {
                    viewModel.selectMonth = ""

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        binding.include.tvCustomerFilter.setOnClickListener {
            val bundle = Bundle()
            // Passes the number of member rows loaded so far, not the total count.
            bundle.putInt("user_count", customerList.size)
            customerListSheetFragment?.arguments = bundle
            // Shows the shared sheet only when it is not already added, so a second tap does not
            // add the same dialog instance twice.
            if (!customerListSheetFragment!!.isAdded)
                customerListSheetFragment?.show(parentFragmentManager, customerListSheetFragment?.TAG)
        }

        binding.imgBtnSearch.setOnClickListener {
            binding.searchStudent.visible()
            binding.imgBtnCancelSearch.visible()
            binding.imgBtnSearch.invisible()
            binding.customerInfoContainer.invisible()
        }
        binding.imgBtnCancelSearch.setOnClickListener {
            binding.searchStudent.gone()
            binding.imgBtnCancelSearch.gone()
            binding.imgBtnSearch.visible()
            binding.customerInfoContainer.visible()

        }

        binding.searchStudent.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                viewModel.query.value = newText.toString()
                return false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the filter sheet with RESULT_OK are handled. A null intent leaves type
        // null, which matches no branch.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            type = data?.getStringExtra("user_type")
            textValue = data?.getStringExtra("user_value")
            // Only the filter label changes here. No list request is made for the chosen filter.
            when (type) {
                "all" -> binding.include.tvCustomerFilter.text = getString(R.string.all)
                "last_order" -> binding.include.tvCustomerFilter.text = textValue

                "last_use" -> binding.include.tvCustomerFilter.text = textValue
            }

        }
    }

    private var textValue: String? = ""
    private var type: String? = ""

    override fun changesListeners() {
        super.changesListeners()
        binding.include.swipeToRefresh.setOnRefreshListener {
            // Marks this load as a swipe so getLoadingView keeps the full-screen loader hidden
            // while the refresh spinner shows.
            isSwipe = true
            // Clearing the name field goes through the watcher below, which resets the page and
            // the shared query.
            binding.etCustomerName.text.clear()
            pageNumber = 1
            getCustomerAllList()
        }

        binding.etCustomerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pageNumber = 1
                viewModel.query.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    private fun setupScrollListener() {
        // Called again after every non-empty page, so old listeners are removed first to stop
        // duplicate page requests.
        binding.include.rcCustomerList.clearOnScrollListeners()
        binding.include.rcCustomerList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last row is in view when the first visible position plus the number of shown
                // rows equals the item count. For example, with 10 items, 6 on screen and the
                // first at position 4, 4 + 6 = 10, so the next page is requested.
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // Load the next page once the last item is reached
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    // A page of 8 or fewer rows is taken as the last page, so no further request
                    // is made. Search mode pages the member list it shows, through requestList.
                    if (if (isSearch) (pageCheckList?.size ?: 0) > 8 else pageAllCheckList.size > 8) {
                        pageNumber += 1
                        if (isSearch) requestList() else getCustomerAllList()
                    }
                }
            }
        }
        )
    }

    private fun setupView() {
        binding.customerInfoContainer.gone()
        binding.include.customerInfoContainer.visible()
        if (!isSearch) {
            // Only the full list gets pull-to-refresh; search mode turns the refresh control off
            // below.
            binding.include.swipeToRefresh.create(requireContext())
            if (appName == "KKAGold") {
                binding.etCustomerName.gone()
                binding.includeDob.root.visible()
            } else {
                binding.etCustomerName.visible()
                binding.includeDob.root.gone()
            }
            binding.include.tvCustomerFilter.text = getString(R.string.all)
        } else {
            // In search mode the name field stays hidden. The birthday and month controls stay
            // visible only for KKAGold.
            if (appName == "KKAGold") {
                binding.etCustomerName.gone()
                binding.includeDob.root.visible()
            } else {
                binding.etCustomerName.gone()
                binding.includeDob.root.gone()
            }
            val swipe = binding.include.swipeToRefresh
            swipe.isEnabled = false
            swipe.isRefreshing = false
        }


    }

    /**
     * The property customerAllList already compiles to a getter named getCustomerAllList with no
     * parameters, so this function needs another JVM name to avoid a clash.
     */
    @JvmName("getCustomerAllList_2")
    private fun getCustomerAllList() {

        viewModel.getAllCustomerList(
            pageNumber = pageNumber,
            pageSize = pageSize,
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("TASDFSFSDFS", "getCustomerAllList: ${it.data?.size}")
                    dismissLoadingView()
                    binding.include.progreeBar.gone()
                    binding.include.swipeToRefresh.isRefreshing = false
                    isSwipe = false
                    binding.include.swipeToRefresh.visible()
                    binding.include.placeHolderLy.stopShimmerAnimation()
                    binding.include.placeHolderLy.gone()
                    // A page-1 response replaces the list; later pages append to it.
                    if (pageNumber == 1) {
                        customerAllList.clear()
                    }
                    // With no filter the label shows the total from memberCnt. With any filter it
                    // shows the size of the page just received, for example 10 for a full page,
                    // not the length of the accumulated list.
                    if (viewModel.selectDob.isEmpty() && viewModel.selectMonth.isEmpty() && viewModel.query.value.isNullOrEmpty())
                        binding.include.tvCustomerCount.text = if (!isSearch)
                            getString(R.string.customerCount, memberCnt)
                        else
                            getString(R.string.searchCustomerCount, memberCnt)
                    else
                        binding.include.tvCustomerCount.text =
                            getString(R.string.searchCustomerCount, it.data?.size ?: 0)

                    if (it.data.isNullOrEmpty()) {

                        // With a filter active, an empty result passes an empty list to the
                        // adapter so earlier rows disappear. Without a filter the adapter keeps
                        // what it has.
                        if (!(viewModel.selectDob.isEmpty() && viewModel.selectMonth.isEmpty() && viewModel.query.value.isNullOrEmpty())) {
                            customerAllAdapter.addCustomers(
                                arrayListOf(),
                                viewModel.selectMonth.isNotEmpty()
                            )
                        }
                        // Returning here leaves pageAllCheckList and the scroll listener as they
                        // were.
                        if (customerAllList.size == 0) {
                            binding.include.loadingLayout.gone()
                            binding.include.tvError.gone()
                        }
                        return@observe
                    }
                    // Kept for the scroll listener's "more than 8 rows" check on the next
                    // end-of-list event.
                    pageAllCheckList = it.data as MutableList<AuthCustomerList>
                    customerAllList.addAll(it.data)
                    checkAllIfEmpty(it.data as ArrayList<AuthCustomerList>)
                    Log.i("TASDFSFSDFS", "getCustomerAllList: ${it.data} ${customerAllList.size}")
                    // The adapter always gets the whole accumulated list, plus a flag saying
                    // whether a month filter is active.
                    customerAllAdapter.addCustomers(customerAllList, viewModel.selectMonth.isNotEmpty())
                    customerAllAdapter.notifyDataSetChanged()
                }

                Resource.Status.ERROR -> {
                    // Rolls the page back so the next end-of-list scroll asks for the failed page
                    // again.
                    if (this.pageNumber > 1) this.pageNumber--
                    binding.include.swipeToRefresh.isRefreshing = false
                    isSwipe = false
                    binding.include.progreeBar.gone()
                    binding.include.swipeToRefresh.visible()
                    binding.include.placeHolderLy.gone()
                    binding.include.placeHolderLy.startShimmerAnimation()
                    getErrorView()
                }

                Resource.Status.LOADING -> {
                    // The first page shows a shimmer placeholder only while nothing is listed yet.
                    // A refresh of a filled list keeps its rows and uses the loading view instead.
                    if (this.pageNumber == 1) {
                        if (customerAllList.isEmpty()) {
                            binding.include.swipeToRefresh.gone()
                            binding.include.placeHolderLy.visible()
                            binding.include.placeHolderLy.startShimmerAnimation()
                        }
                        getLoadingView()
                        return@observe
                    }
                    // Later pages keep the list visible and show only the bottom progress bar.
                    binding.include.progreeBar.visible()
                    binding.include.swipeToRefresh.visible()
                    binding.include.placeHolderLy.stopShimmerAnimation()
                    binding.include.placeHolderLy.gone()
                }
                else -> Unit
            }
        }
    }

    private fun getCustomerAllListCount() {

        viewModel.getCustomerCount().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A missing count counts as 0. The same value is reused by
                    // getCustomerAllList's label whenever no filter is set.
                    memberCnt = it.data?.userCount ?: 0
                    binding.include.tvCustomerCount.text = if (!isSearch)
                        getString(R.string.customerCount, memberCnt)
                    else
                        getString(R.string.searchCustomerCount, memberCnt)
                }

                Resource.Status.ERROR -> {

                    getErrorView()
                }

                else -> {}

            }
        }
    }

    override fun onCustomerAllListClick(
        position: Int,
        userId: Int,
        authCustomerList: AuthCustomerList,
        lastOnline: String
    ) {
        Log.i("CustomerList", "onCustomerAllListClick: $authCustomerList")
        val intent = Intent(
            requireContext(),
            CustomerProfileActivity::class.java
        )
        intent.putExtra("userId", userId)
        intent.putExtra("All", true)
        intent.putExtra("cusAll", authCustomerList)
        intent.putExtra("ActiveDate", lastOnline)
        intent.putExtra("lastOrderDate", authCustomerList.updatedDate)
        requireContext().startActivity(intent)


    }


    fun getCustomerList(
        filterType: String = "",
        joinFromDate: String = "",
        joinToDate: String = "",
        orderFromDate: String = "",
        orderToDate: String = "",
    ) {
        // Sends requestUserType as 1 regardless of the field of that name, along with the current
        // pageNumber and pageSize.
        viewModel.getCustomerList(
            filterType = filterType,
            joinFromDate = joinFromDate,
            joinToDate = joinToDate,
            orderFromDate = orderFromDate,
            orderToDate = orderToDate,
            pageNumber = pageNumber,
            pageSize = pageSize,
            requestUserType = 1
        ).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissLoadingView()
                    if (!it.data.isNullOrEmpty()) {
                        Log.i("TASDFSFSDFS", "getCustomerListFun: ${it.data[0].count}")
                        // The total is read from the first row's count field, so an empty page
                        // keeps the previous memberCnt.
                        memberCnt = it.data[0].count
                    }
                    binding.include.tvCustomerCount.text = if (!isSearch)
                        getString(R.string.customerCount, memberCnt)
                    else
                        getString(R.string.searchCustomerCount, memberCnt)

                    binding.include.swipeToRefresh.isRefreshing = false

                    // As with the all-customer list, page 1 replaces the accumulated member rows.
                    if (pageNumber == 1) {
                        customerList.clear()
                    }
                    if (it.data!!.isEmpty()) {
                        if (customerList.isNullOrEmpty()) {
                            binding.include.loadingLayout.gone()
                            binding.include.tvError.gone()
                        }
                        return@observe
                    }
                    // Kept so the scroll listener can decide whether another member page is
                    // likely.
                    pageCheckList = it.data as ArrayList<CustomerListResponse>
                    customerList.addAll(it.data)
                    customerAdapter.addCustomers(customerList)
                    checkIfEmpty(it.data as ArrayList<CustomerListResponse>)

                }

                Resource.Status.ERROR -> {
                    if (this.pageNumber > 1) this.pageNumber--
                    getErrorView()
                }

                Resource.Status.LOADING -> {
                    if (this.pageNumber == 1) {
                        getLoadingView()
                    }
                }

                else -> Unit
            }
        }
    }

    private fun checkIfEmpty(userList: ArrayList<CustomerListResponse>) {
        // An empty page hides the list and removes the scroll listener, which stops further
        // paging.
        if (userList.isNullOrEmpty()) {
            getErrorView()
            binding.include.rcCustomerList.gone()
            binding.include.rcCustomerList.clearOnScrollListeners()
            return
        }

        // For a non-empty page the list is shown and the scroll listener is set up again, so
        // end-of-list checks use the new item count.
        dismissErrorView()
        binding.include.rcCustomerList.visible()
        setupScrollListener()
    }

    private fun checkAllIfEmpty(userList: ArrayList<AuthCustomerList>) {
        if (userList.isNullOrEmpty()) {
            getErrorView()
            binding.include.rcCustomerList.gone()
            binding.include.rcCustomerList.clearOnScrollListeners()
            return
        }

        dismissErrorView()
        binding.include.rcCustomerList.visible()
        setupScrollListener()
    }

    private fun setupRc() {
        // One manager serves the recycler for the whole view lifetime; the scroll listener reads
        // it.
        manager = LinearLayoutManager(requireContext())
        // The search results show the member list; the other lists show all customers.
        this.customerList = ArrayList()
        this.customerAdapter = CustomerListRecyclerAdapter(this)
        this.customerAllList = ArrayList()
        this.customerAllAdapter = CustomerAllListAdapter(this)
        val recycler = binding.include.rcCustomerList
        recycler.layoutManager = manager
        // Both adapters are created, but only the one matching isSearch is attached.
        recycler.adapter = if (isSearch) customerAdapter else customerAllAdapter
    }

    override fun inits(binding: FragmentCustomerListChildBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())

        // Every KKAGold branch in this class compares against this value, so it must be read
        // before setupView and onViewCreate's month setup.
        appName = sharedPreference.getValueString("app_name").toString()

        if (appName == "KKAGold") {
            binding.etCustomerName.gone()
            binding.includeDob.root.visible()
        } else {
            binding.includeDob.root.gone()
            binding.etCustomerName.visible()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerListChildBinding {
        return FragmentCustomerListChildBinding.inflate(inflater, container, false)
    }

    private fun getErrorView() {
        // When the loading layout is up, it is hidden first and the error view is hidden 200 ms
        // later. The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
        // is destroyed during the delay.
        if (binding.include.loadingLayout.isVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.include.loadingLayout.gone()
                delay(200)
                binding.include.tvError.gone()
            }
        } else {
            binding.include.tvError.gone()
        }
    }

    private fun getLoadingView() {
        // With the error view up, it is hidden and the loading layout follows 200 ms later. In
        // both branches isSwipe keeps the loading layout hidden during a pull-to-refresh.
        if (binding.include.tvError.isVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.include.tvError.gone()
                delay(200)
                binding.include.loadingLayout.isVisible = !isSwipe
            }
        } else {
            binding.include.loadingLayout.isVisible = !isSwipe
        }
    }

    private fun dismissErrorView() {
        binding.include.tvError.gone()
    }

    private fun dismissLoadingView() {
        binding.include.loadingLayout.gone()
        binding.include.tvError.gone()
    }

    /**
     * Member rows open the profile with only the user id, while all-customer rows also pass the
     * record and dates.
     */
    override fun onCustomerListClick(position: Int, userId: Int) {
        val intent = Intent(requireContext(), CustomerProfileActivity::class.java)
        intent.putExtra("userId", userId)
        requireContext().startActivity(intent)
    }

    /**
     * Picking a birthday clears any month filter, resets the dropdown to its placeholder, shows
     * the close icon for clearing it, and reloads from page 1.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        binding.includeDob.tvPaymentDate.text = dateTextFormat
        viewModel.selectMonth = ""
        binding.includeDob.spinnerMonth.setText(monthList[0])
        viewModel.selectDob = serverDateFormat
        binding.includeDob.ivCloseDate.show()
        pageNumber = 1
        getCustomerAllList()
    }

}
