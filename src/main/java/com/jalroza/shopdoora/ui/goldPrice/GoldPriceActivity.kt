/*
 * Activity whose only work is to show the activity_gold_price layout when it is created.
 */
package com.jalroza.shopdoora.ui.goldPrice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.R

class GoldPriceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_price)
    }
}
