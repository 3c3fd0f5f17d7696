/*
 * Shows a paged list of courses held in the activity-scoped ProductListViewModel and sends add,
 * view, edit and delete actions to other screens, picking the screen by the app_name value stored
 * in shared preferences. onCreateView wires the views, the adapter and the listeners. onResume,
 * pull-to-refresh, the tab toggle and the scroll listener each reset or advance pageNumber and
 * then call getCourseList, which observes the returned LiveData and appends each page to
 * viewModel.courseList, the same list the adapter draws from. checkingList keeps the last page
 * received so the scroll listener can tell whether another page may exist. A locked side drawer
 * holds product search filters that write their choices into fields of the view model.
 */
package com.jalroza.shopdoora.ui.main.yuttayoga

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentYutaCourseListBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.response.CourseList
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.courseDetail.CourseDetailActivity
import com.jalroza.shopdoora.ui.dWM.DanceCourseActivity
import com.jalroza.shopdoora.ui.dWM.DanceCourseViewModel
import com.jalroza.shopdoora.ui.main.productList.ProductListViewModel
import com.jalroza.shopdoora.ui.main.productList.model.ItemClickListener
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.reward.RewardActivity
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.ui.yutaYoga.YutaYogaActivity
import com.jalroza.shopdoora.ui.yutaYoga.combine.YuttaYogaCombineActivity
import com.jalroza.shopdoora.ui.yutaYoga.editPage.EditCourseActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Gets row callbacks as both an ItemClickListener and a YutaYogaListAdapter.IYogaCourseClick,
 * because setupCourseAdapter passes this fragment to the adapter.
 */
class CourseListFragment : Fragment(), ItemClickListener, YutaYogaListAdapter.IYogaCourseClick {

    private lateinit var binding: FragmentYutaCourseListBinding
    private lateinit var sharePref: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var productNameAdapter: ArrayAdapter<String>
    private lateinit var yogaCourseListAdapter: YutaYogaListAdapter
    private var combineCourseId: String = ""


    /**
     * Scoped to the host activity, so courseList, query and the filter fields outlive this
     * fragment's view and are shared with anything else that uses the same activity's view model.
     */
    private val viewModel: ProductListViewModel by activityViewModels()
    private val danceViewModel: DanceCourseViewModel by activityViewModels()
    /**
     * Index 0 is a placeholder entry, and setupSearchView appends categories and indented
     * subcategories after it, so a spCategory position maps straight to an index here and position
     * 0 clears the category filter.
     */
    private val categoryArray = arrayListOf("Category ရွေးချယ်ပါ")

    /**
     * Holds the last page returned by getCourseList and not the whole list; the scroll listener
     * compares its size with viewModel.pageSize to decide whether to ask for more.
     */
    private var checkingList: ArrayList<CourseList> = arrayListOf()
    /**
     * Filled by setupSearchView, and btnReset reads index 0, so the reset button needs
     * setupSearchView to have run first.
     */
    private var stockArray: ArrayList<String> = arrayListOf()
    private var productNameArray: ArrayList<String> = arrayListOf()

    /**
     * Active tab filter passed to getCourseList: 1 from toggleAll, 2 from togglePromotion, 4 from
     * toggleReward. A value of 4 also makes ivAdd open RewardActivity.
     */
    private var currentTag = 1
    private var currentStatus = "Published"
    /**
     * 1-based page requested next. The scroll listener raises it before a fetch, an error lowers
     * it again, and onResume, refresh, the tabs and search text reset it to 1.
     */
    private var pageNumber = 1
    /**
     * Set when the user starts dragging and cleared as soon as the end-of-list check passes, so
     * one drag triggers at most one next-page request.
     */
    private var isScrolling = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    private var deletedID = 0
    /**
     * Read once in onCreateView; it picks the branch in getCourseList and the target screens for
     * add, detail and edit.
     */
    private var applicationName: String? = ""

    companion object {
        const val TAG = "CourseListFragment"
        const val COURSE_ID = "courseId"
        fun newInstance(): CourseListFragment {
            return CourseListFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentYutaCourseListBinding.inflate(inflater, container, false)
        // These must be set before the setup calls below, because setupCourseAdapter uses
        // applicationName with !! and throws if the preference returned null.
        sharePref = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        applicationName = sharePref.getValueString("app_name")

        setupView()
        setupClickEvent()
        setupInputEvent()
        setupCourseAdapter()
        setupScrollListener()
        // Clears any search text left in the shared view model from an earlier visit.
        viewModel.query.value = ""

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 1 into an emptied list, so returning from an add, edit or
        // detail screen shows fresh data.
        pageNumber = 1
        viewModel.courseList.clear()
        getCourseList(currentTag, currentStatus, 2)
        Log.i(
            "TAGAGAGA",
            "PAGENUMBER: ${viewModel.courseList.size} ${pageNumber} ${checkingList.size}"
        )
    }

    /**
     * Both branches make the same request for filter, status and the current pageNumber; they
     * differ only in how the UI reacts. comeFrom appears only in log output. On SUCCESS page 1
     * clears the list first and every page is then appended; on ERROR pageNumber is stepped back.
     */
    private fun getCourseList(filter: Int, status: String, comeFrom: Int) {
        if(applicationName == "YuttaYoga")
        {
            // In this branch an empty result also removes the scroll listeners, and a non-empty
            // one adds a scroll listener again.
            viewModel.getCourseList(filter, status, pageNumber)
                .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            binding.viewLoading.root.visibility = View.GONE
                            binding.pbLoad.visibility = View.GONE
                            if (pageNumber == 1) {
                                viewModel.courseList.clear()
                                checkingList.clear()
                            }
                            // checkingList is replaced by the response list rather than filled
                            // from it, and !! throws if a success arrives without data.
                            checkingList = resource.data!!
                            // The adapter holds viewModel.courseList itself, so appending here and
                            // then calling notifyDataSetChanged is what puts the new rows on
                            // screen.
                            viewModel.courseList.addAll(checkingList)
                            yogaCourseListAdapter.notifyDataSetChanged()
                            if (viewModel.courseList.isEmpty()) {
                                binding.tvEmpty.visibility = View.VISIBLE
                                binding.rvList.visibility = View.GONE
                                // With no rows there is nothing to page through, so the paging
                                // listener is removed until a non-empty page comes back.
                                binding.rvList.clearOnScrollListeners()
                            } else {
                                binding.tvEmpty.visibility = View.GONE
                                binding.rvList.visibility = View.VISIBLE
                                setupScrollListener()
                            }
                        }
                        Resource.Status.ERROR -> {
                            // Undoes the increment made by the scroll listener, so the next scroll
                            // to the end asks for the same page again. For example, if page 3
                            // fails, pageNumber goes back to 2 and the next trigger requests 3.
                            pageNumber -= 1
                            binding.viewLoading.rootView.visibility = View.GONE
                            binding.pbLoad.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                "Something wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Resource.Status.LOADING -> {
                            // The swipe spinner is stopped because page 1 shows the full-screen
                            // loading view instead, and later pages show pbLoad at the bottom.
                            binding.swipeToRefresh.isRefreshing = false
                            binding.tvEmpty.visibility = View.GONE

                            when {
                                pageNumber == 1 -> binding.viewLoading.rootView.visibility =
                                    View.VISIBLE
                                else -> binding.pbLoad.visibility = View.VISIBLE
                            }
                        }
                        else -> {}
                    }
                }

        }else
            {
                // Same request as above; this branch also shows a title with a count and leaves
                // the scroll listeners alone.
                viewModel.getCourseList(filter, status, pageNumber)
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                Log.i(
                                    "TAGAGAGA",
                                    "onResume: ${viewModel.courseList.size} ${pageNumber} ${comeFrom}"
                                )
                                binding.viewLoading.rootView.visibility = View.GONE
                                binding.pbLoad.visibility = View.GONE
                                if (pageNumber == 1) {
                                    viewModel.courseList.clear()
                                    checkingList.clear()
                                }
                                checkingList = resource.data!!
                                viewModel.courseList.addAll(resource.data!!)
                                // This branch notifies the existing adapter over
                                // viewModel.courseList on each success.
                                yogaCourseListAdapter.notifyDataSetChanged()
                                if (viewModel.courseList.isEmpty()) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                    binding.rvList.visibility = View.GONE
                                    binding.tvTitle.visibility = View.GONE
                                } else {
                                    binding.tvTitle.visibility = View.VISIBLE
                                    // The count is read from the first row, so each row is
                                    // expected to carry the overall total. Filter 2 is the
                                    // promotion tab: with courseList[0].count equal to 12 the
                                    // title reads "12 Promotions", and on other tabs it reads "12
                                    // Courses".
                                    if (filter == 2) {
                                        binding.tvTitle.text =
                                            "${viewModel.courseList[0].count} Promotions"
                                    } else {
                                        binding.tvTitle.text =
                                            "${viewModel.courseList[0].count} Courses"
                                    }

                                    binding.tvEmpty.visibility = View.GONE
                                    binding.rvList.visibility = View.VISIBLE
                                }
                            }
                            Resource.Status.ERROR -> {
                                pageNumber -= 1
                                Log.i(
                                    "TAGAGAGA",
                                    "Error: ${viewModel.courseList.size} ${pageNumber} ${comeFrom}"
                                )
                                binding.viewLoading.rootView.visibility = View.GONE
                                binding.pbLoad.visibility = View.GONE
                                Toast.makeText(
                                    requireContext(),
                                    "Something wrong",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Resource.Status.LOADING -> {
                                binding.swipeToRefresh.isRefreshing = false
                                binding.tvEmpty.visibility = View.GONE
                                // An empty list at load time is treated as page 1. For example, a
                                // failed first request leaves pageNumber at 0, and this sets it
                                // back to 1.
                                if (viewModel.courseList.size == 0) {
                                    pageNumber = 1
                                }
                                // Page 1 clears the rows before the data arrives, so the old list
                                // disappears while the loading view is showing.
                                if (pageNumber == 1) {
                                    viewModel.courseList.clear()
                                    checkingList.clear()
                                }

                                when {
                                    pageNumber == 1 -> binding.viewLoading.rootView.visibility =
                                        View.VISIBLE
                                    else -> binding.pbLoad.visibility = View.VISIBLE
                                }
                            }
                            else -> {}
                        }
                    }

            }

    }

    /**
     * The adapter gets the view model's list object and not a copy, so rows change only when that
     * same instance is changed and the adapter is notified.
     */
    private fun setupCourseAdapter() {
        val list = viewModel.courseList
        yogaCourseListAdapter = YutaYogaListAdapter(list, applicationName!!, this)
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = yogaCourseListAdapter
    }

    private fun setupView() {
        // Locked closed, so edge swipes cannot open the search drawer.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawer.closeDrawer(Gravity.END)
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
    }

    private fun setupClickEvent() {

        binding.ivAdd.setOnClickListener {
            when {
                // On the reward tab the add button opens RewardActivity. Otherwise the yoga app
                // name shows the add-or-combine dialog, and any other app name opens
                // DanceCourseActivity in ADD mode.
                currentTag == 4 -> startActivity(
                    Intent(
                        requireContext(),
                        RewardActivity::class.java
                    )
                )
                else -> {
                    if (applicationName == "YuttaYoga") {
                        courseDialog()
                    } else {
                        val intent = Intent(requireContext(), DanceCourseActivity::class.java)
                        // The key "courseId" is the same string as COURSE_ID, which the detail and
                        // edit routes use.
                        intent.putExtra("courseId", 0)
                        intent.putExtra("mode", "ADD")
                        startActivity(intent)
                    }
                }
            }
        }

        binding.ivSearch.setOnClickListener {
            binding.etCourseName.visibility = View.VISIBLE
            binding.ivClear.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.GONE
            binding.ivAdd.visibility = View.GONE
        }

        binding.ivClear.setOnClickListener {
            // Calling setText("") here fires afterTextChanged below, which also empties the list
            // and sets query back to "".
            binding.etCourseName.visibility = View.GONE
            binding.etCourseName.setText("")
            binding.ivClear.visibility = View.GONE
            binding.ivSearch.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
        }

        binding.etCourseName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit empties the shown list, goes back to page 1 and publishes the text
            // through viewModel.query; this listener does not call getCourseList itself.
            override fun afterTextChanged(s: Editable?) {
                viewModel.courseList.clear()
                yogaCourseListAdapter.notifyDataSetChanged()
                pageNumber = 1
                viewModel.query.value = s.toString()
            }
        })

        binding.viewProductSearch.btnClose.setOnClickListener {
            binding.drawer.closeDrawer(Gravity.END)
            // Turns pull-to-refresh back on; btnSearch turns it off.
            binding.swipeToRefresh.isEnabled = true
            hideKeyboard(this)
        }

        binding.viewProductSearch.btnReset.setOnClickListener {
            // Puts every filter back to its placeholder at index 0 and clears the matching
            // view-model fields. setText(..., false) changes the text without filtering the
            // dropdown.
            binding.viewProductSearch.etName.text?.clear()
            binding.viewProductSearch.spStock.setText(stockArray[0], false)
            binding.viewProductSearch.spCategory.setText(categoryArray[0], false)
            binding.viewProductSearch.cgTags.clearCheck()
            viewModel.searchText = ""
            viewModel.count = null
            viewModel.categoryId = null
            viewModel.tagIds.clear()
        }

        binding.viewProductSearch.btnSearch.setOnClickListener {
            binding.drawer.closeDrawer(Gravity.END)
            binding.swipeToRefresh.isEnabled = false
            // The stock dropdown's text picks the argument: "Out of Stock" passes 3, and any other
            // choice passes 1.
            getFilterProductList(if (binding.viewProductSearch.spStock.text.toString() == "Out of Stock") 3 else 1)
        }

    }

    private fun courseDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not close this dialog; only its three buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_course)
        // The dialog's window is set to full width after setContentView.
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val addCourseText = dialog.findViewById<TextView>(R.id.txtAddCourse)
        val combineCourseText = dialog.findViewById<TextView>(R.id.txtCombineCourse)
        val closeButton = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)

        addCourseText.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), YutaYogaActivity::class.java))
        }
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        combineCourseText.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(requireContext(), YuttaYogaCombineActivity::class.java))
        }
        dialog.show()

    }

    private fun setupInputEvent() {

        binding.swipeToRefresh.setOnRefreshListener {
            // Performs the same reset-and-reload as onResume.
            pageNumber = 1
            viewModel.courseList.clear()
            getCourseList(currentTag, currentStatus, 2)

        }
        val toggleButton = binding.toggleButton
        // The initial check happens before the listener below is added, so it does not cause a
        // fetch.
        toggleButton.check(binding.toggleAll.id)
        // Only newly checked buttons act; the matching uncheck event is ignored. Each tab stores
        // its filter in currentTag so that later refreshes and pages reuse it.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.toggleAll.id -> {
                        currentTag = 1;pageNumber = 1;getCourseList(1, currentStatus, 3)
                    }
                    binding.togglePromotion.id -> {
                        currentTag = 2;pageNumber = 1;getCourseList(2, currentStatus, 4)
                    }
                    binding.toggleReward.id -> {
                        currentTag = 4;pageNumber = 1;getCourseList(4, currentStatus, 5)
                    }
                }
            }

        }

        binding.viewProductSearch.etName.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                // Stores the raw text as the search term on each keystroke.
                viewModel.searchText = input.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(input: Editable?) {
                // Rebuilds the suggestion adapter over productNameArray after every change.
                setupProductNameAdapter()
            }

        })

        binding.viewProductSearch.spStock.setOnItemClickListener { _, _, pos, _ ->
            when (pos) {
                0 -> viewModel.count = null
                1 -> viewModel.count = 100
                2 -> viewModel.count = 50
                3 -> viewModel.count = 1
                4 -> viewModel.count = 0
            }
        }

        binding.viewProductSearch.spCategory.setOnItemClickListener { _, _, pos, _ ->

            if (pos == 0) {
                viewModel.categoryId = null
            } else {
                // Subcategory entries are stored with leading spaces, so the name is trimmed
                // before matching and before it is shown in the field.
                val categoryName = categoryArray[pos].trim()
                binding.viewProductSearch.spCategory.setText(categoryName, false)
                // Every category is checked. A subcategory is checked only when its parent's name
                // does not match, and a later match overwrites an earlier one, so with duplicate
                // names the last one wins.
                viewModel.categoryList.forEach {
                    if (it.name == categoryName) {
                        viewModel.categoryId = it.id
                    } else {
                        it.subCategory.forEach { subCategory ->
                            if (subCategory.name == categoryName) {
                                viewModel.categoryId = subCategory.id
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Both select and unSelect keep the text bold; only the background and the text colour mark
     * the selected radio tab.
     */
    private fun select(radioButton: RadioButton) {
        radioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_tab_selected)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        radioButton.setTypeface(null, Typeface.BOLD)
    }

    private fun unSelect(radioButton: RadioButton) {
        radioButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        radioButton.setTypeface(null, Typeface.BOLD)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
    }

    private fun setupProductNameAdapter() {
        // Wraps productNameArray itself, so getProductName can refill that list and then notify
        // this adapter.
        productNameAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, productNameArray)
        binding.viewProductSearch.etName.setAdapter(productNameAdapter)
        binding.viewProductSearch.etName.dropDownVerticalOffset = 16
        // Suggestions start after the first typed character.
        binding.viewProductSearch.etName.threshold = 1
        binding.viewProductSearch.etName.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
    }

    /**
     * Paging trigger. For example, with 10 children visible, the first visible at position 40 and
     * 50 items in all, 10+40 equals 50, so the end is reached. If the last page had exactly
     * pageSize rows, the next page is requested; a shorter page means there are no more.
     */
    private fun setupScrollListener() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_TOUCH_SCROLL has the value 1, which is the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms the trigger and
                // scrolling from code alone never does.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = binding.rvList.layoutManager as LinearLayoutManager
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // Load the next page once the end is reached and the last page was full
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    val currentItem = pageNumber
                    if (checkingList.size == viewModel.pageSize) {
                        pageNumber += 1
                        getCourseList(currentTag, currentStatus, 6)
                    }
                } }

        })
    }

    /**
     * Fills the stock, category and tag filters of the search drawer from view-model data;
     * getTagList calls it after both the category and tag lists have loaded.
     */
    private fun setupSearchView() {
        setupProductNameAdapter()
        // The order of this list must match the position mapping in the spStock listener in
        // setupInputEvent.
        stockArray = arrayListOf("Stock ရွေးချယ်ပါ", "100 ခု နှင့်အထက်", "50 ခု နှင့်အထက်", "1 ခု နှင့်အထက်", "Out of Stock")
        val stockAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, stockArray)
        binding.viewProductSearch.spStock.setAdapter(stockAdapter)
        binding.viewProductSearch.spStock.dropDownVerticalOffset = 16
        binding.viewProductSearch.spStock.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
        binding.viewProductSearch.spStock.setText(stockArray[0], false)

        if (viewModel.categoryList.isNotEmpty()) {
            viewModel.categoryList.forEach { it1 ->
                viewModel.subCategoryList.addAll(it1.subCategory)
                categoryArray.add(it1.name)
                it1.subCategory.forEach {
                    // The five leading spaces indent subcategories under their parent; the
                    // spCategory listener trims them off before matching.
                    categoryArray.add("     ${it.name}")
                }
            }
        }

        val categoryAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, categoryArray)
        binding.viewProductSearch.spCategory.setAdapter(categoryAdapter)
        binding.viewProductSearch.spCategory.dropDownVerticalOffset = 16
        binding.viewProductSearch.spCategory.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
        binding.viewProductSearch.spCategory.setText(
            categoryArray[0], false
        )

        if (viewModel.tagList.isNotEmpty()) {
            viewModel.tagList.forEach {
                // Each tag gets a checkable chip that adds its id to viewModel.tagIds when checked
                // and removes it when unchecked; btnReset clears both the checks and tagIds.
                val chip = Chip(requireContext())
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.bg_chip_state_list
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.text = it.name
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        viewModel.tagIds.add(it.id)
                    } else if (!isChecked) {
                        viewModel.tagIds.remove(it.id)
                    }
                }
                binding.viewProductSearch.cgTags.addView(chip)
            }
        }
    }

    private fun deleteProduct(position: Int) {
        val id = viewModel.courseList[position].id
    }

    private fun getCategoryList() {
        // Starts a chain: categories load first, then getTagList, then setupSearchView, which
        // reads both lists, so the drawer is filled only after both requests succeed.
        viewModel.getCategoryList().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.categoryList = resource.data!!
                    getTagList()
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                }
            }
        })
    }

    private fun getTagList() {
        viewModel.getTagList().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.tagList = resource.data!!
                    setupSearchView()
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                }
            }
        })
    }

    private fun getProductName() {
        viewModel.getProductName().observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val list = resource.data
                    // A null or empty result keeps the earlier names; otherwise the list is
                    // refilled in place so the adapter that wraps it stays valid.
                    if (!list.isNullOrEmpty()) {
                        productNameArray.clear()
                        list.forEach {
                            productNameArray.add(it.name)
                        }
                    }
                    // productNameAdapter is lateinit and must already be built by
                    // setupProductNameAdapter before a success arrives here.
                    productNameAdapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                }
            }
        })
    }

    /**
     * On success the row at position is removed, so position must still point at the same row when
     * the response comes back.
     */
    private fun updateProductStatus(position: Int, id: Int, status: String) {
        viewModel.updateProductStatus(id, status).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.courseList.removeAt(position)
                    yogaCourseListAdapter.notifyItemRemoved(position)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        })
    }

    private fun checkPermissions(position: Int, mode: String) {
        val permissions = arrayListOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        // Asks for both storage permissions with request code 1000, the code that
        // onRequestPermissionsResult checks.
        if (PermissionHandler.checkAndRequest(
                requireActivity(),
                permissions,
                1000
            )
        ) {
            if (currentTag == 4) {
                when (mode) {
                    "DETAIL" -> {}
                    "EDIT" -> {}
                }
            }
        } else {
            Toast.makeText(requireContext(), "Need Permission", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a new Reward from viewModel.productList, not courseList, so position must be an index
     * into productList.
     */
    private fun getRewardData(position: Int): Reward {
        val reward = Reward()
        val product = viewModel.productList[position]
        reward.id = product.productRewardId
        reward.productId = product.id
        reward.url = product.url
        reward.name = product.name
        reward.originalPrice = product.originalPrice
        reward.rewardAmount = product.rewardAmount
        reward.rewardPercent = product.rewardPercent
        reward.fixedAmount = product.fixedAmount
        reward.point = product.point
        reward.qty = product.qty
        reward.startDate = product.rewardStartDate
        reward.endDate = product.rewardEndDate
        return reward
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // One toast is shown per permission result, so the two storage permissions give two
            // toasts.
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Reads app_name from preferences again, and one specific value selects the
     * ProductEntryActivity from the phaseII package instead of the one in productEntry.
     */
    private fun getDestination() = when (sharePref.getValueString("app_name")) {
        "KKAGold" -> Intent(requireContext(), ProductEntryActivity::class.java)
        else -> Intent(requireContext(), com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity::class.java)
    }

    /**
     * Both row actions go through the permission check, passing a mode string.
     */
    override fun onItemClick(position: Int) {
        checkPermissions(position, "DETAIL")
    }

    override fun onEditClick(position: Int) {
        checkPermissions(position, "EDIT")
    }

    /**
     * Asks for confirmation and runs deleteProduct only on YES.
     */
    override fun onDeleteClick(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setMessage("Delete this item.")
        builder.setPositiveButton("YES") { _, _ -> deleteProduct(position) }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun onStatusClick(position: Int, status: String) {
    }


    //Yuttha yoga


    override fun onYogaCourseDetail(position: Int, id: Int?) {
        // The yoga app name opens CourseDetailActivity; any other name opens DanceCourseActivity
        // in VIEW mode with the same COURSE_ID extra.
        if (applicationName == "YuttaYoga") {
            val intent = Intent(requireContext(), CourseDetailActivity::class.java)
            intent.putExtra(COURSE_ID, id)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), DanceCourseActivity::class.java)
            intent.putExtra(COURSE_ID, id)
            intent.putExtra("mode", "VIEW")
            startActivity(intent)
        }
    }

    override fun onYogaCourseEdit(position: Int, id: Int?) {
        // Chooses the screen the same way as onYogaCourseDetail, using EditCourseActivity or
        // DanceCourseActivity in EDIT mode.
        if (applicationName == "YuttaYoga") {
            val intent = Intent(requireContext(), EditCourseActivity::class.java)
            intent.putExtra(COURSE_ID, id)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), DanceCourseActivity::class.java)
            intent.putExtra(COURSE_ID, id)
            intent.putExtra("mode", "EDIT")
            startActivity(intent)
        }
    }

    override fun onYogaCourseDelete(position: Int, id: Int?) {
        openCourseDeleteDialog(position, id)

    }

    /**
     * Cannot be cancelled; the user must pick YES or No, and only YES deletes the course.
     */
    private fun openCourseDeleteDialog(position: Int, id: Int?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your item will be deleted.")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ -> deleteCourse(position, id) }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog: AlertDialog = builder.create()
        dialog.show()

    }

    private fun deleteCourse(position: Int, id: Int?) {
        // id!! throws if the adapter passed a null id. On success the row at position is removed
        // and the whole list is redrawn; an error shows the server message in a snackbar.
        viewModel.courseDelete(id!!).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.courseList.removeAt(position)
                    yogaCourseListAdapter.notifyDataSetChanged()
                    loadingDialog.hideDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "Failed to delete ${resource.errorMsg}", false)
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        })
    }

    private fun getFilterProductList(filter: Int) {
    }

    private fun observe() {
    }


}
