/*
 * Hosts the currency screen: onCreate inflates the activity_currency layout, and the view model is
 * created lazily by viewModels only when first read.
 */
package com.jalroza.shopdoora.ui.currency

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.currency.viewModel.CurrencyViewModel

class CurrencyActivity : AppCompatActivity() {

    private val viewModel: CurrencyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_currency)

    }
}
