package com.jalroza.shopdoora.ui.orderDetail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Order detail screen. It handles the status radio buttons, the voucher screen and cancelling, and
 * receives callbacks from the delivery and payment adapters.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(), OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    private lateinit var alertBox: AlertBox
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var permissionDialog: PermissionDialog
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Holds the last status sent to updateOrderStatus: 2 from the packing dialog, 6 from the
     * cancel dialog.
     */
    private var statusId = 0
    private lateinit var successDialog: SuccessDialog
    private var type1 = 0
    private var customerName: String? = null
    private var customerAddress: String? = null
    private var userName: String? = null
    private var appName: String? = null

    /**
     * Runs when the ongoing radio changes. Without all or upsert permission, only the permission
     * dialog is shown. With permission, a stored sendingNote is shown instead of opening a dialog.
     */
    private fun onOngoingStatusClick(
        binding: FragmentOrderDetailBinding,
        fragment: OrderDetailFragment,
        view: View,
    ) {
        val statusChecked: Boolean = binding.viewOrderDetail.rdStatusOngoing.isChecked
        when {
            fragment.isAllowAll() || fragment.isAllowUpsert() -> {
                when (statusChecked) {
                    true -> {
                        fragment.binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        fragment.binding.viewOrderDetail.ivSent.visibility = View.GONE
                        when {
                            fragment.getViewModel().orderDetail.sendingNote.isNullOrEmpty() -> {
                                when {
                                    // Only orders with status id up to 2, or exactly 7, can move
                                    // on from here. Any other status leaves the radio as it is and
                                    // opens nothing.
                                    fragment.getViewModel().orderDetail.orderStatus.id <= 2 || fragment.getViewModel().orderDetail.orderStatus.id == 7 -> {
                                        fragment.binding.viewOrderDetail.ivSending.visibility = View.GONE
                                        fragment.binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                                        // Only the last payment entry decides. An empty
                                        // paymentInfo list throws here, so at least one entry must
                                        // be loaded before this runs.
                                        when (fragment.getViewModel().paymentInfo[fragment.getViewModel().paymentInfo.lastIndex].paymentStatus.id) {
                                            1 -> {
                                                fragment.showSuccessDialog("ယခုအော်ဒါအတွက် ငွေပေးချေမှု စစ်ဆေးနေသည်", 2)
                                                // Unchecks the radio so the screen does not show a
                                                // status that was never sent.
                                                binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                                            }

                                            3 -> {
                                                fragment.showSuccessDialog("မအောင်မြင်ပါ။", 3)
                                                binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                                            }

                                            else -> {
                                                fragment.openDialogOrderStatusOngoing()
                                            }
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            else -> {
                                fragment.binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                                fragment.binding.viewOrderDetail.ivSending.visibility = View.VISIBLE
                                fragment.binding.viewOrderDetail.tvRemarkOrderStatus.setText(
                                    fragment.getViewModel().orderDetail.sendingNote,
                                    TextView.BufferType.EDITABLE,
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                fragment.permissionDialog.showDialog()
                when (statusChecked) {
                    true -> {}
                    else -> binding.viewOrderDetail.rdStatusOngoing.isChecked = !statusChecked
                }
            }
        }
    }

    /**
     * Same flow as the ongoing click, but it uses sentNote and allows status ids up to 3, or
     * exactly 7.
     */
    private fun onCompleteStatusClick(
        binding: FragmentOrderDetailBinding,
        fragment: OrderDetailFragment,
        view: View,
    ) {
        val statusChecked = binding.viewOrderDetail.rdStatusComplete.isChecked
        when {
            fragment.isAllowAll() || fragment.isAllowUpsert() -> {
                when (statusChecked) {
                    true -> {
                        fragment.binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        fragment.binding.viewOrderDetail.ivSending.visibility = View.GONE
                        when {
                            fragment.getViewModel().orderDetail.sentNote.isNullOrEmpty() -> {
                                when {
                                    fragment.getViewModel().orderDetail.orderStatus.id <= 3 || fragment.getViewModel().orderDetail.orderStatus.id == 7 -> {
                                        when (fragment.getViewModel().paymentInfo[fragment.getViewModel().paymentInfo.lastIndex].paymentStatus.id) {
                                            1 -> {
                                                fragment.showSuccessDialog("ယခုအော်ဒါအတွက် ငွေပေးချေမှု စစ်ဆေးနေသည်", 2)
                                                binding.viewOrderDetail.rdStatusComplete.isChecked = false
                                            }

                                            3 -> {
                                                fragment.showSuccessDialog("မအောင်မြင်ပါ။", 3)
                                                binding.viewOrderDetail.rdStatusComplete.isChecked = false
                                            }

                                            else -> {
                                                fragment.openDialogOrderStatusComplete(false)
                                            }
                                        }
                                        // Runs after every payment branch, including the ones that
                                        // only show a message.
                                        fragment.binding.viewOrderDetail.ivSending.visibility = View.GONE
                                        fragment.binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                                    }

                                    else -> {}
                                }
                            }

                            else -> {
                                fragment.binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                                fragment.binding.viewOrderDetail.ivSent.visibility = View.VISIBLE
                                fragment.binding.viewOrderDetail.tvRemarkOrderStatus.setText(
                                    fragment.getViewModel().orderDetail.sentNote,
                                    TextView.BufferType.EDITABLE,
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                fragment.permissionDialog.showDialog()
                when (statusChecked) {
                    true -> {}
                    else -> binding.viewOrderDetail.rdStatusComplete.isChecked = !statusChecked
                }
            }
        }
    }

    /**
     * Only the payment status is checked here. Passing true tells the complete dialog the request
     * came from the virtual received radio.
     */
    private fun onReceivedStatusClick(
        fragment: OrderDetailFragment,
        binding: FragmentOrderDetailBinding,
        view: View,
    ) {
        when (fragment.getViewModel().paymentInfo[fragment.getViewModel().paymentInfo.lastIndex].paymentStatus.id) {
            1 -> {
                fragment.showSuccessDialog("ယခုအော်ဒါအတွက် ငွေပေးချေမှု စစ်ဆေးနေသည်", 2)
                binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
            }

            3 -> {
                fragment.showSuccessDialog("မအောင်မြင်ပါ။", 3)
                binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
            }

            else -> {
                fragment.openDialogOrderStatusComplete(true)
            }
        }
    }

    private fun onVoucherClick(fragment: OrderDetailFragment, view: View) {
        val viewModel = fragment.getViewModel()
        // Certificate and scroeOrder orders take the address from the student info. All others use
        // the stored customer address.
        val address: String? = viewModel.run {
            when {
                certificateOrder || scroeOrder -> this.orderDetail.studentInfo.address
                else -> fragment.customerAddress
            }
        }
        val intent = Intent(fragment.requireContext(), VoucherActivity::class.java)
        val orderId = viewModel.dynamicOrderId.value
        val isPickUp = viewModel.isPickUp
        intent.putExtra("orderId", orderId)
        intent.putExtra("ISPICK", isPickUp)
        intent.putExtra("cusName", fragment.customerName)
        intent.putExtra("cusAddress", address)
        // Remark, payment method and bank all come from the last payment entry, so an empty list
        // throws.
        intent.putExtra("remark", viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].remark)
        // Type is sent only when appName is NHL, and deliFee only when it is NgweOh. For other
        // apps these extras are absent from the intent.
        when (fragment.appName) {
            "NHL" -> intent.putExtra("Type", fragment.type1)
        }
        when (fragment.appName) {
            "NgweOh" -> intent.putExtra("deliFee", viewModel.orderDetail.deliveryFee)
        }
        intent.putExtra(
            "paymentMethod",
            viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name,
        )
        intent.putExtra(
            "paymentBank",
            viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.bankName,
        )
        fragment.startActivity(intent)
    }

    private fun onCancelClick(fragment: OrderDetailFragment, view: View) {
        when {
            fragment.isAllowAll() || fragment.isAllowUpsert() -> {
                when (fragment.getViewModel().orderDetail.isDeleted) {
                    true -> {
                        fragment.binding.root.showSnackBar(
                            "ဤ Orderကိုပယ်ဖျက်ပြီးသာဖြစ်သည်။",
                        )
                    }

                    else -> {
                        fragment.openDialogCancel()
                    }
                }
            }

            else -> {
                fragment.permissionDialog.showDialog()
            }
        }
    }

    /**
     * Creates the dialogs and preferences from the host activity, so it must run while the
     * fragment is attached.
     */
    override fun inits(binding: FragmentOrderDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        successDialog = SuccessDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        alertBox = AlertBox(requireActivity() as Context)
    }

    private fun getValuesFromActivity() {
        // This cast throws if the fragment is hosted by any other activity.
        val activity = activity as OrderDetailActivity
        val appName = sharedPreference.getValueString("app_name")
        // The current position and the order list are set before dynamicOrderId is looked up,
        // because that lookup indexes orderList by dynamicCurrentOrder with !!.
        getViewModel().dynamicCurrentOrder.value = activity.currentOrder
        getViewModel().setOrderList(activity.orderIdList)
        when (appName) {
            "Tyre78" -> {
                val currentTyreOrderId =
                    OrderDetailFragmentArgs.fromBundle(requireArguments()).currentTyreOrderId
                // For Tyre78, a non-zero currentTyreOrderId argument is used directly as the order
                // id. A value of 0 falls back to the list position, like every other app.
                when (currentTyreOrderId) {
                    0 -> getViewModel().dynamicOrderId.value =
                        getViewModel().orderList[getViewModel().dynamicCurrentOrder.value!!]
                    else -> getViewModel().dynamicOrderId.value = currentTyreOrderId
                }
            }
            else -> getViewModel().dynamicOrderId.value =
                getViewModel().orderList[getViewModel().dynamicCurrentOrder.value!!]
        }
    }

    private fun openDialogOrderStatusPacking() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so it can only close through btnClose or btnConfirm.
        // btnClose also unchecks rdStatusPacking, so the radio never stays checked after a
        // dismissal.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_packing)
        // The transparent background lets the layout's own shape show. The window is stretched to
        // full width and sized to its content height.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        val etCustomerMsg = dialog.findViewById<EditText>(R.id.etCustomerMsg)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)
        tvOwnerName.text = userName
        etCustomerMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is pushed to the view model, so it already holds the final text when
                // confirm is pressed.
                getViewModel().setPackMsg(s.toString())
            }
        })
        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.viewOrderDetail.rdStatusPacking.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            statusId = 2
            getViewModel().updateOrderStatus(statusId)
        }
        val window = dialog.window
        // The animation style is set before show so that it applies to the opening transition.
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    private fun openDialogCancel() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This dialog keeps the default cancelable setting. Back or an outside tap closes it
        // without changing any state.
        dialog.setContentView(R.layout.dialog_order_cancel)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        val etCustomerMsg = dialog.findViewById<EditText>(R.id.etCustomerMsg)
        val chkDelete = dialog.findViewById<CheckBox>(R.id.chkDelete)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)
        tvOwnerName.text = userName
        // Confirm is enabled only while chkDelete is checked, and its background changes to match.
        chkDelete.setOnCheckedChangeListener { buttonView, isChecked ->
            when (isChecked) {
                true -> {
                    btnConfirm.isEnabled = true
                    btnConfirm.setBackgroundResource(R.drawable.btn_orange_background)
                }
                else -> {
                    btnConfirm.isEnabled = false
                    btnConfirm.setBackgroundResource(R.drawable.btn_transparent_background)
                }
            }
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            // Unchecks the packing radio before the status change to 6 is sent.
            binding.viewOrderDetail.rdStatusPacking.isChecked = false
            statusId = 6
            getViewModel().updateOrderStatus(statusId)
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

}
