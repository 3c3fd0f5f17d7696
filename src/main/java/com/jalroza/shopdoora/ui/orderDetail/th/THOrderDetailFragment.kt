/*
 * Shows one order's details and lets the seller move it through payment review, status changes,
 * delivery choice and cancellation. Loading starts in onViewCreate through the activity-scoped
 * THOrderDetailViewModel. Results come back as Resource values on LiveData observed in observe(),
 * which fills the views and, after a successful update, fetches the detail again. Radio buttons,
 * payment adapter callbacks and the cancel alert open dialogs whose confirm buttons call view
 * model update methods. The fields statusId, itemName and url carry values from one step to the
 * next. Photos for the completion dialog are picked through Matisse, base64-encoded and kept in
 * viewModel.photoList.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentTHOrderDetailBinding
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine

/**
 * Acts as the listener for three callbacks: payment approve or reject from the payment list, the
 * positive button of the cancel alert, and the delivery-service choice in the ongoing dialog.
 * inits must have run before onViewCreate and observe(), because both use sharedPreference and
 * loadingDialog.
 */
class THOrderDetailFragment : BaseFragment<FragmentTHOrderDetailBinding>(),
    OrderDetailPaymentAdapter.OrderDetailPaymentListener, AlertBox.AlertButtonListener,
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener {
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var successDialog: SuccessDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var orderDetailPaymentAdapter: OrderDetailPaymentAdapter
    /**
     * Scoped to the host activity, so photoList, deliveryService and selectedDeliveryServiceId
     * outlive any single dialog and survive this fragment's view being recreated.
     */
    private val viewModel by activityViewModels<THOrderDetailViewModel>()
    private lateinit var customerInfoImageAdapter: CustomerInfoImageAdapter
    private lateinit var headerOrderAdapter: THHeaderAdapter
    private lateinit var footerOrderAdapter: THFooterAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var alertBox: AlertBox
    /**
     * Read from shared preferences in onViewCreate and shown as the owner name in the payment
     * check dialog; it is null when the preference lookup returns null.
     */
    private var userName: String? = ""
    /**
     * The last order status id sent by a status dialog: 2 from the packing dialog and 4 from
     * either completion dialog. The orderStatus error branch uses it to uncheck the radio buttons
     * that were ticked when the dialog opened.
     */
    private var statusId = 0
    /**
     * Filled from the first order item by setupOrderInfo and reused by the completion dialog for
     * its title and image. It stays empty until the first successful load.
     */
    private var itemName = ""
    private var url = ""
    /**
     * Reassigned each time the ongoing dialog opens. onItemChoose writes to it, so it only points
     * at a live list while that dialog is showing.
     */
    private lateinit var rvDeliveryService: RecyclerView
    /**
     * Rebuilt when delivery services load and again on every choice, so that the current
     * selectedDeliveryServiceId is passed in each time.
     */
    lateinit var orderDetailDeliveryAdapter: OrderDetailDeliveryAdapter

    /**
     * The detail request is sent before setupCustomerRc creates customerInfoImageAdapter. The
     * adapter is first used by setupCustomerInfo, which runs only when the orderDetailList
     * observer sees SUCCESS.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        if (getProductTypeId() == PRODUCTS.NORMAL_TYPE.type) {
            getOtherOrderViewType()
        } else {
            getVirtualOrderViewType()
        }
        getOrderDetail()
        setupCustomerRc()
        userName = sharedPreference.getValueString("userName")
    }

    /**
     * Every product type other than the normal one gets the virtual status container;
     * getOtherOrderViewType is the normal-type counterpart.
     */
    private fun getVirtualOrderViewType() {
        binding.includeOrderStatus.virtualOrderStatusContainer.visibility = View.VISIBLE
        binding.includeOrderStatus.normalOrderStatusContainer.visibility = View.GONE
    }

    private fun getOtherOrderViewType() {
        binding.includeOrderStatus.virtualOrderStatusContainer.visibility = View.GONE
        binding.includeOrderStatus.normalOrderStatusContainer.visibility = View.VISIBLE
    }

    /**
     * Prepares the image strip inside the customer message block. It stays empty until
     * setupCustomerInfo adds the order's success images.
     */
    private fun setupCustomerRc() {
        customerInfoImageAdapter = CustomerInfoImageAdapter()
        binding.includeCustomerMessage.rcThImages.apply {
            addItemDecoration(SpacesItemDecoration(12, false, true))
            adapter = customerInfoImageAdapter
        }

    }

    /**
     * Each of the five LiveData emits a Resource. LOADING shows the shared loading dialog, and
     * SUCCESS or ERROR hides it. Observers are bound to viewLifecycleOwner, so they are dropped
     * when the view is destroyed.
     */
    override fun observe() {
        super.observe()
        viewModel.orderDetailList.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // SUCCESS must carry data, and the non-null assertion throws otherwise.
                    // setupOrderInfo runs before any dialog can read itemName and url, since those
                    // dialogs only open from user clicks after rendering.
                    setupView(it.data!!)
                    setupCustomerInfo(it.data)
                    setupOrderInfo(it.data)
                    setupPaymentListView(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Something Wrong!!" + it.errorMsg)

                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }

        }

        // After a successful cancel the whole host activity is closed, not just this fragment.
        viewModel.cancelOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.data!!.message, Toast.LENGTH_LONG).show()
                    requireActivity().finish()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }

        }

        // On success, a short sound plays and the detail is fetched again, so the radio buttons
        // are redrawn from the server's new status. Each player releases itself when playback
        // completes.
        viewModel.orderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val mp = MediaPlayer.create(requireContext(), R.raw.popcorn)
                    mp.setOnCompletionListener { it.release() }
                    mp.start()
                    showSuccessDialog(it.data!!.message)
                    viewModel.getOrderDetail(getCurrentOrder())
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // The radio buttons were checked by the click that opened the dialog, so a
                    // failed update unticks them. Only statusId 2 and 4 are handled; any other
                    // value leaves the buttons as they are.
                    when (statusId) {
                        2 -> {
                            binding.includeOrderStatus.rdNormalStatusPacking.isChecked = false
                            binding.includeOrderStatus.rdStatusOrder.isChecked = false
                        }
                        4 -> {
                            binding.includeOrderStatus.rdNormalStatusComplete.isChecked = false
                            binding.includeOrderStatus.rdStatusReceived.isChecked = false
                        }
                    }
                    binding.root.showSnackBar("SomethingWrong!! " + it.errorMsg)

                }
                Resource.Status.LOADING -> {
                    // The completion dialog calls showDialog itself before the update, so this
                    // check keeps a second show from stacking on the one already visible.
                    if (!loadingDialog.isShowing!!)
                        loadingDialog.showDialog()
                }
            }

        }
        // A payment approve or reject result; on success the detail is reloaded so the banners and
        // radio enablement follow the new payment status.
        viewModel.paymentStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    showSuccessDialog(it.data!!.message)
                    viewModel.getOrderDetail(getCurrentOrder())
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()

                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }

        }
        // The result of updateDeliveryServiceStatus from the ongoing dialog. It is handled like
        // orderStatus but has no radio rollback on error.
        viewModel.updatedDeliveryStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val mp = MediaPlayer.create(requireContext(), R.raw.popcorn)
                    mp.setOnCompletionListener { it.release() }
                    mp.start()
                    showSuccessDialog(it.data!!.message)
                    viewModel.getOrderDetail(getCurrentOrder())
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()

                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }

        }


    }

    private fun showSuccessDialog(msg: String) {
        successDialog.showDialog(msg, 0)
    }

    /**
     * A new adapter is built on every load and passed this fragment as listener, which routes its
     * approve and reject taps to onSuccessClick and onFailClick. A missing app_name becomes the
     * text "null" through toString() instead of throwing.
     */
    private fun setupPaymentListView(data: THOrderDetailResponse) {
        val appName = sharedPreference.getValueString("app_name").toString()

        orderDetailPaymentAdapter = OrderDetailPaymentAdapter(
            appName, data.deliveryInfo.phNo, data.paymentInfo, data.isDeleted,
            isPickUp = false,
            this, isAllow = true, isAllowUpsert = true
        )
        binding.includePaymentInfo.rvPayment.adapter = orderDetailPaymentAdapter
    }

    /**
     * Clicking a status radio checks it before its dialog opens; the dialog's close or cancel
     * button unchecks it again. rdNormalStatusOrder and rdStatusOrder get no listener here. The
     * four notification close buttons only hide a banner until the next setupView shows it again.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.includeOrderStatus.rdNormalStatusPacking.setOnClickListener {
            openDialogNormalOrderStatusPacking()
        }

        binding.includeOrderStatus.rdNormalStatusOngoing.setOnClickListener {
            openDialogNormalOrderStatusOngoing()
        }

        binding.includeOrderStatus.rdNormalStatusComplete.setOnClickListener {
            openDialogNormalOrderStatusComplete()
        }
        binding.includeOrderStatus.rdStatusReceived.setOnClickListener {
            openDialogOrderStatusComplete()
        }
        binding.imgBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.includeCustomerInfo.btnCloseCheck.setSafeOnClickListener {
            binding.includeCustomerInfo.notiCheck.visibility = View.GONE
        }
        binding.includeCustomerInfo.btnCloseFail.setSafeOnClickListener {
            binding.includeCustomerInfo.notiFail.visibility = View.GONE
        }
        binding.includeCustomerInfo.btnCloseCancel.setSafeOnClickListener {
            binding.includeCustomerInfo.notiCancel.visibility = View.GONE
        }
        binding.includeCustomerInfo.btnCloseSuccess.setSafeOnClickListener {
            binding.includeCustomerInfo.notiSuccess.visibility = View.GONE
        }

        // The extra key "orderId" is the same string as ORDER_ID.
        binding.btnVoucher.setSafeOnClickListener {
            val intent = Intent(requireContext(), VoucherActivity::class.java).apply {
                putExtra("orderId", getCurrentOrder())
            }
            startActivity(intent)
        }

        // A positive answer comes back through onPositiveClick, which sends the cancel request.
        binding.btnCancel.setSafeOnClickListener {
            alertBox.showConfirmAlert("you want to cancel this order", this)
        }

    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so only Close or Confirm end it.
     * Confirm sends status 4 with an empty note and an empty photo list; Close unticks the radio
     * that opened it.
     */
    private fun openDialogNormalOrderStatusComplete() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_complete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val btnClose: ImageView = dialog.findViewById(R.id.btnClose)
        val btnConfirm: Button = dialog.findViewById(R.id.btnConfirm)
        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.includeOrderStatus.rdNormalStatusComplete.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            statusId = 4
            viewModel.updateOrderStatus(getCurrentOrder(), statusId, "", arrayListOf())

        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Asks for the delivery service list each time it opens. The search box and list start hidden
     * and only appear when rbCOD is unchecked. Confirm sends only the order id; the chosen service
     * is whatever selectedDeliveryServiceId holds in the view model.
     */
    private fun openDialogNormalOrderStatusOngoing() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_ongoing)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val rbCOD: RadioButton = dialog.findViewById(R.id.rbCOD)
        val btnClose: ImageView = dialog.findViewById(R.id.btnClose)
        val btnConfirm: Button = dialog.findViewById(R.id.btnConfirm)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)
        rvDeliveryService = dialog.findViewById(R.id.rvDeliveryService)

        etSearch.visibility = View.GONE
        rvDeliveryService.visibility = View.GONE

        val deliveryServiceLiveData = viewModel.getDeliveryService()
        deliveryServiceLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The list is stored in the view model because onItemChoose finds the chosen
                    // service by position in this same list.
                    viewModel.deliveryService = it.data!!

                    orderDetailDeliveryAdapter =
                        OrderDetailDeliveryAdapter(
                            (viewModel.deliveryService),
                            1,
                            viewModel.selectedDeliveryServiceId, this
                        )

                    rvDeliveryService.adapter = orderDetailDeliveryAdapter
                    // The watcher is attached inside the SUCCESS branch, so filtering only works
                    // once the list has arrived. Each keystroke filters with the full current
                    // text.
                    etSearch.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {

                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {


                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            orderDetailDeliveryAdapter.filterList(s.toString())
                        }
                    })

                }
                Resource.Status.ERROR -> {
                    Toast.makeText(requireContext(), it.errorMsg.toString(), Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {

                }
            }
        }

        // Checking rbCOD hides the service list and sets selectedDeliveryServiceId to 1;
        // unchecking it shows the list again but leaves the previous id in place until an item is
        // chosen.
        rbCOD.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                etSearch.visibility = View.GONE
                rvDeliveryService.visibility = View.GONE
                viewModel.selectedDeliveryServiceId = 1
            } else if (!isChecked) {
                etSearch.visibility = View.VISIBLE
                rvDeliveryService.visibility = View.VISIBLE
            }
        }


        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.includeOrderStatus.rdNormalStatusOngoing.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            viewModel.updateDeliveryServiceStatus(getCurrentOrder())
        }
        // Any dismissal, whether Close or Confirm, detaches this dialog's observer from the
        // delivery-service LiveData, so later openings do not leave old observers acting on a
        // closed dialog.
        dialog.setOnDismissListener {
            deliveryServiceLiveData.removeObservers(viewLifecycleOwner)
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Works like the completion dialog, but Confirm sends status 2 and Close unticks the packing
     * radio.
     */
    private fun openDialogNormalOrderStatusPacking() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_packing)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val btnClose: ImageView = dialog.findViewById(R.id.btnClose)
        val btnConfirm: Button = dialog.findViewById(R.id.btnConfirm)
        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.includeOrderStatus.rdNormalStatusPacking.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            statusId = 2
            viewModel.updateOrderStatus(getCurrentOrder(), statusId, "", arrayListOf())

        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    private fun getOrderDetail() {
        viewModel.getOrderDetail(getCurrentOrder())
    }

    /**
     * Only the first order item is shown, and index 0 on an empty orderItem list throws. The price
     * goes through decimalPlace, then getFinalFormat, and " MMK" is appended. If Glide fails to
     * load the image, the preview placeholder is shown instead.
     */
    private fun setupOrderInfo(thData: THOrderDetailResponse) {
        itemName = thData.orderItem[0].name
        url = thData.orderItem[0].url
        binding.includeOrderInfo.tvOrderInfoName.text = thData.orderItem[0].name
        binding.includeOrderInfo.tvOrderDescription.text =
            getString(R.string.orderDescription, thData.orderItem[0].skuValue)
        binding.includeOrderInfo.tvOrderPrice.text =
            getFinalFormat(decimalPlace(thData.orderItem[0].originalPrice)) + " MMK"
        Glide
            .with(requireContext())
            .load(url)
            .error(R.drawable.ic_preview_picture)
            .into(binding.includeOrderInfo.ivOrderInfo)
    }

    /**
     * The payment banners and radio enablement come from the last payment entry; the radio check
     * state comes from the order status and depends on product type. A deleted order shows only
     * the cancel banner and disables all six radios, skipping the payment logic.
     */
    private fun setupView(data: THOrderDetailResponse) {
        binding.includeUserInfo.tvCustomerInfoName.text = data.customerInfo.userName

        Glide
            .with(requireContext())
            .load(data.userUrl)
            .error(R.drawable.ic_preview_picture)
            .into(binding.includeUserInfo.ivThCustomer)
        if (data.isDeleted) {
            binding.includeCustomerInfo.notiCancel.visibility = View.VISIBLE
            binding.includeCustomerInfo.notiFail.visibility = View.GONE
            binding.includeCustomerInfo.notiCheck.visibility = View.GONE
            binding.includeOrderStatus.rdStatusOrder.isEnabled = false
            binding.includeOrderStatus.rdStatusReceived.isEnabled = false
            binding.includeOrderStatus.rdNormalStatusOrder.isEnabled = false
            binding.includeOrderStatus.rdNormalStatusPacking.isEnabled = false
            binding.includeOrderStatus.rdNormalStatusOngoing.isEnabled = false
            binding.includeOrderStatus.rdNormalStatusComplete.isEnabled = false
        } else {
            // When the order is not deleted, paymentInfo must not be empty, because lastIndex is
            // -1 on an empty list and the lookup throws. Payment status ids other than 1, 2 and 3
            // leave the banners and radios unchanged.
            showLog("id ${data.paymentInfo[data.paymentInfo.lastIndex].paymentStatus.id}")
            when (data.paymentInfo[data.paymentInfo.lastIndex].paymentStatus.id) {
                1 -> {
                    // enableAllRb and disableAllRb touch only rdStatusOrder and rdStatusReceived,
                    // not the four normal-type radios.
                    disableAllRb()
                    binding.includeCustomerInfo.notiFail.visibility = View.GONE
                    binding.includeCustomerInfo.notiCheck.visibility = View.VISIBLE
                    binding.includeCustomerInfo.notiSuccess.visibility = View.GONE
                }
                2 -> {
                    enableAllRb()
                    binding.includeCustomerInfo.notiSuccess.visibility = View.VISIBLE
                    binding.includeCustomerInfo.notiFail.visibility = View.GONE
                    binding.includeCustomerInfo.notiCheck.visibility = View.GONE
                }
                3 -> {
                    disableAllRb()
                    binding.includeCustomerInfo.notiFail.visibility = View.VISIBLE
                    binding.includeCustomerInfo.notiCheck.visibility = View.GONE
                    binding.includeCustomerInfo.notiSuccess.visibility = View.GONE
                }
            }
            // viewNoti is only made visible here; the deleted branch leaves it as it was.
            binding.viewNoti.visibility = View.VISIBLE
        }

        binding.includeOrderStatus.tvThOrderId.text = data.voucherNo

        // Each status checks every step up to and including itself and disables the steps already
        // passed. For example, status 2 checks order and packing, disables packing and complete,
        // leaves ongoing enabled and hides the cancel button. Only status 1 keeps cancel enabled,
        // and ids outside 1 to 4 change nothing.
        if (getProductTypeId() == PRODUCTS.NORMAL_TYPE.type) {
            showLog("doing")
            when (data.orderStatus.id) {
                1 -> {
                    binding.includeOrderStatus.rdNormalStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusPacking.isEnabled = true
                    binding.includeOrderStatus.rdNormalStatusOngoing.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusOngoing.isEnabled = true
                    binding.includeOrderStatus.rdNormalStatusComplete.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusComplete.isEnabled = true
                    binding.btnCancel.isEnabled = true


                    binding.btnVoucher.visibility = View.VISIBLE
                }
                2 -> {
                    binding.includeOrderStatus.rdNormalStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isEnabled = false
                    binding.includeOrderStatus.rdNormalStatusOngoing.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusOngoing.isEnabled = true
                    binding.includeOrderStatus.rdNormalStatusComplete.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusComplete.isEnabled = false
                    binding.btnCancel.isEnabled = false
                    binding.btnCancel.visibility = View.GONE


                    binding.btnVoucher.visibility = View.VISIBLE
                }
                3 -> {
                    binding.includeOrderStatus.rdNormalStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isEnabled = false
                    binding.includeOrderStatus.rdNormalStatusOngoing.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusOngoing.isEnabled = false
                    binding.includeOrderStatus.rdNormalStatusComplete.isChecked = false
                    binding.includeOrderStatus.rdNormalStatusComplete.isEnabled = true
                    binding.btnCancel.isEnabled = false
                    binding.btnCancel.visibility = View.GONE


                    binding.btnVoucher.visibility = View.VISIBLE
                }
                4 -> {
                    binding.includeOrderStatus.rdNormalStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusPacking.isEnabled = false
                    binding.includeOrderStatus.rdNormalStatusOngoing.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusOngoing.isEnabled = false
                    binding.includeOrderStatus.rdNormalStatusComplete.isChecked = true
                    binding.includeOrderStatus.rdNormalStatusComplete.isEnabled = false
                    binding.btnCancel.isEnabled = false
                    binding.btnCancel.visibility = View.GONE


                    binding.btnVoucher.visibility = View.VISIBLE
                }
            }
        } else {
            // For other product types only status ids 1 and 4 are handled. Status 4 checks both
            // radios and then disables them.
            when (data.orderStatus.id) {
                1 -> {
                    binding.includeOrderStatus.rdStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdStatusReceived.isChecked = false
                    binding.btnCancel.isEnabled = true

                    binding.btnVoucher.visibility = View.VISIBLE
                }
                4 -> {
                    binding.includeOrderStatus.rdStatusOrder.isChecked = true
                    binding.includeOrderStatus.rdStatusReceived.isChecked = true
                    disableAllRb()
                    binding.btnCancel.isEnabled = false


                    binding.btnVoucher.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The message block appears only for the normal product type with a non-empty seller message.
     * Inside it, the image list is hidden when orderSuccedInfo is empty and filled otherwise.
     */
    private fun setupCustomerInfo(data: THOrderDetailResponse) {
        showLog("data ${data.orderSuccedInfo}")

        if (data.sellerMessage.isNotEmpty() && getProductTypeId() == PRODUCTS.NORMAL_TYPE.type) {
            binding.includeCustomerMessage.messageRoot.visibility = View.VISIBLE
            binding.includeCustomerMessage.tvSellerMessage.text = data.sellerMessage
            if (data.orderSuccedInfo.isEmpty()) {
                binding.includeCustomerMessage.rcThImages.visibility = View.GONE
            } else {
                customerInfoImageAdapter.addImages(data.orderSuccedInfo)
                binding.includeCustomerMessage.rcThImages.visibility = View.VISIBLE
            }

        } else {
            binding.includeCustomerMessage.messageRoot.visibility = View.GONE
        }

    }


    private fun enableAllRb() {
        binding.includeOrderStatus.rdStatusOrder.isEnabled = true
        binding.includeOrderStatus.rdStatusReceived.isEnabled = true
    }

    private fun disableAllRb() {
        binding.includeOrderStatus.rdStatusOrder.isEnabled = false
        binding.includeOrderStatus.rdStatusReceived.isEnabled = false
    }

    /**
     * The cast throws if the fragment is detached or hosted by an activity other than
     * OrderDetailActivity; the same holds for getProductTypeId.
     */
    private fun getCurrentOrder(): Int {
        return (activity as OrderDetailActivity).orderId
    }

    private fun getProductTypeId(): Int {
        return (activity as OrderDetailActivity).productTypeId
    }

    /**
     * Creates the dialogs, preferences and alert used by every later method, so it must run before
     * onViewCreate and observe().
     */
    override fun inits(binding: FragmentTHOrderDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        successDialog = SuccessDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        alertBox = AlertBox(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTHOrderDetailBinding {
        return FragmentTHOrderDetailBinding.inflate(inflater, container, false)
    }

    /**
     * The payment type passed on is 2 for an approve tap and 3 for a reject tap (onFailClick). id
     * is the payment entry id and is forwarded unchanged to updatePaymentStatus.
     */
    override fun onSuccessClick(id: Int) {
        openCheckDialog(id, 2)
    }


    override fun onFailClick(id: Int) {
        openCheckDialog(id, 3)
    }

    /**
     * type picks the label and title: 2 shows "Approved" and 3 shows "Rejected", and any other
     * value keeps the layout's defaults. Confirm sends the note even when it is empty; Close and
     * Cancel dismiss without sending a request.
     */
    private fun openCheckDialog(id: Int, type: Int) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_payment_update)
        dialog.setCancelable(false)

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val btnClose: ImageView = dialog.findViewById(R.id.btnClose)
        val tvStatus: TextView = dialog.findViewById(R.id.tv_status)
        val tvTitleSuccess: TextView = dialog.findViewById(R.id.tvTitleSuccess)
        val tvTitleFail: TextView = dialog.findViewById(R.id.tvTitleFail)
        val tvOwnerName: TextView = dialog.findViewById(R.id.tvOwnerName)
        val etCheckNote: EditText = dialog.findViewById(R.id.etCheckNote)
        val btnConfirm: Button = dialog.findViewById(R.id.btnConfirm)
        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        tvOwnerName.text = userName
        when (type) {
            2 -> {
                tvStatus.text = "Approved"
                tvTitleSuccess.visibility = View.VISIBLE
                tvTitleFail.visibility = View.GONE
            }
            3 -> {
                tvStatus.text = "Rejected"
                tvTitleSuccess.visibility = View.GONE
                tvTitleFail.visibility = View.VISIBLE
            }
        }



        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            viewModel.updatePaymentStatus(id, etCheckNote.text.toString(), type)
        }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * New header and footer adapters are built on each opening. The concat list starts with the
     * header only; onActivityResult adds the footer after photos are picked. Tapping the header
     * leads to checkPermissions and then the gallery.
     */
    private fun openDialogOrderStatusComplete() {
        headerOrderAdapter = THHeaderAdapter { checkPermissions() }
        // The photo is removed from the view model list before the footer list, so their positions
        // stay matched. When the last photo goes, the footer is detached so an empty section does
        // not remain.
        footerOrderAdapter = THFooterAdapter { position ->
            viewModel.photoList.removeAt(position)
            footerOrderAdapter.removeImages(position)
            if (viewModel.photoList.size == 0) {
                concatAdapter.removeAdapter(footerOrderAdapter)

            }
        }
        concatAdapter = ConcatAdapter(headerOrderAdapter)


        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_payment_customer)
        dialog.setCancelable(false)

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvTitleSuccess: TextView = dialog.findViewById(R.id.tvTitleSuccess)
        val etCheckNote: EditText = dialog.findViewById(R.id.etCheckNote)
        val ivDialog: ImageView = dialog.findViewById(R.id.iv_dialog)
        val tilCheckNote: TextInputLayout = dialog.findViewById(R.id.tilCheckNote)
        val tvDialogInfoName: TextView = dialog.findViewById(R.id.tv_dialogInfoName)
        val btnConfirm: Button = dialog.findViewById(R.id.btnConfirm)
        val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
        val rcOrderStatus: RecyclerView = dialog.findViewById(R.id.rc_orderStatus)

        rcOrderStatus.apply {
            addItemDecoration(SpacesItemDecoration(12, false, true))
            adapter = concatAdapter
        }

        Glide
            .with(requireContext())
            .load(url)
            .error(R.drawable.ic_preview_picture)
            .into(ivDialog)

        tvDialogInfoName.text = itemName
        // The span covers only "Customer". SPAN_INCLUSIVE_EXCLUSIVE keeps text appended right
        // after it from taking the bold style.
        tvTitleSuccess.text = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            append("Customer", boldSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("\u1016\u1000\u103A\u101E\u102D\u102F\u1037 \u1015\u1031\u1038\u1015\u102D\u102F\u1037\u101B\u1014\u103A")
        }

        // An empty note shows the error on the TextInputLayout and keeps the dialog open.
        // Otherwise the loading dialog is shown here, before the request, and the current
        // photoList is sent as it stands along with the note.
        btnConfirm.setOnClickListener {
            val checkNote = etCheckNote.text
            if (checkNote.isEmpty()) {
                tilCheckNote.error = "Required!!!"
                tilCheckNote.isErrorEnabled = true
            } else {
                tilCheckNote.isErrorEnabled = false
                dialog.dismiss()
                statusId = 4
                loadingDialog.showDialog()
                viewModel.updateOrderStatus(
                    getCurrentOrder(),
                    statusId,
                    etCheckNote.text.toString(),
                    viewModel.photoList
                )
            }
        }
        // Cancel unticks rdStatusReceived, the radio that opens this dialog.
        btnCancel.setOnClickListener {
            dialog.dismiss()
            binding.includeOrderStatus.rdStatusReceived.isChecked = false
        }


        dialog.show()
    }

    /**
     * If both storage permissions are already granted, the gallery opens at once. Otherwise the
     * grant result arrives in onRequestPermissionsResult, which only shows toasts, so the user has
     * to tap the header again.
     */
    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val isAllPermissionGranted = PermissionHandler.checkAndRequest(
            requireActivity(), permissions, 1000
        )
        if (isAllPermissionGranted) {
            openGallery()
        }

    }

    /**
     * The total is capped at 10 photos. For example, with 7 already kept, maxSelectable is 3; with
     * 10 kept, a toast is shown and the picker does not open.
     */
    private fun openGallery() {
        val currentPhotoCount = viewModel.photoList.size
        val photosToSelect = 10 - currentPhotoCount
        if (photosToSelect <= 0) {
            Toast.makeText(requireContext(), "You can add up to 10 photos", Toast.LENGTH_SHORT).show()
            return
        }

        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(photosToSelect)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1000 is also the picker's result code, but permission results and picker
        // results arrive in different callbacks, so they do not clash. One toast is shown per
        // requested permission, so two toasts follow each request.
        if (requestCode == 1000) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }


    }

    /**
     * Each picked image is base64-encoded and appended to photoList. The footer is then attached
     * and given the whole photoList. ConcatAdapter.addAdapter returns false for an adapter already
     * present, so repeated picks do not add the footer twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            val pickedPhotos = Matisse.obtainResult(data)
            if (pickedPhotos.isNotEmpty()) {
                for (uri in pickedPhotos) {
                    val encode = ImageUtil.base64Encoder(requireContext(), uri)
                    val newStatus = ImageData(
                        0, encode, "jpg", "New", 0
                    )
                    viewModel.photoList.add(newStatus)

                    showLog(
                        "URL: $uri \n size ${viewModel.photoList.size} \n encodeSize ${viewModel.encodedPhotos.size}"
                    )
                }
                concatAdapter.addAdapter(footerOrderAdapter)
                footerOrderAdapter.addImages(viewModel.photoList)

            }
        }
    }

    /**
     * The same key the voucher button uses for its intent extra.
     */
    companion object {
        const val ORDER_ID = "orderId"
    }

    /**
     * The outcome arrives in the cancelOrderStatus observer, which finishes the host activity on
     * success.
     */
    override fun onPositiveClick() {
        viewModel.cancelOrder(getCurrentOrder())
    }

    /**
     * position indexes viewModel.deliveryService, the list the adapter was built from. A fresh
     * adapter carrying the new selected id replaces the old one in rvDeliveryService, so this only
     * reaches a visible list while the ongoing dialog is open.
     */
    override fun onItemChoose(position: Int) {
        viewModel.selectedDeliveryServiceId = viewModel.deliveryService[position].id
        orderDetailDeliveryAdapter =
            OrderDetailDeliveryAdapter(
                (viewModel.deliveryService),
                1,
                viewModel.selectedDeliveryServiceId,
                this
            )

        rvDeliveryService.adapter = orderDetailDeliveryAdapter
        orderDetailDeliveryAdapter.notifyDataSetChanged()
    }
}
