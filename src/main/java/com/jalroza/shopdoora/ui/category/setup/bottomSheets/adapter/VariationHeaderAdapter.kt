/*
 * Shows a single header row with a name field and an accept button. On accept, an empty field gets
 * the "Empty" error. A non-empty name hides the keyboard and is passed to onHeaderAdd with the
 * row's position and the field. The field is cleared after every press, whether or not the name
 * was accepted.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.inflate

class VariationHeaderAdapter(private val onVariationAction: IOnVariationAction) :
    RecyclerView.Adapter<VariationHeaderAdapter.VariationHeaderVH>()
{

    inner class VariationHeaderVH(itemView: View): RecyclerView.ViewHolder(itemView)  {
        private val imgBtnAccept = itemView.findViewById<ImageButton>(R.id.imgBtn_header_acceptVariation)
        private val etHeaderName = itemView.findViewById<EditText>(R.id.et_headerVariationName)

        fun bind() {
            val context = itemView.context
            etHeaderName.setOnClickListener { }

            imgBtnAccept.setOnClickListener {
                // The text is captured as a String before the clear, so validation and the
                // listener see the typed name.
                checkValidation(etHeaderName.text.toString())
                etHeaderName.text.clear()
            }
        }

        private fun checkValidation(variantName: String) {
            if (variantName.isEmpty()){
                etHeaderName.error ="Empty"
            }else{
                KeyboardUtil.hideSoftKeyboardWithSpecificView(etHeaderName,itemView.context)
                // bindingAdapterPosition is the position inside this adapter, so it is 0 for the
                // single row while it is bound.
                onVariationAction.onHeaderAdd(cpos = bindingAdapterPosition,etvalue=variantName, etHeaderName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariationHeaderVH {
        val layout = parent.inflate(R.layout.variation_edit_box)
        return VariationHeaderVH(layout)
    }

    override fun onBindViewHolder(holder: VariationHeaderVH, position: Int) {
        holder.bind()
    }

    /**
     * Always exactly one row, no matter how many variations exist.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.variation_edit_box
    }
}
