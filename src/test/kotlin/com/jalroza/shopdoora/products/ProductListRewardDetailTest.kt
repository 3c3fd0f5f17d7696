package com.jalroza.shopdoora.products

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ServerRule
import com.jalroza.shopdoora.ui.main.productList.ProductListAdapter
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.reward.RewardDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.Serializable

/**
 * ProductListFragment opens RewardDetailActivity only for the mode "DETAILs", which no caller
 * passes (row taps send "DETAIL" and open the reward editor), so the screen is started here with
 * exactly the intent that branch builds, from a row of the product list.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListRewardDetailTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun showsTheRewardOfAListedProduct() {
        val main = mainProductTab("seller@shop.test", "secret1", 2)
        val row: Product = (main.findViewById<RecyclerView>(R.id.rvList).adapter as ProductListAdapter).differ.currentList[0]
        // A reward-tab row carries the reward's points and end date.
        val reward = row.copy(point = 50).apply { productReward_V2.expiredDate = "2031-01-31T00:00:00.000" }
        val intent = Intent(main, RewardDetailActivity::class.java).apply {
            putExtra("rewardData", reward as Serializable)
        }
        val bundle = Bundle()
        bundle.putInt("id", reward.id)
        bundle.putString("source", "REWARD")
        intent.putExtra("info", bundle)

        val screen = Robolectric.buildActivity(RewardDetailActivity::class.java, intent).setup().get()
        assertEquals("Rice Cooker", screen.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("50", screen.findViewById<TextView>(R.id.tvPoint).text.toString())
        assertEquals("In Stock : 5", screen.findViewById<TextView>(R.id.tvQty).text.toString())
        // With a percent discount the screen shows the promoted price, the struck original price and the percent label.
        assertEquals("80,000 Ks", screen.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("85,000 Ks", screen.findViewById<TextView>(R.id.tvOriginPrice).text.toString())
        assertEquals("Ends in 31 Jan 2031", screen.findViewById<TextView>(R.id.tvDate).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPercent).visibility)
    }
}
