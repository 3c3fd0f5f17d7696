/*
 * Hosts a navigation graph with a customer profile page and a point history page, and switches
 * between them through a toggle button group. During creation it copies the launching intent's
 * extras into properties that other code can read but only this activity can set. initNavHost must
 * run before onClick, because the toggle listener navigates with the controller that initNavHost
 * assigns. The profile button is checked before the listener is attached, so that first selection
 * does not navigate.
 */
package com.jalroza.shopdoora.ui.customerProfle

import android.os.Bundle
import android.widget.ImageButton
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.ui.base.BaseActivity

class CustomerProfileActivity : BaseActivity(R.layout.activity_customer_profile) {

    companion object {
        const val USER_ID = "userId"
    }

    private var userId: Int = 0

    var allCus = false
        private set

    lateinit var authCus: AuthCustomerList
        private set

    var isStudent = false
        private set

    private lateinit var navController: NavController
    private lateinit var imgBack: ImageButton
    private lateinit var btnOrder: MaterialButton
    private lateinit var toggleGroup: MaterialButtonToggleGroup

    var activeDate = ""
        private set

    var lastOrderDate = ""
        private set

    /**
     * Returns the id read from the USER_ID extra, or 0 when the intent lacks it.
     */
    override fun getUserId(): Int = userId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appSharedPreference = AppSharedPreference(this)

        imgBack = findViewById(R.id.imgBtn_back)
        btnOrder = findViewById(R.id.btnCustomerPointHistory)
        toggleGroup = findViewById(R.id.btn_customerToggleGroup)



        //INIT
        userId = intent.getIntExtra(USER_ID, 0)

        // The "All" flag decides whether a full customer object is read from the "cusAll" extra
        // below.
        allCus = intent?.getBooleanExtra("All", false) ?: false
        // getStringExtra returns null for a missing key, and calling toString on null yields the
        // text "null", so these properties hold that text rather than an empty string.
        activeDate = intent?.getStringExtra("ActiveDate").toString()
        lastOrderDate = intent?.getStringExtra("lastOrderDate").toString()
        isStudent = intent.getBooleanExtra("isStudent", false)

        // Starts with an empty AuthCustomerList so that authCus is always initialized, even when
        // "All" is false.
        authCus = AuthCustomerList()
        if (allCus) {
            // Any exception while unparceling is swallowed, which leaves authCus as the empty
            // default.
            try {
                authCus = intent.getParcelableExtra("cusAll") ?: AuthCustomerList()
            } catch (_: Exception) {

            }

        }

        appSharedPreference.getValueString("app_name")

        btnOrder.text = "အော်ဒါမှတ်တမ်းများ"

        initNavHost()
        onClick()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun onClick(){
        imgBack.setOnClickListener {
            onBackPressed()
        }

        toggleGroup.check(R.id.btnCustomerProfile)
        // Only the button that becomes checked triggers navigation, and each checked id maps to
        // one fragment destination.
        toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.btnCustomerPointHistory) {
                    navController.navigate(R.id.customerPointHistoryFragment)
                } else if (checkedId == R.id.btnCustomerProfile) {
                    navController.navigate(R.id.customerProfileFragment)
                }

            }
        }
    }

    /**
     * Inflates the graph and assigns it to the controller in code, so navController is usable only
     * after this method returns.
     */
    private fun initNavHost() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_customer_profile_fragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_customer_profile)

        navController = navHostFragment.navController
        navController.graph = navGraph


    }

}
