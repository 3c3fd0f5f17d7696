/*
 * Hosts the main screen: it picks one of three navigation hosts and a status bar colour from an
 * app name stored in preferences, wires the bottom navigation to switch the graph's start
 * destination, and keeps a notification badge in step with a count held in shared preferences.
 * onCreate runs init first so sharedPref exists before the update check reads it, then sets up the
 * host, then creates the badge that displayBadge needs. Push events arrive through a local
 * broadcast receiver registered in onResume and removed in onPause. A Play in-app update check
 * runs unless the activity is recreated from saved state with the "AppUpdate" flag set.
 */
package com.jalroza.shopdoora.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavHost
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.ProfileResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.main.orderList.OrderListBuyerViewModel
import com.jalroza.shopdoora.ui.main.productList.ProductListViewModel
import com.jalroza.shopdoora.ui.main.profile.ProfileViewModel
import com.jalroza.shopdoora.util.NotificationUtils
import com.jalroza.shopdoora.util.showToast

class MainActivity : BaseActivity(R.layout.activity_main) {

    private lateinit var navHost: NavHost
    private lateinit var navGraph: NavGraph
    private lateinit var navController: NavController
    private lateinit var badge: BadgeDrawable
    private lateinit var sharedPref: AppSharedPreference
    private lateinit var mRegistrationBroadcastReceiver: BroadcastReceiver
    /**
     * Three containers share the screen. The setup method chosen in onCreate makes exactly one of
     * them VISIBLE, and navHost, navGraph and navController all point at that one.
     */
    private lateinit var mainFragmentHost: FragmentContainerView
    private lateinit var mainYutaHost: FragmentContainerView
    private lateinit var mainNHLHost: FragmentContainerView
    private lateinit var bottomNavMain: BottomNavigationView
    /**
     * Mirror of the "notificationCount" preference. displayBadge reloads it before every badge
     * update, so the preference, not this field, decides what is shown.
     */
    private var notificationCount: Int = 0
    private var userId: Int = 0
    /**
     * Start destination id picked by the latest bottom navigation tap, whichever listener is
     * installed.
     */
    private var destination: Int = 0

    private val productListViewModel: ProductListViewModel by viewModels()
    private val vm: OrderListBuyerViewModel by viewModels()
    private lateinit var mAppUpdateManager: AppUpdateManager
    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult, so the
     * update flow's result can be told apart from other results.
     */
    private val RC_APP_UPDATE = 123
    private var appName: String = ""
    private val viewModelProfile: ProfileViewModel by viewModels()

    private var orderIDs: ArrayList<Int>? = null
    /**
     * True only when onCreate sees a saved state and the stored "AppUpdate" flag. In that case
     * mAppUpdateManager is never created, so onResume must skip its update check as well, because
     * reading the lateinit field would throw.
     */
    private var isAppUpdate = false
    private var orderId: Int = 0

    private var fromCusLst = false
    private var currentOrder: Int = 0

    private val tempOrderIdsList = arrayListOf<Int>(0, 1, 2, 3, 4, 5, 6,78,9,10,89)

    /**
     * Fetches the profile for the user id stored under the key_user_id resource string and
     * observes it for this activity's lifecycle. Only a SUCCESS with non-null data is cached in
     * viewModelProfile.accountResponse; every other status is ignored.
     */
    private fun getProfile() {
        viewModelProfile.getProfile(sharedPref.getValueInt(getString(R.string.key_user_id))).observe(this) {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    val data: ProfileResponse? = it.data
                    if (data != null) {
                        viewModelProfile.accountResponse = data
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init must run first: it creates sharedPref, which the next line and the update listener
        // read.
        init()
        // For example, a first launch has a null savedInstanceState, so isAppUpdate is false even
        // if "AppUpdate" was saved as true. A rotation after the update flow started has a Bundle
        // and the flag, so the check is skipped.
        isAppUpdate = savedInstanceState != null && sharedPref.getValueBoolean("AppUpdate", false)

        if (!isAppUpdate) {
            mAppUpdateManager = AppUpdateManagerFactory.create(this)
            mAppUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                Log.i("ImmediateUpdateActivity", "Success to check for update: $appUpdateInfo")
                // The immediate flow starts only when an update is available and the immediate
                // type is allowed. Any other availability is only logged.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    mAppUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RC_APP_UPDATE
                    )
                    // The flag is only honoured when the activity is recreated from saved state,
                    // so a fresh launch always checks for an update again.
                    sharedPref.save("AppUpdate", true)
                }
            }.addOnFailureListener { e -> Log.i("ImmediateUpdateActivity", "Failed to check for update: $e") }
        }
        // A missing "app_name" becomes an empty string, which falls into the else branch below and
        // uses the default host.
        appName = sharedPref.getValueString("app_name") ?: ""
        mainFragmentHost = findViewById<View>(R.id.mainFragmentHost) as FragmentContainerView
        mainYutaHost = findViewById<View>(R.id.mainYutaHost) as FragmentContainerView
        mainNHLHost = findViewById<View>(R.id.mainNHLHost) as FragmentContainerView
        bottomNavMain = findViewById(R.id.bottomNavMain)

        // The app name selects the host container, the status bar colour and whether the second
        // bottom menu item shows. Only the "NHL" and "PeriodTracker" branch shows that item.
        when (appName) {
            "YuttaYoga", "DWM" -> {
                bottomNavMain.menu.getItem(1).setVisible(false)
                if (Build.VERSION.SDK_INT >= 21) {
                    val w: Window = window
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    w.statusBarColor =
                        ContextCompat.getColor(this@MainActivity, R.color.colorSecondary)
                }
                setupYutaHost()
            }
            "NHL", "PeriodTracker" -> {
                bottomNavMain.menu.getItem(1).setVisible(true)
                if (Build.VERSION.SDK_INT >= 21) {
                    val w: Window = window
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    w.statusBarColor =
                        ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryNhl)
                }
                setupNHLHost()
            }
            else -> {
                bottomNavMain.menu.getItem(1).setVisible(false)
                if (Build.VERSION.SDK_INT >= 21) {
                    val w: Window = window
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    w.statusBarColor =
                        ContextCompat.getColor(this@MainActivity, R.color.colorTransparent)
                }
                setupNavHost()
            }
        }

        // The badge is created after the host setup. This works because the listeners installed
        // there call displayBadge only on a tap, and no tap can come before onCreate ends.
        badge = bottomNavMain.getOrCreateBadge(R.id.menuNotification)
        badge.backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.colorPrimary)
        badge.badgeTextColor = ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
        // With two characters, Material shows counts above 9 as "9+". For example, a stored count
        // of 12 appears as "9+", while 7 appears as "7".
        badge.maxCharacterCount = 2
        sharedPref = AppSharedPreference(this@MainActivity)
        userId = sharedPref.getValueInt("user_id")

        // Subscribes to an FCM topic named after the stored user id; for example, user 42
        // subscribes to topic "42". The receiver below repeats this subscription when registration
        // completes.
        FirebaseMessaging.getInstance().subscribeToTopic(userId.toString())

        displayBadge()

        // One receiver handles both local actions. Registration completion repeats the topic
        // subscription, and a push makes displayBadge reread the stored count. It only hears
        // broadcasts between onResume and onPause.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "registrationComplete") {
                    Log.i("TAGGGGO", "onReceive: ")
                    FirebaseMessaging.getInstance().subscribeToTopic(userId.toString())
                } else if (intent.action == "pushNotification") {
                    displayBadge()
                }
            }
        }
    }

    /**
     * Shows the NHL container, hides the other two, and points the navigation fields at its
     * NavHostFragment with the nav_nhl_main graph. The graph must be assigned to navController
     * before the listener below reuses navGraph.
     */
    private fun setupNHLHost() {
        mainNHLHost.visibility = View.VISIBLE
        mainFragmentHost.visibility = View.GONE
        mainYutaHost.visibility = View.GONE

        navHost = supportFragmentManager.findFragmentById(R.id.mainNHLHost) as NavHostFragment
        navGraph = navHost.navController.navInflater.inflate(R.navigation.nav_nhl_main)
        navController = navHost.navController
        navController.graph = navGraph

        // Each tap sets the status bar colour for its tab, then rebuilds navigation from the
        // chosen start destination. Home and news paper use the NHL colour, and the other tabs use
        // white. Any other item id falls back to productListFragment.
        bottomNavMain.setOnNavigationItemSelectedListener { item ->
            destination = when (item.itemId) {
                R.id.menuHome -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryNhl)
                    }
                    R.id.NHLHostFragment
                }
                R.id.menuNewsPaper -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryNhl)
                    }
                    R.id.newsPaperFragment
                }
                R.id.menuNotification -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    // Opening notifications zeroes the stored count, so the displayBadge call that
                    // follows hides the badge. The count stays at zero across restarts until
                    // something saves a new count.
                    notificationCount = 0
                    sharedPref.save("notificationCount", notificationCount)
                    displayBadge()
                    R.id.notificationFragment
                }
                R.id.menuOrders -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    R.id.fragmentOrderList
                }
                R.id.menuProfile -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    R.id.fragmentProfile
                }
                else -> R.id.productListFragment
            }
            // Changing the start destination and reassigning the graph makes the NavController
            // navigate to that destination with a fresh back stack. Tabs are therefore switched by
            // replacing the graph rather than by navigate calls.
            navGraph.setStartDestination(destination)
            navController.graph = navGraph
            // Returning true lets the bottom bar mark the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }
    }

    /**
     * Runs before anything else in onCreate. It creates sharedPref and starts the profile fetch,
     * which reads the user id from it.
     */
    private fun init() {
        sharedPref = AppSharedPreference(this@MainActivity)
        getProfile()
    }

    /**
     * Follows the same pattern as setupNHLHost, using the nav_yuta_main graph and the secondary
     * colour on the home tab. This listener has no news paper case, so that id would fall through
     * to productListFragment.
     */
    private fun setupYutaHost() {
        mainYutaHost.visibility = View.VISIBLE
        mainFragmentHost.visibility = View.GONE
        mainNHLHost.visibility = View.GONE

        navHost = supportFragmentManager.findFragmentById(R.id.mainYutaHost) as NavHostFragment

        navGraph = navHost.navController.navInflater.inflate(R.navigation.nav_yuta_main)
        navController = navHost.navController
        navController.graph = navGraph

        bottomNavMain.setOnNavigationItemSelectedListener { item ->
            destination = when (item.itemId) {
                R.id.menuHome -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorSecondary)
                    }
                    R.id.yutaListVpFragment
                }
                R.id.menuNotification -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    notificationCount = 0
                    sharedPref.save("notificationCount", notificationCount)
                    displayBadge()
                    R.id.notificationFragment
                }
                R.id.menuOrders -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    R.id.fragmentOrderList
                }
                R.id.menuProfile -> {
                    if (Build.VERSION.SDK_INT >= 21) {
                        val w: Window = window
                        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        w.statusBarColor =
                            ContextCompat.getColor(this@MainActivity, R.color.colorWhite)
                    }
                    R.id.fragmentProfile
                }
                else -> R.id.productListFragment
            }
            navGraph.setStartDestination(destination)
            navController.graph = navGraph
            return@setOnNavigationItemSelectedListener true
        }
    }

    /**
     * Default host for any other app name. Its listener leaves the status bar colour as onCreate
     * set it (transparent) and only changes the start destination.
     */
    private fun setupNavHost() {
        mainFragmentHost.visibility = View.VISIBLE
        mainYutaHost.visibility = View.GONE
        mainNHLHost.visibility = View.GONE

        navHost =
            supportFragmentManager.findFragmentById(R.id.mainFragmentHost) as NavHostFragment
        navGraph =
            navHost.navController.navInflater.inflate(R.navigation.nav_main)

        navController = navHost.navController

        navController.graph = navGraph

        bottomNavMain.setOnNavigationItemSelectedListener { item ->
            destination = when (item.itemId) {
                R.id.menuNewsPaper -> {
                    R.id.newsPaperFragment
                }
                R.id.menuNotification -> {
                    notificationCount = 0
                    sharedPref.save("notificationCount", notificationCount)
                    displayBadge()
                    R.id.notificationFragment
                }
                R.id.menuOrders -> {
                    R.id.fragmentOrderList
                }

                R.id.menuProfile -> {
                    R.id.fragmentProfile
                }
                else -> R.id.productListFragment
            }
            navGraph.setStartDestination(destination)
            navController.graph = navGraph
            return@setOnNavigationItemSelectedListener true
        }
    }


    /**
     * Reads the stored count and shows it on the badge. For example, 0 or a negative value clears
     * the number and hides the badge, while 3 shows "3". The badge must already exist, so this
     * cannot be called before onCreate creates it.
     */
    private fun displayBadge() {
        notificationCount = sharedPref.getValueInt("notificationCount")
        if (notificationCount <= 0) {
            badge.clearNumber()
            badge.isVisible = false
        } else {
            badge.isVisible = true
            badge.number = notificationCount
        }

    }

    override fun onResume() {
        super.onResume()

        // Both actions are registered on the same receiver object, so one unregisterReceiver call
        // in onPause removes both of them.
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("registrationComplete"))
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(mRegistrationBroadcastReceiver, IntentFilter("pushNotification"))
        // Uses the same guard as onCreate, because mAppUpdateManager exists only when that check
        // ran.
        if (!isAppUpdate) {
            mAppUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {

                    // If an in-app update is already running, resume the update.
                    mAppUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        RC_APP_UPDATE
                    )
                    // Marks an update as in progress, so a recreation from saved state skips both
                    // update checks.
                    sharedPref.save("AppUpdate", true)

                }

            }

        }

        // pushes that came while paused were not received, so the badge is read again
        displayBadge()
        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(applicationContext)
    }

    /**
     * Unregistering on pause means pushes that arrive while the activity is in the background do
     * not refresh the badge until onResume reads the count again.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
        super.onPause()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * A result other than RESULT_OK, such as the user cancelling the immediate flow, shows a toast
     * and clears the flag, so the next recreation checks for the update again. Other request codes
     * pass straight to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                showToast(this@MainActivity, "Cancel")
                sharedPref.save("AppUpdate", false)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes the activity directly instead of popping the navigation stack. Since every tab
     * switch replaces the graph, there is no tab history to go back through.
     */
    override fun onBackPressed() {
        finish()

    }
}
