package com.jalroza.shopdoora.ui.phasellorderdetail

import android.os.Bundle
import androidx.activity.viewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.base.BaseActivity

/**
 * Activity for the details of a specific order in Phase II.
 * 
 * This class passes the order ID from the intent to the view model
 * and sets up shared preference management.
 */
class OrderDetailPhasellActivity : BaseActivity(R.layout.activity_order_detail_phasell) {

    // View model for managing order-related data and operations.
    private val viewModel : PhaseIIOrderViewModel by viewModels()

    // Shared preference instance for accessing app-specific data.
    private var sharedPreference: AppSharedPreference? = null

    /**
     * Called when the activity is first created.
     * 
     * @param savedInstanceState Bundle containing the activity's previous state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because the viewModels() delegate cannot be used before
        // the activity is attached to the Application. If the intent has no "orderID" extra,
        // getIntExtra gives the view model 0.
        super.onCreate(savedInstanceState)

        // Initialize shared preference for accessing app settings.
        sharedPreference = AppSharedPreference(this@OrderDetailPhasellActivity)
        
        // Get the order ID from the intent.
        viewModel.orderId = intent.getIntExtra("orderID", 0)
    }
}
