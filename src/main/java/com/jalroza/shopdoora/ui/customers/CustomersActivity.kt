/*
 * Runs the customer list screen: a navigation host switching between the list and search results,
 * a side drawer of join and order date filters, and a popup of member levels. Tapping a date label
 * sets dateType, opens a date picker, and onDateSelect writes the picked date into both that label
 * and the shared customerDateTime. The search button requires at least one picked date. It then
 * either notifies the registered IDateFilterClick, when results are already shown, or navigates to
 * search with customerDateTime. Level choices from the popup are written into the view model.
 */
package com.jalroza.shopdoora.ui.customers

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityCustomerBinding
import com.jalroza.shopdoora.databinding.ViewDrawerJoinDateBinding
import com.jalroza.shopdoora.databinding.ViewDrawerOrderDateBinding
import com.jalroza.shopdoora.model.CustomerDateTime
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.customers.adapter.CustomerMemberAdapter
import com.jalroza.shopdoora.ui.customers.bottomSheet.CustomerListSheetDialog
import com.jalroza.shopdoora.ui.customers.fragments.CustomerListHostFragmentDirections
import com.jalroza.shopdoora.ui.customers.vm.CustomerListVM
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Implements IDateAction to receive picked dates and SelectItemClick to receive taps on level rows
 * in the popup.
 */
class CustomersActivity : AppCompatActivity(), DatePickerUtil.IDateAction,
    CustomerMemberAdapter.SelectItemClick {

    private lateinit var binding: ActivityCustomerBinding
    private lateinit var navGraph: NavGraph
    private lateinit var navController: NavController
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Both drawer bindings wrap the same included root, because the order-date and join-date views
     * live under that one layout.
     */
    private lateinit var mergBinding: ViewDrawerOrderDateBinding
    private lateinit var mergJoinBinding: ViewDrawerJoinDateBinding

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var popupWindow: PopupWindow
    private lateinit var customerAdapeter: CustomerMemberAdapter
    private lateinit var txtTitle: TextView
    private var customerListSheetFragment: CustomerListSheetDialog? = null

    /**
     * Codes telling onDateSelect which label was tapped; they must stay distinct, and dateType 0
     * matches no branch, so a date arriving before any tap is ignored.
     */
    private var fromJoinType = 1
    private var toJoinType = 2
    private var fromOrderType = 3
    private var toOrderType = 4
    private var dateType = 0

    /**
     * Cleared in onDestroy so the activity stops holding the registered listener.
     */
    private var dateFilterClick: IDateFilterClick? = null

    private val viewModel: CustomerListVM by viewModels()

    fun setDateFilterClick(_dateFilterClick: IDateFilterClick) {
        this.dateFilterClick = _dateFilterClick
    }

    /**
     * One instance per activity holds the chosen filters across searches; clearData resets it and
     * validateInfo passes it as the navigation argument.
     */
    private val customerDateTime: CustomerDateTime by lazy { CustomerDateTime() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerBinding.inflate(layoutInflater)

        mergBinding = ViewDrawerOrderDateBinding.bind(binding.includeSh.root)
        mergJoinBinding = ViewDrawerJoinDateBinding.bind(binding.includeSh.root)
        setContentView(binding.root)
        setupNav()
        loadingDialog = LoadingDialog(this)
        sharedPreference = AppSharedPreference(this)

        // The level adapter is assigned only when this load succeeds with data; until then
        // openDialogBox() shows no levels.
        getLevelList()
        setUpData()
        setupTitle()
        onClick()
    }

    private fun getLevelList() {
        // Each success emission replaces the adapter; an error only hides the dialog and keeps
        // whatever adapter was set before.
        viewModel.getConfigLevel.observe(this) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        val arrayList: ArrayList<ConfigLevelResponse> =
                            it.data as ArrayList<ConfigLevelResponse>
                        // Passing this as the listener routes row taps to
                        // onSelectItemClickListener; the cast assumes the data is an ArrayList.
                        customerAdapeter = CustomerMemberAdapter(arrayList, this)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Called only from onCreate, so the title follows the start destination and is not changed
     * here by later navigation.
     */
    private fun setupTitle() {
        if (navController.currentDestination?.id == R.id.customerSearchFragment) {
            binding.tvCustomerTitle.text = "Search Results"
        } else {
            binding.tvCustomerTitle.text = "Customer List"
        }
    }

    /**
     * The cast throws if navHostCustomer is not a NavHostFragment; the graph is inflated and
     * assigned explicitly.
     */
    private fun setupNav() {
        val mNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostCustomer) as NavHostFragment
        val navInflater = mNavHostFragment.navController.navInflater
        navGraph = navInflater.inflate(R.navigation.nav_customer)
        navController = mNavHostFragment.navController
        navController.graph = navGraph
    }

    private fun setUpData() {

    }

    private fun onClick() {
        binding.imgBtnBack.setOnClickListener {
            // On search results the back button returns to the list inside this activity;
            // elsewhere it leaves the activity.
            if (navController.currentDestination?.id == R.id.customerSearchFragment) {
                navController.navigateUp()
            } else {
                onBackPressed()
            }
        }

        binding.linearDown.setOnClickListener {
            openDialogBox()
        }
        binding.toggleSubDetail.setOnClickListener {
            openDialogBox()
        }

        binding.includeSh.tvFilterClear.setOnClickListener {
            // Clear date filter
            mergJoinBinding.tvFromJoinDate.text = getString(R.string.from)
            mergJoinBinding.tvToJoinDate.text = getString(R.string.to)
            mergBinding.tvFromOrderDate.text = getString(R.string.from)
            mergBinding.tvToOrderDate.text = getString(R.string.to)
            binding.includeSh.tvOrderDate

            // Resets the stored dates and customerDateTime's level to 0; the view model's level
            // selection is left unchanged.
            clearData()
        }
        binding.includeSh.btnFilterSearch.setOnClickListener {
            // DrawerClose after search
            validateInfo()
        }

        // Date Picker Listener
        mergJoinBinding.tvFromJoinDate.setOnClickListener {
            dateType = fromJoinType
            // The picked date comes back through onDateSelect, which uses dateType to choose the
            // field.
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, this)
        }
        mergJoinBinding.tvToJoinDate.setOnClickListener {
            dateType = toJoinType
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, this)
        }
        mergBinding.tvFromOrderDate.setOnClickListener {
            dateType = fromOrderType
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, this)
        }
        mergBinding.tvToOrderDate.setOnClickListener {
            dateType = toOrderType
            DatePickerUtil.openDatePicker("yyyy-MM-dd", this, this)
        }

        // Drawer Close
        binding.includeSh.imgBtnCancelSearch.setOnClickListener {
            binding.drawerLayoutCustomerList.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * The popup is rebuilt on every open and stored in the field so onSelectItemClickListener can
     * dismiss it.
     */
    @SuppressLint("InflateParams")
    private fun openDialogBox() {
        popupWindow = PopupWindow()
        val layoutInflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(R.layout.item_customer_level, null)
        txtTitle = customView.findViewById(R.id.txtSelectTitle)
        val recMemberLevel = customView.findViewById<RecyclerView>(R.id.recMemberLevel)
        txtTitle.text = "All"
        recMemberLevel.setHasFixedSize(true)
        // If the level load has not succeeded yet, the list stays empty and only "All" can be
        // chosen.
        if (::customerAdapeter.isInitialized) recMemberLevel.adapter = customerAdapeter

        // Choosing "All" means no level filter: id 0 is stored for the selection and the level,
        // then pushed through setLevelId.
        txtTitle.setOnClickListener {
            popupWindow.dismiss()
            binding.tvTitle.text = "All"
            viewModel.selectTitle = "All"
            viewModel.selectId = 0
            viewModel.levelId = 0
            viewModel.setLevelId()
        }
        //instantiate popup window
        popupWindow = PopupWindow(customView, 600, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(binding.linearDown, 0, 0)
    }

    private fun validateInfo() {

        // Search is refused only when all four labels still show placeholders; e.g. picking just a
        // To order date fails the last test, so the search proceeds.
        if (TextUtils.equals(getString(R.string.from), mergJoinBinding.tvFromJoinDate.text.toString()) &&
            TextUtils.equals(getString(R.string.to), mergJoinBinding.tvToJoinDate.text.toString()) &&
            TextUtils.equals(getString(R.string.from), mergBinding.tvFromOrderDate.text.toString()) &&
            TextUtils.equals(getString(R.string.to), mergBinding.tvToOrderDate.text.toString())
        ) {
            binding.root.showSnackBar("Require at least one date!")
            return
        } else {
            binding.drawerLayoutCustomerList.closeDrawer(GravityCompat.END)

            // On the search screen the registered listener does the refresh, and nothing happens
            // if none is registered; otherwise the current level is copied in before navigating.
            if (navController.currentDestination?.id == R.id.customerSearchFragment) {
                dateFilterClick?.onFilterClick()
            } else {
                customerDateTime.levelId = viewModel.levelId
                navController.navigate(
                    CustomerListHostFragmentDirections
                        .actionCustomerListFragmentToCustomerSearchFragment2(customerDateTime)
                )
            }
        }
    }

    private fun clearData() {
        customerDateTime.fromJoinDate = ""
        customerDateTime.toJoinDate = ""
        customerDateTime.fromOrderDate = ""
        customerDateTime.toOrderDate = ""
        customerDateTime.levelId = 0
    }

    /**
     * The display-format date goes to the label and the server-format date to customerDateTime, so
     * what is shown and what is sent stay paired per field.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        when (dateType) {

            fromJoinType -> {
                mergJoinBinding.tvFromJoinDate.text = dateTextFormat
                customerDateTime.fromJoinDate = serverDateFormat
            }

            toJoinType -> {
                mergJoinBinding.tvToJoinDate.text = dateTextFormat
                customerDateTime.toJoinDate = serverDateFormat
            }

            fromOrderType -> {
                mergBinding.tvFromOrderDate.text = dateTextFormat
                customerDateTime.fromOrderDate = serverDateFormat
            }

            toOrderType -> {
                mergBinding.tvToOrderDate.text = dateTextFormat
                customerDateTime.toOrderDate = serverDateFormat
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.dateFilterClick = null
    }

    /**
     * Applies a tapped level: the label, the view model's level id (then setLevelId), the stored
     * title and id, and finally closes the popup.
     */
    override fun onSelectItemClickListener(configLevelResponse: ConfigLevelResponse) {
        binding.tvTitle.text = configLevelResponse.name
        viewModel.levelId = configLevelResponse.id
        viewModel.setLevelId()
        viewModel.selectTitle = configLevelResponse.name
        viewModel.selectId = configLevelResponse.id
        popupWindow.dismiss()
    }

    /**
     * Registered through setDateFilterClick and called when search is pressed while results are
     * already displayed.
     */
    interface IDateFilterClick {
        fun onFilterClick()
    }
}
