/*
 * Lets the user pick one of three product types for a new product entry, and stores the choice as
 * productTypeId (1, 2 or 3) in a view model shared at activity scope so the next screen can read
 * it. onCreateView inflates the binding and builds the dialog helpers. onViewCreated then paints
 * the tiles from the stored id and wires up the clicks. Each tile click writes its id and then
 * repaints the tiles, Next navigates to the entry screen, and Back finishes the activity.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductEntryTypeBinding
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class ProductEntryTypeFragment : Fragment() {
    private lateinit var binding: FragmentProductEntryTypeBinding
    /**
     * activityViewModels scopes this to the host activity, so the chosen type survives this view
     * being rebuilt and is visible to the next fragment.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductEntryTypeBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupClickEvents()
    }



    private fun setupView() {
        // Exactly one tile gets the selected background; for an id outside 1 to 3 no branch runs
        // and the backgrounds are left unchanged.
        when(viewModel.productTypeId) {
            1 -> { //Normal
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_selected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_unselected)
            }
            2 -> { //Virtual
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_selected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_unselected)
            }
            3 -> { //Subscription
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_selected)
            }
        }
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            // Closes the whole activity instead of popping the navigation back stack.
            requireActivity().finish()
        }

        binding.viewNormal.setOnClickListener {
            // The id must be written before setupView runs, because setupView reads it back from
            // the view model.
            viewModel.productTypeId = 1
            setupView()
        }

        binding.viewVirtual.setOnClickListener {
            viewModel.productTypeId = 2
            setupView()
        }

        binding.viewSubscription.setOnClickListener {
            viewModel.productTypeId = 3
            setupView()
        }

        binding.viewNormal.isSelected = true

        binding.btnNext.setOnClickListener {
            // Carries no arguments; the next screen gets the chosen type through the shared view
            // model.
            findNavController().navigate(R.id.action_productEntryTypeFragment_to_productEntryFragment)
        }
    }
}
