/*
 * Drives the order detail screen's status radio buttons and reacts to the results of order status,
 * payment detail and payment image updates. Each status click first passes a permission gate. It
 * then checks the radios for the earlier steps and picks a dialog from the order's status id and
 * stored notes, or shows a message and unchecks radios to undo the click. The three observers
 * share one pattern: LOADING shows loadingDialog, ERROR hides it and shows a snackbar, and SUCCESS
 * hides it, reports the message and reloads the order through getViewModel().getOrderDetail().
 * loadingDialog and permissionDialog are lateinit, so both must be assigned before any click or
 * emission reaches this code.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import java.util.Calendar

/**
 * The fragment is the listener for both the delivery adapter and the payment adapter, and it
 * reaches its views through the FragmentOrderDetailBinding supplied by BaseFragment.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    /**
     * Every observer here shows it on LOADING and hides it on ERROR and SUCCESS; reading it before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Shown with false whenever a status click fails the isAllowAll/isAllowUpsert check.
     */
    private lateinit var permissionDialog: PermissionDialog

    /**
     * Compared with "AKK", "NHL", "YuttaYoga" and "DWM" to choose app-specific behaviour; while it
     * is null none of those comparisons match, so the generic paths run.
     */
    private var appName: String? = null

    private var akkType: Int = 0

    /**
     * Set to 4 only when an AKK status update succeeds with the matching message text.
     */
    private var statusId: Int = 0

    // The status handlers below name OrderDetail fields this app does not have (bankNameAcc, sendListImg,
    // gamePortfolioId, cusId, firstName ...) and dialogs it does not have (openDialogOrderStatusOnGoing,
    // ...Sending, ...VReceived): they belong to another program. The rest of this piece (its click set-up
    // and fillDiamondApi) stands in OrderDetailFragment.kt.
    override fun onClickEvents() {
        // With permission, clicking ongoing also checks packing and then picks the next step. A
        // sending note restores its remark and icon, and an order with a status id below 2 (e.g.
        // 1) opens the packing dialog. Otherwise the ongoing dialog needs both a bank account name
        // and at least one sent image.
        binding.viewOrderDetail.rdStatusOngoing.setOnClickListener {
            // Read after the click has toggled the radio, so true means the user has just checked
            // it.
            var status = binding.viewOrderDetail.rdStatusOngoing.isChecked
            if (isAllowAll() || isAllowUpsert()) {
                if (status) {
                    binding.viewOrderDetail.rdStatusPacking.setChecked(status)

                    if (!getViewModel().orderDetail.sendingNote.isNullOrEmpty()) {
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivSending.visibility = View.VISIBLE
                        binding.viewOrderDetail.tvRemarkOrderStatus.setText(
                            getViewModel().orderDetail.sendingNote,
                            TextView.BufferType.EDITABLE
                        )
                    } else if (getViewModel().orderDetail.orderStatus.id < 2) {
                        binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                        openDialogOrderStatusPacking()
                    } else {

                        if (!getViewModel().orderDetail.bankNameAcc.isNullOrEmpty() && getViewModel().orderDetail.sendListImg != null && getViewModel().orderDetail.sendListImg!!.size > 0) {
                            openDialogOrderStatusOnGoing()

                        } else {
                            // Without bank details the message is shown and the click is undone:
                            // packing stays checked and ongoing is unchecked.
                            showSuccessDialog(
                                "About to select on going during client enter his bank acc information.",
                                1
                            )
                            binding.viewOrderDetail.rdStatusPacking.setChecked(status)
                            binding.viewOrderDetail.rdStatusOngoing.setChecked(!status)
                        }
                    }
                }
            } else {
                // Without permission the dialog is shown, and a radio the user just checked is
                // unchecked again; an unchecked radio is left as it is.
                permissionDialog.showDialog(false)

                if (status) {
                    binding.viewOrderDetail.rdStatusOngoing.setChecked(!status)
                }
            }
        }

        // Complete checks packing and ongoing, then runs two if-chains in turn. The first may open
        // a dialog and the second can open another, so one click can show more than one dialog.
        binding.viewOrderDetail.rdStatusComplete.setOnClickListener {
            val status = binding.viewOrderDetail.rdStatusComplete.isChecked
            if (isAllowAll() || isAllowUpsert()) {
                if (status) {
                    binding.viewOrderDetail.rdStatusPacking.setChecked(status)
                    binding.viewOrderDetail.rdStatusOngoing.setChecked(status)
                    // True when the packing dialog was opened or a take note already exists; the
                    // sending dialog below needs it.
                    var packagedSent = false
                    // For example, status id 1 opens packing and sets packagedSent. With id 3 and
                    // a take note, the packaged icon and remark are shown instead.
                    if (getViewModel().orderDetail.orderStatus.id < 2) {
                        openDialogOrderStatusPacking()
                        packagedSent = true
                    } else if (!getViewModel().orderDetail.takeNote.isNullOrEmpty()) {
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivPackaged.visibility = View.VISIBLE
                        packagedSent = true
                    } else {

                        binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE

                        if (!getViewModel().orderDetail.bankNameAcc.isNullOrEmpty() && getViewModel().orderDetail.sendListImg != null && getViewModel().orderDetail.sendListImg!!.size > 0) {
                            openDialogOrderStatusOnGoing()
                        } else {
                            showSuccessDialog(
                                "About to select complete during client enter his bank acc information.",
                                1
                            )
                            // Missing bank details undo the whole click by unchecking all three
                            // radios.
                            binding.viewOrderDetail.rdStatusPacking.setChecked(!status)
                            binding.viewOrderDetail.rdStatusOngoing.setChecked(!status)
                            binding.viewOrderDetail.rdStatusComplete.setChecked(!status)
                        }
                    }

                    // Sending opens only after a packing step, and only when gamePortfolioId is
                    // set and cusId is not 0.
                    if (packagedSent && !getViewModel().orderDetail.gamePortfolioId.isNullOrEmpty() && getViewModel().orderDetail.cusId != 0) {
                        openDialogOrderStatusSending()
                    } else if (getViewModel().orderDetail.firstName.isNullOrEmpty() || getViewModel().orderDetail.phone.isNullOrEmpty() || getViewModel().orderDetail.cusAddr.isNullOrEmpty() || getViewModel().orderDetail.postCode.isNullOrEmpty() || getViewModel().orderDetail.deliveryRemark.isNullOrEmpty()) {

                        binding.viewOrderDetail.rdStatusComplete.setChecked(!status)

                        if (getViewModel().orderDetail.orderStatus.id < 2) {
                            openDialogOrderStatusPacking()
                        } else if (getViewModel().orderDetail.orderStatus.id == 2) {
                            openDialogOrderStatusSending()
                        } else if (getViewModel().orderDetail.orderStatus.id == 5 || getViewModel().orderDetail.orderStatus.id == 6) {

                            // Id 5 rechecks ongoing and hides the sending and sent icons; id 6
                            // rechecks complete and hides the completed icon.
                            if (getViewModel().orderDetail.orderStatus.id == 5) {
                                binding.viewOrderDetail.rdStatusOngoing.setChecked(true)
                                binding.viewOrderDetail.ivSending.visibility = View.GONE
                                binding.viewOrderDetail.ivSent.visibility = View.GONE
                            } else {
                                binding.viewOrderDetail.rdStatusComplete.setChecked(true)
                                binding.viewOrderDetail.ivCompleted.visibility = View.GONE
                            }

                            binding.viewDeliveryDetail.inputTownship.setText(
                                getViewModel().orderDetail.addressTwshipEng,
                                TextView.BufferType.EDITABLE
                            )
                            binding.viewDeliveryDetail.inputState.setText(
                                getViewModel().orderDetail.addressStateEng,
                                TextView.BufferType.EDITABLE
                            )
                            binding.viewDeliveryDetail.etxDeliveryChargesMMK.setText(
                                getViewModel().orderDetail.delCostMMK,
                                TextView.BufferType.EDITABLE
                            )
                            binding.viewDeliveryDetail.inputFeedbackRemarks.setText(
                                getViewModel().orderDetail.deliveryRemark,
                                TextView.BufferType.EDITABLE
                            )
                            // status is true at this point, so both inputs are enabled for the
                            // complete dialog.
                            binding.viewDeliveryDetail.etxDeliveryChargesMMK.setEnabled(status);
                            binding.viewDeliveryDetail.inputFeedbackRemarks.setEnabled(status);

                            openDialogOrderStatusComplete()
                        }
                    } else if (getViewModel().orderDetail.orderStatus.id < 4 && binding.viewOrderDetail.rdStatusComplete.isChecked) {
                        openDialogOrderStatusComplete()
                    } else if (getViewModel().orderDetail.orderStatus.id == 7) {
                        showSuccessDialog(
                            "About to complete a cancelled order.",
                            1
                        )
                        binding.viewOrderDetail.rdStatusPacking.setChecked(!status)
                        binding.viewOrderDetail.rdStatusOngoing.setChecked(!status)
                        binding.viewOrderDetail.rdStatusComplete.setChecked(!status)
                    }

                }
            } else {
                permissionDialog.showDialog(false)

                if (status) {
                    binding.viewOrderDetail.rdStatusComplete.setChecked(!status)
                }
            }
        }

        // Virtual received shows the received icon and checks packing, ongoing and complete, then
        // runs the same bank-detail test as complete. The packing dialog opens for status ids
        // below 2 and also whenever a take note exists.
        binding.viewOrderDetail.rdVirtualStatusReceived.setOnClickListener {
            var status = binding.viewOrderDetail.rdVirtualStatusReceived.isChecked
            if (isAllowAll() || isAllowUpsert()) {
                if (status) {
                    binding.viewOrderDetail.ivReceived.visibility = View.VISIBLE
                    binding.viewOrderDetail.rdStatusPacking.setChecked(status)
                    binding.viewOrderDetail.rdStatusOngoing.setChecked(status)
                    binding.viewOrderDetail.rdStatusComplete.setChecked(status)

                    if (getViewModel().orderDetail.orderStatus.id < 2) {
                        binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                        binding.viewOrderDetail.ivSent.visibility = View.GONE
                        openDialogOrderStatusPacking()
                    } else if (!getViewModel().orderDetail.takeNote.isNullOrEmpty()) {
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivPackaged.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivSent.visibility = View.GONE
                        openDialogOrderStatusPacking()
                    } else {

                        binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                        binding.viewOrderDetail.ivSent.visibility = View.GONE

                        if (!getViewModel().orderDetail.bankNameAcc.isNullOrEmpty() && getViewModel().orderDetail.sendListImg != null && getViewModel().orderDetail.sendListImg!!.size > 0) {
                            openDialogOrderStatusOnGoing()

                        } else {
                            showSuccessDialog(
                                "About to select complete during client enter his bank acc information.",
                                1
                            )
                            // Undoing here also unchecks virtual received, so all four radios
                            // return to unchecked.
                            binding.viewOrderDetail.rdStatusPacking.setChecked(!status)
                            binding.viewOrderDetail.rdStatusOngoing.setChecked(!status)
                            binding.viewOrderDetail.rdStatusComplete.setChecked(!status)
                            binding.viewOrderDetail.rdVirtualStatusReceived.setChecked(!status)
                        }
                    }

                    // The virtual received dialog depends only on gamePortfolioId and cusId, not
                    // on which branch ran above. Without them, packing is reopened if it is still
                    // checked and the order status is 2 or more.
                    if (!getViewModel().orderDetail.gamePortfolioId.isNullOrEmpty() && getViewModel().orderDetail.cusId != 0) {
                        openDialogOrderStatusVReceived()
                    } else if (getViewModel().orderDetail.orderStatus.id >= 2 && binding.viewOrderDetail.rdStatusPacking.isChecked) {
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivPackaged.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivSent.visibility = View.GONE
                        openDialogOrderStatusPacking()
                    }
                }
            } else {
                permissionDialog.showDialog(false)

                if (status) {
                    binding.viewOrderDetail.rdVirtualStatusReceived.setChecked(!status)
                }
            }
        }

        // Both buttons only call finish() on the host activity.
        binding.btnVoucher.setOnClickListener({
            requireActivity().finish()
        })
        binding.btnCancel.setOnClickListener({
            requireActivity().finish()
        })
    }

    /**
     * This is a custom getter, so each read builds a new Observer, and the same instance must be
     * kept if it is to be removed later. SUCCESS reads it.data with !!, so a SUCCESS without data
     * throws NullPointerException.
     */
    private val updateOrderStatusObserver: Observer<Resource<MessageResponse>>
        get() = Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                // errorMsg.toString() turns a null message into the text "null".
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // Both branches show the same snackbar.
                    if (appName == "AKK") {
                        Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                    } else {
                        Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                    }
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    if (appName == "AKK") {
                        // Only the AKK success path checks the message, looking for a fixed
                        // Burmese-script substring. A match sets statusId to 4, and in either case
                        // the message is shown with 0 and the order is reloaded.
                        if ((it.data!!).message.contains("အောင်မြင်ပါသည်")) {
                            statusId = 4
                            showSuccessDialog(
                                it.data.message,
                                0
                            )
                            getViewModel().getOrderDetail()
                        } else {
                            showSuccessDialog(
                                it.data.message,
                                0
                            )
                            getViewModel().getOrderDetail()
                        }
                    } else {
                        showSuccessDialog(
                            it.data!!.message,
                            0
                        )
                        getViewModel().getOrderDetail()
                    }
                }

                else -> {}
            }
        }

    /**
     * Follows the same shape as the status observer and also builds a new instance on each read;
     * success plays R.raw.popcorn before showing the dialog.
     */
    private val updatePaymentDetailObserver: Observer<Resource<MessageResponse>>
        get() = Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    val player = MediaPlayer.create(requireContext(), R.raw.popcorn)
                    // Releasing the player when playback ends frees the one created for this
                    // single sound.
                    player.setOnCompletionListener { it.release() }
                    player.start()

                    showSuccessDialog(
                        it.data!!.message,
                        0
                    )
                    getViewModel().getOrderDetail()
                }

                else -> {}
            }
        }

    /**
     * Success is reported with a long toast instead of the dialog, and then the order is reloaded.
     */
    private val updatePaymentImgDetailObserver: Observer<Resource<MessageResponse>>
        get() = Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.data!!.message, Toast.LENGTH_LONG).show()
                    getViewModel().getOrderDetail()
                }

                else -> {}
            }
        }


    /**
     * Returns whole seconds since the epoch as text: for example, 5250 ms gives 5.25 and then "5".
     * The Double-to-Int conversion truncates, and values above Int.MAX_VALUE are clamped to
     * Int.MAX_VALUE.
     */
    private fun getTimeStamp(): String {
        val cal = Calendar.getInstance()
        return (cal.timeInMillis / 1000.0).toInt().toString()
    }


    // Lines from OrderDetailFragment.kt's paymentStatus observer: they name views FragmentOrderDetailBinding does not
    // have (lyCertificate, lyStudentClass, lyScore, lyOrderPayment, lyCourseService, lyCustomerPayment) and a
    // payment "method" and AppConst that exist nowhere in this app.
    private fun paymentStatusLabels() {
                    // Every branch sets the badge to "UnPaid"; they differ only in which layout is
                    // written and whether the payment text is "Cash" or "Payment Slip".
                    val orderName = viewModel.orderDetail.orderName
                    // For NHL the order flags are tested in the order certificate, class, score,
                    // so the first true flag wins and only its layout changes.
                    if (appName == "NHL") {
                        if (viewModel.certificateOrder) {
                            binding.lyCertificate.llPaymentStatus.text = "UnPaid"
                            binding.lyCertificate.llPayment.text = "Payment Slip"
                        } else if (viewModel.classOrder) {
                            binding.lyStudentClass.ivBadge.text = "UnPaid"
                        } else if (viewModel.scroeOrder) {
                            binding.lyScore.ivBadge.text = "UnPaid"
                        } else {
                            // "Cash" is shown only when the first payment entry's method is the
                            // cash constant; with no payment info, or any other method, "Payment
                            // Slip" is used.
                            if (viewModel.orderDetail.paymentInfo.size > 0) {
                                if (viewModel.paymentInfo[0].method == AppConst.Configration.PAYMENT_METHOD_CASH) {
                                    binding.lyOrderPayment.ivBadge.text = "UnPaid"
                                    binding.lyOrderPayment.ivPayment.text = "Cash"

                                } else {
                                    binding.lyOrderPayment.ivBadge.text = "UnPaid"
                                    binding.lyOrderPayment.ivPayment.text = "Payment Slip"
                                }

                            } else {
                                binding.lyOrderPayment.ivBadge.text = "UnPaid"
                                binding.lyOrderPayment.ivPayment.text = "Payment Slip"
                            }

                        }


                    } else {
                        // A Course order is labelled only for YuttaYoga or DWM; for any other app
                        // it leaves every label unchanged.
                        if (orderName == "Course") {
                            if (appName == "YuttaYoga" || appName == "DWM") {

                                binding.lyCourseService.llPaymentStatus.text = "UnPaid"
                                binding.lyCourseService.llPayment.text = "Payment Slip"
                            }
                        } else {

                            // Any order name other than Course writes to the customer payment
                            // layout.
                            binding.lyCustomerPayment.llPaymentStatus.text = "UnPaid"
                            binding.lyCustomerPayment.llPayment.text = "Payment Slip"
                        }
                    }
    }

    // Lines from OrderDetailFragment.kt's updatedDeliveryStatus observer: ViewDeliveryDetailBinding has no
    // btnAddDeliveryService or rvSelectedDeliveryService.
    private fun deliveryServiceViews() {
                    // Shows the add-service button and the selected-service list together.
                    binding.viewDeliveryDetail.btnAddDeliveryService.visibility = View.VISIBLE
                    binding.viewDeliveryDetail.rvSelectedDeliveryService.visibility = View.VISIBLE
    }
}
