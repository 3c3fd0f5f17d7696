/*
 * Signs a user in: the screen first stores default service URLs in shared preferences, then keeps
 * the login button enabled only while both fields are non-empty and free of field errors. A click
 * sends the credentials through the activity-scoped LoginViewModel, but only when a network is
 * present. The result drives a loading dialog, a password field error or a snackbar. On success it
 * writes the token, user details, feature flags and tenant URLs to preferences, starts
 * WelcomeActivity and finishes the host activity. sharedPreference and loadingDialog are created
 * in inits, so the listener and login paths need it to have run first.
 */
package com.jalroza.shopdoora.ui.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentLoginBinding
import com.jalroza.shopdoora.model.UserData
import com.jalroza.shopdoora.model.response.UserTokenResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.welcome.WelcomeActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.StatusHeight
import com.jalroza.shopdoora.util.getEmailOrPhoneNo
import com.jalroza.shopdoora.util.getSHA256Str
import com.jalroza.shopdoora.util.isNetworkConnected
import com.jalroza.shopdoora.util.phoneTextChanges
import com.jalroza.shopdoora.util.loginPasswordTextChanges
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class LoginFragment : BaseFragment<FragmentLoginBinding>(), CoroutineScope {

    /**
     * Scoped to the host activity, so the same view model instance is shared with other fragments
     * of that activity rather than recreated with this fragment.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog

    private var baseUrl = ""
    private var deliveryUrl = ""
    private var mpUrl = ""
    private var authUrl = ""
    /**
     * Refreshed by checkRequirements on every text change; setContentView hashes the password held
     * here.
     */
    lateinit var emailOrPhoneNo: String
    lateinit var password: String

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // launchWhenStarted suspends the block until the lifecycle is at least STARTED, so
        // clearAllLocalData runs only then.
        lifecycleScope.launchWhenStarted {
            viewModel.clearAllLocalData()
        }
    }

    override fun inits(binding: FragmentLoginBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        // Defaults are written so these preference keys have values before login; setContentView
        // overwrites all four URLs with the tenant's values and replaces the app_config_id of 0.
        baseUrl = "https://host.example/"
        deliveryUrl = "https://host.example/delivery/api/"
        mpUrl = "https://host.example/memberpoint/api/"
        authUrl = "https://host.example/auth/api/"
        sharedPreference.save("delivery_url", deliveryUrl)
        sharedPreference.save("memberpoint_url", mpUrl)
        sharedPreference.save("base_url", baseUrl)
        sharedPreference.save("auth_url", authUrl)
        sharedPreference.save("app_config_id",0)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding =
        FragmentLoginBinding.inflate(inflater, container, false)

    override fun changesListeners() {
        super.changesListeners()
        // Both watchers call checkRequirements after their own validation, so the button state
        // combines the field that just changed with the other field's current error flag.
        binding.etPhone.phoneTextChanges(
            getString(R.string.phone_check),
            binding.phoneNoTIL
        ){ checkRequirements(binding.loginButton) }

        binding.etPassword.loginPasswordTextChanges(
            getString(R.string.empty_password),
            binding.passwordTIL
        ){ checkRequirements(binding.loginButton) }

    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.tvForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentLogin_to_profileEditActivity)
        }
        // Each accepted click calls loadData, which starts a fresh login request.
        binding.loginButton.setSafeOnClickListener {
            loadData()
        }
    }

    private fun loadData() {
        // Without a connection no request is made, and only a toast is shown.
        if (requireContext().isNetworkConnected()) {
            login()
        } else {
            requireContext().showToast()
        }
    }

    private fun login() {
        val email=binding.etPhone.text.toString()
        val password=binding.etPassword.text.toString()
        val data=UserData(email,password)
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed; each
        // click calls login again and registers another observer on what it returns.
        viewModel.login(data).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The server reports a wrong password through the message text
                    if (it.data?.message != null && it.data.message.contains("**စကားဝှက် မှားယွင်းနေပါသည်။")) {
                            loadingDialog.hideDialog()
                            // The match needs the two leading asterisks as well; on a match the
                            // user stays here with the error shown under the password field.
                            binding.passwordTIL.isErrorEnabled = true
                            binding.passwordTIL.error = "စကားဝှက် မှားယွင်းနေပါသည်။"
                        }
                    else {
                            loadingDialog.hideDialog()
                            // Any other success, including a null message, counts as a real login;
                            // data is asserted non-null, so a SUCCESS with null data throws here.
                            setContentView(it.data!!)
                        }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // toString turns a null errorMsg into the text "null" rather than failing.
                    binding.root.showSnackBar(StatusHeight.getStatusBarHeight(requireContext()),
                        it.errorMsg.toString()
                    )
                }
                Resource.Status.LOADING -> {
                    // LOADING only opens the dialog; the SUCCESS and ERROR branches close it.
                    loadingDialog.showDialog()
                }
                else -> {}
            }
        })
    }

    /**
     * Persists the session, including the token, role, applicationSetting flags, tenant URLs and
     * identity. It then starts WelcomeActivity and finishes the host activity, so pressing back
     * cannot return to this screen.
     */
    private fun setContentView(data: UserTokenResponse) {
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_is_login), true)
        sharedPreference.save(getString(R.string.key_user_Type), data.user.roleName)
        sharedPreference.save("AdminRoleName", data.user.roleName)
        sharedPreference.save("customDelivery", data.applicationSetting.delivery)
        sharedPreference.save("brand", data.applicationSetting.brand)
        sharedPreference.save("memberPoint", data.applicationSetting.memberpoint)
        sharedPreference.save("colorCatalogs", data.applicationSetting.colorCatalog)
        sharedPreference.save("categoryLevel", data.applicationSetting.categoryLevel)
        sharedPreference.save("force", data.applicationSetting.isForce)
        sharedPreference.save("phase2", data.applicationSetting.phase2)
        sharedPreference.save("PromotionPhase2", data.applicationSetting.promotion)
        sharedPreference.save("settings", data.applicationSetting.setting)
        sharedPreference.save("pushNotificationNF", data.applicationSetting.pushNotification)
        sharedPreference.save(getString(R.string.key_user_id),data.user.id)
        // A null or empty address is stored as an empty string.
        val address = if (!data.user.address.isNullOrEmpty()) data.user.address else ""
        // App config 42 uses its own API path on the shared host
        baseUrl =
            if (data.application.applicationCofigId == 42) "https://host.example/tenant/api/"
            else data.application.apiUrlNew + "api/"
        // Each service URL is the tenant's root with "api/" appended; for example, a root ending
        // in "delivery/" becomes "delivery/api/". The roots therefore need a trailing slash to
        // form a valid path.
        deliveryUrl = data.application.apiUrlDeliveryNew + "api/"
        mpUrl = data.application.apiUrlMemberpointNew + "api/"
        authUrl = data.application.apiUrlAuthNew + "api/"
        sharedPreference.save("roleId", data.user.roleId)
        sharedPreference.save("base_url",baseUrl)
        sharedPreference.save("delivery_url",deliveryUrl)
        sharedPreference.save("memberpoint_url",mpUrl)
        sharedPreference.save("auth_url",authUrl)
        sharedPreference.save("app_config_id",data.application.applicationCofigId)
        sharedPreference.save("app_name",data.application.name)
        sharedPreference.save("banner_size",data.application.bannerSize)
        sharedPreference.save("ad_size",data.application.adSize)
        sharedPreference.save(getString(R.string.key_emailOrPhoneNo), getEmailOrPhoneNo(data.user.email, data.user.phoneNo))
        Log.i("TASDFADFADFAADSF", "setContentView: Lol 0")
        sharedPreference.save("notificationCount",0)
        // Hashes the password field last set by checkRequirements, not the local value read in
        // login().
        sharedPreference.save(getString(R.string.key_password),getSHA256Str(password))
        sharedPreference.save("userName",data.user.name)
        sharedPreference.save(getString(R.string.key_user_address), address)
        // The new activity is started before this one is finished, so the app does not close with
        // no activity in front.
        startActivity(Intent(context, WelcomeActivity::class.java))
        requireActivity().finish()
    }

    private fun checkRequirements(loginButton: Button) {
        emailOrPhoneNo = binding.etPhone.text.toString()
        password = binding.etPassword.text.toString()
        // For example, text in both fields with no error shown enables the button. Clearing either
        // field, or a validator enabling either error flag, disables it.
        loginButton.isEnabled = !binding.phoneNoTIL.isErrorEnabled
                && !binding.passwordTIL.isErrorEnabled
                && emailOrPhoneNo.isNotEmpty()
                && password.isNotEmpty()
    }

}
