/*
 * Hosts the terms-and-conditions screens: when created it only inflates the activity_term layout,
 * and it holds an InfoSetupViewModel scoped to this activity.
 */
package com.jalroza.shopdoora.ui.term

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.main.infoSetup.InfoSetupViewModel

class TermActivity : AppCompatActivity() {

    private val viewModel: InfoSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term)
    }
}
