/*
 * Hosts the phase-two product entry flow. It copies an optional "info" bundle from the launching
 * intent into the activity-scoped ProductEntryViewModel, then attaches the
 * nav_product_entry_phase2 graph, so fragments sharing that view model find id, mode and source
 * already set.
 */
package com.jalroza.shopdoora.ui.phaseII

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R

class ProductEntryActivity : AppCompatActivity() {
    val viewModel: ProductEntryViewModel by viewModels()
    lateinit var navHostFragment: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_entry)

        // With no bundle the view model keeps its own defaults; inside a bundle a missing id
        // becomes 0 and a missing mode or source becomes an empty string.
        intent.getBundleExtra("info")?.let {
            viewModel.currentId = it.getInt("id", 0)
            Log.i("TAGGGGO", "onCreate: ${viewModel.currentId}")
            viewModel.selectedMode = it.getString("mode", "")
            // setMode is called with the value just stored in selectedMode.
            viewModel.setMode(viewModel.selectedMode)
            viewModel.source = it.getString("source", "")
        }
        navHostFragment = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The graph is set after the extras are copied.
        navHostFragment.setGraph(R.navigation.nav_product_entry_phase2)



    }

    companion object {
        /**
         * Returns the companion object itself, not an activity instance.
         */
        fun newInstance(): ProductEntryActivity.Companion {
            return ProductEntryActivity.Companion
        }
    }
}
