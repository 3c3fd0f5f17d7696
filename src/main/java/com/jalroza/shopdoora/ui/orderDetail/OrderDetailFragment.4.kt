package com.jalroza.shopdoora.ui.orderDetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailProductAdapter

/**
 * Order detail screen. It also listens to the delivery and payment adapters, which call back into
 * it.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    lateinit var orderDetailDeliveryAdapter: OrderDetailDeliveryAdapter
    private lateinit var rvDeliveryService: RecyclerView
    private lateinit var btnConfirmDelivery: Button
    private lateinit var orderDetailProductAdapter: OrderDetailProductAdapter
    private lateinit var orderDetailPaymentAdapter: OrderDetailPaymentAdapter
    private var statusId: Int = 0
    private var type1: Int = 0
    private var userName: String? = null
    private var appName: String? = null
    private var notAvaDs = false

    /**
     * Confirms moving the order to status 4. isReceive only changes the dialog and banner wording,
     * not the status sent.
     */
    private fun openDialogOrderStatusComplete(isReceive: Boolean) {
        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside taps do not dismiss the dialog, so the close and confirm buttons
            // are the only ways out.
            setCancelable(false)
            setContentView(R.layout.dialog_order_status_complete)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        val etCustomerMsg = dialog.findViewById<EditText>(R.id.etCustomerMsg)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)

        tvOwnerName.text = userName

        etCustomerMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Every edit pushes the full current text to the view model, so it always holds
                // the latest message.
                getViewModel().setFinalStatusMsg(editable.toString())
            }
        })

        if (isReceive) {
            tvInfo.text = "\u101c\u1000\u103a\u1001\u1036\u101b\u101b\u103e\u102d\u1015\u103c\u102e\u1038 Status \u101e\u102d\u102f\u1037\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1019\u100a\u103a"
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
            // Closing without confirming unchecks both radio buttons that can open this dialog, so
            // the screen does not show a status that was never sent.
            binding.viewOrderDetail.rdStatusComplete.isChecked = false
            binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            // The success banner is shown right after the update call returns, not from the
            // update's result.
            statusId = 4
            getViewModel().updateOrderStatus(statusId)
            binding.viewNotification.notiSuccess.visibility = View.VISIBLE
            binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)
            if (isReceive) {
                binding.viewNotification.tvSuccess.text = "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1021\u1010\u103d\u1000\u103a \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1005\u103d\u102c\u101c\u1000\u103a\u1001\u1036\u101b\u101b\u103e\u102d\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a"
            } else {
                binding.viewNotification.tvSuccess.text = "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1021\u1010\u103d\u1000\u103a \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1005\u103d\u102c\u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u100a\u103a"
            }
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    companion object {
        /**
         * Companion helpers have no outer instance, so the fragment is passed in explicitly. The
         * cancel cause is trimmed before it is sent.
         */
        private fun onConfirmCancel(
            dialog: Dialog,
            fragment: OrderDetailFragment,
            edtCause: EditText
        ) {
            dialog.dismiss()
            fragment.getViewModel().cancelOrder(edtCause.text.toString().trim())
        }

        private fun onCancelDismiss(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * The cancel confirm button is usable only while the box is checked.
         */
        private fun onCancelToggle(btnCancelConfirm: Button, isChecked: Boolean) {
            btnCancelConfirm.isEnabled = isChecked

        }

    }


    private fun openDialogOrderStatusOngoing() {

        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_order_status_ongoing)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        }

        val rbCod: RadioButton = dialog.findViewById(R.id.rbCOD)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        btnConfirmDelivery = dialog.findViewById(R.id.btnConfirm)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val rbDs: RadioButton = dialog.findViewById(R.id.rbDelivery)
        val chkDs: CheckBox = dialog.findViewById(R.id.chkDelivery)
        val etDsMsg: EditText = dialog.findViewById(R.id.etDeliveryMsg)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)

        tvOwnerName.text = userName

        rvDeliveryService = dialog.findViewById(R.id.rvDeliveryService)

        // Only these app names get the checkbox that reveals the delivery list. For all others the
        // list and search field stay hidden.
        if (appName == "SkinFood" || appName == "MyPage" || appName == "BoEain") {
            chkDs.visibility = View.VISIBLE
            rvDeliveryService.visibility = View.GONE
        } else {
            chkDs.visibility = View.GONE
            rvDeliveryService.visibility = View.GONE
        }

        etSearch.visibility = View.GONE

        etDsMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                getViewModel().setDeliverMsg(editable.toString())
            }
        })
        // These app names never observe delivery services, so the list adapter is not built for
        // them.
        if (appName == "NgweOh" || appName == "KKAGold") {

        } else {
            // The observer is tied to the fragment's view lifecycle, not the dialog's. Each
            // SUCCESS rebuilds the adapter and adds a search watcher.
            getViewModel().deliveryService_2.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        // This assumes SUCCESS always carries data. A null here throws.
                        getViewModel().setDeliveryService(it.data!!)
                        // A missing deliveryServiceId on the order falls back to 0.
                        orderDetailDeliveryAdapter = OrderDetailDeliveryAdapter(
                            getViewModel().getDeliveryService(),
                            getViewModel().getDeliveryInfo().deliveryServiceId ?: 0,
                            getViewModel().getSelectedDeliveryServiceId(),
                            this
                        )
                        rvDeliveryService.adapter = orderDetailDeliveryAdapter
                        etSearch.addTextChangedListener(OrderDetailSearchWatcher(this))
                    }
                    Resource.Status.EMPTY -> {
                    }
                    Resource.Status.ERROR -> {
                    }
                }
            }
        }

        // The search field and the list are shown and hidden together.
        chkDs.setOnClickListener {
            val isChecked = chkDs.isChecked
            if (isChecked) {
                etSearch.visibility = View.VISIBLE
                rvDeliveryService.visibility = View.VISIBLE
            } else {
                etSearch.visibility = View.GONE
                rvDeliveryService.visibility = View.GONE
            }
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.viewOrderDetail.rdStatusOngoing.isChecked = false
        }
        btnConfirmDelivery.setOnClickListener {
            // While notAvaDs is true the click does nothing and the dialog stays open.
            if (!notAvaDs) {
                getViewModel().updateDeliveryServiceStatus()
                dialog.dismiss()

            }
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    private fun setOrderCount() {
        binding.btnPrevious.visibility = if (getViewModel().isMinCount()) View.GONE else View.VISIBLE
        binding.btnNext.visibility = if (getViewModel().isMaxCount()) View.VISIBLE else View.GONE
        // The page label is 1-based: current index 0 of 5 orders shows page 1 of 5. A null current
        // index is passed as null.
        binding.tvTotalItem.text = getString(
            R.string.pageCount,
            getViewModel().getDynamicCurrentOrder().value?.plus(1),
            getViewModel().getOrderList().size
        )
    }

    private fun setupProductListView() {
        // type1 is reassigned only for this app name; elsewhere it keeps its previous value,
        // starting at 0. When several flags are set, class wins over certificate, and certificate
        // wins over score.
        if (appName == "NHL") {
            if (getViewModel().getClassOrder()) {
                type1 = 1 //class
            } else if (getViewModel().getCertificateOrder()) {
                type1 = 2 //certificate
            } else if (getViewModel().getScroeOrder()) {
                type1 = 3 //score
            } else {
                type1 = 0 //product
            }
        }
        // appName!! throws if appName was never set.
        orderDetailProductAdapter =
            OrderDetailProductAdapter(
                getViewModel().getOrderItems(),
                getViewModel().getClassInfo(),
                appName!!,
                getViewModel().getCeritificateInfo(),
                getViewModel().getScroeInfo(),
                type1,
                getViewModel().getOrderDetail().isProductReward,
                getViewModel().getOrderDetail().totalPoint
            )
        binding.viewOrderDetail.rvProduct.adapter = orderDetailProductAdapter
    }

    private fun setupPaymentListView() {

        binding.expandPaymentHistory.visibility = View.VISIBLE

        // Class, certificate and score orders pass "-" where product orders pass the delivery
        // phone number.
        if (getViewModel().getClassOrder() || getViewModel().getCertificateOrder() || getViewModel().getScroeOrder()) {
            // class, certificate or score order
            orderDetailPaymentAdapter =
                OrderDetailPaymentAdapter(
                    appName!!,
                    "-",
                    getViewModel().getPaymentInfo(),
                    getViewModel().getOrderDetail().isDeleted,
                    getViewModel().isPickUp(),
                    this,
                    isAllowAll(),
                    isAllowUpsert()
                )
            binding.rvPayment.adapter = orderDetailPaymentAdapter
        } else {
            // Product Order
            orderDetailPaymentAdapter =
                OrderDetailPaymentAdapter(
                    appName!!,
                    if (getViewModel().getDeliveryInfo().phNo.isNullOrEmpty()) {
                        ""
                    } else {
                        getViewModel().getDeliveryInfo().phNo ?: ""
                    },
                    getViewModel().getPaymentInfo(),
                    getViewModel().getOrderDetail().isDeleted,
                    getViewModel().isPickUp(),
                    this,
                    isAllowAll(),
                    isAllowUpsert()
                )
            binding.rvPayment.adapter = orderDetailPaymentAdapter
        }


    }


}
