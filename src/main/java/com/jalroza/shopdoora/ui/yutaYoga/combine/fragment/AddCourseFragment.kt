/*
 * Shows a paged, searchable list of courses from the shared activity-scoped view model and lets
 * the user pick one to add to a combined course. getCourseList asks the view model for the current
 * page and observes the result. Page 1 replaces viewModel.courseList and later pages append to it,
 * and each success rebuilds the adapter. The scroll listener requests the next page once the last
 * item is visible and the previous page was full. The pull-to-refresh and text listeners restart
 * at page 1. A chosen course goes into courseListCombine and combineId before navigating to the
 * combine screen.
 */
package com.jalroza.shopdoora.ui.yutaYoga.combine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddCourseBinding
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.yutaYoga.adapter.AddCourseAdapter
import com.jalroza.shopdoora.ui.yutaYoga.combine.YutaYogaCombineViewModel
import com.jalroza.shopdoora.util.showLog

class AddCourseFragment : Fragment(), AddCourseAdapter.ItemClickListener {
    private val viewModel by activityViewModels<YutaYogaCombineViewModel>()

    /**
     * Passed as the status argument for the first load, refresh and paging; it is never reassigned
     * here, and typed search text is passed directly instead.
     */
    private var currentStatus: String = ""

    private lateinit var binding: FragmentAddCourseBinding

    private lateinit var addCourseAdapter: AddCourseAdapter

    /**
     * Read by getCourseList and its observer: 1 means replace the list, higher values mean append.
     */
    private var pageNumber = 1

    /**
     * Holds only the most recently received page; its size equal to viewModel.pageSize is taken to
     * mean more pages may exist.
     */
    private var checkingList: ArrayList<GetAddCourse> = arrayListOf()

    private var isScrolling = false
    /**
     * Blocks further next-page requests until the pending one reports SUCCESS or ERROR.
     */
    private var isLoadingPage = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0

    /**
     * Filter argument for every request; it stays 1 in this class.
     */
    private var currentTag = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCourseBinding.inflate(layoutInflater, container, false)

        setupView()
        setupScrollListener()
        setupInputEvent()
        getCourseList(currentTag, currentStatus)
        return binding.root
    }

    private fun setupView() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
    }

    private fun setupScrollListener() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's dragging state.
                // isScrolling is never reset, so after the first drag the end-of-list check and
                // isLoadingPage gate loading.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true

                // childCount plus the first visible position equals itemCount only when the last
                // item is on screen; for example, 4 children starting at position 16 in 20 items
                // gives 20.
                val manager = binding.rvList.layoutManager as LinearLayoutManager
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // load the next page once the end is reached and the last page was full
                if (isScrolling && !isLoadingPage && currentItems + scrollOutItems == totalItems && checkingList.size == viewModel.pageSize) {
                    isLoadingPage = true
                    // Incremented before the call because getCourseList reads pageNumber; the
                    // ERROR branch decrements it again so the same page is requested next time.
                    pageNumber += 1
                    getCourseList(currentTag, currentStatus)

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
    }

    private fun setupInputEvent() {
        binding.swipeToRefresh.setOnRefreshListener {
            // Resetting to 1 makes the SUCCESS branch replace the list instead of appending to it.
            pageNumber = 1
            viewModel.courseList.clear()
            getCourseList(currentTag, currentStatus)
            if (::addCourseAdapter.isInitialized) addCourseAdapter.notifyDataSetChanged()
        }

        binding.etCourseName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Each text change starts a new page-1 request with the typed text as the status
                // argument.
                pageNumber = 1
                getCourseList(currentTag, text.toString())
                if (::addCourseAdapter.isInitialized) addCourseAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun getCourseList(filter: Int, status: String) {
        // Every call registers a new observer bound to the view lifecycle, so one fragment view
        // can hold several of them.
        viewModel.getCourseList(filter, status, pageNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("TAGGGGGGO", "getCourseList: "+it.data+ " ")
                    isLoadingPage = false
                    binding.viewLoading.rootView.isVisible = false
                    binding.pbLoad.isVisible = false

                    val list = it.data as ArrayList
                    // The view model's list is replaced by the response list itself, so later
                    // pages are appended to that same instance.
                    if (pageNumber == 1) {
                        if (!viewModel.courseList.isNullOrEmpty()) viewModel.courseList.clear()
                        viewModel.courseList = list
                    } else {
                        viewModel.courseList.addAll(list)
                    }

                    // Records this page alone for the full-page test in the scroll listener.
                    checkingList = it.data as ArrayList
                    if (viewModel.courseList.isNullOrEmpty()) {
                        binding.tvEmpty.isVisible = true
                        binding.rvList.isVisible = false
                    } else {
                        binding.tvEmpty.isVisible = false
                        binding.rvList.isVisible = true
                    }
                    setupCourseAdapter(viewModel.courseList)
                }
                Resource.Status.ERROR -> {
                    showLog(this, "message " + it.errorMsg)
                    pageNumber--
                    isLoadingPage = false
                    binding.viewLoading.rootView.isVisible = false
                    binding.pbLoad.isVisible = false
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                    // Page 1 shows the full-screen loading view, and later pages show only the
                    // bottom progress bar.
                    binding.swipeToRefresh.isRefreshing = false
                    binding.tvEmpty.isVisible = false
                    if (pageNumber == 1) {
                        binding.viewLoading.rootView.isVisible = true
                    } else {
                        binding.pbLoad.isVisible = true
                    }
                }
            }

        }

    }

    private fun setupCourseAdapter(courseList: ArrayList<GetAddCourse>) {
        // This is the only assignment of addCourseAdapter. The refresh and text listeners check
        // that it is set before they use it.
        addCourseAdapter = AddCourseAdapter(courseList, this)
        binding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = addCourseAdapter
        binding.rvList.setHasFixedSize(true)
        addCourseAdapter.notifyDataSetChanged()
    }

    override fun onSizeItemAddClick(course: GetAddCourse) {
        // Needs courseListCombine to be non-empty, because index size - 1 inserts just before the
        // current last entry; with 3 entries the course goes in at index 2.
        viewModel.courseListCombine.add(viewModel.courseListCombine.size - 1, course)

        // make each item unique in list
        val list = viewModel.courseListCombine.distinct().toList()
        viewModel.courseListCombine.clear()
        viewModel.courseListCombine.addAll(list)

        // combineId is a comma-terminated id list: "3,5," splits into 3, 5 and an empty entry, and
        // adding course 7 gives "3,5,7,".
        if (!viewModel.combineId.split(",").contains("${course.id}")) viewModel.combineId.append("${course.id},")

        findNavController().navigate(AddCourseFragmentDirections.actionAddCourseFragmentToCombineCourseFragment())
    }
}
