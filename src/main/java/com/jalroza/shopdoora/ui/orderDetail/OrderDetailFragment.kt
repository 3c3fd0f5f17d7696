/*
 * Shows the detail page for one order. It takes the list of order ids and the start position from
 * the host OrderDetailActivity, loads the order through the activity-scoped OrderDetailViewModel,
 * and fills the status, customer, delivery, payment and price views from the result. Data moves in
 * a chain: getValuesFromActivity sets the position and id, the dynamicOrderId observer calls
 * getOrderDetail, and the orderDetailList SUCCESS branch copies parts of the response into
 * view-model fields. preparePage, fillData and the two list setups then read those fields, so the
 * copy must come first. Status radios, cancel and payment approve or reject open dialogs that call
 * view-model update methods, and most result observers reload the order. Many branches depend on
 * the app name stored in shared preferences.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailProductAdapter
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.PermissionDialog
import com.jalroza.shopdoora.util.SuccessDialog
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.posLocalDateFormat
import com.jalroza.shopdoora.util.posLocalDateTimeFormat
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Serves as the detail screen and as the listener for both adapters. The delivery adapter reports
 * a chosen row through onItemChoose. The payment adapter reports approve and reject through
 * onSuccessClick and onFailClick, which open the payment dialog with type 2 or 3. onViewCreate
 * reads sharedPreference, which only inits assigns, so inits must run first. Most state lives in
 * the shared view model; the fields below hold per-screen flags and the views of the open delivery
 * dialog.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener, OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    private lateinit var orderDetailProductAdapter: OrderDetailProductAdapter

    /**
     * Scoped to the host activity, so the same instance and its fields (orderDetail, paymentInfo,
     * the order-kind flags, grade10DetailId) stay alive across navigation inside that activity.
     * Fields that a load does not reassign keep the values from the previous order viewed in this
     * activity.
     */
    private val viewModel: OrderDetailViewModel by activityViewModels()

    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Assigned only in setupPaymentListView, which runs only when the payment condition in the
     * orderDetailList observer passes. It stays unassigned until that condition first passes.
     */
    private lateinit var orderDetailPaymentAdapter: OrderDetailPaymentAdapter
    /**
     * Rebuilt on each delivery-service SUCCESS inside the ongoing dialog and again on every
     * onItemChoose. Each rebuild passes the current selected service id, so the list redraws with
     * that selection.
     */
    lateinit var orderDetailDeliveryAdapter: OrderDetailDeliveryAdapter

    /**
     * Status code of the last request started from this screen: 2 from the packing dialog, 4 from
     * the complete dialog or from approving a virtual order, and 6 from cancel. The orderStatus
     * ERROR branch reads it to uncheck the packing radio (2) or the complete radio (4). Other
     * values leave the radios as they are.
     */
    private var statusId = 0
    private lateinit var successDialog: SuccessDialog
    private var userId = 0
    /**
     * Built in fillData as the name followed by the phone in parentheses, then replaced by
     * getUserInfo on SUCCESS using profile fallbacks. onVoucherClick passes it to VoucherActivity
     * as cusName.
     */
    private var customerName = ""
    /**
     * Follows the same life cycle as customerName: fillData writes a first version and getUserInfo
     * overwrites it. onVoucherClick sends it as cusAddress, except for certificate and score
     * orders, which send the student address instead.
     */
    private var customerAddress = ""
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    /**
     * Holds 0 for product, 1 for class, 2 for certificate and 3 for score, as set in
     * setupProductListView. It is passed to the product adapter and, for the app name that sets
     * it, to the voucher screen as Type.
     */
    private var nhlType = 0
    private var akkType = 0
    /**
     * Availability flag for the delivery service chosen in the ongoing dialog. onItemChoose sets
     * it to true when the town check returns no data or fails. While it is true, the dialog's
     * confirm button is disabled and its click does nothing. It starts false, so confirming
     * without picking a service is allowed.
     */
    private var notAvaDs = false
    /**
     * One-shot skip for the dynamicCurrentOrder observer. getValuesFromActivity sets it when a
     * non-zero order id arrives in the fragment arguments. The observer's next delivery clears it
     * and returns, so the list position does not replace that id.
     */
    private var keepArgOrderId = false
    /**
     * Guard for the blog-access switch. Code that sets actionAccess.isChecked directly sets this
     * to true before the call and false after it. This makes the change listener return early
     * instead of sending another updateBlock request.
     */
    private var settingAccess = false
    private lateinit var permissionDialog: PermissionDialog
    /**
     * Read from shared preferences in onViewCreate and written into tvOwnerName in each dialog
     * this screen opens.
     */
    private var userName: String? = null
    /**
     * App name from shared preferences; most layout, message and pricing branches compare against
     * it. setupProductListView and setupPaymentListView use appName!!, so a missing preference
     * value throws there.
     */
    private var appName: String? = null
    /**
     * Confirm button of the ongoing dialog. It is assigned only when openDialogOrderStatusOngoing
     * runs, and onItemChoose and the updatedDeliveryStatus observer read it afterwards. Those
     * paths therefore expect that dialog to have been opened at least once, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var btnConfirmDelivery: Button
    /**
     * Service list of the ongoing dialog, reassigned each time the dialog opens. onItemChoose
     * installs its new adapter into whichever list was assigned last.
     */
    private lateinit var rvDeliveryService: RecyclerView

    /**
     * Reads the order type name held by the host activity; the cast throws ClassCastException if
     * the fragment is hosted by another activity. The result is compared with
     * YUTAPRODUCTS.VIRTUAL_TYPE.type to choose between virtual and normal behaviour.
     */
    private fun getProductTypeName(): String {
        return (activity as OrderDetailActivity). orderName
    }


    /**
     * Permission flag from the host activity. The three status radios and the cancel button treat
     * this flag or isAllowUpsert as enough to act. When both are false, the permission dialog
     * opens instead.
     */
    private fun isAllowAll(): Boolean {
        return (activity as OrderDetailActivity).allowAll
    }

    /**
     * Second half of that permission check. Both flags are also passed to the payment adapter.
     */
    private fun isAllowUpsert(): Boolean {
        return (activity as OrderDetailActivity).allowUpsert
    }


    /**
     * Sets up the screen in this order: permission dialog, preference values, pending-row
     * visibility, the first view type, the back handler, and finally getValuesFromActivity. That
     * last call sets the order id that triggers the first load. getVirtualViewType reads appName,
     * so the preference read must stay ahead of it.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {



        permissionDialog = PermissionDialog(requireActivity())

        userName = sharedPreference.getValueString("userName")
        appName = sharedPreference.getValueString("app_name")

        // The pending radio, its label and its line start visible for only one app name. For
        // status 7 orders, preparePage still makes rdStatusPending visible in any app, but it does
        // not touch the label or the line.
        binding.viewOrderDetail.rdStatusPending.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        binding.viewOrderDetail.lbPending.visibility =
            if (appName == "Tyre78") View.VISIBLE else View.GONE
        binding.viewOrderDetail.linePending.visibility =
            if (appName != "Tyre78") View.GONE else View.VISIBLE


        // For these three app names, the first layout is chosen from the activity's order type
        // before any data arrives. Other app names keep the layout defaults. After a load, only
        // the branch for the app name tested in the orderDetailList observer switches the view
        // type again.
        if(appName=="YuttaYoga"||appName=="DWM"||appName=="AKK"){

            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                getVirtualViewType()
            } else {
                getNormalViewType()
            }

        }




        // Back finishes the whole host activity rather than popping a navigation entry. The
        // callback is tied to viewLifecycleOwner, so it applies only while this fragment's view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

        // Setting dynamicOrderId here starts the first load. LiveData hands its latest value to an
        // observer when that observer becomes active, so the load also happens if observe()
        // registers after this call.
        getValuesFromActivity()



    }

    /**
     * Layout for ordinary orders: the regular four-step status row and the delivery section. It is
     * used from onViewCreate, and in the load observer when a loaded order has none of the class,
     * score or certificate flags.
     */
    private fun getNormalViewType() {
        binding.viewOrderDetail.statusContainer.visibility = View.VISIBLE
        binding.viewOrderDetail.virtualOrderStatusContainer.visibility = View.GONE
        binding.expandDeliveryDetail.visibility = View.VISIBLE
        binding.deliveryLine.visibility= View.VISIBLE
        binding.viewDeliveryDetail.root.visibility = View.VISIBLE
    }

    /**
     * Layout for virtual orders: the two-step virtual status row replaces the regular one. For one
     * app name it shows either the delivery or the student section, depending on
     * viewModel.classOrder; when called from onViewCreate, that flag still holds the previous
     * order's value. Other app names keep the delivery section under a different title. In both
     * cases the delivery logo, name and postfix are hidden.
     */
    private fun getVirtualViewType() {
        binding.viewOrderDetail.statusContainer.visibility = View.GONE
        binding.viewOrderDetail.virtualOrderStatusContainer.visibility = View.VISIBLE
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
            binding.deliveryTitle.text = "Customer Information"
            binding.deliveryLine.visibility= View.GONE
        }
        binding.viewDeliveryDetail.ivDeliveryLogo.visibility = View.GONE
        binding.viewDeliveryDetail.tvDeliveryName.visibility = View.GONE

        binding.viewDeliveryDetail.tvDeliveryPostfix.visibility = View.GONE

    }


    /**
     * Inflates without attaching to the parent, because the FragmentManager adds the returned view
     * to the container itself.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDetailBinding {
        return FragmentOrderDetailBinding.inflate(inflater, container, false)
    }


    /**
     * Registers one observer per view-model LiveData, all tied to viewLifecycleOwner. The chain
     * runs as follows: a position change maps to an order id, an id change loads the order, and
     * the load result fills the page. The status, payment and cancel observers show the outcome
     * and reload the order, so radios and notifications follow the server. The delivery-status
     * observer does not reload.
     */
    override fun observe() {
        super.observe()

        // Maps the list position to an order id. Example: orderList [11, 25, 40] and position 1
        // give dynamicOrderId 25. The position must be a valid index of orderList, otherwise the
        // lookup throws.
        viewModel.dynamicCurrentOrder.observe(viewLifecycleOwner) {
            if (keepArgOrderId) {
                keepArgOrderId = false
                return@observe
            }
            viewModel.dynamicOrderId.value = viewModel.orderList[it]

        }


        // Every value set on dynamicOrderId reloads the order, even one equal to the previous id,
        // because LiveData dispatches each setValue.
        viewModel.dynamicOrderId.observe(viewLifecycleOwner) {

            viewModel.getOrderDetail()

        }

        // Only SUCCESS with data fills the page. The copies into view-model fields come first
        // because preparePage, fillData and both list setups read the view model, not the
        // response.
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
                    // A null body is treated as a deleted order: only a snackbar appears, and
                    // lyParentOrder keeps its current visibility.
                    if (orderDetailData != null) {
                        binding.lyParentOrder.visibility = View.VISIBLE
                        viewModel.orderDetail = orderDetailData

                        // Course orders reset the selected delivery service to 0 and do not
                        // reassign viewModel.deliveryInfo. Other orders copy deliveryInfo and take
                        // its service id, using 0 when that id is null.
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
                        // Only for this app name are the class, certificate and score flags copied
                        // from the response. For every other app name orderItems is taken from the
                        // response, and the three flags keep whatever the view model already held.
                        if (appName == "NHL") {

                            viewModel.classOrder = viewModel.orderDetail.isClassOrder
                            viewModel.certificateOrder = viewModel.orderDetail.isCertificateOrder
                            viewModel.scroeOrder = viewModel.orderDetail.isScoreOrder
                            if (viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
                                // Exactly one info object is copied: certificate is checked first,
                                // then score, and otherwise class. For class orders, the fields
                                // are written into the existing viewModel.classInfo object instead
                                // of replacing it.
                                if (viewModel.certificateOrder) {
                                    viewModel.ceritificateInfo =
                                        viewModel.orderDetail.certificateInfo

                                } else if (viewModel.scroeOrder) {
                                    viewModel.scroeInfo = viewModel.orderDetail.scoreInfo

                                } else {
                                    viewModel.classInfo.fee = viewModel.orderDetail.classInfo.fee
                                    viewModel.classInfo.name = viewModel.orderDetail.classInfo.name
                                    viewModel.classInfo.id = viewModel.orderDetail.classInfo.id

                                }

                                // Class, score and certificate orders switch to the virtual
                                // layout; orderItems is not reassigned in this branch.
                                getVirtualViewType()
                            }else{
                                getNormalViewType()
                                viewModel.orderItems = viewModel.orderDetail.orderItem
                            }
                        }else{
                            viewModel.orderItems = viewModel.orderDetail.orderItem
                        }

                        // preparePage sets the radios, buttons and notification texts. fillData
                        // then fills the customer, delivery and price views, and the product list
                        // is built after that. The payment list follows only when the check below
                        // passes.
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

        // Result of updateOrderStatus. On ERROR, the radio matching statusId is unchecked so the
        // screen does not show a step that failed. On SUCCESS, a short sound plays, a message may
        // appear, and the order reloads.
        viewModel.orderStatus.observe(viewLifecycleOwner) {




            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showLog("Error " + it.errorMsg)
                    when (statusId) {
                        2 -> binding.viewOrderDetail.rdStatusPacking.isChecked = false
                        4 -> binding.viewOrderDetail.rdStatusComplete.isChecked = false

                    }
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // MediaPlayer.create prepares the sound. The completion listener releases each
                    // player once its sound ends.
                    val mp: MediaPlayer = MediaPlayer.create(requireContext(), R.raw.popcorn)
                    mp.setOnCompletionListener { it.release() }
                    mp.start()
                    // For this app name, class, score and certificate orders get a fixed message,
                    // and other orders get the server message. For other app names, virtual orders
                    // get no dialog and all others get the server message. it.data!! throws if
                    // SUCCESS arrives without a body.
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
                        if (getProductTypeName() != YUTAPRODUCTS.VIRTUAL_TYPE.type) {
                            showSuccessDialog(it.data!!.message, 0)
                        }

                    }
                    // Reloads so that preparePage redraws the radios from the order's new status
                    // on the server.
                    viewModel.getOrderDetail()


                }
            }
        }

        // Result of updatePaymentStatus from the payment dialog. SUCCESS shows the server message
        // through showSuccessDialog, which turns a message containing the payment-failed text into
        // a type 3 dialog. It then reloads so the payment list and notifications update.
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

                    showSuccessDialog(it.data!!.message, 0)

                    viewModel.getOrderDetail()

                }
                else -> {

                }
            }
        }

        // Result of updateDeliveryServiceStatus from the ongoing dialog. SUCCESS hides the
        // dialog's confirm button and service list through the fields that hold them. Unlike the
        // other result observers, it does not reload the order.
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
                    btnConfirmDelivery?.visibility = View.GONE
                    rvDeliveryService?.visibility = View.GONE

                    showSuccessDialog(it.data!!.message, 0)
                }
            }

        }

        // Result of cancelOrder. The reload after SUCCESS lets preparePage see isDeleted and
        // switch to the cancelled layout.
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
                    viewModel.getOrderDetail()
                }
            }
        }

    }



    /**
     * Wires every click on the page. The packing, ongoing and complete radios first check
     * permission. These three and the virtual received radio also check the latest payment status
     * before opening their dialogs, and a refused click unchecks the radio again.
     */
    override fun onClickEvents() {
        super.onClickEvents()

        // A checked switch means access is granted, so the request carries !isChecked as the block
        // value. Example: switching it on sends block false; if that request fails,
        // handleBlockStatus sets the switch back to false.
        binding.viewStudentDetail.actionAccess.setOnCheckedChangeListener { button, isChecked ->
            if (settingAccess) return@setOnCheckedChangeListener
            val blogAccess = BlogAccess(viewModel.orderDetail.userId, !isChecked)
            updateBlock(blogAccess)
        }

        binding.btnBack.setOnClickListener({
            requireActivity().finish()
        })

        // setOrderCount redraws the position label and the arrows right after the view-model call,
        // and fillData calls it again after each load.
        binding.btnPrevious.setOnClickListener({
            viewModel.decreaseCurrentOrder()
            setOrderCount()
        })

        binding.btnNext.setOnClickListener({
            viewModel.increaseCurrentOrder()
            setOrderCount()
        })

        // Closing a notification bar only hides it on screen. preparePage shows the matching bar
        // again on the next load.
        binding.viewNotification.btnCloseSuccess.setOnClickListener {
            binding.viewNotification.notiSuccess.visibility = View.GONE
        }

        binding.viewNotification.btnCloseFail.setOnClickListener {
            binding.viewNotification.notiFail.visibility = View.GONE
        }

        binding.viewNotification.btnCloseCheck.setOnClickListener {
            binding.viewNotification.notiCheck.visibility = View.GONE
        }

        binding.viewNotification.btnCloseCancel.setOnClickListener {
            binding.viewNotification.notiCancel.visibility = View.GONE
        }

        // Each section toggle only shows or hides its own container.
        binding.toggleOrderDetail.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.viewOrderDetail.containerOrderDetail.visibility = View.VISIBLE
            } else {
                binding.viewOrderDetail.containerOrderDetail.visibility = View.GONE
            }

        }
        binding.togglestudentDetail.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.viewStudentDetail.root.visibility = View.VISIBLE
            } else {
                binding.viewStudentDetail.root.visibility = View.GONE
            }
        }
        binding.toggleDeliveryDetail.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.viewDeliveryDetail.containerDeliveryDetail.visibility = View.VISIBLE
            } else {
                binding.viewDeliveryDetail.containerDeliveryDetail.visibility = View.GONE
            }
        }
        binding.togglePayment.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                binding.rvPayment.visibility = View.VISIBLE
            } else {
                binding.rvPayment.visibility = View.GONE
            }
        }

        // Packing step. With permission and a checked radio, an existing takeNote is shown with
        // its icon. Otherwise, for status below 2 or status 7, the latest payment decides whether
        // the packing dialog opens. Any other status without a note does nothing further.
        binding.viewOrderDetail.rdStatusPacking.setOnClickListener {
            val status = binding.viewOrderDetail.rdStatusPacking.isChecked
            if (isAllowAll() || isAllowUpsert()) {
                if (status) {
                    binding.viewOrderDetail.ivSending.visibility = View.GONE
                    binding.viewOrderDetail.ivSent.visibility = View.GONE

                    if (!viewModel.orderDetail.takeNote.isNullOrEmpty()) {
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.viewOrderDetail.ivPackaged.visibility = View.VISIBLE
                        binding.viewOrderDetail.tvRemarkOrderStatus.setText(
                            viewModel.orderDetail.takeNote,
                            TextView.BufferType.EDITABLE
                        )
                    } else if (viewModel.orderDetail.orderStatus.id < 2 || viewModel.orderDetail.orderStatus.id == 7) {
                        binding.viewOrderDetail.ivPackaged.visibility = View.GONE
                        binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE

                        // The status of the latest payment decides whether packing may start
                        val paymentStatus = viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].paymentStatus.id

                        // paymentInfo must not be empty here, because lastIndex is -1 for an empty
                        // list and the lookup above throws. Payment status 1 or 3 refuses packing;
                        // any other value, including 2, opens the dialog.
                        when (paymentStatus) {
                            1 -> {
                                // For types 2 and 3, showSuccessDialog shows its own fixed text
                                // unless the passed text contains the payment-failed text. The
                                // radio is then unchecked because packing was refused.
                                showSuccessDialog(
                                    "ယခုအော်ဒါအတွက် ငွေပေးချေမှု စစ်ဆေးနေသည်",
                                    2
                                )
                                binding.viewOrderDetail.rdStatusPacking.setChecked(false)
                            }
                            3 -> {
                                showSuccessDialog(
                                    "မအောင်မြင်ပါ။",
                                    3
                                )
                                binding.viewOrderDetail.rdStatusPacking.setChecked(false)
                            }
                            else -> openDialogOrderStatusPacking()
                        }
                    }
                }
            } else {
                permissionDialog.showDialog()

                // A click that left the button unchecked is undone here. A click that checked it
                // is undone unless the order has already reached packing.
                if (!status) {
                    // Example: at status 3, a click that checked the radio keeps it checked, since
                    // 3 is in 2..4. At status 1 the same click unchecks it.
                    binding.viewOrderDetail.rdStatusPacking.setChecked(!status)
                } else if (viewModel.currentOrderStatus !in 2..4) {
                    binding.viewOrderDetail.rdStatusPacking.setChecked(false)
                }
            }
        }

        binding.viewOrderDetail.rdStatusOngoing.setOnClickListener { onOngoingStatusClick(binding, this, it) }
        binding.viewOrderDetail.rdStatusComplete.setOnClickListener { onCompleteStatusClick(binding, this, it) }
        binding.viewOrderDetail.rdVirtualStatusReceived.setOnClickListener { onReceivedStatusClick(this, binding, it) }
        binding.btnVoucher.setOnClickListener { onVoucherClick(this, it) }
        binding.btnCancel.setOnClickListener { onCancelClick(this, it) }
    }

    /**
     * Payment update for the app name whose approvals go through here. It records the type, then
     * passes the payment id, note, type, member-point status and auto top-up choice in the order
     * updatePaymentStatus takes them.
     */
    private fun fillDiamondApi(
        payId: Int, memberPointStatus: Int,
        notes: String, isAutoTopUp: Boolean, type: Int
    ) {
        akkType = type
        viewModel.updatePaymentStatus(
            payId, notes, type, memberPointStatus, isAutoTopUp
        )
    }

    /**
     * Ongoing step, built the same way as the packing handler. With permission and a checked
     * radio, an existing sendingNote is shown. Otherwise, for status 2 or below, or status 7, the
     * latest payment decides: 1 or 3 shows a refusal and unchecks the radio, and anything else
     * opens the ongoing dialog. Other statuses without a note do nothing further.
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
                            fragment.viewModel.orderDetail.sendingNote.isNullOrEmpty() -> {
                                when {
                                    fragment.viewModel.orderDetail.orderStatus.id <= 2 || fragment.viewModel.orderDetail.orderStatus.id == 7 -> {
                                        fragment.binding.viewOrderDetail.ivSending.visibility = View.GONE
                                        fragment.binding.viewOrderDetail.tvRemarkOrderStatus.visibility = View.GONE
                                        // Same precondition as packing: paymentInfo must be
                                        // non-empty.
                                        when (fragment.viewModel.paymentInfo[fragment.viewModel.paymentInfo.lastIndex].paymentStatus.id) {
                                            1 -> {
                                                fragment.showSuccessDialog("ယခုအော်ဒါအတွက် ငွေပေးချေမှု စစ်ဆေးနေသည်", 2)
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
                                    fragment.viewModel.orderDetail.sendingNote,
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
                    // Without permission, a checked radio stays checked only for status 3 or 4,
                    // and an unchecked one is checked again. Example: at status 2, a click that
                    // checked it unchecks it.
                    true -> if (fragment.viewModel.currentOrderStatus !in 3..4) binding.viewOrderDetail.rdStatusOngoing.isChecked = false
                    else -> binding.viewOrderDetail.rdStatusOngoing.isChecked = !statusChecked
                }
            }
        }
    }

    /**
     * Complete step. It checks sentNote, and the payment check applies to status 3 or below, or
     * status 7. The dialog opened here is the shared complete dialog with isReceive false.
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
                            fragment.viewModel.orderDetail.sentNote.isNullOrEmpty() -> {
                                when {
                                    fragment.viewModel.orderDetail.orderStatus.id <= 3 || fragment.viewModel.orderDetail.orderStatus.id == 7 -> {
                                        when (fragment.viewModel.paymentInfo[fragment.viewModel.paymentInfo.lastIndex].paymentStatus.id) {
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
                                        // Runs after the payment check, so the remark text and
                                        // sending icon are hidden whether the dialog opened or the
                                        // click was refused.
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
                                    fragment.viewModel.orderDetail.sentNote,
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
                    // Without permission, the complete radio stays checked only when the order is
                    // already at status 4.
                    true -> if (fragment.viewModel.currentOrderStatus != 4) binding.viewOrderDetail.rdStatusComplete.isChecked = false
                    else -> binding.viewOrderDetail.rdStatusComplete.isChecked = !statusChecked
                }
            }
        }
    }

    /**
     * Virtual received step. There is no permission or order-status check, only the latest payment
     * status, and that payment entry must exist. An allowed click opens the complete dialog with
     * isReceive true, which still sends status 4.
     */
    private fun onReceivedStatusClick(
        fragment: OrderDetailFragment,
        binding: FragmentOrderDetailBinding,
        view: View,
    ) {
        when (fragment.viewModel.paymentInfo[fragment.viewModel.paymentInfo.lastIndex].paymentStatus.id) {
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

    /**
     * Starts VoucherActivity with the current order id, the pickup flag, the customer name and
     * address, and details of the latest payment entry, which must exist. Type is sent only for
     * one app name and deliFee only for another. The intent keys are plain strings, three of which
     * equal the companion constants.
     */
    private fun onVoucherClick(fragment: OrderDetailFragment, view: View) {
        val viewModel = fragment.viewModel
        val address: String? = viewModel.run {
            when {
                // Certificate and score orders use the student address from the order. Every other
                // order uses customerAddress as last written by fillData or getUserInfo.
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
        intent.putExtra("remark", viewModel.paymentInfo[viewModel.paymentInfo.lastIndex].remark)
        when (fragment.appName) {
            "NHL" -> intent.putExtra("Type", fragment.nhlType)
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

    /**
     * Cancel button. With permission, an order already marked deleted only gets a snackbar;
     * otherwise the cancel dialog opens. Without permission, the permission dialog opens.
     */
    private fun onCancelClick(fragment: OrderDetailFragment, view: View) {
        when {
            fragment.isAllowAll() || fragment.isAllowUpsert() -> {
                when (fragment.viewModel.orderDetail.isDeleted) {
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
     * Creates the dialogs and the preference reader. These lateinit fields must be assigned before
     * onViewCreate reads sharedPreference and before any observer shows a dialog.
     */
    override fun inits(binding: FragmentOrderDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        successDialog = SuccessDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        alertBox = AlertBox(requireActivity())
    }

    /**
     * Copies the start position and the id list from the host activity, then sets the order id
     * that triggers the first load. The id normally comes from orderList at that position. For one
     * app name, a non-zero currentTyreOrderId from the navigation arguments replaces it.
     */
    private fun getValuesFromActivity() {
        val activity = activity as OrderDetailActivity
        val appName = sharedPreference.getValueString("app_name")
        // Setting the position here also fires the dynamicCurrentOrder observer, which would map
        // the position to an id. That is why keepArgOrderId is needed below.
        viewModel.dynamicCurrentOrder.value = activity.currentOrder
        viewModel.orderList = activity.orderIdList
        when (appName) {
            "Tyre78" -> {
                val currentTyreOrderId =
                    OrderDetailFragmentArgs.fromBundle(requireArguments()).currentTyreOrderId
                when (currentTyreOrderId) {
                    0 -> viewModel.dynamicOrderId.value =
                        viewModel.orderList[viewModel.dynamicCurrentOrder.value!!]
                    else -> {
                        // Example: argument id 90, position 0, orderList [11]. The flag makes the
                        // position observer skip once, so 90 stays and is loaded instead of 11.
                        keepArgOrderId = true
                        viewModel.dynamicOrderId.value = currentTyreOrderId
                    }
                }
            }
            else -> viewModel.dynamicOrderId.value =
                viewModel.orderList[viewModel.dynamicCurrentOrder.value!!]
        }
    }

    /**
     * Packing confirmation. The dialog cannot be dismissed by back or an outside touch, so it ends
     * only through close, which unchecks the packing radio, or confirm, which sends status 2. The
     * watcher keeps viewModel.packMsg equal to the field's text.
     */
    private fun openDialogOrderStatusPacking() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_order_status_packing)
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
                // Written on every edit. Because the view model outlives the dialog, packMsg keeps
                // the last typed text until the next edit.
                viewModel.packMsg = s.toString()
            }
        })
        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.viewOrderDetail.rdStatusPacking.isChecked = false
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            statusId = 2
            viewModel.updateOrderStatus(statusId)
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Cancel confirmation. Because setCancelable is not called, it can be dismissed by back or an
     * outside touch. chkDelete enables confirm and switches its background, and confirm sends the
     * trimmed reason text to cancelOrder.
     */
    private fun openDialogCancel() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
            // Unchecks the packing radio before the cancel, with the typed reason, is sent.
            binding.viewOrderDetail.rdStatusPacking.isChecked = false
            // statusId 6 marks a cancel. The orderStatus error handling acts only on 2 and 4, and
            // the cancel result arrives through cancelOrderStatus.
            statusId = 6
            viewModel.cancelOrder(etCustomerMsg.text.toString().trim())
        }
        val window = dialog.window
        window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }


    /**
     * Shared by the complete radio and the virtual received radio; isReceive changes only the info
     * text and the notification text. Close unchecks both radios because either one may have
     * opened the dialog. The note field feeds viewModel.finalStatusMsg.
     */
    private fun openDialogOrderStatusComplete(isReceive: Boolean) {
        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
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
                viewModel.finalStatusMsg = editable.toString()
            }
        })

        if (isReceive) {
            tvInfo.text = "\u101c\u1000\u103a\u1001\u1036\u101b\u101b\u103e\u102d\u1015\u103c\u102e\u1038 Status \u101e\u102d\u102f\u1037\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u101c\u1032\u1019\u100a\u103a"
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
            binding.viewOrderDetail.rdStatusComplete.isChecked = false
            binding.viewOrderDetail.rdVirtualStatusReceived.isChecked = false
        }
        // Sends status 4 and shows the success notification at once, before the request finishes.
        // The reload after a successful update redraws the notifications through preparePage.
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            statusId = 4
            viewModel.updateOrderStatus(statusId)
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

    /**
     * Intent keys under the same strings that onVoucherClick writes as literals.
     */
    companion object {
        const val ORDER_ID = "orderId"
        const val PAYMENT_BANK = "paymentBank"
        const val PAYMENT_METHOD = "paymentMethod"

        private fun onConfirmCancel(
            dialog: Dialog,
            fragment: OrderDetailFragment,
            edtCause: EditText
        ) {
            dialog.dismiss()
            fragment.viewModel.cancelOrder(edtCause.text.toString().trim())
        }

        private fun onCancelDismiss(dialog: Dialog) {
            dialog.dismiss()
        }

        private fun onCancelToggle(btnCancelConfirm: Button, isChecked: Boolean) {
            btnCancelConfirm.isEnabled = isChecked

        }

    }


    /**
     * Ongoing confirmation with an optional delivery-service picker. For three app names, a
     * checkbox is shown that reveals the search field and list; for the rest, both stay hidden.
     * Unless the app name is one of the two excluded below, the service list is fetched and
     * observed while the dialog is open. Confirm sends updateDeliveryServiceStatus unless the
     * chosen service was reported unavailable.
     */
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
        // Kept in fields rather than locals because onItemChoose and the delivery-status observer
        // use them after this method returns.
        btnConfirmDelivery = dialog.findViewById(R.id.btnConfirm)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val rbDs: RadioButton = dialog.findViewById(R.id.rbDelivery)
        val chkDs: CheckBox = dialog.findViewById(R.id.chkDelivery)
        val etDsMsg: EditText = dialog.findViewById(R.id.etDeliveryMsg)
        val tvOwnerName = dialog.findViewById<TextView>(R.id.tvOwnerName)

        tvOwnerName.text = userName

        rvDeliveryService = dialog.findViewById(R.id.rvDeliveryService)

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
                viewModel.deliverMsg = editable.toString()
            }
        })
        // No services are fetched for these two app names, so the list gets no adapter.
        if (appName == "NgweOh" || appName == "KKAGold") {

        } else {
            // The observer is tied to the fragment's view lifecycle and is removed when the
            // dialog is dismissed. Each SUCCESS rebuilds the adapter and adds a search watcher.
            val deliveryServiceData = viewModel.getDeliveryService()
            deliveryServiceData.observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        viewModel.deliveryService = it.data!!
                        // The adapter receives the order's current service id and the selected id.
                        // Its row clicks come back through onItemChoose, which replaces this
                        // adapter.
                        orderDetailDeliveryAdapter = OrderDetailDeliveryAdapter(
                            viewModel.deliveryService,
                            viewModel.deliveryInfo.deliveryServiceId ?: 0,
                            viewModel.selectedDeliveryServiceId,
                            this
                        )
                        rvDeliveryService.adapter = orderDetailDeliveryAdapter
                        etSearch.addTextChangedListener(OrderDetailFragmentTextWatcher(this))
                    }
                    Resource.Status.ERROR -> {
                    }
                }
            }
            dialog.setOnDismissListener {
                viewLifecycleOwnerLiveData.value?.let { deliveryServiceData.removeObservers(it) }
            }
        }

        // The checkbox shows the search field and list together and hides both when unchecked; the
        // selection is not changed.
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
        // While notAvaDs is true, a click is ignored and the dialog stays open. Otherwise the
        // update is sent and the dialog closes before the result arrives.
        btnConfirmDelivery.setOnClickListener {
            if (!notAvaDs) {
                viewModel.updateDeliveryServiceStatus()
                dialog.dismiss()

            }
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    /**
     * Example: position 2 in a list of 5 passes 3 and 5 to the pageCount string. The previous
     * arrow is hidden when the view model reports the minimum position.
     */
    private fun setOrderCount() {
        binding.btnPrevious.visibility = if (viewModel.isMinCount) View.GONE else View.VISIBLE
        binding.btnNext.visibility = if (viewModel.isMaxCount) View.VISIBLE else View.GONE
        binding.tvTotalItem.text = getString(
            R.string.pageCount,
            viewModel.dynamicCurrentOrder.value?.plus(1),
            viewModel.orderList.size
        )
    }

    private fun setupProductListView() {
        // nhlType is reassigned only for this app name; elsewhere it keeps its previous value,
        // starting at 0. When several flags are set, class wins over certificate, and certificate
        // wins over score.
        if (appName == "NHL") {
            if (viewModel.classOrder) {
                nhlType = 1 //class
            } else if (viewModel.certificateOrder) {
                nhlType = 2 //certificate
            } else if (viewModel.scroeOrder) {
                nhlType = 3 //score
            } else {
                nhlType = 0 //product
            }
        }
        // Receives the items, the class, certificate and score info, nhlType and the reward
        // fields. appName!! throws if the preference had no app name.
        orderDetailProductAdapter =
            OrderDetailProductAdapter(
                viewModel.orderItems,
                viewModel.classInfo,
                appName!!,
                viewModel.ceritificateInfo,
                viewModel.scroeInfo,
                nhlType,
                viewModel.orderDetail.isProductReward,
                viewModel.orderDetail.totalPoint
            )
        binding.viewOrderDetail.rvProduct.adapter = orderDetailProductAdapter
    }

    /**
     * Shows the payment history section and builds its adapter. Class, certificate and score
     * orders pass - as the phone; product orders pass the delivery phone or an empty string. The
     * adapter also gets isDeleted, isPickUp and both permission flags, and it reports approve and
     * reject back to this fragment.
     */
    private fun setupPaymentListView() {

        binding.expandPaymentHistory.visibility = View.VISIBLE

        if (viewModel.classOrder || viewModel.certificateOrder || viewModel.scroeOrder) {
            // class, certificate or score order
            orderDetailPaymentAdapter =
                OrderDetailPaymentAdapter(
                    appName!!,
                    "-",
                    viewModel.paymentInfo,
                    viewModel.orderDetail.isDeleted,
                    viewModel.isPickUp,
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
                    if (viewModel.deliveryInfo.phNo.isNullOrEmpty()) {
                        ""
                    } else {
                        viewModel.deliveryInfo.phNo ?: ""
                    },
                    viewModel.paymentInfo,
                    viewModel.orderDetail.isDeleted,
                    viewModel.isPickUp,
                    this,
                    isAllowAll(),
                    isAllowUpsert()
                )
            binding.rvPayment.adapter = orderDetailPaymentAdapter
        }


    }



    /**
     * Fills the customer, delivery and price views. It first builds the voucher name and address,
     * starts the profile request and redraws the position label, then works out the delivery fee,
     * weight fee and subtotal. Many app names finish in their own branch and return, while the
     * rest fall through to the shared delivery, benefit, point and total logic. It reads
     * viewModel.deliveryInfo and orderItems, so the load observer must have copied them first.
     */
    @SuppressLint("SetTextI18n")
    private fun fillData() {
        try {
            // Example: name N and phone P give N (P). A null part is concatenated as the text
            // null.
            customerName =
                "" + viewModel.orderDetail.deliveryInfo.name + " (" + viewModel.orderDetail
                    .deliveryInfo.phNo + ")"
            // Only these two city ids include the landmark in the address. Every other city reads
            // its fields from viewModel.deliveryInfo and joins landmark and city with a
            // space.
            if (viewModel.orderDetail.deliveryInfo.cityId == 260) {
                customerAddress =
                    viewModel.orderDetail.deliveryInfo.address + ", " + viewModel.orderDetail
                        .deliveryInfo.landMark + ", " + viewModel.orderDetail.deliveryInfo.cityName
            } else if (viewModel.orderDetail.deliveryInfo.cityId == 104) {
                customerAddress =
                    viewModel.orderDetail.deliveryInfo.address + ", " + viewModel.orderDetail
                        .deliveryInfo.landMark + ", " + viewModel.orderDetail.deliveryInfo.cityName
            } else {
                customerAddress =
                    viewModel.deliveryInfo.address + ", " + viewModel.deliveryInfo
                        .landMark + " " + viewModel.deliveryInfo.cityName
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The profile arrives later and overwrites customerName, customerAddress, the phone and
        // the name view, so the values set here show only until then.
        getUserInfo(viewModel.orderDetail.userId)


        //Order count
        setOrderCount()

        // Example: totalAmtForFreeDeli 50000 with totalAmt 60000 sets the flag, while a threshold
        // of 0 keeps it at 0.
        var freeDeliFee = 0
        if (viewModel.orderDetail.totalAmtForFreeDeli != 0 && viewModel.orderDetail
                .totalAmt >= viewModel.orderDetail.totalAmtForFreeDeli
        ) {
            freeDeliFee = 1
        }

        // Stays 0.0 when the order has no weight object or no final weight fee.
        var deliWeightFee = 0.0
        viewModel.orderDetail.weight?.let {
            deliWeightFee = it.finalWeightFee ?: 0.0
        }


        // With the free-delivery threshold met, the fee and delivery-benefit texts get
        // strike-through, and a positive weight fee gets its own row.
        if (freeDeliFee == 1) {
            binding.tvBenefitDeliveryOrderDetail.setPaintFlags(
                binding.tvBenefitDeliveryOrderDetail.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            )
            binding.tvDeliveryFee.setPaintFlags(binding.tvDeliveryFee.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

            if (deliWeightFee > 0.0) {
                binding.layoutDeliveryWeightCost.visibility = View.VISIBLE
                // toLong drops the fraction, so 1500.75 is shown as the separated form of 1500.
                binding.tvDeliveryWeightFee.text = decimalSeparator(deliWeightFee.toLong()) + " Ks"
            }
        }

        //get sub total title text
        if (viewModel.orderDetail.isProductReward) {
            binding.tempSubTotalTitle.text = "Exchanged Point"
        } else {
            binding.tempSubTotalTitle.text = "Sub Total"
        }

        //Order information
        binding.viewOrderDetail.tvVoucherNo.setText(viewModel.orderDetail.voucherNo)
        posLocalDateTimeFormat(
            binding.viewOrderDetail.tvOrderDate,
            viewModel.orderDetail.orderDate
        )

        //Customer information
        if (viewModel.classOrder || viewModel.certificateOrder || viewModel.scroeOrder) {
            binding.viewDeliveryDetail.tvAddress.visibility =
                if (viewModel.classOrder) View.GONE else View.VISIBLE
            binding.viewDeliveryDetail.tvBuyerNote.visibility = View.GONE
            binding.viewDeliveryDetail.icLocation.visibility =
                if (viewModel.classOrder) View.GONE else View.VISIBLE
            binding.viewDeliveryDetail.tvG10Info.visibility =
                if (viewModel.classOrder) View.GONE else View.VISIBLE
            getStudentInfo()
        } else {
            if (viewModel.orderDetail.orderName == "Course") {
                // INVISIBLE keeps the address and icon space in the layout while hiding them for
                // Course orders.
                binding.viewDeliveryDetail.tvAddress.visibility = View.INVISIBLE
                binding.viewDeliveryDetail.icLocation.visibility = View.INVISIBLE
            } else {
                //landmark for not course
                if (viewModel.deliveryInfo.landMark
                        .isNullOrEmpty()
                ) binding.viewDeliveryDetail.layoutLandMartOrd.visibility =
                    View.GONE
                else {
                    binding.viewDeliveryDetail.layoutLandMartOrd.visibility = View.VISIBLE
                    binding.viewDeliveryDetail.tvLandMartkOr.text =
                        viewModel.deliveryInfo.landMark
                }
                //customer info except course
                binding.viewDeliveryDetail.tvCustomerName.text =
                    viewModel.deliveryInfo.name

                //address for not course
                binding.viewDeliveryDetail.tvAddress.text =
                    if (viewModel.deliveryInfo.cityId == 260) {
                        (viewModel.deliveryInfo.address + ", "
                                + viewModel.deliveryInfo.townshipName + ", "
                                + viewModel.deliveryInfo.cityName)
                    } else if (viewModel.deliveryInfo.cityId == 104) {
                        (viewModel.deliveryInfo.address + ", "
                                + viewModel.deliveryInfo.townshipName + ", "
                                + viewModel.deliveryInfo.cityName)
                    } else {
                        //others
                        (viewModel.deliveryInfo.address + ", "
                                + viewModel.deliveryInfo.cityName)
                    }

                //phone for not course
                binding.viewDeliveryDetail.tvPhone.text =
                    if (viewModel.deliveryInfo
                            .phNo
                            .isNullOrEmpty()
                    ) "" else viewModel.deliveryInfo.phNo
            }

            //note
            val isNoteEmpty = viewModel.deliveryInfo.remark
                .isNullOrEmpty()
            // A remark that contains PickUp sets isPickUp, but removeSuffix strips the word only
            // at the end. Example: "note PickUp" shows "note " with isPickUp true; "PickUp first"
            // sets isPickUp true and shows the remark unchanged.
            if (isNoteEmpty) {
                binding.viewDeliveryDetail.tvBuyerNote.visibility = View.GONE
            } else if (!isNoteEmpty) {
                binding.viewDeliveryDetail.tvBuyerNote.visibility = View.VISIBLE
                binding.viewDeliveryDetail.tvBuyerNote.text =
                    if (viewModel.deliveryInfo.remark!!.contains("PickUp")) {
                        viewModel.isPickUp = true
                        viewModel.deliveryInfo.remark!!.removeSuffix("PickUp")
                    } else {
                        viewModel.isPickUp = false
                        viewModel.deliveryInfo.remark
                    }
            }

            //delivery service
            val deliveryServiceImg =
                viewModel.deliveryInfo.deliveryService.imgPath ?: ""
            // The logo loads from imgPath, or from an empty string when that is null. For one app
            // name, the name, logo and postfix are hidden.
            setImage(deliveryServiceImg, binding.viewDeliveryDetail.ivDeliveryLogo)
            if (appName == "KKAGold") {
                binding.viewDeliveryDetail.tvDeliveryName.visibility = View.GONE
                binding.viewDeliveryDetail.ivDeliveryLogo.visibility = View.GONE
                binding.viewDeliveryDetail.tvDeliveryPostfix.visibility = View.GONE
            } else {
                binding.viewDeliveryDetail.tvDeliveryName.text =
                    viewModel.deliveryInfo.deliveryService.name
            }
            //delivery date
            if (viewModel.deliveryInfo.deliveryDate.isNullOrEmpty()) {
                binding.viewDeliveryDate.tvDeliveredDate.text = "-"
            } else {
                // Example: a value of the form text(abc) splits into text and abc). The second
                // part has 4 characters, so only text is shown. With no ( or a second part of any
                // other length, the whole value is shown.
                val splitDate =
                    viewModel.deliveryInfo.deliveryDate!!.split("(").toTypedArray()
                if (splitDate.size > 1 && splitDate[1].length == 4) {
                    binding.viewDeliveryDate.tvDeliveredDate.text = splitDate[0]
                } else {
                    binding.viewDeliveryDate.tvDeliveredDate.text =
                        viewModel.deliveryInfo.deliveryDate
                }
            }
        }

        //Calculation data
        val deliveryFee = viewModel.deliveryInfo.deliveryService.serviceAmount ?: 0.0
        // Example: a service amount of 3000 gives 3000, except for four app names that use the
        // order's deliveryFee instead. A service amount of 10 or less, including null read as 0.0,
        // uses the order's deliveryFee.
        val feeLimit = 10
        var deliFee = 0.0
        deliveryFee.let {
            deliFee = if (it > feeLimit) {
                if ((appName == "MyPet") ||
                    (appName == "MyPet_Dev") ||
                    (appName == "Future Mall") ||
                    (appName == "ITBaby")
                ) decimalPlace(viewModel.orderDetail.deliveryFee.toDouble())
                else decimalPlace(deliveryFee)

            } else decimalPlace(viewModel.orderDetail.deliveryFee.toDouble())
        }
        val deliFeeFormat = getFinalFormat(deliFee)
        val totalOrderSize = viewModel.orderItems.size
        var subTotal = 0.0
        // For each item only the first matching rule applies: promotePercent, then amountOff, then
        // promoteFixedPrice, then promotePrice when fixedAmount or rewardPercent is set, and
        // otherwise originalPrice. A qty of 0 is priced as one unit. Example: qty 2, originalPrice
        // 1000 and promotePercent 10 give 2000 - 200 = 1800; the same item with amountOff 150 and
        // no percent gives 2000 - 300 = 1700.
        for (i in 0 until totalOrderSize) {
            val orderItem = viewModel.orderItems.get(i)
            subTotal += if (orderItem.promotePercent > 0) {
                //Percent Off
                if (orderItem.qty == 0) {
                    orderItem.originalPrice - orderItem.originalPrice * orderItem.promotePercent / 100
                } else {
                    orderItem.qty * orderItem.originalPrice - orderItem.qty * orderItem.originalPrice * orderItem.promotePercent / 100
                }
            } else {
                //Check Amount Off
                if (orderItem.amountOff > 0) {
                    //Amount off
                    if (orderItem.qty == 0) {
                        orderItem.originalPrice - orderItem.amountOff
                    } else {
                        orderItem.qty * orderItem.originalPrice - orderItem.qty * orderItem.amountOff
                    }
                } else {
                    if (orderItem.promoteFixedPrice > 0) {
                        if (orderItem.qty == 0) {
                            orderItem.originalPrice - orderItem.promoteFixedPrice
                        } else {
                            orderItem.qty * orderItem.originalPrice - orderItem.qty * orderItem.promoteFixedPrice
                        }
                    } else {
                        //Fixed amount or reward percent: use promote price
                        if (orderItem.fixedAmount > 0 || orderItem.rewardPercent > 0) {
                            if (orderItem.qty == 0) orderItem.promotePrice
                            else orderItem.qty * orderItem.promotePrice
                        } else {
                            //No discount
                            if (orderItem.qty == 0) orderItem.originalPrice
                            else orderItem.qty * orderItem.originalPrice
                        }
                    }
                }


            }
        }

        //Point amount
        val point = viewModel.orderDetail.point
        // pointRate becomes the money value of the used points. Example: point 50 and pointRate 10
        // give 500, which the total logic below subtracts after clamping.
        var pointRate = viewModel.orderDetail.pointRate
        pointRate *= point

        // Reward orders show the order's total points in place of a money subtotal.
        binding.tvSubTotalFee.text =
            if (viewModel.orderDetail.isProductReward)
                (getFinalFormat(decimalPlace(viewModel.orderDetail.totalPoint)) + " Points")
            else getFinalFormat(decimalPlace(subTotal)) + " Ks"

        // Each named branch sets its own fee, duration and total and then returns. The shared
        // delivery, benefit, point and temp-total logic after this when runs only for app names
        // that reach else.
        when (appName) {
            "HugKid" -> {
                // The total is the subtotal plus the order's deliveryFee. The fee text uses
                // deliFeeFormat but is shown only when the order's fee is positive. Duration shows
                // a range unless toEstDeliveryDay is exactly 0.
                if (viewModel.orderDetail.deliveryFee > 0.0) {
                    binding.tvDeliveryFee.text =
                        deliFeeFormat + " Ks"
                } else {
                    binding.tvDeliveryFee.text = "-"
                }
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + viewModel.orderDetail.deliveryFee)) + " Ks"
                if (viewModel.deliveryInfo.deliveryService
                        .toEstDeliveryDay == null || viewModel.deliveryInfo
                        .deliveryService.toEstDeliveryDay != 0
                ) {
                    binding.tvDeliveryDuration.text =
                        "${viewModel.deliveryInfo.deliveryService.fromEstDeliveryDay} ရက် - ${
                            viewModel.deliveryInfo.deliveryService.toEstDeliveryDay
                        } ရက်"
                } else {
                    binding.tvDeliveryDuration.text = "-"
                }
                return
            }
            "NgweOh" -> {

                val toEstDeliveryDay =
                    viewModel.deliveryInfo.deliveryService.toEstDeliveryDay
                // A null toEstDeliveryDay counts as 0. Example: 5 shows the from-to range, while 1
                // or null shows the fixed range text.
                if ((toEstDeliveryDay ?: 0) > 1) {
                    binding.tvDeliveryDuration.text =
                        "${viewModel.deliveryInfo.deliveryService.fromEstDeliveryDay} ရက် - ${
                            viewModel.deliveryInfo.deliveryService.toEstDeliveryDay
                        } ရက်"
                } else binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"

                binding.tvDeliveryFee.text =
                    getFinalFormat(viewModel.orderDetail.deliveryFee.toDouble()) + " Ks"
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + viewModel.orderDetail.deliveryFee)) + " Ks"
                return
            }
            "Arteriors Furniture" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text = deliFeeFormat + " Ks"
                // The total uses the raw service amount deliveryFee, while the fee text shows the
                // rounded deliFee.
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + deliveryFee)) + " Ks"
                return
            }
            "MieMie'sPlant" -> {
                binding.layoutSubTotalCost.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvDeliveryDuration.text = "1ရက် - 3ရက်"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "YuttaYoga" -> {
                if (viewModel.orderDetail.orderName == "Course") {
                    binding.tvDeliveryFee.text = "-"
                    binding.tvDeliveryDuration.text = "-"
                    binding.layoutDeliveryCost.visibility = View.GONE
                    binding.layoutDeliveryTime.visibility = View.GONE
                    binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                    binding.viewDeliveryDetail.root.visibility = View.VISIBLE
                } else {
                    binding.layoutDeliveryCost.visibility = View.VISIBLE
                    binding.layoutDeliveryTime.visibility = View.VISIBLE
                    // Example: a subtotal of 10000 gives 12000 for cityId 260 and 13500 for any
                    // other city, and the fee text matches the chosen amount.
                    var tempDeliveryFee = 3500
                    if (viewModel.deliveryInfo.cityId == 260) {
                        tempDeliveryFee = 2000
                        binding.tvDeliveryFee.text = "2000 Ks"
                    } else {
                        binding.tvDeliveryFee.text = "3500 Ks"
                    }
                    binding.tvTotalFee.text =
                        getFinalFormat(decimalPlace(subTotal + tempDeliveryFee)) + " Ks"
                    binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                }
                return
            }
            "AppStudio" -> {
                binding.tvDeliveryFee.text = "5,000Ks"
                binding.tvDeliveryDuration.text = "3ရက် - 7ရက်"
                // A fixed fee of 5000 is added to the subtotal; the fee text is a literal rather
                // than a getFinalFormat result.
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal + 5000)) + " Ks"
                return
            }
            "VistraMyanmar" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "AKK" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "CKF" -> {
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvDeliveryDuration.text = "2 ရက် - 3 ရက်"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "NHL" -> {
                binding.layoutSubTotalCost.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.layoutDeliveryTime.visibility = View.GONE
                // Class, certificate and score orders show netAmt from the server instead of the
                // item subtotal. The sub total, delivery and duration rows are hidden.
                if (viewModel.classOrder || viewModel.certificateOrder || viewModel.scroeOrder) {
                    binding.tvTotalFee.text =
                        getFinalFormat(decimalPlace(viewModel.orderDetail.netAmt)) + " Ks"
                } else {
                    binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                }
                return
            }
            "KKAGold" -> {
                // Sub total shows totalAmt instead of the item sum, and the total is netAmt plus
                // the service amount.
                binding.tvSubTotalFee.text =
                    getFinalFormat(decimalPlace(viewModel.orderDetail.totalAmt)) + " Ks"
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(viewModel.orderDetail.netAmt + deliveryFee)) + " Ks"
                return
            }
            "QueenOfDreamer" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text = "1,000 Ks"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal + 1000)) + " Ks"
                return
            }
            "MedicalWorld" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "GoodSupermarket" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text =
                    getFinalFormat(viewModel.orderDetail.deliveryFee.toDouble()) + " Ks"
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + viewModel.orderDetail.deliveryFee)) + " Ks"
                return
            }
            else -> {

                //Total weight
                if (viewModel.orderDetail.weight == null) {
                    binding.layoutTotalWeight.visibility = View.GONE
                } else {
                    val totalWeight = viewModel.orderDetail.weight?.let {
                        it.totalWeight
                    } ?: 0.0
                    binding.layoutTotalWeight.visibility =
                        if (totalWeight > 0.0) View.VISIBLE else View.GONE
                    // Example: 2.5 shows as 2.5 kg, and 1.23456 shows as 1.235 kg. A total of 0.0
                    // hides the row, though its text is still set.
                    val df = DecimalFormat("#.###")
                    binding.tvTotalWeight.text = df.format(totalWeight) + " kg"
                }


            }
        }

        //Delivery fee
        var deliFeeTotal = 0.0
        // Delivery fee used in the total. Reward orders with free delivery charge only the weight
        // fee. Otherwise a positive service amount uses deliFee, and if there is none, the order's
        // deliveryFee plus the weight fee is used. Example: no service amount, order fee 2000 and
        // weight fee 500 give 2500.
        if (viewModel.orderDetail
                .isProductReward && viewModel.orderDetail.isFreeDelivery
        ) {
            binding.tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliWeightFee))
            deliFeeTotal = deliWeightFee
        } else if (deliveryFee > 0.0) {
            binding.tvDeliveryFee.text = deliFeeFormat + " Ks"
            deliFeeTotal = deliFee
        } else {
            deliFeeTotal = (viewModel.orderDetail
                .deliveryFee + deliWeightFee)
            binding.tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliFeeTotal))
        }

        //cal benefit total
        var benefitTotalAmt = 0.0
        // The percentage discount wins over amount-off when both are positive. Example: 5 percent
        // of totalAmt 40000 gives 2000; with no percentage, an amount-off of 1500 gives 1500. The
        // row is shown when either one is positive.
        binding.layoutBenefitTotal.visibility =
            if ((viewModel.orderDetail.memberPointPercentageDiscount > 0.0) ||
                (viewModel.orderDetail.memberPointAmountOffDiscount > 0.0)
            ) View.VISIBLE else View.GONE

        if (viewModel.orderDetail.memberPointPercentageDiscount > 0.0) {
            benefitTotalAmt =
                (viewModel.orderDetail
                    .memberPointPercentageDiscount * viewModel.orderDetail
                    .totalAmt) / 100
        } else if (viewModel.orderDetail.memberPointAmountOffDiscount > 0.0) {
            benefitTotalAmt =
                viewModel.orderDetail
                    .memberPointAmountOffDiscount
        }
        binding.tvBenefitTotalOrderDetail.text =
            """${"-" + getSuffixKsFormat(getFinalFormat(benefitTotalAmt))}"""

        //cal benefit delivery
        var benefitDeliAmt = 0.0
        // Applies to non-reward orders only. Free delivery waives everything except the weight
        // fee, so deliFeeTotal 3500 with a weight fee of 500 gives a benefit of 3000. Otherwise
        // the shipping-fee amount-off is used as it is.
        if (!viewModel.orderDetail
                .isProductReward && (viewModel.orderDetail
                .isFreeDelivery || viewModel.orderDetail
                .memberPointShippingFeeAmountOff > 0.0)
        ) {
            binding.layoutBenefitCost.visibility = View.VISIBLE
            benefitDeliAmt =
                if (viewModel.orderDetail.isFreeDelivery) deliFeeTotal - deliWeightFee
                else viewModel.orderDetail
                    .memberPointShippingFeeAmountOff
        } else {
            binding.layoutBenefitCost.visibility = View.GONE
        }

        //Point
        binding.includePoint.root.visibility =
            if (viewModel.orderDetail.point != 0) View.VISIBLE else View.GONE


        //Total before discounts, shown struck through
        val tempTotal = subTotal + deliFeeTotal
        val beforeTotal =
            tempTotal - (benefitDeliAmt + benefitTotalAmt + pointRate)
        // Caps the point value. Example: subtotal 10000, delivery 2000, no benefits and points
        // worth 15000 give beforeTotal -3000. If shipping cannot be paid with points and totalAmt
        // is 10000, the cap is 10000; otherwise pointRate becomes 15000 - 3000 = 12000. With a
        // non-negative beforeTotal, the cap is totalAmt minus the percentage or amount-off
        // benefit.
        if (beforeTotal < 0) {
            if (!viewModel.orderDetail.isShippingFeeAvailabelForBuyingItemsWithPoint &&
                pointRate > viewModel.orderDetail
                    .totalAmt - benefitTotalAmt
            ) {
                pointRate =
                    (viewModel.orderDetail
                        .totalAmt - benefitTotalAmt).toInt()
            } else {
                pointRate = (pointRate + beforeTotal).toInt()
            }
        } else if (pointRate > viewModel.orderDetail
                .totalAmt - benefitTotalAmt
        ) {
            pointRate = (viewModel.orderDetail
                .totalAmt - benefitTotalAmt).toInt()
        }

        // The point message is built as HTML so the point count can take its own colour.
        // HtmlCompat renders it in compact mode.
        val pointInfo =
            "<font color=#000000> ယခု Customer မှ Member point </font> " +
                    "<font color=#982ce5> " + "${viewModel.orderDetail.point}" + " </font> " +
                    "<font color=#000000> ကိုအသုံးပြုခဲ့သည်။ </font>";
        binding.includePoint.tvUsedMoney.text =
            HtmlCompat.fromHtml(pointInfo, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.includePoint.tvMpPrice.text = "-" + getSuffixKsFormat(getFinalFormat(
            pointRate.toDouble()
        ))
        binding.tvBenefitDeliveryOrderDetail.text =
            "-" + getSuffixKsFormat(
                getFinalFormat(benefitDeliAmt)
            )
        // These two lines run after the delivery-benefit text is written. With the free-delivery
        // threshold met, the total charges only the weight fee and subtracts no delivery benefit,
        // while the benefit row keeps its earlier text.
        deliFeeTotal = if (freeDeliFee == 1) deliWeightFee else deliFeeTotal
        benefitDeliAmt = if (freeDeliFee == 1) 0.0 else benefitDeliAmt
        // When any benefit applies, the pre-discount total is shown struck through, and the final
        // total subtracts both benefits and the points. toInt then drops the fraction, so 12345.6
        // shows as 12345.
        if (benefitDeliAmt > 0.0 || benefitTotalAmt > 0.0) {
            binding.layoutTempTotalCost.visibility = View.VISIBLE
            binding.tvTempTotal.text =
                getFinalFormat(
                    decimalPlace(tempTotal)
                ) + " Ks"
            binding.tvTotalFee.text =
                getFinalFormat(
                    decimalPlace(subTotal + deliFeeTotal - (benefitDeliAmt + benefitTotalAmt + pointRate))
                        .toInt()
                        .toDouble()
                ) + " Ks"
            binding.tvTempTotal.setPaintFlags(binding.tvTempTotal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            binding.layoutTempTotalCost.visibility = View.GONE
            binding.tvTotalFee.text =
                getFinalFormat(
                    decimalPlace(subTotal + deliFeeTotal - pointRate).toInt().toDouble()
                ) + " Ks"
        }

        //Delivery time
        if (viewModel.deliveryInfo.deliveryService
                .toEstDeliveryDay == null || viewModel.deliveryInfo
                .deliveryService.toEstDeliveryDay != 0
        ) {
            // A null or non-zero toEstDeliveryDay shows the from-to range. Exactly 0 shows a fixed
            // range for four app names and - for the rest.
            binding.tvDeliveryDuration.text =
                "${viewModel.deliveryInfo.deliveryService.fromEstDeliveryDay} ရက် - ${viewModel.deliveryInfo.deliveryService.toEstDeliveryDay} ရက်"
        } else {
            binding.tvDeliveryDuration.text =
                if ((appName == "SkinFood") || (appName == "ITBaby") || (appName == "BoEain") || (appName == "MyPage"))
                    "2 ရက် - 4ရက်"
                else "-"
        }
    }

    /**
     * Student view for class, certificate and score orders. It fills the delivery section with the
     * student's address and phone, and the student section with name, birthday and, except for
     * score orders, NRC.
     */
    private fun getStudentInfo() {
        binding.viewDeliveryDetail.apply {
            tvAddress.text = viewModel.orderDetail.studentInfo.address
            tvPhone.text = viewModel.orderDetail.studentInfo.phoneNumber
            tvG10Info.setOnClickListener {
                // Score orders store the score info id in grade10DetailId and go to the
                // result-request destination. All others store the certificate info id and go to
                // the certificate destination.
                if (viewModel.scroeOrder) {
                    viewModel.grade10DetailId = viewModel.scroeInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10ResultRequestFragment)
                } else {
                    viewModel.grade10DetailId = viewModel.ceritificateInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10Fragment)
                }
            }
            layoutLandMartOrd.isVisible = false
        }
        binding.viewStudentDetail.apply {
            if (viewModel.classOrder) {
                blobLy.isVisible = true
                txtStudentEducation.text = viewModel.orderDetail.studentInfo.education
                txtClassName.text = viewModel.orderDetail.classInfo.name
                // settingAccess is set around the direct check so the switch listener does not
                // send updateBlock while the stored access state is shown.
                settingAccess = true
                actionAccess.isChecked = viewModel.orderDetail.classInfo.blogAccess
                settingAccess = false
                tvG10Info.isVisible = false
            } else {
                cartClass.isVisible = false
                blobLy.isVisible = false
                txtStudentEducation.isVisible = false
                tvG10Info.isVisible = true
            }
            txtAddress.text = viewModel.orderDetail.studentInfo.address
            txtStudentName.text = viewModel.orderDetail.studentInfo.studentName
            txtStudentDob.text = viewModel.orderDetail.studentInfo.birthday
            // Score orders hide NRC and birthday. Other orders reformat the birthday, which was
            // set as raw text above, through posLocalDateFormat.
            if (viewModel.scroeOrder) {
                txtStudentNrc.isVisible = false
                txtStudentDob.isVisible = false
            } else {
                txtStudentNrc.text = viewModel.orderDetail.studentInfo.nrc
                txtStudentDob.posLocalDateFormat(viewModel.orderDetail.studentInfo.birthday)
            }
            txtStudentAddress.text = viewModel.orderDetail.studentInfo.address
            txtStudentPhone.text = viewModel.orderDetail.studentInfo.phoneNumber
            tvG10Info.setOnClickListener {
                if (viewModel.scroeOrder) {
                    viewModel.grade10DetailId = viewModel.scroeInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10ResultRequestFragment)
                } else {
                    viewModel.grade10DetailId = viewModel.ceritificateInfo.id
                    findNavController().navigate(R.id.action_fragmentOrderDetail_to_unecG10Fragment)
                }
            }
        }
    }

    /**
     * Requests the profile for userId and merges it with deliveryInfo; each call observes a new
     * LiveData on viewLifecycleOwner. In normal mode it rebuilds customerName and customerAddress
     * and fills the phone, name and avatar. With orderCancel true, it writes the canceller line
     * and cancel text and returns before those views.
     */
    private fun getUserInfo(
        userId: Int,
        orderCancel: Boolean = false
    ) {
        viewModel.getProfile(userId).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    // While loading, the voucher button is hidden for one app name or for a
                    // deleted order. ERROR and SUCCESS show it again unless the order is deleted.
                    binding.btnVoucher.visibility = if (appName == "NHL" || viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.btnVoucher.visibility = if (viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    binding.btnVoucher.visibility = if (viewModel.orderDetail.isDeleted) View.GONE else View.VISIBLE
                    val profileResponse = res.data
                    // The name prefers the profile, and the phone prefers deliveryInfo. res.data!!
                    // for the phone is reached only when deliveryInfo.phNo is null.
                    val name = profileResponse?.name ?: viewModel.deliveryInfo.name
                    val ph = viewModel.deliveryInfo.phNo ?: res.data!!.phoneNo
                    // The literal text null counts as a missing value for address, city and
                    // township, so either form falls back to the profile.
                    val add = if (viewModel.deliveryInfo.address == null || viewModel.deliveryInfo.address == "null") {
                        if (res.data != null) {
                            res.data.address ?: ""
                        } else {
                            ""
                        }
                    } else {
                        viewModel.deliveryInfo.address
                    }
                    val cityId: Int
                    val cityName: String?
                    if (viewModel.deliveryInfo.cityName == null || viewModel.deliveryInfo.cityName == "null") {
                        // cityId comes from the same source as cityName, so the township rule
                        // below follows the city that is actually used.
                        cityId = profileResponse?.cityId ?: 0
                        cityName = if (res.data != null) {
                            res.data.cityName ?: ""
                        } else {
                            ""
                        }
                    } else {
                        cityId = viewModel.deliveryInfo.cityId ?: 0
                        cityName = viewModel.deliveryInfo.cityName
                    }
                    // The township is only part of the address for cities 104 and 260
                    val township: String? = if (viewModel.deliveryInfo.townshipName == null || viewModel.deliveryInfo.townshipName == "null") {
                        if (cityId == 104 || cityId == 260) {
                            if (res.data != null) {
                                res.data.townName ?: ""
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        if (cityId == 104 || cityId == 260) {
                            viewModel.deliveryInfo.townshipName
                        } else {
                            ""
                        }
                    }

                    // Example: address A, township T and city C give A, T, C; an empty township
                    // gives A, C.
                    customerName = "$name ($ph)"
                    customerAddress =
                        if (township.isNullOrEmpty()) {
                            "$add, $cityName"
                        } else {
                            "$add, $township, $cityName"
                        }
                    if (orderCancel) {
                        binding.viewNotification.tvCancelByUser.text = "- by ${res.data!!.name}"
                        binding.viewNotification.tvCancel.text =
                            if (res.data.userTypeName == "Seller") {
                                "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u101b\u1031\u102c\u1004\u103a\u1038\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                            } else {
                                "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u1040\u101a\u103a\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                            }
                        return@observe
                    }
                    binding.viewDeliveryDetail.tvPhone.text = if (viewModel.deliveryInfo.phNo.isNullOrEmpty()) {
                        res.data!!.phoneNo
                    } else {
                        viewModel.deliveryInfo.phNo
                    }
                    binding.viewDeliveryDetail.tvCustomerName.text =
                        if (viewModel.deliveryInfo.name.isNullOrEmpty()) {
                            res.data!!.name
                        } else {
                            viewModel.deliveryInfo.name
                        }
                    // The avatar loads from the profile url and shows a placeholder image on
                    // error.
                    Glide.with(requireContext())
                        .load(res.data!!.url)
                        .error(R.drawable.ic_photo_preview)
                        .fitCenter()
                        .into(binding.viewDeliveryDetail.ivOrderDetailUserImage)
                }

                else -> {
                }
            }
        }
    }


    // Fills in the status notes, the notification texts and the status radio buttons
    // and buttons according to the order and payment state.
    private fun preparePage() {

        // Shows the remark for the order's current step, with its icon, only when that note is
        // non-empty: takeNote at status 2, sendingNote at 3 and sentNote at 4.
        when (viewModel.orderDetail.orderStatus.id) {
            2 -> {
                val pickupUpNote = viewModel.orderDetail.takeNote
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

        if (viewModel.orderDetail.isDeleted) {
            // Deleted orders: disableAllRb hides the buttons and enables radios only up to the
            // status reached. The cancel bar is shown with its canceller info, the other bars are
            // hidden, and the radios are checked to match the status.
            disableAllRb()
            // Reads the last payment entry, here and in the check below. An empty paymentInfo
            // counts as no bank and no service name. A non-empty bankName
            // always takes the same text as the manual services.
            if (viewModel.paymentInfo.lastOrNull()?.paymentService?.bankName.isNullOrEmpty()){
                if (viewModel.paymentInfo.lastOrNull()?.paymentService?.name ==  "KBZPay (Manual)"||viewModel.paymentInfo.lastOrNull()?.paymentService?.name == "CBPay (Manual)"){
                    binding.viewNotification.tvSuccess.text =
                        "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"
                }else{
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
            // orderCancelBy is converted to an Int user id. getUserInfo in cancel mode fills
            // tvCancelByUser and tvCancel from that profile.
            getUserInfo(viewModel.orderDetail.orderCancelBy.toInt(), true)

            // Only an exact empty string hides the note and the canceller line. A null cancelNote
            // is not equal to the empty string, so the row is shown.
            if (viewModel.orderDetail.cancelNote != "") {
                binding.viewNotification.tvCancelNote.visibility = View.VISIBLE
                binding.viewNotification.tvCancelByUser.visibility = View.VISIBLE
                binding.viewNotification.tvCancelNote.text = viewModel.orderDetail.cancelNote
            } else {
                binding.viewNotification.tvCancelNote.visibility = View.GONE
                binding.viewNotification.tvCancelByUser.visibility = View.GONE
            }

            binding.viewNotification.notiSuccess.visibility = View.GONE
            binding.viewNotification.notiFail.visibility = View.GONE

            binding.viewNotification.notiCheck.visibility = View.GONE

            // The radios mirror progress: status n checks every step up to n. Example: status 3
            // checks order, packing and ongoing but not complete. Status 7 shows and checks only
            // the pending radio and hides the voucher button.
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
                    binding.viewNotification.ivSuccess.setImageResource(R.drawable.ic_noti_successful_delivery_1)

                    // For one app name, a non-empty buyer message replaces the standard completed
                    // text. Otherwise the text depends on whether the activity's order type is
                    // virtual.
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
            // For orders that are not deleted, the success-bar text comes from the latest payment,
            // and a non-empty bank name selects one fixed text. Without a bank, class, score,
            // certificate and Course orders get no text here. Other orders pick between two texts
            // by isPickUp when the service name equals the compared literal, and otherwise take
            // the bank text.
            if (viewModel.paymentInfo.lastOrNull()?.paymentService?.bankName.isNullOrEmpty()){
                if (!viewModel.classOrder && !viewModel.scroeOrder && !viewModel.certificateOrder&&getProductTypeName()!="Course") {
                    if (appName == "KKAGold"){
                        // For this app name, isPickUp is recomputed from the remark before the
                        // message is chosen.
                        val remark = viewModel.deliveryInfo.remark ?: ""
                        viewModel.isPickUp = remark.contains("PickUp")
                    }
                    if (viewModel.paymentInfo.lastOrNull()?.paymentService?.name == "အိမ်အရောက်"){
                        binding.viewNotification.tvSuccess.text = if (viewModel.isPickUp)"ယခုအော်ဒါကို ပစ္စည်းလာယူ၍ငွေရှင်းမည်ဖြစ်သည်" else "ယခုအော်ဒါအတွက် ငွေကို  အိမ်ရောက်မှ ရယူမည်ဖြစ်သည်"
                    }else{
                        binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"

                    }

                }
            }else{
                binding.viewNotification.tvSuccess.text = "ယခုအော်ဒါအတွက် ငွေပေးချေပြီးဖြစ်သည်"
            }

            // Sets the checked and enabled state for each status and decides the cancel and
            // voucher buttons. The payment-status when below runs afterwards and can override
            // those buttons.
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

                    // At status 2, cancel stays available only when the latest payment's service
                    // name equals the compared literal, or for one app name.
                    if (viewModel.paymentInfo.lastOrNull()?.paymentService?.name == "အိမ်အရောက်"){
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
                    binding.viewOrderDetail.rdVirtualStatusReceived.isEnabled = false
                    binding.viewOrderDetail.rdVirtualStatusReceived.isClickable = false
                    binding.viewOrderDetail.rdVirtualStatusReceived.isFocusable = false

                    if (appName == "Albee"){
                        binding.btnCancel.visibility = View.VISIBLE

                    }else{
                        binding.btnCancel.visibility = View.GONE

                    }
                    binding.btnVoucher.visibility = View.VISIBLE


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

                7 -> {
                    // Status 7 disables all four-step radios and keeps the cancel button enabled
                    // and visible.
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

            // The latest payment status picks the notification bar: 1 shows check, 2 success and 3
            // fail. Any other value, or no payment, leaves the bars as they were. Example: order
            // status 3 hides cancel above, but payment status 1 shows it again except for one app
            // name.
            when (viewModel.paymentInfo.lastOrNull()?.paymentStatus?.id) {
                1 -> {
                    binding.viewNotification.notiCheck.visibility = View.VISIBLE
                    binding.viewNotification.notiCancel.visibility = View.GONE
                    binding.viewNotification.notiSuccess.visibility = View.GONE
                    binding.viewNotification.notiFail.visibility = View.GONE

                    binding.btnVoucher.visibility = View.VISIBLE
                    binding.btnCancel.isEnabled = true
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

                    // With the compared service name, cancel is offered until status 4. Otherwise
                    // one app name shows it at any status, and the rest show it only at status 1.
                    if (viewModel.paymentInfo.lastOrNull()?.paymentService?.name == "အိမ်အရောက်"){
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



    private fun enableAllRb() {
        binding.viewOrderDetail.rdStatusPacking.isEnabled = true
        binding.viewOrderDetail.rdStatusOngoing.isEnabled = true
        binding.viewOrderDetail.rdStatusComplete.isEnabled = true

        binding.viewOrderDetail.rdVirtualStatusReceived.isEnabled = true
    }

    /**
     * Example: status 3 enables packing, ongoing and received but not complete, while status 1 or
     * 7 enables none. The local statusId shadows the field and does not change it.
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
     * The check order matters. Any message containing the payment-failed text becomes a type 3
     * dialog showing only that text, before the type is looked at. Types 2 and 3 replace the
     * message with one fixed text, and any other type shows the message as type 1.
     */
    private fun showSuccessDialog(msg: String, type: Int) {
        val paymentFailedMsg = "ငွေပေးချေမှု မအောင်မြင်ပါ။"
        when {
            msg.contains(paymentFailedMsg) -> successDialog.showDialog(msg = paymentFailedMsg, type = 3)
            type == 2 -> successDialog.showDialog(
                msg = "ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", type = 2
            )
            type == 3 -> successDialog.showDialog(
                msg = "ငွေပေးချေမှုအောင်မြင်ဖို့ လိုအပ်ပါသည်။", type = 3
            )
            else -> successDialog.showDialog(msg = msg, type = 1)
        }

    }

    /**
     * Stores the chosen service and checks it against the order's city and township, using 0 for
     * null ids. The list is rebuilt with the new selection right away, before the check returns. A
     * null or failed result marks the service unavailable, shows a toast and disables confirm.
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
                        // A SUCCESS with no data counts as unavailable, the same as ERROR.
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

    /**
     * Plain Glide load with no placeholder or error image.
     */
    private fun setImage(url: String, imageView: ImageView) {
        Glide.with(requireContext())
            .load(url)
            .into(imageView)
    }

    /**
     * Approve from the payment adapter opens the dialog as type 2.
     */
    override fun onSuccessClick(id: Int) {
        openCheckDialog(id, 2)
    }

    /**
     * Reject from the payment adapter opens the dialog as type 3.
     */
    override fun onFailClick(id: Int) {
        openCheckDialog(id, 3)
    }

    /**
     * Approve or reject dialog for one payment id; it cannot be dismissed by back or an outside
     * touch. For one app name, approval shows the top-up note. When the first item's buyerUserId
     * is longer than 4 characters and its serverId longer than 3, the auto or manual radio group
     * is shown too. isAutoTopUp starts false and follows that group.
     */
    private fun openCheckDialog(id: Int, type: Int) {
        val dialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_payment_update)
        }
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

        var isAutoTopUp = false

        if (appName == "AKK") {

            tvSellerTopUpMsg.visibility = if (type == 3) GONE else VISIBLE
            if (type != 3) {

                // orderItem[0] requires at least one item; for type 3 this check is skipped.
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

        btnConfirm.setOnClickListener {
            // Reject sends memberPointStatus 2 when the order used points and 1 otherwise, with
            // auto top-up false.
            if (type == 3) {
                viewModel.updatePaymentStatus(
                    id,
                    etCheckNote.text.toString(),
                    type,
                    if (viewModel.orderDetail.point != 0) 2 else 1,
                    false
                )


            } else {

                // Approval with items sets memberPointStatus to 2 with points and 1 without. One
                // app name sends it through fillDiamondApi with the radio choice. The others send
                // the payment update and, for virtual orders, also send status 4 and show the
                // received notification.
                if (!viewModel.orderDetail.orderItem.isNullOrEmpty()) {
                    if (viewModel.orderDetail.point != 0) {
                        if (appName == "AKK") {
                            fillDiamondApi(id, 2, etCheckNote.text.toString(), isAutoTopUp, type)

                        } else {
                            viewModel.updatePaymentStatus(
                                id, etCheckNote.text.toString(), type, 2, false
                            )
                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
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

                            if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type) {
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
                    // Approval without items sends requests only for virtual and class, score or
                    // certificate orders, and only outside the excluded app name. The status-4
                    // update goes out before the payment update. In every other case, confirm only
                    // closes the dialog.
                    if (getProductTypeName() == YUTAPRODUCTS.VIRTUAL_TYPE.type || viewModel.classOrder || viewModel.scroeOrder || viewModel.certificateOrder) {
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
            // Dismissed after the requests are started; their results arrive through the
            // paymentStatus and orderStatus observers.
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * The LOADING state is ignored. On ERROR the access switch is set back to its earlier state.
     */
    private fun updateBlock(blogAccess: BlogAccess) {
        // A SUCCESS with error false closes any success dialog already showing before it shows the
        // new message as type 1. A SUCCESS with error true goes through showSuccessDialog, which
        // may turn it into type 3.
        viewModel.updateBlogAccess(blogAccess).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    handleBlockStatus(blogAccess, it)
                }
                Resource.Status.SUCCESS -> {
                    if (!it.data!!.error) {
                        if (successDialog.showDialog) successDialog.hideDialog()
                        successDialog.showDialog(it.data.message, 1)
                    } else {
                        showSuccessDialog(it.data.message, 1)
                    }
                }
            }
        }
    }



    // Reacts to block-state updates; on error the access switch is reset to the previous block state.
    private fun handleBlockStatus(blogAccess: BlogAccess, resource: Resource<*>) {
        // Shows or hides the loading dialog according to the status; updateBlock reaches only the
        // ERROR branch.
        when(resource.status){
            Resource.Status.LOADING -> {
                loadingDialog.showDialog()
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
                settingAccess = true
                binding.viewStudentDetail.actionAccess.isChecked = blogAccess.isBlock
                settingAccess = false
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
            }
            else -> {}
        }
    }
}
