/*
 * Drives the payment step of editing an order and shares its state with other screens through an
 * activity-scoped OrderEditorViewModel. The screen shows the order subtotal and lets the user pick
 * cash or mobile payment. For mobile payment it fills a platform dropdown from the view model's
 * payment-service list, fetching that list once if it is empty and keeping only gateway entries.
 * Cash amounts come back through the view model's takeCash value, and its observer turns them into
 * paid and change figures. The Done button posts the order and closes the hosting activity on
 * success.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentPaymentOrderBinding
import com.jalroza.shopdoora.model.response.PaymentService
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.PaymentAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet.PriceSheet
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class PaymentOrderFragment : BaseFragment<FragmentPaymentOrderBinding>() {
    private val PR_CODE = 1001
    /**
     * Scoped to the activity, so totals, the fetched service list and the chosen platform position
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels()
    /**
     * Created on first use, which must come after the fragment is attached because it calls
     * requireActivity.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * The payment spinner is built from this array, so a spinner position indexes it directly, and
     * onItemSelected compares against the literal "Cash".
     */
    private val payMethod = arrayOf("Cash", "Mobile Payment")

    /**
     * Assigned in inits and reused for every show, so the click handlers that open it rely on
     * inits having run first.
     */
    private lateinit var priceSheet: PriceSheet
    /**
     * Becomes true once the platform dropdown is populated and false after a failed fetch; while
     * it is false, tapping the dropdown shows the loading dialog instead.
     */
    private var isPaymentDataExist = false

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // The subtotal is items plus delivery: totalPr 8000 and deliFee 1000 give 9000 before the
        // suffix formatting is applied.
        binding.etPaySubTotal.setText((viewModel.totalPr + viewModel.deliFee).getFinalFormat()
            .getSuffixKsFormat())

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_order_layout,
            payMethod
        )

        adapter.setDropDownViewResource(R.layout.spinner_item_order_layout)
        binding.spinnerPayment.adapter = adapter

    }

    /**
     * Requires a non-empty paymentServiceList because it reads index 0 to show the first service
     * as the default text; both callers check the size first.
     */
    private fun setUpView() {
        binding.spinnerPlatform.setText(viewModel.paymentServiceList[0].name)
        val adapter = PaymentAdapter(requireActivity(),
            R.layout.spinner_item_order_layout,
            viewModel.paymentServiceList)
        binding.spinnerPlatform.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        isPaymentDataExist = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun observe() {
        super.observe()

        // A true value means the service list is ready, so the dialog opened by a dropdown tap is
        // dismissed; a false value calls getPaymentService again.
        viewModel.loadPaymentApiComplete.observe(viewLifecycleOwner) { isLoad ->
            if (isLoad) {
                loadingDialog.hideDialog()
            } else {
                viewModel.getPaymentService()
            }
        }

        // Fetches only when nothing is cached in the shared view model; otherwise the
        // already-filtered list feeds the dropdown directly.
        if (viewModel.paymentServiceList.size == 0) {
            viewModel.getPaymentService().observe(viewLifecycleOwner) { data ->
                when (data.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()

                        if (data.data != null && data.data.isNotEmpty()) {

                            // Clearing before adding makes each success replace the list rather
                            // than append to it.
                            viewModel.paymentServiceList.clear()

                            viewModel.paymentServiceList.addAll(data.data)
                            // removeIf needs API 24, so older devices use the manual loop below.
                            if (Build.VERSION.SDK_INT >= 24) {
                                viewModel.paymentServiceList.removeIf { !it.isPaymentGateWay }
                            } else {
                                // Walk backwards so removals don't shift the indices still to visit
                                val size = data.data.size
                                // The size comes from data.data, which equals the list's size
                                // because the list was just cleared and refilled from it.
                                for (i in size - 1 downTo 0) {
                                    if (!viewModel.paymentServiceList[i].isPaymentGateWay) {
                                        viewModel.paymentServiceList.remove(viewModel.paymentServiceList[i])
                                    }
                                }
                            }

                            // Filtering can leave nothing, in which case the dropdown stays empty
                            // and isPaymentDataExist stays false.
                            if (viewModel.paymentServiceList.isNotEmpty()) {
                                setUpView()
                            }
                        }
                        // Completion is signalled even when the response was null or empty, so the
                        // completion observer still hides the loading dialog.
                        viewModel.loadComplete(true)

                    }
                    // Marks the data as missing so the next dropdown tap shows the loading dialog;
                    // the false value also makes the completion observer call getPaymentService
                    // again.
                    Resource.Status.ERROR -> {
                        viewModel.loadComplete(false)
                        isPaymentDataExist = false
                        loadingDialog.hideDialog()
                    }
                    else -> {}
                }
            }
        } else {
            setUpView()
        }

        // Runs whenever takeCash emits and forces the cash layout whatever the spinner shows.
        // Change is the amount minus the subtotal: paid 10000 against a 9000 subtotal shows 1000.
        viewModel.takeCash.observe(viewLifecycleOwner) {
            binding.tilPlatFormName.visibility = View.GONE
            binding.txtPlatform.visibility = View.GONE
            binding.etChargeFee.visibility = View.VISIBLE
            binding.etPayFee.visibility = View.VISIBLE
            binding.txtCharge.visibility = View.VISIBLE
            binding.txtPaid.visibility = View.VISIBLE
            binding.payClear.visibility = View.VISIBLE
            binding.btnTakeCash.visibility = View.GONE
            binding.etChargeFee.setText((it - (viewModel.totalPr + viewModel.deliFee)).getFinalFormat().getSuffixKsFormat())
            binding.etPayFee.setText(it.getFinalFormat().getSuffixKsFormat())
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.spinnerPlatform.setOnClickListener {
            if (!isPaymentDataExist) {
                loadingDialog.showDialog()
            }
        }
        // p2 is the clicked position in an adapter built over paymentServiceList, so it indexes
        // that same list; the position is kept in the view model.
        binding.spinnerPlatform.setOnItemClickListener { _, _, p2, _ ->
            binding.spinnerPlatform.setText(viewModel.paymentServiceList[p2].name)
            viewModel.paymentServicePos = p2
        }
        binding.spinnerPayment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long) {
                // Cash shows the paid and change fields and hides the platform controls and the
                // take-cash button; mobile payment does the reverse.
                if (payMethod[position] == "Cash") {
                    binding.tilPlatFormName.visibility = View.GONE
                    binding.txtPlatform.visibility = View.GONE
                    binding.etChargeFee.visibility = View.VISIBLE
                    binding.etPayFee.visibility = View.VISIBLE
                    binding.txtCharge.visibility = View.VISIBLE
                    binding.txtPaid.visibility = View.VISIBLE
                    binding.payClear.visibility = View.VISIBLE
                    binding.btnTakeCash.visibility = View.GONE
                } else {
                    binding.tilPlatFormName.visibility = View.VISIBLE
                    binding.txtPlatform.visibility = View.VISIBLE
                    binding.etChargeFee.visibility = View.GONE
                    binding.etPayFee.visibility = View.GONE
                    binding.txtCharge.visibility = View.GONE
                    binding.txtPaid.visibility = View.GONE
                    binding.payClear.visibility = View.GONE
                    binding.btnTakeCash.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.btnTakeCash.setOnClickListener {
            // The take-cash button and the paid field both set priceType to 3 before opening the
            // same sheet; the isAdded check stops a second show while the sheet is already
            // attached.
            viewModel.priceType = 3
            if (!priceSheet.isAdded) {
                priceSheet.show(
                    parentFragmentManager,
                    priceSheet.TAG
                )
            }
        }
        binding.etPayFee.setOnClickListener {
            viewModel.priceType = 3
            if (!priceSheet.isAdded) {
                priceSheet.show(
                    parentFragmentManager,
                    priceSheet.TAG
                )
            }
        }

        binding.imgBackPay.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnDone.setOnClickListener {
            // postOrder returns LiveData of Resource states: LOADING shows the dialog, SUCCESS
            // hides it and finishes the hosting activity, and ERROR hides it and only logs the
            // message.
            viewModel.postOrder().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        requireActivity().finish()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Log.i("TAGAGAGA", "onClickEvents: ${it.errorMsg}")
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {}
                }
            }
        }

        binding.payClear.setOnClickListener {
            // Sends 0.0 to the view model's setTakeCash; the fields themselves are not changed
            // here.
            viewModel.setTakeCash(0.0)
        }
    }

    override fun inits(binding: FragmentPaymentOrderBinding) {
        // This is the one sheet instance shared by the take-cash button and the paid field.
        priceSheet = PriceSheet()
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPaymentOrderBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentPaymentOrderBinding.inflate(inflater, container, false)
    }
}
