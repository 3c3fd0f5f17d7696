/*
 * Shows the three gold price inputs (low, mid, high) with a rate history list, and saves edited
 * prices. On view creation it fetches the gold type list and, only after that succeeds, the
 * history list; the history callback then hides the loading dialog, fills the inputs and feeds the
 * adapter. Text watchers copy every edit into string fields on the shared view model, and the save
 * button validates those strings before calling create. After a successful save the type list is
 * cleared and the whole fetch chain reruns in "UPDATE" mode, which skips the loading dialog.
 */
package com.jalroza.shopdoora.ui.goldPrice.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentGoldTypeListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.adapter.GoldTypeHistoryAdapter
import com.jalroza.shopdoora.ui.goldPrice.data.GoldPriceViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showSnackBarSuccess

class GoldTypeListFragment : Fragment() {

    private lateinit var binding : FragmentGoldTypeListBinding
    private lateinit var goldTypeHistoryAdapter : GoldTypeHistoryAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    /**
     * Scoped to the host activity, so goldTypeList and the price strings outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private val viewModel : GoldPriceViewModel by activityViewModels()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGoldTypeListBinding.inflate(inflater,container,false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGoldTypeHistoryRc()
        // The fetch finishes asynchronously. setupView on the next line fills the inputs only if
        // the list is already held from an earlier visit; otherwise the history callback fills
        // them.
        getGoldTypeList("LOAD")
        setupView()
        setupClickEvents()
        // The watchers are attached after the first setupView, so that fill does not write to the
        // view model. The fill done later from the history callback does, because the watchers are
        // active by then.
        setUpInputEvents()
    }

    private fun setupView() {
        // Reads indexes 0, 1 and 2 when the list is non-empty, so any non-empty list needs at
        // least three entries. Index 0 fills low, 1 fills mid and 2 fills high.
        if (viewModel.goldTypeList.isNotEmpty()){
            binding.etLowPrice.setText(viewModel.goldTypeList[0].latestPrice.toString())
            binding.etMidPrice.setText(viewModel.goldTypeList[1].latestPrice.toString())
            binding.etHighPrice.setText(viewModel.goldTypeList[2].latestPrice.toString())
        }
    }

    private fun setUpInputEvents() {
        binding.etLowPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            // Clears any error left by save validation and stores the raw text, including an empty
            // string, which save then treats as missing.
            override fun afterTextChanged(input: Editable?) {
                binding.tilLowPrice.isErrorEnabled = false
                viewModel.goldLowPrice = input.toString()
            }
        })
        binding.etMidPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(input: Editable?) {
                binding.tilMidPrice.isErrorEnabled = false
                viewModel.goldMidPrice = input.toString()
            }
        })
        binding.etHighPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(input: Editable?) {
                binding.tilHighPrice.isErrorEnabled = false
                viewModel.goldHighPrice = input.toString()
            }
        })

    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Checks the fields in order and flags only the first empty one. For example, low "100"
        // with an empty mid marks only tilMidPrice. The single-space error turns on the error
        // state without showing a message.
        binding.btnSave.setSafeOnClickListener {
            if (viewModel.goldLowPrice.isEmpty()){
                binding.tilLowPrice.error = " "
            }else if (viewModel.goldMidPrice.isEmpty()){
                binding.tilMidPrice.error = " "
            }else if (viewModel.goldHighPrice.isEmpty()){
                binding.tilHighPrice.error = " "
            }else{
                createGoldType()
            }
        }
    }


    private fun setupGoldTypeHistoryRc() {
        goldTypeHistoryAdapter = GoldTypeHistoryAdapter()
        binding.rvGoldTypeHistory.adapter = goldTypeHistoryAdapter
    }


    private fun getGoldTypeList(mode: String) {
        viewModel.getGoldTypeList().observe(viewLifecycleOwner) { response ->
            when(response.status){
                Resource.Status.LOADING -> {
                    // Any mode other than "UPDATE", such as "LOAD", shows the dialog. The refresh
                    // after a save passes "UPDATE", so no dialog reappears.
                    if (mode != "UPDATE"){
                        loadingDialog.showDialog()
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root,response.errorMsg.toString(),Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    // The !! throws if a SUCCESS response has null data. The history fetch starts
                    // only here, so the dialog opened for the type fetch stays up until the
                    // history request ends.
                    viewModel.goldTypeList = response.data!!
                    getGoldTypeHistoryList()
                }
            }
        }
    }

    private fun getGoldTypeHistoryList() {
        viewModel.getGoldTypeHistoryList().observe(viewLifecycleOwner) { response ->
            when(response.status){
                // Left empty because the dialog opened by the type fetch is still showing, or was
                // skipped in "UPDATE" mode.
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root,response.errorMsg.toString(),Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.goldTypeHistoryList = response.data!!.goldRateHistory
                    // Fills the inputs from the freshly stored type list. Because the watchers are
                    // now attached, this also copies the three prices into the view model strings.
                    setupView()
                    goldTypeHistoryAdapter.addItems(viewModel.goldTypeHistoryList)
                }
            }
        }
    }

    private fun createGoldType() {
        viewModel.createGoldType().observe(viewLifecycleOwner) { response ->
            when(response.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root,response.errorMsg.toString(),Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBarSuccess("Success")
                    // Empties the held list before the refetch, which refills it when the type
                    // request succeeds.
                    viewModel.goldTypeList.clear()
                    getGoldTypeList("UPDATE")
                }
            }
        }
    }
}
