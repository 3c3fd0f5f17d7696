/*
 * Shows a two-screen welcome sequence to logged-in users and sends everyone else to login.
 * onCreate checks the login flag and the stored base URL. If both pass, it starts three view model
 * fetches (products, orders, notifications) whose observers fill this activity's lists, then
 * starts the first four-second countdown. When that countdown ends, the screen switches its
 * artwork and colours and starts a second countdown. When the second one ends, or when the start
 * button is tapped, MainActivity is launched with whatever lists have arrived by then, and this
 * activity finishes.
 */
package com.jalroza.shopdoora.ui.welcome

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityWelcomeBinding
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.login.LoginActivity
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.ui.main.productList.model.Product

class WelcomeActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityWelcomeBinding
    /**
     * Sort value read from the "SORT" preference and passed unchanged to the product request.
     */
    private var sort = 0
    /**
     * Set by a button tap so that the second countdown's onFinish does not launch MainActivity a
     * second time.
     */
    internal var goMain = false
    private val sharePref by lazy { AppSharedPreference(this) }
    internal val productList = ArrayList<Product>()
    internal var itemList = ArrayList<NotificationResponse>()
    private var IS_LOGIN = false
    internal var orderList: ArrayList<OrderListBuyerResponse> = ArrayList()
    /**
     * Stays false during the first countdown and becomes true in its onFinish, which switches
     * onTick from the number label to the Skip button.
     */
    internal var secondPage = false
    /**
     * Holds only the most recent timer, because each getCountDow call overwrites it; onDestroy
     * cancels whichever timer is current.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts every launch from empty lists, so MainActivity only receives data fetched during
        // this welcome run.
        productList.clear()
        itemList.clear()
        orderList.clear()
        val preference = AppSharedPreference(this)
        preference.save("AppUpdate", false)
        sort = preference.getValueInt("SORT")
        IS_LOGIN = preference.getValueBoolean(getString(R.string.key_is_login), false)
        Log.i("TASFASDFA", "onCreate: $IS_LOGIN")
        // The extras are read when the button is tapped, so any fetch that has not succeeded yet
        // is passed on as an empty list.
        binding.btnStart.setOnClickListener {
            goMain = true
            val goMainIntent = Intent(this, MainActivity::class.java)
            goMainIntent.putExtra("ProductList", productList)
            goMainIntent.putExtra("OrderList", orderList)
            goMainIntent.putExtra("NotificationList", itemList)
            startActivity(goMainIntent)
            finish()
        }

        if (!IS_LOGIN) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            // Only a non-empty base URL of at least 20 characters lets the welcome screens run;
            // any other value routes to LoginActivity.
            val baseUrl: String? = preference.getValueString("base_url")
            if (baseUrl.isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else if (preference.getValueString("base_url")!!.length < 20) {
                // A stored base URL this short is treated as invalid, so the user must log in again
                preference.save(getString(R.string.key_is_login), false)
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                // The view model is obtained only on this branch, so users sent to login trigger
                // no fetches.
                val viewModel: WelcomeViewModel by viewModels()
                getProductList(viewModel)
                getOrderList(viewModel)
                getNotification(viewModel)
                // Passing 1 marks the first screen; onFinish uses that value to chain into the
                // second screen.
                getCountDow(1)
                window.statusBarColor = ContextCompat.getColor(this, R.color.color_welcome_1)
                window.navigationBarColor = ContextCompat.getColor(this, R.color.color_welcome_nav_1)
            }
        }

    }

    private fun getProductList(viewModel: WelcomeViewModel) {
        viewModel.getProductList(sort)
            .observe(this) { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        if (!result.data.isNullOrEmpty()) {
                            // Appends to the same list object rather than replacing it, so a
                            // repeated success emission would add the products again.
                            productList.addAll(result.data)
                            sharePref.save("ProductListFirstTime", true)
                        }
                    }
                    Resource.Status.ERROR -> {
                    }
                    Resource.Status.LOADING -> {
                    }
                }
            }
    }

    /**
     * second starts at 4 and is lowered before it is displayed, so the first tick shows 3. Once it
     * reaches 0, the first screen hides the number and the second screen's button reads plain
     * "Skip".
     */
    internal fun getCountDow(ads: Int) {
        var second = 4
        val timer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                second--
                if (secondPage) {
                    binding.loading.visibility = View.GONE
                    binding.btnStart.visibility = View.VISIBLE
                    if (second != 0) {
                        binding.btnStart.text = " Skip $second "
                    } else {
                        binding.btnStart.text = " Skip "
                    }
                } else {
                    if (second != 0) binding.loading.visibility = View.VISIBLE else binding.loading.visibility = View.GONE
                    binding.loading.text = second.toString()
                }
            }

            override fun onFinish() {
                // The first countdown's end switches to screen two and starts a new timer with 2,
                // which takes over countDownTimer.
                if (ads == 1) {
                    secondPage = true
                    binding.tvOneTwo.text = "2 of 2"
                    window.statusBarColor = ContextCompat.getColor(this@WelcomeActivity, R.color.color_welcome_2)
                    window.navigationBarColor =
                        ContextCompat.getColor(this@WelcomeActivity, R.color.color_welcome_2)
                    binding.tvOneTwo.setTextColor(Color.BLACK)
                    binding.imgLogo.setImageResource(R.drawable.welcome_shop_doora_2)
                    getCountDow(2)
                } else {
                    binding.btnStart.visibility = View.VISIBLE
                    binding.loading.visibility = View.GONE
                    // If the user already tapped the button, that launch has already happened, so
                    // the timer only updates the views here.
                    if (!goMain) {
                        val goMainIntent = Intent(this@WelcomeActivity, MainActivity::class.java)
                        goMainIntent.putExtra("ProductList", productList)
                        goMainIntent.putExtra("OrderList", orderList)
                        goMainIntent.putExtra("NotificationList", itemList)
                        startActivity(goMainIntent)
                        finish()
                    }
                }
            }
        }
        countDownTimer = timer
        timer.start()
    }

    override fun onDestroy() {
        // Cancelling stops the pending ticks and onFinish, which would otherwise update views or
        // start MainActivity after this activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun getOrderList(viewModel: WelcomeViewModel) {
        viewModel.getOrderList()
            .observe(this) { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        if (!result.data.isNullOrEmpty()) {
                            // Replaces the field's reference, unlike products; the launch code
                            // reads the field at launch time, so it sends whichever list is
                            // current then.
                            orderList = result.data
                        }
                    }
                    Resource.Status.ERROR -> {
                    }
                    Resource.Status.LOADING -> {
                    }
                }
            }
    }

    private fun getNotification(viewModel: WelcomeViewModel) {
        viewModel.getNotifications().observe(this) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    if (!result.data.isNullOrEmpty()) {
                        // Replaces the list reference only when the data is non-empty, so an empty
                        // result keeps the list that onCreate cleared.
                        itemList = result.data as ArrayList<NotificationResponse>
                    }
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }
}
