/*
 * Shows a paged, searchable list of products that the user can pick as rewards. Each fetch goes
 * through ProductListViewModel and lands in the activity-scoped RewardViewModel.productList, which
 * is the same list the RewardListAdapter draws. The mutable pageNumber is the shared state:
 * refresh, search and onResume reset it to 1, the scroll listener raises it, and a failed later
 * page lowers it again. checkingList keeps the last page received so the scroll listener can tell
 * whether another page may exist. Tapping an item opens RewardEditActivity in ADD mode with that
 * product.
 */
package com.jalroza.shopdoora.ui.reward

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentRewardListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.productList.ProductListViewModel
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.reward.adapter.RewardListAdapter
import com.jalroza.shopdoora.ui.reward.data.RewardViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import java.io.Serializable

class RewardListFragment : Fragment(), RewardListAdapter.ItemClickListener {
    private lateinit var binding: FragmentRewardListBinding
    private lateinit var rewardListAdapter: RewardListAdapter
    /**
     * Scoped to the activity, so productList outlives this view and is shared with other fragments
     * of the same activity. The adapter holds this same list, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    private val viewModel by activityViewModels<RewardViewModel>()
    /**
     * Scoped to this fragment; the search box writes its searchText before each reload.
     */
    private val productViewModel by viewModels<ProductListViewModel>()
    private var isScrolling = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    private var loadingDialog: LoadingDialog? = null
    /**
     * The most recent page returned. For example, with pageSize 10, a last page of 7 items stops
     * further page loads.
     */
    private var checkingList = arrayListOf<Product>()
    /**
     * The one-based page that the next request asks for.
     */
    private var pageNumber = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardListBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        setupView()
        setupClickEvent()
        setupInputEvent()
        // Must run before getProductList, because its SUCCESS branch calls
        // rewardListAdapter.notifyDataSetChanged on the lateinit adapter.
        setupRewardListAdapter()
        getProductList()
        return binding.root
    }

    private fun setupView() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
    }

    private fun setupClickEvent() {
        // Starts MainActivity on top of the current task; this fragment's activity is not finished
        // here.
        binding.btnBack.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
    }

    private fun setupInputEvent() {
        binding.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1
            // Empties the shared list and notifies the adapter right away, so stale rows disappear
            // before page one arrives.
            viewModel.productList.clear()
            rewardListAdapter.notifyDataSetChanged()
            getProductList()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged runs before afterTextChanged, so searchText already holds the new
                // input when the reload below starts.
                productViewModel.searchText = input.toString()
            }

            override fun afterTextChanged(input: Editable?) {
                // Every edit restarts from page one; the SUCCESS branch then replaces the list
                // instead of appending to it.
                pageNumber = 1
                getProductList()
            }
        })
    }

    private fun setupRewardList() {
        // Both branches remove existing scroll listeners, so at most one is attached after each
        // run. An empty list gets none, which stops paging.
        if (viewModel.productList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvReward.visibility = View.GONE
            binding.rvReward.clearOnScrollListeners()
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvReward.visibility = View.VISIBLE
            binding.rvReward.clearOnScrollListeners()
            setupScrollListener()
        }
    }

    private fun setupRewardListAdapter() {
        rewardListAdapter = RewardListAdapter(viewModel.productList, this)
        binding.rvReward.adapter = rewardListAdapter
    }

    private fun setupScrollListener() {
        binding.rvReward.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms the loader. Scroll events caused by adapter updates leave
                // isScrolling false and cannot trigger a load.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = binding.rvReward.layoutManager as LinearLayoutManager
                // Worked example: childCount 5 plus first visible position 15 equals itemCount 20,
                // so the end has been reached.
                currentItems = lm.childCount
                totalItems = lm.itemCount
                scrollOutItems = lm.findFirstVisibleItemPosition()
                // Load the next page once the end is reached and the last page was full
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    if (checkingList.size == viewModel.pageSize) {
                        pageNumber++
                        getProductList()
                    }
                }
            }
        })
    }

    private fun getProductList() {
        // Each call returns a new LiveData observed with viewLifecycleOwner, so its observer goes
        // away when the view is destroyed.
        productViewModel.getProductList(
            1,
            0,
            "Published",
            pageNumber
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // While loading, the swipe spinner stops. Page one shows the full-screen
                    // loader and later pages show the small progress view.
                    binding.swipeToRefresh.isRefreshing = false
                    binding.tvEmpty.visibility = View.GONE
                    if (pageNumber == 1)
                        binding.viewLoading.rootView.visibility = View.VISIBLE
                    else
                        binding.progress.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    Log.i("SSADAF","getProductList: ${it.data}")
                    binding.progress.visibility = View.GONE
                    // Page one replaces the list; later pages are appended.
                    if (pageNumber == 1) {
                        viewModel.productList.clear()
                    }
                    // An empty or null page adds nothing, and checkingList becomes empty.
                    if (!it.data.isNullOrEmpty() && it.data != null) {
                        // checkingList now refers to the same list object as the response data,
                        // and its size drives the full-page check.
                        checkingList = it.data as ArrayList<Product>
                        viewModel.productList.addAll(it.data as ArrayList<Product>)
                        rewardListAdapter.notifyDataSetChanged()
                    } else {
                        checkingList = arrayListOf()
                    }
                    // Updates empty and list visibility and reattaches the scroll listener to
                    // match the new contents.
                    setupRewardList()
                }
                Resource.Status.ERROR -> {
                    // Undoes the increment from the scroll listener, so the next scroll to the end
                    // asks for the same page again. Page one is never lowered.
                    if (pageNumber > 1) pageNumber--
                    binding.viewLoading.rootView.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    Toast.makeText(requireContext(), it.errorMsg.toString(), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Uses the same status handling as getProductList, but it pages into viewModel.rewardList and
     * shows a fixed error message.
     */
    private fun getValidProductList() {
        binding.progress.visibility = View.GONE
        viewModel.getValidProductList(pageNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.swipeToRefresh.isRefreshing = false
                    binding.tvEmpty.visibility = View.GONE
                    if (pageNumber == 1)
                        binding.viewLoading.rootView.visibility = View.VISIBLE
                    else
                        binding.progress.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    binding.viewLoading.rootView.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    if (pageNumber == 1) {
                        viewModel.rewardList.clear()
                    }
                    if (!it.data.isNullOrEmpty() && it.data != null) {
                        viewModel.rewardList.addAll(it.data)
                    }
                    // The adapter is notified even when the page adds nothing.
                    rewardListAdapter.notifyDataSetChanged()
                    setupRewardList()
                }
                Resource.Status.ERROR -> {
                    pageNumber--
                    binding.viewLoading.rootView.visibility = View.GONE
                    binding.progress.visibility = View.GONE
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    override fun onAddClick(position: Int) {
        val intent = Intent(requireContext(), RewardEditActivity::class.java)
        // CLEAR_TASK is set on the intent, so whether the current task is cleared depends on how
        // the platform treats this flag when it is used alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val info = Bundle()
        info.putString("mode", "ADD")
        // The cast requires Product to implement Serializable; otherwise it throws
        // ClassCastException at tap time.
        intent.putExtra(
            "rewardData",

                viewModel.productList[position]
                    as Serializable
        )
        // The mode goes in a nested Bundle under "info", separate from the product extra.
        intent.putExtra("info", info)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page whenever the fragment becomes visible again, for example after
        // returning from RewardEditActivity.
        pageNumber = 1
        getProductList()
    }

    companion object {
        /**
         * A fixed tag string for identifying this fragment.
         */
        const val TAG = "RewardListFragment"

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = RewardListFragment()
    }
}
