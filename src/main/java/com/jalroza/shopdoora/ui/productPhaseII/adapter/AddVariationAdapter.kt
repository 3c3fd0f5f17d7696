/*
 * Shows one row per product variation, each with a name, removable value chips, a text field that
 * turns typed values into chips, and a spinner of view types built from the color catalog. The
 * adapter holds the variation list and a copy that each bind refreshes. Each row is bound by its
 * ViewHolder, which reports every added value, removed value and view-type choice through
 * ItemEventListener and does not change the items itself. A shared visibleColor flag, set when a
 * color row is bound, decides whether the last row may show the spinner, so the result depends on
 * the order in which rows are bound.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemVariationPhaseTwoBinding
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.onSelectedItem
import com.jalroza.shopdoora.util.showToast

/**
 * currentColorId is handed to every row as colorId, and only when selectMode is "EDIT" does a
 * non-zero value block choosing a catalog view type.
 */
class AddVariationAdapter(
    var itemList: ArrayList<Variation>,
    private var colorCatalogList: ArrayList<ColorCatalog>,
    private var currentColorId : Int,
    val listener: ItemEventListener,
    val selectMode: String ) :
    RecyclerView.Adapter<AddVariationAdapter.ViewHolder>() {
    /**
     * Set to true by any bound row named color or colour, and never set back to false in this
     * adapter, so it also affects rows bound later.
     */
    private var visibleColor = false

    /**
     * Refilled by onBindViewHolder with the contents of itemList as of the latest bind, so
     * getItemCount has something to fall back on.
     */
    private val tempListData = arrayListOf<Variation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemVariationPhaseTwoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Gives each position its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        Log.i("TAGSSDSGA", "onCreateView: ${itemList.size} ${tempListData.size}")
        // From here on itemList and tempListData are the same list object, which is why
        // onBindViewHolder copies before clearing.
        if(itemList.size == 0) itemList = tempListData
        return itemList.size

    }

    inner class ViewHolder(private val view: ItemVariationPhaseTwoBinding) :
        RecyclerView.ViewHolder(view.root) {

        /**
         * Keeps the row's current values in step with its chips and is passed to the listener on
         * every add or delete.
         */
        private var textArray: ArrayList<String> = arrayListOf()

        fun bindData(item: Variation, colorId: Int) {
            // The name is trimmed and lowercased, so "  Colour" also counts as a color row and
            // always shows the spinner.
            if (item.name.trim().lowercase() == "color" || item.name.trim().lowercase() == "colour") {
                visibleColor = true
                view.spinnerVariationType.visibility = View.VISIBLE
            } else {
                view.spinnerVariationType.visibility = View.GONE
                // A non-color row shows the spinner only if it is the last row and no color row
                // has been bound yet.
                if (itemList.size - 1 == bindingAdapterPosition) {
                    if (!visibleColor) {
                        view.spinnerVariationType.visibility = View.VISIBLE
                    } else {
                        view.spinnerVariationType.visibility = View.GONE
                    }
                }
            }
            view.tvName.text = item.name

            var selectedName = ""
            var selectColorIndex = 0

            //Add spinner
            val list: ArrayList<String> = arrayListOf()
            val colorIdList: ArrayList<Int> = arrayListOf()

            // Index 0 is always "Normal View" with id 0, and each catalog entry follows in order,
            // so list and colorIdList stay parallel; with one catalog entry {id 5, "Grid"},
            // position 1 maps to "Grid" and id 5.
            list.add("Normal View")
            colorIdList.add(0)
            for (data in colorCatalogList) {
                list.add(data.name)
                colorIdList.add(data.id)
            }
            view.spinnerVariationType.create(list)

            //Add chip
            view.chipGroup.removeAllViews()
            // A new list, because the listener may have kept the old one as the item's values.
            textArray = arrayListOf()
            // Each existing value becomes a closable chip and is added to textArray, so chips and
            // textArray start out with the same entries.
            if (item.optionValue.isNotEmpty()) {
                item.optionValue.forEach { value ->
                    val chip = Chip(itemView.context)
                    chip.text = value.substring(0, value.length)
                    chip.isCloseIconVisible = true
                    textArray.add(value)
                    chip.setOnCloseIconClickListener {
                        // The last remaining chip cannot be removed; a toast is shown instead, so
                        // a variation always keeps at least one value. The position is read when
                        // the icon is clicked, not when the row is bound.
                        if (view.chipGroup.childCount > 1) {
                            view.chipGroup.removeView(chip)
                            textArray.remove(chip.text.toString())
                            listener.onItemDelete(
                                bindingAdapterPosition,
                                itemList[bindingAdapterPosition].id,
                                chip.text.toString(),
                                textArray
                            )
                        } else {
                            showToast(itemView.context, "Variant must have at least one value.")
                        }
                    }
                    view.chipGroup.addView(chip)
                }
            }

            //Selected chip by edit text
            view.textInputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // A value is committed when the text ends in a comma, or in a space once at least
                // two characters are typed; a single typed space fits neither branch and stays in
                // the field.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().length > 1 && s.toString().startsWith(" ")) {
                        view.tvDuplicate.visibility = View.VISIBLE
                        view.tvDuplicate.text = "First letter not to be spaced"

                        // Clearing the field fires this watcher again with empty text, which
                        // matches neither branch, so it does not loop.
                        view.textInputEditText.setText("")
                    } else if ((s.toString().length > 1 && s.toString().endsWith(" ")) || s.toString().endsWith(
                            ","
                        )
                    ) {
                        val temp = s.toString()
                        // The trailing comma or space is dropped, so "Red," becomes the chip
                        // "Red"; a lone "," leaves an empty string, and the field is just cleared.
                        val newString =
                            s.toString().substring(0, s.toString().length - 1)
                        if (newString.isEmpty()) {
                            s?.clear()
                            return
                        }
                        val chip = Chip(itemView.context)
                        chip.text = newString
                        chip.isCloseIconVisible = true
                        chip.setOnCloseIconClickListener {
                            if (view.chipGroup.childCount > 1) {
                                view.chipGroup.removeView(chip)
                                textArray.remove(chip.text.toString())
                                listener.onItemDelete(
                                    bindingAdapterPosition,
                                    itemList[bindingAdapterPosition].id,
                                    chip.text.toString(),
                                    textArray
                                )
                            } else {
                                showToast(itemView.context, "Variant must have at least one value.")
                            }
                        }

                        // Compares the new chip's text with the values already held in textArray,
                        // so the same value is not added twice.
                        var isDuplicateValue = false
                        for (text in textArray) {
                            if (text == chip.text) {
                                isDuplicateValue = true
                                break
                            }
                        }

                        if (isDuplicateValue) {
                            view.tvDuplicate.visibility = View.VISIBLE
                            view.tvDuplicate.text = "Duplicate data \u1016\u103c\u1005\u103a\u1015\u102b\u101e\u1016\u103c\u1004\u1037\u103a \u1011\u100a\u1037\u103a\u101c\u102d\u102f\u1037\u1019\u101b\u1015\u102b\u104b"
                            // On a duplicate, the typed text is discarded and no chip is added or
                            // reported.
                            view.textInputEditText.setText("")
                            return
                        } else {
                            view.tvDuplicate.visibility = View.GONE
                            view.chipGroup.addView(chip)
                            s?.clear()
                            textArray.add(chip.text.toString())
                            // Any repeats are removed with distinct, and textArray is refilled in
                            // place, so any list the listener kept earlier still points to the
                            // current values.
                            val temporary: ArrayList<String> = arrayListOf()
                            temporary.addAll(textArray.distinct().toList())
                            textArray.clear()
                            textArray.addAll(temporary)
                            // The reported added text is the typed text minus its final character,
                            // which equals the chip text.
                            listener.onItemEdit(
                                bindingAdapterPosition,
                                item.id,
                                temp.substring(0, temp.length - 1),
                                textArray
                            )
                        }
                    }

                }
            })

            //Spinner selcted
            onSelectedItem(view.spinnerVariationType) { position ->
                selectedName = list[position]
                // Looks up the catalog id through the parallel list, so "Normal View" reports id
                // 0.
                selectColorIndex = colorIdList[position]
                when (selectedName) {
                    "Normal View" -> {
                        // Returning to "Normal View" keeps the spinner on color rows and on a last
                        // row allowed to show it, and shows the chip input again.
                        view.spinnerVariationType.visibility = if (item.name.lowercase() == "color" || item.name.lowercase() == "colour" || (itemList.size - 1 == bindingAdapterPosition && !visibleColor)) View.VISIBLE else View.GONE
                        view.horizontalScrollOne.visibility = View.VISIBLE
                        view.tvShowHelper.visibility = View.VISIBLE
                    }
                    "Image View" -> {
                        view.spinnerVariationType.visibility = View.VISIBLE
                        if (item.name.lowercase() == "color" || item.name.lowercase() == "colour") {
                            view.horizontalScrollOne.visibility = View.GONE
                            view.tvShowHelper.visibility = View.GONE

                            // Moves a color row to spinner position 1 and then reports the choice
                            // to the listener along with the row's current option values.
                            view.spinnerVariationType.setSelection(1)
                            listener.onVariationTypeChoose(
                                bindingAdapterPosition,
                                itemList[bindingAdapterPosition].optionValue,
                                selectedName,
                                selectColorIndex,
                                position
                            )
                        } else {
                            // A non-color row is sent back to "Normal View" for this choice.
                            view.spinnerVariationType.setSelection(0)
                        }
                    }
                    else -> {
                        view.spinnerVariationType.visibility = View.VISIBLE
                        // In EDIT mode, a non-zero colorId resets the spinner to "Normal View" and
                        // shows the warning dialog instead of reporting the choice; otherwise the
                        // chip input is hidden and the listener is told.
                        if (selectMode == "EDIT"){
                            if (colorId != 0){
                                view.spinnerVariationType.setSelection(0)
                                openWarningDialog()
                            }else{
                                view.horizontalScrollOne.visibility = View.GONE
                                view.tvShowHelper.visibility = View.GONE
                                listener.onVariationTypeChoose(
                                    bindingAdapterPosition,
                                    itemList[bindingAdapterPosition].optionValue,
                                    selectedName,
                                    selectColorIndex,
                                    position
                                )
                            }
                        }else{
                            view.horizontalScrollOne.visibility = View.GONE
                            view.tvShowHelper.visibility = View.GONE
                            listener.onVariationTypeChoose(
                                bindingAdapterPosition,
                                itemList[bindingAdapterPosition].optionValue,
                                selectedName,
                                selectColorIndex,
                                position
                            )
                        }
                    }
                }
            }
        }

        /**
         * Shows a title-less dialog from the dialog_for_warning layout and sets its tvInfo text;
         * the dialog is cancelable and uses the MyDialogAnimation style.
         */
        private fun openWarningDialog() {
            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_for_warning)
            // The transparent window background means only the layout's own background is drawn,
            // and the width fills the screen while the height wraps the content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
            val tvContent = dialog.findViewById(R.id.tvInfo) as TextView
            tvContent.text = "Color \u1000\u102d\u102f \u101b\u103d\u1031\u1038\u1011\u102c\u1038\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u1015\u102b\u101e\u1016\u103c\u1004\u1037\u103a \u1011\u1015\u103a\u1019\u1036\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1001\u103d\u1004\u1037\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b\u104b"
            dialog.setCancelable(true)
            dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
            dialog.show()
        }
    }

    /**
     * Callbacks from the row views; the position passed is the holder's binding position at the
     * time of the event, and the list arguments are the row's live textArray or option values.
     */
    interface ItemEventListener {
        fun onItemChoose(position: Int, selectedType: String)
        fun onItemEdit(position: Int, variantId: Int, addedText: String, textArray: ArrayList<String>)
        fun onItemDelete(
            position: Int,
            variantId: Int,
            deleteText: String,
            textArray: ArrayList<String>
        )

        fun onVariationTypeChoose(
            position: Int,
            oldText: ArrayList<String>,
            selectedTypeName: String,
            selectedTypeId: Int,
            selectedTypePosition : Int
        )
    }

    /**
     * Each bind refreshes tempListData from itemList before binding the row, so the copy always
     * matches the list at the most recent bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        // The copy is taken before clearing because itemList may be the same object as
        // tempListData; clearing first would empty both lists and leave nothing to copy back.
        val snapshot = ArrayList(itemList)
        tempListData.clear()
        tempListData.addAll(snapshot)
        holder.bindData(item, currentColorId)
    }
}
