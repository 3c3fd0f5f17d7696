/*
 * Shows the currency list held in the activity-scoped view model, lets the user switch on
 * API-driven updates, refresh, disable or enable, remove, or edit a currency's price in a bottom
 * sheet. inits creates the loading dialog and the reusable sheet, so it must run before onResume
 * or any request callback touches them. observe() fetches the list and watches reloadData.
 * getCurrencyList rebuilds selectData and currencyIds and recreates the adapter. updateWithApi
 * sends those ids and, on a 200 body status, goes back through observe() to refetch.
 */
package com.jalroza.shopdoora.ui.currency.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentHomeCurrencyBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.ListUpdateCurrency
import com.jalroza.shopdoora.model.UpdatedCurrency
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.currency.adapter.HomeCurrencyAdapter
import com.jalroza.shopdoora.ui.currency.bottomsheet.ChangePriceBottomSheet
import com.jalroza.shopdoora.ui.currency.viewModel.CurrencyViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess

class HomeCurrencyFragment : BaseFragment<FragmentHomeCurrencyBinding>(),
    HomeCurrencyAdapter.ItemMoreListener {
    /**
     * Scoped to the activity, so selectData, updateCurrencyList, currencyId and amt outlive this
     * fragment's view and are shared with anything else in the same activity that obtains the
     * model the same way.
     */
    private val viewModel: CurrencyViewModel by activityViewModels()

    /**
     * Only assigned in setUpView, which runs after a successful fetch; code that can run earlier,
     * like the checkbox handler, checks isInitialized first.
     */
    private lateinit var homeCurrencyAdapter: HomeCurrencyAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * One sheet instance is created in inits and reused for every edit; onEdit checks isAdded
     * before showing it.
     */
    private lateinit var changeSheet: ChangePriceBottomSheet

    private var fetchApi = false

    // Ids of the listed currencies, sent when updating them through the API
    private lateinit var currencyIds :ArrayList<Int>
    override fun inits(binding: FragmentHomeCurrencyBinding) {

        loadingDialog = LoadingDialog(requireActivity())
        changeSheet = ChangePriceBottomSheet()
        // Makes this fragment the sheet's target fragment, so the sheet can reach it through its
        // target reference.
        changeSheet.setTargetFragment(this@HomeCurrencyFragment, 123)

        currencyIds = ArrayList()

    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeCurrencyBinding {
        return FragmentHomeCurrencyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * A new adapter is built on every call and wraps the current selectData list object itself, so
     * later in-place changes to that list, as in onDelete, show up after a notify call.
     */
    private fun setUpView() {
        homeCurrencyAdapter = HomeCurrencyAdapter(viewModel.selectData, this)
        binding.recList.apply {
            setHasFixedSize(true)
            adapter = homeCurrencyAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.hideDialog()
        // The refresh link is shown only while API updates are switched on.
        binding.tvRefresh.visibility =
            if (binding.chkUpdateCurrency.isChecked) View.VISIBLE else View.GONE
    }

    override fun onClickEvents() {
        super.onClickEvents()
        // Checking the box starts an API update, with the progress bar as its only indicator. In
        // both states the adapter, if it exists, is told the new checkbox state.
        binding.chkUpdateCurrency.setOnClickListener {
            if (binding.chkUpdateCurrency.isChecked) {
                binding.progressBar.visibility = View.VISIBLE
                binding.tvRefresh.visibility = View.GONE
                updateWithApi()
            }
            if (::homeCurrencyAdapter.isInitialized) {
                homeCurrencyAdapter.setItem(binding.chkUpdateCurrency.isChecked)
            }
        }

        binding.tvRefresh.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.tvRefresh.visibility = View.GONE
            // Refresh reruns observe(), which refetches the list and also observes reloadData
            // again.
            observe()
        }

        binding.btnAdd.setOnClickListener {
            findNavController().navigate(
                R.id.action_homeCurrencyFragment_to_addNewCurrencyFragment
            )
        }

        binding.btnHistory.setOnClickListener {
            findNavController().navigate(
                R.id.action_homeCurrencyFragment_to_currencyHistoryFragment
            )
        }

    }

    private fun updateWithApi() {
        // Sends the ids gathered by the last successful fetch. If no fetch has succeeded yet, the
        // list is empty. LOADING falls into the empty else branch, so the loading dialog is not
        // shown here.
        viewModel.updateCurrencyWithApi(currencyIds).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS result must carry data; a null payload throws here.
                    val response = it.data!!
                    // Only a 200 statusCode in the body triggers the reload; an HTTP success with
                    // another code restores the refresh control.
                    if (response.statusCode == 200) {
                        showSnackBarSuccess(
                            binding.root,
                            "Successfully connected with server"
                        )
                        observe()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.tvRefresh.visibility =
                            if (binding.chkUpdateCurrency.isChecked) View.VISIBLE else View.GONE
                        showSnackBar(binding.root, "Could not update currencies")
                    }
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tvRefresh.visibility =
                        if (binding.chkUpdateCurrency.isChecked) View.VISIBLE else View.GONE
                    showSnackBar(binding.root, "${it.errorMsg}")
                }
                else -> {}
            }
        }
    }

    override fun observe() {
        super.observe()

        // Whenever reloadData emits true, the list is fetched again; false is ignored.
        viewModel.reloadData.observe(viewLifecycleOwner) {
            if (it) getCurrencyList()
        }

        // Fetches once right away, independent of reloadData.
        getCurrencyList()

    }

    private fun getCurrencyList() {
        // Each call creates a new request and observes its result for the view's lifetime. For
        // example, if the result holds currencies with ids 4 and 7, currencyIds becomes [4, 7] and
        // selectData becomes that list.
        viewModel.getCurrencyList(1, "").observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tvRefresh.visibility =
                        if (binding.chkUpdateCurrency.isChecked) View.VISIBLE else View.GONE
                    // currencyIds is rebuilt from each successful fetch. If the result is empty,
                    // the ids, selectData and the adapter are all cleared.
                    currencyIds.clear()
                    loadingDialog.hideDialog()
                    if (it.data?.isNotEmpty() == true) {
                        viewModel.selectData = it.data as ArrayList<CurrencyDetail>
                        viewModel.selectData.forEach {
                            currencyIds.add(it.id)
                        }
                        setUpView()
                    } else {
                        viewModel.selectData = ArrayList()
                        setUpView()
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.progressBar.visibility = View.GONE
                    binding.tvRefresh.visibility =
                        if (binding.chkUpdateCurrency.isChecked) View.VISIBLE else View.GONE
                    showSnackBar(binding.root, "${it.errorMsg}")
                }
                // The dialog shown on LOADING is hidden again in both the SUCCESS and ERROR
                // branches.
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    /**
     * Sends a status change for just this one currency. The shared list is cleared first so no
     * earlier entry is sent with it, and cleared again on success. The local list is left as it
     * is.
     */
    override fun onDeleteButHold(id: Int, position: Int, isActive: Int) {
        viewModel.updateCurrencyList.clear()
        viewModel.updateCurrencyList.add(UpdatedCurrency(id, isActive))
        viewModel.updateCurrencyStatus(ListUpdateCurrency(viewModel.updateCurrencyList)).observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.updateCurrencyList.clear()
                    loadingDialog.hideDialog()
                    // An isActive of 0 reports "disabled"; any other value reports "enabled".
                    if (isActive == 0) {
                        showSnackBarSuccess(binding.root, "Successfully disabled")
                    } else {
                        showSnackBarSuccess(binding.root, "Successfully enabled")
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "${it.errorMsg}")
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    override fun onDelete(id: Int, position: Int) {
        // The row is removed locally before the request is sent, so it stays removed even if the
        // request fails. position must be a valid index into selectData: with [A, B, C] and
        // position 1, the list becomes [A, C]. currencyIds still holds the removed id until the
        // next successful fetch.
        viewModel.selectData.removeAt(position)
        homeCurrencyAdapter.notifyDataSetChanged()
        viewModel.updateCurrencyList.clear()
        // Removal is sent as a status of 0, the same value onDeleteButHold uses for disabling.
        viewModel.updateCurrencyList.add(UpdatedCurrency(id, 0))
        viewModel.updateCurrencyStatus(ListUpdateCurrency(viewModel.updateCurrencyList)).observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.updateCurrencyList.clear()
                    loadingDialog.hideDialog()
                    showSnackBarSuccess(binding.root, "Successfully removed")
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "${it.errorMsg}")
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }

    }

    override fun onEdit(id: Int, price: Double) {
        // The id and price are stored in the shared view model before the sheet opens, not passed
        // to the sheet directly.
        viewModel.currencyId = id
        viewModel.amt = price
        // Guards against showing the same sheet instance twice, for example after a quick second
        // tap.
        if (!changeSheet.isAdded) {
            changeSheet.show(parentFragmentManager, changeSheet.TAG)
        }
    }
}
