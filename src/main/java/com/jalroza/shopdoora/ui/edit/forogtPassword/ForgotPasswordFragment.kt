/*
 * Screen that takes an email or phone number and enables its button only while the input is
 * non-empty and its layout shows no error. On tap, if the device is online, it asks the
 * activity-scoped ForgotPasswordViewModel to start recovery and observes the returned Resource
 * stream. Loading shows a dialog. An error hides the dialog and puts the message on the input
 * layout. Success stores session values in shared preferences, then navigates to the OTP screen.
 */
package com.jalroza.shopdoora.ui.edit.forogtPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentInputPhoneBinding
import com.jalroza.shopdoora.model.response.UserTokenMessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getEmailOrPhoneNo
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.phoneTextChanges
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showToast

class ForgotPasswordFragment: BaseFragment<FragmentInputPhoneBinding>() {
    companion object {
        const val CHANGE_PHONE_NUMBER = 1111
    }
    /**
     * Filled by checkRequirements on each text change, and read by forgotPassword and
     * setContentView.
     */
    private lateinit var emailOrPhoneNumber: String
    /**
     * activityViewModels gives every fragment of the same activity one shared ViewModel instance.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference : AppSharedPreference


    override fun changesListeners() {
        super.changesListeners()
        // The callback re-checks the button after each change to the phone field.
        binding.etPhone.phoneTextChanges(getString(R.string.phone_check), binding.phoneNoTIL) {
            checkRequirements(binding.forgotPasswordButton)
        }
    }
    private fun checkRequirements(button: Button) {
        emailOrPhoneNumber = binding.etPhone.text.toString()
        // Both parts must hold: a non-empty value keeps the button disabled while the layout has
        // its error enabled.
        button.isEnabled =
            (binding.phoneNoTIL.isErrorEnabled == false)
                    && (emailOrPhoneNumber.isNotEmpty())
    }

    /**
     * The dialog and the preference store are lateinit, so this must run before any click handler
     * or observer touches them.
     */
    override fun inits(binding:FragmentInputPhoneBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInputPhoneBinding {
        return FragmentInputPhoneBinding.inflate(inflater,container,false)
    }


    override fun onClickEvents() {
        super.onClickEvents()

        binding.imgArrowBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.forgotPasswordButton.setSafeOnClickListener {
            loadData()
        }
    }

    private fun loadData() {
        // Without a connection no request is made and only a toast is shown.
        if (requireContext().isNetworkConnected()) forgotPassword() else requireContext().showToast()
    }

    private fun forgotPassword() {
        // Each tap creates and observes a new LiveData, so each tap issues its own request. The
        // observer is bound to the view lifecycle.
        viewModel.forgotPassword(emailOrPhoneNumber)
    .observe(viewLifecycleOwner, Observer { resource: Resource<UserTokenMessageResponse?> ->
        when (resource.status) {
            Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                   }
            Resource.Status.SUCCESS -> {

                loadingDialog.hideDialog()
                // data is asserted non-null, so a success without data throws here.
                setContentView(resource.data!!)
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
                binding.phoneNoTIL.error = resource.errorMsg.toString()
            }
        }
    })
    }

    /**
     * Saves the token, user id, app config id, typed input and app name, then navigates. The OTP
     * screen receives the value getEmailOrPhoneNo derives from the user's email and phone number,
     * under the same key used for the saved input.
     */
    private fun setContentView(data: UserTokenMessageResponse) {
        sharedPreference.save("token",data.token.accessToken)
        sharedPreference.save(requireContext().getString(R.string.key_user_id), data.user.id)
        sharedPreference.save("app_config_id",data.appConfigId)
        sharedPreference.save(requireContext().getString(R.string.key_emailOrPhoneNo),emailOrPhoneNumber)
        sharedPreference.save("app_name",data.applicaitonName)
        findNavController().navigate(R.id.action_fragmentForgotPassword_to_fragmentOTP, bundleOf(
            requireContext().getString(R.string.key_emailOrPhoneNo) to getEmailOrPhoneNo(data.user.email, data.user.phoneNo)))

    }
}
