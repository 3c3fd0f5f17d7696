/*
 * Lets the user pick one of three product types, keeping the choice in the activity-scoped
 * ProductEntryViewModel so it outlives this fragment and is shared with other screens of the same
 * activity. onCreateView inflates the binding and creates the dialogs; onViewCreated paints the
 * current choice, then wires the clicks. Each tile click stores its id and repaints all three
 * backgrounds, and Next moves on to the product entry screen.
 */
package com.jalroza.shopdoora.ui.phaseII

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
    private var loadingDialog: LoadingDialog? = null
    private var alertBox: AlertBox? = null
    /**
     * activityViewModels returns the same instance the hosting activity filled from its intent
     * bundle.
     */
    private val viewModel: ProductEntryViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            FragmentProductEntryTypeBinding.inflate(inflater, container,
                false)

        loadingDialog =
            LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickEvents()

    }

    private fun setupView() {
        // Maps 1 to normal, 2 to virtual and 3 to subscription, giving exactly one tile the
        // selected background; any other value matches no branch and leaves the backgrounds
        // unchanged.
        when (viewModel.productTypeId) {
            1 -> {
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_selected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_unselected)
            }
            2 -> {
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_selected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_unselected)
            }
            3 -> {
                binding.viewNormal.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewVirtual.setBackgroundResource(R.drawable.state_background_unselected)
                binding.viewSubscription.setBackgroundResource(R.drawable.state_background_selected)
            }

        }


    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }


        binding.viewNormal.setOnClickListener {
            // Storing the id and then calling setupView keeps the highlight in step with the view
            // model; for example, tapping virtual stores 2 and moves the selected background onto
            // viewVirtual.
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

        // This sets the view's selected state flag, which is separate from the background
        // drawables that setupView swaps.
        binding.viewNormal.isSelected = true

        // The chosen type is not passed in this navigation call; it stays in the shared view
        // model.
        binding.btnNext.setOnClickListener {
            findNavController().navigate(R.id.action_productEntryTypeFragment_to_productEntryFragment)
        }
    }

}
