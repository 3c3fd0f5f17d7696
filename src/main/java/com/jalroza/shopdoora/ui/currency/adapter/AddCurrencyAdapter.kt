/*
 * Shows a checkable list of currencies, each row with a flag, a name and a checkbox whose starting
 * state comes from the item's isActive. One count field is shared by every row: each tap on a
 * checkbox moves it up or down by one and passes it to the listener. The listener also gets the
 * item id, the row position and the new checked state.
 */
package com.jalroza.shopdoora.ui.currency.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemAvaliableCurrencyBinding
import com.jalroza.shopdoora.model.CurrencyDetail

class AddCurrencyAdapter (
    private val itemList: ArrayList<CurrencyDetail>,
    private val listener: ClickItemInterface, private var count: Int) :
    RecyclerView.Adapter<AddCurrencyAdapter.CurrencyHolder>() {

    inner class CurrencyHolder(private val binding: ItemAvaliableCurrencyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currencyDetail: CurrencyDetail) {
            binding.chkSelect.isChecked = currencyDetail.isActive
            // The flag is loaded only when url is neither null nor empty; otherwise no image
            // request is made for this row.
            if (!currencyDetail.url.isNullOrEmpty()) {
                Glide.with(binding.root)
                    .load(currencyDetail.url)
                    .fitCenter()
                    .into(binding.imgCountry)
            }
            binding.tvCountry.text = currencyDetail.name
            // A click has already toggled the checkbox, so isChecked is the new state: with count
            // 2, checking a row sends 3 and true, and unchecking it then sends 2 and false.
            binding.chkSelect.setOnClickListener {
                if (binding.chkSelect.isChecked) {
                    count += 1
                    // bindingAdapterPosition is read at click time, so it gives the row's current
                    // position rather than its position at bind time.
                    listener.onItemChecked(currencyDetail.id, count, bindingAdapterPosition, true)
                }
                else {
                    count -= 1
                    listener.onItemChecked(currencyDetail.id, count, bindingAdapterPosition, false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHolder {
        val binding = ItemAvaliableCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    interface ClickItemInterface {
        fun onItemChecked(id: Int, count: Int, position: Int, chk: Boolean)
    }
}
