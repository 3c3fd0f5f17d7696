/*
 * Shows a paged list of recent articles, a horizontal row of popular articles and a search results
 * panel, all fed by the activity-scoped ArticleEntryViewModel. getArticleData asks for the current
 * page of recent articles and for the popular ones. On success it rebuilds the recent list from
 * the accumulated viewModel.articleList and lets setupArticleList choose between the empty state
 * and attaching the paging scroll listener. That listener raises pageNumber and calls
 * getArticleData again when the last row is visible and the previous page was full.
 * Swipe-to-refresh and the back button set pageNumber to 1 and clear the list before reloading,
 * and the search icon swaps panels and observes the view model's search results.
 */
package com.jalroza.shopdoora.ui.main.nhl

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentNHLArticleBinding
import com.jalroza.shopdoora.model.Article
import com.jalroza.shopdoora.model.PopularArticle
import com.jalroza.shopdoora.model.SearchArticle
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.nhl.adapter.PopularArticleAdapter
import com.jalroza.shopdoora.ui.main.nhl.adapter.RecentArticleAdapter
import com.jalroza.shopdoora.ui.main.nhl.adapter.SearchArticleAdapter
import com.jalroza.shopdoora.ui.nhl.NHLEntryActivity
import com.xwray.groupie.GroupieAdapter

class NHLArticleFragment : BaseFragment<FragmentNHLArticleBinding>() {

    companion object {
        const val TAG = "NHLArticleFragment"
        fun newInstance() = NHLArticleFragment()
    }

    private var sharedPreference: AppSharedPreference? = null
    /**
     * Scoped to the host activity, so the accumulated article list and the query are shared with
     * that activity and outlive this fragment's view.
     */
    private val viewModel: ArticleEntryViewModel by activityViewModels()
    /**
     * One-based page to request next: the scroll listener increments it, a failed load decrements
     * it, and refresh or back resets it to 1.
     */
    private var pageNumber = 1
    private var isSwipe = false
    /**
     * Holds only the most recently loaded page, not the accumulated list; its size against
     * pageSize decides whether another page may exist.
     */
    private var checkingList = ArrayList<Article>()
    /**
     * Set by a user drag and cleared once the end of the list triggers a check, so a single drag
     * requests at most one page.
     */
    private var isScrolling = false
    private var currentItems = 0
    private var scrollOutItems = 0
    private var totalItems = 0

    override fun inits(binding: FragmentNHLArticleBinding) {
        sharedPreference = AppSharedPreference(requireContext())


    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Starts each new view with an empty query in the shared view model.
        viewModel.query.value = ""
        binding.swipeToRefresh1.setColorSchemeResources(R.color.bgGrayLight)
        // Refresh restarts paging from page 1 with an empty list and the normal panels, so results
        // from earlier pages are not mixed in.
        binding.swipeToRefresh1.setOnRefreshListener {
            pageNumber = 1
            isSwipe = true
            binding.etArticleSearch.text.clear()
            viewModel.articleList.clear()
            hideSearchLayout()
            getArticleData()
        }
        binding.etArticleSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit pushes the text to the view model as the current query.
                viewModel.query.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Builds a new GroupieAdapter from the whole list each time instead of appending to the
     * previous adapter; the layout manager is not set here, yet the scroll listener needs it to be
     * a LinearLayoutManager.
     */
    private fun initRecentRecycler(toRecentListAdapter: List<RecentArticleAdapter>) {
        var adapter = GroupieAdapter()

        adapter.addAll(toRecentListAdapter)
        binding.rcRecentArticles.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        adapter.notifyDataSetChanged()
    }

    override fun observe() {
        super.observe()
        // Initial load of page 1 once observers are being set up.
        getArticleData()

    }

    private fun getArticleData() {

        binding.articleLoad.visibility = GONE
        // Each call registers a new observer on the LiveData returned for this page number, tied
        // to the view lifecycle so it stops when the view is destroyed.
        viewModel.getArticlesList(pageNumber).observe(viewLifecycleOwner, { it ->
            when (it.status) {
                Resource.Status.LOADING -> {

                    binding.swipeToRefresh1.isRefreshing = false
                    binding.tvEmpty.visibility = GONE
                    // The first page uses the full loading view; later pages show only the smaller
                    // articleLoad indicator.
                    if (pageNumber == 1)
                        binding.viewLoadingArticle.rootView.visibility = VISIBLE
                    else
                        binding.articleLoad.visibility = VISIBLE

                }
                Resource.Status.ERROR -> {
                    // Rolls back the increment made before the request, so the next scroll to the
                    // end asks for the same page again; e.g. a failed page 3 leaves pageNumber at
                    // 2 and the retry raises it to 3.
                    pageNumber -= 1
                    binding.viewLoadingArticle.rootView.visibility = GONE
                    binding.articleLoad.visibility = GONE
                    Toast.makeText(
                        requireContext(),
                        "Something wrong",
                        LENGTH_SHORT
                    ).show()

                }
                Resource.Status.SUCCESS -> {
                    binding.viewLoadingArticle.rootView.visibility = GONE
                    binding.articleLoad.visibility = GONE

                    // Page 1 replaces the list and later pages append; with a page size of 10, a
                    // successful page 2 grows the list from 10 to 20 items.
                    if (pageNumber == 1)
                        viewModel.articleList.clear()

                    // SUCCESS is expected to carry non-null data; a null here throws.
                    viewModel.articleList.addAll(it.data!!)
                    // The cast requires the data to be an ArrayList at runtime.
                    checkingList = it.data as ArrayList<Article>
                    initRecentRecycler(toRecentListAdapter(viewModel.articleList))
                    setupArticleList("LIST")

                }
            }

        })

        // Popular articles are always requested as page 1 with 10 items, so every recent-page load
        // also refetches them.
        viewModel.getPopularArticlesList(1, 10).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {

                    binding.swipeToRefresh1.isRefreshing = false

                }
                Resource.Status.ERROR -> {

                    Toast.makeText(
                        requireContext(),
                        "Something wrong",
                        LENGTH_SHORT
                    ).show()

                }
                Resource.Status.SUCCESS -> {
                    initPopularRecycler(toListAdapter(it.data as ArrayList<PopularArticle>))

                }
            }

        })
    }


    /**
     * Any type other than "FILTER" attaches the paging scroll listener; "FILTER" removes all
     * scroll listeners so no paging happens.
     */
    private fun setupArticleList(type: String) {

        // With no articles the search field and icon are hidden too, leaving only the empty
        // message.
        if (viewModel.articleList.isEmpty()) {
            binding.tvEmpty.visibility = VISIBLE
            binding.rcRecentArticles.visibility = GONE
            binding.etArticleSearch.visibility = GONE
            binding.imgArticleSearch.visibility = GONE
            binding.rcRecentArticles.clearOnScrollListeners()
        } else if (viewModel.articleList.isNotEmpty()) {
            binding.tvEmpty.visibility = GONE
            binding.etArticleSearch.visibility = VISIBLE
            binding.imgArticleSearch.visibility = VISIBLE
            binding.rcRecentArticles.visibility = VISIBLE
            if (type.equals("FILTER")) {
                binding.rcRecentArticles.clearOnScrollListeners()
            } else
                setupScrollListener()
        }
    }

    private fun setupScrollListener() {
        binding.rcRecentArticles.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                rView: RecyclerView,
                scrollState: Int
            ) {
                super.onScrollStateChanged(rView, scrollState)
                // This AbsListView constant has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so it detects a user drag.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(rView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rView, dx, dy)
                // Both the cast and the !! below throw if the list has no LinearLayoutManager.
                val gridLayoutManager =
                    binding.rcRecentArticles.layoutManager as LinearLayoutManager?
                currentItems = gridLayoutManager!!.childCount
                totalItems = gridLayoutManager.itemCount
                // Example: 5 visible children plus first visible position 15 equals 20 items,
                // which means the last item is on screen.
                scrollOutItems = gridLayoutManager.findFirstVisibleItemPosition()

                // Reached the end of the list: load the next page if the last one was full
                if (isScrolling && currentItems + scrollOutItems == totalItems
                ) {
                    isScrolling = false

                    // A full page suggests more data: with pageSize 10, a last page of 10 loads
                    // the next one, while 7 stops paging.
                    if (checkingList.size == viewModel.pageSize) {
                        pageNumber += 1
                        getArticleData()
                    }


                }
            }
        })
    }


    /**
     * Shows the popular articles in a horizontal row; tapping one opens NHLEntryActivity for that
     * article.
     */
    private fun initPopularRecycler(toListAdapter: List<PopularArticleAdapter>) {
        var adapter = GroupieAdapter()
        adapter.addAll(toListAdapter)
        binding.rcPopularArticles.apply {
            setHasFixedSize(true)

            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }

        adapter.setOnItemClickListener { item, view ->
            item as PopularArticleAdapter
            val intent = Intent(context, NHLEntryActivity::class.java)
            intent.putExtra("Article", "ViewArticle")
            val bundle = Bundle()
            // The article id must be non-null or this throws; it travels inside the "info" bundle
            // as "ArticleId", with "Article" set to "ViewArticle".
            bundle.putInt("ArticleId", item.article.id!!)
            intent.putExtra("info", bundle)
            startActivity(intent)

        }
    }


    /**
     * Wraps each popular article in a Groupie item that holds the fragment's context.
     */
    private fun toListAdapter(list: List<PopularArticle>): List<PopularArticleAdapter> {
        return list.map {
            PopularArticleAdapter(requireContext(), it)
        }
    }

    private fun toRecentListAdapter(list: List<Article>): List<RecentArticleAdapter> {
        return list.map {
            RecentArticleAdapter(requireContext(), it)
        }
    }

    private fun toSearchListAdapter(list: List<SearchArticle>): List<SearchArticleAdapter> {
        return list.map {
            SearchArticleAdapter(requireContext(), it)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNHLArticleBinding {
        // Not attached to the container here, since the fragment manager adds the view itself.
        return FragmentNHLArticleBinding.inflate(inflater, container, false)
    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.imgArticleSearch.setOnClickListener {
            // Whitespace-only text counts as empty, so it keeps the normal lists and flags the
            // field instead of searching.
            if (binding.etArticleSearch.text.toString().trim().isNotEmpty()) {
                showSearchLayout()
                getSearchList()
            } else {
                hideSearchLayout()
                binding.etArticleSearch.error = "Fill Article Name"

            }
        }

        // Returns to the normal lists, resets paging and reloads the first page.
        binding.imgBtnBack.setOnClickListener {
            pageNumber = 1
            binding.etArticleSearch.text.clear()
            viewModel.articleList.clear()
            hideSearchLayout()
            getArticleData()
        }
    }

    /**
     * Passes no text itself; the results come from the view model's searchArticlesList, and the
     * query reaches the view model only through the text watcher.
     */
    private fun getSearchList() {

        viewModel.searchArticlesList.observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.LOADING -> {

                    binding.swipeToRefresh1.isRefreshing = false

                }
                Resource.Status.ERROR -> {

                    Toast.makeText(
                        requireContext(),
                        "Something wrong",
                        LENGTH_SHORT
                    ).show()

                }
                Resource.Status.SUCCESS -> {

                    // Data must be non-null on SUCCESS; e.g. 3 results sets "3 results", an empty
                    // list sets "no results" and still builds an empty adapter.
                    if (it.data!!.isNotEmpty()) {
                        binding.includeSearch.txtSearch.text = it.data.size.toString() + " results"
                    } else
                        binding.includeSearch.txtSearch.text = "no results"

                    initSearchRecycler(toSearchListAdapter(it.data))

                }
            }

        })
    }

    private fun initSearchRecycler(toSearchListAdapter: List<SearchArticleAdapter>) {
        var adapter = GroupieAdapter()
        adapter.addAll(toSearchListAdapter)
        binding.includeSearch.rcSearchArticles.apply {
            setHasFixedSize(true)

            this.adapter = adapter
        }

        // Uses the same "Article", "info" and "ArticleId" extras as a popular-item tap, so both
        // open the same article view.
        adapter.setOnItemClickListener { item, view ->
            item as SearchArticleAdapter
            val intent = Intent(requireContext(), NHLEntryActivity::class.java)
            intent.putExtra("Article", "ViewArticle")
            val bundle = Bundle()
            bundle.putInt("ArticleId", item.article.id!!)
            intent.putExtra("info", bundle)
            startActivity(intent)

        }
    }

    /**
     * Restores the popular and recent panels and hides the search panel and back button;
     * chipGroup2 is hidden in both this and the search state.
     */
    private fun hideSearchLayout() {

        binding.includeSearch.layoutSearch.visibility = View.GONE
        binding.includeSearch.root.visibility = View.GONE
        binding.txtPopular.visibility = View.VISIBLE
        binding.rcRecentArticles.visibility = View.VISIBLE
        binding.rcPopularArticles.visibility = View.VISIBLE
        binding.txtRecent.visibility = View.VISIBLE
        binding.view.visibility = View.VISIBLE
        binding.imgBtnBack.visibility = GONE
        binding.chipGroup2.visibility = GONE
    }

    /**
     * Mirror of hideSearchLayout: shows the search panel and back button and hides every normal
     * panel.
     */
    private fun showSearchLayout() {

        binding.includeSearch.layoutSearch.visibility = View.VISIBLE
        binding.includeSearch.root.visibility = View.VISIBLE
        binding.imgBtnBack.visibility = View.VISIBLE
        binding.txtPopular.visibility = View.GONE
        binding.rcRecentArticles.visibility = View.GONE
        binding.rcPopularArticles.visibility = View.GONE
        binding.txtRecent.visibility = View.GONE
        binding.view.visibility = View.GONE
        binding.chipGroup2.visibility = GONE
    }


}
