/*
 * Lets the user set a new password and enables the reset button only when checkRequirements
 * passes. Each edit to either password field runs checkRequirements again, which colours the three
 * hint lines and shows or clears the mismatch error. A tap while online sends ResetPasswordData,
 * built from the stored email or phone and the app config id, through the view model shared with
 * the activity. On success the result of getSHA256Str for the new password is saved, a message is
 * shown and the activity finishes. On error the message appears under the new password field.
 */
package com.jalroza.shopdoora.ui.edit.changePassword

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentResetPasswordBinding
import com.jalroza.shopdoora.model.ResetPasswordData
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.getSHA256Str
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showToast

/**
 * The last step of forgot password (after the OTP) and the change-password screen from Profile:
 * sends the new password for the account whose email or phone number is stored under
 * key_emailOrPhoneNo, then closes the screen.
 */
class ChangePasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance.
     */
    private val viewModel: ChangePasswordViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentResetPasswordBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        // Starts disabled, since both fields are empty and checkRequirements has not yet run.
        binding.btnResetPassword.isEnabled = false
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
    }

    override fun changesListeners() {
        super.changesListeners()
        // Both fields run the check, since the match rule depends on both values.
        binding.etNewPassword.afterChanges { checkRequirements() }
        binding.etConfirmPassword.afterChanges { checkRequirements() }
        // The check box shows the typed passwords in plain text.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, checked ->
            val method = if (checked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etNewPassword.transformationMethod = method
            binding.etConfirmPassword.transformationMethod = method
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgArrowBack.setOnClickListener { activity?.onBackPressed() }
        binding.btnResetPassword.setSafeOnClickListener {
            // When offline, only a toast is shown and nothing is sent.
            if (isNetworkConnected(requireContext())) resetPassword() else showToast(requireContext())
        }
    }

    /**
     * At least six characters, letters and digits, and the confirmation equal to the new password.
     */
    private fun checkRequirements() {
        val password = binding.etNewPassword.text.toString()
        val confirm = binding.etConfirmPassword.text.toString()
        // "abc12" fails the length rule with 5 characters; "abc123" meets all three rules once the
        // confirmation is equal.
        val longEnough = password.length >= 6
        val lettersAndDigits = password.any { it.isLetter() } && password.any { it.isDigit() }
        // Requires a non-empty password, so two empty fields do not count as a match.
        val same = password.isNotEmpty() && password == confirm
        mark(binding.tvPassConstrain1, longEnough)
        mark(binding.tvPassConstrain2, lettersAndDigits)
        mark(binding.tvPassConstrain3, same)
        // Shown only once the confirmation has text and differs; null clears it.
        binding.tilConfirmPassword.error =
            if (confirm.isNotEmpty() && !same) getString(R.string.password_not_match) else null
        binding.btnResetPassword.isEnabled = longEnough && lettersAndDigits && same
    }

    private fun mark(textView: TextView, met: Boolean) {
        // A met rule is drawn in the primary colour, an unmet one in gray.
        textView.setTextColor(ContextCompat.getColor(requireContext(), if (met) R.color.colorPrimary else R.color.textGray))
    }

    private fun resetPassword() {
        val password = binding.etNewPassword.text.toString()
        val data = ResetPasswordData(
            emailOrPhoneNo = sharedPreference.getValueString(getString(R.string.key_emailOrPhoneNo)) ?: "",
            password = password,
            applicationConfigId = sharedPreference.getValueInt("app_config_id")
        )
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.resetPassword(data).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.tilNewPassword.error = it.errorMsg.toString()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    sharedPreference.save(getString(R.string.key_password), getSHA256Str(password))
                    // Prefers the server's message and falls back to the local string.
                    showToast(requireContext(), it.data?.message ?: getString(R.string.password_changed))
                    requireActivity().finish()
                }
            }
        }
    }
}
