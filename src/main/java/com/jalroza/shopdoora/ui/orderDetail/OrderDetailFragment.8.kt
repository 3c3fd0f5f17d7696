package com.jalroza.shopdoora.ui.orderDetail

import android.app.Dialog
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.showToast

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {
    private lateinit var btnConfirmDelivery: Button
    private lateinit var rvDeliveryService: RecyclerView
    lateinit var orderDetailDeliveryAdapter: OrderDetailDeliveryAdapter
    private var statusId = 0
    private var appName: String? = null
    private var notAvaDs = false
    private var userName: String? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var successDialog: SuccessDialog

    private fun enableAllRb() {
        binding.viewOrderDetail.rdStatusPacking.isEnabled = true
        binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
        binding.viewOrderDetail.rdStatusComplete.isEnabled = true

        binding.viewOrderDetail.rdVirtualStatusReceived.isEnabled = true
    }

    /**
     * Reads the status from the loaded order and shadows the statusId field. Each radio button
     * stays enabled only for statuses at or past its step: status 3 enables packing, ongoing and
     * virtual-received, but not complete.
     */
    private fun disableAllRb() {

        val statusId = viewModel.orderDetail.orderStatus.id
        binding.apply {
            btnCancel.visibility = GONE
            btnVoucher.visibility = GONE
            viewOrderDetail.apply {
                rdStatusPacking.isEnabled = statusId in 2..4
                rdStatusOngoing.isEnabled = statusId in 3..4
                rdStatusComplete.isEnabled = statusId == 4
                rdVirtualStatusReceived.isEnabled = statusId in 2..4
            }
        }
    }

    /**
     * A message containing the fixed failure phrase takes priority over type and always opens the
     * dialog with login 3. Otherwise type 2 or 3 shows a fixed message with that same login value,
     * and any other type shows msg unchanged with login 1.
     */
    private fun showSuccessDialog(msg: String, type: Int) {
        val msg1 = "ငွေပေးချေမှု မအောင်မြင်ပါ။"
        when {
            msg.contains(msg1) -> successDialog.showDialog(msg = msg1, login = 3)
            type == 2 -> successDialog.showDialog(
                msg = "ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", login = 2
            )
            type == 3 -> successDialog.showDialog(
                msg = "ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", login = 3
            )
            else -> successDialog.showDialog(msg = msg, login = 1)
        }

    }

    /**
     * A null city or township id is sent as 0. A null result and an error both count as
     * unavailable, and either one disables the confirm button, so a selection that was not checked
     * cannot be confirmed.
     */
    override fun onItemChoose(position: Int) {
        viewModel.apply {
            selectedDeliveryServiceId = deliveryService[position].id

            getAvaTownDelivery(
                selectedDeliveryServiceId, deliveryInfo.cityId ?: 0, deliveryInfo.townshipId ?: 0
            ).observe(
                viewLifecycleOwner
            ) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        notAvaDs = it.data == null
                        if (notAvaDs) showToast(
                            requireActivity(),
                            "ယခုရွေးခဲ့သော် DeliveryService သည် ${deliveryInfo.townshipName} တွင်မရနိုင်ပါ။ Please Select Other Service"
                        )
                        btnConfirmDelivery.isEnabled = !notAvaDs
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        notAvaDs = true
                        btnConfirmDelivery.isEnabled = !notAvaDs
                        showToast(
                            requireActivity(),
                            "ယခုရွေးခဲ့သော် DeliveryService သည် ${deliveryInfo.townshipName} တွင်မရနိုင်ပါ။ Please Select Other Service"
                        )
                    }
                }
            }

            // The adapter is rebuilt with the new selectedDeliveryServiceId so the list marks the
            // item just chosen next to the order's saved service id.
            orderDetailDeliveryAdapter = OrderDetailDeliveryAdapter(
                deliveryService,
                deliveryInfo.deliveryServiceId ?: 0,
                selectedDeliveryServiceId,
                this@OrderDetailFragment
            )
            rvDeliveryService.adapter = orderDetailDeliveryAdapter
            orderDetailDeliveryAdapter.notifyDataSetChanged()
        }
    }

    private fun setImage(url: String, imageView: ImageView) {
        Glide.with(requireContext())
            .load(url)
            .into(imageView)
    }

    override fun onSuccessClick(id: Int) {
        openCheckDialog(id, 2)
    }

    override fun onFailClick(id: Int) {
        openCheckDialog(id, 3)
    }

    /**
     * type is 2 for approve (onSuccessClick) and 3 for reject (onFailClick). The same value picks
     * the title, the status text and the request sent on confirm.
     */
    private fun openCheckDialog(id: Int, type: Int) {
        val dialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_payment_update)
        }
        // The dialog cannot be cancelled from outside, so only the close, cancel and confirm
        // buttons dismiss it.
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val tvTitleSuccess = dialog.findViewById<TextView>(R.id.tvTitleSuccess)
        val tvTitleFail = dialog.findViewById<TextView>(R.id.tvTitleFail)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)
        val etCheckNote = dialog.findViewById<EditText>(R.id.etCheckNote)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val rdgPayment = dialog.findViewById<RadioGroup>(R.id.rdgPayment)
        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)
        val tvSellerTopUpMsg = dialog.findViewById<TextView>(R.id.tvSellerTopUpMsg)
        tvOwnerName.text = userName

        // The radio listener writes this captured flag and confirm reads it. If no radio button is
        // ever checked, it stays false, which means manual.
        var isAutoTopUp = false

        if (appName == "AKK") {

            tvSellerTopUpMsg.visibility = if (type == 3) GONE else VISIBLE
            if (type != 3) {

                // The auto/manual choice is shown only when the first item has a buyerUserId
                // longer than 4 characters and a serverId longer than 3. For example, "12345" and
                // "6789" show it, while "1234" hides it. Outside this branch the visibility from
                // the layout is left unchanged.
                if (viewModel.orderDetail.orderItem[0].buyerUserId.length > 4 && viewModel.orderDetail.orderItem[0].serverId.length > 3) {
                    rdgPayment.visibility = VISIBLE
                } else {
                    rdgPayment.visibility = GONE
                }
            }
        }


        rdgPayment.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.rdoAuto) {
                isAutoTopUp = true
            } else if (i == R.id.rdoManual) {
                isAutoTopUp = false
            }
        }

        when (type) {
            2 -> {
                tvStatus.text = "Approved"
                tvTitleSuccess.visibility = VISIBLE
                tvTitleFail.visibility = GONE
            }
            3 -> {
                tvStatus.text = "Rejected"
                tvTitleSuccess.visibility = GONE
                tvTitleFail.visibility = VISIBLE
            }
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        // The fourth argument is 2 when the order carries a non-zero point and 1 otherwise. The
        // AKK app passes the same 2/1 value to fillDiamondApi instead.
        btnConfirm.setOnClickListener {
            if (type == 3) {
                viewModel.updatePaymentStatus(
                    id,
                    etCheckNote.text.toString(),
                    type,
                    if (viewModel.orderDetail.point != 0) 2 else 1,
                    false
                )


            } else {

                if (!viewModel.orderDetail.orderItem.isNullOrEmpty()) {
                    if (viewModel.orderDetail.point != 0) {
                        if (appName == "AKK") {
                            fillDiamondApi(id, 2, etCheckNote.text.toString(), isAutoTopUp, type)

                        } else {
                            viewModel.updatePaymentStatus(
                                id, etCheckNote.text.toString(), type, 2, false
                            )
                            // Virtual orders move to status 4, but the order status request and
                            // the success banner happen only on approval (type 2).
                            if (productTypeName == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                                statusId = 4
                                if (type == 2) {
                                    viewModel.updateOrderStatus(statusId)
                                    binding.viewNotification.notiSuccess.isVisible = true
                                    binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)
                                    binding.viewNotification.tvSuccess.text =
                                        "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"
                                }
                            }
                        }

                    } else {
                        if (appName == "AKK") {
                            fillDiamondApi(id, 1, etCheckNote.text.toString(), isAutoTopUp, type)

                        } else {
                            viewModel.updatePaymentStatus(
                                id, etCheckNote.text.toString(), type, 1, false
                            )

                            if (productTypeName == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                                statusId = 4
                                if (appName != "AKK") {
                                    if (type == 2) {
                                        viewModel.updateOrderStatus(statusId)
                                        binding.viewNotification.notiSuccess.isVisible = true
                                        binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)
                                        binding.viewNotification.tvSuccess.text =
                                            "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"
                                    }
                                }
                            }
                        }

                    }


                } else {
                    // When the order has no items, a payment update is sent only for virtual,
                    // class, score or certificate orders, and only outside the AKK app.
                    if (productTypeName == YUTAPRODUCTS.VIRTUAL_TYPE.type || viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                        statusId = 4
                        if (appName != "AKK") {
                            if (type == 2) {
                                viewModel.updateOrderStatus(statusId)
                                binding.viewNotification.notiSuccess.isVisible = true
                                binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)
                                binding.viewNotification.tvSuccess.text =
                                    "ယခုအော်ဒါအတွက် အောင်မြင်စွာလက်ခံရရှိပြီးဖြစ်ပါသည်"
                            }

                            viewModel.updatePaymentStatus(
                                id, etCheckNote.text.toString(), type, 1, false
                            )
                        }
                    }
                }
            }
            // This runs after every branch, so confirm always closes the dialog.
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * The LOADING and ERROR states are ignored, so a failed request shows nothing.
     */
    private fun updateBlock(blogAccess: BlogAccess) {
        viewModel.updateBlogAccess(blogAccess).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.SUCCESS -> {
                    if (!it.data!!.error) {
                        // Any dialog already showing is hidden first so the new message replaces
                        // it.
                        if (successDialog.showDialog) successDialog.hideDialog()
                        successDialog.showDialog(it.data.message, 1)
                    } else {
                        // A response with the error flag set goes through showSuccessDialog. That
                        // shows the fixed failure text only when the message contains that phrase,
                        // and otherwise shows the message as-is.
                        showSuccessDialog(it.data.message, 1)
                    }
                }
            }
        }
    }

}
