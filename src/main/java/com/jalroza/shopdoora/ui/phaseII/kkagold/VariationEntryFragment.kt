/*
 * Runs the variation step of product entry, reading and writing shared state in the
 * activity-scoped ProductEntryViewModel. Each time the fragment starts, it either loads variations
 * from the view model or rebuilds the screen from the lists the view model already holds, so
 * returning from a later screen does not reload. A product whose first variation is named
 * "Default" gets the single-SKU layout: price, quantity, pre-order and a list of additional
 * prices, all bound to the SKU at skuPosition. Any other product gets a variation list whose
 * option values arrive through adapter callbacks, and a bottom sheet marks each variation as
 * paired or unpaired. Next and Create check these lists before navigating to product entry or
 * quantity entry, and every back path goes through one confirmation dialog.
 */
package com.jalroza.shopdoora.ui.phaseII.kkagold

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.BottomSheetVariantionSetupKkaBinding
import com.jalroza.shopdoora.databinding.FragmentVariationEntryBinding
import com.jalroza.shopdoora.databinding.ViewNonVariationEntryBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.ProductEntryViewModel
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdate
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast

/**
 * Implements both adapters' listener interfaces, so row edits, deletions and bottom-sheet requests
 * come back here and are written straight into the view model's lists.
 */
class VariationEntryFragment : Fragment(), VariationEntryAdapter.ItemEventListener,
    AdditionalMaterialAdapter.ItemEventListener {
    /**
     * Set in onCreateView. Every later method reads views through it or through mergeBinding, so
     * none of them may run before the view exists.
     */
    private lateinit var binding: FragmentVariationEntryBinding
    private val viewModel: ProductEntryViewModel by activityViewModels()
    private lateinit var variationEntryAdapter: VariationEntryAdapter
    private lateinit var alertBox: AlertBox
    /**
     * Both old lists are assigned the view model's own list objects rather than copies, so changes
     * made through the view model show up here as well.
     */
    private lateinit var oldSkuList: ArrayList<Sku>
    private lateinit var oldVariationList: ArrayList<Variation>
    /**
     * Bound to the same root view as binding. It gives typed access to the single-SKU views that
     * sit inside the fragment layout.
     */
    private lateinit var mergeBinding: ViewNonVariationEntryBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Reassigned each time showBottomSheet opens a sheet, so it always points at the most recently
     * opened sheet.
     */
    private lateinit var bottomSheetBinding: BottomSheetVariantionSetupKkaBinding
    /**
     * Built by setupMaterialAdapter. The addition switch listener and btnAdd call notify methods
     * on it, so setupMaterialAdapter must run before setupAdditional changes the switch state.
     */
    private lateinit var additionalMaterialAdapter: AdditionalMaterialAdapter
    private lateinit var sharedPreference: AppSharedPreference


    /**
     * True when the first variation's name equals one of two fixed strings. It is sent to quantity
     * entry under the "ISGOLD" key.
     */
    private var gold = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching, because the fragment framework adds the returned root view
        // to the container itself.
        binding = FragmentVariationEntryBinding.inflate(inflater, container, false)
        mergeBinding = ViewNonVariationEntryBinding.bind(binding.root)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())

        // This callback is enabled from the start, so the system back action always opens the
        // confirmation dialog instead of popping the fragment directly.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressDialog()
            }
        }
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        return binding.root
    }

    /**
     * The system back action, btnBack and btnPrevious all end here. Only YES leaves the screen,
     * and No just closes the dialog.
     */
    private fun backPressDialog() {

        var builder = AlertDialog.Builder(this.requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("*** You may lose your edited data. ***")
        // Marked non-cancelable, so touching outside the dialog or pressing back does not dismiss
        // it. One of the two buttons has to be chosen.
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { dialog, which ->
            if (viewModel.selectedMode != "EDIT") {
                viewModel.variationCall = true
            }
            findNavController().navigateUp()
        }
        builder.setNegativeButton("No") { dialog, which ->

        }
        val alert = builder.create()
        alert.show()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads index 0 directly, so variationList must already hold at least one entry when the
        // view is created. getVariationList recomputes this flag after it loads.
        gold = viewModel.variationList[0].name == "\u101b\u103d\u103e\u1031\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038" || viewModel.variationList[0].name == "\u101b\u103d\u103e\u1031\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a"

        setupClickEvents()
        setupInputEvents()
    }

    override fun onResume() {
        super.onResume()
        // Logs the current variation list each time the fragment resumes.
        Log.i("TAGAAGAAAAAA", "onResume: " + viewModel.variationList)

    }

    override fun onStart() {
        super.onStart()
        // The "KKAGold" app name hides btnBack in this layout. The Default branch below may show
        // btnBack again.
        if (sharedPreference.getValueString("app_name") == "KKAGold") {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE
        }else{
            binding.btnNext.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
        }

        // An empty skuList means nothing is loaded yet, so the data is fetched. Otherwise the
        // screen is rebuilt from view-model state. For the Default layout, that means the price,
        // the quantity of SKU 0, the pre-order switch and the addition switch.
        if (viewModel.skuList.size == 0) {
            loadData()
        } else if (viewModel.variationList[0].name == "Default") {
            binding.viewSubBar.visibility = View.GONE
            binding.rvVariation.visibility = View.GONE
            binding.btnCreate.visibility = View.GONE
            binding.viewNoVariation.visibility = View.VISIBLE
            binding.viewBtn.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
            // In EDIT mode the price comes from productPrice. Otherwise it comes from the
            // "NewPrice" preference.
            mergeBinding.etPrice.setText(
                if (viewModel.selectedMode == "EDIT") viewModel.productPrice.toString()
                else sharedPreference.getValueString("NewPrice")
            )
            mergeBinding.etQty.setText(viewModel.skuList[0].qty.toString())
            // The adapter is created before setupAdditional, because setupAdditional can fire the
            // addition switch listener, and that listener uses the adapter.
            setupMaterialAdapter()
            setupAdditional()
        } else {
            setupVariationAdapter()
        }
    }


    private fun loadData() {
        showLog(this, "varCall ${viewModel.variationCall}")
        getVariationList()
    }

    /**
     * Gives the adapter the view model's variationList. onItemEdit later replaces optionValue on
     * entries of that same list.
     */
    private fun setupVariationAdapter() {
        variationEntryAdapter =
            VariationEntryAdapter(viewModel.variationList, 1, this)
        binding.rvVariation.adapter = variationEntryAdapter
    }

    private fun setupClickEvents() {

        binding.btnBack.setOnClickListener {
            backPressDialog()
        }

        binding.btnPrevious.setOnClickListener {
            backPressDialog()
        }

        // Checks the additional-price rows of the SKUs and navigates to product entry only when
        // all of them pass.
        binding.btnNext.setOnClickListener {
            val array = ArrayList<Boolean>()
            val sku = viewModel.skuList[viewModel.skuPosition]
            // The product price is copied into the current SKU before validation runs, so it is
            // stored even when validation fails. A null price becomes 0.0.
            sku.originalPrice = viewModel.productPrice ?: 0.0
            var message = ""

            // Navigation needs at least one true entry and no false entry. With addition off,
            // every SKU adds true. With addition on, each row adds an entry that is true only
            // when its name is non-blank and its price nonzero. With addition on and no rows,
            // the list stays empty and the toast shows.
            for (item in viewModel.skuList!!) {
                if (viewModel.skuList[viewModel.skuPosition].addition) {
                    if (item.additionalPrice.isNotEmpty()) {
                        // Worked example with two rows, ("A", 500.0) and ("", 200.0). The first
                        // row adds false and then turns it into true. The second row stays false
                        // and sets the name message. The result is [true, false], so the toast
                        // shows. message keeps the text for the last failing row.
                        for (add in item.additionalPrice) {
                            array.add(false)
                            if (add.name.trim().isEmpty() && add.price == 0.0) {
                                message = "Additional Price & Name \u1016\u103c\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                            } else if (add.price == 0.0) {
                                message = "Additional Price \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                            } else if (add.name.trim().isEmpty()) {
                                message = "Additional Name \u1011\u100a\u103a\u1037\u1015\u1031\u1038\u1015\u102b"
                            } else {
                                array[array.size - 1] = true
                            }
                        }
                    }
                } else {
                    array.add(true)
                }
            }

            if (array.contains(true) && !array.contains(false)) {
                findNavController().navigate(R.id.action_variationEntryFragment_to_productEntryFragment)
            } else {
                Toast.makeText(requireContext(), "LOL$message", Toast.LENGTH_SHORT).show()

            }
        }

        // An empty field restarts the quantity at 1. Otherwise the model's qty, not the field
        // text, is incremented and written back. The qty text watcher then parses the field text
        // back into the model.
        mergeBinding.btnIncrease.setOnClickListener {
            if (TextUtils.isEmpty(mergeBinding.etQty.text)) {
                viewModel.skuList[0].qty = 1
            } else {
                viewModel.skuList[0].qty++
                showLog(this, viewModel.skuList[0].qty)
            }
            mergeBinding.etQty.setText(viewModel.skuList[0].qty.toString())

        }

        mergeBinding.btnDecrease.setOnClickListener {

            // Does nothing when the field is empty or qty is 1 or less, so this button never takes
            // the quantity below 1.
            if (!TextUtils.isEmpty(mergeBinding.etQty.text) && viewModel.skuList[0].qty > 1) {
                viewModel.skuList[0].qty--
                mergeBinding.etQty.setText(viewModel.skuList[0].qty.toString())
            }
        }

        binding.btnCreate.setOnClickListener {
            // Cleared first, so pressing Create several times does not add duplicate
            // VariationUpdate entries.
            viewModel.variationArray.clear()

            val list = ArrayList<Boolean>()
            val allVaritionList = ArrayList<String>()
            Log.i("TAGAGAGAGAGAGA", "setupClickEvents: ${viewModel.unPairedVarList}")
            // Each variation adds false when it has no option values and true when it has some.
            // All option values go into one flat list, which is checked for duplicates below.
            for (item in viewModel.variationList) {
                if (item.optionValue.isEmpty()) {
                    list.add(false)
                } else {
                    allVaritionList.addAll(item.optionValue)
                    list.add(true)
                }

                // Copies each unpaired variation's current option values into
                // unPairedVarValueList, keyed by the variation's name.
                for (item2 in viewModel.unPairedVarList) {
                    if (item.name == item2.name) {
                        if (viewModel.unPairedVarValueList[item2.name] == null)
                            viewModel.unPairedVarValueList[item2.name] = item.optionValue
                        else viewModel.unPairedVarValueList[item2.name] = item.optionValue
                    }
                }
            }

            if (list.contains(false)) {
                Snackbar.make(
                    binding.root,
                    "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b",
                    Snackbar.LENGTH_SHORT
                )
                    .setAnchorView(binding.rvVariation)
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    .show()
            } else if (allVaritionList.distinct().size != allVaritionList.size) {
                Snackbar.make(
                    binding.root,
                    "\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1019\u103e\u102f\u1019\u103b\u102c\u1038\u1010\u1030\u1014\u1031\u101e\u100a\u103a\u104a \u1011\u1015\u103a\u1019\u1036\u101b\u103d\u1031\u1038\u1015\u1031\u1038\u1015\u102b",
                    Snackbar.LENGTH_SHORT
                )
                    .setAnchorView(binding.rvVariation)
                    .setBackgroundTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                    .show()

            } else {
                val bundle = Bundle()
                bundle.putBoolean("ISGOLD", gold)
                // Adds one VariationUpdate per variation, carrying its id and name, with an empty
                // optionValue.
                for (item in viewModel.variationList) {
                    val varItem = VariationUpdate()
                    varItem.variantId = item.id
                    varItem.variantName = item.name
                    varItem.optionValue = ""
                    viewModel.variationArray.add(varItem)
                }
                findNavController().navigate(
                    R.id.action_variationEntryFragment_to_quantityEntryFragment,
                    bundle
                )

            }
        }

        mergeBinding.btnAdd.setOnClickListener {
            // Appends a blank row to the current SKU and announces it at the last index. This
            // matches because the adapter was built over this same additionalPrice list.
            viewModel.skuList[viewModel.skuPosition].additionalPrice.add(
                Sku.AdditionalPrice()
            )
            additionalMaterialAdapter.notifyItemInserted(viewModel.skuList[viewModel.skuPosition].additionalPrice.size - 1)
        }
    }

    private fun setupInputEvents() {
        mergeBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The price field's watcher does nothing. The price field is only filled in from code.
            override fun afterTextChanged(input: Editable?) {
            }
        })

        mergeBinding.etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Writes each edit back to SKU 0. Empty text sets qty to 0. Otherwise the text is
            // parsed with toInt, so it must be an integer within Int range.
            override fun afterTextChanged(input: Editable?) {
                if (input.isNullOrEmpty()) {
                    viewModel.skuList[0].qty = 0
                } else {
                    viewModel.skuList[0].qty = input.toString().toInt()
                }
            }
        })

        // This listener also runs when code changes isChecked, as in setupAdditional and
        // onItemDelete. It does not run only for user taps.
        mergeBinding.switchAddition.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.skuList[viewModel.skuPosition].addition = isChecked
            if (isChecked) {
                mergeBinding.rvAddition.visibility = View.VISIBLE
                mergeBinding.btnAdd.visibility = View.VISIBLE
                mergeBinding.lbAdditionDesc.visibility = View.GONE
                // when adapter is empty
                if (viewModel.skuList[viewModel.skuPosition].additionalPrice.isEmpty()) {
                    viewModel.skuList[viewModel.skuPosition].additionalPrice.add(
                        Sku.AdditionalPrice()
                    )
                    additionalMaterialAdapter.notifyItemInserted(viewModel.skuList[viewModel.skuPosition].additionalPrice.size - 1)
                }
            } else {
                mergeBinding.rvAddition.visibility = View.GONE
                mergeBinding.btnAdd.visibility = View.GONE
                mergeBinding.lbAdditionDesc.visibility = View.VISIBLE
                // Removes the rows one at a time from the front, calling notifyDataSetChanged
                // after each removal, until the list is empty. For example, 3 rows lead to three
                // removals and three refreshes. With 0 rows the loop does nothing.
                val count =
                    viewModel.skuList[viewModel.skuPosition].additionalPrice.size
                for (i in 0 until count) {
                    viewModel.skuList[viewModel.skuPosition].additionalPrice.removeAt(0)
                    additionalMaterialAdapter.notifyDataSetChanged()
                }
            }
        }

        // Stores the pre-order flag on the SKU at skuPosition.
        mergeBinding.switchPreOrder.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.skuList[viewModel.skuPosition].preOrder = isChecked
        }

    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. LOADING shows
     * the loading dialog, and both ERROR and SUCCESS hide it.
     */
    private fun getVariationList() {
        oldVariationList = ArrayList()
        viewModel.getVariationList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        resource.errorMsg,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }


                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Log.i("TAGGGGO", "getVariationList: ${resource.data}")
                    // Replaces the view model's list with the loaded data. The cast expects the
                    // data to be an ArrayList of Variation.
                    viewModel.variationList = resource.data as ArrayList<Variation>
                    // gold is computed before the swap below, so it reflects the entry that came
                    // first in the loaded data.
                    gold =
                        viewModel.variationList[0].name == "\u101b\u103d\u103e\u1031\u1021\u1019\u103b\u102d\u102f\u1038\u1021\u1005\u102c\u1038" || viewModel.variationList[0].name == "\u101b\u103d\u103e\u1031\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a"

                    // When the first entry has this name, entries 0 and 1 trade places. For
                    // example, [X, Y] becomes [Y, X]. This branch needs at least two entries.
                    if (viewModel.variationList[0].name == "\u101b\u103d\u103e\u1031\u1021\u101c\u1031\u1038\u1001\u103b\u102d\u1014\u103a") {
                        val temp = viewModel.variationList[0]
                        viewModel.variationList[0] = viewModel.variationList[1]
                        viewModel.variationList[1] = temp
                        oldVariationList = viewModel.variationList
                    } else
                        oldVariationList = viewModel.variationList
                    viewModel.variationCall = false

                    // setupView runs only after variationList is set and possibly reordered,
                    // because it decides the layout from entry 0.
                    setupView()
                }
            }
        }
    }

    /**
     * LOADING does nothing here, so the SKU load shows no loading dialog. SUCCESS puts the SKUs in
     * the view model and then builds the adapter before setupAdditional.
     */
    private fun getSkuList() {
        oldSkuList = ArrayList()

        viewModel.getSkuList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {}

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        "sdfs" + resource.errorMsg,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.skuList = resource.data as ArrayList<Sku>
                    oldSkuList = viewModel.skuList
                    // productId is taken from the first SKU, so a successful load must return at
                    // least one SKU.
                    viewModel.productId = viewModel.skuList[0].productId
                    setupMaterialAdapter()
                    setupAdditional()
                }
            }
        }
    }

    /**
     * CompoundButton calls its listener only when the checked state actually changes. So setting
     * isChecked here fires the addition listener only on a real change. That listener may already
     * add the blank row, which is why the emptiness check below may find a row and just refresh.
     */
    private fun setupAdditional() {
        mergeBinding.switchPreOrder.isChecked =
            viewModel.skuList[viewModel.skuPosition].preOrder
        // Setting this switch to the stored value may run the addition listener. The listener
        // writes the same value back to the SKU and may add a blank row, so
        // additionalMaterialAdapter must exist first.
        mergeBinding.switchAddition.isChecked =
            viewModel.skuList[viewModel.skuPosition].addition
        if (viewModel.skuList[viewModel.skuPosition].addition) {
            mergeBinding.rvAddition.visibility = View.VISIBLE
            mergeBinding.btnAdd.visibility = View.VISIBLE
            mergeBinding.lbAdditionDesc.visibility = View.GONE
            if (viewModel.skuList[viewModel.skuPosition].additionalPrice.isEmpty()) {
                viewModel.skuList[viewModel.skuPosition].additionalPrice.add(
                    Sku.AdditionalPrice(
                        0, "", 0.0
                    )
                )
                additionalMaterialAdapter.notifyItemInserted(viewModel.skuList[viewModel.skuPosition].additionalPrice.size - 1)
            } else additionalMaterialAdapter.notifyDataSetChanged()
        } else {
            mergeBinding.rvAddition.visibility = View.GONE
            mergeBinding.btnAdd.visibility = View.GONE
            mergeBinding.lbAdditionDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new adapter over the current SKU's additionalPrice list. Later adds and removes
     * change that list and then call this adapter's notify methods.
     */
    private fun setupMaterialAdapter() {
        additionalMaterialAdapter =
            AdditionalMaterialAdapter(
                viewModel.skuList[viewModel.skuPosition].additionalPrice,
                this
            )
        mergeBinding.rvAddition.adapter = additionalMaterialAdapter
    }

    /**
     * An empty variationList changes nothing. A first entry named "Default" selects the single-SKU
     * layout. Any other name shows the variation list.
     */
    private fun setupView() {
        if (viewModel.variationList.isNotEmpty()) {
            if (viewModel.variationList[0].name == "Default") {
                binding.viewSubBar.visibility = View.GONE
                binding.rvVariation.visibility = View.GONE
                binding.btnCreate.visibility = View.GONE
                binding.viewNoVariation.visibility = View.VISIBLE
                binding.viewBtn.visibility = View.VISIBLE
                binding.btnBack.visibility = View.VISIBLE
                // In EDIT mode, skuList is already filled, so the view is built from it directly.
                // Otherwise the price comes from the "NewPrice" preference, the Default variation
                // gets the single option "Default", and the SKUs are loaded.
                if (viewModel.selectedMode == "EDIT") {
                    oldSkuList = ArrayList()
                    oldSkuList = viewModel.skuList
                    mergeBinding.etPrice.setText(viewModel.productPrice.toString())
                    mergeBinding.etQty.setText(viewModel.skuList[0].qty.toString())
                    setupMaterialAdapter()
                    setupAdditional()

                } else {
                    val price = sharedPreference.getValueString("NewPrice")
                    mergeBinding.etPrice.setText(price)
                    viewModel.variationList[0].optionValue = arrayListOf("Default")

                    getSkuList()
                }
            } else {
                binding.viewSubBar.visibility = View.VISIBLE
                binding.rvVariation.visibility = View.VISIBLE
                binding.btnCreate.visibility = View.VISIBLE
                binding.viewNoVariation.visibility = View.GONE
                // The variation layout hides the single-SKU views and both the back row and
                // btnBack. Create becomes the way forward.
                binding.viewBtn.visibility = View.GONE
                binding.btnBack.visibility = View.GONE
                setupVariationAdapter()
            }
        }
    }

    /**
     * Replaces the variation's option values with the adapter's current text list. Create later
     * reads these values.
     */
    override fun onItemEdit(position: Int, selectedId: Int,  textArray: ArrayList<String> ) {
        viewModel.variationList[position].optionValue = textArray
    }

    override fun onItemChoose(position: Int, selectedType: String) {

    }

    /**
     * Opens the paired or unpaired bottom sheet for the chosen variation.
     */
    override fun onItemChooseForVar(position: Int, selectedId: Int, name: String) {
        showBottomSheet(name, position)
    }

    /**
     * Builds a new sheet and binding on each call. The switch starts from the variation's
     * isPairedVariant, which must not be null.
     */
    private fun showBottomSheet(name: String, pos: Int) {
        val dialog = BottomSheetDialog(requireContext())
        bottomSheetBinding = BottomSheetVariantionSetupKkaBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
        bottomSheetBinding.txtVariationName.setText(name)
        bottomSheetBinding.switchVar.isChecked = viewModel.variationList[pos].isPairedVariant!!

        bottomSheetBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Turning the switch on marks every variation with this name as paired and removes it from
        // unPairedVarList. Turning it off goes through two limits first.
        bottomSheetBinding.txtSelect.setOnClickListener {
            if (bottomSheetBinding.switchVar.isChecked) {
                if (viewModel.variationList.size > 0) {
                    for (item in viewModel.variationList) {
                        if (item.name == name) {
                            item.isPairedVariant = true
                            // drop it from the unpaired list if it was saved there
                            if (viewModel.unPairedVarList.size > 0) {
                                viewModel.unPairedVarList.remove(item)
                            }
                        }
                    }
                }
                dialog.dismiss()
            } else {
                // Blocks the change when every other variation is already unpaired. For example,
                // with 3 variations and 2 unpaired, 3 equals 2 + 1, so the message shows and the
                // sheet stays open. The check runs even if the chosen variation is already in the
                // unpaired list.
                if (viewModel.variationList.size == viewModel.unPairedVarList.size + 1) {

                    bottomSheetBinding.txtMessage.visibility = View.VISIBLE
                    bottomSheetBinding.txtMessage.setText(
                        "\u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038\u1010\u1005\u103a\u1001\u102f\u1000\u102d\u102f Variation \u1010\u103d\u1032\u101b\u1019\u100a\u103a"
                    )

                    showToast(
                        requireActivity(),
                        "\u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038\u1010\u1005\u103a\u1001\u102f\u1000\u102d\u102f Variation \u1010\u103d\u1032\u101b\u1019\u100a\u103a"
                    )
                } else {
                    // At most two variations may be unpaired. With 0 or 1 already unpaired, the
                    // variation is added once and marked unpaired. With 2, the second message
                    // shows, for example when there are 4 variations.
                    if (viewModel.unPairedVarList.size < 2) {
                        if (viewModel.variationList.size > 0) {
                            for (item in viewModel.variationList) {
                                if (item.name == name) {
                                    if (!viewModel.unPairedVarList.contains(item)) {
                                        viewModel.unPairedVarList.add(item)
                                    }
                                    item.isPairedVariant = false
                                }
                            }
                        }
                        dialog.dismiss()
                    } else {
                        bottomSheetBinding.txtMessage.visibility = View.VISIBLE
                        bottomSheetBinding.txtMessage.setText(
                            "Variation \u1010\u103d\u1032\u1019\u100a\u103a\u1000\u102d\u102f\u1014\u103e\u1005\u103a\u1001\u102f\u1011\u1000\u103a\u1015\u102d\u102f\u104d \u1015\u102d\u1010\u103a\u101c\u102d\u102f\u1019\u101b\u1015\u102b\u104b"
                        )

                        showToast(
                            requireActivity(),
                            "Variation \u1010\u103d\u1032\u1019\u100a\u103a\u1000\u102d\u102f\u1014\u103e\u1005\u103a\u1001\u102f\u1011\u1000\u103a\u1015\u102d\u102f\u104d \u1015\u102d\u1010\u103a\u101c\u102d\u102f\u1019\u101b\u1015\u102b\u104b"
                        )
                    }
                }
            }
        }

    }

    /**
     * Removes the row at position. When the last row goes, the addition flag is cleared and the
     * switch is unchecked. Its listener then hides the list and has no rows left to remove.
     * position must still be a valid index.
     */
    override fun onItemDelete(position: Int) {
        if (viewModel.skuList[viewModel.skuPosition].additionalPrice.isNotEmpty()) {
            viewModel.skuList[viewModel.skuPosition].additionalPrice.removeAt(position)
            val n = viewModel.skuList[viewModel.skuPosition].additionalPrice.size
            if (n == 0) {
                viewModel.skuList[viewModel.skuPosition].addition = false
                mergeBinding.switchAddition.isChecked = false
            }
            additionalMaterialAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemEditName(position: Int, text: String) {
        // Stores the name trimmed, so a name of only spaces is empty and fails Next's check.
        viewModel.skuList[viewModel.skuPosition].additionalPrice[position].name = text.trim()

    }

    /**
     * Both empty text and text that does not parse as a number store 0.0. Next treats 0.0 as a
     * missing price.
     */
    override fun onItemEditPrice(position: Int, text: String) {
        if (text.isNotEmpty())
            viewModel.skuList[viewModel.skuPosition].additionalPrice[position].price =
                text.toDoubleOrNull() ?: 0.0
        else
            viewModel.skuList[viewModel.skuPosition].additionalPrice[position].price = 0.0
    }


}
