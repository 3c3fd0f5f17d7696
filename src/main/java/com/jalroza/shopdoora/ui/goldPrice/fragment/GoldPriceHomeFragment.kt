/*
 * Shows a home screen that reports how many gold styles exist and leads to the gold type and gold
 * style lists. onCreateView inflates the binding and builds the dialogs, and onViewCreated then
 * wires the buttons and starts the fetch, so the dialogs exist before any status arrives. The
 * observer shows the loading dialog while loading and a snackbar on error. On success it stores
 * the list in the shared view model and writes the count.
 */
package com.jalroza.shopdoora.ui.goldPrice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentGoldPriceHomeBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.data.GoldPriceViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

class GoldPriceHomeFragment : Fragment() {

    private lateinit var binding: FragmentGoldPriceHomeBinding
    private lateinit var loadingDialog: LoadingDialog
    private var alertBox : AlertBox ? = null
    /**
     * Scoped to the host activity, so the stored list is shared with that activity's other
     * fragments and outlives this fragment's view.
     */
    private  val viewModel: GoldPriceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoldPriceHomeBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox= AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickEvents()
        loadData()

    }

    private fun setupView(){
        // A list of three items shows "3 Styles".
        binding.tvTotalGoldStyle.text = "${viewModel.goldStyleList.size} Styles"
    }

    private fun loadData(){

        getGoldStyleList()

    }

    private fun setupClickEvents(){

        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnGoldType.setOnClickListener {
            findNavController().navigate(R.id.action_goldPriceHomeFragment_to_goldTypeListFragment)
        }

        binding.btnGoldStyle.setOnClickListener {
            findNavController().navigate(R.id.action_goldPriceHomeFragment_to_goldStyleListFragment)
        }
    }

    private fun getGoldStyleList(){

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // rebuilt view calls this again and observes afresh.
        viewModel.getGoldStyleList().observe(viewLifecycleOwner){

            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // A null errorMsg is shown as the text "null".
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Throws if a SUCCESS result carries null data.
                    viewModel.goldStyleList = it.data!!
                    setupView()
                }

                else -> {}
            }

        }

    }

}
