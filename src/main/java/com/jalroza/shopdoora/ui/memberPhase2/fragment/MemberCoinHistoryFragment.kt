/*
 * Shows the member's coin history in a list and loads further pages as the user scrolls to its
 * end. observe() first shows the locally stored history, then fetches page pageNumber from the
 * activity-scoped view model and replaces viewModel.coinHistory with it. The scroll listener
 * detects the end of the list and calls getMorePage, which appends each new page to that same
 * shared list. pageCheckList holds the most recently fetched page and decides whether another page
 * is requested. coinHistoryAdapter and manager are lateinit, so setUpRec must run before any
 * observer or scroll callback touches them.
 */
package com.jalroza.shopdoora.ui.memberPhase2.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.FragmentMemberCoinHistoryBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.memberPhase2.MemberPointViewModel
import com.jalroza.shopdoora.ui.memberPhase2.adapter.CoinHistoryAdapter
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showToast

class MemberCoinHistoryFragment : BaseFragment<FragmentMemberCoinHistoryBinding>() {
    private val viewModel by activityViewModels<MemberPointViewModel>()
    private lateinit var coinHistoryAdapter: CoinHistoryAdapter
    private lateinit var manager: LinearLayoutManager
    /**
     * Set only when the user starts a touch drag and cleared once a page load is triggered, so
     * list updates or flings alone cannot start paging.
     */
    private var isScrolling: Boolean = false
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    /**
     * True during pull-to-refresh, so the full-screen loading view stays hidden while the swipe
     * spinner already shows progress.
     */
    private var swipe: Boolean = false

    /**
     * Page to request next; refresh resets it to 1, and a failed load rolls it back.
     */
    private var pageNumber = 1
    /**
     * Last page received; its size, not the whole list, decides whether paging continues.
     */
    private var pageCheckList = ArrayList<HistoryByID>()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMemberCoinHistoryBinding =
        FragmentMemberCoinHistoryBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentMemberCoinHistoryBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupSwipeRefresh()
        setUpRec()
    }

    override fun observe() {
        super.observe()

        // Cached history is shown immediately, and the network page below replaces it when it
        // arrives.
        viewModel.getLocalPointHistory().observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                // From here pageCheckList and viewModel.coinHistory are the same list object until
                // getMorePage reassigns pageCheckList.
                pageCheckList = it as ArrayList<HistoryByID>
                viewModel.coinHistory = pageCheckList
                // A fresh copy is submitted because the adapter's differ ignores a resubmitted
                // list instance it already holds.
                coinHistoryAdapter.differ.submitList(viewModel.coinHistory.toList())
            }
        }

        viewModel.getPointHistory(pageNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    binding.viewLoading.rootView.isVisible = false
                    binding.swipeToRefresh.isRefreshing = false
                }

                Resource.Status.SUCCESS -> {
                    swipe = false
                    // Clearing before replacing keeps the refreshed first page from being appended
                    // to older pages.
                    viewModel.coinHistory.clear()
                    binding.viewLoading.rootView.isVisible = false
                    binding.swipeToRefresh.isRefreshing = false
                    if (it.data?.isNotEmpty() == true) {
                        pageCheckList = it.data as ArrayList<HistoryByID>
                        viewModel.coinHistory = pageCheckList
                        coinHistoryAdapter.differ.submitList(viewModel.coinHistory.toList())
                    }
                }

                Resource.Status.LOADING -> {
                    // The overlay appears on first load but not while a swipe refresh is running.
                    binding.viewLoading.rootView.isVisible = !swipe
                }

                else -> {}
            }
        }
    }

    private fun setupSwipeRefresh() = binding.swipeToRefresh.create(requireContext())

    private fun getMorePage(page: Int) {
        viewModel.getPointHistory(page).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    binding.progressBar.isVisible = false
                    binding.swipeToRefresh.isRefreshing = false
                    // Rolling back means the next end-of-list scroll requests the same failed page
                    // again.
                    pageNumber = page - 1
                }

                Resource.Status.SUCCESS -> {
                    binding.progressBar.isVisible = false
                    if (it.data?.isNotEmpty() == true) {
                        pageCheckList = it.data as ArrayList<HistoryByID>
                        Log.i("TASDFADFA", "getMorePage: ${it.data.size} ")
                        binding.swipeToRefresh.isRefreshing = false
                        viewModel.coinHistory.addAll(it.data)
                        coinHistoryAdapter.differ.submitList(viewModel.coinHistory.toList())
                    } else {
                        // An empty page makes the size test fail, so the next end-of-list scroll
                        // shows the toast instead of fetching.
                        pageCheckList = ArrayList()
                    }
                }

                else -> {}
            }
        }
    }

    private fun setUpRec() {
        coinHistoryAdapter = CoinHistoryAdapter(viewModel.pointCoin)
        manager = LinearLayoutManager(requireContext())
        binding.recCoinHistory.apply {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = coinHistoryAdapter
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.swipeToRefresh.setOnRefreshListener {
            // Refresh restarts from page 1 and reruns observe to fetch it again.
            pageNumber = 1
            swipe = true
            binding.viewLoading.rootView.isVisible = false
            observe()
        }

        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.recCoinHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // End of list is reached when visible children plus the first visible position
                // equal the item count, e.g. 8 children starting at position 12 of 20 items gives
                // 20.
                if (isScrolling && (currentItems + scrollOutItems) == totalItems) {
                    isScrolling = false
                    // Another page is requested only if the last page held at least 10 items.
                    if (pageCheckList.size >= 10) {
                        pageNumber += 1
                        binding.progressBar.isVisible = true
                        getMorePage(pageNumber)
                    } else {
                        showToast(requireActivity(), "out of result!")
                    }
                }
            }
        })
    }

}
