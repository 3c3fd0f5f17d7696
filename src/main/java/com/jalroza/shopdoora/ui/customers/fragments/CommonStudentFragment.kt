/*
 * Shows a paged, searchable list of customers that it loads through the activity-scoped
 * CustomerListVM. Each response from viewModel.getCustomerList goes to the observer in
 * getCustomerList. That observer switches between shimmer, loading and error views, adds the page
 * to customerList and passes the whole list to customerAdapter. The triggers are resume,
 * pull-to-refresh, a level change and scrolling to the end. All of them share pageNumber, isSwipe
 * and pageCheckList, and each one resets or changes pageNumber before it asks for data. The
 * observer relies on customerList and customerAdapter, which setupRc creates. The stored
 * "app_name" preference chooses between two layouts and two ways of showing the count.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCustomerListChildBinding
import com.jalroza.shopdoora.model.response.CustomerListResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.customerProfle.CustomerProfileActivity
import com.jalroza.shopdoora.ui.customers.adapter.CustomerListRecyclerAdapter
import com.jalroza.shopdoora.ui.customers.vm.CustomerListVM
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.recyclerDividerCustomDivider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation

class CommonStudentFragment : BaseFragment<FragmentCustomerListChildBinding>(),
    CustomerListRecyclerAdapter.OnCustomerClick {
    /**
     * Because activityViewModels is used, query and levelIdLiveData are shared with anything else
     * in the same activity that uses CustomerListVM.
     */
    val viewModel: CustomerListVM by activityViewModels()

    private lateinit var sharedPreference: AppSharedPreference
    /**
     * setupView sets this to 2 in the "NHL" mode and to 0 otherwise; it is read only where the
     * count text is chosen.
     */
    private var requestUserType = 0
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the most recent non-empty page. The scroll listener compares its size with pageSize to
     * decide whether another page may exist. It is assigned only on a non-empty SUCCESS, and the
     * scroll listener is attached only after that, so it is set before it is read.
     */
    private lateinit var pageCheckList: List<CustomerListResponse>
    /**
     * Together with totalItems and scrollOutItems, these hold a snapshot of the layout manager
     * that onScrolled refreshes on every scroll callback.
     */
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    /**
     * Set when the user starts a touch drag and cleared once a page load is started, so one drag
     * starts at most one request.
     */
    private var isScrolling = false
    /**
     * True during pull-to-refresh so that getLoadingView keeps the full loading layout hidden,
     * because the refresh spinner is already showing; it is reset on SUCCESS and on ERROR.
     */
    private var isSwipe = false
    /**
     * Pages start at 1, and page 1 means the accumulated list is replaced rather than added to.
     */
    private var pageNumber = 1
    private var pageSize = 10

    private lateinit var customerList: MutableList<CustomerListResponse>
    private lateinit var customerAdapter: CustomerListRecyclerAdapter
    private lateinit var manager: LinearLayoutManager

    override fun inits(binding: FragmentCustomerListChildBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Layout-change animations run only inside this root, so parents are not animated when
        // child visibility changes.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        setupView()
        // Clears the shared query each time the view is created, so a search term held in the
        // activity-scoped view model does not carry over.
        viewModel.query.value = ""
        setupRc()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the profile screen, reloads from the first page.
        pageNumber = 1
        getCustomerList()
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerListChildBinding =
        FragmentCustomerListChildBinding.inflate(inflater, container, false)


    private fun setupRc() {
        manager = LinearLayoutManager(requireContext())
        customerList = mutableListOf()
        customerAdapter = CustomerListRecyclerAdapter(this)
        binding.include.rcCustomerList.apply {
            layoutManager = manager
            addItemDecoration(requireContext().recyclerDividerCustomDivider())
            adapter = customerAdapter
        }
    }

    override fun changesListeners() {
        super.changesListeners()
        binding.include.swipeToRefresh.setOnRefreshListener {
            isSwipe = true
            // Clearing a non-empty field fires the TextWatcher below, which also resets pageNumber
            // and sets the query to empty.
            binding.etCustomerName.text.clear()
            pageNumber = 1
            getCustomerList()
        }

        binding.etCustomerName.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Updates only the shared query and the page; this listener does not call
                // getCustomerList itself.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    pageNumber = 1
                    viewModel.query.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

        }
    }

    /**
     * Both branches remove every scroll listener first, so at most one stays attached. Without
     * this, each page would add another listener and a single scroll could start several loads.
     */
    private fun checkIfEmpty(data: ArrayList<CustomerListResponse>?) {

        if (data.isNullOrEmpty()) {
            getErrorView()
            binding.include.rcCustomerList.visibility = View.GONE
            binding.include.rcCustomerList.clearOnScrollListeners()
        } else {
            dismissErrorView()
            binding.include.rcCustomerList.visibility = View.VISIBLE
            binding.include.rcCustomerList.clearOnScrollListeners()
            setupScrollListener()
        }


    }

    /**
     * If the loading layout is showing, it is hidden and the error appears 200 ms later. The
     * coroutine uses the view lifecycle scope, so it is cancelled if the view is destroyed during
     * the delay.
     */
    private fun getErrorView() {
        if (binding.include.loadingLayout.isVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.include.loadingLayout.visibility = View.GONE
                delay(200)
                binding.include.tvError.visibility = View.VISIBLE
            }
        } else {
            binding.include.tvError.visibility = View.VISIBLE
        }
    }

    private fun dismissErrorView() {
        binding.include.tvError.visibility = View.GONE
    }

    private fun dismissLoadingView() {
        binding.include.loadingLayout.visibility = View.GONE
        binding.include.tvError.visibility = View.GONE
    }

    /**
     * Mirrors getErrorView: the error text is hidden first and the loading layout follows after
     * 200 ms, but it stays hidden while isSwipe is true.
     */
    private fun getLoadingView() {
        if (binding.include.tvError.isVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding.include.tvError.visibility = View.GONE
                delay(200)
                binding.include.loadingLayout.visibility = if (!isSwipe) View.VISIBLE else View.GONE
            }
        } else {
            binding.include.loadingLayout.visibility = if (!isSwipe) View.VISIBLE else View.GONE
        }
    }

    private fun setupView() {
        // In "NHL" mode the info container and search button are shown, and the text field is made
        // INVISIBLE, so it keeps its space. In the other mode the refresh layout is configured and
        // the filter label reads "all".
        if (sharedPreference.getValueString("app_name") == "NHL") {
            binding.customerInfoContainer.visibility = View.VISIBLE
            binding.imgBtnSearch.visibility = View.VISIBLE
            binding.etCustomerName.visibility = View.INVISIBLE
            requestUserType = 2

        } else {
            requestUserType = 0
            binding.include.swipeToRefresh.create(requireContext())
            binding.etCustomerName.visibility = View.VISIBLE
            binding.include.tvCustomerFilter.text = getString(R.string.all)
        }

    }

    override fun observe() {
        super.observe()
        // A level change reloads with whatever pageNumber currently holds; the page is not reset
        // here.
        viewModel.levelIdLiveData.observe(viewLifecycleOwner) {
            getCustomerList()

        }

    }

    /**
     * Requests page 1 with a page size of 1000 and shows the size of the returned list as the
     * count, so the count shown is at most 1000. LOADING changes nothing here.
     */
    fun getCustomerListCount(
        filterType: String = "",
        joinFromDate: String = "",
        joinToDate: String = "",
        orderFromDate: String = "",
        orderToDate: String = "",

        ) = viewModel.getCustomerList(
        filterType = filterType,
        joinFromDate = joinFromDate,
        joinToDate = joinToDate,
        orderFromDate = orderFromDate,
        orderToDate = orderToDate,
        pageNumber = 1,
        pageSize = 1000,
        2
    ).observe(viewLifecycleOwner) {
        when (it.status) {
            Resource.Status.LOADING -> {

            }
            Resource.Status.SUCCESS -> {
                dismissLoadingView()
                if (sharedPreference.getValueString("app_name") == "NHL") {
                    if (requestUserType == 2) {
                        binding.tvCustomerCount.text =
                            getString(
                                R.string.normalCount,
                                it.data!!.size
                            )
                    } else {
                        binding.tvCustomerCount.text =
                            getString(
                                R.string.normalCount,
                                it.data!!.size
                            )
                    }
                } else {
                    binding.include.tvCustomerCount.text =
                        getString(R.string.customerCount, it.data!!.size)
                }
            }
            Resource.Status.ERROR -> {
                getErrorView()
            }
            else -> {}
        }
    }

    /**
     * Requests the current pageNumber and pageSize. The last argument is always 2, whatever
     * requestUserType holds.
     */
    fun getCustomerList(
        filterType: String = "",
        joinFromDate: String = "",
        joinToDate: String = "",
        orderFromDate: String = "",
        orderToDate: String = "",

        ) = viewModel.getCustomerList(
        filterType = filterType,
        joinFromDate = joinFromDate,
        joinToDate = joinToDate,
        orderFromDate = orderFromDate,
        orderToDate = orderToDate,
        pageNumber = pageNumber,
        pageSize = pageSize,
        2
    ).observe(viewLifecycleOwner) {
        when (it.status) {
            Resource.Status.LOADING -> {
                // The shimmer placeholder and loading view appear only for the first page, so
                // loading a later page does not hide rows already on screen.
                if (pageNumber == 1) {
                    binding.include.placeHolderLy.startShimmerAnimation()
                    binding.include.placeHolderLy.visibility = View.VISIBLE
                    binding.include.swipeToRefresh.visibility = View.GONE
                    getLoadingView()
                }

            }
            Resource.Status.SUCCESS -> {
                binding.include.placeHolderLy.stopShimmerAnimation()
                binding.include.placeHolderLy.visibility = View.GONE
                binding.include.swipeToRefresh.visibility = View.VISIBLE

                dismissLoadingView()
                binding.include.swipeToRefresh.isRefreshing = false
                isSwipe = false
                // Page 1 empties the accumulated list, so a refresh or a new query replaces the
                // rows instead of adding to them.
                if (pageNumber == 1) {
                    customerList.clear()

                }
                if (it.data!!.isEmpty()) {
                    // An empty page shows the error only if nothing has been loaded yet. Then the
                    // adapter receives the empty list and the rows are cleared. An empty later
                    // page leaves the existing rows untouched.
                    if (customerList.size == 0) {
                        customerAdapter.addCustomers(customerList)
                        binding.include.rcCustomerList.visibility = View.GONE
                        binding.include.loadingLayout.visibility = View.GONE
                        binding.include.tvError.visibility = View.VISIBLE
                    }
                } else {
                    // Example with pageSize 10: a page of 10 items lets the next scroll to the end
                    // ask for page 2, while a page of 7 stops further loads.
                    pageCheckList = it.data as ArrayList<CustomerListResponse>
                    customerList.addAll(it.data!!)
                    customerAdapter.addCustomers(customerList)
                    // The data here is never empty, so checkIfEmpty always takes its else branch
                    // and reattaches the scroll listener.
                    checkIfEmpty(it.data)
                }
                // The "NHL" layout shows the size of this page. The other layout shows the count
                // field of the first item, and only when the page has items.
                if (sharedPreference.getValueString("app_name") == "NHL") {
                    if (requestUserType == 2) {
                        binding.tvCustomerCount.text =
                            getString(
                                R.string.normalCount,
                                it.data!!.size
                            )
                    } else {
                        binding.tvCustomerCount.text =
                            getString(
                                R.string.normalCount,
                                it.data!!.size
                            )
                    }
                } else if (it.data!!.isNotEmpty()) {
                    binding.include.tvCustomerCount.text =
                        getString(R.string.customerCount, (it.data!![0].count))
                }
            }

            Resource.Status.ERROR -> {
                // Moves back one page so the next scroll to the end retries the failed one. For
                // example, if page 3 fails, pageNumber returns to 2 and the next load asks for 3
                // again.
                if (pageNumber > 1) pageNumber--
                binding.include.swipeToRefresh.isRefreshing = false
                isSwipe = false
                binding.include.placeHolderLy.stopShimmerAnimation()
                binding.include.placeHolderLy.visibility = View.GONE
                binding.include.swipeToRefresh.visibility = View.VISIBLE

                getErrorView()
            }
            else -> {}
        }
    }

    private fun setupScrollListener() {
        binding.include.rcCustomerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so only a finger drag sets isScrolling; a fling alone does not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The end counts as reached when the first visible index plus the visible child
                // count equals the item count. For example, first visible 4 plus 6 children equals
                // 10 items.
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // Load the next page once the end is reached and the last page was full
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    if (pageCheckList.size == pageSize) {
                        pageNumber++
                        Log.i("TAGGGGGGO", "onScrolled: ${pageNumber}")
                        getCustomerList()
                    }
                }

            }
        })
    }

    override fun onClickEvents() {
        super.onClickEvents()
        // The search button swaps the info header for the SearchView and the cancel button; the
        // cancel button swaps them back.
        binding.imgBtnSearch.setOnClickListener {
            binding.searchStudent.visibility = View.VISIBLE
            binding.imgBtnCancelSearch.visibility = View.VISIBLE
            binding.imgBtnSearch.visibility = View.INVISIBLE
            binding.customerInfoContainer.visibility = View.INVISIBLE
        }
        binding.imgBtnCancelSearch.setOnClickListener {
            binding.searchStudent.visibility = View.GONE
            binding.imgBtnCancelSearch.visibility = View.GONE
            binding.imgBtnSearch.visibility = View.VISIBLE
            binding.customerInfoContainer.visibility = View.VISIBLE

        }
        binding.searchStudent.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each change resets to page 1 and publishes the text as the shared query. Returning
            // false leaves the default handling to SearchView.
            override fun onQueryTextChange(newText: String?): Boolean {
                Log.i("TAGGGGO", "onQueryTextChange: ${newText}")
                pageNumber = 1
                viewModel.query.value = newText.toString()
                return false
            }

        })

    }

    /**
     * Opens the profile screen with the tapped userId and the "isStudent" flag set to true.
     */
    override fun onCustomerListClick(position: Int, userId: Int) {
        val intent = Intent(requireContext(), CustomerProfileActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("isStudent", true)
        requireContext().startActivity(intent)
    }
}
