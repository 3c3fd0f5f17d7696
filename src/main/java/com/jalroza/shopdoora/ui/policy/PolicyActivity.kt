package com.jalroza.shopdoora.ui.policy

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.databinding.ActivityPolicyBinding
import com.jalroza.shopdoora.ui.policy.data.PolicyViewModel

/**
 * Hosts the policy graph: the policy list and the policy add/edit screen, which share this
 * activity's PolicyViewModel.
 */
class PolicyActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPolicyBinding

    private val viewModel: PolicyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
