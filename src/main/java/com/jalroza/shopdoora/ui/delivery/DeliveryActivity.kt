package com.jalroza.shopdoora.ui.delivery

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.databinding.ActivityDeliveryHomeBinding
import com.jalroza.shopdoora.ui.delivery.data.DeliveryViewModel

/**
 * Hosts the delivery graph: the home screen with the product type and delivery company lists.
 * The fragments share this activity's DeliveryViewModel.
 */
class DeliveryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDeliveryHomeBinding

    private val viewModel: DeliveryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
