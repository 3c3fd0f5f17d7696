/*
 * Shows the customer whose id came from a scanned QR code and lets the seller give that customer
 * points. onCreate reads the id string from the intent and the seller and config ids from shared
 * preferences. onStart parses the id and requests the customer name through QRUserInfoViewModel,
 * storing it for later messages. The give-point button builds a Points record and observes the
 * view model's result, toggling a loading dialog and showing a snackbar on success or error.
 */
package com.jalroza.shopdoora.ui.qr

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class QRUserInfoActivity : BaseActivity(R.layout.activity_qr_user_info) {
    /**
     * Raw CUSTOMER_ID extra; it stays a string until parsed, so text that is not a number is
     * rejected at use.
     */
    private var userId : String? = ""
    /**
     * Filled by getUserInfo on success; until then the transfer messages show an empty name.
     */
    private var userName : String? = ""

    private val viewModel: QRUserInfoViewModel by viewModels()
    private var sellerId : Int = 0
    private var configId : Int = 0

    private lateinit var qrInfoRoot: ConstraintLayout
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreference = AppSharedPreference(this)
        loadingDialog = LoadingDialog(this)

        /** get seller id */
        sellerId = sharedPreference.getValueInt(getString(R.string.key_user_id))

        qrInfoRoot = findViewById(R.id.qrInfoRoot)
        configId = sharedPreference.getValueInt("app_config_id")
        userId = intent.getStringExtra(QRActivity.CUSTOMER_ID)


        findViewById<ImageButton>(R.id.imgBtn_back).setOnClickListener {
            finish()
        }
        findViewById<MaterialButton>(R.id.btnGivePoint).setOnClickListener {
            giveUserPoint()
        }


    }
    private fun giveUserPoint(){
        val pointValue : EditText = findViewById(R.id.et_pointValue)
        // ignore the click when the scanned id or the entered point value is not a number
        val customerId = userId?.toIntOrNull() ?: return
        val point = pointValue.text.toString().toIntOrNull() ?: return
        // Argument order is customer, seller, point amount, config id; scanned "42" and entered
        // "10" give Points(42, sellerId, 10, configId).
        val points = Points(customerId,sellerId,point,configId)
        // Each click calls givePoint again and observes its result with this activity as lifecycle
        // owner.
        viewModel.givePoint(points).observe(this){
            when(it.status){
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    qrInfoRoot.showSnackBar("Successfully transfer point to $userName")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    qrInfoRoot.showSnackBar("Failed to transfer point to $userName '${it.errorMsg}'")
                }
                else ->{/* nothing*/}
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // For example "42" parses to 42 and loads the name, while a null id or "abc" gives null
        // and only the invalid-code snackbar appears.
        val customerId = userId?.toIntOrNull()
        if (customerId!=null){
            getUserInfo(customerId)
        }else{
            qrInfoRoot.showSnackBar("Invalid QR Code!!!")
        }

    }

    private fun getUserInfo(userId: Int?){
        viewModel.userInfo(userId).observe(this){
            when(it.status){
                Resource.Status.SUCCESS ->{
                    /* save receiver user name for the point transfer messages */
                    userName =it.data?.name
                    findViewById<TextView>(R.id.tv_codeReceiverName).text =it.data?.name

                }
                Resource.Status.ERROR ->{
                    qrInfoRoot.showSnackBar("Failed to retrieve user Name ${it.errorMsg}")

                }
                else -> { /*nothing*/ }
            }
        }
    }



}
