/*
 * Lists the user's currencies with a flag, name, value, an on/off switch and a more button. An
 * adapter-wide flag set through setItem decides whether each row shows txtCurrencyPr or
 * etCurrencyPr, and setItem redraws every row. Turning the switch writes the new state back to the
 * item and reports it to the listener. The more button opens a popup menu with delete and edit
 * entries only while the switch is on; otherwise it shows a snackbar. Listener calls carry the
 * item id and the row position read at click time.
 */
package com.jalroza.shopdoora.ui.currency.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCurrencyBinding
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.util.showSnackBar

class HomeCurrencyAdapter(
    private val itemList: ArrayList<CurrencyDetail>,
    private val listener: ItemMoreListener,
) :
    RecyclerView.Adapter<HomeCurrencyAdapter.CurrencyHolder>() {
    /**
     * False at start, so rows show etCurrencyPr; true makes them show txtCurrencyPr instead.
     */
    private var check: Boolean = false
    private var pos: Int = 0

    /**
     * onDelete comes from the popup's delete entry, onEdit from its default entry with the current
     * mmkValue, and onDeleteButHold from the switch with 1 for on and 0 for off.
     */
    interface ItemMoreListener {
        fun onDelete(id: Int, position: Int)
        fun onEdit(id: Int, price: Double)
        fun onDeleteButHold(id: Int, position: Int, isActive: Int)
    }

    inner class CurrencyHolder(private val binding: ItemCurrencyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(currencyDetail: CurrencyDetail) {
            binding.txtCurrencyPr.visibility = if (check) View.VISIBLE else View.GONE
            binding.etCurrencyPr.visibility = if (check) View.GONE else View.VISIBLE
            binding.tvCountry.text = currencyDetail.name
            // tvDefault is hidden on every bind, whatever the item holds.
            binding.tvDefault.visibility = View.GONE
            // Both value views get mmkValue rounded to two decimals; 3.14159 becomes "3.14".
            binding.etCurrencyPr.text = "%.2f".format(currencyDetail.mmkValue)
            binding.txtCurrencyPr.text = "${"%.2f".format(currencyDetail.mmkValue)}"
            Glide.with(binding.root)
                .load(currencyDetail.url)
                .error(R.drawable.planet_earth)
                .fitCenter()
                .into(binding.imgCountry)
            // The switch shows the bound item's state; the old listener is cleared first so
            // setting it reports nothing. The switch state is passed as 1 for on and 0 for off.
            // The listener is replaced on each bind, so it always reports the currently bound
            // item, and a toggle is kept on the item for the next bind.
            binding.onCurrency.setOnCheckedChangeListener(null)
            binding.onCurrency.isChecked = currencyDetail.isActive
            binding.onCurrency.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
                currencyDetail.isActive = b
                listener.onDeleteButHold(currencyDetail.id, bindingAdapterPosition, when (b) {
                    true -> 1
                    false -> 0
                })
            }

            // The popup opens only while the switch is on; when it is off, the item name is shown
            // in a snackbar.
            binding.imgBtnMore.setOnClickListener { view: View? ->
                if (binding.onCurrency.isChecked) {
                    // A first window is made so the click lambdas below can capture the variable;
                    // it is replaced before showing, and since the lambdas read the variable when
                    // clicked, dismiss acts on the window that was shown.
                    var popupWindow = PopupWindow()
                    // The popup layout is inflated through the application context and without a
                    // parent.
                    val inflater =
                        itemView.context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val popupView: View =
                        inflater.inflate(R.layout.custom_menu_currency_setting, null)

                    // The casts throw if either id is missing from the popup layout or is not a
                    // LinearLayout.
                    val viewDefault = popupView.findViewById<View>(R.id.viewDefault) as LinearLayout
                    val viewDelete = popupView.findViewById<View>(R.id.viewDelete) as LinearLayout
                    // The popup is dismissed before the listener is called, so the menu closes
                    // even if the listener changes the list.
                    viewDelete.setOnClickListener {
                        popupWindow.dismiss()
                        listener.onDelete(currencyDetail.id, bindingAdapterPosition)
                    }

                    // The "default" menu entry opens the price editor
                    viewDefault.setOnClickListener {
                        popupWindow.dismiss()
                        listener.onEdit(currencyDetail.id, currencyDetail.mmkValue)
                    }

                    // Width is 400 pixels, height wraps the menu, and focusable is true so the
                    // popup takes focus while shown.
                    popupWindow = PopupWindow(popupView, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    // Anchored directly below the more button, with no offset.
                    popupWindow.showAsDropDown(binding.imgBtnMore, 0, 0)
                } else {
                    binding.root.showSnackBar("Plz enable '${currencyDetail.name}' currency.")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHolder {
        val binding =
            ItemCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CurrencyHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    fun changeDefault(adapterPosition: Int) {

    }


    /**
     * notifyDataSetChanged rebinds every row, so after setItem(true) each row hides etCurrencyPr
     * and shows txtCurrencyPr.
     */
    fun setItem(b: Boolean) {
        check = b
        notifyDataSetChanged()

    }
}
