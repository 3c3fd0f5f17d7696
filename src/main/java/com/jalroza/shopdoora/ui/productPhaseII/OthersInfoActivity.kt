/*
 * Copies the info kind, product id and edit flag from the launching intent into the
 * activity-scoped ProductPhaseIIViewModel. It then inflates the add-others-info navigation graph
 * and starts it at fragmentAddOthersInfo. The view model is filled before the graph is assigned,
 * so the values are already set when the start fragment is created.
 */
package com.jalroza.shopdoora.ui.productPhaseII

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.OtherProductInfoByPId
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel

class OthersInfoActivity : AppCompatActivity() {

    private val viewModel : ProductPhaseIIViewModel by viewModels()
    private lateinit var navController : NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_others_info)
        val info = intent.getIntExtra("INFO",0)
        val productId = intent.getIntExtra("productId",0)
        val edit = intent.getBooleanExtra("Edit",false)
        viewModel.otherEdit = edit
        // Edit mode requires an otherInfo serializable extra. The non-null cast throws if that
        // extra is absent.
        if(edit){
            val otherInfo = intent.getSerializableExtra("otherInfo") as OtherProductInfoByPId
            viewModel.otherProductInfoByPId = otherInfo
        }
        viewModel.info = info
        viewModel.productInfoId = productId
         val  navHost = supportFragmentManager.findFragmentById(R.id.nav_host_add_others_info) as NavHostFragment
        val inlfater = navHost.navController.navInflater
        val navGraph = inlfater.inflate(R.navigation.nav_add_others_info)

        navController = navHost.navController
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination right away.
        navGraph.startDestination = R.id.fragmentAddOthersInfo
        navController.graph = navGraph

    }
}
