package com.jalroza.shopdoora.ui.orderDetail

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailProductAdapter
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.showLog

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener, OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    private lateinit var orderDetailProductAdapter: OrderDetailProductAdapter

    /**
     * The view model is scoped to the activity, so its state outlives this fragment's view. That
     * includes classOrder, orderList and the current order.
     */
    private val viewModel: OrderDetailViewModel by activityViewModels()

    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var orderDetailPaymentAdapter: OrderDetailPaymentAdapter
    lateinit var orderDetailDeliveryAdapter: OrderDetailDeliveryAdapter

    private var statusId = 0
    private var successDialog: SuccessDialog? = null
    private var userId = 0
    private var customerName = ""
    private var customerAddress = ""
    private lateinit var loadingDialog: LoadingDialog
    private var alertBox: AlertBox? = null
    private var type1 = 0
    private var akkType = 0
    private var notAvaDs = false
    private var permissionDialog: PermissionDialog? = null
    private var userName = ""
    private var appName = ""
    private var btnConfirmDelivery: Button? = null
    private var rvDeliveryService: RecyclerView? = null

    private fun getProductTypeName(): String {
        // Each of these accessors casts the host. It throws ClassCastException if the fragment is
        // attached to any activity other than OrderDetailActivity.
        return (activity as OrderDetailActivity). orderName
    }


    private fun isAllowAll(): Boolean {
        return (activity as OrderDetailActivity).allowAll
    }

    private fun isAllowUpsert(): Boolean {
        return (activity as OrderDetailActivity).allowUpsert
    }


    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {



        permissionDialog = PermissionDialog(requireActivity())

        userName = sharedPreference.getValueString("userName")
        appName = sharedPreference.getValueString("app_name")

        // The Pending status row (radio, label and line) is shown only for the Tyre78 app.
        binding.viewOrderDetail.rdStatusPending.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        binding.viewOrderDetail.lbPending.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        binding.viewOrderDetail.linePending.visibility =
            if (appName != "Tyre78") View.GONE else View.VISIBLE


        // Only these three apps pick a layout by product type at view creation. The others keep
        // the layout's defaults until data arrives.
        if(appName=="YuttaYoga"||appName=="DWM"||appName=="AKK"){

            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                getVirtualViewType()
            } else {
                getNormalViewType()
            }

        }




        // Back always finishes the activity instead of popping the fragment. Tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

        getValuesFromActivity()



    }

    private fun getNormalViewType() {
        binding.viewOrderDetail.statusContainer.visibility = View.VISIBLE
        binding.viewOrderDetail.virtualOrderStatusContainer.visibility = View.GONE
        binding.expandDeliveryDetail.visibility = View.VISIBLE
        binding.deliveryLine.visibility= View.VISIBLE
        binding.viewDeliveryDetail.root.visibility = View.VISIBLE
    }

    private fun getVirtualViewType() {
        binding.viewOrderDetail.statusContainer.visibility = View.GONE
        binding.viewOrderDetail.virtualOrderStatusContainer.visibility = View.VISIBLE
        // Reads viewModel.classOrder, so callers must set it beforehand. In onViewCreate this
        // branch is never reached, because NHL is not among the apps handled there.
        if (appName == "NHL") {
            binding.expandDeliveryDetail.visibility =
                if (!viewModel.classOrder) View.VISIBLE else View.GONE
            binding.expandstudentDetail.visibility =
                if (viewModel.classOrder) View.VISIBLE else View.GONE

            binding.viewDeliveryDetail.root.visibility =
                if (!viewModel.classOrder) View.VISIBLE else View.GONE
            binding.viewStudentDetail.root.visibility =
                if (!viewModel.classOrder) View.GONE else View.VISIBLE

        } else {
            binding.expandDeliveryDetail.visibility = View.VISIBLE
            binding.viewDeliveryDetail.root.visibility = View.VISIBLE
            // Outside NHL, virtual orders reuse the delivery section to show the customer instead.
            binding.deliveryTitle.text = "Customer Information"
            binding.deliveryLine.visibility= View.GONE
        }
        // The delivery-service logo, name and postfix are hidden for every virtual order.
        binding.viewDeliveryDetail.ivDeliveryLogo.visibility = View.GONE
        binding.viewDeliveryDetail.tvDeliveryName.visibility = View.GONE

        binding.viewDeliveryDetail.tvDeliveryPostfix.visibility = View.GONE

    }


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDetailBinding {
        return FragmentOrderDetailBinding.inflate(inflater, container, false)
    }


    override fun observe() {
        super.observe()

        viewModel.dynamicCurrentOrder.observe(viewLifecycleOwner) {
            // The position is used as an index into orderList, so it must lie within 0 until
            // orderList.size or this throws. Writing dynamicOrderId here fires the observer below,
            // which reloads the detail.
            viewModel.dynamicOrderId.value = viewModel.orderList[it]

        }


        viewModel.dynamicOrderId.observe(viewLifecycleOwner) {

            // Every new order id triggers a fresh detail fetch. The result arrives through
            // orderDetailList.
            viewModel.getOrderDetail_2()

        }

        viewModel.orderDetailList.observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    val orderDetailData: OrderDetail? = it.data
                    if (orderDetailData != null) {
                        // The order content is made visible only when data is present. A null
                        // result leaves it as it was and reports the order as deleted.
                        binding.lyParentOrder.visibility = View.VISIBLE
                        viewModel.orderDetail = orderDetailData

                        // Course orders carry no delivery info. The selected service is reset to 0
                        // so no earlier order's choice remains, and a null deliveryServiceId also
                        // falls back to 0.
                        if (viewModel.orderDetail.orderName == "Course") {
                            viewModel.selectedDeliveryServiceId = 0
                        } else {

                            viewModel.deliveryInfo = viewModel.orderDetail.deliveryInfo
                            viewModel.selectedDeliveryServiceId =
                                viewModel.deliveryInfo.deliveryServiceId ?: 0
                        }
                        viewModel.paymentInfo = viewModel.orderDetail.paymentInfo
                        viewModel.currentOrderStatus = viewModel.orderDetail.orderStatus.id
                        viewModel.buyerMessage = viewModel.orderDetail.buyerMessage
                        if (appName == "NHL") {

                            viewModel.classOrder = viewModel.orderDetail.isClassOrder
                            viewModel.certificateOrder = viewModel.orderDetail.isCertificateOrder
                            viewModel.scroeOrder = viewModel.orderDetail.isScoreOrder
                            // The flags are checked in priority order, certificate then score then
                            // class. An order with several flags set only has the first one's info
                            // copied.
                            if (viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                                if (viewModel.certificateOrder) {
                                    viewModel.ceritificateInfo =
                                        viewModel.orderDetail.certificateInfo

                                } else if (viewModel.scroeOrder) {
                                    viewModel.scroeInfo = viewModel.orderDetail.scoreInfo

                                } else {
                                    // The fields are copied into the existing classInfo object
                                    // rather than replacing it. Anything already holding that
                                    // instance sees the new values.
                                    viewModel.classInfo.fee = viewModel.orderDetail.classInfo.fee
                                    viewModel.classInfo.name = viewModel.orderDetail.classInfo.name
                                    viewModel.classInfo.id = viewModel.orderDetail.classInfo.id

                                }

                                // For NHL the layout is chosen only here, once classOrder is
                                // known. getVirtualViewType reads classOrder, so it has to be
                                // assigned first.
                                getVirtualViewType()
                            }else{
                                getNormalViewType()
                                // For NHL, orderItems is only refreshed for ordinary orders.
                                // Class, score and certificate orders leave the previous value in
                                // place.
                                viewModel.orderItems = viewModel.orderDetail.orderItem
                            }
                        }else{
                            viewModel.orderItems = viewModel.orderDetail.orderItem
                        }

                        preparePage()


                        fillData()
                        setupProductListView()

                        // Payment list is skipped for status 7 and for unpaid orders in status 5
                        if (!viewModel.orderDetail.paymentInfo.isNullOrEmpty() && (viewModel.orderDetail.paymentInfo[0].paymentStatus.id != 0 || viewModel.orderDetail.orderStatus.id != 5) && viewModel.orderDetail.orderStatus.id != 7) {
                            setupPaymentListView()
                        }


                    } else {
                        Snackbar.make(binding.root, "This Order is deleted", Snackbar.LENGTH_SHORT)
                            .show()


                    }


                }
            }
        }

        viewModel.orderStatus.observe(viewLifecycleOwner) {




            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showLog("Error " + it.errorMsg)
                    // On failure only the Packing (2) and Complete (4) radios are unchecked. This
                    // relies on statusId still holding the status that was just requested.
                    when (statusId) {
                        2 -> binding.viewOrderDetail.rdStatusPacking.isChecked = false
                        4 -> binding.viewOrderDetail.rdStatusComplete.isChecked = false

                    }
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val mp: MediaPlayer = MediaPlayer.create(requireContext(), R.raw.popcorn)
                    mp.start()
                    if (appName == "NHL") {
                        if (viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                            showSuccessDialog(
                                "\u101c\u1000\u103a\u1001\u1036\u101b\u101b\u103e\u102d\u1015\u103c\u102e\u1038\u1021\u1006\u1004\u1037\u103a\u101e\u102d\u102f\u1037 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1005\u103d\u102c \u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b",
                                0
                            )
                        } else {
                            showSuccessDialog(it.data!!.message, 0)
                        }
                    } else {
                        // Outside NHL, virtual-product orders get the sound and the refetch but no
                        // success dialog.
                        if (getProductTypeName() != YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                            showSuccessDialog(it.data!!.message, 0)
                        }

                    }
                    // A successful status change refetches the order. orderDetailList then fires
                    // again and rebuilds the whole page, including the radio states.
                    viewModel.getOrderDetail_2()


                }
            }
        }

        viewModel.paymentStatus.observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()

                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()

                    val orderName = viewModel.orderDetail.orderName
                    // A successful payment-status call is shown as the order becoming unpaid. The
                    // labels change at once, and the refetch below then redraws them from the
                    // server data.
                    if (appName == "NHL") {
                        if (viewModel.certificateOrder) {
                            binding.lyCertificate.llPaymentStatus.text = "UnPaid"
                            binding.lyCertificate.llPayment.text = "Payment Slip"
                        } else if (viewModel.classOrder) {
                            binding.lyStudentClass.ivBadge.text = "UnPaid"
                        } else if (viewModel.scroeOrder) {
                            binding.lyScore.ivBadge.text = "UnPaid"
                        } else {
                            // The emptiness check is on orderDetail.paymentInfo, but the index is
                            // taken on viewModel.paymentInfo. Both were assigned from the same
                            // list in the SUCCESS branch above, so the guard covers the [0]
                            // access.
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
                        // Course orders in apps other than YuttaYoga and DWM get no label change
                        // here, only the refetch.
                        if (orderName == "Course") {
                            if (appName == "YuttaYoga" || appName == "DWM") {

                                binding.lyCourseService.llPaymentStatus.text = "UnPaid"
                                binding.lyCourseService.llPayment.text = "Payment Slip"
                            }
                        } else {

                            binding.lyCustomerPayment.llPaymentStatus.text = "UnPaid"
                            binding.lyCustomerPayment.llPayment.text = "Payment Slip"
                        }
                    }

                    showSuccessDialog(it.data!!.message, 0)

                    viewModel.getOrderDetail_2()

                }
                else -> {

                }
            }
        }

        viewModel.updatedDeliveryStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()


                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    // Safe calls make these no-ops while the button or list is still null.
                    btnConfirmDelivery?.visibility = View.GONE
                    rvDeliveryService?.visibility = View.GONE

                    binding.viewDeliveryDetail.btnAddDeliveryService.visibility = View.VISIBLE
                    binding.viewDeliveryDetail.rvSelectedDeliveryService.visibility = View.VISIBLE
                    showSuccessDialog(it.data!!.message, 0)
                }
            }

        }

        viewModel.cancelOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_LONG)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val message = it.data!!.message
                    showSuccessDialog(message, 0)
                }
            }
        }

    }

    companion object {
        const val ORDER_ID = "orderId"
        const val PAYMENT_BANK = "paymentBank"
        const val PAYMENT_METHOD = "paymentMethod"
    }

}
