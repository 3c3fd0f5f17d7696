/*
 * Hosts the voucher screens (POS, A4 and a medical A4 variant) in one navigation host, reads the
 * order details from the launching intent and exposes them as read-only properties for the
 * fragments. The email, save and print buttons belong to the activity. Each fragment registers a
 * callback through one of the three `on...Click` setters, and each click goes to the callback that
 * matches the navigation's current destination. `onCreate` must create the shared preference
 * first, then `initNavHost` loads the app name that `getData` and the A4 toggle rely on.
 */
package com.jalroza.shopdoora.ui.voucher

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.voucher.pos.IPosClick
import com.jalroza.shopdoora.ui.voucher.pos.IVoucherClick
import com.jalroza.shopdoora.ui.voucher.pos.IVoucherMedicalClick

class VoucherActivity : BaseActivity(R.layout.activity_voucher) {
    private lateinit var navController: NavController
    /**
     * Callbacks registered by the fragments. While a callback is null, clicks for its destination
     * do nothing.
     */
    private var onVoucherClick: IVoucherClick? = null
    private var onEmailClick: IPosClick? = null
    private var onMedicalClick: IVoucherMedicalClick? = null
    var orderId: Int = 0
        private set
    var pickUp = false
        private set
    /**
     * Loaded in initNavHost from the "app_name" preference. It decides which extras `getData`
     * reads and which A4 fragment the toggle opens.
     */
    private var appName: String? = ""
    private lateinit var sharedPreference: AppSharedPreference
    private var nhlType: Int = 0
    var bankName: String? = ""
        private set
    private var deliFee: Int = 0
    var paymentName: String? = ""
        private set

    fun onEmailClick(onEmailClick: IPosClick) {
        this.onEmailClick = onEmailClick
    }

    fun onMedicalVoucherClick(onMedicalClick: IVoucherMedicalClick) {
        this.onMedicalClick = onMedicalClick
    }

    fun onVoucherClick(onVoucherClick: IVoucherClick) {
        this.onVoucherClick = onVoucherClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreference = AppSharedPreference(this)
        // This must run before getData. Until then `appName` is "", so the NHL and NgweOh extras
        // would be skipped.
        initNavHost()
        getData()
        onClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEmailClick = null
        onVoucherClick = null
    }

    private fun onClick() {
        findViewById<ImageButton>(R.id.imgBtn_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.imgBtn_email).setOnClickListener {
            // Any destination other than POS or medical, including fragmentA4Voucher or a null
            // destination, goes to `onVoucherClick`.
            when (navController.currentDestination?.id) {
                R.id.fragmentPosVoucher -> {
                    onEmailClick?.onPosEmailClick()
                }

                R.id.a4MedicalVoucherFragment -> {
                    onMedicalClick?.onMedicalEmailClick()
                }

                else -> {
                    onVoucherClick?.onVoucherEmailClick()
                }
            }
        }

        findViewById<FloatingActionButton>(R.id.fabSave).setOnClickListener {
            when (navController.currentDestination?.id) {
                R.id.fragmentPosVoucher -> {
                    onEmailClick?.onPosSaveClick()
                }

                R.id.a4MedicalVoucherFragment -> {
                    onMedicalClick?.onMedicalSaveClick()
                }

                else -> {
                    onVoucherClick?.onVoucherSaveClick()
                }
            }
        }

        findViewById<FloatingActionButton>(R.id.fabPrint).setOnClickListener {
            when (navController.currentDestination?.id) {
                R.id.fragmentPosVoucher -> {
                    onEmailClick?.onPosPrinterClick()
                }

                R.id.a4MedicalVoucherFragment -> {
                    onMedicalClick?.onMedicalPrinterClick()
                }

                else -> {
                    onVoucherClick?.onVoucherPrinterClick()
                }
            }
        }

        val btnPos = this.findViewById<MaterialButton>(R.id.btnPosVoucher)
        val btnA4 = this.findViewById<MaterialButton>(R.id.btnVoucher)
        val toggleGroup =
            this.findViewById<MaterialButtonToggleGroup>(R.id.btn_voucherToggleGroup)
        // The toggle is checked before its listener is added, so this initial selection does not
        // navigate. It matches the POS start destination set in initNavHost.
        toggleGroup.check(btnPos.id)

        toggleGroup.addOnButtonCheckedListener { _, checkId, isChecked ->
            if (isChecked) {
                if (checkId == btnA4.id) {
                    // For example, app_name "MedicalWorld" opens a4MedicalVoucherFragment, and any
                    // other value opens fragmentA4Voucher.
                    if (appName == "MedicalWorld") {
                        navController.navigate(R.id.a4MedicalVoucherFragment)
                    } else {
                        navController.navigate(R.id.fragmentA4Voucher)
                    }
                } else if (checkId == btnPos.id) {
                    navController.navigate(R.id.fragmentPosVoucher)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the activity after the default back handling, so back leaves the voucher screen as
        // a whole.
        finish()
    }

    private fun getData() {
        if (appName == "NHL") {
            // A missing int extra reads as 0. In the same way, a missing "ISPICK" reads as false,
            // and the string extras read as null.
            nhlType = intent.getIntExtra("Type", 0)
        }

        if (appName == "NgweOh") {
            deliFee = intent.getIntExtra("deliFee", 0)
        }

        orderId = intent.getIntExtra("orderId", 0)
        bankName = intent.getStringExtra("paymentBank")
        paymentName = intent.getStringExtra("paymentMethod")
        pickUp = intent.getBooleanExtra("ISPICK", false)
    }

    private fun initNavHost() {
        appName = sharedPreference.getValueString("app_name")
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_voucher_fragment) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_voucher)
        // The start destination is forced to POS whatever the graph declares. It is set before the
        // graph is assigned, so the host opens on it.
        navGraph.setStartDestination(R.id.fragmentPosVoucher)
        navController = navHost.navController
        navController.graph = navGraph
    }

    /**
     * Equals 0 unless app_name is "NHL" and the intent carried "Type".
     */
    val type: Int
        get() = nhlType

    /**
     * Equals 0 unless app_name is "NgweOh" and the intent carried "deliFee".
     */
    val deliveryFee: Int
        get() = deliFee
}
