/*
 * Hosts the order-editing screens, setting activity_order_editor as its content view.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel

class OrderEditorActivity : AppCompatActivity(){

    /**
     * Fragments using activityViewModels resolve to this activity's store, so they share this
     * OrderEditorViewModel instance.
     */
    private val viewModel : OrderEditorViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_editor)
    }

}
