/*
 * Shows the currency list with an on/off toggle per currency, filtered by a search query, and
 * sends every toggle to the server as soon as it happens. The view model is scoped to the
 * activity, so its selection and update lists outlive this fragment, and onViewCreate resets them.
 * When the filtered list loads successfully, selectData is replaced, its active items are counted
 * into total, the count is pushed to selectCount (shown as "N Selected"), and the adapter is
 * rebuilt. Each toggle from the adapter comes back through onItemChecked, which builds a one-entry
 * update request. Save and back only navigate up, because changes are already sent.
 */
package com.jalroza.shopdoora.ui.currency.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentAddNewCurrencyBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.ListUpdateCurrency
import com.jalroza.shopdoora.model.UpdatedCurrency
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.currency.adapter.AddCurrencyAdapter
import com.jalroza.shopdoora.ui.currency.viewModel.CurrencyViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess

class AddNewCurrencyFragment : BaseFragment<FragmentAddNewCurrencyBinding>(),
    AddCurrencyAdapter.ClickItemInterface {
    /**
     * Number of active currencies in the last successfully loaded list; passed to the adapter as
     * its starting count.
     */
    private var total: Int = 0
    private lateinit var loadingDialog: LoadingDialog
    private  val viewModel by activityViewModels<CurrencyViewModel>()
    private lateinit var addCurrencyAdapter: AddCurrencyAdapter
    private lateinit var itemList: ArrayList<CurrencyDetail>

    /**
     * Clears selections and pending updates left from an earlier visit, and resets the search
     * query to empty.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        viewModel.selectData.clear()
        viewModel.updateCurrencyList.clear()
        viewModel.query.value = ""
    }

    private fun setUpView() {

        // A new adapter is built on every successful load, wrapping the current selectData list.
        addCurrencyAdapter = AddCurrencyAdapter(viewModel.selectData, this, total)
        binding.recList.apply {
            setHasFixedSize(true)
            adapter = addCurrencyAdapter
        }
    }

    override fun observe() {
        super.observe()
        viewModel.getCurrencyFilterList().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.selectData.clear()
                    total = 0
                    // The reference is replaced, so the adapter built in setUpView shows this new
                    // list.
                    viewModel.selectData = it.data as ArrayList<CurrencyDetail>
                    loadingDialog.hideDialog()
                    // For example, 3 active out of 5 loaded gives total 3 and the label "3
                    // Selected".
                    for (i in viewModel.selectData) {
                        if (i.isActive) {
                            total++
                        }
                    }
                    viewModel.getSelectedCount(total)
                    setUpView()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${it.errorMsg}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        })

        viewModel.selectCount.observe(viewLifecycleOwner, Observer {
            binding.txtResult.text = "$it Selected"
        })
    }


    override fun onClickEvents() {
        super.onClickEvents()
        binding.btnSave.setOnClickListener {
            findNavController().navigateUp()

        }

        binding.searchCurrency.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Queries are uppercased, so "usd" is stored as "USD"; returning false leaves
                // default handling to the SearchView.
                viewModel.query.value = newText?.uppercase()
                return false

            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })

        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.searchCurrency.setOnCloseListener {
            binding.txtTitle.visibility = View.VISIBLE


            // Returning false lets the SearchView collapse as usual after the title is shown
            // again.
            return@setOnCloseListener false
        }
        binding.searchCurrency.setOnSearchClickListener {
            binding.txtTitle.visibility = View.GONE
        }
    }

    override fun inits(binding: FragmentAddNewCurrencyBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddNewCurrencyBinding {
        return FragmentAddNewCurrencyBinding.inflate(inflater, container, false )
    }

    /**
     * count is the adapter's new selected total, and position indexes selectData, the list the
     * adapter was built with.
     */
    override fun onItemChecked(id: Int, count: Int, position: Int,chk:Boolean) {
        viewModel.getSelectedCount(count)
        viewModel.selectData[position].isActive = chk
        // Cleared first so each request carries only this toggle, e.g. unchecking id 7 sends just
        // UpdatedCurrency(7, 0).
        viewModel.updateCurrencyList.clear()

        val currencyStatus = UpdatedCurrency(
            currencyId = id,
            activeStaus = if (chk) 1 else 0,
        )
        viewModel.updateCurrencyList.add(currencyStatus)
        val addCurrency = ListUpdateCurrency(
            viewModel.updateCurrencyList
        )
        Log.i("TAGAGAGAGA", "onItemChecked: ${viewModel.updateCurrencyList}")
        // Each toggle starts a new observation tied to the view lifecycle, so it stops when the
        // view is destroyed.
        viewModel.updateCurrencyStatus(addCurrency).observe(viewLifecycleOwner, Observer {
            it.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.updateCurrencyList.clear()
                        loadingDialog.hideDialog()
                        // Success is expected to carry data; a null body would throw here.
                        binding.root.showSnackBarSuccess("${it.data!!.message}")
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("${it.errorMsg}")
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                }
            }

        })
        // Save appears once the user has toggled anything, but it only navigates up.
        binding.btnSave.visibility = View.VISIBLE
    }

}
