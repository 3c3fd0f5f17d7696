/*
 * Shows a product's SKUs as checkable chips and, for the checked chip, lists that SKU's expiry
 * entries, with a dialog to add or edit one and an adapter callback to delete one. prepareSkuExp
 * loads the SKUs through the shared view model and rebuilds the chips. Checking a chip records the
 * SKU's id, name and quantity, which every later save or delete request uses. Each successful save
 * or delete also updates a per-chip copy of the list held in cg_skuExpLst and marks the chip in
 * changePos, so later checks of that chip show the local copy instead of the server response.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentExpireDateBinding
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productPhaseII.adapter.ExpireDateAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.formatDate
import com.jalroza.shopdoora.util.hideKeyboard
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess
import com.jalroza.shopdoora.util.showToast

/**
 * Receives edit and delete taps from ExpireDateAdapter rows through IExpireAction, passing the
 * row's dates, position and id.
 */
class ExpireDateFragment : Fragment(), ExpireDateAdapter.IExpireAction {
    private lateinit var binding: FragmentExpireDateBinding
    /**
     * Scoped to the activity, so the dates, skuPosition, productInfoId and refNo it holds are
     * shared with other fragments of the same activity.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var expireDateAdapter: ExpireDateAdapter
    /**
     * Entries of a chip whose list was last filled from the server response; it seeds a chip's
     * cache entry the first time that chip is saved or deleted.
     */
    private val skuExpLst = ArrayList<ProductExpireDateResponse.ProductExpiredDate>()
    /**
     * Per-chip lists keyed by the chip's index as a string, for example "0" or "1", not by SKU id.
     */
    private val cg_skuExpLst =
        HashMap<String, ArrayList<ProductExpireDateResponse.ProductExpiredDate>>()
    private var skuName = ""
    /**
     * selectedSkuId, skuName and tempQty are all overwritten when a chip becomes checked.
     */
    private var selectedSkuId = 0
    private val skuQtyLst = ArrayList<Int>()
    private var tempQty = 0
    /**
     * Sum of the checked SKU's entry quantities from the server, reset to 0 on each check before
     * summing.
     */
    private var expQty = 0
    /**
     * One flag per chip, in chip order. True once a save or delete has succeeded for that chip, so
     * later checks show cg_skuExpLst instead of the response.
     */
    private val changePos = ArrayList<Boolean>()
    /**
     * One flag per chip, like changePos. True after a delete leaves no entries, so checking that
     * chip shows an empty list.
     */
    private lateinit var isDelete: ArrayList<Boolean>
    /**
     * Id sent with the next save; it is reset to 0 for a new entry and set from the row, or
     * fetched, for an edit.
     */
    private var expiredDateId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpireDateBinding.inflate(inflater, container, false)
        // Recreated with each view; prepareSkuExp adds one flag per chip to it.
        isDelete = ArrayList()
        Log.i("TAGAGAGAGAGAGA", "prepareSku: ${viewModel.currentTab}")

        // The adapter must exist before prepareSkuExp, because checking the first chip calls
        // expireDateAdapter.setItem on the lateinit field.
        setUpRec()
        viewModel.currentTab = 3
        prepareSkuExp()
        onClick()
        return binding.root
    }

    /**
     * Reloads the SKUs each time the fragment resumes, so on first display the list is requested
     * twice, once here and once from onCreateView.
     */
    override fun onResume() {
        super.onResume()
        prepareSkuExp()
    }


    private fun setUpRec() {
        expireDateAdapter = ExpireDateAdapter(this)
        binding.recExList.setHasFixedSize(true)
        binding.recExList.addItemDecoration(SpacesItemDecoration(12))
        binding.recExList.adapter = expireDateAdapter
    }

    private fun onClick() {

        // Add More opens an empty dialog; the other button retries loading and is only visible
        // when no SKUs were returned.
        binding.btnAddMoreExp.setOnClickListener {
            openExpirePopUp(NEW)
        }
        binding.btnAddExp.setOnClickListener {
            prepareSkuExp()
        }
        binding.btnNext.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            // The app's cache directory is deleted right after MainActivity is started.
            requireContext().cacheDir.deleteRecursively()
        }

    }

    /**
     * position is the edited row in the shown list. Save requests use selectedSkuId, skuName and
     * tempQty from the currently checked chip.
     */
    private fun openExpirePopUp(type: String, position: Int = 0) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses do not close the dialog; only Cancel or a save whose reply message is
        // "Success" dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_expiry_content)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvManufacture = dialog.findViewById<TextView>(R.id.tv_manufactureDate)
        val tvBbd = dialog.findViewById<TextView>(R.id.tv_bbd)
        val tvExpire = dialog.findViewById<TextView>(R.id.tv_expireDate)
        val tvSave = dialog.findViewById<TextView>(R.id.tvSave)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val imgBtnDec = dialog.findViewById<ImageButton>(R.id.imgBtn_dec)
        val etQty = dialog.findViewById<TextInputEditText>(R.id.et_qty)
        val txtInputQty = dialog.findViewById<TextInputLayout>(R.id.txtInput_qty)

        val imgBtnInc = dialog.findViewById<ImageButton>(R.id.imgBtn_inc)
        val progress = dialog.findViewById<ProgressBar>(R.id.progress)

        // Only edits prefill the fields, from the dates onExpireDateEdit stored in the view model.
        // A new entry starts with no dates and no id, so Save waits for its own dates.
        if (type == EDIT) {
            tvExpire.formatDate(viewModel.expireDate)
            tvBbd.formatDate(viewModel.bbDate)
            tvManufacture.formatDate(viewModel.manufactureDate)
        } else {
            // Clears dates left over from an earlier edit, so a new entry never reuses them, and
            // disables Save until best-before and expiry dates are picked.
            viewModel.expireDate = ""
            viewModel.bbDate = ""
            viewModel.manufactureDate = ""
            expiredDateId = 0
            tvSave.checkExpireDateReq(viewModel.bbDate, viewModel.expireDate)
        }
        // The three date fields work alike: the picker's server-format string goes into the view
        // model for the request, the display string goes into the field, and Save is re-enabled
        // once both required dates are set.
        tvManufacture.setOnClickListener {
            val action = object : DatePickerUtil.IDateAction {
                override fun onDateSelect(
                    dateTextFormat: String,
                    serverDateFormat: String,
                    sdf: Long
                ) {
                    viewModel.manufactureDate = serverDateFormat
                    tvManufacture.text = dateTextFormat
                    tvSave.checkExpireDateReq(viewModel.bbDate, viewModel.expireDate)
                }
            }
            // Each picker gets the same server pattern and isMaxDate = true.
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                action,
                requireContext(),
                isMaxDate = true
            )
        }
        tvBbd.setOnClickListener {
            val action = object : DatePickerUtil.IDateAction {
                override fun onDateSelect(
                    dateTextFormat: String,
                    serverDateFormat: String,
                    sdf: Long
                ) {
                    viewModel.bbDate = serverDateFormat
                    tvBbd.text = dateTextFormat
                    tvSave.checkExpireDateReq(viewModel.bbDate, viewModel.expireDate)
                }
            }
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                action,
                requireContext(),
                isMaxDate = true
            )
        }

        tvExpire.setOnClickListener {
            val action = object : DatePickerUtil.IDateAction {
                override fun onDateSelect(
                    dateTextFormat: String,
                    serverDateFormat: String,
                    sdf: Long
                ) {
                    viewModel.expireDate = serverDateFormat
                    tvExpire.text = dateTextFormat
                    tvSave.checkExpireDateReq(viewModel.bbDate, viewModel.expireDate)
                }
            }
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                action,
                requireContext(),
                isMaxDate = true
            )
        }
        tvCancel.setOnClickListener { dialog.dismiss() }


        // Builds the request from the view-model dates and the checked chip's SKU fields, then
        // applies the reply to the local list.
        tvSave.setOnClickListener {
            // Hiding Save while the request runs keeps it from being tapped again; it is shown
            // again on error or on a reply message other than "Success".
            progress.visibility = View.VISIBLE
            tvSave.visibility = View.GONE

            val list = ArrayList<ProductExpireDateResponse.ProductExpiredDate>()
            val date = ProductExpireDateResponse.ProductExpiredDate()
            // The action string sent is the dialog's type, EDIT or NEW.
            date.action = type
            date.bestBeforeDate = viewModel.bbDate
            date.expiredDate = viewModel.expireDate
            date.manufactureDate = viewModel.manufactureDate
            date.id = expiredDateId
            date.productId = viewModel.productInfoId
            date.productSkuId = selectedSkuId
            // The quantity typed in the dialog is sent, or the whole SKU quantity when none is entered.
            date.qty = etQty.text.toString().toIntOrNull() ?: tempQty
            // The request always carries exactly one SKU holding exactly one entry.
            list.add(date)

            val sku = ProductExpireDateResponse.Sku()
            sku.name = skuName
            sku.productExpiredDate = list
            // The SKU's quantity is the checked chip's full quantity, not the entered amount.
            sku.qty = tempQty
            sku.skuId = selectedSkuId


            val res = ProductExpireDateResponse()
            res.productId = viewModel.productInfoId
            res.sku = arrayListOf(sku)


            // Each tap adds a new observer bound to the view lifecycle.
            viewModel.updateExpireData(res).observe(viewLifecycleOwner) {

                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        it.data?.let {
                            binding.root.showSnackBarSuccess(it.message)

                            // Only the exact message "Success" updates the list; other messages
                            // are shown in the snackbar while the dialog stays open.
                            if (it.message == "Success") {
                                binding.lyExitEx.visibility = View.GONE

                                // The index's list starts from the entries shown for this chip, and
                                // the saved date is added or replaces the edited row.
                                if (cg_skuExpLst.get(viewModel.skuPosition.toString()) == null) {
                                    cg_skuExpLst.put(
                                        viewModel.skuPosition.toString(),
                                        ArrayList(skuExpLst)
                                    )
                                } else {
                                    cg_skuExpLst.put(
                                        viewModel.skuPosition.toString(),
                                        if (changePos[viewModel.skuPosition]) cg_skuExpLst.get(viewModel.skuPosition.toString())!! else ArrayList(skuExpLst)
                                    )
                                }
                                val cached = cg_skuExpLst.get(viewModel.skuPosition.toString())!!
                                // Example: the chip showed entries A and B from the server. A new
                                // save caches [A, B] and appends C, giving [A, B, C]. Editing row
                                // 1 instead gives [A, date]. An edit position outside the list
                                // appends.
                                if (type == EDIT && position in cached.indices) cached[position] = date else cached.add(date)


                                // From here on, checking this chip shows the cached list.
                                changePos[viewModel.skuPosition] = true

                                if (type == EDIT) {
                                    expireDateAdapter.setItem(cg_skuExpLst.get(viewModel.skuPosition.toString())!!)
                                    dialog.dismiss()

                                } else {
                                    // A new entry clears this chip's isDelete flag, so the chip is
                                    // no longer shown as empty. The remaining-quantity note is
                                    // hidden without being recomputed.
                                    isDelete[viewModel.skuPosition] = false
                                    expireDateAdapter.setItem(cg_skuExpLst.get(viewModel.skuPosition.toString())!!)
                                    binding.txtLeftQty.visibility = View.GONE
                                    dialog.dismiss()
                                }

                            } else {
                                // The dialog stays open so the user can retry.
                                progress.visibility = View.GONE
                                tvSave.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Any other status leaves the dialog unchanged.
                    Resource.Status.ERROR -> {
                        progress.visibility = View.GONE
                        tvSave.visibility = View.VISIBLE
                        requireActivity().showToast(it.errorMsg.toString())
                    }
                    else -> {}
                }

            }

        }


        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }


    /**
     * Save needs both a best-before and an expiry date; the manufacture date is optional. Every
     * call here uses the default qty of 1, so only the two dates decide the result. Example:
     * bbDate set and expireDate empty gives a disabled, gray Save.
     */
    private fun TextView.checkExpireDateReq(bbDate: String, expireDate: String, qty: Int = 1) {
        isEnabled = bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0
        isClickable =
            bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0
        isFocusable =
            bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0

        if (isEnabled) {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textBlue
                )
            )
        } else {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray500
                )
            )
        }
    }

    /**
     * Used when the adapter item has no id yet. The selected SKU's entry at the edited row's
     * position is taken as the one being edited, which requires that SKU to have an entry there.
     */
    private fun getNewId(position: Int) {
        // Falls back to refNo when productInfoId is 0; prepareSkuExp uses the same rule.
        val pId =
            if (viewModel.productInfoId == 0) viewModel.refNo else viewModel.productInfoId
        // Fetches the SKU list again, then opens the edit dialog only after the id is known. On
        // error only a toast is shown and no dialog opens.
        viewModel.getExpiryProductSku(pId).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        // Throws if the fetched SKU list is shorter than skuPosition or the SKU
                        // has no entry at position.
                        expiredDateId = it.sku[viewModel.skuPosition].productExpiredDate[position].id
                        openExpirePopUp(EDIT, position)

                    }
                }
                Resource.Status.ERROR -> {
                    requireActivity().showToast(it.errorMsg.toString())

                }

                else -> {}
            }
        }
    }

    /**
     * Requests the SKUs, then either builds one chip per SKU and checks the first, or shows the
     * no-data view with the retry button.
     */
    private fun prepareSkuExp() {
        val pId =
            if (viewModel.productInfoId == 0) viewModel.refNo else viewModel.productInfoId
        viewModel.getExpiryProductSku(pId).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        val skuList = it.sku

                        // A null or empty SKU list both lead to the no-data view.
                        if ((skuList != null) && skuList.isNotEmpty()) {
                            binding.txtNoData.visibility = View.GONE
                            binding.btnAddExp.visibility = View.GONE
                            binding.expLy.visibility = View.VISIBLE
                            // On a reload the old chips and per-chip flags are cleared so the
                            // flags stay aligned with the new chips. cg_skuExpLst is kept, but
                            // with changePos reset to false it is not shown. A later save replaces
                            // that chip's entry with a copy of skuExpLst, and a later delete
                            // starts from skuExpLst.
                            if (binding.skuChipGroup.childCount != 0) {
                                binding.skuChipGroup.removeAllViews()
                                skuQtyLst.clear()
                                changePos.clear()
                                isDelete.clear()
                            }

                            // Flags are added in the same order as the chips, so flag index equals
                            // chip index equals skuPosition.
                            for ((index, data) in skuList.withIndex()) {
                                val chip = Chip(context)
                                chip.text = data.name
                                changePos.add(false)
                                isDelete.add(false)
                                chip.isCloseIconVisible = false
                                chip.isCheckable = true
                                chip.isCheckedIconVisible = false

                                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                                    requireContext(),
                                    R.color.bg_chip_state_list
                                )
                                chip.setTextColor(
                                    ContextCompat.getColorStateList(
                                        requireContext(),
                                        R.color.text_toggle_button
                                    )
                                )
                                // The listener runs only when a chip becomes checked; unchecking
                                // does nothing. It captures index and data, so each chip always
                                // refers to its own SKU from this response.
                                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                                    if (isChecked) {
                                        viewModel.skuPosition = index
                                        expQty = 0
                                        selectedSkuId = data.skuId
                                        skuName = data.name
                                        skuQtyLst.add(data.qty)
                                        tempQty = data.qty
                                        binding.tvAvqty.text = (data.qty).toString()

                                        // Chips never saved or deleted show the server's entries
                                        // and the quantity not yet covered by them.
                                        if (!changePos[index]) {
                                            skuExpLst.clear()
                                            skuExpLst.addAll(data.productExpiredDate)
                                            expireDateAdapter.setItem(skuExpLst)

                                            binding.lyExitEx.visibility =
                                                if (skuExpLst.size > 0) View.GONE else View.VISIBLE

                                            // Example: SKU quantity 10 with entries of 3 and 4
                                            // gives expQty 7, so the note shows 3. When the
                                            // entries sum exactly to 10 the note is hidden.
                                            for (date in data.productExpiredDate) {
                                                expQty += date.qty
                                            }

                                            if (it.sku[index].qty - expQty == 0) {
                                                binding.txtLeftQty.visibility = View.GONE
                                            } else {
                                                binding.txtLeftQty.visibility = View.VISIBLE
                                                binding.txtLeftQty.text =
                                                    getString(
                                                        R.string.qtyInfo,
                                                        it.sku[index].qty - expQty
                                                    )
                                            }

                                        } else {
                                            // After a delete left the chip empty, an empty list is
                                            // shown; otherwise the cached list is shown.
                                            if (!isDelete[index]) {

                                                binding.lyExitEx.visibility =
                                                    if (cg_skuExpLst.get(index.toString())!!
                                                            .size > 0
                                                    ) View.GONE else View.VISIBLE

                                                expireDateAdapter.setItem(
                                                    cg_skuExpLst.get(
                                                        index.toString()
                                                    )!!
                                                )

                                            } else {
                                                binding.lyExitEx.visibility = View.VISIBLE
                                                expireDateAdapter.setItem(
                                                    arrayListOf()
                                                )
                                            }
                                        }
                                        hideKeyboard()
                                    }

                                }
                                binding.skuChipGroup.addView(chip)
                                // Checking the first chip after it is added runs its listener,
                                // which fills the list and selection state for SKU 0.
                                if (index == 0) chip.isChecked = true
                            }

                        } else {
                            binding.txtNoData.visibility = View.VISIBLE
                            binding.expLy.visibility = View.GONE
                            binding.btnAddExp.visibility = View.VISIBLE
                        }


                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the row's dates in the view model so the edit dialog can prefill them.
     */
    override fun onExpireDateEdit(
        mfg: String,
        bb: String,
        exp: String,
        position: Int,
        id: Int
    ) {
        viewModel.manufactureDate = mfg
        viewModel.bbDate = bb
        viewModel.expireDate = exp
        Log.i("TAGAGAGAGAGA", "onExpireDateEdit:$mfg $bb $exp ")

        // An id of 0 means the row has no server id yet, so it is looked up before the dialog
        // opens.
        if (id == 0) {
            getNewId(position)
        } else {
            expiredDateId = id
            openExpirePopUp(EDIT, position)
        }

    }

    /**
     * Sends a delete for the row without asking for confirmation, then removes the row from the
     * local list when the reply message is "Success".
     */
    override fun onExpireDateDelete(
        mfg: String,
        bb: String,
        exp: String,
        position: Int,
        id: Int
    ) {
        viewModel.manufactureDate = mfg
        viewModel.bbDate = bb
        viewModel.expireDate = exp

        val list = ArrayList<ProductExpireDateResponse.ProductExpiredDate>()
        val date = ProductExpireDateResponse.ProductExpiredDate()
        // The request uses the literal "Delete", with 0 as the quantity of both the entry and the
        // SKU.
        date.action = "Delete"
        date.bestBeforeDate = viewModel.bbDate
        date.expiredDate = viewModel.expireDate
        date.manufactureDate = viewModel.manufactureDate
        date.id = id
        date.productId = viewModel.productInfoId
        date.productSkuId = selectedSkuId
        date.qty = 0
        list.add(date)

        val sku = ProductExpireDateResponse.Sku()
        sku.name = skuName
        sku.productExpiredDate = list
        sku.qty = 0
        sku.skuId = selectedSkuId


        val res = ProductExpireDateResponse()
        res.productId = viewModel.productInfoId
        res.sku = arrayListOf(sku)

        viewModel.updateExpireData(res).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        binding.root.showSnackBarSuccess(it.message)
                        if (it.message == "Success") {
                            // After this, checking the same chip again shows the remaining entries,
                            // or an empty list when none are left.
                            val remaining = ArrayList(if (changePos[viewModel.skuPosition]) cg_skuExpLst.get(viewModel.skuPosition.toString()) ?: arrayListOf() else skuExpLst)
                            // Example: the remaining list is [A, B, C] and position 1 is deleted,
                            // giving [A, C]. A position outside the list removes nothing.
                            if (position in remaining.indices) remaining.removeAt(position)
                            // Set to true only when this delete empties the list; the next
                            // successful new entry clears it again.
                            isDelete[viewModel.skuPosition] = remaining.isEmpty()
                            changePos[viewModel.skuPosition] = true
                            if (cg_skuExpLst.get(viewModel.skuPosition.toString()) != null) {
                                // The cache entry is replaced below with the remaining entries.
                                cg_skuExpLst.remove(viewModel.skuPosition.toString())
                            }
                            cg_skuExpLst.put(viewModel.skuPosition.toString(), remaining)
                            // The remaining-quantity note is left as it was.
                            expireDateAdapter.setItem(remaining)
                            binding.lyExitEx.visibility = if (remaining.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // Delete errors are shown in a snackbar, while dialog and load errors use a
                    // toast.
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                else -> {}
            }

        }

    }


    /**
     * EDIT and NEW are the dialog types compared in openExpirePopUp and are also sent as the
     * request action.
     */
    companion object {
        const val EDIT = "Edit"
        const val DELETE = "Delete"
        const val NEW = "New"
    }
}
