/*
 * Shows a pending tyre pre-order so the seller can set prices, choose a delivery service, then
 * approve the final price or cancel the order. Order selection runs through the activity-scoped
 * Tyre78ViewModel: dynamicCurrentOrder picks an id from orderIdList, and a new dynamicOrderId
 * triggers getOrderDetail. A successful detail either forwards to the approved-order screen or
 * rebuilds the per-product lists and calls preparePage. After that, the product adapter reports
 * price and quantity edits through callbacks that update those lists and the running subtotal,
 * discount and total held in this fragment. Approval is only requested once every product's price
 * is marked set.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentTyreOrderDetailPendingBinding
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Passes itself to the AlertBox, the product adapter and the delivery service adapter. It receives
 * the cancel confirmation, the product edit events and the delivery choice through these
 * interfaces.
 */
class Tyre78OrderDetailPending : BaseFragment<FragmentTyreOrderDetailPendingBinding>(), AlertBox.AlertButtonListener,
    Tyre78ProductAdapter.ITyreProductAction,
    DeliveryServiceFeeAdapter.SelectDeliveryListener {
    private val odViewModel: OrderDetailViewModel by activityViewModels()
    /**
     * Scoped to the host activity, so the product lists, selected delivery and remark live in the
     * view model rather than in this fragment's view.
     */
    private val viewModel: Tyre78ViewModel by activityViewModels()
    /**
     * sharedPreference, loadingDialog and alertBox are created in inits. tyre78Adapter is created
     * in setupRc. deliveryServiceFeeAdapter is only created when preparePage takes the
     * custom-delivery branch.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var tyre78Adapter: Tyre78ProductAdapter
    private lateinit var deliveryServiceFeeAdapter: DeliveryServiceFeeAdapter
    private lateinit var alertBox: AlertBox
    /**
     * Written only by setDeliveryFeeAndDate, with a null fee read as 0. Every total formula in
     * this fragment adds it.
     */
    private var deliveryFee: Int = 0
    /**
     * Holds the grand total shown in tvTotal: subtotal plus commercial tax plus deliveryFee minus
     * finalDiscount. Full recomputes reset it, and incPrice, decPrice and onProductDelete shift
     * it.
     */
    private var totalPriceForEachItem: Double = 0.0
    /**
     * The sum of totalPerProductPriceList after a full recompute. Between recomputes it is
     * adjusted one unit or one line at a time.
     */
    private var subTotalPrice: Double = 0.0
    /**
     * The sum of totalPerDiscount after a full recompute. It is kept as an Int, so per-unit
     * discounts are already truncated when added.
     */
    private var finalDiscount: Int = 0
    /**
     * The delivery service id handed to DeliveryServiceFeeAdapter. preparePage sets it to the
     * first service, and onSelectDelivery replaces it.
     */
    private var selectServiceID: Int = 0
    /**
     * Reset to 0 on each successful load before the lists are rebuilt, so sums from an earlier
     * order are not carried over.
     */
    private var nonFromPriceTotalValue: Double = 0.0
    private var userName: String? = ""
    override fun observe() {
        super.observe()
        // Maps the current page index to an order id. The index must be inside orderIdList, or the
        // lookup throws.
        viewModel.dynamicCurrentOrder.observe(viewLifecycleOwner) {
            viewModel.dynamicOrderId.value = viewModel.orderIdList[it]
        }
        // Every new id, including the first one set in getValuesFromActivity, starts a fresh
        // detail request.
        viewModel.dynamicOrderId.observe(viewLifecycleOwner) {
            viewModel.getOrderDetail()
        }
        viewModel.orderDetailList.observe(viewLifecycleOwner) {
            // A null status throws here, so every emitted Resource must carry one.
            when (it.status!!) {
                Resource.Status.LOADING -> {
                    // Hides the content while loading so details from the previous order are not
                    // shown under the dialog.
                    binding.nestedView.visibility = View.GONE
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // On error the content is shown again with whatever was last bound, together
                    // with the error text.
                    binding.nestedView.visibility = View.VISIBLE
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A null payload falls back to a default Tyre78PreOrderDetail, so the reads
                    // below work on an empty order instead of null.
                    viewModel.orderDetail = it.data ?: Tyre78PreOrderDetail()
                    // An order whose final price is already approved is not editable here. It goes
                    // straight to the order detail screen for the current id.
                    if (viewModel.orderDetail.isApprovedFinalPrice) {
                        val action =
                            Tyre78OrderDetailPendingDirections.actionTyrePreOrderDetailFragmentToFragmentOrderDetail(
                                viewModel.dynamicOrderId.value!!.toInt()
                            )
                        findNavController().navigate(action)
                    } else {
                        binding.nestedView.visibility = View.VISIBLE
                        viewModel.productInfo = viewModel.orderDetail.productInfo
                        // All four lists are cleared and the running sums reset before rebuilding,
                        // so their length matches the new productInfo.
                        viewModel.isSetPriceList().clear()
                        viewModel.totalPerProductPriceList.clear()
                        viewModel.totalPerDiscount.clear()
                        viewModel.productQtyList.clear()
                        nonFromPriceTotalValue = 0.0
                        subTotalPrice = 0.0
                        finalDiscount = 0
                        totalPriceForEachItem = 0.0
                        // Builds four lists that run parallel to productInfo and share its
                        // indices: isSetPriceList, totalPerProductPriceList, totalPerDiscount and
                        // productQtyList. Any removal or update must touch all of them at the same
                        // position, as onProductDelete does. Items with a from/to price range
                        // start unset, with a total of 0 and no discount. Fixed-price items start
                        // set, at their listed price times qty.
                        for (i in viewModel.productInfo.indices) {
                            // A null hasFromToPrice throws here, so every product must state
                            // whether it is priced by range.
                            if (viewModel.productInfo[i].hasFromToPrice!!) {
                                viewModel.isSetPriceList().add(false)
                                viewModel.totalPerProductPriceList.add(0.0)
                                viewModel.totalPerDiscount.add(0)
                                viewModel.productQtyList.add(viewModel.productInfo[i].qty!!)
                            } else {
                                viewModel.productQtyList.add(viewModel.productInfo[i].qty!!)
                                viewModel.isSetPriceList().add(true)
                                viewModel.totalPerProductPriceList.add(viewModel.productInfo[i].price!! * viewModel.productInfo[i].qty!!)
                                // The per-unit discount is truncated to Int before multiplying by
                                // qty. For example, price 15999 at 5% gives 799.95, which becomes
                                // 799; with qty 2 the stored discount is 1598.
                                if (viewModel.productInfo[i].promotePercent > 0) {
                                    viewModel.totalPerDiscount.add(
                                        (viewModel.productInfo[i].price!! * viewModel.productInfo[i].promotePercent / 100).toInt() * viewModel.productInfo[i].qty!!
                                    )
                                } else {
                                    viewModel.totalPerDiscount.add(0)
                                }
                                // Adds the unit price multiplied by qty. This sum
                                // feeds only the initial total in preparePage.
                                nonFromPriceTotalValue += viewModel.productInfo[i].price!! * viewModel.productInfo[i].qty!!
                            }
                        }
                        // Both are stored before preparePage, which reads deliveryInfo to choose
                        // between the order's fee and the custom services.
                        viewModel.deliveryInfo = viewModel.orderDetail.deliveryInfo
                        viewModel.paymentInfo = viewModel.orderDetail.newPaymentService
                        preparePage()
                    }
                }
                else -> {}
            }
        }
        // Reports the result of cancelOrder. On success it shows the server message and closes the
        // whole activity. A null data payload on success throws.
        viewModel.cancelOrderStatus.observe(viewLifecycleOwner) {
            when (it.status!!) {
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
                    requireActivity().finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Registers the back handler, copies the activity's order selection into the view model, and
     * creates the product list adapter.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        userName = sharedPreference.getValueString("userName")
        // The callback is created enabled and tied to viewLifecycleOwner. Each back press opens
        // the confirmation dialog instead of leaving, and the callback is dropped with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openConfirmDialog()
            }
        })

        // Writing these LiveData values feeds the observers registered in observe, which resolve
        // the order id and request the detail.
        getValuesFromActivity()

        setupRc()
    }


    /**
     * Because the dialog is not cancelable, the user must pick a button. YES finishes the
     * activity, and No only closes the dialog.
     */
    private fun openConfirmDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Your data will be lost!")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ -> requireActivity().finish() }
        builder.setNegativeButton("No") { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }

    private fun setupRc() {
        tyre78Adapter = Tyre78ProductAdapter(this)
        binding.viewOrderDetail.rvProduct.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tyre78Adapter
        }
    }

    /**
     * Binds a loaded order: deleted state, header and product list, delivery details, delivery
     * source, then the initial price block.
     */
    private fun preparePage() {
        // A null isDeleted throws. A deleted order shows the cancel notice and disables both the
        // approve and cancel buttons.
        if (viewModel.orderDetail.isDeleted!!) {
            binding.notiCancel.visibility = View.VISIBLE
            binding.btnDeletePreOrder.isEnabled = false
            binding.btnPreOrder.isEnabled = false
        } else {
            binding.notiCancel.visibility = View.GONE
            binding.btnDeletePreOrder.isEnabled = true
            binding.btnPreOrder.isEnabled = true
        }
        with(viewModel.orderDetail) {
            binding.viewOrderDetail.tvVoucherNo.text = voucherNo
            orderDate?.let { binding.viewOrderDetail.tvOrderDate.formatDate(it) }
            tyre78Adapter.setDeleted(isDeleted)
            tyre78Adapter.setFirstTime(true)
            tyre78Adapter.submitList(viewModel.orderDetail.productInfo)
        }

        with(binding.viewDeliveryDetail) {
            // Shows the fallback drawable when the delivery image URL cannot be loaded.
            Glide.with(requireContext())
                .load(viewModel.deliveryInfo.url)
                .error(R.drawable.ic_preview_picture)
                .into(ivOrderDetailUserImage)
            tvCustomerName.text = viewModel.orderDetail.deliveryInfo.name
            tvDetailAddress.text = viewModel.orderDetail.deliveryInfo.address +
                    " ၊ " + viewModel.orderDetail.deliveryInfo.cityName
            tvPhone.text = viewModel.orderDetail.deliveryInfo.phNo
        }

        // Custom delivery services are offered only when the list is non-empty and the city id is
        // 260 or 104. Any other city, or an empty list, uses the order's own delivery fee and
        // hides the service picker.
        if (viewModel.deliveryInfo.mainDeliveryService.isNullOrEmpty() ||
            (viewModel.deliveryInfo.cityId != 260
                    && viewModel.deliveryInfo.cityId != 104)
        ) {
            viewModel.noCustomDelivery = true
            setDeliveryFeeAndDate()
            binding.deliveryServiceContainer.visibility = View.GONE
        } else {
            // The first service is preselected, and its fee and estimate are applied before the
            // picker is built with its id marked.
            viewModel.deliveryInfo.mainDeliveryService!!.let {
                selectServiceID = it[0].deliveryServiceId
                viewModel.noCustomDelivery = false
                viewModel.selectDelivery = it[0]
                setDeliveryFeeAndDate()
                binding.deliveryServiceContainer.visibility = View.VISIBLE
                binding.viewDeliveryServiceDetail.apply {
                    rcDeliveryService.setHasFixedSize(true)
                    deliveryServiceFeeAdapter = DeliveryServiceFeeAdapter(it, this@Tyre78OrderDetailPending,selectServiceID)
                    rcDeliveryService.adapter = deliveryServiceFeeAdapter
                }
            }

        }


        // Runs after setDeliveryFeeAndDate, so these texts replace the subtotal, total and
        // discount it just wrote. The total counts only fixed-price line prices plus tax and fee.
        // For example, 30000 + 1500 tax + 2000 fee shows 33500. The discount shown here is the
        // order's discountTotal, not finalDiscount.
        with(binding.viewOrderPrice) {
            tvSubTotal.text = getSuffixKsFormat("0")
            tvDeliveryFee.text = getSuffixKsFormat("${deliveryFee}")
            tvDiscount.text = getSuffixKsFormat("${viewModel.orderDetail.discountTotal}")
            tvCommercialTax.text = getSuffixKsFormat("${viewModel.orderDetail.commercialTax}")
            // With no fixed-price lines the total reads 0, even when tax and a delivery fee exist.
            if (nonFromPriceTotalValue != 0.0)
                tvTotal.text = getSuffixKsFormat(
                    getFinalFormat(
                        nonFromPriceTotalValue + (viewModel.orderDetail.commercialTax
                            ?: 0) + deliveryFee
                    )
                )
            else {
                tvTotal.text = getSuffixKsFormat("0")
            }
        }


    }

    /**
     * Picks the fee and estimate from the order when noCustomDelivery is set, and from
     * selectDelivery otherwise. A null fee counts as 0. Both estimate days at 0 show "-". Only
     * toEstDeliveryDay at 0 shows the from day alone. Otherwise a from–to range is shown, such as
     * 2 to 5.
     */
    private fun setDeliveryFeeAndDate() {
        if (viewModel.noCustomDelivery) {
            deliveryFee = viewModel.orderDetail.deliveryFee ?: 0
            binding.viewOrderPrice.apply {
                tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliveryFee))
                if (viewModel.deliveryInfo.fromEstDeliveryDay == 0 && viewModel.deliveryInfo.toEstDeliveryDay == 0)
                    tvEstTime.text = "-"
                else if (viewModel.deliveryInfo.toEstDeliveryDay == 0)
                    tvEstTime.text =
                        "${viewModel.deliveryInfo.fromEstDeliveryDay}ရက်"
                else
                    tvEstTime.text =
                        "${viewModel.deliveryInfo.fromEstDeliveryDay} ရက် - ${viewModel.deliveryInfo.toEstDeliveryDay} ရက်"
            }
        } else {
            deliveryFee = viewModel.selectDelivery.deliveryFee ?: 0
            binding.viewOrderPrice.apply {
                tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliveryFee))
                if (viewModel.selectDelivery.fromEstDeliveryDay == 0 && viewModel.selectDelivery.toEstDeliveryDay == 0)
                    tvEstTime.text = "-"
                else if (viewModel.selectDelivery.toEstDeliveryDay == 0)
                    tvEstTime.text =
                        "${viewModel.selectDelivery.fromEstDeliveryDay}ရက်"
                else
                    tvEstTime.text =
                        "${viewModel.selectDelivery.fromEstDeliveryDay} ရက် - ${viewModel.selectDelivery.toEstDeliveryDay} ရက်"
            }
        }
        // Recomputes the total with the new fee. For example, subtotal 40000, tax 2000, fee 3000
        // and discount 1000 give 44000.
        totalPriceForEachItem =
            subTotalPrice + (viewModel.orderDetail.commercialTax
                ?: 0) + deliveryFee - finalDiscount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(finalDiscount))
        }

    }

    /**
     * Wires the three section toggles to show or hide their containers, plus the approve, cancel
     * and paging buttons.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.toggleOrderDetail.setOnCheckedChangeListener { _, b ->
            if (b)
                binding.viewOrderDetail.orderDetailContainer.visibility = View.VISIBLE
            else binding.viewOrderDetail.orderDetailContainer.visibility = View.GONE
        }

        binding.toggleDeliveryDetail.setOnCheckedChangeListener { _, b ->
            if (b)
                binding.viewDeliveryDetail.deliverYDetailContainer.visibility = View.VISIBLE
            else binding.viewDeliveryDetail.deliverYDetailContainer.visibility = View.GONE
        }

        binding.toggleDeliveryService.setOnCheckedChangeListener { _, b ->
            if (b)
                binding.viewDeliveryServiceDetail.root.visibility = View.VISIBLE
            else binding.viewDeliveryServiceDetail.root.visibility = View.GONE
        }
        //Pre Order
        binding.btnPreOrder.setOnClickListener {
            // Approval is requested only after validate confirms every product has a set price.
            validate()
        }
        binding.btnDeletePreOrder.setOnClickListener {
            // Confirming calls onPositiveClick, which cancels the order. The result arrives
            // through the cancelOrderStatus observer.
            alertBox.showConfirmAlert("You want to cancel this order", this)
        }
        binding.btnNext.setOnClickListener {
            // After the view model moves the page index, setOrderCount redraws the page counter
            // from the new index.
            viewModel.increaseCurrentOrder()
            setOrderCount()
        }
        binding.btnPrevious.setOnClickListener {
            viewModel.decreaseCurrentOrder()
            setOrderCount()
        }
    }

    private fun validate() {
        // Every entry of the list must be set
        var isSet = viewModel.isSetPriceList().isNotEmpty()
        for (item in viewModel.isSetPriceList()) {
            isSet = isSet && item
        }
        if (isSet) {
            approveFinalPrice()
        } else {
            showSnackBar(binding.root, "Set Price!!!")
        }
    }

    override fun changesListeners() {
        super.changesListeners()
        // Stores each change of the remark text in the view model.
        binding.viewOrderPrice.etRemark.afterChanges {
            viewModel.sellerRemark = it
        }
    }

    /**
     * Each call observes the LiveData returned by approveFinalPrice. On success it navigates to
     * the approved order detail for the current id, and on error it shows a generic failure
     * message.
     */
    private fun approveFinalPrice() {
        viewModel.approveFinalPrice().observe(viewLifecycleOwner) {
            when (it.status!!) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "Failed To Continue.")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val action =
                        Tyre78OrderDetailPendingDirections.actionTyrePreOrderDetailFragmentToFragmentOrderDetail(
                            viewModel.dynamicOrderId.value!!.toInt()
                        )
                    findNavController().navigate(action)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows a one-based page number. For example, index 0 of 3 orders passes 1 and 3 to the
     * pageCount string.
     */
    private fun setOrderCount() {
        binding.tvTotalItem.text =
            getString(R.string.pageCount, viewModel.dynamicCurrentOrder.value?.plus(1), viewModel.orderIdList.size)
    }

    private fun getValuesFromActivity() {
        // The cast throws if the fragment is hosted by any activity other than
        // OrderDetailActivity.
        val activity = activity as OrderDetailActivity
        viewModel.dynamicCurrentOrder.value = activity.currentOrder
        viewModel.orderIdList = activity.orderIdList
        viewModel.dynamicOrderId.value = activity.orderId
    }


    /**
     * Creates the context-bound helpers used by the other methods: preferences, loading dialog and
     * alert box.
     */
    override fun inits(binding: FragmentTyreOrderDetailPendingBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
    }

    /**
     * Inflates without attaching to the container, leaving attachment to the fragment framework.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTyreOrderDetailPendingBinding {
        return FragmentTyreOrderDetailPendingBinding.inflate(inflater, container, false)
    }

    override fun onPositiveClick() {
        viewModel.cancelOrder()
    }

    /**
     * Removes the same index from productInfo and all four parallel lists so they stay aligned,
     * then notifies the adapter. The sums are shifted by the removed line rather than recomputed.
     * For example, a total of 44000 minus a 10000 line with a 500 discount becomes 34500.
     */
    override fun onProductDelete(productId: Int, bindingAdapterPosition: Int, totalPrice: Double, totalDiscount: Int) {
        viewModel.productInfo.removeAt(bindingAdapterPosition)
        viewModel.isSetPriceList().removeAt(bindingAdapterPosition)
        viewModel.productQtyList.removeAt(bindingAdapterPosition)
        viewModel.totalPerDiscount.removeAt(bindingAdapterPosition)
        viewModel.totalPerProductPriceList.removeAt(bindingAdapterPosition)
        tyre78Adapter.notifyItemRemoved(bindingAdapterPosition)
        subTotalPrice -= totalPrice
        finalDiscount -= totalDiscount
        totalPriceForEachItem = totalPriceForEachItem - totalPrice + totalDiscount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(finalDiscount))
        }

    }

    /**
     * Records the new line total, qty and unit price, and marks the price as set. productQtyList
     * is only updated for fixed-price items. The first event for a row triggers a full recompute
     * from the lists; later events add one unit to the running sums.
     */
    override fun onProductCountInc(
        qty: Int,
        bindingAdapterPosition: Int,
        totalPrice: String,
        perPrice: String,
        isFirstTime: Boolean,
        hasFromToPrice: Boolean,
        isFromTo: Boolean,
        discount: Int
    ) {
        viewModel.totalPerProductPriceList[bindingAdapterPosition] = totalPrice.toDouble()
        viewModel.productInfo[bindingAdapterPosition].qty = qty
        if (!hasFromToPrice) {
            viewModel.productQtyList[bindingAdapterPosition] = qty
        }
        viewModel.productInfo[bindingAdapterPosition].price = perPrice.toDouble()
        // discount is per unit and stored multiplied by qty. For example, 500 at qty 3 stores
        // 1500.
        viewModel.totalPerDiscount[bindingAdapterPosition] = discount * qty
        viewModel.isSetPriceList()[bindingAdapterPosition] = true
        if (isFirstTime) {
            setupPriceFirstInc(qty)
        } else {
            incPrice(perPrice, isFirstTime, discount)
        }
    }

    /**
     * Sums every per-product total and every per-product discount. For example, totals
     * [20000, 0] and discounts [1000, 0] give a subtotal of 20000 and a discount of 1000.
     */
    private fun setupPriceFirstInc(qty: Int) {
        var priceSum = 0.0
        for (item in viewModel.totalPerProductPriceList) {
            priceSum += item
        }
        // The local finalDiscount shadows the field, so the field is written through this.
        var finalDiscount = 0
        for (item in viewModel.totalPerDiscount) {
            finalDiscount += item
        }
        subTotalPrice = priceSum
        this.finalDiscount = finalDiscount
        totalPriceForEachItem =
            subTotalPrice + (viewModel.orderDetail.commercialTax ?: 0) + deliveryFee - this.finalDiscount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(this@Tyre78OrderDetailPending.finalDiscount))
        }
    }

    /**
     * Mirrors onProductCountInc for a decrease: it updates the same list entries, then either
     * recomputes everything or subtracts one unit.
     */
    override fun onProductCountDec(
        qty: Int,
        bindingAdapterPosition: Int,
        totalPrice: String,
        perPrice: String,
        isFirstTime: Boolean,
        hasFromToPrice: Boolean,
        discount: Int
    ) {
        viewModel.totalPerProductPriceList[bindingAdapterPosition] = totalPrice.toDouble()
        viewModel.productInfo[bindingAdapterPosition].qty = qty
        viewModel.productInfo[bindingAdapterPosition].price = perPrice.toDouble()
        if (!hasFromToPrice) {
            viewModel.productQtyList[bindingAdapterPosition] = qty
        }
        viewModel.totalPerDiscount[bindingAdapterPosition] = discount * qty
        viewModel.isSetPriceList()[bindingAdapterPosition] = true
        if (isFirstTime) {
            setupPriceFirstInc(qty)
        } else {
            decPrice(perPrice, discount)
        }
    }

    /**
     * Adds one unit to the running sums. For example, perPrice 5000 with discount 250 raises the
     * subtotal by 5000, the discount by 250 and the total by 4750.
     */
    private fun incPrice(perPrice: String, firstTime: Boolean, discount: Int) {
        subTotalPrice += perPrice.toDouble()
        finalDiscount += discount
        totalPriceForEachItem = totalPriceForEachItem + perPrice.toDouble() - discount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(finalDiscount))
        }
    }

    /**
     * Removes one unit, the reverse of incPrice. The total falls by perPrice and regains the unit
     * discount.
     */
    private fun decPrice(perPrice: String, discount: Int) {
        subTotalPrice -= perPrice.toDouble()
        finalDiscount -= discount
        totalPriceForEachItem = totalPriceForEachItem - perPrice.toDouble() + discount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(finalDiscount))
        }
    }

    /**
     * Derives the subtotal, discount and total only from the view model lists, the same way
     * setupPriceFirstInc does.
     */
    private fun setupPrice(
        totalPerPrice: String,
        firstTime: Boolean,
        perPrice: Double,
        qty: Int,
        discount: Int,
        totalPerDiscount: Int
    ) {
        var priceSum = 0.0
        for (item in viewModel.totalPerProductPriceList) {
            priceSum += item
        }

        var finalDiscount = 0
        for (item in viewModel.totalPerDiscount) {
            finalDiscount += item
        }
        this.finalDiscount = finalDiscount

        subTotalPrice = priceSum
        totalPriceForEachItem =
            subTotalPrice + (viewModel.orderDetail.commercialTax ?: 0) + deliveryFee - this.finalDiscount
        binding.viewOrderPrice.apply {
            tvSubTotal.text = getSuffixKsFormat(getFinalFormat(subTotalPrice))
            tvTotal.text = getSuffixKsFormat(getFinalFormat(totalPriceForEachItem))
            // Converts the discount to Double before formatting it.
            tvDiscount.text = getSuffixKsFormat(getFinalFormat(this@Tyre78OrderDetailPending.finalDiscount.toDouble()))
        }
    }

    /**
     * Unlike the count callbacks, the line discount arrives already totalled as totalPerDiscount
     * and is not multiplied by qty. Every change triggers a full recompute.
     */
    override fun onProductChange(
        qty: Int,
        bindingAdapterPosition: Int,
        totalPrice: String,
        perPrice: Double,
        firstTime: Boolean,
        discount: Int,
        totalPerDiscount: Int
    ) {
        viewModel.totalPerProductPriceList[bindingAdapterPosition] = totalPrice.toDouble()
        viewModel.productInfo[bindingAdapterPosition].qty = qty
        viewModel.productInfo[bindingAdapterPosition].price = perPrice
        viewModel.totalPerDiscount[bindingAdapterPosition] = totalPerDiscount
        viewModel.isSetPriceList()[bindingAdapterPosition] = true
        setupPrice(totalPrice, firstTime, perPrice, qty, discount, totalPerDiscount)
    }

    /**
     * pos indexes mainDeliveryService, which must be non-null here. The fee, estimate and total
     * are refreshed before the selected id is stored.
     */
    override fun onSelectDelivery(id: Int, pos: Int) {
        viewModel.selectDelivery = viewModel.deliveryInfo.mainDeliveryService!![pos]
        setDeliveryFeeAndDate()
        selectServiceID = id
    }

}
