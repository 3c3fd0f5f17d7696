/*
 * Builds one Groupie row for a class, showing its name and fee and wiring the edit and delete
 * icons to a ClassListListener. Groupie calls initializeViewBinding and getLayout to create the
 * row's views, then calls bind each time the row is displayed. Each tap hands the held ClassList,
 * or only its id for deletion, back to the listener.
 */
package com.jalroza.shopdoora.ui.classList.adapter

import android.view.View

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemClassListBinding
import com.jalroza.shopdoora.ui.classList.ClassListListener
import com.jalroza.shopdoora.ui.classList.model.ClassList
import com.jalroza.shopdoora.util.numberFormat
import com.xwray.groupie.viewbinding.BindableItem

class ClassListAdapter(
    val classList: ClassList,
    val classListListener: ClassListListener
) : BindableItem<ItemClassListBinding>() {
    override fun initializeViewBinding(view: View): ItemClassListBinding {
        return ItemClassListBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.item_class_list
    }

    override fun bind(viewBinding: ItemClassListBinding, position: Int) {
        viewBinding.apply {
            txtClassName.text = classList.name
            // The fee goes through numberFormat, and " Ks" is appended to whatever that returns.
            txtPrice.text = "${numberFormat(classList.fee)} Ks"
            // The listeners are set again on every bind, so a recycled view always reports this
            // row's class rather than an earlier one.
            ivEdit.setOnClickListener {
                classListListener.onEdit(classList)
            }
            ivDelete.setOnClickListener {
                classListListener.onDelete(classList.id)
            }
        }
    }
}
