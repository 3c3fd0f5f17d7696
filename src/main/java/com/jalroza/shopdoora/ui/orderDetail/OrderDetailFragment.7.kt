package com.jalroza.shopdoora.ui.orderDetail

import android.view.View
import android.widget.TextView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter

/**
 * Order detail screen. It also receives callbacks from the delivery and payment adapters through
 * their listener interfaces.
 */
class OrderDetailFragment :
    BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    /**
     * Stays null until assigned. A null value fails every equality check against an app name, so
     * it takes the same branches as any unlisted app.
     */
    private var appName:String?=null

    // Fills in the status notes, the notification texts and the status radio buttons
    // and buttons according to the order and payment state.
    private fun preparePage() {

        // The note is chosen by orderDetail.orderStatus.id, while the radios below use
        // viewModel.currentOrderStatus. The two values are read separately. Ids other than 2, 3
        // and 4 leave the note views unchanged.
        when (viewModel.orderDetail.orderStatus.id) {
            2 -> {
                val pickupUpNote = viewModel.orderDetail.takeNote
                // A null or empty note only skips the show step. It never hides the icon or the
                // remark, so they keep their earlier visibility.
                if (!pickupUpNote.isNullOrEmpty()){
                    binding.viewOrderDetail.ivPackaged.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.setText(viewModel.orderDetail.takeNote,TextView.BufferType.EDITABLE)
                }
            }
            3 -> {
                val pickupUpNote = viewModel.orderDetail.sendingNote
                if (!pickupUpNote.isNullOrEmpty()){
                    binding.viewOrderDetail.ivSending.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.setText(viewModel.orderDetail.sendingNote,TextView.BufferType.EDITABLE)
                }
            }
            4 -> {
                val pickupUpNote = viewModel.orderDetail.sentNote
                if (!pickupUpNote.isNullOrEmpty()){
                    binding.viewOrderDetail.ivSent.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.viewOrderDetail.tvRemarkOrderStatus.setText(viewModel.orderDetail.sentNote,TextView.BufferType.EDITABLE)

                }

            }
        }

        // Deleted orders first run disableAllRb. The status branches below only set isChecked and
        // never re-enable a radio.
        if (viewModel.orderDetail.isDeleted) {
            disableAllRb()
            // Reads the last payment entry, here and in the checks below. paymentInfo must not be
            // empty, because lastIndex is then -1 and the lookup throws. A non-empty bankName
            // always takes the same text as the manual services.
            if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.bankName.isNullOrEmpty()){
                if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name ==  "KBZPay (Manual)"||viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name == "CBPay (Manual)"){
                    binding.viewNotification.tvSuccess.text =
                        "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"
                }else{
                    // A null appName also takes this branch, because null != "YuttaYoga" is true.
                    if (appName!="YuttaYoga"){
                        binding.viewNotification.tvSuccess.text =
                            "ယခုအော်ဒါအတွက် ငွေကို အိမ်ရောက်မှ ရယူမည်ဖြစ်သည်"
                    }else{
                        binding.viewNotification.tvSuccess.text = ""
                    }

                }

            }else{
                binding.viewNotification.tvSuccess.text =
                    "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"
            }

            binding.viewNotification.notiCancel.visibility = View.VISIBLE
            // The second argument is true only on this path.
            getUserInfo(viewModel.orderDetail.orderCancelBy.toInt(), true)

            // Only an exactly empty string hides the cancel note and the cancelling-user label.
            if (viewModel.orderDetail.cancelNote != "") {
                binding.viewNotification.tvCancelNote.visibility = View.VISIBLE
                binding.viewNotification.tvCancelByUser.visibility = View.VISIBLE
                binding.viewNotification.tvCancelNote.text = viewModel.orderDetail.cancelNote
            } else {
                binding.viewNotification.tvCancelNote.visibility = View.GONE
                binding.viewNotification.tvCancelByUser.visibility = View.GONE
            }

            // On the deleted path, notiCancel is the only notification left visible.
            binding.viewNotification.notiSuccess.visibility = View.GONE
            binding.viewNotification.notiFail.visibility = View.GONE

            binding.viewNotification.notiCheck.visibility = View.GONE

            when (viewModel.currentOrderStatus) {
                1 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = false
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false

                    binding.viewOrderDetail.rdVirutalStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
                }

                2 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                }

                3 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                }

                4 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = true
                    // This overwrites the payment text set above for the same tvSuccess, so the
                    // payment text shows only for statuses other than 4.
                    binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)

                    // For YuttaYoga, a non-empty buyerMessage replaces the fixed text, and the
                    // class, score and certificate flags are ignored. Other apps never show
                    // buyerMessage.
                    if (appName == "YuttaYoga"){
                        if (viewModel.buyerMessage.isEmpty()){
                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type){
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"

                            }else{
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာပို့ဆောင်ပြီးဖြစ်ပါသည်"

                            }
                        }else{
                            binding.viewNotification.tvSuccess.text = viewModel.buyerMessage
                        }
                    }else{
                        if (viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                            binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"
                        } else {
                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type){
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"

                            }else{
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာပို့ဆောင်ပြီးဖြစ်ပါသည်"

                            }

                        }
                    }


                    binding.viewOrderDetail.rdVirutalStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = true
                }

                7 -> {
                    // rdStatusPending is only ever made visible here. Nothing in this method hides
                    // it for other statuses.
                    binding.viewOrderDetail.rdStatusPending.visibility = View.VISIBLE
                    binding.viewOrderDetail.rdStatusPending.isChecked = true
                    binding.viewOrderDetail.rdStatusOrder.isChecked = false
                    binding.viewOrderDetail.rdStatusPacking.isChecked = false
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false

                    binding.btnVoucher.visibility = View.GONE
                    binding.viewOrderDetail.rdVirutalStatusOrder.isChecked = false
                    binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
                }
            }

        } else {
            // When no bankName is present and the order is a class, score, certificate or "Course"
            // order, tvSuccess is not set here and keeps its earlier text.
            if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.bankName.isNullOrEmpty()){
                if (!viewModel.classOrder && !viewModel.scroeOrder && !viewModel.certificateOrder&&getProductTypeName()!="Course") {
                    // Only KKAGold recomputes isPickUp. The match is a case-sensitive substring
                    // test on "PickUp", and a null remark counts as no match. Other apps use
                    // whatever isPickUp already holds.
                    if (appName == "KKAGold"){
                        val remark = viewModel.deliveryInfo.remark ?: ""
                        viewModel.isPickUp = remark.contains("PickUp")
                    }
                    // The payment service name literal is compared exactly. Any other name without
                    // a bank gets the same text as a bank payment.
                    if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name == "အိမ်အရောက်"){
                        binding.viewNotification.tvSuccess.text = if (viewModel.isPickUp)"ယခုအော်ဒါကို ပစ္စည်းလာယူ၍ငွေရှင်းမည်ဖြစ်သည်" else "ယခုအော်ဒါအတွက် ငွေကို  အိမ်ရောက်မှ ရယူမည်ဖြစ်သည်"
                    }else{
                        binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"

                    }

                }
            }else{
                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"
            }

            // Every branch here sets btnCancel and btnVoucher, but the payment-status block below
            // can override them. Values other than 1, 2, 3, 4 and 7 leave the radios and buttons
            // unchanged.
            when (viewModel.currentOrderStatus) {
                1 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = false
                    binding.viewOrderDetail.rdStatusPacking.isEnabled = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isEnabled = true

                    binding.btnCancel.isEnabled = true
                    binding.btnVoucher.visibility = View.VISIBLE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnVoucher.visibility = View.VISIBLE

                    binding.viewOrderDetail.rdVirutalStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdVirtualStatusReceived.isEnabled = true
                    binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false

                }

                2 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.btnVoucher.visibility = View.VISIBLE
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isEnabled = true
                    binding.viewOrderDetail.rdStatusPacking.isClickable = true
                    binding.viewOrderDetail.rdStatusPacking.isFocusable = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isEnabled = true

                    // With the service named by this literal, cancel stays available while
                    // packing. With any other service, only Albee still shows it.
                    if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name == "အိမ်အရောက်"){
                        binding.btnCancel.isEnabled = true
                        binding.btnCancel.visibility = View.VISIBLE
                    }else{
                        if (appName == "Albee"){
                            binding.btnCancel.visibility = View.VISIBLE

                        }else{
                            binding.btnCancel.visibility = View.GONE

                        }
                    }

                    binding.btnVoucher.visibility = View.VISIBLE
                }

                3 -> {
                    binding.btnVoucher.visibility = View.VISIBLE
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isEnabled = true
                    binding.viewOrderDetail.rdStatusPacking.isClickable = true
                    binding.viewOrderDetail.rdStatusPacking.isFocusable = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = true
                    binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
                    binding.viewOrderDetail.rdStatusOngoing.isClickable = true
                    binding.viewOrderDetail.rdStatusOngoing.isFocusable = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isEnabled = true
                    if (appName == "Albee"){
                        binding.btnCancel.visibility = View.VISIBLE

                    }else{
                        binding.btnCancel.visibility = View.GONE

                    }
                    binding.btnVoucher.visibility = View.VISIBLE
                }

                4 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isChecked = true
                    binding.viewOrderDetail.rdStatusPacking.isEnabled = true
                    binding.viewOrderDetail.rdStatusPacking.isClickable = true
                    binding.viewOrderDetail.rdStatusPacking.isFocusable = true
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = true
                    binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
                    binding.viewOrderDetail.rdStatusOngoing.isClickable = true
                    binding.viewOrderDetail.rdStatusOngoing.isFocusable = true
                    binding.viewOrderDetail.rdStatusComplete.isChecked = true
                    binding.viewOrderDetail.rdStatusComplete.isEnabled = true
                    binding.viewOrderDetail.rdStatusComplete.isClickable = true
                    binding.viewOrderDetail.rdStatusComplete.isFocusable = true

                    binding.viewOrderDetail.rdVirutalStatusOrder.isChecked = true
                    binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = true
                    // At status 4 the received radio is locked, so it can no longer be toggled.
                    binding.viewOrderDetail.rdVirtualStatusReceived.isEnabled = false
                    binding.viewOrderDetail.rdVirtualStatusReceived.isClickable = false
                    binding.viewOrderDetail.rdVirtualStatusReceived.isFocusable = false

                    if (appName == "Albee"){
                        binding.btnCancel.visibility = View.VISIBLE

                    }else{
                        binding.btnCancel.visibility = View.GONE

                    }
                    binding.btnVoucher.visibility = View.VISIBLE


                    // Like the deleted path, status 4 replaces the payment text written above.
                    binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)
                    if (appName == "YuttaYoga"){
                        if (viewModel.buyerMessage.isEmpty()){
                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type){
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"

                            }else{
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာပို့ဆောင်ပြီးဖြစ်ပါသည်"

                            }
                        }else{
                            binding.viewNotification.tvSuccess.text = viewModel.buyerMessage
                        }
                    }else{
                        if (viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                            binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"
                        } else {
                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type){
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"

                            }else{
                                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် အောင်မြင်စွာပို့ဆောင်ပြီးဖြစ်ပါသည်"

                            }

                        }
                    }


                }

                // Pending is the only status that unchecks rdStatusOrder and disables the later
                // radios.
                7 -> {
                    binding.viewOrderDetail.rdStatusOrder.isChecked = false
                    binding.viewOrderDetail.rdStatusPacking.isChecked = false
                    binding.viewOrderDetail.rdStatusPacking.isEnabled = false
                    binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    binding.viewOrderDetail.rdStatusOngoing.isEnabled = false
                    binding.viewOrderDetail.rdStatusComplete.isChecked = false
                    binding.viewOrderDetail.rdStatusComplete.isEnabled = false

                    binding.viewOrderDetail.rdStatusPending.isChecked = true
                    binding.viewOrderDetail.rdStatusPending.visibility = View.VISIBLE
                    binding.btnCancel.isEnabled = true
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnVoucher.visibility = View.GONE
                }
            }

            // Runs after the order-status block, so its button settings win. For example, order
            // status 7 hides btnVoucher, but payment status 1, 2 or 3 makes it visible again.
            // Status ids other than 1, 2 and 3 leave all four notification views unchanged.
            when (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentStatus.id) {
                1 -> {
                    binding.viewNotification.notiCheck.visibility = View.VISIBLE
                    binding.viewNotification.notiCancel.visibility = View.GONE
                    binding.viewNotification.notiSuccess.visibility = View.GONE
                    binding.viewNotification.notiFail.visibility = View.GONE

                    binding.btnVoucher.visibility = View.VISIBLE
                    binding.btnCancel.isEnabled = true
                    // For MedicalWorld the button stays enabled but is hidden.
                    if (appName == "MedicalWorld"){
                        binding.btnCancel.visibility = View.GONE

                    }else{
                        binding.btnCancel.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.viewNotification.notiSuccess.visibility = View.VISIBLE
                    binding.viewNotification.notiCancel.visibility = View.GONE
                    binding.viewNotification.notiFail.visibility = View.GONE
                    binding.viewNotification.notiCheck.visibility = View.GONE

                    if (viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentService.name == "အိမ်အရောက်"){
                        // With the service named by this literal, cancel remains possible until
                        // the order reaches status 4. After that, only Albee still shows the
                        // button.
                        if (viewModel.currentOrderStatus != 4) {
                            binding.btnCancel.isEnabled = true
                            binding.btnCancel.visibility = View.VISIBLE
                        } else {
                            if (appName == "Albee"){
                                binding.btnCancel.visibility = View.VISIBLE

                            }else{
                                binding.btnCancel.visibility = View.GONE
                            }
                        }
                    }else{
                        if (appName == "Albee"){
                            binding.btnCancel.visibility = View.VISIBLE

                        }else{
                            // For other services on apps other than Albee, cancel is offered only
                            // while the order is at status 1.
                            if (viewModel.currentOrderStatus == 1) {
                                binding.btnCancel.isEnabled = true
                                binding.btnCancel.visibility = View.VISIBLE
                            } else {

                                binding.btnCancel.visibility = View.GONE
                            }
                        }
                    }
                    binding.btnVoucher.visibility = View.VISIBLE
                }

                // A failed payment keeps cancel enabled, and it is visible except on MedicalWorld.
                3 -> {
                    binding.viewNotification.notiFail.visibility = View.VISIBLE
                    binding.viewNotification.notiCancel.visibility = View.GONE
                    binding.viewNotification.notiSuccess.visibility = View.GONE
                    binding.viewNotification.notiCheck.visibility = View.GONE

                    binding.btnCancel.isEnabled = true
                    if (appName == "MedicalWorld"){
                        binding.btnCancel.visibility = View.GONE

                    }else{
                        binding.btnCancel.visibility = View.VISIBLE
                    }
                    binding.btnVoucher.visibility = View.VISIBLE
                }

            }

        }
    }

}
