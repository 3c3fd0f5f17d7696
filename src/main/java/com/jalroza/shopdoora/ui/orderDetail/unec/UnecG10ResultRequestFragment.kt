/*
 * Displays one mark-result record that it gets through a view model shared with the host activity.
 * After the view is built, it observes that view model's result stream. The stream drives three
 * states: loading shows a dialog and hides the content panel, error shows a snackbar, and success
 * fills the text fields. The back control pops the navigation stack.
 */
package com.jalroza.shopdoora.ui.orderDetail.unec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.databinding.FragmentUnecG10ResultRequestBinding
import com.jalroza.shopdoora.model.response.MarkInfo
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class UnecG10ResultRequestFragment : Fragment() {

    private lateinit var binding: FragmentUnecG10ResultRequestBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Scoped to the activity, so this fragment reads the same view model instance as the other
     * screens of that activity.
     */
    private val viewModel by activityViewModels<OrderDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentUnecG10ResultRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be created before getReqDetail starts observing, because the callback can fire
        // at once and call hideDialog or showDialog.
        loadingDialog = LoadingDialog(requireActivity())

        binding.nhlBack.setOnClickListener {
            findNavController().navigateUp()
        }

        getReqDetail()
    }

    private fun getReqDetail() {
        // Tied to viewLifecycleOwner, so callbacks stop once the view is destroyed and never touch
        // a stale binding.
        viewModel.getMarkId().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.prLy.visibility = View.VISIBLE
                    // The !! throws if a SUCCESS result carries null data.
                    setUpView(it.data!!)
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.prLy.visibility = View.GONE
                    // A null errorMsg shows the literal text "null".
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                Resource.Status.LOADING -> {
                    binding.prLy.visibility = View.GONE
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun setUpView(data: MarkInfo) {
        binding.tvNameMy.text = data.myanName
        binding.tvNameEng.text = data.engName
        binding.tvAddress.text = data.address
        binding.tvPassyear.text = data.year.toString()
        binding.tvRno.text = data.roleNo
        binding.tvPhone.text = data.phoneNumber
        // Both a null value and an empty value show "-" instead of a blank field.
        binding.tvViberPhone.text =
            if (data.viberPhoneNumber.isNullOrEmpty()) "-" else data.viberPhoneNumber
        binding.tvExamResult.text =
            if (data.examResult.isNullOrEmpty()) "-" else data.examResult
    }
}
