/*
 * Shows the order basket being edited and keeps its running total in step with the fees, delivery
 * choice, address, note and customer held in the activity-scoped OrderEditorViewModel. The view
 * model's totalPr holds the subtotal with tax, handling and discount applied, while deliFee is
 * kept apart, so every total label shows totalPr + deliFee. Fee edits go out through PriceSheet
 * with the old value stored in oTaxFee, oHandleFee or oDiscountFee, and come back through the
 * LiveData observers, which swap the old amount for the new one. onResume redraws each section
 * from view-model state after returning from the customer, note, delivery, scanner or product
 * screens.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentBasketBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.BasketAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet.DeliveryAddressSheet
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet.FullPriceDetailSheet
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.bottom_sheet.PriceSheet
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import java.util.Locale

class BasketFragment : BaseFragment<FragmentBasketBinding>(), BasketAdapter.OnEditProductListener {

    /**
     * Scoped to the activity, so values written by other destinations and bottom sheets are still
     * here when this fragment resumes.
     */
    private val viewModel: OrderEditorViewModel by activityViewModels()
    private lateinit var basketAdapter: BasketAdapter
    private lateinit var selectAddressSheet: DeliveryAddressSheet
    private lateinit var priceSheet: PriceSheet
    private lateinit var priceAllSheet: FullPriceDetailSheet

    /**
     * Last fee amounts shown, truncated to Int by the observers (1234.7 becomes 1234). They are
     * handed to PriceSheet as the old value when that fee is edited again.
     */
    private var disCountFee = 0
    private var handleFee = 0
    private var taxFee = 0

    companion object {
        const val REQ_CODE = 1000
        const val PR_CODE = 1001
        const val FPR_CODE = 1002
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        // Every time the view is created, the running total starts again from the bare subtotal
        // before any fee is applied.
        binding.txtOrderDetail.isGone = true
        viewModel.apply {
            totalPr = subTotal
        }
        setUpView()

    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {

            //Delivery Info
            if (selectDelivery) {
                // Index into deliveryServiceList for the chosen service; it is read again below
                // for the logo and name.
                val pos = selectDeliveryServicePos
                binding.btnAddDeliService.isGone = true
                binding.etEstDT.text = ("$fromDay - $toDay Days")
                deliFee = newDeliFee
                binding.etDeliFee.text = getSuffixKsFormat(getFinalFormat(newDeliFee))
                binding.txtTotal.text = getSuffixKsFormat(getFinalFormat(totalPr + deliFee))
                binding.includeDeliService.root.isVisible = true
                Glide.with(binding.root)
                    .load(deliveryServiceList[pos].imgPath)
                    .error(R.drawable.ic_photo_preview)
                    .into(binding.includeDeliService.imgDeli)
                binding.includeDeliService.txtDeliName.text = deliveryServiceList[pos].name
                binding.includeDeliService.txtDeliDate.text = selectDay + ", "
                binding.includeDeliService.txtDeliTime.text = selectTime
            }
            //Delivery Address
            if (addAddress) {
                // Keeps the add-service button hidden only when a delivery service is also
                // selected, so the two sections stay in step.
                binding.btnAddDeliService.isGone = selectDelivery
                binding.btnAddDeliAddress.isGone = true
                binding.includeDeliInfo.root.isVisible = true
                binding.includeDeliInfo.txtAddressType.text = selectTypeAddress
                // Joins only the non-empty address parts. For example, an empty landmark with
                // fullAddress "No. 5" gives "No. 5, <township>, <city>".
                binding.includeDeliInfo.txtDeliAddress.text = when {
                    landMark.isEmpty() && fullAddress.isEmpty() -> "${townShip}, ${viewModel.city}"
                    landMark.isEmpty() -> "${fullAddress}, ${townShip}, ${viewModel.city}"
                    fullAddress.isEmpty() -> "${landMark}, ${townShip}, ${viewModel.city}"
                    else -> "${landMark}, ${fullAddress}, ${townShip}, ${viewModel.city}"
                }
            }
            // Any value below 1.0, including zero, hides the label and amount row. The tax and
            // handling rows below use the same rule.
            if (nDis < 1.0) {
                binding.txtDiscount.isGone = true
                binding.etDiscountFee.isGone = true
            } else {
                binding.txtDiscount.isVisible = true
                binding.etDiscountFee.isVisible = true
            }
            if (nHan < 1.0) {
                binding.txtHandle.isGone = true
                binding.etHandleFee.isGone = true
            } else {
                binding.txtHandle.isVisible = true
                binding.etHandleFee.isVisible = true
            }
            if (nTax < 1.0) {
                binding.txtTax.isGone = true
                binding.etTaxFee.isGone = true
            } else {
                binding.txtTax.isVisible = true
                binding.etTaxFee.isVisible = true
            }
            //Note
            if (note.isNotEmpty()) {
                binding.noteLayout.txtComment.text = note
                binding.lyAddNote.isGone = true
                binding.noteLayout.root.isVisible = true
            } else {
                binding.noteLayout.root.isGone = true
                binding.lyAddNote.isVisible = true
            }

            //Customer Information
            if (customerInfo.phNumber.isNotEmpty()) {
                binding.includeCustomerInfo.root.isVisible = true
                binding.btnAddCus.isGone = true
                binding.btnAddDeliAddress.isGone = addAddress
                binding.includeCustomerInfo.txtName.text = customerInfo.name
                binding.includeCustomerInfo.txtMail.text = customerInfo.mail
                binding.includeCustomerInfo.txtPhone.text = customerInfo.phNumber
                binding.includeCustomerInfo.txtID.apply {
                    // An id of 0 hides the id label, but its text is still set.
                    isVisible = customerInfo.id != 0
                    text = customerInfo.id.toString()
                }
                // With no image URL, a one-letter placeholder is shown: the upper-cased first
                // letter of the name, or the second character of the phone number when the name is
                // empty.
                if (customerInfo.url.isNullOrEmpty()) {
                    binding.includeCustomerInfo.imgUser.isGone = true
                    binding.includeCustomerInfo.txtNoImg.isVisible = true
                    if (customerInfo.name.isNotEmpty()) {
                        binding.includeCustomerInfo.txtNoImg.text =
                            customerInfo.name.substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        binding.includeCustomerInfo.txtNoImg.text =
                            customerInfo.phNumber.substring(1, 2)
                    }
                } else {
                    binding.includeCustomerInfo.imgUser.isVisible = true
                    // INVISIBLE rather than GONE, so the placeholder keeps its space behind the
                    // loaded image.
                    binding.includeCustomerInfo.txtNoImg.visibility = View.INVISIBLE
                    Glide.with(requireContext())
                        .load(customerInfo.url)
                        .error(R.drawable.ic_preview_picture)
                        .into(binding.includeCustomerInfo.imgUser)
                }
            } else {
                binding.includeCustomerInfo.root.isGone = true
                binding.btnAddCus.isVisible = true
            }
        }
    }

    /**
     * The three observers follow the same pattern and differ only in sign: tax and handling are
     * added to the total, while the discount is subtracted.
     */
    override fun observe() {
        super.observe()
        viewModel.tax.observe(viewLifecycleOwner) {

            // When the change comes through the full price detail path, the total is rebuilt from
            // the tempTotalPr snapshot minus the delivery fee instead of being adjusted step by
            // step.
            if (viewModel.fromFullPriceDetail) {
                binding.etDeliFee.text = getSuffixKsFormat(getFinalFormat(viewModel.deliFee))
                viewModel.totalPr = viewModel.tempTotalPr - viewModel.deliFee
            } else {
                viewModel.apply {
                    // Swaps the old tax for the new one. For example, totalPr 10000 with oTaxFee
                    // 500 and a new tax of 800 gives 10300.
                    totalPr -= oTaxFee
                    totalPr += it
                }
            }
            if (it < 1.0) {
                binding.txtTax.isGone = true
                binding.etTaxFee.isGone = true
                // The text is cleared so that btnAddTax sees an empty field and passes 0 as the
                // old tax, even though taxFee still holds its previous number.
                binding.etTaxFee.text = ""
            } else {
                binding.txtTax.isVisible = true
                binding.etTaxFee.isVisible = true
                taxFee = it.toInt()
                binding.etTaxFee.text = getSuffixKsFormat(getFinalFormat(it))
            }
            binding.txtTotal.text = getSuffixKsFormat(getFinalFormat(viewModel.totalPr + viewModel.deliFee))
        }
        viewModel.disCount.observe(viewLifecycleOwner) {
            if (viewModel.fromFullPriceDetail) {
                binding.etDeliFee.text = getSuffixKsFormat(getFinalFormat(viewModel.deliFee))
                viewModel.totalPr = viewModel.tempTotalPr - viewModel.deliFee
            } else {
                viewModel.apply {
                    // Gives back the old discount, then takes off the new one. For example, 10000
                    // with an old discount of 1000 and a new one of 1500 gives 9500.
                    totalPr += oDiscountFee
                    totalPr -= it
                }
            }
            if (it < 1.0) {
                binding.txtDiscount.isGone = true
                binding.etDiscountFee.text = ""
                binding.etDiscountFee.isGone = true
            } else {
                binding.txtDiscount.isVisible = true
                binding.etDiscountFee.isVisible = true
                disCountFee = it.toInt()
                binding.etDiscountFee.text = getSuffixKsFormat(getFinalFormat(it))
            }
            binding.txtTotal.text = getSuffixKsFormat(getFinalFormat(viewModel.totalPr + viewModel.deliFee))
        }
        viewModel.handleFee.observe(viewLifecycleOwner) {
            if (viewModel.fromFullPriceDetail) {
                binding.etDeliFee.text = getSuffixKsFormat(getFinalFormat(viewModel.deliFee))
                viewModel.totalPr = viewModel.tempTotalPr - viewModel.deliFee
            } else {
                viewModel.apply {
                    // Same swap as for tax: the old handling fee is removed and the new one is
                    // added.
                    totalPr -= oHandleFee
                    totalPr += it
                }
            }
            if (it < 1.0) {
                binding.txtHandle.isGone = true
                binding.etHandleFee.isGone = true
                binding.etHandleFee.text = ""
            } else {
                binding.txtHandle.isVisible = true
                binding.etHandleFee.isVisible = true
                handleFee = it.toInt()
                binding.etHandleFee.text = getSuffixKsFormat(getFinalFormat(it))
            }
            binding.txtTotal.text = getSuffixKsFormat(getFinalFormat(viewModel.totalPr + viewModel.deliFee))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpView() {

        // Shows totalPr plus the delivery fee, matching the total labels in onResume and the
        // observers.
        binding.txtTotal.text =
            getSuffixKsFormat(getFinalFormat(viewModel.totalPr + viewModel.deliFee))
        // The item count label reads "No Item" for 0, "1 Item" for 1, and "n Items" otherwise.
        when (viewModel.addBasket.size) {
            1 -> {
                binding.txtCount.text = "1 Item"
            }
            0 -> {
                binding.txtCount.text = "No Item"
            }
            else -> {
                binding.txtCount.text = "${viewModel.addBasket.size} Items"
            }
        }
        // The adapter is given the view model's list directly, with this fragment as its edit
        // listener.
        basketAdapter = BasketAdapter(viewModel.addBasket, this)
        binding.recBasketList.apply {
            setHasFixedSize(true)
            adapter = basketAdapter
        }
        binding.etSubTotal.text = getSuffixKsFormat(getFinalFormat(viewModel.subTotal))

    }

    override fun onClickEvents() {

        super.onClickEvents()

        // Delivery Info
        binding.includeDeliService.btnRemove.setOnClickListener {
            // Removing the delivery service puts the day, time, position and fee back to their
            // defaults. The total then shows totalPr alone, because deliFee is 0.
            binding.includeDeliService.root.isGone = true
            viewModel.selectDelivery = false
            viewModel.selectDay = "Any Day"
            viewModel.selectTime = "Any Time"
            viewModel.selectDeliveryServicePos = 0
            viewModel.deliFee = 0.0
            binding.etDeliFee.text = getSuffixKsFormat(getFinalFormat(viewModel.deliFee))
            binding.txtTotal.text = getSuffixKsFormat(getFinalFormat(viewModel.totalPr + viewModel.deliFee))
            binding.btnAddDeliService.isVisible = true
        }

        //Add Customer Information
        binding.btnAddCus.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_customerInfoFragment)
        }

        // Let the comment field scroll inside its scrolling parent
        binding.etComment.setOnTouchListener { v, event ->
            v?.parent?.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits. When the finger lifts, the parent may
            // intercept touches again. Returning false lets the EditText still handle the event
            // itself.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP && v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(false);
            }
            false
        }

        binding.imgBtnEstEdit.setOnClickListener {
            viewModel.apply {
                // Snapshots the current total into tempTotalPr, which the observers subtract
                // deliFee from when fromFullPriceDetail is set.
                tempTotalPr = totalPr
                fromFullPriceDetail = false
            }
            // The sheet instance is reused, so isAdded stops a quick second tap from adding the
            // same fragment twice.
            if (!priceAllSheet.isAdded) {
                priceAllSheet.show(parentFragmentManager, priceAllSheet.TAG)
            }

        }
        binding.imgBtnSend.setOnClickListener {

            // The send button only commits what afterTextChanged has already stored in
            // viewModel.note. When that is empty, it shows the add-note layout with an error
            // instead.
            if (viewModel.note.isEmpty()) {
                binding.lyAddNote.isVisible = true
                binding.noteLayout.root.isGone = true
                binding.etComment.error = "Note is empty"
            } else {
                binding.noteLayout.txtComment.text = viewModel.note
                binding.lyAddNote.isGone = true
                binding.noteLayout.root.isVisible = true
            }
        }

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable) {

                // Each non-empty edit is written to viewModel.note. Clearing the field only
                // switches back to the add-note layout, and note keeps its last value.
                if (s.toString().isNotEmpty()) {
                    viewModel.note = s.toString()
                } else {
                    binding.lyAddNote.isVisible = true
                    binding.noteLayout.root.isGone = true
                }

            }
        })
        binding.noteLayout.LynoteInfo.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_customerNoteFragment)
        }

        binding.includeCustomerInfo.customerProfile.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_customerInfoFragment)
        }

        binding.includeCustomerInfo.lyCusDetailInfo.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_customerInfoFragment)
        }
        binding.includeDeliInfo.customerAddress.setOnClickListener {
            // The address card, its detail row and the add-address button all open the same
            // DeliveryAddressSheet instance.
            if (!selectAddressSheet.isAdded) {
                selectAddressSheet.show(parentFragmentManager, selectAddressSheet.TAG)
            }

        }
        binding.includeDeliInfo.lyAddressDetailInfo.setOnClickListener {
            if (!selectAddressSheet.isAdded) {
                selectAddressSheet.show(parentFragmentManager, selectAddressSheet.TAG)
            }

        }

        binding.includeDeliService.lyDeliServiceInfo.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_deliveryOrderFragment)
        }
        binding.includeDeliService.deliProfile.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_deliveryOrderFragment)
        }

        // Add Delivery Address
        binding.btnAddDeliAddress.setOnClickListener {
            if (!selectAddressSheet.isAdded) {
                selectAddressSheet.show(parentFragmentManager, selectAddressSheet.TAG)
            }

        }

        binding.btnAddDeliService.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_deliveryOrderFragment)
        }

        binding.imgBtnScan.setOnClickListener {
            // Tells the scanner flow that it was opened from basket editing.
            viewModel.fromBasketEdit = true
            findNavController().navigate(R.id.action_basketFragment_to_barCodeScannerFragment)
        }

        binding.btnCharge.setOnClickListener {
            findNavController().navigate(R.id.action_basketFragment_to_paymentOrderFragment)
        }

        binding.btnAddHandleFee.setOnClickListener {
            // priceType tells the shared PriceSheet which fee is being edited: 0 here for
            // handling, 2 for discount and 1 for tax. oHandleFee records the amount that the
            // handleFee observer will subtract, and tempPr carries the current amount into the
            // sheet.
            viewModel.priceType = 0
            // The emptiness of the shown text decides the old value, because the observers clear
            // the text once a fee drops below 1.0.
            val p = if (binding.etHandleFee.text.toString().isEmpty()) {
                viewModel.oHandleFee = 0
                0
            } else {
                viewModel.oHandleFee = handleFee
                handleFee
            }
            viewModel.fromFullPriceDetail = false
            viewModel.tempPr = p
            if (!priceSheet.isAdded) {
                priceSheet.show(parentFragmentManager, priceSheet.TAG)
            }
        }

        binding.btnAddDiscount.setOnClickListener {
            viewModel.priceType = 2
            // Same preparation as the handling button, with the discount stored in oDiscountFee.
            val p = if (binding.etDiscountFee.text.toString().isEmpty()) {
                viewModel.oDiscountFee = 0
                0
            } else {
                viewModel.oDiscountFee = disCountFee
                disCountFee
            }
            viewModel.fromFullPriceDetail = false
            viewModel.tempPr = p
            if (!priceSheet.isAdded) {
                priceSheet.show(parentFragmentManager, priceSheet.TAG)
            }
        }

        binding.imgBtnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnAddTax.setOnClickListener {
            viewModel.priceType = 1
            // Same preparation as the handling button, with the tax stored in oTaxFee.
            val p = if (binding.etTaxFee.text.toString().isEmpty()) {
                viewModel.oTaxFee = 0
                0
            } else {
                viewModel.oTaxFee = taxFee
                taxFee
            }
            viewModel.fromFullPriceDetail = false
            viewModel.tempPr = p
            if (!priceSheet.isAdded) {
                priceSheet.show(parentFragmentManager, priceSheet.TAG)
            }
        }

    }

    /**
     * The three sheets are created once here and reused by every click handler that shows them.
     */
    override fun inits(binding: FragmentBasketBinding) {
        selectAddressSheet = DeliveryAddressSheet()
        priceSheet = PriceSheet()
        priceAllSheet = FullPriceDetailSheet()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBasketBinding {
        return FragmentBasketBinding.inflate(inflater, container, false)
    }

    /**
     * Copies the tapped basket line and its position into the view model and marks the edit as
     * coming from the basket. Only non-custom products go on to the product screen; a custom
     * product gets its state copied but causes no navigation.
     */
    override fun setOnEditProduct(product: Basket, position: Int) {
        viewModel.apply {
            updateProduct = product
            selectPos = position
            qty = product.qty
            selectedSKU.value = product.variant
            skuID = product.skuId
            fromBasketEdit = true
        }
        if (!product.customProduct) {
            findNavController().navigate(R.id.action_basketFragment_to_normalProductFragment)
        }
    }
}
