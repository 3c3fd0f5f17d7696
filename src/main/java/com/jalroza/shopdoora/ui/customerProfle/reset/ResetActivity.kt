/*
 * Asks the user to confirm a password reset for the phone number passed in the launching intent. A
 * text watcher enables the Okay button only while the typed password has the accepted length. A
 * click sends the phone, the password and a stored config id through ChangePasswordViewModel. The
 * returned LiveData then drives the progress bar and the snack bar messages. The screen closes on
 * success or on Cancel.
 */
package com.jalroza.shopdoora.ui.customerProfle.reset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityResetBinding
import com.jalroza.shopdoora.model.ResetPasswordData
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.edit.changePassword.ChangePasswordViewModel
import com.jalroza.shopdoora.util.showSnackBar

class ResetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityResetBinding
    private val viewModelReset : ChangePasswordViewModel by viewModels()
    /**
     * Set from the "phoneNum" extra in onCreate, before any click can read it.
     */
    private var phone = ""

    /**
     * Lazy, so the preference wrapper is built on first use in onResetClick, when the Activity
     * context is ready.
     */
    private val sharedPreference by lazy {
        AppSharedPreference(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityResetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        phone = intent.getStringExtra("phoneNum").toString()

        binding.tvResetMsg.text = "Are you sure you want to reset password for \"" + phone+ "\" ? "

        binding.etPasswordReset.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Covers the null case before s.length is read. Clearing the field also disables
                // the button again.
                if (s.isNullOrEmpty()) {
                    binding.btnOkay.isEnabled = false

                }
                else {
                    // the new password must be exactly 6 characters long
                    binding.btnOkay.isEnabled = s.length == 6

                }
            }

        })

        binding.btnOkay.setOnClickListener {

            onResetClick()
        }

        binding.btnDelCancel.setOnClickListener {
            finish()
        }
    }

    private fun onResetClick(){


        val password = binding.etPasswordReset.text.toString()
        // The value stored under "app_config_id" is sent with the request together with the phone
        // and password.
        val id = sharedPreference.getValueInt("app_config_id")

        val change_active = ResetPasswordData(phone,password,id)
        // Each click calls resetPassword again and attaches a new observer to the LiveData it
        // returns, tied to this Activity's lifecycle.
        viewModelReset.resetPassword(change_active).observe(this){
            when(it.status){

                Resource.Status.LOADING -> {

                    binding.progressBar.visibility = View.VISIBLE

                }

                Resource.Status.SUCCESS -> {

                    binding.progressBar.visibility = View.GONE

                    this.binding.root.showSnackBar("Reset Password Successful!")

                    finish()
                }


                // On error the screen stays open so the user can edit the password and try again.
                // errorMsg is shown as text.
                Resource.Status.ERROR -> {

                    binding.progressBar.visibility = View.GONE

                    this.binding.root.showSnackBar(it.errorMsg.toString())

                }
            }
        }
    }
}
