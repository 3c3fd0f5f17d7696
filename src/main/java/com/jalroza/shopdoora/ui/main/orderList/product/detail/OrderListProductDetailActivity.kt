/*
 * Screen that reads a product id from its launching intent under PRODUCT_ID and keeps it in
 * productId, which other code can read but only this class sets. A missing extra or an intent with
 * no extras leaves it at 0, since getInt returns 0 for an absent key.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import android.os.Bundle

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.util.showLog

class OrderListProductDetailActivity : BaseActivity(R.layout.activity_order_list_product_detail) {
    companion object {
        const val PRODUCT_ID = "productId"
    }
    var productId = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null){
            productId = intent?.extras?.getInt(PRODUCT_ID) ?: 0
            showLog(this,"ProductId $productId")
        }


    }
}
