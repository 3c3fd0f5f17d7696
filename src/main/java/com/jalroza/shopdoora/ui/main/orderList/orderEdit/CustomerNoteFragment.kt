/*
 * Lets the user type a note for the order being edited and pass it back to the order editor. A
 * non-empty note is written to the activity-scoped editor view model and the screen pops back. The
 * back icon pops back without storing anything.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentCustomerNoteBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class CustomerNoteFragment : BaseFragment<FragmentCustomerNoteBinding>() {

    // Shared with the other order editor screens through the activity
    private val viewModel: OrderEditorViewModel by activityViewModels()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerNoteBinding {
        return FragmentCustomerNoteBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentCustomerNoteBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun onClickEvents() {
        super.onClickEvents()

        binding.btnAddNote.setOnClickListener {
            // Only a zero-length field is rejected, so a note of spaces passes. On rejection the
            // field shows an error and the screen stays open.
            if (binding.etCusNote.text.toString().isNullOrEmpty()) binding.etCusNote.error =
                "Empty noted" else {
                // The note is stored before navigating up, replacing any earlier note in the
                // shared view model.
                viewModel.note = binding.etCusNote.text.toString()
                findNavController().navigateUp()
            }
        }

        // Any typed text is dropped here, and viewModel.note keeps its prior value.
        binding.noteImgBack.setOnClickListener {
            findNavController().navigateUp()
        }

    }
}
