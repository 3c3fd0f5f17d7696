package com.jalroza.shopdoora.ui.nhladdressLs.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemContactNumberBinding
import com.jalroza.shopdoora.model.ContactNumbers

class ContactListAdapter(private var itemList: ArrayList<ContactNumbers>, private val listener: SizeAddClickListener) : RecyclerView.Adapter<ContactListAdapter.ContactHolder>() {

    /**
     * phList holds the valid numbers typed so far, indexed by adapter position, separately from
     * itemList.
     */
    private val phList = ArrayList<String>()

    interface SizeAddClickListener{
        fun onSizedAdd(phList: ArrayList<String>, pos: Int)
        fun errorMsg()
    }

    inner class ContactHolder(val binding:ItemContactNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        private var phoneWatcher: TextWatcher? = null
        fun bind(contactNumbers:ContactNumbers){
            phoneWatcher?.let { binding.etPhone.removeTextChangedListener(it) }
            // a new row is only added once the previous number has been filled in
            binding.txtAddNew.setOnClickListener {
                // This reads the row above, when there is one.
                if (bindingAdapterPosition == 0 || itemList[bindingAdapterPosition-1].phno.length>0){
                    // The blank entry is inserted at this row's position, which pushes the add-new
                    // row one place down below it.
                    itemList.add(bindingAdapterPosition, ContactNumbers("", isNew = false))
                    notifyDataSetChanged()
                }else listener.errorMsg()
            }

            // The remove button appears only when there are more than two entries.
            if(itemList.size > 2)binding.imgBtnRemoveView.visibility = View.VISIBLE
            else binding.imgBtnRemoveView.visibility = View.GONE

            binding.imgBtnRemoveView.setOnClickListener {
                if (bindingAdapterPosition < phList.size) phList.removeAt(bindingAdapterPosition)
                itemList.removeAt(bindingAdapterPosition)
                notifyDataSetChanged()
            }


            // A lone entry shows only the add-new action. With more entries, isNew rows show
            // add-new and the others show their number.
            if(itemList.size ==1){
                binding.etPhone.visibility = View.GONE
                binding.txtAddNew.visibility = View.VISIBLE
            }else if (itemList.size > 1){
                if (contactNumbers.isNew){
                    binding.etPhone.visibility = View.GONE
                    binding.txtAddNew.visibility = View.VISIBLE
                }else{
                    binding.txtAddNew.visibility = View.GONE
                    binding.etPhone.visibility = View.VISIBLE
                    binding.etPhone.setText("${contactNumbers.phno}")
                }
            }

            // Text of 8 or more characters is stored. Shorter text only sets the error, and any
            // earlier stored value for this row is kept.
            phoneWatcher = binding.etPhone.doAfterTextChanged {
                if (it.toString().length > 7)onValidPhone(it.toString(),bindingAdapterPosition)
                else binding.etPhone.error = "Enter Valid Number"
            }
        }

        /**
         * A position inside phList replaces that entry, and any other position is stored at that
         * index, with blanks for the rows not typed yet. For example, with two numbers stored, pos
         * 1 replaces the second and pos 5 adds three blanks and then the number. The whole list
         * goes to the listener each time.
         */
        fun onValidPhone(phNum:String, pos: Int){
            if (pos<phList.size) {
                if (phList.size == 0) {
                    phList.add(phNum)
                } else {
                    phList.set(pos, phNum)
                }
                listener.onSizedAdd(phList, bindingAdapterPosition)
            }else{
                while (phList.size < pos) phList.add("")
                phList.add(phNum)
                listener.onSizedAdd(phList, bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        return ContactHolder(
            ItemContactNumberBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size
}
