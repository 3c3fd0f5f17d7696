/*
 * Builds the SKUs of a product from the chosen variations and their option values, then collects a
 * quantity and a price for each SKU. All working state lives in the activity-scoped
 * ProductEntryViewModel, so it outlives this fragment's view. onCreateView wires the buttons,
 * setupVariation loads or reuses the variation list, and setupSku shows any SKUs already held.
 * Choices from VariationListAdapter come back through onItemChoose and onItemEdit into
 * viewModel.variationData. Generate checks those rows and calls getSkuList, whose result fills
 * viewModel.skuList and the QuantityAdapter. Save checks every SKU before popping back, and the
 * confirm alert's onPositiveClick clears the shared lists and rebuilds both sections.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.mhs.itbaby.model.VariationReq
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentQuantityBinding
import com.jalroza.shopdoora.model.arguments.FromToPrice
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productEntry.adapter.QuantityAdapter
import com.jalroza.shopdoora.ui.productEntry.adapter.VariationListAdapter
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.ui.productEntry.model.Variation
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Acts as the listener for both adapters and for the reset alert, so every edit made in a list row
 * is written straight into the shared view model lists.
 */
class QuantityFragment : Fragment(), QuantityAdapter.ItemClickListener,
    VariationListAdapter.ItemChooseListener,
    AlertBox.AlertButtonListener {
    companion object {
        fun newInstance() = QuantityFragment()
        const val TAG = "QuantityFragment"
    }

    /**
     * Lazy, so the navigation arguments are read only when setupQtyAdapter first builds the
     * quantity adapter; a null value is passed through to the adapter unchanged.
     */
    private val fromToPrice: FromToPrice? by lazy {
        QuantityEditFragmentArgs.fromBundle(requireArguments()).fromToPrice
    }
    private lateinit var binding: FragmentQuantityBinding
    /**
     * activityViewModels hands every fragment of the same activity one shared instance, so
     * variationData, skuList, selectedNameArray and the visit flags persist when this view is
     * recreated.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    private lateinit var variationListAdapter: VariationListAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var quantityAdapter: QuantityAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuantityBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        // Save starts disabled; setupSku, called just below, turns it back on when the view model
        // already holds SKUs from an earlier visit.
        binding.btnSave.isEnabled = false
        binding.btnSave.setTextColor(Color.GRAY)
        setupVariation()
        setupSku()
        binding.btnBack.setOnClickListener {
            findNavController().navigate(R.id.action_quantityFragment_pop)
        }
        binding.ivRefresh.setOnClickListener {
            // Only the positive button matters here: onPositiveClick performs the reset, and no
            // other alert callback is implemented in this class.
            alertBox.showConfirmAlert("Reset all data", this)
        }
        binding.btnGenerate.setOnClickListener {
            binding.btnSave.isEnabled = true
            binding.btnSave.setTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorPrimary
                    )
                )
            )
            // Each chosen variation row adds one flag, and a chosen row without option values
            // blocks generation. For example, rows [["Red","Blue"], []] give flags [true, false],
            // so the snackbar shows. The blank row kept open for the next choice (no variation
            // picked) is skipped, as getSkuList drops it, but at least one value is needed.
            val emptyOptionValue = ArrayList<Boolean>()
            // Gathers the option values of every chosen row into one list, so one check can catch
            // a value repeated within a row or across rows.
            val nameArray = ArrayList<String>()
            Log.i("TAGGGGO", "onCreateView: ${viewModel.variationData}")
            viewModel.variationData.forEach {
                if (it.optionValue.isEmpty()) {
                    if (it.variantId != null) emptyOptionValue.add(false)
                } else {
                    nameArray.addAll(it.optionValue)
                    emptyOptionValue.add(true)
                }
            }
            // Blocks when any chosen row has no values, or when no row has values at all, for
            // example when the only row is still the blank one.
            if (emptyOptionValue.contains(false) || nameArray.isEmpty()) {
                Snackbar.make(
                    binding.root,
                    "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b",
                    Snackbar.LENGTH_SHORT
                )
                    .setAnchorView(binding.rvVariation)
                    .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    .show()
            } else {
                // Compares exact strings: ["Red","Blue","Red"] has 2 distinct of 3, so it counts
                // as a duplicate, while "Red" and "red" both pass.
                val duplicate = nameArray.distinct().size != nameArray.size

                if (duplicate) {
                    Snackbar.make(
                        binding.root,
                        "\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1019\u103e\u102f\u1019\u103b\u102c\u1038\u1010\u1030\u1014\u1031\u101e\u100a\u103a\u104a \u1011\u1015\u103a\u1019\u1036\u101b\u103d\u1031\u1038\u1015\u1031\u1038\u1015\u102b",
                        Snackbar.LENGTH_SHORT
                    )
                        .setAnchorView(binding.rvVariation)
                        .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                        .show()
                } else {
                    binding.btnSave.isEnabled = true
                    binding.btnSave.setTextColor(
                        ColorStateList.valueOf(
                            resources.getColor(
                                R.color.colorPrimary
                            )
                        )
                    )
                    // Requests SKUs only after both checks pass; the new list replaces
                    // viewModel.skuList once the call succeeds.
                    getSkuList()
                }
            }

        }

        binding.btnSave.setOnClickListener {
            // Each failing field adds one false, so a SKU missing both its quantity and its price
            // adds two; only the presence of any false matters.
            val emptyQty = ArrayList<Boolean>()
            if (viewModel.skuList.isNotEmpty()) {
                viewModel.skuList.forEach {
                    if (it.qty.isEmpty()) {
                        emptyQty.add(false)
                    }

                }
                viewModel.skuList.forEach {
                    if (it.price.isEmpty()) {
                        emptyQty.add(false)
                    } else if ((it.price.toDoubleOrNull() ?: 0.0) <= 0.0) {
                        emptyQty.add(false)
                    }

                }
                if (emptyQty.contains(false)) {
                    Snackbar.make(
                        binding.root,
                        "\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1014\u103e\u1004\u103a\u1037 \u1005\u103b\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b",
                        Snackbar.LENGTH_SHORT
                    )
                        .setAnchorView(binding.rvVariation)
                        .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                        .show()
                } else {
                    // Leaves the screen with skuList still held in the shared view model, where
                    // the previous screen can read it.
                    findNavController().navigate(R.id.action_quantityFragment_pop)
                }
            } else {
                // With no SKUs at all, the same message is shown as for incomplete fields.
                Snackbar.make(
                    binding.root,
                    "\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1014\u103e\u1004\u103a\u1037 \u1005\u103b\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b",
                    Snackbar.LENGTH_SHORT
                )
                    .setAnchorView(binding.rvVariation)
                    .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    .show()
            }

        }
        return binding.root
    }




    /**
     * With no category name nothing is fetched and the error view is shown. Otherwise the list is
     * fetched while viewModel.visited is below 2; after that it is fetched only when
     * categoryRefresh is set, and the list already held is reused.
     */
    private fun setupVariation() {
        if (viewModel.productCategory.name.isNotEmpty()) {
            binding.viewError.visibility = View.GONE
            if (viewModel.visited < 2) {
                getVariationList()
            } else {
                if (viewModel.categoryRefresh) {
                    getVariationList()
                }
            }
            // Draws whatever list the view model holds right away; when a fetch was started, its
            // SUCCESS branch calls this again with the new list.
            setupVariationView()
        } else {
            binding.viewError.visibility = View.VISIBLE
        }
    }

    /**
     * Ties the Save button and the quantity header to whether any SKU exists, so an empty list can
     * never be saved from this screen.
     */
    private fun setupSku() {
        if (viewModel.skuList.isEmpty()) {
            binding.tvHeaderQty.visibility = View.GONE
            binding.btnSave.isEnabled = false
            binding.btnSave.setTextColor(Color.GRAY)
        } else {
            binding.tvHeaderQty.visibility = View.VISIBLE
            binding.btnSave.isEnabled = true
            binding.btnSave.setTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.colorPrimary
                    )
                )
            )
            setupQtyAdapter()
        }

    }

    private fun getVariationList() {
        Log.i("TAGGGO", "getVariationList: ${viewModel.productCategory.id}")
        // Observing with viewLifecycleOwner stops the updates once this view is destroyed, so the
        // dialog and bindings are only touched while the view exists.
        viewModel.getVariationList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        "dsfdsfsd" + it.errorMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Keeps the fetched list in the view model, so later visits can reuse it
                    // without another request.
                    viewModel.variationList = it.data as ArrayList<Variation>
                    setupVariationView()
                }
            }
        }
    }

    private fun setupVariationView() {
        if (viewModel.variationList.isNotEmpty()) {
            // Only the first entry is checked, and only against the exact name "Default".
            if (viewModel.variationList[0].name == "Default") {
                setupNoVariationItem()
            } else {
                binding.viewVariation.visibility = View.VISIBLE
                setupVariationAdapter()
            }
        }
    }

    // A single "Default" variation means the product has no choosable variations
    private fun setupNoVariationItem() {
        binding.viewVariation.visibility = View.GONE
        // The default entry is taken out of variationList so the picker never offers it. Any
        // earlier row with the same id is dropped first, so repeated visits do not stack copies of
        // the row.
        val defaultVariationId = viewModel.variationList[0].id
        viewModel.variationList.removeAt(0)
        viewModel.variationData.removeAll { it.variantId == defaultVariationId }
        val noVariationReq =
            VariationReq(defaultVariationId, optionValue = arrayListOf("Default"))
        viewModel.variationData.add(noVariationReq)
        // SKUs are requested at once, because there is nothing for the user to choose before
        // Generate.
        getSkuList()
    }

    private fun getSkuList() {
        // Drop rows where no variation was chosen before requesting SKUs
        val iterator: MutableIterator<VariationReq> =
            viewModel.variationData.iterator()

        while (iterator.hasNext()) {
            if (iterator.next().variantId == null) {
                iterator.remove()
            }
        }

        viewModel.getSkuList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        it.errorMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                    // On error the SKU section is redrawn from whatever skuList held before the
                    // request.
                    setupSku()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.skuList = it.data as ArrayList<SKU>
                    if (viewModel.skuList.isNotEmpty()){
                        // productId comes from the first SKU; an empty result leaves the previous
                        // productId in place.
                        viewModel.productId = viewModel.skuList[0].productId
                    }
                    setupSku()
                    // Redraws the variation rows, which may append a new blank row while fewer
                    // rows exist than variations.
                    setupVariationAdapter()
                    setupQtyAdapter()
                }
            }
        }


    }

    private fun setupVariationAdapter() {
        // Always leaves one open row to choose from. For example, with 3 variations and 2 chosen
        // rows one blank row is added; with 3 rows none is added.
        if (viewModel.variationData.isEmpty()) {
            val variationReq = VariationReq(null, null, arrayListOf())
            viewModel.variationData.add(variationReq)
        } else {

            if (viewModel.variationData.size < viewModel.variationList.size) {
                val next = VariationReq(null, null, arrayListOf())
                viewModel.variationData.add(next)
            }
        }

        val nameArray = ArrayList<String>()
        nameArray.clear()
        viewModel.variationList.forEach {
            nameArray.add(it.name)
        }
        // removeAll drops every name already chosen, so the picker offers only unused variations:
        // ["Color","Size"] minus ["Color"] leaves ["Size"].
        nameArray.removeAll(viewModel.selectedNameArray)
        variationListAdapter = VariationListAdapter(
            viewModel.variationData,
            viewModel.variationList,
            nameArray,
            this
        )
        binding.rvVariation.adapter = variationListAdapter
        binding.rvVariation.setHasFixedSize(false)
    }

    private fun setupQtyAdapter() {
        // Rebuilt from the current skuList on each call, so the rows always follow the latest SKU
        // request or reset.
        quantityAdapter = QuantityAdapter(viewModel.skuList, fromToPrice, this)
        binding.rvQty.adapter = quantityAdapter
        quantityAdapter.notifyDataSetChanged()
    }

    override fun onTextEdited(position: Int, qty: String, price: String) {
        // position indexes viewModel.skuList directly; the values are stored as raw text and are
        // checked only when Save is pressed.
        viewModel.skuList[position].qty = qty
        viewModel.skuList[position].price = price
    }

    override fun onRemoveClick(position: Int) {
        val listSize = viewModel.skuList.size
        // Keeps at least one SKU, so Save's non-empty check can still be reached after deletions.
        if (listSize == 1) {
            binding.root.showSnackBar("At least one data required so u can't delete")
        } else {
            viewModel.skuList.removeAt(position)
            quantityAdapter.notifyDataSetChanged()
        }


    }

    override fun onItemChoose(
        position: Int,
        selectedId: Int,
        selectedName: String,
        textArray: ArrayList<String>
    ) {
        // Records the choice and marks its name as used, so later pickers leave it out. For
        // example, with 2 variations and rows [blank], choosing at 0 inserts a blank row at 1,
        // giving [Color, blank].
        viewModel.variationData[position].variantId = selectedId
        viewModel.variationData[position].variantName = selectedName
        viewModel.selectedNameArray.add(selectedName)
        viewModel.variationData[position].optionValue = textArray
        val nameArray = ArrayList<String>()
        nameArray.clear()
        viewModel.variationList.forEach {
            nameArray.add(it.name)
        }
        nameArray.removeAll(viewModel.selectedNameArray)
        // The adapter is rebuilt with the filtered names only when a new row is inserted; once
        // every variation has a row, the current adapter stays in place.
        if (viewModel.variationData.size < viewModel.variationList.size) {
            viewModel.variationData.add(position + 1,VariationReq(null, null, arrayListOf()))
            variationListAdapter = VariationListAdapter(
                viewModel.variationData,
                viewModel.variationList,
                nameArray,
                this
            )
            binding.rvVariation.adapter = variationListAdapter
        }
    }

    /**
     * Changes only the id and the option values; variantName and selectedNameArray keep the values
     * set when the row was first chosen.
     */
    override fun onItemEdit(position: Int, selectedId: Int, textArray: ArrayList<String>) {
        viewModel.variationData[position].variantId = selectedId
        viewModel.variationData[position].optionValue = textArray

    }

    /**
     * Clears the selections, the SKUs and the used names, but keeps variationList, so
     * setupVariation can redraw from it without a fetch unless its visit rules ask for one.
     */
    override fun onPositiveClick() {
        viewModel.variationData.clear()
        viewModel.skuList.clear()
        // quantityAdapter is set only once setupQtyAdapter has run, so a reset before any SKU was
        // shown skips the refresh.
        if (::quantityAdapter.isInitialized) {
            quantityAdapter.notifyDataSetChanged()
        }
        viewModel.selectedNameArray.clear()
        setupVariation()
        // With skuList now empty, this hides the quantity header and disables Save until Generate
        // is used again.
        setupSku()
    }
}
