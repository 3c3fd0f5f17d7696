/*
 * Lists SKU rows, each with an editable quantity and price, and reports every accepted edit to
 * ItemClickListener.onTextEdited as the row's position together with the current quantity and
 * price. When fromToPrice is set, a price is reported only if it lies between fromPrice and
 * toPrice; otherwise an error is shown on the field. Each bind detaches the text watchers from the
 * holder's previous bind before it writes text and attaches new watchers. Removal clicks are
 * passed on with the row's position.
 */
package com.jalroza.shopdoora.ui.productEntry.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemQuantityBinding
import com.jalroza.shopdoora.model.arguments.FromToPrice
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import java.util.ArrayList

class QuantityAdapter(
    private var itemList: ArrayList<SKU>,
    val fromToPrice: FromToPrice?,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<QuantityAdapter.ViewHolder>() {

    inner class ViewHolder(val view: ItemQuantityBinding) : RecyclerView.ViewHolder(view.root) {
        private var qtyWatcher: TextWatcher? = null
        private var priceWatcher: TextWatcher? = null

        fun bindData(item: SKU) {
            // Old watchers are removed first so that the setText calls below do not fire them with
            // the previous bind's values and so that watchers do not pile up on the same field.
            qtyWatcher?.let { view.etQuantity.removeTextChangedListener(it) }
            qtyWatcher = null
            priceWatcher?.let { view.etPrice.removeTextChangedListener(it) }
            priceWatcher = null
            view.btnRemove.setOnClickListener { itemClickListener.onRemoveClick(bindingAdapterPosition) }
            // These locals are captured by both watchers, so a quantity edit reports the latest
            // price and a price edit reports the latest quantity.
            var qty = item.qty
            var price = item.price
            if (item.variantOptions == "Default") {
                view.tvVariation.visibility = View.GONE
            } else {
                view.tvVariation.visibility = View.VISIBLE
            }
            view.tvVariation.text = item.variantOptions
            // A price of exactly "0.0" means nothing has been entered yet, so both fields start
            // out empty.
            if (price == "0.0") {
                view.etPrice.setText("")
                view.etQuantity.setText("")
            } else {
                view.etPrice.setText(price)
                view.etQuantity.setText(qty)
            }
            var fromPrice = 0.0
            var toPrice = 0.0
            // The bounds are read only when fromToPrice is present, and only the price watcher
            // checks them.
            if (fromToPrice != null) {
                fromPrice = fromToPrice.fromPrice
                toPrice = fromToPrice.toPrice
            }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(input: Editable?) {
                    // Quantity changes are reported on every edit without validation, together
                    // with the last accepted price.
                    qty = input.toString()
                    itemClickListener.onTextEdited(bindingAdapterPosition, qty, price)
                }
            }
            view.etQuantity.addTextChangedListener(watcher)
            qtyWatcher = watcher
            // doAfterTextChanged returns the watcher it adds, which is kept so the next bind can
            // remove it.
            priceWatcher = view.etPrice.doAfterTextChanged { input -> input.toString().let {
                // Example with bounds 100 to 500: "50" and "600" show an error and are not
                // reported, "250" clears the error and is reported, and an empty field does
                // nothing.
                if (fromToPrice != null) {
                    if (it.isNotEmpty()) {
                        // Text that does not parse as a number counts as 0.0, so it fails any
                        // positive lower bound.
                        if ((it.toDoubleOrNull() ?: 0.0) < fromPrice) {
                            view.tilPrice.isErrorEnabled = true
                            view.tilPrice.error = "Cannot Less than Start Price"

                        } else if ((it.toDoubleOrNull() ?: 0.0) > toPrice) {
                            view.tilPrice.isErrorEnabled = false
                            view.tilPrice.error = "Cannot Exceed Limit Price"

                        } else {
                            view.tilPrice.isErrorEnabled = false
                            view.tilPrice.error = ""
                            price = it
                            itemClickListener.onTextEdited(bindingAdapterPosition, qty, price)
                        }
                    }
                } else {
                    // Without bounds, every change is reported, including an empty price.
                    price = it
                    itemClickListener.onTextEdited(bindingAdapterPosition, qty, price)
                }
            } }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemQuantityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bindData(itemList[position])

    /**
     * Each position is its own view type, so a holder and its watchers are never reused for a
     * different row.
     */
    override fun getItemViewType(position: Int) = position


    interface ItemClickListener {
        fun onRemoveClick(position: Int)
        fun onTextEdited(position: Int, qty: String, price: String)
    }

}
