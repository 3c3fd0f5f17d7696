/*
 * Shows a paged, filterable product list and lets the user switch between Published and Draft
 * products, between the All, Promotion, Stock and Reward tabs, and search from a side drawer by
 * name, stock, category, brand and tags. The loaded rows live in the activity-scoped
 * ProductListViewModel. The fragment's own fields pageNumber, currentTag, currentStatus and sort
 * choose which page is asked for next. onCreateView reads the app name, user type and flags from
 * shared preferences and settles the read, upsert and delete rights, either at once or from the
 * role list. It then wires the views and starts the product, brand, category and tag requests.
 * Each request returns a LiveData of Resource, and its LOADING, SUCCESS and ERROR states drive the
 * shimmer, spinner and empty views. A successful product page either replaces or extends the list
 * before it goes to the adapter's differ, while the permission flags gate the adapter's callbacks.
 */
package com.jalroza.shopdoora.ui.main.productList

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentProductListBinding
import com.jalroza.shopdoora.model.ProductRewardList
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.bottomSheet.SortingListSheetDialog
import com.jalroza.shopdoora.ui.main.productList.model.ItemClickListener
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.main.productList.productScanner.ProductSkuScannerActivity
import com.jalroza.shopdoora.ui.permission.PermissionViewModel
import com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity
import com.jalroza.shopdoora.ui.productPhaseII.ProductEntryPhase2Activity
import com.jalroza.shopdoora.ui.reward.RewardActivity
import com.jalroza.shopdoora.ui.reward.RewardDetailActivity
import com.jalroza.shopdoora.ui.reward.RewardEditActivity
import com.jalroza.shopdoora.ui.reward.model.Reward
import com.jalroza.shopdoora.util.startShimmerAnimation
import com.jalroza.shopdoora.util.stopShimmerAnimation
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showSnackBar
import java.io.Serializable

/**
 * Implements ItemClickListener, so the adapter built in setupProductAdapter reports row clicks,
 * edit, status and delete taps back to the on...Click overrides at the end of the class.
 */
class ProductListFragment : Fragment(), ItemClickListener {
    /**
     * Scoped to the host activity, so productList, filters and checkDraft outlive this fragment's
     * view and are shared with anything else that uses the same activity.
     */
    private val viewModel by activityViewModels<ProductListViewModel>()
    /**
     * Scoped to this fragment, and used only for the role-list request in getAuthpermission.
     */
    private val pViewModel: PermissionViewModel by viewModels()
    private lateinit var binding: FragmentProductListBinding
    private lateinit var productListAdapter: ProductListAdapter
    /**
     * One-based page index sent with every product request. The scroll listener raises it, refresh
     * and tab changes set it back to 1, and a failed later page steps it back.
     */
    private var pageNumber = 1
    /**
     * Set in onScrolled from the layout manager: the number of child views currently laid out.
     */
    private var currentItems: Int = 0
    /**
     * Adapter position of the first visible row. Added to currentItems, it tells whether the last
     * row is on screen.
     */
    private var scrollOutItems: Int = 0
    private var totalItems: Int = 0
    /**
     * Turned on when a touch drag starts and off as soon as a next-page load is triggered, so one
     * drag fetches at most one page.
     */
    private var isScrolling: Boolean = false
    private var isDraftPublish = false
    /**
     * Together with the two flags below, these are filled either in onCreateView or from the role
     * list. Each action checks its own flag or isAllowAll.
     */
    private var isAllowToRead = false
    private var isAllowToUpsert = false
    private var isAllowToDelete = false
    /**
     * Overrides the three specific flags wherever the code checks isAllowAll || flag.
     */
    private var isAllowAll = false
    private lateinit var productNameAdapter: ArrayAdapter<String>
    /**
     * Index 0 is a placeholder entry. A dropdown pick at position 0 clears the category filter,
     * and reset shows this entry again.
     */
    private val categoryArray = arrayListOf("Category ရွေးချယ်ပါ")
    /**
     * Same layout as categoryArray: placeholder at index 0, then one brand name per entry in the
     * order of viewModel.brandList.
     */
    private val brandArray = arrayListOf("Brand ရွေးချယ်ပါ")
    /**
     * Stays empty until setupSearchView fills it with five entries whose positions the spStock
     * click handler maps to stock counts.
     */
    private var stockArray = arrayListOf<String>()
    private var productNameArray = arrayListOf<String>()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharePref: AppSharedPreference
    private lateinit var permissionDialog: PermissionDialog
    /**
     * Filter code sent as the first argument of getProductList: 1 for All, 2 for Promotion, 3 for
     * Stock and 5 for Reward. The value 5 also routes add and item taps to the reward screens.
     */
    private var currentTag = 1
    /**
     * Status string sent with each product request, either "Published" or "Draft", switched by the
     * radio group.
     */
    private var currentStatus = "Published"
    private var applicationName: String? = ""
    private var isForce = false
    private var isPhase2 = false
    /**
     * Sort code read from preferences under "SORT" and replaced in onActivityResult when the
     * sorting sheet returns a choice.
     */
    private var sort = 0
    /**
     * Tab counters, taken from the first product of the list after each fetch and adjusted locally
     * on delete and status changes so the labels update without a reload.
     */
    private var draftCount = 0
    private var publishedCount = 0
    /**
     * Created in initBtmSheet. The sort button's click handler force-unwraps it, so initBtmSheet
     * must run before setupClickEvent.
     */
    private var productSortingSheet: SortingListSheetDialog? = null

    /**
     * When true, onCreateView tries to seed the list from the host activity's intent. Every
     * navigation away (add, edit, status, delete) writes false, so a later return fetches fresh
     * data.
     */
    private var productListFirstTime = false
    /**
     * Holds only the most recently received page. The scroll listener compares its size with
     * viewModel.pageSize to decide whether another page can exist.
     */
    private var checkingList = arrayListOf<Product>()
    /**
     * Holds the last received reward page, in the same way checkingList does for products.
     */
    private var checkingRewardList = arrayListOf<SaveRewardProducts>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first because every step below reads or sets its views.
        binding = FragmentProductListBinding.inflate(inflater, container, false)
        sharePref = AppSharedPreference(requireContext())
        val appName = sharePref.getValueString("app_name")
        val type = sharePref.getValueString(getString(R.string.key_user_Type))
        // The "force" and "phase2" flags come from preferences. isPhase2 later picks the product
        // entry activity in getDestination.
        isForce = sharePref.getValueBoolean("force", false)
        isPhase2 = sharePref.getValueBoolean("phase2", false)
        loadingDialog = LoadingDialog(requireActivity())
        permissionDialog = PermissionDialog(requireActivity())

        // With the flag set, the host activity's intent may carry a serialized product list under
        // "ProductList". It is cast without checks and any failure is swallowed, so a missing or
        // wrongly typed extra just leaves the view model list as it was.
        productListFirstTime = sharePref.getValueBoolean("ProductListFirstTime", false)
        if (productListFirstTime) {
            try {
                val products = requireActivity().intent.getSerializableExtra("ProductList") as ArrayList<Product>
                // An empty extra is ignored so that it does not overwrite a list the view model
                // already holds.
                if(products.isNotEmpty()){
                    viewModel.productList = products
                    checkingList = products
                }
            }catch (e:Exception){

            }
        }


        // Tab labels show counts only when they are above 0. For example, draftCount 3 and
        // publishedCount 0 give "Draft (3)" and "Published".
        if(viewModel.productList.size > 0){
            draftCount = viewModel.productList[0].draftCount
            publishedCount = viewModel.productList[0].publishedCount
            binding.rdDraft.text = if(draftCount>0) "Draft (${viewModel.productList[0].draftCount})" else "Draft"
            binding.rdPublish.text = if(publishedCount>0)  "Published (${viewModel.productList[0].publishedCount})" else "Published"
        }

        // Attached before any data arrives, so scrolling a restored list can already load page 2.
        setupScrollListener()

        // Three app names use role-based rights. Every other app name gets full access in the else
        // branch.
        when (appName) {
            "ITBaby", "KKAGold", "MyPet" -> {
                // Both spellings of the super-admin user type skip the role-list request and get
                // full access.
                if(type=="Super Admin" || type=="SuperAdmin"){
                    isAllowAll = true
                    isAllowToRead = true
                    // With an empty list, page 1 is fetched. Otherwise the restored rows are shown
                    // at once by turning off every loading view and enabling the status tabs.
                    if(viewModel.productList.size==0){
                        getProductList(1, currentStatus)
                    }else{
                        binding.radioGroup.isEnabled = true
                        binding.rdDraft.isEnabled = true
                        binding.rdPublish.isEnabled = true
                        binding.homePageHolder.stopShimmerAnimation()
                        binding.homePageHolder.visibility = View.GONE
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        binding.viewLoading.rootView.visibility = View.GONE
                        binding.pbLoad.visibility = View.GONE
                    }
                }else{
                    // Other user types of these three apps wait for the role list. Until it
                    // arrives, all flags stay false and getProductList makes no request.
                    getAuthpermission()
                }
            }
            else -> {
                // Apps outside the role-based group always get read and full rights here, and
                // setupProductAdapter also gives them role type 1.
                isAllowAll = true
                isAllowToRead = true
            }
        }
        applicationName = sharePref.getValueString("app_name")
        // getValueInt supplies the stored sort code. Its value when nothing was saved depends on
        // AppSharedPreference.
        sort = sharePref.getValueInt("SORT")


        // The sort button is shown for one app name only. The scanner button is hidden in both
        // branches.
        if(applicationName== "SkinFood"){
            binding.ivSortFilter.visibility = View.VISIBLE
            binding.ivScanner.visibility = View.GONE
        }else{
            binding.ivSortFilter.visibility = View.GONE
            binding.ivScanner.visibility = View.GONE
        }
        // ivAdd and the floating add button are exclusive: one app name uses the toolbar icon, all
        // others use the floating button.
        binding.ivAdd.visibility = if (applicationName == "NHL") View.VISIBLE else View.GONE
        binding.fabAddBtn.visibility = if (applicationName == "NHL") View.GONE else View.VISIBLE
        // Order matters: initBtmSheet must come before setupClickEvent, and setupProductAdapter
        // must set productListAdapter before any product SUCCESS handler runs. LiveData observers
        // only deliver once the view lifecycle has started, which is after this method returns, so
        // that holds here.
        initBtmSheet()
        setupView()
        setupClickEvent()
        setupInputEvent()
        setupProductAdapter()
        // Page 1 of the current status is requested whatever branch ran above. Its LOADING state
        // shows the shimmer only when the list is empty, so restored rows stay visible while it
        // loads.
        getProductList(1, currentStatus)
        // With restored rows, the loading views are turned off right away so the list shows before
        // the response arrives.
        if(viewModel.productList.isNotEmpty()){
            binding.radioGroup.isEnabled = true
            binding.rdDraft.isEnabled = true
            binding.rdPublish.isEnabled = true
            binding.homePageHolder.stopShimmerAnimation()
            binding.homePageHolder.visibility = View.GONE
            binding.swipeToRefresh.visibility = View.VISIBLE
            binding.viewLoading.rootView.visibility = View.GONE
            binding.pbLoad.visibility = View.GONE
        }
        // api calls (brand, category, tag)
        getBrandList()
        getCategoryList()
        getTagList()

        return binding.root
    }

    /**
     * Reads the role list and sets the permission flags from the first entry whose moduleName is
     * "Product". The number of actions in that entry decides the rights: 0 grants none, 1 or 2
     * grant what they name, and 3 or more grant full access. After a non-empty list the adapter is
     * rebuilt so its role type matches the new flags.
     */
    private fun getAuthpermission() {
        pViewModel.getAuthRoleList().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // The full-screen loading overlay shown during LOADING is hidden once the list
                    // arrives.
                    binding.viewLoading.rootView.visibility = View.GONE
                    val list = response.data ?: emptyList()
                    if (list.isNotEmpty()) {
                        for (i in list.indices) {
                            if (list[i].moduleName == "Product") {
                                // Branches on how many actions the Product module grants.
                                when (list[i].actionNameList.size) {
                                    1 -> {
                                        // With a single action, read is granted only when that
                                        // action is "View". A lone "Create/Edit" sets upsert but
                                        // leaves read false, so the permission dialog appears and
                                        // no list is fetched.
                                        isAllowToRead = list[i].actionNameList[0] == "View"
                                        if(!isAllowToRead){
                                            permissionDialog.showDialog()
                                        }else{
                                            // Read is granted, so page 1 is fetched unless rows
                                            // are already held, in which case the loading views
                                            // are turned off as in onCreateView.
                                            if (viewModel.productList.size == 0) getProductList(1, currentStatus)
                                            else{
                                                binding.radioGroup.isEnabled = true
                                                binding.rdDraft.isEnabled = true
                                                binding.rdPublish.isEnabled = true
                                                binding.homePageHolder.stopShimmerAnimation()
                                                binding.homePageHolder.visibility = View.GONE
                                                binding.swipeToRefresh.visibility = View.VISIBLE
                                                binding.viewLoading.rootView.visibility = View.GONE
                                                binding.pbLoad.visibility = View.GONE
                                            }
                                        }
                                        // A single action never grants delete, so the flag is
                                        // forced off here.
                                        isAllowToDelete = false
                                        isAllowToUpsert = list[i].actionNameList[0] == "Create/Edit"
                                    }
                                    2 -> {
                                        // A "View" entry only grants read. Any other entry sets
                                        // its own flag plus read. For example, ["View", "Delete"]
                                        // gives read and delete, while ["Create/Edit", "Delete"]
                                        // gives read, upsert and delete.
                                        for (j in 0..1) {
                                            if (list[i].actionNameList[j] == "View") {
                                                isAllowToRead = true
                                            } else if (list[i].actionNameList[j] == "Create/Edit") {
                                                isAllowToUpsert = true
                                                isAllowToRead = true
                                            } else {
                                                isAllowToDelete = true
                                                isAllowToRead = true
                                            }
                                        }
                                        // Read is always true after the loop because every branch
                                        // sets it, so this case always reaches the fetch or show
                                        // step below.
                                        if(!isAllowToRead){
                                            permissionDialog.showDialog()
                                        }else{
                                            if (viewModel.productList.size == 0) getProductList(1, currentStatus)
                                            else{
                                                binding.radioGroup.isEnabled = true
                                                binding.rdDraft.isEnabled = true
                                                binding.rdPublish.isEnabled = true
                                                binding.homePageHolder.stopShimmerAnimation()
                                                binding.homePageHolder.visibility = View.GONE
                                                binding.swipeToRefresh.visibility = View.VISIBLE
                                                binding.viewLoading.rootView.visibility = View.GONE
                                                binding.pbLoad.visibility = View.GONE
                                            }
                                        }
                                    }
                                    // An empty action list clears every right and shows the
                                    // permission dialog.
                                    0 -> {
                                        isAllowAll = false
                                        isAllowToRead = false
                                        isAllowToUpsert = false
                                        isAllowToDelete = false
                                        permissionDialog.showDialog()
                                    }
                                    else -> {
                                        isAllowAll = true
                                        isAllowToRead = true
                                        if (viewModel.productList.size == 0) getProductList(1, currentStatus)
                                        else{
                                            binding.radioGroup.isEnabled = true
                                            binding.rdDraft.isEnabled = true
                                            binding.rdPublish.isEnabled = true
                                            binding.homePageHolder.stopShimmerAnimation()
                                            binding.homePageHolder.visibility = View.GONE
                                            binding.swipeToRefresh.visibility = View.VISIBLE
                                            binding.viewLoading.rootView.visibility = View.GONE
                                            binding.pbLoad.visibility = View.GONE
                                        }
                                    }
                                }
                                // Only the first Product entry is used. Later entries with the
                                // same module name are ignored.
                                break
                            }
                        }
                        // rebuild the adapter with the resolved permissions
                        setupProductAdapter()

                        // The add button is shown once the role list has data, even when the user
                        // lacks upsert. The click handler still checks the flags and shows the
                        // permission dialog if they are missing.
                        binding.fabAddBtn.visibility = View.VISIBLE
                    }
                    // Covers an empty role list or one with no Product entry. The flags keep their
                    // previous values, which for these users are all false, so the dialog shows.
                    if (isAllowAll || isAllowToRead) Unit
                    else{
                        permissionDialog.showDialog()
                    }
                }
                // A failed role request leaves every flag false. No dialog is shown, but
                // read-gated actions will show it later.
                Resource.Status.ERROR -> {
                    binding.fabAddBtn.visibility = View.VISIBLE
                    binding.viewLoading.rootView.visibility = View.GONE
                }
                // The add button is hidden while rights are unknown, so it cannot be tapped before
                // the flags are set.
                Resource.Status.LOADING -> {
                    binding.fabAddBtn.visibility = View.GONE
                    binding.viewLoading.rootView.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Sets up the fixed parts of the screen and restores the selected status tab from
     * viewModel.checkDraft, so returning to the screen keeps Draft selected if it was before.
     */
    private fun setupView() {
        binding.radioGroup.visibility = View.VISIBLE
        binding.rdLine.visibility = View.VISIBLE
        binding.tvTitleSearch.visibility = View.GONE
        // Locked closed, the search drawer cannot be swiped open. Only ivSearch and btnOpen open
        // it in code.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawer.closeDrawer(GravityCompat.END)
        binding.swipeToRefresh.setColorSchemeResources(R.color.bgGrayLight)
        // Adds the underline flag to btnOpen's existing paint flags instead of replacing them.
        binding.btnOpen.paintFlags = binding.btnOpen.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Setting isChecked here runs before setupInputEvent adds the radio listener, so restoring
        // the tab does not start a fetch.
        binding.rdDraft.isChecked = viewModel.checkDraft
        binding.rdPublish.isChecked = !viewModel.checkDraft

        // In the Published case only rdPublish is styled, and rdDraft keeps the look it has from
        // the layout.
        if (viewModel.checkDraft) {
            select(binding.rdDraft)
            unSelect(binding.rdPublish)

        } else select(binding.rdPublish)
    }

    /**
     * The sheet gets this fragment as its target with REQ_CODE. onActivityResult below expects
     * that code and a "sort_type" extra.
     */
    private fun initBtmSheet() {
        productSortingSheet = SortingListSheetDialog()
        productSortingSheet?.setTargetFragment(this, REQ_CODE)
    }
    private fun setupClickEvent() {
        binding.ivSortFilter.setOnClickListener {
            // isAdded stops the same sheet instance from being shown a second time while it is
            // already open.
            if (!productSortingSheet!!.isAdded)
                productSortingSheet?.show(parentFragmentManager, productSortingSheet?.TAG)
        }
        // Adding needs full or upsert rights. On the reward tab (tag 5) it opens the reward
        // screen, otherwise the app-specific product entry screen from getDestination.
        binding.fabAddBtn.setOnClickListener {
            if(isAllowAll || isAllowToUpsert){
                // The preference is cleared before leaving, so coming back later does not reload
                // the intent's product list.
                sharePref.save("ProductListFirstTime", false)
                if(currentTag == 5){
                    val intent = Intent(requireContext(), RewardActivity::class.java)
                    startActivity(intent)
                }else{
                    startActivity(getDestination())
                }
            }else{
                permissionDialog.showDialog()
            }

        }
        // Unlike the floating button, this toolbar add icon does not check the permission flags.
        binding.ivAdd.setOnClickListener {
            sharePref.save("ProductListFirstTime", false)
            if(currentTag == 5){
                val intent = Intent(requireContext(), RewardActivity::class.java)
                startActivity(intent)
            }else{
                startActivity(getDestination())
            }
        }
        binding.ivScanner.setOnClickListener {
            startActivity(Intent(requireContext(), ProductSkuScannerActivity::class.java))
        }
        // Opening the search drawer requires read or full rights.
        binding.ivSearch.setOnClickListener {
            if(isAllowToRead || isAllowAll){
                binding.drawer.openDrawer(GravityCompat.END)
            }else{
                permissionDialog.showDialog()
            }

        }
        // Closing the drawer turns pull-to-refresh back on, in case a search had turned it off,
        // and hides the keyboard.
        binding.viewProductSearch.btnClose.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.END)
            binding.swipeToRefresh.isEnabled = true
            hideKeyboard(this)
        }

        // Reset does not run a new request. It only clears the fields and view model filters and
        // closes the drawer.
        binding.viewProductSearch.btnReset.setOnClickListener {
            binding.viewProductSearch.etName.text?.clear()
            // stockArray is empty until setupSearchView runs, so the fallback is an empty text
            // instead of an index error.
            binding.viewProductSearch.spStock.setText(stockArray.firstOrNull() ?: "", false)
            binding.viewProductSearch.spCategory.setText(categoryArray[0], false)
            binding.viewProductSearch.spBrand.setText(brandArray[0], false)
            binding.viewProductSearch.cgTags.clearCheck()
            // A reset clears the text, stock, category, brand and tag filters, and sets each
            // dropdown back to its index-0 entry.
            viewModel.searchText = ""
            viewModel.brandId = null
            viewModel.count = null
            viewModel.categoryId = null
            viewModel.tagIds.clear()
            binding.drawer.closeDrawer(GravityCompat.END)
            binding.swipeToRefresh.isEnabled = true
            hideKeyboard(this)
        }
        // Search mode shows the search toolbar in place of the status tabs and turns off
        // pull-to-refresh, because a refresh would reload the unfiltered list.
        binding.viewProductSearch.btnSearch.setOnClickListener {
            binding.drawer.closeDrawer(GravityCompat.END)
            binding.customToolbar.visibility = View.VISIBLE
            binding.radioGroup.visibility = View.GONE
            binding.tvTitleSearch.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            binding.swipeToRefresh.isEnabled = false
            // The stock dropdown's visible text chooses the filter code. "Out of Stock" sends 3,
            // anything else sends 1.
            getFilterProductList( if (binding.viewProductSearch.spStock.text.toString()=="Out of Stock") 3 else 1)
        }
        // From the search-result toolbar, this reopens the drawer with the current filters still
        // filled in.
        binding.btnOpen.setOnClickListener {
            binding.drawer.openDrawer(GravityCompat.END)
        }
        // Leaves search mode. It clears only searchText, not the brand, category, stock or tag
        // filters, empties the list and reloads page 1 of the current tab and status.
        binding.btnClear.setOnClickListener {
            binding.customToolbar.visibility = View.GONE
            binding.radioGroup.visibility = View.VISIBLE
            viewModel.searchText = ""
            binding.tvTitleSearch.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.swipeToRefresh.isEnabled = true
            pageNumber = 1
            viewModel.productList.clear()
            getProductList(currentTag, currentStatus)
        }
    }

    /**
     * Wires pull-to-refresh, the Published and Draft tabs, the four-way tab toggle and the drawer
     * inputs. Every tab or status change resets pageNumber to 1 before fetching.
     */
    private fun setupInputEvent() {
        // A refresh reloads page 1. The SUCCESS branch then replaces the list instead of appending
        // to it.
        binding.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1
            getProductList(currentTag, currentStatus)
        }

        // Fires on every check change in the group. Both branches set currentTag back to 1, so
        // switching status always returns to the All filter code.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            if (binding.rdPublish.isChecked) {
                select(binding.rdPublish)
                unSelect(binding.rdDraft)
                // checkDraft is saved in the view model so setupView can restore this tab when the
                // view is rebuilt.
                currentStatus = "Published"
                isDraftPublish = true
                currentTag = 1
                viewModel.checkDraft = false
                pageNumber = 1
                getProductList(currentTag, currentStatus)
            } else {
                viewModel.checkDraft = true
                select(binding.rdDraft)
                unSelect(binding.rdPublish)
                isDraftPublish = true
                currentStatus = "Draft"
                currentTag = 1
                pageNumber = 1
                getProductList(1, "Draft")
            }
        }

        // All is checked before the listener is added, so this first check does not fire a
        // request.
        binding.toggleButton.check(binding.toggleAll.id)
        // Only the newly checked button is handled. The unchecked event that comes with it is
        // ignored.
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == binding.toggleAll.id) {
                   // Without rights only the dialog is added. The tab still switches, and
                   // getProductList returns without a request because it checks the same flags.
                   if(isAllowAll || isAllowToRead) Unit else permissionDialog.showDialog()

                    binding.swipeToRefresh.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.fabAddBtn.visibility =
                        if (applicationName == "NHL") View.GONE else View.VISIBLE
                    binding.ivAdd.visibility =
                        if (applicationName == "NHL") View.VISIBLE else View.GONE
                    binding.radioGroup.visibility = View.VISIBLE
                    binding.rdLine.visibility = View.VISIBLE
                    currentTag = 1
                    pageNumber = 1
                    binding.txtComingSoon.visibility = View.GONE
                    // The list is emptied and the adapter notified so old rows disappear before
                    // the new tab's page arrives. Any exception is printed and ignored.
                    try{
                        viewModel.productList.clear()
                        productListAdapter.notifyDataSetChanged()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    getProductList(currentTag, currentStatus)
                }else if (checkedId == binding.togglePromotion.id) {
                    if(isAllowAll || isAllowToRead) Unit else permissionDialog.showDialog()

                    try{
                        viewModel.productList.clear()
                        productListAdapter.notifyDataSetChanged()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    binding.swipeToRefresh.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.GONE
                    binding.fabAddBtn.visibility = View.GONE
                    binding.ivAdd.visibility = View.GONE
                    binding.radioGroup.visibility = View.GONE
                    binding.rdLine.visibility = View.GONE
                    // The Promotion tab hides search, add and the status tabs, and requests filter
                    // code 2 with the current status.
                    currentTag = 2
                    pageNumber = 1
                    binding.txtComingSoon.visibility = View.GONE
                    getProductList(currentTag, currentStatus)
                }else if (checkedId == binding.toggleStock.id) {
                    if(isAllowAll || isAllowToRead) Unit else permissionDialog.showDialog()

                    try{
                        viewModel.productList.clear()
                        productListAdapter.notifyDataSetChanged()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    binding.swipeToRefresh.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.GONE
                    binding.fabAddBtn.visibility = View.GONE
                    binding.ivAdd.visibility = View.GONE
                    binding.radioGroup.visibility = View.GONE
                    binding.rdLine.visibility = View.GONE
                    // The Stock tab has the same layout as Promotion, with filter code 3.
                    currentTag = 3
                    pageNumber = 1
                    binding.txtComingSoon.visibility = View.GONE
                    getProductList(currentTag, currentStatus)
                }else if (checkedId == binding.toggleReward.id) {
                    if(isAllowAll || isAllowToRead) Unit else permissionDialog.showDialog()

                    try{
                        viewModel.productList.clear()
                        // For the reward tab the differ gets an empty list directly instead of a
                        // notify.
                        productListAdapter.differ.submitList(emptyList())
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // currentTag 5 makes the add buttons open RewardActivity and makes row taps
                    // open the reward screens in checkPermissions.
                    currentTag = 5
                    pageNumber = 1
                    binding.txtComingSoon.visibility = View.GONE

                    // For one app name the whole list area is hidden and the search icon keeps its
                    // space as INVISIBLE. Other apps keep the list visible.
                    if(applicationName == "NHL"){
                        binding.swipeToRefresh.visibility = View.GONE
                        binding.ivSearch.visibility = View.INVISIBLE
                    }else{
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        binding.ivSearch.visibility = View.GONE
                    }
                    // The branches below decide per app name: one shows the coming-soon text
                    // instead of the list, two others show add and fetch with code 5, and the rest
                    // show nothing new.
                    if(applicationName == "KKAGold" ){
                        binding.swipeToRefresh.visibility = View.GONE
                        binding.rvList.visibility = View.GONE
                        binding.txtComingSoon.visibility = View.VISIBLE
                    }else if(applicationName == "ITBaby" || applicationName == "Future Mall"){
                        binding.fabAddBtn.visibility = View.VISIBLE
                        getProductList(currentTag, currentStatus)

                    }else{
                        binding.fabAddBtn.visibility = View.GONE
                    }
                    binding.radioGroup.visibility = View.GONE
                    binding.rdLine.visibility = View.GONE

                }
            }
        }

        // searchText is updated on every change in onTextChanged, before afterTextChanged asks for
        // name suggestions.
        binding.viewProductSearch.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.searchText = s.toString()
            }
            override fun afterTextChanged(s: Editable?) {
                // Each change builds a new adapter around the same productNameArray.
                // getProductName then refills that array and notifies the adapter.
                setupProductNameAdapter()
                getProductName()
            }
        })
        // Positions follow stockArray's order. 0 clears the filter, 1 means 100, 2 means 50, 3
        // means 1 and 4 means 0. For example, picking "Out of Stock" (position 4) sets count 0,
        // and btnSearch then also sends filter code 3.
        binding.viewProductSearch.spStock.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> viewModel.count = null
                1 -> viewModel.count = 100
                2 -> viewModel.count = 50
                3 -> viewModel.count = 1
                4 -> viewModel.count = 0
            }
        }
        // Position 0 is the placeholder and clears the brand filter. Other positions look up the
        // brand by name in viewModel.brandList.
        binding.viewProductSearch.spBrand.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) viewModel.brandId = null
            else {
                // The id is found by matching names, and the first brand with that name wins. If
                // no name matches, brandId keeps its previous value.
                val brandName = brandArray[position].trim()
                // The trimmed name is written back so the field never shows leading spaces.
                binding.viewProductSearch.spBrand.setText(brandName, false)
                for (i in 0 until viewModel.brandList.size) {
                    if (viewModel.brandList[i].name == brandName) {
                        viewModel.brandId = viewModel.brandList[i].id
                        Log.i("TASFDSADFAS", "setupInputEvent: ${viewModel.brandId}")
                        break
                    }
                }
            }
        }
        // Top-level names and subcategory names share one dropdown. Subcategories carry five
        // leading spaces in categoryArray, so the name is trimmed before matching.
        binding.viewProductSearch.spCategory.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) viewModel.categoryId = null
            else {
                // For example, with categoryArray ["placeholder", "Shoes", "     Kids"], position
                // 2 trims to "Kids" and matches inside the subcategories of "Shoes". The loop does
                // not stop at a match, so when two categories share a name the last one wins.
                val categoryName = categoryArray[position].trim()
                binding.viewProductSearch.spCategory.setText(categoryName, false)
                // match a top-level category
                for (i in viewModel.categoryList) {
                    if (i.name == categoryName)
                        viewModel.categoryId = i.id
                    else {// otherwise search its subcategories
                        for (j in i.subCategory) {
                            if (j.name == categoryName)
                                viewModel.categoryId = j.id
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads page pageNumber of reward products. Page 1 replaces viewModel.rewardProductList and
     * later pages are appended. The received page is also kept in checkingRewardList.
     */
    private fun getRewardProductList_v2() {
        binding.pbLoad.visibility = View.GONE
        viewModel.getRewardList(pageNumber)
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        binding.radioGroup.isEnabled = true
                        binding.rdDraft.isEnabled = true
                        binding.rdPublish.isEnabled = true
                        binding.homePageHolder.stopShimmerAnimation()
                        binding.homePageHolder.visibility = View.GONE
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        binding.viewLoading.rootView.visibility = View.GONE
                        binding.pbLoad.visibility = View.GONE
                        // A null body is treated as an empty ProductRewardList, so the page-1
                        // branch stores whatever list that default holds.
                        val data = response.data ?: ProductRewardList()
                        // save response to rewardProductList

                        if(pageNumber == 1){
                            viewModel.rewardProductList = data.productRewardList
                        }else{
                            viewModel.rewardProductList.addAll(data.productRewardList)
                        }
                        checkingRewardList = data.productRewardList
                    }
                    Resource.Status.ERROR -> {
                        binding.radioGroup.isEnabled = true
                        binding.rdDraft.isEnabled = true
                        binding.rdPublish.isEnabled = true
                        binding.homePageHolder.stopShimmerAnimation()
                        binding.homePageHolder.visibility = View.GONE
                        binding.swipeToRefresh.visibility = View.VISIBLE
                        // The page counter is stepped back so the same page is asked for again on
                        // the next try. This branch has no lower bound.
                        --pageNumber
                        binding.viewLoading.rootView.visibility = View.GONE
                        binding.pbLoad.visibility = View.GONE
                    }
                    Resource.Status.LOADING -> {
                        binding.radioGroup.isEnabled = false
                        binding.rdDraft.isEnabled = false
                        binding.rdPublish.isEnabled = false
                        binding.swipeToRefresh.isRefreshing = false
                        binding.tvEmpty.visibility = View.GONE
                        // The shimmer only shows for page 1 when no product rows are on screen.
                        // Later pages use the small pbLoad spinner.
                        if (pageNumber == 1) {
                            if(viewModel.productList.size == 0){
                                binding.homePageHolder.startShimmerAnimation()
                                binding.viewLoading.rootView.visibility = View.VISIBLE
                                binding.homePageHolder.visibility = View.VISIBLE
                                binding.swipeToRefresh.visibility = View.GONE
                            }
                        } else binding.pbLoad.visibility = View.VISIBLE
                    }
                }
            })
    }


    /**
     * Marks a status tab as active: selected background, primary text colour and bold text.
     */
    private fun select(radioButton: RadioButton) {
        radioButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_tab_selected)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        radioButton.setTypeface(null, Typeface.BOLD)
    }

    /**
     * Gives the tab a plain white background and grey text. It stays bold, so only colour and
     * background set it apart from the selected tab.
     */
    private fun unSelect(radioButton: RadioButton) {
        radioButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        radioButton.setTypeface(null, Typeface.BOLD)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))

    }

    /**
     * Builds a new adapter every time, with the current role type, and attaches it to rvList. It
     * must run again whenever the flags change, as it does after the role list and after a filter
     * search.
     */
    private fun setupProductAdapter() {
        // Full access, or upsert together with delete, is 1. Otherwise the first true flag wins:
        // upsert is 2, delete is 3, and nothing is 0. The adapter receives this number as its role
        // type.
        var authRoleType = if (isAllowAll || (isAllowToUpsert && isAllowToDelete)) 1 else {
            if (isAllowToUpsert) 2
            else {
                if (isAllowToDelete) 3
                else {
                    if (isAllowToUpsert && isAllowToDelete) 1 else 0
                }
            }
        }
        // Only the three role-based app names keep the computed role type. Every other app name is
        // forced to 1.
        if (applicationName == "ITBaby" || applicationName == "KKAGold" || applicationName == "MyPet") Unit

        else authRoleType = 1

        productListAdapter = ProductListAdapter(this, applicationName, authRoleType)
        binding.rvList.adapter = productListAdapter
        // The view model's list itself is submitted here. getProductList instead submits a copy
        // from toList(), because AsyncListDiffer ignores a list it already holds, even if that
        // list was changed in place.
        productListAdapter.differ.submitList(viewModel.productList)
    }

    /**
     * Puts productNameArray behind an ArrayAdapter on the name field. With threshold 1,
     * suggestions drop down after one typed character.
     */
    private fun setupProductNameAdapter() {
        productNameAdapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, productNameArray)
        binding.viewProductSearch.etName.setAdapter(productNameAdapter)
        binding.viewProductSearch.etName.dropDownVerticalOffset = 16
        binding.viewProductSearch.etName.threshold = 1
        binding.viewProductSearch.etName.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
    }


    /**
     * Shows the empty text and drops all scroll listeners when there are no reward rows, and
     * otherwise adds a paging scroll listener.
     */
    private fun setupRewardList() {
        if (viewModel.rewardProductList.isNullOrEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            // clearOnScrollListeners removes every listener on rvList, including the one added in
            // onCreateView.
            binding.rvList.clearOnScrollListeners()
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            setupScrollListener()
        }
    }

    /**
     * Switches between the empty text and the list. For "FILTER" results it removes the scroll
     * listeners so the fixed search result is never paged. For "LIST" it adds one.
     */
    private fun setupProductList(type: String) {
        if (viewModel.productList.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            binding.rvList.clearOnScrollListeners()
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            if (type == "FILTER")
                binding.rvList.clearOnScrollListeners()
            else setupScrollListener()

        }
    }

    /**
     * Adds a paging listener. When a user drag brings the last row into view and the last page
     * received was full, it asks for the next page.
     */
    private fun setupScrollListener() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView touch-scroll constant has the same value as RecyclerView's
                // dragging state, so this fires when a finger drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes rvList uses a LinearLayoutManager, whether set in the layout or
                // elsewhere.
                val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                currentItems = layoutManager.childCount
                totalItems = layoutManager.itemCount
                scrollOutItems = layoutManager.findFirstVisibleItemPosition()

                // The last row is visible when the visible count plus the first visible position
                // equals the total. For example, 8 visible rows starting at position 12 with 20
                // items gives 8 + 12 = 20, so a load is triggered.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    val lastPageSize = checkingList.size
                    // A page smaller than viewModel.pageSize is taken as the end of the data. If
                    // pageSize is 20 and the last page brought 13 rows, no more requests are made.
                    if(lastPageSize == viewModel.pageSize){
                        // The page counter is raised before the request. On failure the ERROR
                        // branch of getProductList steps it back.
                        pageNumber++
                        getProductList(currentTag, currentStatus)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds the drawer's stock, category and brand dropdowns and the tag chips from whatever
     * the view model holds. It runs after each of the brand, category and tag successes, and every
     * run sets the three dropdown texts back to their placeholders.
     */
    private fun setupSearchView() {
        setupProductNameAdapter()
        // The five entries must stay in the order the spStock click handler maps by position, with
        // "Out of Stock" last, because btnSearch compares against that exact text.
        stockArray = arrayListOf(
            "Stock ရွေးချယ်ပါ", "100 ခု နှင့်အထက်", "50 ခု နှင့်အထက်", "1 ခု နှင့်အထက်", "Out of Stock"
        )
        val statusAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.custom_dropdown_item, stockArray)
        binding.viewProductSearch.spStock.setAdapter(statusAdapter)
        binding.viewProductSearch.spStock.dropDownVerticalOffset = 16
        binding.viewProductSearch.spStock.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_popup_dialog)
        )
        binding.viewProductSearch.spStock.setText(stockArray[0], false)
        // When no categories are loaded yet, categoryArray keeps its earlier contents, which at
        // first is only the placeholder.
        if (viewModel.categoryList.isNotEmpty()) {
            categoryArray.clear()
            categoryArray.add("Category ရွေးချယ်ပါ")
            for (i in viewModel.categoryList) {
                // Every category's subcategories are added to subCategoryList again on each call.
                viewModel.subCategoryList.addAll(i.subCategory)
                categoryArray.add(i.name)
                for (sub in i.subCategory)
                    // The five-space indent marks subcategories in the dropdown, and the
                    // spCategory click handler trims it off before matching.
                    categoryArray.add("     ${sub.name}")
            }
        }
        if (viewModel.brandList.isNotEmpty()) {
            brandArray.clear()
            brandArray.add("Brand ရွေးချယ်ပါ")
            for (i in viewModel.brandList) {
                brandArray.add(i.name)
            }
        }
        val categoryAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.custom_dropdown_item, categoryArray)
        binding.viewProductSearch.spCategory.setAdapter(categoryAdapter)
        binding.viewProductSearch.spCategory.dropDownVerticalOffset = 16
        binding.viewProductSearch.spCategory.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_popup_dialog)
        )
        binding.viewProductSearch.spCategory.setText(categoryArray[0], false)

        val brandAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.custom_dropdown_item, brandArray)
        binding.viewProductSearch.spBrand.setAdapter(brandAdapter)
        binding.viewProductSearch.spBrand.dropDownVerticalOffset = 16
        binding.viewProductSearch.spBrand.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_popup_dialog)
        )
        binding.viewProductSearch.spBrand.setText(brandArray[0], false)

        if (viewModel.tagList.isNotEmpty()) {
            // Old chips are removed first, so repeated calls do not add duplicate chips. tagIds is
            // not cleared here.
            binding.viewProductSearch.cgTags.removeAllViews()
            viewModel.tagList.forEach {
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
                // Checking a chip adds its tag id to viewModel.tagIds and unchecking removes it.
                // The reset button clears both the chip group and tagIds.
                chip.setOnCheckedChangeListener { _, checked ->
                    if (checked) viewModel.tagIds.add(it.id)
                    else if (!checked) {
                        viewModel.tagIds.remove(it.id)
                    }
                }
                binding.viewProductSearch.cgTags.addView(chip)
            }
        }
    }

    /**
     * Requests one page for the given filter code and status, using the current sort and
     * pageNumber. Page 1 replaces viewModel.productList and later pages are appended. The result
     * goes to the differ as a copy, and the tab counters are refreshed.
     */
    private fun getProductList(filter: Int, status: String) {
        binding.pbLoad.visibility = View.GONE
        // Without read or full rights, no request is made and the loading views are hidden, so the
        // screen stays empty.
        if(!isAllowToRead && !isAllowAll) {
            binding.viewLoading.root.visibility = View.GONE
            binding.homePageHolder.visibility = View.GONE
        }
        else {
            viewModel.getProductList(filter, sort, status, pageNumber)
                .observe(viewLifecycleOwner, Observer { response ->
                    when (response.status) {
                        Resource.Status.SUCCESS -> {
                            binding.radioGroup.isEnabled = true
                            binding.rdDraft.isEnabled = true
                            binding.rdPublish.isEnabled = true
                            binding.homePageHolder.stopShimmerAnimation()
                            binding.homePageHolder.visibility = View.GONE
                            binding.swipeToRefresh.visibility = View.VISIBLE
                            binding.viewLoading.rootView.visibility = View.GONE
                            binding.pbLoad.visibility = View.GONE
                            if (pageNumber == 1) {
                                // Page 1 replaces the whole list, so a refresh or tab change drops
                                // rows from earlier pages.
                                viewModel.productList = response.data as ArrayList<Product>
                            } else {
                                viewModel.productList.addAll(response.data as ArrayList<Product>)
                            }
                            productListAdapter.differ.submitList(viewModel.productList.toList())
                            // Only this page is kept, so the scroll listener can tell whether it
                            // was a full page.
                            checkingList = response.data as ArrayList<Product>

                            // Counts come from the first row of the whole list. When the list is
                            // empty, the checked tab keeps its last known count in its label.
                            if (viewModel.productList.size > 0) {
                                draftCount = viewModel.productList[0].draftCount
                                publishedCount = viewModel.productList[0].publishedCount
                                binding.rdDraft.text = if(draftCount>0) "Draft (${viewModel.productList[0].draftCount})" else "Draft"
                                binding.rdPublish.text = if(publishedCount>0)  "Published (${viewModel.productList[0].publishedCount})" else "Published"
                            } else {
                                if (binding.rdPublish.isChecked) {
                                    binding.rdPublish.text = if(publishedCount>0)  "Published (${publishedCount})" else "Published"
                                } else {
                                    binding.rdDraft.text = if(draftCount>0) "Draft (${draftCount})" else "Draft"
                                }
                            }

                            setupProductList("LIST")
                        }
                        Resource.Status.ERROR -> {
                            binding.radioGroup.isEnabled = true
                            binding.rdDraft.isEnabled = true
                            binding.rdPublish.isEnabled = true
                            binding.homePageHolder.stopShimmerAnimation()
                            binding.homePageHolder.visibility = View.GONE
                            binding.swipeToRefresh.visibility = View.VISIBLE
                            // A failed later page steps the counter back, but never below 1. For
                            // example, a failed page 3 returns pageNumber to 2, and the next
                            // scroll asks for page 3 again.
                            if (pageNumber > 1) --pageNumber
                            binding.viewLoading.rootView.visibility = View.GONE
                            binding.pbLoad.visibility = View.GONE
                        }
                        Resource.Status.LOADING -> {
                            binding.radioGroup.isEnabled = false
                            binding.rdDraft.isEnabled = false
                            binding.rdPublish.isEnabled = false
                            // The pull-to-refresh spinner is stopped at once, because the shimmer
                            // or pbLoad shows progress instead.
                            binding.swipeToRefresh.isRefreshing = false
                            binding.tvEmpty.visibility = View.GONE
                            if (pageNumber == 1) {
                                if(viewModel.productList.size == 0){
                                    binding.homePageHolder.startShimmerAnimation()
                                    binding.viewLoading.rootView.visibility = View.VISIBLE
                                    binding.homePageHolder.visibility = View.VISIBLE
                                    binding.swipeToRefresh.visibility = View.GONE
                                }
                            } else binding.pbLoad.visibility = View.VISIBLE
                        }
                    }
                })
        }


    }

    /**
     * Runs the drawer search. Its visible inputs are the stock filter code, the sort and fixed
     * arguments 1 and 20. The drawer handlers store the other choices in the view model before
     * btnSearch calls it.
     */
    private fun getFilterProductList(filter: Int) {
        Log.i("TASFDSADFAS", "setupInputEvent: ${viewModel.brandId}")
        viewModel.getFilterProductList(filter, sort, 1,20)
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        binding.viewLoading.rootView.visibility = View.GONE
                        // The search result replaces the list outright, with no paging.
                        viewModel.productList = response.data!!
                        // The adapter is rebuilt so it shows the new list, and "FILTER" then
                        // removes the paging listeners.
                        setupProductAdapter()
                        setupProductList("FILTER")
                    }
                    Resource.Status.ERROR -> {
                        binding.viewLoading.rootView.visibility = View.GONE
                    }
                    Resource.Status.LOADING -> {
                        binding.viewLoading.rootView.visibility = View.VISIBLE
                        binding.tvEmpty.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Deletes the product at position on the server, then removes the same position locally and
     * lowers the matching tab counter. For example, "Draft (5)" becomes "Draft (4)". If the local
     * update throws, page 1 is reloaded instead.
     */
    private fun deleteProduct(position: Int) {
        // The id is read when the call is made. The removal later uses the same position, which
        // assumes the list has not changed in the meantime.
        val productId = viewModel.productList[position].id
        viewModel.deleteProduct(productId).observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    try{
                        viewModel.productList.removeAt(position)
                        productListAdapter.notifyDataSetChanged()
                        // A copy is submitted so the differ sees a new list instance after the
                        // in-place removal.
                        productListAdapter.differ.submitList(viewModel.productList.toList())
                        if(binding.rdDraft.isChecked){
                            draftCount--
                            binding.rdDraft.text = "Draft (${draftCount})"
                        }else{
                            publishedCount--
                            binding.rdPublish.text = "Published (${publishedCount})"
                        }
                    }catch (e:Exception){
                        pageNumber = 1
                        getProductList(currentTag, currentStatus)
                    }
                }
                Resource.Status.ERROR -> {
                    // The error message from the response is shown anchored to rvList, in the
                    // primary colour.
                    Snackbar.make(
                        binding.root,
                        response.errorMsg.toString(),
                        Snackbar.LENGTH_SHORT
                    )
                        .setAnchorView(binding.rvList.id)
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        .show()
                }
                else -> {
                }
            }
        })
    }


    /**
     * Replaces viewModel.brandList with the response, or leaves it empty when the response is null
     * or empty, then rebuilds the drawer.
     */
    private fun getBrandList() {
        viewModel.getBrandList().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Emptied first, so an empty response also clears the brands left from an
                    // earlier load.
                    if (viewModel.brandList.isNotEmpty()) viewModel.brandList.clear()
                    if (response.data.isNullOrEmpty()) Unit
                    else {
                        viewModel.brandList = response.data as ArrayList<Brand>
                    }
                    setupSearchView()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // Shows the server's error message as a toast.
                    Toast.makeText(requireContext(), response.errorMsg.toString(), Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                }
            }
        })
    }

    /**
     * A null body becomes an empty list, and setupSearchView then leaves categoryArray as it was.
     */
    private fun getCategoryList() {
        viewModel.getCategoryList().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.categoryList = response.data ?: arrayListOf()
                    setupSearchView()
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        })
    }

    /**
     * Stores the tag list and rebuilds the drawer, which recreates the chips.
     */
    private fun getTagList() {
        viewModel.getTagList().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("PRPRPR", "getTagList: ${response.data}")
                    viewModel.tagList = response.data!!
                    setupSearchView()
                }
                Resource.Status.ERROR -> {
                }
                else -> {
                }
            }
        })
    }

    /**
     * Refills productNameArray with the names returned for the current search. An empty or null
     * answer keeps the old suggestions.
     */
    private fun getProductName() {
        viewModel.getProductName().observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val data = response.data
                    if (!data.isNullOrEmpty()) {
                        productNameArray.clear()
                        for (i in data) {
                            productNameArray.add(i.name)
                        }
                    }
                    // productNameAdapter is set up in setupProductNameAdapter, which both
                    // setupSearchView and afterTextChanged run before this callback can fire.
                    productNameAdapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                }
                else -> {
                }
            }
        })
    }

    /**
     * Moves a product to the given status. status is the target, so "Draft" moves a product out of
     * Published. The row is removed locally, page 1 of the tab it left is reloaded and both
     * counters shift by one.
     */
    private fun updateProductStatus(position: Int, productId: Int, status: String) {
        viewModel.updateProductStatus(productId, status)
            .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    // A blocking loading dialog covers the screen until the status request ends.
                    Resource.Status.LOADING -> loadingDialog.showDialog()
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // A statusCode of 400 in the response body is taken as a refusal, and its
                        // message is shown instead of changing the list.
                        if(it.data!!.statusCode != 400) {
                            viewModel.productList.removeAt(position)
                            productListAdapter.notifyDataSetChanged()
                            pageNumber = 1
                            if(status == "Draft"){
                                getProductList(1, "Published")
                                // For example, with draftCount 3 and publishedCount 10, a move to
                                // "Draft" gives "Draft (4)" and "Published (9)".
                                draftCount++
                                publishedCount--
                                binding.rdDraft.text = "Draft (${draftCount})"
                                binding.rdPublish.text = "Published (${publishedCount})"
                            }else{
                                getProductList(1, "Draft")
                                draftCount--
                                publishedCount++
                                binding.rdPublish.text = "Published (${publishedCount})"
                                binding.rdDraft.text = "Draft (${draftCount})"
                            }
                        }
                        else{
                            binding.root.showSnackBar(it.data.message.toString())
                        }
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * Gates row taps and edit taps behind the storage permissions, then opens a screen based on
     * the tab and mode. The request code 1000 matches the one onRequestPermissionsResult checks.
     */
    private fun checkPermissions(position: Int,mode:String) {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The action runs only when checkAndRequest returns true. Otherwise a toast shows, and the
        // tap has to be repeated after the permission is granted.
        if (PermissionHandler.checkAndRequest(requireActivity(), permissions, 1000)) {
            // On the reward tab, both item taps ("DETAIL") and edit taps ("EDIT") open
            // RewardEditActivity in EDIT mode. The row is passed as a Serializable under
            // "rewardData".
            if(currentTag == 5){
                when(mode){
                    "EDIT","DETAIL" ->{
                        // reward items open the reward editor
                        val intent = Intent(requireContext(), RewardEditActivity::class.java).apply {
                            putExtra("rewardData", viewModel.productList[position] as Serializable)
                        }
                        val bundle = Bundle()
                        bundle.putString("source", "REWARD")
                        bundle.putString("mode", "EDIT")
                        intent.putExtra("info", bundle)
                        // The reward screens are started with request code 4444.
                        startActivityForResult(intent, 4444)
                    }
                    "DETAILs" ->{
                        val intent = Intent(requireContext(), RewardDetailActivity::class.java).apply {
                            putExtra("rewardData", viewModel.productList[position] as Serializable)
                        }
                        val bundle = Bundle()
                        bundle.putInt("id", viewModel.productList[position].id)
                        bundle.putString("source", "REWARD")
                        intent.putExtra("info", bundle)
                        startActivityForResult(intent, 4444)
                    }
                }


            }else{
                // For products, viewing and editing both need full or upsert rights. The entry
                // screen gets the product id, source "PRODUCT" and mode "EDIT" in an "info"
                // bundle.
                if(isAllowAll || isAllowToUpsert){
                    val intent = getDestination()
                    val bundle = Bundle()
                    bundle.putInt("id", viewModel.productList[position].id)
                    bundle.putString("source", "PRODUCT")
                    bundle.putString("mode", "EDIT")
                    intent.putExtra("info", bundle)
                    startActivity(intent)
                }else{
                    permissionDialog.showDialog()
                }
            }

        } else Toast.makeText(requireContext(), "Need Permission", Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the reward fields of the product at position into a new Reward. productRewardId
     * becomes id, the product id becomes productId and the reward start and end dates become
     * startDate and endDate.
     */
    private fun getRewardData(position: Int): Reward {
        val rewardData = Reward()
        rewardData.id = viewModel.productList[position].productRewardId
        rewardData.productId = viewModel.productList[position].id
        rewardData.url = viewModel.productList[position].url
        rewardData.name = viewModel.productList[position].name
        rewardData.originalPrice = viewModel.productList[position].originalPrice
        rewardData.rewardAmount = viewModel.productList[position].rewardAmount
        rewardData.rewardPercent = viewModel.productList[position].rewardPercent
        rewardData.fixedAmount = viewModel.productList[position].fixedAmount
        rewardData.point = viewModel.productList[position].point
        rewardData.qty = viewModel.productList[position].qty
        rewardData.startDate = viewModel.productList[position].rewardStartDate
        rewardData.endDate = viewModel.productList[position].rewardEndDate
        return rewardData
    }

    /**
     * Shows one toast for each permission result. With two permissions and one denied, two toasts
     * appear, one saying permissions are needed and one saying they were given.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            for (i in grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) Toast.makeText(
                    context,
                    "Please give required permissions",
                    Toast.LENGTH_LONG
                ).show()
                else Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Picks the product entry screen from the stored app name. A listed group of app names uses
     * the phase-2 activity when isPhase2 is set and the productEntry package's activity otherwise.
     * One app name uses the phaseII package's ProductEntryActivity, and all others use the phase-2
     * activity.
     */
    private fun getDestination(): Intent {
        // the product entry screen depends on the configured app
        return when (sharePref.getValueString("app_name")) {
            "HiBaby", "Arteriors Furniture", "Ovigle", "Tyre78", "MandalayFootwear","VistraMyanmar",
            "CKF", "DWM","NHL","T&H","VJV","PyinNyarChun","PhoTharLa","U Nyi Lay","QueenOfDreamer","InnocentBaby", "TheHouse",
            "My Little Toes", "Borazi" ->
                if(isPhase2)
                    // Two classes share the name ProductEntryActivity. The imported one comes from
                    // the phaseII package, so the other is written with its full package.
                    Intent(requireContext(), ProductEntryPhase2Activity::class.java)
                else
                    Intent(requireContext(), com.jalroza.shopdoora.ui.productEntry.ProductEntryActivity::class.java)
            "KKAGold" -> Intent(requireContext(), ProductEntryActivity::class.java)
            else ->
                Intent(requireContext(), ProductEntryPhase2Activity::class.java)
        }
    }

    companion object {
        const val TAG = "ProductListFragment"
        /**
         * Also the request code of the sort sheet, so onActivityResult treats any OK result with
         * this code as a sort choice.
         */
        const val REQ_CODE = 1000
        fun newInstance() = ProductListFragment()
    }

    /**
     * A row tap goes through the same permission and navigation path as edit, with mode "DETAIL".
     */
    override fun onItemClick(position: Int) {
        sharePref.save("ProductListFirstTime", false)
        checkPermissions(position,"DETAIL")
    }

    override fun onEditClick(position: Int) {
        sharePref.save("ProductListFirstTime", false)
        checkPermissions(position,"EDIT")
    }

    /**
     * Changing status needs full or upsert rights. The product id is read from the list at the
     * tapped position.
     */
    override fun onStatusClick(position: Int, status: String) {
        sharePref.save("ProductListFirstTime", false)
        if(isAllowAll || isAllowToUpsert){
            updateProductStatus(position, viewModel.productList[position].id, status)
        }else{
            permissionDialog.showDialog()
        }

    }

    /**
     * Deleting needs full or delete rights, and the user must confirm in a dialog first. "No" just
     * closes the dialog.
     */
    override fun onDeleteClick(position: Int) {
        if(isAllowAll || isAllowToDelete){
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Are you sure?")
            builder.setMessage("Delete this item.")
            builder.setPositiveButton("YES") { dialog, which ->
                sharePref.save("ProductListFirstTime", false)
                deleteProduct(position)
            }
            builder.setNegativeButton("No") { dialog, which ->
            }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }else{
            permissionDialog.showDialog()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Maps the sheet's "sort_type" to a sort code and reloads page 1 of the current tab. For
     * example, "hp" sets sort 6 and "a_z" sets 1. An unknown key still resets pageNumber but loads
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            pageNumber = 1
            when (data?.getStringExtra("sort_type")) {
                "a_z" -> {
                    // a-z
                    sort = 1
                    getProductList(currentTag, currentStatus)
                }
                "z-a" -> {
                    // z-a
                    sort = 2
                    getProductList(currentTag, currentStatus)
                }
                "as" -> {
                    sort = 3
                    getProductList(currentTag, currentStatus)
                }
                "da" -> {
                    sort = 7
                    getProductList(currentTag, currentStatus)
                }
                "dm" -> {
                    sort = 8
                    getProductList(currentTag, currentStatus)
                }
                "ds" -> {
                    sort = 4
                    getProductList(currentTag, currentStatus)
                }
                "hp" -> {
                    // high price
                    sort = 6
                    getProductList(currentTag, currentStatus)
                }
                "lp" -> {
                    // low price
                    sort = 5
                    getProductList(currentTag, currentStatus)
                }
            }
        }
    }
}
