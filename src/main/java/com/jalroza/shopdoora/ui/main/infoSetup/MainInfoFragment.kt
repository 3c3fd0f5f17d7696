/*
 * Menu screen for the info-setup categories. Each row stores a category index in the
 * activity-scoped view model, then navigates to the list fragment. Because the view model is
 * shared, the index set here carries over to the destination.
 */
package com.jalroza.shopdoora.ui.main.infoSetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentMainInfoBinding

class MainInfoFragment : Fragment() {
    /**
     * activityViewModels returns the instance owned by the host activity, which is what lets info
     * survive the navigation.
     */
    private val viewModel by activityViewModels<InfoSetupViewModel>()
    private lateinit var binding: FragmentMainInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment system adds the returned view itself.
        binding = FragmentMainInfoBinding.inflate(inflater, container, false)
        setUpClickEvents()

        return binding.root
    }

    private fun setUpClickEvents() {
        binding.apply {
            // Back finishes the whole activity rather than popping the navigation stack.
            btnBack.setOnClickListener { requireActivity().finish() }
            layoutTerm.setOnClickListener {
                // info is assigned before navigate so the destination sees the new index. The
                // other rows follow the same order.
                viewModel.info=0
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
            layoutPreOrder.setOnClickListener {
                viewModel.info=1
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
        }
        // The shipping, return policy, warranty and installation rows live in the included
        // othersInfoView layout, so they are reached through that binding.
        binding.othersInfoView.apply {
            layoutShipping.setOnClickListener {
                viewModel.info=2
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
            layoutReturnPolicy.setOnClickListener {
                viewModel.info=3
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
            layoutWarrantly.setOnClickListener {
                viewModel.info=4
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
            layoutInstallation.setOnClickListener {
                viewModel.info=5
                findNavController().navigate(R.id.action_mainInfoFragment_to_infoListFragment)
            }
        }
    }
}
