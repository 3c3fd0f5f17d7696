/*
 * Edits the values of product variants that are not paired: each row shows one variant's
 * comma-separated values as removable chips, followed by an "Add more" chip. Removing or adding
 * values is not done here. The row hands the request to UnpairedEditListener with the variant and
 * its adapter position, so the owner must change the data and refresh the list. "Add more" opens a
 * dialog where the user types a new value, sees it as a chip and confirms. The dialog checks the
 * new value against the row's existing values before reporting it.
 */
package com.jalroza.shopdoora.ui.phaseII.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.UnPairVariationLayoutBinding
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.util.showSnackBar

class UnPairVariationEditAdapter(
    private val itemList: ArrayList<ProductDetail.UnPairedVariant> , private val listener: UnpairedEditListener
) :
    RecyclerView.Adapter<UnPairVariationEditAdapter.UnPairEditHolder>() {


    /**
     * Callbacks for changes that the adapter asks for but does not apply itself; pos is the row's
     * binding adapter position.
     */
    interface UnpairedEditListener {
        fun onDeleteClip(unPairedVariant: ProductDetail.UnPairedVariant, s: String, pos: Int)
        fun onAddMore(
            unPaired: ProductDetail.UnPairedVariant,
            s: ArrayList<String>,
            pos: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnPairEditHolder {
        val binding =
            UnPairVariationLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UnPairEditHolder(binding)
    }

    override fun onBindViewHolder(holder: UnPairEditHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class UnPairEditHolder(private val binding: UnPairVariationLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(unPairedVariant: ProductDetail.UnPairedVariant) {

            binding.txtUnPairVariation.text = unPairedVariant.variantName
            // Values are split on commas without trimming, so "Red,Blue" gives Red and Blue, while
            // "Red, Blue" gives a second value with a leading space.
            val list = unPairedVariant.variantValue.split(",")
            // Rows are recycled, so chips left from an earlier bind are cleared before new ones
            // are added.
            binding.cgUnSku.removeAllViews()

            for (a in list) {

                val chip = Chip(itemView.context)
                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.bg_chip_state_list
                )
                chip.setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.text_toggle_button
                    )
                )
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.text = a

                chip.isCloseIconVisible = true

                chip.setOnCloseIconClickListener {

                    val str = chip.text.toString()

                    // A variant must keep at least one value: when only one value is left, the
                    // delete is refused with a snackbar and never reaches the listener.
                    if (list.size > 1) {
                        var isExist = false

                        flagStatement@ for (i in list) {
                            if (i == str) {
                                isExist = true
                                break@flagStatement
                            }
                        }

                        listener.onDeleteClip(unPairedVariant, str, bindingAdapterPosition)
                    } else {
                        binding.root.showSnackBar("Should have at least one data")
                    }


                }
                binding.cgUnSku.addView(chip)
            }

            // A trailing chip that cannot be checked; it opens the add dialog and passes the
            // current values for the duplicate check.
            val chip = Chip(itemView.context)
            chip.chipBackgroundColor = ContextCompat.getColorStateList(
                itemView.context,
                R.color.bg_chip_state_list
            )
            chip.setTextColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.text_toggle_button
                )
            )
            chip.isCheckable = false
            chip.isCheckedIconVisible = false
            chip.text = "Add more"
            binding.cgUnSku.addView(chip)

            chip.setOnClickListener {
                openVariationDialog(unPairedVariant,list)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun openVariationDialog(unPairedVariant: ProductDetail.UnPairedVariant , txtVar : List<String>) {

            // The dialog is built fresh on every "Add more" tap, so the values entered in it start
            // empty each time.
            val dialog = Dialog(itemView.context)
            dialog.setContentView(R.layout.dialob_un_pair_variation)
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            // Copying the window attributes before widening keeps the dialog's other settings
            // while it fills the screen width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = lp

            val closeDrawer = dialog.findViewById<ImageView>(R.id.btn_close)
            val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
            val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
            val tvError = dialog.findViewById<TextView>(R.id.tvError)
            val tvAlert = dialog.findViewById<TextView>(R.id.tvAlert)
            val lbVar = dialog.findViewById<TextView>(R.id.lbVariation)
            val tagGroup = dialog.findViewById<ChipGroup>(R.id.chipGroup)
            val txtInput = dialog.findViewById<TextInputLayout>(R.id.tilVariation)
            val editText = dialog.findViewById<TextInputEditText>(R.id.textInputEditText)
            val progress = dialog.findViewById<CircularProgressIndicator>(R.id.progress)

            tvError?.visibility = View.GONE
            progress?.visibility = View.GONE
            // Accepts any text that has at least one ASCII letter, so "XL" or "42A" pass and "42"
            // does not.
            val regex = Regex(".*[a-zA-Z].*")

            lbVar.text = unPairedVariant.variantName
            // strVar collects the values entered in this dialog; strEmpty records, on each
            // confirm, whether each of those values is non-empty.
            val strVar = ArrayList<String>()
            val strEmpty = ArrayList<Boolean>()

            editText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    val text = s.toString()

                    // By operator precedence, a trailing space counts only when the text is longer
                    // than one character, while a trailing comma counts at any length. The last
                    // character is then dropped, so typing "XL," yields the value "XL".
                    if (text.length > 1 && text.endsWith(" ") || text.endsWith(",")) {
                        val trimmedString = text.substring(0, text.length - 1)
                        // Text without a letter stays in the field and no chip is made.
                        if(trimmedString.matches(regex)){

                            val newChip = Chip(itemView.context)

                            newChip.text = trimmedString
                            newChip.isCloseIconVisible = true
                            newChip.setOnCloseIconClickListener {
                                // Remove the chip from the ChipGroup
                                tagGroup.removeView(newChip)
                                editText.visibility = View.VISIBLE
                                // Removing by text drops the first equal entry from strVar.
                                strVar.remove(newChip.text.toString())
                            }

                            tagGroup.addView(newChip)

                            // Clear the EditText
                            s?.clear()
                            // Hiding the field after each accepted value means only one value can
                            // be pending at a time; removing its chip shows the field again.
                            editText.visibility = View.GONE

                            strVar.add(newChip.text.toString())
                        }

                    }
                }
            })



            closeDrawer?.setOnClickListener {
                dialog.dismiss()
            }

            btnCancel?.setOnClickListener {
                dialog.dismiss()
            }

            btnConfirm?.setOnClickListener {

                // The progress indicator is shown at once and hidden again on each outcome below.
                progress.visibility = View.VISIBLE
                if (strVar.isNotEmpty()){
                    for (s in strVar) {
                        if (s.isEmpty()) {
                            strEmpty.add(false)
                        } else {
                            strEmpty.add(true)
                        }
                    }
                }



                if (!strEmpty.contains(false)) {
                    tvError.visibility = View.GONE

                    val strExVar = txtVar.size
                    val strNewVar = strVar.size

                    var isExist = false

                    // If any new value equals an existing one, the alert is shown and nothing is
                    // reported. For example, with existing [S, M], entering M is refused, while
                    // entering L goes on to onAddMore.
                    flagStatement@ for(i in 0 until strExVar){
                        for (j in 0 until strNewVar){
                            if (txtVar[i] == strVar[j]) {
                                isExist = true
                                break@flagStatement
                            }
                        }
                    }

                    if (isExist){
                        progress.visibility = View.GONE
                        tvAlert!!.visibility = View.VISIBLE

                    } else {
                        // When no value has been entered, the error text is shown and the dialog
                        // stays open.
                        if (strVar.size == 0) {
                            tvError.visibility = View.VISIBLE
                            progress.visibility = View.GONE
                        } else {
                            // The dialog closes only after the listener has received the new
                            // values.
                            listener.onAddMore(unPairedVariant, strVar, bindingAdapterPosition)
                            progress.visibility = View.GONE
                            dialog.dismiss()
                        }
                    }

                } else {
                    progress.visibility = View.GONE
                    tvError.visibility = View.VISIBLE
                }

            }

            dialog.show()
        }

    }
}
