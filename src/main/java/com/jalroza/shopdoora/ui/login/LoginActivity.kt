package com.jalroza.shopdoora.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.databinding.ActivityLoginBinding

/**
 * Hosts the login graph: LoginFragment, and the forgot-password screens it opens.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
