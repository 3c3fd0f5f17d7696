/*
 * Shows one order's detail screen and lets staff change its payment and order status, cancel it,
 * edit its items, adjust its prices and open its voucher. Every screen refresh starts in the
 * activity-scoped view model: getOrderDetail publishes through orderDetailList, and on success the
 * model is stored in orderDetail and drawn by setUpView. setUpView also records the latest payment
 * and order status ids, and the click handlers later read them to decide which choices are
 * allowed. Each status change goes through a popup list, then a confirm dialog, then a view-model
 * call. Its result observer shows feedback and calls getOrderDetail again, so the screen is
 * redrawn from server data after every change.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderDetail2Binding
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.phasellorderdetail.PhaseIIOrderViewModel
import com.jalroza.shopdoora.ui.phasellorderdetail.adapter.BasketOrderAdapter
import com.jalroza.shopdoora.ui.phasellorderdetail.adapter.OrderEditorDetailPaymentAdapter
import com.jalroza.shopdoora.ui.phasellorderdetail.adapter.OrderStatusAdapter
import com.jalroza.shopdoora.ui.phasellorderdetail.adapter.PaymentStatusAdapter
import com.jalroza.shopdoora.ui.phasellorderdetail.model.POStatus
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.StatusData
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.posLocalDateTimeFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.util.Locale

/**
 * Acts as the listener for all four adapters it creates. The adapters report payment, order-status
 * and item-edit taps back here, and the fragment turns them into dialogs and view-model calls.
 */
class OrderDetailFragment :
    BaseFragment<FragmentOrderDetail2Binding>(),
    PaymentStatusAdapter.OnPaymentListener, OrderStatusAdapter.OnOrderedListener,
    BasketOrderAdapter.OnEditProductListener,
    OrderEditorDetailPaymentAdapter.OrderDetailPaymentListener {
    /**
     * Scoped to the activity, so the product-list, edit and price-sheet destinations reached from
     * here read and write the same instance.
     */
    private val viewModel: PhaseIIOrderViewModel by activityViewModels()
    private lateinit var orderStatusAdapter: OrderStatusAdapter
    /**
     * Holds the status id of the last payment entry, refreshed by setUpView. Until the first load
     * it stays 1, so order-status changes are refused until data arrives. A value of 2 blocks any
     * further payment change.
     */
    private var paymentTypeId = 1
    /**
     * Holds the current order status id from setUpView. Values 4 and 5 lock the order-status
     * popup, and 1 needs paymentTypeId 2 before the popup opens.
     */
    private var orderTypeId = 1
    /**
     * Holds the payment entry id that updatePaymentStatus sends. setUpView seeds it with the last
     * entry's id, and onSuccessClick or onFailClick overwrite it with the tapped entry's id.
     */
    private var paymentInfoId = 0
    /**
     * Mirrors the item count, set from the order's item list and from itemTotalqty.
     */
    private var qty = 0
    /**
     * Created once in inits and reused, so isAdded can stop the same sheet instance from being
     * shown twice.
     */
    private lateinit var priceAllSheet: PrChangesBottomSheetFragment
    /**
     * True when any address part or the city is present. Checked when the delivery-address tab is
     * selected, to decide whether the address panel is shown at all.
     */
    private var isDeliveryAddress = false
    private var userName = ""
    private var appName = ""
    /**
     * Starts as an empty model and is replaced on each successful load. Click handlers and the
     * styling helpers read this field, not the setUpView parameter.
     */
    private var orderDetail = OrderDetail()

    private var orderTxtColorCode = ""
    private var orderImgTintColorCode = ""
    private var paymentTxtColorCode = ""
    private var paymentImgTintColorCode = ""

    private lateinit var paymentStatusAdapter: PaymentStatusAdapter
    private lateinit var popupWindow: PopupWindow

    private lateinit var popupWindowOrder: PopupWindow

    private lateinit var basketAdapter: BasketOrderAdapter

    private lateinit var orderDetailPaymentAdapter: OrderEditorDetailPaymentAdapter

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var successDialog: SuccessDialog
    private lateinit var sharePref: AppSharedPreference
    /**
     * Builds the dialogs and preferences, then starts the first detail load. The load result
     * arrives later through the orderDetailList observer in observe. The three views hidden here
     * are labels in the included panels that this screen never shows.
     */
    override fun inits(binding: FragmentOrderDetail2Binding) {
        loadingDialog = LoadingDialog(requireActivity())
        successDialog = SuccessDialog(requireActivity())
        sharePref = AppSharedPreference(requireContext())
        appName = sharePref.getValueString("app_name").toString()
        userName = sharePref.getValueString("userName").toString()
        viewModel.getOrderDetail()
        priceAllSheet = PrChangesBottomSheetFragment()
        binding.includeCustomerInfo.tvCustomerInfo.visibility = View.GONE
        binding.includeDeliInfo.tvCusAddress.visibility = View.GONE
        binding.includeDeliService.lyDeliDropDown.visibility = View.GONE
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {}

    /**
     * Every request observer below follows one pattern: LOADING shows the shared loading dialog,
     * ERROR hides it and shows the error text in a snackbar, and SUCCESS hides it, gives feedback
     * and calls getOrderDetail. That last call makes the screen redraw from fresh server data.
     */
    override fun observe() {
        super.observe()
        // Redraws only the price summary from the view-model price fields whenever changePrice
        // emits true. The edit button seeds those fields before the price sheet opens.
        viewModel.changePrice.observe(viewLifecycleOwner) {
            if (it) {
                binding.viewOrderPrice.tvDeliveryFee.text =
                    getSuffixKsFormat(getFinalFormat(viewModel.deliFee))
                binding.viewOrderPrice.tvCommercialTax.text =
                    getSuffixKsFormat(getFinalFormat(viewModel.tax))
                binding.viewOrderPrice.tvHandlingFee.text =
                    getSuffixKsFormat(getFinalFormat(viewModel.handleFee))
                binding.viewOrderPrice.tvDiscount.text =
                    getSuffixKsFormat(getFinalFormat(viewModel.discountPr))

                // For example, discountPercent 10 gives "Discount ( 10% )", while 0 gives just
                // "Discount". setUpView, by contrast, always includes the percentage.
                binding.viewOrderPrice.tvDiscountPercent.text =
                    if (viewModel.discountPercent > 0) "Discount ( ${viewModel.discountPercent}% )" else "Discount"

                binding.viewOrderPrice.tvTotal.text =
                    getSuffixKsFormat(getFinalFormat(viewModel.totalPrice))
            }
        }
        // Result of updateOrderStatus, which the confirm dialog calls for packing and completion.
        viewModel.orderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Plays a short sound on success. The completion listener releases the player
                    // once playback ends, so each success creates and frees its own instance.
                    val mp = MediaPlayer.create(requireContext(), R.raw.popcorn);
                    mp.setOnCompletionListener { it.release() }
                    mp.start();
                    showSuccessDialog(it.data!!.message, 0)
                    // Reloads the order so status, colours and buttons match the server after the
                    // change.
                    viewModel.getOrderDetail()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }

        // Result of updatePaymentStatus, used both for approval and for marking a payment as
        // failed. showSuccessDialog picks the dialog style by checking the message text.
        viewModel.paymentStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showSuccessDialog(it.data!!.message, 0)
                    viewModel.getOrderDetail()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }

        // Result of updateDeliveryServiceStatus, reached through confirm-dialog type 2.
        viewModel.updatedDeliveryStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val mp = MediaPlayer.create(requireContext(), R.raw.popcorn);
                    mp.setOnCompletionListener { it.release() }
                    mp.start();
                    showSuccessDialog(it.data!!.message, 0)
                    viewModel.getOrderDetail()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }

        // Result of cancelOrder. Unlike the other results it reports success with a long toast
        // instead of the success dialog, then reloads.
        viewModel.cancelOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        it.data!!.message,
                        Toast.LENGTH_LONG
                    ).show()
                    viewModel.getOrderDetail()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                else -> {}
            }
        }

        // Main data feed for the screen. While loading, the content fades to 10% opacity behind
        // the loading dialog, and both success and error restore full opacity.
        viewModel.orderDetailList.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.parentView.alpha = 0.1f
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.parentView.alpha = 1f
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.parentView.alpha = 1f

                    val model = it.data
                    if (model != null) {
                        // Stored before setUpView runs because setUpView, changeTxtPaymentDesign
                        // and chageOrderTxt read the field this.orderDetail. A null payload leaves
                        // the previous model and view in place.
                        orderDetail = model
                        setUpView(model)
                    }
                }
                null -> {}
            }
        }

        // Keeps the header count in step with the view model, for example after items are added or
        // edited on other destinations.
        viewModel.itemTotalqty.observe(viewLifecycleOwner) { it ->
            qty = it
            // 1 gives "1 Item", 3 gives "3 Items", and 0 also gives "0 Item" because only counts
            // above 1 use the plural.
            binding.txtCount.text =
                if (it > 1) "$it Items" else "$it Item"
        }
    }

    /**
     * Wires the screen's buttons. Most handlers check paymentTypeId, orderTypeId or
     * orderDetail.isDeleted, which the last successful load set.
     */
    override fun onClickEvents() {
        super.onClickEvents()

        binding.imgBtnBack.setOnClickListener {
            requireActivity().finish()
        }

        // Tied to this fragment's lifecycle, so while it is shown the system back press closes the
        // whole activity instead of popping the navigation stack, matching the back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }

        // Switches between three panels, showing exactly one of them. The address panel stays
        // hidden even on its own tab when setUpView found no address data.
        binding.rgType.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rdCusDetail -> {
                    binding.includeCustomerInfo.root.visibility = View.VISIBLE
                    binding.includeDeliInfo.root.visibility = View.GONE
                    binding.includeDeliService.root.visibility = View.GONE
                }

                R.id.rdDeliAddress -> {
                    binding.includeCustomerInfo.root.visibility = View.GONE
                    binding.includeDeliInfo.root.visibility = if (isDeliveryAddress) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.includeDeliService.root.visibility = View.GONE
                }

                R.id.rdDelivery -> {
                    binding.includeCustomerInfo.root.visibility = View.GONE
                    binding.includeDeliInfo.root.visibility = View.GONE
                    binding.includeDeliService.root.visibility = View.VISIBLE
                }
            }
        }
        binding.btnAddMorePd.setOnClickListener {
            findNavController().navigate(R.id.action_orderDetailFragment_to_orderProductListFragment)
        }

        binding.imgBtnHis.setOnClickListener {
            findNavController().navigate(R.id.action_orderDetailFragment_to_orderActivitiesFragment)
        }

        // Opens the payment-status popup unless the latest payment status is 2, which the message
        // treats as already successful. The handler on toggleSubDetail repeats this rule.
        binding.linearPayment.setOnClickListener {
            if (paymentTypeId != 2) {
                openPaymentDialogBox()
            } else {
                showToast(
                    requireActivity(),
                    "Payment already success. You can not change."
                )
            }
        }
        binding.toggleSubDetail.setOnClickListener {
            if (paymentTypeId != 2) {
                openPaymentDialogBox()
            } else {
                showToast(
                    requireActivity(),
                    "Payment already success. You can not change."
                )
            }
        }
        // Order-status changes follow three rules. Ids 4 and 5 are locked. Id 1 needs payment
        // status 2 first. Every other id opens the popup directly. For example, order 1 with
        // payment 1 gets the "Payment need to be success state." toast. toggleOrderDetail repeats
        // the same rules.
        binding.linearOrder.setOnClickListener {

            if (orderTypeId == 4 || orderTypeId == 5) {
                showToast(
                    requireActivity(),
                    "You can not change order status in this state."
                )
            } else {
                if (orderTypeId == 1) {
                    if (paymentTypeId == 2) {
                        openOrderDialogBox()
                    } else {
                        showToast(
                            requireActivity(),
                            "Payment need to be success state."
                        )
                    }
                } else {
                    openOrderDialogBox()
                }
            }
        }
        binding.toggleOrderDetail.setOnClickListener {

            if (orderTypeId == 4 || orderTypeId == 5) {
                showToast(
                    requireActivity(),
                    "You can not change order status in this state."
                )
            } else {
                if (orderTypeId == 1) {
                    if (paymentTypeId == 2) {
                        openOrderDialogBox()
                    } else {
                        showToast(
                            requireActivity(),
                            "Payment need to be success state."
                        )
                    }
                } else {
                    openOrderDialogBox()
                }
            }
        }

        binding.viewOrderPrice.imgBtnEdit.setOnClickListener {
            // Copies the stored order's amounts into the shared view model so the price sheet
            // starts from the values on screen. Net and sub totals are cut to Int here.
            viewModel.totalPrice = orderDetail.netAmt.toInt()
            viewModel.handleFee = orderDetail.handlingFee
            viewModel.deliFee = orderDetail.deliveryFee
            viewModel.tax = orderDetail.tax
            viewModel.discountPr = orderDetail.discountPrice
            viewModel.discountPercent = orderDetail.discountPercent
            viewModel.subTotal = orderDetail.totalAmt.toInt()
            // Stops a second show on a quick double tap, since the same fragment instance cannot
            // be added twice.
            if (!priceAllSheet.isAdded) {
                priceAllSheet.show(
                    parentFragmentManager,
                    priceAllSheet.TAG
                )
            }
        }
        // Opens the cancel dialog in order mode unless the order is already marked deleted, in
        // which case a snackbar message is shown instead.
        binding.btnCancel.setOnClickListener {

            if (orderDetail.isDeleted) {
                binding.root.showSnackBar("ဤ orderကိုပယ်ဖျက်ပြီးသာဖြစ်သည်။")
            } else {
                openDialogCancel(true)

            }

        }

        // Passes the order id and the latest payment entry's method and bank to the voucher
        // screen. This expects paymentInfo to have at least one entry. The delivery fee is added
        // only when the stored app name equals the one literal checked.
        binding.btnVoucher.setOnClickListener {
            val intent = Intent(requireContext(), VoucherActivity::class.java)
            intent.putExtra("orderId", viewModel.orderId)
            intent.putExtra("ISPICK", false)
            if (appName == "NgweOh") {
                intent.putExtra("deliFee", orderDetail.deliveryFee)
            }
            intent.putExtra(
                "paymentMethod",
                orderDetail.paymentInfo[orderDetail.paymentInfo.lastIndex].paymentService.name
            )
            intent.putExtra(
                "paymentBank",
                orderDetail.paymentInfo[orderDetail.paymentInfo.lastIndex].paymentService.bankName
            )
            startActivity(intent)
        }

    }

    /**
     * Builds a fresh adapter and popup on each open, with the current orderTypeId passed in. Taps
     * come back through onOrderClicked, which dismisses this popup.
     */
    private fun openOrderDialogBox() {
        orderStatusAdapter =
            OrderStatusAdapter(StatusData.orderedStatusType, this, orderTypeId)
        popupWindowOrder = PopupWindow()
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(
            R.layout.dialog_order_editor_payment_status, null
        )
        val recycler =
            customView.findViewById<RecyclerView>(R.id.rec_payment_status)
        recycler.setHasFixedSize(true)
        recycler.adapter = orderStatusAdapter
        val width =  600
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The width is 600 pixels and the height wraps the list. The true argument makes the popup
        // focusable. This window replaces the empty one made above.
        popupWindowOrder = PopupWindow(customView, width, height, true)
        popupWindowOrder.showAsDropDown(binding.linearOrder, 0, 0)
    }

    /**
     * Builds the same layout as openOrderDialogBox but fills it with payment statuses and anchors
     * it under the payment row. Taps come back through onPaymentClicked.
     */
    private fun openPaymentDialogBox() {
        paymentStatusAdapter =
            PaymentStatusAdapter(StatusData.paymentStatusType, this)
        popupWindow = PopupWindow()
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = layoutInflater.inflate(
            R.layout.dialog_order_editor_payment_status, null
        )
        val recycler =
            customView.findViewById<RecyclerView>(R.id.rec_payment_status)
        recycler.setHasFixedSize(true)
        recycler.adapter = paymentStatusAdapter
        val width =  600
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(customView, width, height, true)
        popupWindow.showAsDropDown(binding.linearPayment, 0, 0)
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderDetail2Binding {
        return FragmentOrderDetail2Binding.inflate(inflater, container, false)
    }

    /**
     * Draws the whole screen from one loaded order. It refreshes the adapters and the shared
     * status ids, so it must run after orderDetail has been assigned.
     */
    private fun setUpView(orderDetail: OrderDetail) {
        basketAdapter = BasketOrderAdapter(orderDetail.orderItem, this)
        // Only the last payment entry counts as the current payment, here and in the voucher and
        // styling code. An empty paymentInfo list would throw.
        paymentInfoId = orderDetail.paymentInfo[orderDetail.paymentInfo.size - 1].id
        // The cancel button shows only while the order status id is 1.
        binding.btnCancel.visibility =
            if (this.orderDetail.orderStatus.id == 1) View.VISIBLE else View.GONE

        paymentTypeId =
            orderDetail.paymentInfo[orderDetail.paymentInfo.size - 1].paymentStatus.id
        // The payment list receives the customer phone, falling back to empty, along with the
        // deleted flag and the current payment status id, so it can draw its own per-entry
        // actions.
        orderDetailPaymentAdapter = OrderEditorDetailPaymentAdapter(
            orderDetail.deliveryInfo.phNo ?: "", orderDetail.paymentInfo, orderDetail.isDeleted,
            false, this, paymentTypeId
        )
        orderTypeId = orderDetail.orderStatus.id
        // Both helpers read orderDetail for the title text, so these calls rely on the field being
        // assigned before setUpView.
        changeTxtPaymentDesign(paymentTypeId)
        chageOrderTxt(orderTypeId)

        binding.tvVoucherNo.text = orderDetail.voucherNo
        posLocalDateTimeFormat(binding.tvOrderDate, orderDetail.orderDate)

        binding.includeDeliInfo.txtAddressType.visibility = View.GONE


        // Each non-empty part gets a trailing ", " and a township containing "All Township" is
        // dropped. For example, landmark "Near park", address "12 Main St", township "North" and
        // city "Central" give "Near park, 12 Main St, North, Central".
        val township = (if (orderDetail.deliveryInfo.townshipName.isNullOrEmpty()) ""
        else if (orderDetail.deliveryInfo.townshipName!!.contains("All Township")) ""
        else
            "${orderDetail.deliveryInfo.townshipName}, ")
        val landmark =
            (if (orderDetail.deliveryInfo.landMark.isNullOrEmpty()) "" else "${orderDetail.deliveryInfo.landMark}, ")
        val address =
            (if (orderDetail.deliveryInfo.address.isNullOrEmpty()) "" else "${orderDetail.deliveryInfo.address}, ")

        // False only when landmark, address, township and city are all empty. A township dropped
        // as "All Township" counts as empty here.
        isDeliveryAddress =
            !(landmark.isEmpty() && address.isEmpty() && township.isEmpty() && orderDetail.deliveryInfo.cityName.isNullOrEmpty())

        binding.includeDeliInfo.txtDeliAddress.text =
            landmark + address + township + (orderDetail.deliveryInfo.cityName ?: "")


        // A non-zero delivery service id shows that service's logo, name, phone and estimated
        // days. Otherwise the service profile is hidden and the address text is shown instead.
        if (orderDetail.deliveryInfo.deliveryService.id != 0) {
            binding.includeDeliService.txtDeliAddress.visibility = View.GONE
            binding.includeDeliService.btnRemove.visibility = View.GONE
            Glide.with(requireContext()).load(orderDetail.deliveryInfo.deliveryService.imgPath)
                .error(R.drawable.ic_truck_circle_default)
                .into(binding.includeDeliService.imgDeli)
            binding.includeDeliService.txtDeliName.text =
                orderDetail.deliveryInfo.deliveryService.name

            binding.includeDeliService.txtDeliPhnum.visibility = View.VISIBLE
            binding.includeDeliService.txtDeliDate.visibility = View.GONE
            binding.includeDeliService.txtDeliTime.text =
                "${orderDetail.deliveryInfo.deliveryService.fromEstDeliveryDay} - ${orderDetail.deliveryInfo.deliveryService.toEstDeliveryDay} days"
            binding.includeDeliService.txtDeliPhnum.text =
                orderDetail.deliveryInfo.deliveryService.phNo
        } else {
            binding.includeDeliService.deliProfile.visibility = View.GONE
            binding.includeDeliService.txtDeliAddress.visibility = View.VISIBLE
        }

        binding.includeCustomerInfo.txtName.text = orderDetail.deliveryInfo.name
        binding.includeCustomerInfo.txtPhone.text = orderDetail.deliveryInfo.phNo
        // A userId of 0 hides both the ID label and the ID value.
        binding.includeCustomerInfo.tempID.visibility =
            if (orderDetail.userId == 0) View.GONE else View.VISIBLE
        binding.includeCustomerInfo.txtID.visibility =
            if (orderDetail.userId == 0) View.GONE else View.VISIBLE
        binding.includeCustomerInfo.txtID.text = orderDetail.userId.toString()

        binding.includeCustomerInfo.txtMail.visibility =
            if (orderDetail.email.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.includeCustomerInfo.txtMail.text = orderDetail.email.toString()
        // Without a user image URL the panel shows the first letter of the delivery name in upper
        // case, or nothing if there is no name. With a URL it fetches the profile to load the
        // picture.
        if (orderDetail.userUrl.isNullOrEmpty()) {
            binding.includeCustomerInfo.txtNoImg.visibility = View.VISIBLE
            binding.includeCustomerInfo.imgUser.visibility = View.GONE
            binding.includeCustomerInfo.txtNoImg.text =
                if (orderDetail.deliveryInfo.name.isNullOrEmpty()) "" else
                    orderDetail.deliveryInfo.name!!.substring(0, 1)
                        .uppercase(Locale.getDefault())
        } else {
            getUserInfo(orderDetail.userId)
            binding.includeCustomerInfo.txtNoImg.visibility = View.INVISIBLE
            binding.includeCustomerInfo.imgUser.visibility = View.VISIBLE
        }

        // Pushes the item count into the view model, which then updates the header text through
        // the itemTotalqty observer.
        qty = orderDetail.orderItem.size
        viewModel.setCount(qty)

        val listOfOrder = orderDetail.orderItem

        binding.paymentRecycler.setHasFixedSize(true)
        binding.paymentRecycler.adapter = orderDetailPaymentAdapter
        binding.recBasketList.setHasFixedSize(true)
        binding.recBasketList.adapter = basketAdapter

        // A missing upper estimate counts as 0, which hides the delivery-time row.
        val deliDay = orderDetail.deliveryInfo.deliveryService.toEstDeliveryDay
            ?: 0
        binding.viewOrderPrice.lyFT.visibility =
            if (deliDay > 0 ) View.VISIBLE else View.GONE
        binding.viewOrderPrice.tvEstTime.text =
            "${orderDetail.deliveryInfo.deliveryService.fromEstDeliveryDay} - $deliDay Days"
        binding.viewOrderPrice.tvSubTotal.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.totalAmt))

        // Each fee, tax and discount row is shown only when its amount is above 1, so both 0 and 1
        // hide the row.
        binding.viewOrderPrice.lyDeli.visibility =
            if (orderDetail.deliveryFee > 1) View.VISIBLE else View.GONE
        binding.viewOrderPrice.tvDeliveryFee.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.deliveryFee))

        binding.viewOrderPrice.lyHandling.visibility =
            if (orderDetail.handlingFee > 1) View.VISIBLE else View.GONE
        binding.viewOrderPrice.tvHandlingFee.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.handlingFee))

        binding.viewOrderPrice.lyTax.visibility =
            if (orderDetail.tax > 1) View.VISIBLE else View.GONE
        binding.viewOrderPrice.tvCommercialTax.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.tax))

        binding.viewOrderPrice.lyDiscount.visibility =
            if (orderDetail.discountPrice > 1) View.VISIBLE else View.GONE
        binding.viewOrderPrice.tvDiscountPercent.text =
            "Discount ( ${orderDetail.discountPercent}% )"
        binding.viewOrderPrice.tvDiscount.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.discountPrice))

        binding.viewOrderPrice.tvTotal.text =
            getSuffixKsFormat(getFinalFormat(orderDetail.netAmt))

        // Points are always hidden and cleared on this screen.
        binding.viewOrderPrice.tvPoints.visibility = View.GONE
        binding.viewOrderPrice.tvPoints.text = ""

    }

    /**
     * Styles the payment row by status id, with the title taken from the last payment entry. Ids
     * 1, 2 and 3 use entries 0, 1 and 2 of StatusData.paymentStatusType. Only id 2 tints its icon.
     * Any other id changes only the title text.
     */
    private fun changeTxtPaymentDesign(paymentTypeId: Int) {
        binding.tvPayTitle.text = orderDetail.paymentInfo[orderDetail.paymentInfo.size - 1].paymentStatus.name

        val payType = StatusData.paymentStatusType
        when (paymentTypeId) {
            1 -> {
                binding.payImg.setImageResource(R.drawable.ic_payment_check)
                binding.payImg.imageTintList = null
                binding.tvPayTitle.setTextColor(
                    Color.parseColor(
                    payType[0].colorCode
                ))
            }
            2 -> {
                binding.payImg.setImageResource(R.drawable.ic_mark_status_sent)
                ImageViewCompat.setImageTintList(binding.payImg, ColorStateList.valueOf(Color.parseColor(payType[1].colorCodeForImg)))
                binding.tvPayTitle.setTextColor(
                    Color.parseColor(
                        payType[1].colorCode
                    ))
            }
            3 -> {
                binding.payImg.setImageResource(R.drawable.ic_payment_fail)
                binding.payImg.imageTintList = null
                binding.tvPayTitle.setTextColor(
                    Color.parseColor(
                        payType[2].colorCode
                    ))
            }
        }


    }

    /**
     * Styles the order row by status id, with ids 1 to 5 using entries 0 to 4 of
     * StatusData.orderedStatusType. Id 1 clears the icon tint and the others apply that entry's
     * image colour. Any other id changes only the title text.
     */
    private fun chageOrderTxt(orderTypeId: Int) {
        binding.tvOrderTitle.text = orderDetail.orderStatus.name
        val orderType = StatusData.orderedStatusType
        when (orderTypeId) {
            1 -> {
                binding.orderImg.setImageResource(R.drawable.ic_asset_ordered)
                binding.tvOrderTitle.setTextColor(
                    Color.parseColor(
                        orderType[0].colorCode
                    ))
                binding.orderImg.imageTintList = null
            }
            2 -> {
                binding.orderImg.setImageResource(R.drawable.ic_order_pack)
                binding.tvOrderTitle.setTextColor(
                    Color.parseColor(
                        orderType[1].colorCode
                    ))
                ImageViewCompat.setImageTintList(binding.orderImg, ColorStateList.valueOf(Color.parseColor(orderType[1].colorCodeForImg)))

            }
            3 -> {
                binding.orderImg.setImageResource(R.drawable.ic_truck_blue)
                binding.tvOrderTitle.setTextColor(
                    Color.parseColor(
                        orderType[2].colorCode
                    ))
                ImageViewCompat.setImageTintList(binding.orderImg, ColorStateList.valueOf(Color.parseColor(orderType[2].colorCodeForImg)))

            }
            4 -> {
                binding.orderImg.setImageResource(R.drawable.ic_mark_status_sent)
                binding.tvOrderTitle.setTextColor(
                    Color.parseColor(
                        orderType[3].colorCode
                    ))
                ImageViewCompat.setImageTintList(binding.orderImg, ColorStateList.valueOf(Color.parseColor(orderType[3].colorCodeForImg)))

            }
            5 -> {
                binding.orderImg.setImageResource(R.drawable.ic_order_delete)
                binding.tvOrderTitle.setTextColor(
                    Color.parseColor(
                        orderType[4].colorCode
                    ))
                ImageViewCompat.setImageTintList(binding.orderImg, ColorStateList.valueOf(Color.parseColor(orderType[4].colorCodeForImg)))
            }
        }
    }


    /**
     * Copies the tapped item into the shared view model and sets isEdit before navigating, so the
     * edit destination can read which item and SKU it is replacing.
     */
    override fun setOnEditProduct(product: OrderDetail.OrderItem, position: Int) {
        viewModel.isEdit = true
        viewModel.productId = product.id
        viewModel.oldSkuId = product.skuId
        viewModel.price = product.promotePrice
        viewModel.qty = product.qty
        viewModel.selectVariantName = product.skuValue
        viewModel.url = product.url
        viewModel.orderItem = product

        findNavController().navigate(R.id.action_orderDetailFragment_to_editOrderForNormalProductFragment)
    }


    /**
     * Remembers the tapped payment entry, then opens the confirm dialog with type 4. That type
     * falls into its payment-approval branch, which sends status 2.
     */
    override fun onSuccessClick(id: Int) {
        paymentInfoId = id
        openDialogOrderStatusPaymentStatus(4)
    }

    /**
     * Remembers the tapped payment entry, then opens the cancel dialog in payment mode. That mode
     * sends payment status 3 on confirm.
     */
    override fun onFailClick(id: Int) {
        paymentInfoId = id
        openDialogCancel(false)
    }


    /**
     * Changes only the visible payment title, colour and icon to the picked status and makes no
     * request. Empty colour codes leave the text colour as it was and clear the icon tint.
     */
    override fun onPaymentClicked(position: Int, payStatus: POStatus) {
        popupWindow.dismiss()
        binding.tvPayTitle.text = payStatus.txt
        if (payStatus.colorCode.isNotEmpty()) {
            binding.tvPayTitle.setTextColor(Color.parseColor(payStatus.colorCode))
        }
        binding.payImg.setImageResource(payStatus.img)
        if (payStatus.colorCodeForImg.isNotEmpty()) {
            ImageViewCompat.setImageTintList(
                binding.payImg,
                ColorStateList.valueOf(Color.parseColor(payStatus.colorCodeForImg))
            )
        } else {
            binding.payImg.imageTintList = null
        }

    }

    /**
     * Position 4, the entry chageOrderTxt uses for order id 5, goes to the cancel flow. Every
     * other position opens the confirm dialog, with the position used as its type.
     */
    override fun onOrderClicked(position: Int, payStatus: POStatus) {
        popupWindowOrder.dismiss()

            if (position == 4) {
                if (orderDetail.isDeleted) {
                    binding.root.showSnackBar("ဤ orderကိုပယ်ဖျက်ပြီးသာဖြစ်သည်။")
                } else {
                    openDialogCancel(true)
                }
            } else {
                openDialogOrderStatusPaymentStatus(position)
            }


    }

    /**
     * Shared by order cancellation when isOrder is true and by marking a payment as failed when it
     * is false. The false case swaps in different prompt and checkbox texts.
     */
    private fun openDialogCancel(isOrder: Boolean) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_order_cancel)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)

        val btnConfirm =
            dialog.findViewById<Button>(R.id.btnConfirm)

        val etCustomerMsg = dialog.findViewById<EditText>(R.id.etCustomerMsg)

        val chkDelete = dialog.findViewById<CheckBox>(R.id.chkDelete)
        val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)
        tvOwnerName.text = userName
        if (!isOrder) {
            tvInfo.text = "ငွေပေးချေမှုမအောင်မြင်ကြောင်း အတည်ပြုမည်"
            chkDelete.text = "သေချာသည်။"
        }
        // Ties the confirm button's enabled state to the checkbox whenever the checkbox changes.
        chkDelete.setOnCheckedChangeListener { compoundButton, b ->
            btnConfirm.isEnabled = b
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            // The order path trims the note before cancelOrder. The payment path sends the note as
            // typed, with status 3, using the paymentInfoId stored by onFailClick or setUpView.
            if (isOrder)
                viewModel.cancelOrder(etCustomerMsg.text.toString().trim())
            else
                viewModel.updatePaymentStatus(
                    paymentInfoId,
                    etCustomerMsg.text.toString(),
                    3,
                    1
                )
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Confirms a status change chosen by type. Type 1 packs, sending order status 2. Type 2
     * updates the delivery service. Type 3 completes, sending order status 4. Any other type
     * approves the payment, sending payment status 2.
     */
    private fun openDialogOrderStatusPaymentStatus(type: Int) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back press and outside taps do nothing and only the close or confirm
        // buttons dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_packing)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)

        val btnConfirm =
            dialog.findViewById<Button>(R.id.btnConfirm)

        val etCustomerMsg = dialog.findViewById<EditText>(R.id.etCustomerMsg)

        val imgView = dialog.findViewById<ImageView>(R.id.imageView)
        val tvInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)
        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)

        tvOwnerName.text = userName


        // Type 1 keeps the layout's own image and text. The other branches replace the image, the
        // prompt, or the status label.
        when (type) {
            1 -> {
                imgView.visibility = View.VISIBLE
            }
            2 -> {
                imgView.visibility = View.VISIBLE
                imgView.setImageResource(R.drawable.ic_truck_blue)
                tvInfo.text = "Delivery အပ်ပြီး သို့ပြောင်းလဲမည်"
            }
            3 -> {
                imgView.visibility = View.VISIBLE
                imgView.setImageResource(R.drawable.ic_complete_circle_blue)
                tvInfo.text = "ပို့ပြီး Status သို့ပြောင်းလဲမည်"
            }
            else -> {
                imgView.visibility = View.GONE
                tvStatus.text = "Approved"
                tvInfo.text = "ငွေပေးချေမှုအောင်မြင်ကြောင်း အတည်ပြုမည်"
            }
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            when (type) {
                1 -> {
                    viewModel.updateOrderStatus(2, etCustomerMsg.text.toString())
                }

                2 -> {
                    viewModel.updateDeliveryServiceStatus(etCustomerMsg.text.toString())
                }

                3 -> {
                    viewModel.updateOrderStatus(4, etCustomerMsg.text.toString())
                }

                else -> {
                    viewModel.updatePaymentStatus(
                        paymentInfoId,
                        etCustomerMsg.text.toString(),
                        2,
                        1
                    )
                }
            }
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }


    /**
     * Every shown caller passes type 0, so the result depends on the message alone. A message
     * containing the given phrase shows that fixed phrase in style 3, and any other message is
     * shown as given in style 1.
     */
    private fun showSuccessDialog(msg: String, type: Int) {
        if (msg.contains("ငွေပေးချေမှု မအောင်မြင်ပါ။")) {
            successDialog.showDialog("ငွေပေးချေမှု မအောင်မြင်ပါ။", 3)
        } else if (type == 2) {
            successDialog.showDialog("ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", 2)
        } else if (type == 3) {
            successDialog.showDialog("ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", 3)
        } else {
            successDialog.showDialog(msg, 1)
        }
    }

    /**
     * Observes the profile request and, on success only, loads its image URL into the customer
     * avatar. Every other state is ignored. The orderCancel argument is not read.
     */
    private fun getUserInfo(userId: Int, orderCancel: Boolean = false) {
        viewModel.getProfile(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    Glide.with(requireContext()).load(it.data!!.url)
                        .error(R.drawable.ic_photo_preview).fitCenter()
                        .into(binding.includeCustomerInfo.imgUser)
                }
                else -> {}
            }
        }
    }


}
