/*
 * Shows GetNhlAddress items in a RecyclerView, one inflated ItemAddressListBinding per row, and
 * reports delete and edit taps through ItemClickListener. The adapter reads the list it was given
 * by position, so the caller must change that list and notify the adapter itself.
 */
package com.jalroza.shopdoora.ui.nhladdressLs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemAddressListBinding
import com.jalroza.shopdoora.model.GetNhlAddress

class AddressListAdapter (
    private val stateList:ArrayList<GetNhlAddress>,
    private val listener: ItemClickListener) : RecyclerView.Adapter<AddressListAdapter.AddressHolder>() {

    interface ItemClickListener {
        fun onItemDelete(id: Int, position: Int)
        fun onItemEdit(address: GetNhlAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        return AddressHolder(
            ItemAddressListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        holder.bind(stateList[position])
    }

    override fun getItemCount(): Int = stateList.size

    inner class AddressHolder(private val binding : ItemAddressListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(getNhlAddress: GetNhlAddress) {
            // The label is numbered from the bound position, so position 0 reads Address 1. It
            // only changes when the row is bound again.
            binding.txtAddress.text =  "Address "+(bindingAdapterPosition+1)
            binding.txtAddressDetail.text = getNhlAddress.fullAddress
            binding.imgDelete.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so the caller
                // receives the row's current position for removing it.
                listener.onItemDelete(getNhlAddress.id,bindingAdapterPosition)
            }
            binding.imgEdit.setOnClickListener {
                listener.onItemEdit(getNhlAddress)
            }
        }
    }
}
