/*
 * Shows one editable row per gate, with a name field and a fee field, and reports changes through
 * IGateAction. Pressing Done in either field validates both; if both are filled, it sends an edit
 * item marked "New" for id 0 or "Edit" otherwise, then clears the fields. The delete button sends
 * a "Delete" item for the row. The host feeds data through addGates or updateGates.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemDeliveryGatesBinding
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.model.response.DeliveryDetailOtherCityResponse
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate.IGateAction
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.onActionDone
import com.jalroza.shopdoora.util.showLog

class GateAdapter(private val iGateAction: IGateAction) : RecyclerView.Adapter<GateAdapter.GateVH>() {

    /**
     * addGates copies into this list, while updateGates replaces it with the caller's own list
     * object.
     */
    private var itemList = mutableListOf<DeliveryDetailOtherCityResponse.GateRate>()

    /**
     * Shared by all rows and overwritten on each bind, so this holds the last bound row's id, not
     * any particular row's id.
     */
    private var gateId = 0
    private var gateName = ""


    fun addGates(_itemsList: List<DeliveryDetailOtherCityResponse.GateRate>) {
        itemList.clear()
        itemList.addAll(_itemsList)
        showLog(this,"itemLIst $itemList")
        notifyDataSetChanged()
    }

    /**
     * Only the given position is redrawn, even though the whole list reference is replaced.
     */
    fun updateGates(position:Int,_itemsList: MutableList<DeliveryDetailOtherCityResponse.GateRate>) {
        itemList = _itemsList
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GateVH {
        return GateVH(ItemDeliveryGatesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: GateVH, position: Int) {
        // bind reads bindingAdapterPosition at bind time instead of taking the position argument.
        holder.bind()
    }

    inner class GateVH(val binding: ItemDeliveryGatesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set for each holder in bind and read later by validate when it builds the edit item.
         */
        private var action = ""
        private var deleteAction = "Delete"

        fun bind() {
            showLog(this,"itemList $itemList")
            val item = itemList[bindingAdapterPosition]

            gateId = item.id
            // An id of 0 marks a gate with no server id yet, so a new row is sent as "New"; for
            // example, id 42 is sent as "Edit".
            action = if (gateId == 0) "New" else "Edit"

            gateName = item.receiverCityName
            binding.etGateNames.setText(gateName)
            binding.etGateFee.setText(item.serviceAmount.toString())

            // Listeners are attached again on every bind, and they read bindingAdapterPosition
            // when the event fires, so a recycled holder reports its current row.
            changesListener()

            binding.imgBtnDelete.setOnClickListener {
                // Blank or non-numeric fee text falls back to the row's stored amount.
                val gate = itemList[bindingAdapterPosition]
                val fee = binding.etGateFee.text.toString().toIntOrNull() ?: gate.serviceAmount
                val item = UpsertOtherCity.GateRate(deleteAction, gate.receiverCityName, gate.id, fee)
                iGateAction.onGateDelete(bindingAdapterPosition, item)
            }
        }

        private fun changesListener() {

            binding.etGateNames.onActionDone {
                if (it == EditorInfo.IME_ACTION_DONE) {
                    validate(binding.etGateFee, binding.etGateNames)
                }
                false
            }

            binding.etGateFee.apply {
                onActionDone {
                    if (it == EditorInfo.IME_ACTION_DONE) {
                        validate(binding.etGateFee, binding.etGateNames)
                    }
                    false
                }
            }
        }

        fun validate(etDeliveryfee: EditText, etGateName: EditText) {
            // Flags whichever fields are empty and sends nothing; an edit is reported only when
            // both fields have text.
            if (TextUtils.isEmpty(etDeliveryfee.text.toString()) && TextUtils.isEmpty(etGateName.text.toString())) {
                etDeliveryfee.error = ""
                etGateName.error = ""
            } else if (TextUtils.isEmpty(etDeliveryfee.text.toString())) {
                etDeliveryfee.error = ""
            } else if (TextUtils.isEmpty(etGateName.text.toString())) {
                etGateName.error = ""
            } else {
                // Expects the fee text to parse as an Int, and unlike the delete path there is no
                // fallback amount here.
                val item = UpsertOtherCity.GateRate(action, etGateName.text.toString(), itemList[bindingAdapterPosition].id, etDeliveryfee.text.toString().toInt())
                // Fields are cleared and the keyboard hidden before onGateEdit is called, so the
                // item already holds the typed values.
                clearEditText(etDeliveryfee,etGateName)
                iGateAction.onGateEdit(bindingAdapterPosition, item)
            }
        }

        /**
         * Each field loses focus, is emptied and has the soft keyboard hidden from it in turn.
         */
        private fun clearEditText(etDeliveryfee: EditText,autoDelivery:EditText){
            etDeliveryfee.clearFocus()
            etDeliveryfee.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(etDeliveryfee,itemView.context)

            autoDelivery.clearFocus()
            autoDelivery.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(autoDelivery,itemView.context)
        }
    }
}
