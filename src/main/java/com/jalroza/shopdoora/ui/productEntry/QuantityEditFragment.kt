/*
 * Lets the user review and edit the quantity and price of each SKU held in the activity-scoped
 * ProductEntryViewModel, add a SKU for a new set of variation options, and delete SKUs.
 * onCreateView builds the page: preparePage trims a leading Default variation, then binds
 * QuantityAdapter to viewModel.skuList. The adapters report edits and removals back through the
 * listener methods, which write into the same view model lists. The generate button opens a dialog
 * whose VariationListEditAdapter fills option values in variationArray, and confirming asks the
 * view model for a new SKU and appends it.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.jalroza.mhs.itbaby.model.VariationReq
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentQuantityEditBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productEntry.adapter.QuantityAdapter
import com.jalroza.shopdoora.ui.productEntry.adapter.VariationListEditAdapter
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Implements both adapter listener interfaces, so rows in the quantity list and in the variation
 * dialog call straight back into this fragment.
 */
class QuantityEditFragment : Fragment(), QuantityAdapter.ItemClickListener, VariationListEditAdapter.ItemChooseListener {

    private var alertBox: AlertBox? = null
    /**
     * Scoped to the activity, so skuList, variationArray and variationData outlive this fragment
     * and are shared with any fragment of the same activity that requests this view model.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    private lateinit var binding: FragmentQuantityEditBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Read from the navigation arguments on first use, which happens in setupQtyAdapter during
     * onCreateView; requireArguments throws if the fragment has no arguments.
     */
    private val fromToPrice by lazy { QuantityEditFragmentArgs.fromBundle(requireArguments()).fromToPrice }
    private lateinit var quantityAdapter: QuantityAdapter
    /**
     * Replaced each time openVariationDialog runs, and tvAlert and progressIndicator are repointed
     * with it, so the getSkuUpdate observer updates the views of the most recently opened dialog.
     */
    private var dialog: Dialog? = null
    private var tvAlert: TextView? = null
    private var progressIndicator: CircularProgressIndicator? = null

    companion object {
        const val TAG = "QuantityEditFragment"
        fun newInstance() = QuantityEditFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuantityEditBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        preparePage()
        binding.btnBack.setOnClickListener {
            // Drop variation entries that have no option values
            viewModel.variationData.removeAll { it.optionValue.isEmpty() }
            // Pops by this id inclusively and then navigates through the same action. Back does
            // this without checking the SKU rows, while save does it only after its checks pass.
            findNavController().popBackStack(R.id.action_quantityEditFragment_pop, true)
            findNavController().navigate(R.id.action_quantityEditFragment_pop)
        }
        binding.btnGenerate.setOnClickListener {
            openVariationDialog()
        }
        binding.btnSave.setOnClickListener {
            // Collects one false for each missing quantity, each missing price and each price that
            // is not a number above zero, and any false blocks navigation.
            val list = ArrayList<Boolean>()
            // With no SKUs at all the button does nothing, showing neither a message nor
            // navigating away.
            if (viewModel.skuList.isNotEmpty()) {

                for (data in viewModel.skuList) {
                    if (data.qty.isEmpty()) {
                        list.add(false)
                    }
                }
                for (data in viewModel.skuList) {
                    if (data.price.isEmpty()) {
                        list.add(false)
                    } else {
                        if ((data.price.toDoubleOrNull() ?: 0.0) <= 0.0) {
                            list.add(false)
                        }
                    }
                }
                if (!list.contains(false)) {
                    findNavController().popBackStack(R.id.action_quantityEditFragment_pop, true)
                    findNavController().navigate(R.id.action_quantityEditFragment_pop)
                } else {
                    // The message text is shown as given, anchored to the generate button and
                    // tinted with the app's primary color.
                    val snackbar = Snackbar.make(
                        binding.root,
                        "\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1014\u103e\u1004\u103a\u1037 \u1005\u103b\u1031\u1038\u1014\u103e\u102f\u1014\u103a\u1038 \u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1021\u1031\u102c\u1004\u103a\u1016\u103c\u100a\u1037\u103a\u1015\u1031\u1038\u1015\u102b",
                        Snackbar.LENGTH_SHORT
                    )
                    snackbar
                        .setAnchorView(binding.btnGenerate)
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        .show()
                }
            }
        }
        return binding.root
    }


    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility", "SetTextI18n")
    private fun openVariationDialog() {
        // A new Dialog is built on every click of the generate button.
        dialog = Dialog(requireContext())
        dialog?.setContentView(R.layout.dialog_variation)
        val window = dialog?.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copies the window's current attributes and changes only the width to full width, keeping
        // the rest as the layout set them.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog?.window?.attributes)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams


        val btnClose = dialog?.findViewById<ImageView>(R.id.btn_close)
        val rvVariation = dialog?.findViewById<RecyclerView>(R.id.rv_variation)
        val btnConfirm = dialog?.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialog?.findViewById<Button>(R.id.btn_cancel)
        val tvError = dialog?.findViewById<TextView>(R.id.tvError)
        tvAlert = dialog?.findViewById<TextView>(R.id.tvAlert)
        progressIndicator = dialog?.findViewById<CircularProgressIndicator>(R.id.progress)

        tvError?.visibility = View.GONE
        progressIndicator?.visibility = View.GONE

        btnClose?.setOnClickListener {
            dialog?.dismiss()
        }
        // Cancel clears every option value typed into variationArray before closing, while the
        // close icon dismisses without touching them.
        btnCancel?.setOnClickListener {
            for (item in viewModel.variationArray) {
                item.optionValue = ""
            }
            dialog?.dismiss()
        }
        btnConfirm?.setOnClickListener {
            // Every variation in variationArray (the rows this dialog edits) needs a non-empty
            // option value.
            val list = ArrayList<Boolean>()
            // An empty variationArray leaves list empty, so confirm then goes straight to
            // getSkuUpdate.
            if (viewModel.variationArray.isNotEmpty()) {
                for (variation in viewModel.variationArray) {
                    if (variation.optionValue.isEmpty()) {
                        list.add(false)
                    } else {
                        list.add(true)
                    }
                }
            }
            if (list.contains(false)) {
                tvError?.visibility = View.VISIBLE
            } else {
                tvError?.visibility = View.GONE
                getSkuUpdate()
            }

        }
        // The adapter reports typing through onItemEdit, which writes into
        // viewModel.variationArray, the same list the confirm check reads.
        val adapter = VariationListEditAdapter(viewModel.variationArray, this)
        rvVariation?.adapter = adapter
        dialog?.show()
    }

    /**
     * Each call registers another observer on the LiveData returned by the view model, tied to the
     * fragment's view lifecycle. LOADING shows the dialog's spinner and hides the alert, and ERROR
     * shows the alert and leaves the dialog open so confirm can be pressed again.
     */
    private fun getSkuUpdate() {
        viewModel.getSkuUpdate().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    progressIndicator?.visibility = View.VISIBLE
                    tvAlert?.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    progressIndicator?.visibility = View.GONE
                    tvAlert?.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    progressIndicator?.visibility = View.GONE

                    // The !! throws if a SUCCESS result arrives without data.
                    val data = it.data!!

                    val sku = SKU()
                    sku.skuId = data.skuId
                    sku.variantOptions = data.variantOptions
                    // The new SKU starts with an empty quantity, so the save check keeps the user
                    // on this page until it is filled in.
                    sku.qty = ""
                    viewModel.skuList.add(sku)
                    quantityAdapter.notifyDataSetChanged()
                    dialog?.dismiss()
                }
            }
        }
    }

    private fun setupVariationAdapter() {
        // Adds one empty VariationReq when variationData is empty or shorter than variationList,
        // so each call adds at most one blank entry.
        if (viewModel.variationData.isEmpty()) {
            viewModel.variationData.add(VariationReq(null, null, ArrayList()))
        } else if (viewModel.variationData.size < viewModel.variationList.size) {
            viewModel.variationData.add(VariationReq(null, null, ArrayList()))
        }
        val list = ArrayList<String>()
        list.clear()
        for (variation in viewModel.variationList) {
            list.add(variation.name)
        }
        list.removeAll(viewModel.selectedNameArray)
    }

    private fun getSkuList() {
        // Drops variationData entries whose variantId is null before the request; removing through
        // the iterator avoids the ConcurrentModificationException that removing inside a for loop
        // would raise.
        val iterator = viewModel.variationData.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().variantId == null) {
                iterator.remove()
            }
        }
        Log.i("TAGGGGO", "getSkuList: ${viewModel.skuList}")
        viewModel.getSkuList().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Replaces the list object itself, so setupQtyAdapter is called afterwards to
                    // build a new adapter over it. productId comes from the first SKU and stays
                    // unchanged when the result is empty.
                    viewModel.skuList = it.data!!
                    if (viewModel.skuList.isNotEmpty()) {
                        viewModel.productId = viewModel.skuList[0].productId
                    }
                    setupVariationAdapter()
                    setupQtyAdapter()
                }
            }
        }

    }

    /**
     * Removes the row locally only after SUCCESS, showing the server's message; on ERROR the row
     * stays and errorMsg is shown. The position is the one captured at click time, so it indexes
     * skuList as it was then.
     */
    private fun deleteSku(position: Int) {
        viewModel.deleteSku(position).observe(viewLifecycleOwner) {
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
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(
                        requireContext(),
                        it.data!!.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.skuList.removeAt(position)
                    quantityAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun preparePage() {
        Log.i(TAG, "preparePage: ${viewModel.variationArray}")
        if (viewModel.variationArray.isNotEmpty()) {
            if (viewModel.variationArray.size > 1) {
                if (viewModel.variationArray[1].variantName == "Default") {
                    binding.viewVariation.visibility = View.GONE
                } else {
                    binding.viewVariation.visibility = View.VISIBLE
                }
                if (viewModel.variationArray[0].variantName == "Default") {
                    viewModel.variationArray.removeAt(0)
                }
            } else {
                if (viewModel.variationArray[0].variantName == "Default") {
                    binding.viewVariation.visibility = View.GONE
                } else {
                    binding.viewVariation.visibility = View.VISIBLE
                }
            }
        }
        setupQtyAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupQtyAdapter() {
        quantityAdapter = QuantityAdapter(viewModel.skuList, fromToPrice, this)
        binding.rvQty.adapter = quantityAdapter
        quantityAdapter.notifyDataSetChanged()
    }

    /**
     * Called by QuantityAdapter when a row's fields change; stores both values as text, and the
     * save handler validates them later.
     */
    override fun onTextEdited(position: Int, qty: String, price: String) {
        viewModel.skuList[position].qty = qty
        viewModel.skuList[position].price = price
    }

    override fun onRemoveClick(position: Int) {
        // The last remaining SKU can't be removed from this page; the delete request goes out only
        // when there are two or more.
        if (viewModel.skuList.size == 1) {
            binding.root.showSnackBar(
                "At least one data required so u can't delete"
            )
        } else {
            deleteSku(position)
        }
    }

    /**
     * Stores the dialog's typed text in the matching variationArray entry; position must be a
     * valid index into that list, which also backs VariationListEditAdapter.
     */
    override fun onItemEdit(position: Int, text: String) {
        viewModel.variationArray[position].optionValue = text
    }


}
