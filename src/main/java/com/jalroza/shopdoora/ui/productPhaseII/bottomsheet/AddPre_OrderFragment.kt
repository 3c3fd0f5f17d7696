/*
 * Shows a bottom sheet for choosing pre-order variants and setting a quantity for each.
 * onViewCreate asks the activity-scoped view model to load variants, then observes its
 * variantStatus. Each successful load rebuilds the selector text, the quantity adapter and
 * itemList. Tapping the selector opens a dialog that lists itemList, and a switch shows or hides
 * the quantity list.
 */
package com.jalroza.shopdoora.ui.productPhaseII.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.databinding.DialogPreorderVariantionBinding
import com.jalroza.shopdoora.databinding.PreOrderChooseVariantBottomLayoutBinding
import com.jalroza.shopdoora.model.PreOrderVariant
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseBottomSheetFragment
import com.jalroza.shopdoora.ui.productPhaseII.adapter.Pre_OrderQtyAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SelectionVariantAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel

class AddPre_OrderFragment : BaseBottomSheetFragment<PreOrderChooseVariantBottomLayoutBinding>()
{

    val TAG = "Pre-Order Dialog"
    /**
     * Scoped to the host activity, so its loaded state outlives this sheet and is shared with
     * other fragments of that activity.
     */
    private val viewModel by activityViewModels<ProductPhaseIIViewModel>()
    /**
     * Joined variant names shown on the selector.
     */
    private var selectedVarinat = ""
    private lateinit var dialogBinding: DialogPreorderVariantionBinding
    private lateinit var preOrderAdapter: Pre_OrderQtyAdapter
    /**
     * Source list for the selection dialog; stays empty until the first successful load.
     */
    private lateinit var itemList : ArrayList<PreOrderVariant>
    private lateinit var variantList : ArrayList<String>
    /**
     * Order matters: the lists and the quantity adapter must exist before the observer in
     * fetchData clears them or calls setDataAdapter on them.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?)
    {
        itemList = ArrayList()
        variantList = ArrayList()
        viewModel.getVariantList()
        setUpView()
        fetchData()
    }
    private fun setUpView()
    {
        // Starts empty; each successful load replaces its data.
        preOrderAdapter = Pre_OrderQtyAdapter(ArrayList())
        binding.recSetQty.apply {
            setHasFixedSize(true)
            adapter = preOrderAdapter
        }
    }
    override fun onClick() {
        super.onClick()

        binding.spinnerVariant.setOnClickListener {
            openDialog()
        }

        // The quantity list is visible only while the switch is on.
        binding.switchPreOrderQty.setOnCheckedChangeListener { buttonView,isChecked ->
            binding.recSetQty.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
    private fun fetchData() {
        viewModel.variantStatus.observe(viewLifecycleOwner)
        {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Each delivery starts from an empty list, selector text and quantity adapter.
                    itemList.clear()
                    selectedVarinat = ""
                    binding.spinnerVariant.setText(selectedVarinat)
                    preOrderAdapter.setDataAdapter(ArrayList())
                    // A null or empty list leaves the selector blank and the adapter empty after
                    // the reset above.
                    if (it.data?.isNotEmpty() == true) {
                        // Show all variant names joined by "/" on the selector
                        for (data in it.data)
                        {
                            // Each name gets a trailing separator, e.g. "Red" and "Blue" give
                            // "Red/Blue/". The string is reset on each success.
                            selectedVarinat += data.name +"/"
                        }
                        binding.spinnerVariant.setText(selectedVarinat)
                        preOrderAdapter.setDataAdapter(it.data as ArrayList<PreOrderVariant>)
                        itemList.addAll(it.data)
                    }
                }
                // Errors are only logged, so the view keeps whatever the last successful load
                // showed.
                Resource.Status.ERROR -> {
                    Log.i("TAGAGAGAGAGA", "fetchData: " + it.errorMsg + " ")
                }
                else -> {

                }
            }
        }
    }
    private fun openDialog()
    {
        // Each tap builds a new Dialog and binding, and dialogBinding is overwritten every time.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches don't close it, so only btnOkay or imgCancel dismiss
        // it.
        dialog.setCancelable(false)
        dialogBinding = DialogPreorderVariantionBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // Receives the same itemList instance that the observer fills, not a snapshot of it.
        val adapter = SelectionVariantAdapter(itemList)
        Log.i("TAGAGAGAGA", "openDialog: $itemList")
        dialogBinding.recVariantList.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }
        dialogBinding.btnOkay.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.imgCancel.setOnClickListener {
            dialog.dismiss()
        }
        val window: Window? = dialog.window
        // The width fills the screen and the height wraps the content, applied after the content
        // view is set.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = PreOrderChooseVariantBottomLayoutBinding.inflate(inflater, container, false)

    override fun inits(binding: PreOrderChooseVariantBottomLayoutBinding) {
    }
}
