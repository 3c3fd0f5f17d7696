/*
 * Lets the user split each SKU's stock of a product across expiry and best-before dates, then
 * submit the result. On view creation it builds two lists: a horizontal SKU strip, and a vertical
 * list of expiry entries followed by an add footer. It then loads the expiry details and shows the
 * first SKU. Add, edit and delete go through a modal dialog and adapter callbacks, which change
 * viewModel.skuList in place and keep viewModel.tempRemainingQty, the stock not yet given a date,
 * in step. skuPosition decides which SKU every handler acts on, and Next submits through
 * viewModel.updateExpireData.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentExpiryDateBinding
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.addProductPhaseII.ProductPhase2ViewModel
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

/**
 * Implements both adapters' callback interfaces, so the adapters built in setupRc call back into
 * this fragment for edit, delete, footer add and SKU selection.
 */
class ExpiryDateFragment : BaseFragment<FragmentExpiryDateBinding>(),
    ExpireDateAdapter.IExpireAction, SkuAdapter.ISkuAction {
    /**
     * Scoped to the activity, so skuList, tempRemainingQty and the dialog fields (dates,
     * qtyPerExpireDate) are shared with other fragments of the same activity. openExpirePopUp
     * sets the dialog fields afresh on each opening.
     */
    private val viewModel: ProductPhase2ViewModel by activityViewModels()
    private lateinit var skuAdapter: SkuAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var appSharedPreference: AppSharedPreference
    private lateinit var expireDateAdapter: ExpireDateAdapter
    /**
     * Index into viewModel.skuList and key into viewModel.tempRemainingQty for the SKU on screen.
     * It is 0 until onSkuSelected changes it, so preparePage always shows the first SKU.
     */
    private var skuPosition = 0

    private lateinit var footerAddExpireAdapter: FooterAddExpireAdapter
    private lateinit var concatAdapter: ConcatAdapter

    companion object {
        /**
         * Action strings. openExpirePopUp compares its type against EDIT, and Save stores the type
         * on the entry's action field.
         */
        const val EDIT = "edit"
        const val DELETE = "delete"
        const val NEW = "new"
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupRc()
        getExpireDetail()
    }

    private fun getExpireDetail() {
        // The LiveData is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed. loadingDialog is lateinit and must already be set by inits before LOADING
        // arrives.
        viewModel.getExpireDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A SUCCESS with null data hides the loader and leaves the page as it was.
                    it.data?.let { responseData ->
                        preparePage(responseData)
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Something wrong! " + it.errorMsg)
                }
            }
        }
    }

    private fun preparePage(data: ProductExpireDateResponse) {
        viewModel.productExpireDateResponse = data
        // The cast succeeds only if data.sku is a java.util.ArrayList at runtime. Otherwise it
        // throws ClassCastException.
        viewModel.skuList = data.sku as java.util.ArrayList<ProductExpireDateResponse.Sku>
        //test
        for (i in 0..2) viewModel.tempRemainingQty[i] = i + 200
        binding.tvExpiryStockQty.text = viewModel.tempRemainingQty[skuPosition].toString()
        // The !! here and on the next lines requires the first SKU to have a non-null
        // productExpiredDate. Next starts enabled only if that list has entries.
        binding.btnNext.checkExpireData(viewModel.skuList[skuPosition].productExpiredDate!!)

        //prepare data

        skuAdapter.submitList(viewModel.skuList)
        expireDateAdapter.setItem(viewModel.skuList[skuPosition].productExpiredDate!!)

    }

    private fun setupRc() {
        expireDateAdapter = ExpireDateAdapter(this)
        footerAddExpireAdapter = FooterAddExpireAdapter(this)
        // ConcatAdapter shows all expiry entries first and the footer after the last one, so the
        // add row always follows the list.
        concatAdapter = ConcatAdapter(expireDateAdapter, footerAddExpireAdapter)
        skuAdapter = SkuAdapter(this)
        with(binding.rcExpiryContainer) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(12))
            adapter = concatAdapter
        }
        with(binding.rcSku) {
            // Horizontal layout, not reversed, so SKUs run left to right in list order.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacesItemDecoration(12, isDoubleTop = true, isHorizontal = true))
            adapter = skuAdapter
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.includeExpireContent.btnAddExpiry.setOnClickListener {
            openExpirePopUp(NEW)
        }

        binding.btnNext.setOnClickListener {
            // Each click calls updateExpireData and observes the returned LiveData for as long as
            // the view lives.
            viewModel.updateExpireData().observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> loadingDialog.showDialog()

                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(
                            "Update Success " + it.data!!.message
                        )
                    }

                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("Update Failed " + it.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so back and outside taps are ignored and only Cancel or Save
     * close it. position is read only for EDIT, and defaults to 0.
     */
    private fun openExpirePopUp(type: String, position: Int = 0) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_expiry_content)
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The views are looked up after setContentView, because findViewById searches the layout
        // that was just set.
        val tvManufactureDate = dialog.findViewById<TextView>(R.id.tv_manufactureDate)
        val tvBbd = dialog.findViewById<TextView>(R.id.tv_bbd)
        val tvExpireDate = dialog.findViewById<TextView>(R.id.tv_expireDate)
        val tvSave = dialog.findViewById<TextView>(R.id.tvSave)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val imgBtnDec = dialog.findViewById<ImageButton>(R.id.imgBtn_dec)
        val etQty = dialog.findViewById<TextInputEditText>(R.id.et_qty)
        val txtInputQty = dialog.findViewById<TextInputLayout>(R.id.txtInput_qty)
        val imgBtnInc = dialog.findViewById<ImageButton>(R.id.imgBtn_inc)



        // EDIT fills the dialog and the view model fields from the entry at position. Any other
        // type starts empty, so Save stays disabled until both dates are picked and a quantity is
        // set.
        if (type == EDIT) {
            showLog(
                this,
                "Edit " + (viewModel.skuList[skuPosition].productExpiredDate!![position].expiredDate)
            )
            tvExpireDate.text =
                viewModel.skuList[skuPosition].productExpiredDate!![position].expiredDate
            tvBbd.text =
                viewModel.skuList[skuPosition].productExpiredDate!![position].bestBeforeDate
            tvManufactureDate.text = "api"
            viewModel.qtyPerExpireDate =
                viewModel.skuList[skuPosition].productExpiredDate!![position].qty
            viewModel.bbDate =
                viewModel.skuList[skuPosition].productExpiredDate!![position].bestBeforeDate ?: ""
            viewModel.expireDate =
                viewModel.skuList[skuPosition].productExpiredDate!![position].expiredDate ?: ""
            etQty.setText(viewModel.qtyPerExpireDate.toString())
        } else {
            viewModel.bbDate = ""
            viewModel.expireDate = ""
            viewModel.qtyPerExpireDate = 0
        }
        // Sets Save's first state from the values just loaded. Each date picker and the quantity
        // field call it again after every change.
        tvSave.checkExpireDateReq(
            viewModel.bbDate,
            viewModel.expireDate,
            viewModel.qtyPerExpireDate
        )

        // The manufacture date is stored and shown, but checkExpireDateReq does not read it, so it
        // never decides whether Save is enabled.
        tvManufactureDate.setOnClickListener {
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                object : DatePickerUtil.IDateAction {
                    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
                        viewModel.manufactureDate = serverDateFormat
                        tvManufactureDate.text = dateTextFormat
                        tvSave.checkExpireDateReq(
                            viewModel.bbDate,
                            viewModel.expireDate,
                            viewModel.qtyPerExpireDate
                        )
                    }
                },
                requireContext(),
                ignoreSelect = true
            )
        }

        tvBbd.setOnClickListener {
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                object : DatePickerUtil.IDateAction {
                    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
                        viewModel.bbDate = serverDateFormat
                        tvBbd.text = dateTextFormat
                        tvSave.checkExpireDateReq(
                            viewModel.bbDate,
                            viewModel.expireDate,
                            viewModel.qtyPerExpireDate
                        )
                    }

                },
                requireContext(),
                ignoreSelect = true
            )
        }

        tvExpireDate.setOnClickListener {
            DatePickerUtil.openDatePicker(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                object : DatePickerUtil.IDateAction {
                    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
                        viewModel.expireDate = serverDateFormat
                        tvExpireDate.text = dateTextFormat
                        tvSave.checkExpireDateReq(
                            viewModel.bbDate,
                            viewModel.expireDate,
                            viewModel.qtyPerExpireDate
                        )
                    }

                },
                requireContext(),
                ignoreSelect = true
            )
        }

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        etQty.afterChanges {
            // Clearing the field sets the quantity to 0, and that disables Save.
            if (it.isEmpty()) {
                viewModel.qtyPerExpireDate = 0
            } else {
                // An entry above the remaining stock, or below 0, only shows an error and leaves
                // qtyPerExpireDate at its last accepted value. For example, with 150 remaining,
                // typing 180 keeps the earlier 50.
                if (it.toInt() > viewModel.tempRemainingQty[skuPosition]!!) {
                    txtInputQty.isErrorEnabled = true
                    txtInputQty.error = "Value must not be exceeded Stock Quantity."
                } else if(it.toInt() < 0){
                    txtInputQty.isErrorEnabled = true
                    txtInputQty.error = "Value must not be lower than 0."
                }else {
                    txtInputQty.isErrorEnabled = false
                    viewModel.qtyPerExpireDate = it.toInt()
                }
            }
            tvSave.checkExpireDateReq(
                viewModel.bbDate,
                viewModel.expireDate,
                viewModel.qtyPerExpireDate
            )
        }

        imgBtnDec.setOnClickListener {
            // Both stepper buttons refuse to act on an empty field, so the user must type a first
            // value.
            if (etQty.text.toString().isEmpty()) {
                txtInputQty.isErrorEnabled = true
                txtInputQty.error = "Value must be set."
                return@setOnClickListener
            }
            // Stops at 0, so the quantity never goes negative through this button.
            if (viewModel.qtyPerExpireDate > 0) {
                viewModel.qtyPerExpireDate--
                etQty.setText(viewModel.qtyPerExpireDate.toString())
            }
        }

        imgBtnInc.setOnClickListener {
            if (etQty.text.toString().isEmpty()) {
                txtInputQty.isErrorEnabled = true
                txtInputQty.error = "Value must be set."
                return@setOnClickListener
            }
            // Stops at the remaining stock. With 5 remaining and the quantity already 5, a tap
            // shows the error instead of going to 6.
            if (viewModel.qtyPerExpireDate >= viewModel.tempRemainingQty[skuPosition]!!) {
                txtInputQty.isErrorEnabled = true
                txtInputQty.error = "Value must not be exceeded Stock Quantity."
            } else {
                txtInputQty.isErrorEnabled = false
                viewModel.qtyPerExpireDate++
                etQty.setText(viewModel.qtyPerExpireDate.toString())
            }
        }

        tvSave.setOnClickListener {
            // A new entry object is built each time from the view model fields, even when editing.
            // Its id is 0, and productId and skuId come from the view model.
            val date = ProductExpireDateResponse.ProductExpiredDate()
            var returnedQty = 0
            date.action = type
            date.bestBeforeDate = viewModel.bbDate
            date.expiredDate = viewModel.expireDate
            date.id = 0
            date.productId = viewModel.productId
            date.productSkuId = viewModel.skuId
            date.qty = viewModel.qtyPerExpireDate
            if (type == EDIT) {
                showLog(this, "hi Edit " + date)
                // The old quantity is saved before the entry is replaced, so the stock can be
                // given back. For example, editing a 30 entry to 50 with 170 remaining gives 170 +
                // 30 - 50 = 150.
                returnedQty =
                    viewModel.skuList[skuPosition].productExpiredDate!![position].qty
                viewModel.skuList[skuPosition].productExpiredDate!![position] =
                    date
                // Editing refreshes one row, while adding passes the whole list to setItem so the
                // new last row appears.
                expireDateAdapter.changeItems(
                    position,
                    viewModel.skuList[skuPosition].productExpiredDate!![position]
                )
            } else {
                viewModel.skuList[skuPosition].productExpiredDate!!.add(
                    date
                )
                showLog(
                    this,
                    "skuList " + viewModel.skuList[skuPosition].productExpiredDate
                )
                expireDateAdapter.setItem(viewModel.skuList[skuPosition].productExpiredDate!!)
            }

            // After a save the list has at least one entry, so the empty-state view is hidden and
            // the list is shown.
            binding.includeExpireContent.addExpiryContainer.visibility = View.GONE
            binding.rcExpiryContainer.visibility = View.VISIBLE
            binding.btnNext.checkExpireData(viewModel.skuList[skuPosition].productExpiredDate!!)
            // Remaining stock drops by the saved quantity, after an edit gives back the entry's
            // old quantity. For example, 200 remaining and a new save of 50 leaves 150.
            viewModel.tempRemainingQty[skuPosition] =
                viewModel.tempRemainingQty[skuPosition]!! + returnedQty - viewModel.qtyPerExpireDate

            viewModel.skuList[skuPosition].productExpiredDate!!.let { it[if (type == EDIT) position else it.lastIndex] }.action =
                type

            // The hint appears only while some stock is still unassigned. At exactly 0 it is
            // hidden.
            if (viewModel.tempRemainingQty[skuPosition] != 0) {
                binding.tvQtyInfo.visibility = View.VISIBLE
                binding.tvQtyInfo.text =
                    getString(R.string.qtyInfo, viewModel.tempRemainingQty[skuPosition]!!)
            } else {
                binding.tvQtyInfo.visibility = View.GONE
            }

            // The dialog closes only after the list, Next and the stock figures are updated.
            dialog.dismiss()
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()
    }

    override fun inits(binding: FragmentExpiryDateBinding) {
        // Both objects need a Context or Activity, so they are created here rather than at field
        // declaration.
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExpiryDateBinding {
        return FragmentExpiryDateBinding.inflate(inflater, container, false)
    }

    private fun TextView.checkExpireDateReq(bbDate: String, expireDate: String, qty: Int) {
        // Save is usable only when both the best-before and expiry dates are non-empty and the
        // quantity is not 0. The color follows the same test: blue when usable, gray when not.
        isEnabled = bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0
        isClickable = bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0
        isFocusable = bbDate.isNotEmpty() && expireDate.isNotEmpty() && qty != 0
        if (isEnabled) this.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlue))
        else this.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500))
    }

    private fun Button.checkExpireData(expiryData: ArrayList<ProductExpireDateResponse.ProductExpiredDate>?) {
        // Next is enabled only when the SKU's entry list is non-null and has at least one item.
        isEnabled = !expiryData.isNullOrEmpty()

    }

    override fun onExpireDateEdit(position: Int, action: String) {
        // Forwards the adapter's action string as the dialog type, so the dialog prefills only if
        // that string equals EDIT.
        openExpirePopUp(action, position)
    }

    override fun onExpireDateDelete(position: Int, action: String) {
        viewModel.skuList[skuPosition].productExpiredDate!![position].action =
            action
        // The entry's quantity goes back to the remaining stock before the entry is removed. For
        // example, deleting a 50 entry with 150 remaining gives 200.
        viewModel.tempRemainingQty[skuPosition] =
            viewModel.tempRemainingQty[skuPosition]!! + viewModel.skuList[skuPosition].productExpiredDate!![position].qty
        // The hint shows the remaining stock with the entry's quantity given back, as after a save.
        binding.tvQtyInfo.visibility = View.VISIBLE
        binding.tvQtyInfo.text = getString(R.string.qtyInfo, viewModel.tempRemainingQty[skuPosition]!!)
        viewModel.skuList[skuPosition].productExpiredDate!!.removeAt(
            position
        )
        // Removing from the list and then calling notifyItemRemoved at the same position keeps the
        // adapter's rows in line with viewModel.skuList.
        expireDateAdapter.notifyItemRemoved(position)
        // Deleting the last entry switches back to the empty state with the add button.
        if (viewModel.skuList[skuPosition].productExpiredDate.isNullOrEmpty()) {
            binding.includeExpireContent.addExpiryContainer.visibility = View.VISIBLE
            binding.rcExpiryContainer.visibility = View.GONE
        } else {
            binding.includeExpireContent.addExpiryContainer.visibility = View.GONE
            binding.rcExpiryContainer.visibility = View.VISIBLE
        }
    }

    override fun onFooterAdd(position: Int) {
        // The footer's position is ignored, and a new entry is always appended.
        openExpirePopUp(NEW)
    }

    /**
     * Switching SKUs only changes skuPosition. The remaining quantity text is refreshed for every
     * SKU.
     */
    override fun onSkuSelected(position: Int, name: String) {
        // Every later dialog, save and delete uses this index, so it is set before anything else
        // here.
        skuPosition = position
        if (viewModel.skuList[skuPosition].productExpiredDate.isNullOrEmpty()) {
            binding.tvExpiryStockQty.text = viewModel.tempRemainingQty[skuPosition].toString()
            binding.tvQtyInfo.visibility = View.GONE
            binding.includeExpireContent.addExpiryContainer.visibility = View.VISIBLE
            binding.rcExpiryContainer.visibility = View.GONE
            // Passing a fresh empty list clears rows left over from the previous SKU.
            expireDateAdapter.setItem(arrayListOf())
        } else {
            binding.tvExpiryStockQty.text = viewModel.tempRemainingQty[skuPosition].toString()
            // Same rule as after a save: the hint is shown only while the remaining stock is not
            // 0.
            if (viewModel.tempRemainingQty[skuPosition] != 0) {
                binding.tvQtyInfo.visibility = View.VISIBLE
                binding.tvQtyInfo.text =
                    getString(R.string.qtyInfo, viewModel.tempRemainingQty[skuPosition]!!)
            } else {
                binding.tvQtyInfo.visibility = View.GONE
            }
            binding.includeExpireContent.addExpiryContainer.visibility = View.GONE
            binding.rcExpiryContainer.visibility = View.VISIBLE
            expireDateAdapter.setItem((viewModel.skuList[skuPosition].productExpiredDate))
        }

        // A null productExpiredDate for the selected SKU disables Next.
        binding.btnNext.checkExpireData(viewModel.skuList[skuPosition].productExpiredDate)

    }

}
