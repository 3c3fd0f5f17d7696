/*
 * Lets the user set quantity, price, gold style, availability, pre-order and extra-material rows
 * for each variation (SKU) of a product, keeping all of it in `vm.skuList` on the activity-scoped
 * `ProductEntryViewModel`. Loading runs as a chain: `getGoldTypeList` then `getGoldStyleList`,
 * then, depending on `vm.selectedMode` and `skuNoRead`, the SKUs already in the view model or a
 * fetch through `getSkuList`, ending in `extractData` for gold products and `setupView`.
 * `setupView` builds one chip per SKU, and checking a chip sets `vm.skuPosition`. Every later edit
 * handler writes into `vm.skuList[vm.skuPosition]` and calls `validatePrice` to redraw the totals.
 * In EDIT mode the screen can also delete SKUs on the server, add SKUs through a variation dialog
 * and add or remove unpaired variant values. The Next button navigates on only after `validation`
 * passes for every SKU.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentQuantityEntryBinding
import com.jalroza.shopdoora.model.AddUnPairedVar
import com.jalroza.shopdoora.model.DeleteUnpairedVar
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.data.GoldPriceViewModel
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle
import com.jalroza.shopdoora.ui.goldPrice.model.GoldType
import com.jalroza.shopdoora.ui.phaseII.ProductEntryViewModel
import com.jalroza.shopdoora.ui.phaseII.adapter.UnPairVariationEditAdapter
import com.jalroza.shopdoora.ui.phaseII.adapter.UnPairVariationListAdapter
import com.jalroza.shopdoora.ui.phaseII.adapter.VariationListEditAdapter
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Acts as the listener for every adapter it creates and for the confirm box. Extra-material
 * callbacks edit the selected SKU's `additionalPrice`, variation-dialog callbacks edit
 * `vm.variationArray`, and unpaired-variant callbacks call the server and then update
 * `vm.unPairedVariantList`.
 */
class QuantityEntryFragment : Fragment(), AdditionalMaterialAdapter.ItemEventListener,
    VariationListEditAdapter.ItemChooseListener, UnPairVariationEditAdapter.UnpairedEditListener,
    UnPairVariationListAdapter.ItemDeleteListener, AlertBox.AlertButtonListener {


    /**
     * Scoped to the activity, so `skuList` and the other fields outlive this fragment and are
     * still there for the product entry screen it navigates to.
     */
    private val vm: ProductEntryViewModel by activityViewModels()
    private val goldViewModel: GoldPriceViewModel by activityViewModels()
    private lateinit var binding: FragmentQuantityEntryBinding
    private lateinit var additionalMaterialAdapter: AdditionalMaterialAdapter
    /**
     * Set from the "ISGOLD" argument. True selects gold pricing (type price times grams plus style
     * price); false selects a plain editable price.
     */
    private var isGold = false
    /**
     * After a load this points at the same list object as `vm.skuList`; plain assignment shares
     * the reference and does not copy.
     */
    private var oldSkuList: ArrayList<Sku>? = null
    private var isAdditional = false
    /**
     * The variation dialog, kept in a field so `getSkuUpdate` can dismiss it once a new SKU has
     * been created.
     */
    private var dialog: Dialog? = null
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    /**
     * Views inside the variation dialog. They stay null until `openVariationDialog` runs, which is
     * why `getSkuUpdate` reaches them through safe calls.
     */
    private var tvAlert: TextView? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * For gold products `setupView` sets this to a comma-separated part containing "K" from each
     * SKU in turn, so after the loop it holds the value from the last such SKU. It is then handed
     * to the variation dialog's adapter.
     */
    private var GoldK: String = ""
    /**
     * Set from the "SkuNoRead" argument. In ADD mode, true makes the screen use the SKUs already
     * in the view model instead of fetching them.
     */
    private var skuNoRead = false

    override fun onResume() {
        super.onResume()
        Log.i("TAGPOPOP", "onResume: ${vm.skuList} ${vm.variationArray}")
    }

    /**
     * Creates the binding, the preference reader and the activity-bound dialog helpers. They must
     * exist before `onViewCreated` starts the load chain, because that chain shows and hides
     * `loadingDialog`.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuantityEntryBinding.inflate(inflater, container, false)
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `requireArguments` throws if the fragment was opened without a bundle, so both flags
        // must always be passed when navigating here.
        isGold = requireArguments().getBoolean("ISGOLD")
        skuNoRead = requireArguments().getBoolean("SkuNoRead")


        // Gold SKUs are priced from the gold type and the chosen style, so the style dropdown is
        // shown and the manual price field hidden. Other products get the editable price instead.
        if (isGold) {
            binding.tilStyle.visibility = View.VISIBLE
            binding.qtilPrice.visibility = View.GONE

        } else {
            // A missing preference becomes "" through `orEmpty`, which shows "0". A stored value
            // is parsed as a double and then truncated, so "1500.75" is displayed as 1500.
            val newPrice = sharedPreference.getValueString("NewPrice").orEmpty()
            binding.tilStyle.visibility = View.GONE
            binding.qtilPrice.visibility = View.VISIBLE
            if (newPrice.isNullOrEmpty()) {
                binding.qetPrice.setText("0")
            } else {
                val s = newPrice.toDouble().toLong()
                binding.qetPrice.setText("${s}")
            }
        }

        // Intercepts system back so leaving the screen always goes through the same confirm dialog
        // as the back and previous buttons.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    backPressDialog()
                }
            }
        // Registered against `viewLifecycleOwner`, so the callback is removed automatically when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Starts the load chain, whatever the value of `isGold`. `setupView` and the SKU chips are
        // only reached at the end of this chain, through the gold style step.
        getGoldTypeList()
        setupClickEvents()
        setupInputEvents()
    }

    /**
     * Creates a new adapter over the selected SKU's `additionalPrice` list. It is rebuilt on every
     * SKU switch (from `validateView`), so the row positions passed to the edit and delete
     * callbacks refer to the current SKU. It needs `vm.skuList` to be non-empty.
     */
    private fun setupMaterialAdapter() {
        additionalMaterialAdapter = AdditionalMaterialAdapter(
            vm.skuList[vm.skuPosition].additionalPrice, this
        )
        binding.rvAddition.adapter = additionalMaterialAdapter
    }

    /**
     * Rebuilds the whole SKU area from `vm.skuList`: the unpaired-variant list, one chip per SKU,
     * an "Add more" chip in EDIT mode, and the style dropdown. It runs after each load, after any
     * SKU is removed and after a new SKU is created, and it always resets the selection to the
     * first SKU.
     */
    private fun setupView() {
        // Hides the extra-material section by default; `validateView` shows it again for the
        // selected SKU if its `addition` flag is set.
        binding.rvAddition.visibility = View.GONE
        binding.btnAdd.visibility = View.GONE
        binding.lbAdditionDesc.visibility = View.VISIBLE

        // EDIT mode lists `vm.unPairedVariantList` with an adapter that can add and delete values
        // (`onAddMore`, `onDeleteClip`). Other modes show `unPairedVarList` with its values, and
        // only when it is non-empty.
        if (vm.selectedMode == "EDIT") {
            val myAdapter = UnPairVariationEditAdapter(vm.unPairedVariantList, this)
            binding.recUnpaired.apply {
                setHasFixedSize(true)
                adapter = myAdapter
            }
        } else {
            if (vm.unPairedVarList.size > 0) {
                val myAdapter = UnPairVariationListAdapter(
                    vm.unPairedVarList, vm.unPairedVarValueList, this
                )
                binding.recUnpaired.apply {
                    setHasFixedSize(true)
                    adapter = myAdapter
                }
            }
        }


        // With no SKUs no chip is built and none is selected. Every handler below reads
        // `vm.skuList[vm.skuPosition]`, so they rely on this list being filled.
        if (vm.skuList.isNotEmpty()) {
            binding.cgSku.removeAllViews()
            // Reset because the chips are about to be rebuilt and the first one is checked at the
            // end of the loop.
            vm.skuPosition = 0
            for ((i, it) in vm.skuList.withIndex()) {
                val chip = Chip(requireContext())
                chip.chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.bg_chip_state_list
                    )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )
                chip.isCheckable = true
                chip.isCheckedIconVisible = false

                // For gold products, takes the first comma-separated part that contains "K". For
                // example "5g,22K" splits into "5g" and "22K", so `GoldK` becomes "22K".
                val s = it.variantOptions.split(",")
                for (i1 in s.indices) {
                    if (isGold) {
                        if (s[i1].contains("K")) {
                            GoldK = s[i1]
                            break
                        }
                    }
                }
                // When the options text ends in "K" and has exactly two parts, the order is
                // swapped and written back into the SKU, so "5g,22K" becomes "22K, 5g". Because of
                // this write-back the close handler below can find the SKU by comparing chip text
                // with `variantOptions`.
                val substring = it.variantOptions.substring(it.variantOptions.length - 1)
                chip.text = it.variantOptions

                if (substring == "K") {
                    val m = it.variantOptions.split(",")
                    if (m.size == 2) {
                        val last = m[1] + ", " + m[0]

                        it.variantOptions = last
                        chip.text = last
                    }

                } else {
                    chip.text = it.variantOptions
                }
                chip.isCloseIconVisible = true
                // Finds the SKU by matching the chip text exactly against `variantOptions`. In
                // EDIT mode it only stores the index and asks for confirmation; `onPositiveClick`
                // then calls `deleteSku`, which removes the entry after the server succeeds. In
                // both modes at least one SKU must remain.
                chip.setOnCloseIconClickListener {
                    if (vm.selectedMode == "EDIT") {
                        val searchSKU = "${chip.text}"
                        if (vm.skuList.size > 1) {
                            for (s in vm.skuList.indices) {
                                if (vm.skuList[s].variantOptions == searchSKU) {
                                    vm.deletedSkuPosition = s
                                    alertBox.showConfirmAlert("Delete this item", this)
                                    break
                                }
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Should have at least one data",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val searchSKU = "${chip.text}"
                        if (vm.skuList.size > 1) {
                            for (s in vm.skuList.indices) {
                                if (vm.skuList[s].variantOptions == searchSKU) {
                                    chip.visibility = View.GONE
                                    vm.deletedSkuPosition = s
                                    // Outside EDIT the matched SKU is removed from the local list
                                    // only, with no server request, and the chips are rebuilt.
                                    vm.skuList.removeAt(vm.deletedSkuPosition)
                                    setupView()
                                    break
                                }
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Should have at least one data",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
                // Checking a chip makes its index the current SKU. For gold the style names are
                // filtered to the SKU's karat. Otherwise a price still at 0.0 (compared as the
                // string "0.0") is seeded from the price field. `validateView` then loads the SKU
                // into the form.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        showLog(this, "index $i")
                        vm.skuPosition = i
                        if (isGold) {
                            getGoldStyleByTagClicked()
                        } else {
                            // The price is compared through `Double.toString`, so only an exact
                            // zero matches. An unparseable price field leaves the seeded value at
                            // 0.0.
                            if (vm.skuList[vm.skuPosition].originalPrice.toString() == "0.0") {
                                vm.skuList[vm.skuPosition].originalPrice =
                                    binding.qetPrice.text.toString().toDoubleOrNull() ?: 0.0
                            }
                            getNormalPrice()
                        }
                        validateView()
                    }
                }
                binding.cgSku.addView(chip)

                // The listener is attached before the first chip is checked, so checking it fires
                // the listener and the form shows SKU 0 straight away.
                if (i == 0) {
                    chip.isChecked = true
                }
            }

            // A non-checkable chip that opens the variation dialog. The selected option values are
            // cleared first so the dialog starts blank and its confirm check requires every
            // variation to be chosen again.
            if (vm.selectedMode == "EDIT") {
                val chip = Chip(requireContext())
                chip.chipBackgroundColor =
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.bg_chip_state_list
                    )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.text_toggle_button
                    )
                )
                chip.isCheckable = false
                chip.isCheckedIconVisible = false
                chip.text = "Add more"
                binding.cgSku.addView(chip)
                chip.setOnClickListener {
                    for (it in vm.variationArray) {
                        it.optionValue = ""
                    }
                    openVariationDialog()

                }

            }
        }
        Log.i("TAGGGGGO", vm.goldStyleNameList.toString())
        // `vm.goldStyleNameList` was already filtered for SKU 0 when the first chip was checked
        // above, so the dropdown starts with the styles for that SKU's karat.
        val adapter =
            ArrayAdapter(
                requireContext(),
                R.layout.custom_dropdown_item,
                vm.goldStyleNameList
            )
        binding.spStyle.setAdapter(adapter)
        binding.spStyle.dropDownVerticalOffset = 16
        binding.spStyle.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_popup_dialog
            )
        )


    }

    /**
     * Copies the selected SKU into the form controls and then recomputes prices.
     * `setupMaterialAdapter` must run first so any blank row added below is announced to the
     * adapter for this SKU. Setting the quantity text also fires the quantity watcher, which
     * writes the same value back and calls `validatePrice`.
     */
    private fun validateView() {
        Log.i("TAGGGGG", "validateView: ${vm.skuList} ${vm.skuPosition} ")
        setupMaterialAdapter()
        if (isGold) {
            // Passing false as the second argument sets the style text without filtering and
            // opening the dropdown list.
            binding.spStyle.setText(vm.skuList[vm.skuPosition].goldStyleName, false)
            binding.etQty.setText("${vm.skuList[vm.skuPosition].qty}")
        } else {
            // `toPlainString` avoids scientific notation. A `Double` of 15,000,000 prints as
            // "1.5E7" by itself, but here it shows as "15000000".
            binding.qetPrice.setText(vm.skuList[vm.skuPosition].originalPrice.toBigDecimal().toPlainString())
            binding.etQty.setText("${vm.skuList[vm.skuPosition].qty}")
        }

        binding.switchAvailable.isChecked = vm.skuList[vm.skuPosition].available
        binding.switchPreOrder.isChecked = vm.skuList[vm.skuPosition].preOrder
        binding.switchAddition.isChecked = vm.skuList[vm.skuPosition].addition
        if (vm.skuList[vm.skuPosition].addition) {
            binding.rvAddition.visibility = View.VISIBLE
            binding.btnAdd.visibility = View.VISIBLE
            binding.lbAdditionDesc.visibility = View.GONE

            // When extra materials are switched on but the SKU has none, a blank row is added so
            // there is a field to type into.
            if (vm.skuList[vm.skuPosition].additionalPrice.isEmpty()) {
                vm.skuList[vm.skuPosition].additionalPrice.add(
                    Sku.AdditionalPrice(
                        0, "", 0.0
                    )
                )
                additionalMaterialAdapter.notifyItemInserted(vm.skuList[vm.skuPosition].additionalPrice.size - 1)
            }
        } else {
            binding.rvAddition.visibility = View.GONE
            binding.btnAdd.visibility = View.GONE
            binding.lbAdditionDesc.visibility = View.VISIBLE
        }
        validatePrice()
    }

    /**
     * Draws the price breakdown for the selected SKU. Gold: base = `goldTypePrice` × `goldGram`,
     * plus the style price and the sum of extra-material prices. Other products: total =
     * `originalPrice` + extras. For example, 100000 × 5 g = 500000, a per-gram style price of 2000
     * × 5 = 10000, and extras of 3000 give a total of 513000. Quantity is not part of the total,
     * and each amount is truncated to `Long` before formatting.
     */
    private fun validatePrice() {
        Log.i("TAGGGGGO", "validatePrice: ${vm.skuList}")
        var skuPrice = vm.skuList[vm.skuPosition].goldTypePrice * vm.skuList[vm.skuPosition].goldGram
        if (isGold) {
            binding.lbSku.text =
                "${vm.skuList[vm.skuPosition].goldTypeName} x ${vm.skuList[vm.skuPosition].goldGram}g"
            binding.tvSkuPrice.text =
                "${decimalSeparator(skuPrice.toLong())} Ks"
        } else {
            binding.lbSku.text = "Price"
            // Uses the typed price when it parses and the stored price otherwise, then stores the
            // same choice back into the SKU, so a non-numeric field never overwrites a good price.
            binding.tvSkuPrice.text =
                "${decimalSeparator((binding.qetPrice.text.toString().toDoubleOrNull() ?: vm.skuList[vm.skuPosition].originalPrice).toLong())} Ks"
            vm.skuList[vm.skuPosition].originalPrice =
                binding.qetPrice.text.toString().toDoubleOrNull() ?: vm.skuList[vm.skuPosition].originalPrice
        }


        // A `goldStyleId` of 0 means no style has been picked, so the style row is hidden.
        if (vm.skuList[vm.skuPosition].goldStyleId == 0) {
            binding.lbStyle.visibility = View.GONE
            binding.tvStylePrice.visibility = View.GONE
        } else {
            binding.lbStyle.visibility = View.VISIBLE
            binding.tvStylePrice.visibility = View.VISIBLE
        }
        var stylePrice: Double = 0.0
        // In EDIT mode, while the SKU's `isRead` flag is still set, `goldStylePrice` is used
        // without multiplying by grams. Picking a style from the dropdown clears `isRead`, so from
        // then on the style amount is multiplied by `goldGram`.
        stylePrice = if (vm.selectedMode == "EDIT" && vm.skuList[vm.skuPosition].isRead) {
            vm.skuList[vm.skuPosition].goldStylePrice
        } else {
            vm.skuList[vm.skuPosition].goldStylePrice * vm.skuList[vm.skuPosition].goldGram
        }

        binding.lbStyle.text =
            "\u101c\u1000\u103a\u1001 (${vm.skuList[vm.skuPosition].goldStyleName} x ${vm.skuList[vm.skuPosition].goldGram}g)"
        binding.tvStylePrice.text = "${decimalSeparator(stylePrice.toLong())} Ks"

        var additionalPrice = 0.0
        if (vm.skuList[vm.skuPosition].additionalPrice.isNotEmpty()) {
            var addArray = ""
            // Joins the row names with " + " and adds up their prices. Rows named A and B priced
            // 1000 and 2500 show "A + B" with 3500.
            for ((i, a) in vm.skuList[vm.skuPosition].additionalPrice.withIndex()) {
                addArray += if (i == 0) {
                    a.name
                } else {
                    " + ${a.name}"
                }
                additionalPrice += (a.price)
            }
            binding.lbAdditionPrice.text = addArray
            binding.tvAdditionPrice.text = "${decimalSeparator(additionalPrice.toLong())} Ks"

            binding.lbAdditionPrice.visibility = View.VISIBLE
            binding.tvAdditionPrice.visibility = View.VISIBLE
        } else {
            binding.lbAdditionPrice.visibility = View.GONE
            binding.tvAdditionPrice.visibility = View.GONE
        }
        if (isGold) {
            binding.tvTotalPrice.text =
                "${decimalSeparator((skuPrice + stylePrice + additionalPrice).toLong())} Ks"
        } else {
            binding.tvTotalPrice.text =
                "${decimalSeparator((vm.skuList[vm.skuPosition].originalPrice + additionalPrice).toLong())} Ks"
        }


    }

    private fun setupClickEvents() {
        // Each edit of the price field stores the parsed price (0.0 if unparseable) and
        // recomputes. Clearing the field only shows an error and keeps the last stored price.
        binding.qetPrice.afterChanges {
            if (it.isNotEmpty()) {
                vm.skuList[vm.skuPosition].originalPrice = it.toDoubleOrNull() ?: 0.0
                binding.tvSkuPrice.text = it
                validatePrice()
            } else {
                binding.qetPrice.error = "Fill Amount First"
            }

        }
        binding.btnBack.setOnClickListener {
            backPressDialog()
        }

        binding.btnPrevious.setOnClickListener {
            backPressDialog()
        }
        // An empty quantity field restarts the count at 1; otherwise the count is incremented. The
        // `setText` call also fires the quantity watcher, which stores the same number again.
        binding.btnIncrease.setOnClickListener {
            if (TextUtils.isEmpty(binding.etQty.text)) {
                vm.skuList[vm.skuPosition].qty = 1
            } else {
                vm.skuList[vm.skuPosition].qty += 1
                showLog(this, vm.skuList[vm.skuPosition].qty)
            }
            binding.etQty.setText("${vm.skuList[vm.skuPosition].qty}")
            validatePrice()
        }
        // Decreasing stops at 1, so these buttons never take the quantity to zero; only typing
        // into the field can.
        binding.btnDecrease.setOnClickListener {
            if (!TextUtils.isEmpty(binding.etQty.text) && vm.skuList[vm.skuPosition].qty > 1) {
                vm.skuList[vm.skuPosition].qty -= 1
                binding.etQty.setText("${vm.skuList[vm.skuPosition].qty}")
                validatePrice()
            }
        }
        // Appends a row built with `AdditionalPrice`'s default arguments to the selected SKU and
        // tells the adapter about the new last position.
        binding.btnAdd.setOnClickListener {

            vm.skuList[vm.skuPosition].additionalPrice.add(
                Sku.AdditionalPrice(
                )
            )
            additionalMaterialAdapter.notifyItemInserted(vm.skuList[vm.skuPosition].additionalPrice.size - 1)
        }

        // Navigation forward only happens inside `validation`, and only when every SKU passes.
        binding.btnNext.setOnClickListener {
            validation()
        }

    }

    /**
     * Confirms before leaving. YES navigates up with no further step on the SKUs; No just closes
     * the dialog. The dialog is not cancelable, so one of the two buttons must be pressed.
     */
    private fun backPressDialog() {
        val builder = AlertDialog.Builder(requireContext())
        //set title for alert dialog
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)

        builder.setMessage("*** You may lose your edited data. ***")


        //performing positive action
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialogInterface, which ->
            for (i in vm.skuList.indices) {
            }
            findNavController().navigateUp()
        }
        //performing negative action
        builder.setNegativeButton("No") { dialogInterface, which ->
        }
        // Create the AlertDialog
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Checks every SKU and records one flag per check, while `error` keeps only the message of the
     * last failure found. Gold SKUs need a style, then a quantity above 0, then every
     * extra-material row must have both a name and a non-zero price. Other SKUs get the same
     * checks without the style. An SKU with `addition` on but no rows adds no flag and therefore
     * passes.
     */
    private fun validation() {
        var checkResults = ArrayList<Boolean>()
        var error = ""
        Log.i("TAGGGGO", "validation: $isGold")
        for (sku in vm.skuList) {
            if (isGold) {
                if (sku.goldStyleId == 0) {
                    // The message is the SKU's `variantOptions` followed by fixed text; the same
                    // pattern is used for every failure below.
                    error = sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a \u101c\u1000\u103a\u1001 Style \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b"
                    checkResults.add(false)
                } else if (sku.qty <= 0) {
                    error = sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Quantity \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                    checkResults.add(false)
                } else {
                    if (sku.addition) {
                        if (sku.additionalPrice.isNotEmpty()) {
                            for (a in sku.additionalPrice) {
                                if (a.name.trim().isEmpty() && a.price == 0.0) {
                                    error =
                                        sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Price & Name \u1016\u103c\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                    checkResults.add(false)

                                } else {
                                    if (a.price == 0.0) {
                                        error =
                                            sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Price \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                        checkResults.add(false)
                                    } else {
                                        if (a.name.trim().isEmpty()) {
                                            error =
                                                sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Name \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                            checkResults.add(false)
                                        } else {
                                            checkResults.add(true)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        checkResults.add(true)
                    }
                }
            } else {
                if (sku.qty <= 0) {
                    error = sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Quantity \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                    checkResults.add(false)
                } else {
                    if (sku.addition) {
                        if (sku.additionalPrice.isNotEmpty()) {
                            for (a in sku.additionalPrice) {
                                if (a.name.trim().isEmpty() && a.price == 0.0) {
                                    error =
                                        sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Price & Name \u1016\u103c\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                    checkResults.add(false)

                                } else {
                                    if (a.price == 0.0) {
                                        error =
                                            sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Price \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                        checkResults.add(false)
                                    } else {
                                        if (a.name.trim().isEmpty()) {
                                            error =
                                                sku.variantOptions + " \u1021\u1010\u103d\u1000\u103a Additional Name \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                                            checkResults.add(false)
                                        } else {
                                            checkResults.add(true)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        checkResults.add(true)
                    }
                }


            }
        }
        // A single toast shows only the last failure. For example, if SKU one lacks a style and
        // SKU two has quantity 0, the quantity message for SKU two is the one shown.
        if (checkResults.contains(false)) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
        } else {
            // Moves on to product entry. The edited SKUs travel through the shared view model
            // rather than as arguments.
            findNavController().navigate(R.id.action_quantityEntryFragment_to_productEntryFragment)
        }

    }

    private fun setupInputEvents() {
        // `position` indexes the filtered `goldStyleNameList`, so the style is found again by name
        // in the full `goldStyleList`, and the first match is copied into the SKU. The matched
        // style must have a non-null name and amount. Clearing `isRead` switches the style price
        // to per-gram multiplication in `validatePrice`.
        binding.spStyle.setOnItemClickListener { _, _, position, _ ->
            val goldStyle = vm.goldStyleNameList[position]
            for (g in vm.goldStyleList.indices) {
                if (goldStyle == vm.goldStyleList[g].styleName) {
                    vm.skuList[vm.skuPosition].goldStyleId = vm.goldStyleList[g].id
                    vm.skuList[vm.skuPosition].goldStyleName = vm.goldStyleList[g].styleName!!
                    vm.skuList[vm.skuPosition].goldStylePrice = vm.goldStyleList[g].amount!!
                    vm.skuList[vm.skuPosition].isRead = false
                    break
                }
            }
            validateView()
        }

        binding.etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty field stores 0, which `validation` rejects; otherwise the text is parsed as
            // an `Int`. The watcher also fires whenever code calls `setText` on this field.
            override fun afterTextChanged(input: Editable?) {
                if (input.isNullOrEmpty()) {
                    vm.skuList[vm.skuPosition].qty = 0
                } else {
                    vm.skuList[vm.skuPosition].qty = input.toString().toInt()
                }
                validatePrice()
            }
        })


        // Each switch writes straight into the selected SKU; `validateView` sets them again
        // whenever the selection changes.
        binding.switchAvailable.setOnCheckedChangeListener { compoundButton, b ->
            vm.skuList[vm.skuPosition].available = b
        }

        // Switching extra materials on shows the section and seeds one blank row. Switching them
        // off removes every row, one at a time from the front, and recomputes so the extra amount
        // drops out of the total.
        binding.switchAddition.setOnCheckedChangeListener { compoundButton, isChecked ->
            vm.skuList[vm.skuPosition].addition = isChecked
            if (isChecked) {
                binding.rvAddition.visibility = View.VISIBLE
                binding.btnAdd.visibility = View.VISIBLE
                binding.lbAdditionDesc.visibility = View.GONE

                if (vm.skuList[vm.skuPosition].additionalPrice.isEmpty()) {
                    vm.skuList[vm.skuPosition].additionalPrice.add(
                        Sku.AdditionalPrice(
                            0, "", 0.0
                        )
                    )
                    additionalMaterialAdapter.notifyItemInserted(vm.skuList[vm.skuPosition].additionalPrice.size - 1)
                }
            } else {
                binding.rvAddition.visibility = View.GONE
                binding.btnAdd.visibility = View.GONE
                binding.lbAdditionDesc.visibility = View.VISIBLE


                val size = vm.skuList[vm.skuPosition].additionalPrice.size
                repeat(size) {
                    vm.skuList[vm.skuPosition].additionalPrice.removeAt(0)
                    additionalMaterialAdapter.notifyDataSetChanged()
                }

                validatePrice()
            }
        }
        binding.switchPreOrder.setOnCheckedChangeListener { _, isChecked ->
            vm.skuList[vm.skuPosition].preOrder = isChecked
        }
    }


    /**
     * Fetches the SKUs from the server; it is used in ADD mode when `skuNoRead` is false. On
     * success it replaces `vm.skuList` and takes `productId` from the first SKU, so the list must
     * be non-empty. For gold products it then parses grams and karat before building the view.
     */
    private fun getSkuList() {
        Log.i("UnpariedList", "getSkuList: ${vm.unPairedVarValueList} ")
        oldSkuList = ArrayList()
        vm.getSkuList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "dsfsd" + it.errorMsg, Toast.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The cast assumes the resource carries an `ArrayList<Sku>`.
                    vm.skuList = it.data as ArrayList<Sku>
                    oldSkuList = vm.skuList
                    Log.i("ProductEntryFragment", "getSkuList: ${vm.skuList}")
                    vm.productId = vm.skuList[0].productId
                    if (vm.productType == "Gold") {
                        Log.i("ProductEntryFragment", "getSkuList: ${vm.productType}")
                        extractData()
                    }
                    setupView()
                    setupMaterialAdapter()
                }
                else -> {}
            }

        }
    }

    /**
     * Parses each SKU's `variantOptions` into karat and grams, after removing all whitespace.
     * "5g,22K" (grams first) gives type "22" and 5.0 g. "22K, 5g" becomes "22K,5g", whose first
     * part has no "g", so the grams are read between the comma and "g", which also gives 5.0. Both
     * orders occur, because `setupView` swaps the text in place.
     */
    private fun extractData() {
        if (vm.skuList.isNotEmpty()) {
            for ((i, sku) in vm.skuList.withIndex()) {
                val readyToConvert = "  ${sku.variantOptions}  ".replace("\\s".toRegex(), "")
                val s = readyToConvert.split(",")
                val goldTypeName: String
                Log.i("TAGGGGGGO", "extractData1: ${s}")
                if (s[0].contains("g")) {
                    // `slice(0..1)` keeps two characters, so "22K" gives "22".
                    goldTypeName = s[1].slice(0..1)
                    sku.goldGram = s[0].slice(0..s[0].indexOf("g") - 1).toDouble()
                } else {
                    goldTypeName = readyToConvert.slice(0..1)
                    sku.goldGram =
                        readyToConvert.slice(readyToConvert.indexOf(",") + 1..readyToConvert.indexOf(
                            "g"
                        ) - 1)
                            .toDouble()
                    Log.i("TAGGGGGGO", "extractData: ${readyToConvert[0]}")
                }
                sku.goldTypeName = "${goldTypeName} K"

                // Maps "18", "22" and "24" to ids 1, 2 and 3 and to the `latestPrice` of
                // `goldTypeList` entries 0, 1 and 2. This relies on the server returning the types
                // in that order. Any other karat leaves the SKU's type id and price unchanged.
                when (goldTypeName) {
                    "18" -> {
                        sku.goldTypeId = 1
                        sku.goldTypePrice = vm.goldTypeList[0].latestPrice!!
                    }
                    "22" -> {
                        sku.goldTypeId = 2
                        sku.goldTypePrice = vm.goldTypeList[1].latestPrice!!
                    }
                    "24" -> {
                        sku.goldTypeId = 3
                        sku.goldTypePrice = vm.goldTypeList[2].latestPrice!!
                    }
                }
            }

        }
    }

    /**
     * The first step of the load chain. LOADING shows the loading dialog, and SUCCESS replaces
     * `vm.goldTypeList` and moves on to the style list. The next step runs only on success, so
     * after an error the SKUs are never loaded.
     */
    private fun getGoldTypeList() {

        goldViewModel.getGoldTypeList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    vm.goldTypeList.clear()
                    showLog(this, "goldTYpeList ${it.data}")
                    Log.i("TAGGGGO", "getGoldTypeList: ${it.data}")
                    vm.goldTypeList = it.data as ArrayList<GoldType>
                    getGoldStyleList()

                }
            }
        }

    }

    /**
     * Fetches the single style matching the selected SKU's `goldStyleId` and makes it the only
     * entry in `goldStyleList` and in the dropdown. The style's name must be non-null.
     */
    private fun getGoldStyleWithId() {
        goldViewModel.getGoldStyleWithId(vm.skuList[vm.skuPosition].goldStyleId)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        showLog(this, ("goldStyleID " + it.data))
                        vm.goldStyleList.clear()
                        vm.goldStyleNameList.clear()
                        vm.goldStyleList.add(
                            GoldStyle(
                                (it.data as GoldStyle).id,
                                (it.data as GoldStyle).styleName,
                                (it.data as GoldStyle).goldName,
                                (it.data as GoldStyle).goldStateId,
                                (it.data as GoldStyle).amount,
                                (it.data as GoldStyle).price
                            )
                        )
                        if (vm.goldStyleList.isNotEmpty()) {
                            for (gl in vm.goldStyleList) {
                                vm.goldStyleNameList.add(gl.styleName!!)
                            }
                        }
                        val adapter =
                            ArrayAdapter(
                                requireContext(),
                                R.layout.custom_dropdown_item,
                                vm.goldStyleNameList
                            )
                        binding.spStyle.setAdapter(adapter)
                        binding.spStyle.dropDownVerticalOffset = 16
                        binding.spStyle.setDropDownBackgroundDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.custom_popup_dialog
                            )
                        )


                    }
                }
            }
    }


    /**
     * The second step of the load chain. On success it stores all styles and filters the names for
     * the current SKU. EDIT mode then works from the SKUs already in the view model, giving each
     * one its style name by id. ADD mode either uses those SKUs (when `skuNoRead` is true) or
     * fetches them. Any other mode stops here.
     */
    private fun getGoldStyleList() {
        goldViewModel.getGoldStyleList().observe(
            viewLifecycleOwner, // LifecycleOwner
        ) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, "${it.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    showLog(this, ("goldStyle Quantity " + it.data))
                    vm.goldStyleList.clear()
                    vm.goldStyleNameList.clear()
                    vm.goldStyleList = it.data as ArrayList<GoldStyle>
                    if (vm.goldStyleList.isNotEmpty()) {
                        getGoldStyleByTagClicked()
                    }

                    if (vm.selectedMode == "EDIT") {
                        loadingDialog.hideDialog()
                        oldSkuList = ArrayList()
                        oldSkuList = vm.skuList
                        vm.productId = vm.skuList[0].productId
                        // Holds the first SKU's `additionalPrice` list object itself, not a copy.
                        vm.oldAdditional = vm.skuList[0].additionalPrice
                        // Resolves each SKU's `goldStyleId` to a display name; SKUs whose id
                        // matches no style keep the name they already had.
                        for ((i, sku) in vm.skuList.withIndex()) {
                            for (gs in vm.goldStyleList) {
                                if (sku.goldStyleId == gs.id) {
                                    vm.skuList[i].goldStyleName = gs.styleName!!
                                }
                            }
                        }
                        if (vm.productType == "Gold") {
                            extractData()
                        }
                        setupView()
                        setupMaterialAdapter()
                    } else if (vm.selectedMode == "ADD") {
                        if (skuNoRead) {
                            oldSkuList = vm.skuList
                            vm.productId = vm.skuList[0].productId
                            if (vm.productType == "Gold") {
                                extractData()
                            }
                            setupView()
                            setupMaterialAdapter()
                        } else {
                            getSkuList()
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the stored price into the field as `Double.toString`, e.g. "1500.0". The chip
     * listener then calls `validateView`, which rewrites the field in plain form.
     */
    private fun getNormalPrice() {
        if (vm.skuList.isNotEmpty()) {
            binding.qetPrice.setText("${vm.skuList[vm.skuPosition].originalPrice}")
        }
    }

    /**
     * Splits the selected SKU's options on spaces and takes the text before "K" in the first token
     * that contains "K". For "22K, 5g" the tokens are "22K," and "5g", so the tag is "22". It
     * keeps the names of styles whose `goldName` has the same prefix: "22K" splits on "K" and "22
     * k" splits on " k", both giving "22". If no token contains "K", the name list is left
     * unchanged.
     */
    private fun getGoldStyleByTagClicked() {
        if (vm.skuList.isNotEmpty()) {
            val s = vm.skuList[vm.skuPosition].variantOptions.split(" ")
            for (p in s.indices) {
                Log.i("TAGGGGO", "getGoldStyleBy: ${s[p]} ${vm.goldStyleList}")
                if (s[p].contains("K")) {
                    val tag = s[p].split("K")[0]
                    vm.goldStyleNameList.clear()
                    for (g in vm.goldStyleList) {
                        val goldName = g.goldName.toString()
                        val gold = if (goldName.contains("k")) {
                            g.goldName.toString().split(" k")[0]

                        } else {
                            goldName.split("K")[0]

                        }

                        Log.i("TAGGGGGGGGGGG", "getGoldStyleBy: $tag $gold")
                        if (tag == gold) {
                            vm.goldStyleNameList.add(g.styleName.toString())
                        }

                    }
                    break
                }
            }
        }
    }

    /**
     * Runs after the user confirms a delete in EDIT mode. Only after the server succeeds is the
     * SKU at `deletedSkuPosition` removed locally, and the chips are rebuilt, which re-selects the
     * first SKU.
     */
    private fun deleteSku() {
        vm.deleteSku().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.errorMsg, Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.data!!.message, Toast.LENGTH_SHORT).show()
                    vm.skuList.removeAt(vm.deletedSkuPosition)
                    setupView()
                }
            }
        }
    }

    /**
     * Requests a new SKU for the options chosen in the variation dialog, using the dialog's own
     * progress indicator and alert views. On success it appends an SKU with the returned id and
     * options and quantity 1, re-parses gold data for all SKUs, rebuilds the chips and closes the
     * dialog.
     */
    private fun getSkuUpdate() {
        vm.getSkuUpdate().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    progressIndicator?.visibility = View.VISIBLE
                    tvAlert?.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    Log.i("SDFAADAF", "getSkuUpdate: ${it.errorMsg}")
                    progressIndicator?.visibility = View.GONE
                    tvAlert?.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    Log.i("SDFAADAF", "getSkuUpdate: ${it.data}")
                    progressIndicator?.visibility = View.GONE
                    val message = it.data!!.message
                    val sku = Sku()
                    sku.skuId = it.data.skuId
                    sku.variantOptions = it.data.variantOptions
                    sku.qty = 1
                    vm.skuList.add(sku)
                    if (vm.productType == "Gold") {
                        extractData()
                    }
                    setupView()
                    setupMaterialAdapter()
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Builds the variation picker as a full-width dialog that is not cancelable; close and cancel
     * clear the chosen values before dismissing. Confirm requires a value for every variation.
     * When `currentId` is 0 the values are joined with ", ", and a match with an existing SKU's
     * options shows the alert instead of sending the request. For example, "22K" and "5g" join to
     * "22K, 5g".
     */
    private fun openVariationDialog() {
        dialog = Dialog(requireContext())
        dialog?.setContentView(R.layout.dialog_variation)
        // The window background is made transparent so only the layout's own background is drawn.
        dialog?.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.getWindow()?.getAttributes())
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window?.setAttributes(layoutParams)
        dialog!!.setCancelable(false)
        val btnClose: ImageView? = dialog!!.findViewById(R.id.btn_close)
        val rvVariation: RecyclerView? = dialog!!.findViewById(R.id.rv_variation)
        val btnConfirm: Button? = dialog!!.findViewById(R.id.btn_confirm)
        val btnCancel: Button? = dialog!!.findViewById(R.id.btn_cancel)
        val tvError: TextView? = dialog!!.findViewById(R.id.tvError)
        tvAlert = dialog!!.findViewById(R.id.tvAlert)
        progressIndicator = dialog!!.findViewById(R.id.progress)
        tvError?.visibility = View.GONE
        progressIndicator?.visibility = View.GONE

        btnClose?.setOnClickListener {
            for (it in vm.variationArray) {
                it.optionValue = ""
            }
            dialog?.dismiss()
        }
        btnCancel?.setOnClickListener {
            for (it in vm.variationArray) {
                it.optionValue = ""
            }
            dialog?.dismiss()

        }
        btnConfirm?.setOnClickListener {
            Log.i("SDFAADAFA", "openVariationDialog:${vm.currentId} ${vm.variationArray}")
            val error = ArrayList<Boolean>()
            if (vm.variationArray.isNotEmpty()) {
                for (i in vm.variationArray) {
                    if (i.optionValue.isNullOrEmpty()) {
                        error.add(false)
                    } else {
                        error.add(true)
                    }
                }
            }

            if (error.contains(false)) {
                tvError?.visibility = View.VISIBLE
            } else {
                tvError?.visibility = View.GONE
                if (vm.currentId == 0) {
                    var optionValue = ""
                    for ((index, i) in vm.variationArray.withIndex()) {
                        optionValue = if (vm.variationArray.size == index + 1) {
                            optionValue.plus("" + i.optionValue)
                        } else {
                            optionValue.plus("" + i.optionValue + ", ")
                        }
                    }
                    var check = false
                    for (s in vm.skuList) {
                        if (s.variantOptions == optionValue) {
                            check = true
                            break
                        }
                    }
                    if (check) {
                        tvAlert!!.visibility = View.VISIBLE
                    } else {
                        getSkuUpdate()
                    }
                    Log.i(
                        "TAGAGAGAGAGAGA",
                        "openVariationDialog: ${vm.variationArray}  ss ${vm.skuList} "
                    )
                } else {
                    getSkuUpdate()
                }
            }
        }
        // The adapter reports selections back through `onItemEdit` and `onItemDelete`, which fill
        // or clear `vm.variationArray` entries for the confirm check above.
        val myAdapter = VariationListEditAdapter(vm.variationArray, this, GoldK)
        rvVariation?.apply {
            adapter = myAdapter
        }
        dialog!!.show()

    }


    /**
     * Removes the row at `position`. Removing the last row also sets `addition` to false and
     * unchecks the switch. That fires the switch listener, which hides the section; with the list
     * already empty, it has nothing left to remove.
     */
    override fun onItemDelete(position: Int) {
        if (vm.skuList[vm.skuPosition].additionalPrice.isNotEmpty()) {
            vm.skuList[vm.skuPosition].additionalPrice.removeAt(position)
            if (vm.skuList[vm.skuPosition].additionalPrice.size == 0) {
                vm.skuList[vm.skuPosition].addition = false
                binding.switchAddition.isChecked = false
            }
            additionalMaterialAdapter.notifyDataSetChanged()
            validatePrice()

        }
    }

    /**
     * The name is trimmed before it is stored, so a name made only of spaces counts as blank in
     * `validation`.
     */
    override fun onItemEditName(position: Int, text: String) {
        vm.skuList[vm.skuPosition].additionalPrice[position].name = text.trim()
        validatePrice()
    }

    /**
     * An empty or unparseable price is stored as 0.0, which `validation` then reports as a missing
     * price.
     */
    override fun onItemEditPrice(position: Int, text: String) {
        if (text.isNotEmpty()) {
            vm.skuList[vm.skuPosition].additionalPrice[position].price = text.toDoubleOrNull() ?: 0.0
        } else {
            vm.skuList[vm.skuPosition].additionalPrice[position].price = 0.0
        }

        validatePrice()
    }

    /**
     * Confirmation from `AlertBox`; the server delete only happens in EDIT mode, where the
     * close-icon handler shows this confirmation.
     */
    override fun onPositiveClick() {
        if (vm.selectedMode == "EDIT") {
            deleteSku()
        }
    }


    /**
     * Stores the chosen value for the variation at `position`; `textArray` is not used.
     */
    override fun onItemEdit(position: Int, text: String, textArray: ArrayList<String>) {
        vm.variationArray[position].optionValue = text
    }

    /**
     * Clearing the value makes the dialog's confirm check fail until a value is chosen again.
     */
    override fun onItemDelete(position: Int, text: String) {

        vm.variationArray[position].optionValue = ""
    }

    /**
     * Removes one value of an unpaired variant on the server. The remaining list is built in
     * advance: "Red,Blue,Green" without "Blue" gives "Red,Green,", and the trailing comma is
     * dropped on success. Matching is exact on each comma part, so every part equal to `s` is
     * dropped. The local list and adapter change only after the server succeeds.
     */
    override fun onDeleteClip(
        unPaired: ProductDetail.UnPairedVariant,
        s: String,
        pos: Int
    ) {
        val oldValues = vm.unPairedVariantList[pos].variantValue
        val deleteVariant = DeleteUnpairedVar(
            productId = vm.currentId,
            variantId = unPaired.variantId,
            value = s
        )

        var varOpValue = ""
        val split = oldValues.split(",")

        for (i in split) {
            if (i != s) {
                varOpValue += i + ","
            }
        }
        vm.deleteUnPairedSkuList(deleteVariant)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("${it.errorMsg}")

                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        vm.unPairedVariantList[pos].variantValue =
                            varOpValue.dropLast(1)
                        val myAdapter = UnPairVariationEditAdapter(vm.unPairedVariantList, this)
                        binding.recUnpaired.apply {
                            setHasFixedSize(true)
                            adapter = myAdapter
                        }
                        binding.root.showSnackBar(it.data!!.message)
                    }
                }
            }
    }

    /**
     * Only the first entry of `s` is used. It is written into the passed `unPaired` object, which
     * is then sent as the single variant to add. Locally the value is appended after a comma
     * ("Red,Blue" plus "Green" gives "Red,Blue,Green"), but only when the server message is
     * exactly "Success".
     */
    override fun onAddMore(
        unPaired: ProductDetail.UnPairedVariant,
        s: ArrayList<String>,
        pos: Int
    ) {
        var newValues = vm.unPairedVariantList[pos].variantValue
        unPaired.variantValue = s[0]
        newValues += "," + unPaired.variantValue
        val addUnpairedVar = AddUnPairedVar(productId = vm.currentId, unpairedVariantList = arrayListOf(unPaired))
        Log.i("TAGAGAGAGAGA", "onAddMore: $addUnpairedVar $newValues")
        vm.addUnPairedSkuList(addUnpairedVar)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        binding.root.showSnackBar("${it.errorMsg}")
                        loadingDialog.hideDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        if (it.data!!.message == "Success") {
                            vm.unPairedVariantList[pos].variantValue = newValues
                            val myAdapter = UnPairVariationEditAdapter(vm.unPairedVariantList, this)
                            binding.recUnpaired.apply {
                                setHasFixedSize(true)
                                adapter = myAdapter
                            }
                        }
                    }
                }
            }
    }

    /**
     * Deletes a value on the server and reports the message; no local list or adapter is updated
     * here.
     */
    override fun onDeleteClipNew(id: Int, s: String) {
        val deleteVariant = DeleteUnpairedVar(
            productId = vm.currentId,
            variantId = id,
            value = s
        )
        vm.deleteUnPairedSkuList(deleteVariant)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("${it.errorMsg}")

                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(it.data!!.message)
                    }
                }
            }
    }


}
