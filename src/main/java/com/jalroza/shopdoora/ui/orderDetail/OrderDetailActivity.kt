/*
 * Reads the order id, the list of order ids, permission flags, status and product type from the
 * launching intent, then picks the start screen of the order-detail navigation graph. Fragments
 * read these values through the public properties, whose setters are private. Some extras are read
 * only for certain app_name values stored in AppSharedPreference. That stored name, together with
 * the status id, also chooses the start destination, so onCreate fills these fields before calling
 * setUpNav.
 */
package com.jalroza.shopdoora.ui.orderDetail

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.util.showToast

class OrderDetailActivity : BaseActivity(R.layout.activity_order_detail) {

    private lateinit var sharedPreference: AppSharedPreference

    /**
     * Starts empty and is then replaced by the orderIDs serializable extra.
     */
    lateinit var orderIdList: ArrayList<Int>
        private set

    var orderId: Int = 0
        private set

    var currentOrder: Int = 0
        private set

    private var orderStatusID: Int = 0

    private var isAllowRead: Boolean = false
    private var isAllowUpsert: Boolean = false
    private var isAllowAll: Boolean = false

    var orderName: String = ""
        private set

    private var isFinalPrice: Boolean = false
    private var isPurchase: Boolean = false

    var productTypeId: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreference = AppSharedPreference(this)

        val intent = intent
        orderIdList = arrayListOf()
        if (intent != null) {
            orderIdList = intent.getSerializableExtra("orderIDs") as ArrayList<Int>
            // getInt returns 0 for a missing key, so 0 is what these int fields hold when an extra
            // is absent.
            currentOrder = intent.extras?.getInt("currentOrder") ?: 0
            orderId = intent.extras?.getInt("orderID") ?: 0

            isAllowAll = intent.extras?.getBoolean("AllowAll", false) ?: false
            isAllowRead = intent.extras?.getBoolean("AllowRead", false) ?: false
            isAllowUpsert = intent.extras?.getBoolean("AllowUpsert", false) ?: false

            orderStatusID = intent.extras?.getInt("orderStatusId", 0) ?: 0

            // These two flags are read only for this one app name. For every other name they stay
            // false.
            if (sharedPreference.getValueString("app_name") == "Tyre78") {
                isFinalPrice = intent.extras?.getBoolean("isFinalPrice") ?: false
                isPurchase = intent.extras?.getBoolean("isPurchase") ?: false
            }

            // orderName stays empty unless the stored app name is one of these three.
            if (sharedPreference.getValueString("app_name") == "YuttaYoga" || sharedPreference.getValueString(
                    "app_name") == "AKK" || sharedPreference.getValueString("app_name") == "DWM")
                orderName = intent.extras?.getString("orderName") ?: ""

            productTypeId = intent.extras?.getInt("productId") ?: 0
        } else {
            showToast(this, "Something was wrong!!!")
            finish()
        }

        // setUpNav depends on sharedPreference and orderStatusID being set above, so it runs last.
        setUpNav()
    }

    /**
     * Read-only access to the permission flags for the hosted fragments.
     */
    val allowRead get() = isAllowRead
    val allowUpsert get() = isAllowUpsert
    val allowAll get() = isAllowAll

    private fun setUpNav() {
        val appName = sharedPreference.getValueString("app_name")
        // One app name always starts at its own fragment. Another starts at the pre-order screen
        // only when orderStatusID is 6; with status 5, for example, it falls to
        // fragmentOrderDetail like every other case.
        val startDestination: Int = if (appName == "T&H") {
            R.id.thOrderDetailFragment
        } else if (appName == "Tyre78" && orderStatusID == 6) {
            R.id.tyrePreOrderDetailFragment
        } else {
            R.id.fragmentOrderDetail
        }
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_orderDetailHost) as NavHostFragment
        // The graph is inflated here so its start destination can be changed before it is
        // assigned. Assigning navController.graph then opens that start destination.
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_order_detail)
        val navController = navHost.navController
        graph.setStartDestination(startDestination)
        navController.graph = graph
    }
}
