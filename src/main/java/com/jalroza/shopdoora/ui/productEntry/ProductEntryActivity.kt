/*
 * Hosts the product entry navigation flow. On creation it reads the stored app name and copies
 * launch arguments from the "info" bundle into the activity-scoped ProductEntryViewModel. It then
 * inflates the navigation graph, picks its start screen from the app name and attaches it.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference

class ProductEntryActivity : AppCompatActivity() {

    private lateinit var sharedPref: AppSharedPreference
    private var appName: String = ""

    val viewModel: ProductEntryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_entry)

        sharedPref = AppSharedPreference(this)
        // Must be read before setupNavHost, which compares this value to choose the start screen.
        appName = sharedPref.getValueString("app_name").toString()


        getBundleData()
        setupNavHost()

    }
    private fun getBundleData() {
        // Without an "info" bundle the ViewModel keeps its existing values; missing keys fall back
        // to 0 or an empty string.
        intent.getBundleExtra("info")?.apply {
            viewModel.currentId = getInt("id", 0)
            viewModel.selectedMode = getString("mode", "")
            viewModel.source = getString("source", "")
        }
    }

    private fun setupNavHost() {
        // The cast throws if the layout holds no NavHostFragment with this id.
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_product_entry)
        val navController = navHost.navController

        // The T&H app starts product entry with the type selection screen
        graph.setStartDestination(if(appName=="T&H"){
            R.id.productEntryTypeFragment
        }else
            R.id.productEntryFragment)

        // Assigning the graph navigates to its start destination, so setStartDestination must run
        // before this line.
        navController.graph = graph
    }

    companion object {
        fun newInstance() = com.jalroza.shopdoora.ui.phaseII.ProductEntryActivity.Companion
    }
}
