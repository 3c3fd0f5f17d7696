/*
 * Hosts a navigation graph and picks its first fragment from the launching intent. It also keeps
 * the article id from the intent so getMyArticleID can return it later.
 */
package com.jalroza.shopdoora.ui.nhl

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.jalroza.shopdoora.R

class NHLEntryActivity : AppCompatActivity() {

    private var id: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_n_h_l_entry)
        // The Article extra is required, and the !! throws if it is absent.
        val stringExtra: String = intent.getStringExtra("Article")!!
        val extras = intent.getBundleExtra("info")
        if (extras != null) {
            // The id stays 0 when the info bundle or its ArticleId key is missing.
            id = extras.getInt("ArticleId", 0)
        }

        val fragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val inflater = fragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_nhl_detail)
        val navController = fragment.navController
        // Only the exact value ViewArticle opens the viewing fragment; any other value opens the
        // create fragment. The start destination is set before the graph is assigned to the
        // controller.
        if (stringExtra == "ViewArticle") {
            graph.setStartDestination(R.id.viewArticleFragment)
            navController.graph = graph
        } else {
            graph.setStartDestination(R.id.createArticleFragment)
            navController.graph = graph
        }

    }

    /**
     * Returns the id read in onCreate, or 0 if none was given.
     */
    fun getMyArticleID(): Int {
        return id
    }
}
