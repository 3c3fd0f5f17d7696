/*
 * Lets the user enter a one-time code, verify it, or ask for a new one. The OTP view's completion
 * listener stores the finished code and enables the verify button, and the text watcher clears it
 * again whenever the text changes away from that code. Verify and resend both check connectivity
 * first, then observe LiveData from the activity-scoped OtpViewModel. Verification moves to the
 * change-password screen on success. Both requests send the user ID that inits reads from shared
 * preferences.
 */
package com.jalroza.shopdoora.ui.edit.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentOtpBinding
import com.jalroza.shopdoora.model.OtpData
import com.jalroza.shopdoora.model.OtpResendData
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showToast

class OTPFragment : BaseFragment<FragmentOtpBinding>() {

    private var configId = 0
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private var userID = 0
    private val viewModel: OtpViewModel by activityViewModels()
    /**
     * Holds the code only while it is complete; any later edit resets it to empty.
     */
    private var otpCode = ""

    override fun changesListeners() {
        super.changesListeners()
        // Runs once every digit is entered; checkRequirement then hides any earlier error and
        // enables the button.
        binding.otpView.setOtpCompletionListener { otp ->
            otpCode = otp
            binding.otpButton.checkRequirement()
        }
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // If "1234" was completed and the user deletes a digit, "123" no longer matches, so
            // the code is cleared and the button disabled; a partial code therefore never reaches
            // verifyCode.
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString() != otpCode) {
                    otpCode = ""
                    binding.otpButton.isEnabled = false
                }
            }
        })
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.apply {
            imgArrowBack.setOnClickListener { findNavController().navigateUp() }
            otpButton.setSafeOnClickListener { loadData() }
            // Both the back arrow and this text go back to the previous screen rather than
            // starting a new request.
            sendOtpTextView.setOnClickListener { findNavController().navigateUp() }
            resendOtp.setSafeOnClickListener { resendData() }
        }
    }

    /**
     * Without a network, the user gets a toast and no request is made.
     */
    private fun loadData() {
        if (isNetworkConnected(requireContext())) {
            verifyCode()
        } else {
            showToast(
                requireContext()
            )
        }
    }

    private fun verifyCode() {
        val sharedPreference = AppSharedPreference(requireContext())
        val appConfigId = sharedPreference.getValueInt("app_config_id")
        // Each tap attaches a fresh observer tied to the view lifecycle: LOADING shows the dialog,
        // ERROR reveals the error text without the server message, and SUCCESS navigates on.
        viewModel.verifyCode(OtpData(userID, otpCode,appConfigId)).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.otpErrorTextView.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigate(R.id.action_fragmentOTP_to_fragmentChangePassword)
                }
            }
        }
    }

    private fun resendData() {
        if (isNetworkConnected(requireContext())) {
            resendCode()
        } else {
            showToast(
                requireContext()
            )
        }
    }

    private fun resendCode() {
        val sharedPreference = AppSharedPreference(requireContext())
        val appConfigId = sharedPreference.getValueInt("app_config_id")
        val emailOrPhoneNo =
            sharedPreference.getValueString(getString(R.string.key_emailOrPhoneNo))
        // A stored email-or-phone value is a precondition here, because the non-null assertion
        // throws if the preference returns null.
        viewModel.resendCode(OtpResendData(userID, emailOrPhoneNo!!, appConfigId)).observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Status.LOADING -> {
                    // The resend icon spins while the request is in flight, and both ERROR and
                    // SUCCESS stop the animation.
                    binding.resendOtpImage.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.rotate
                        )
                    )
                }
                Status.ERROR -> {
                    binding.resendOtpImage.clearAnimation()
                    // Unlike verification, a resend failure shows the error message in a Snackbar.
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Status.SUCCESS -> {
                    binding.resendOtpImage.clearAnimation()
                    showToast(requireContext(), getString(R.string.resend_otp_successful))
                }
            }
        }
    }

    /**
     * Sets up the loading dialog and the user ID before either request can use them.
     */
    override fun inits(binding: FragmentOtpBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        userID = sharedPreference.getValueInt(getString(R.string.key_user_id))
        configId = sharedPreference.getValueInt("app_config_id")
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
    }

    override fun setBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentOtpBinding {
        return FragmentOtpBinding.inflate(inflater, container, false)
    }

    /**
     * Extension on the verify button: it hides the previous error and enables the receiver, and is
     * called only after a complete code.
     */
    private fun Button.checkRequirement() {
        binding.otpErrorTextView.visibility = View.GONE
        this.isEnabled = true
    }
}
