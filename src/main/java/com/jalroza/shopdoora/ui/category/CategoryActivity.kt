/*
 * Hosts the category screens in a navigation graph and decides what the system back button does on
 * each of them. onCreate must set up navController before onBackPressed reads it, and
 * onBackPressed also needs appSharedPreference, which is set right after. A fragment registers
 * itself through onBackClick so the add-category screen can handle back on its own. On the setup
 * and edit screens a confirm dialog is shown instead, and confirming it navigates to the category
 * entry screen.
 */
package com.jalroza.shopdoora.ui.category

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.category.phaseII.CategoryViewModelPhaseII

class CategoryActivity : BaseActivity(R.layout.activity_category) {


    private lateinit var navController: NavController
    /**
     * Back handler registered by a fragment; cleared in onDestroy so the activity stops
     * referencing it.
     */
    private var iOnCategory: ICategory? = null
    private lateinit var appSharedPreference: AppSharedPreference
    private val viewModelCate3: CategoryViewModelPhaseII by viewModels<CategoryViewModelPhaseII>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavHost()

        appSharedPreference = AppSharedPreference(this)
    }

    fun onBackClick(_onCategory: ICategory) {
        iOnCategory = _onCategory
    }

    override fun onDestroy() {
        super.onDestroy()
        iOnCategory = null
    }

    private fun initNavHost() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_category_fragment) as NavHostFragment
        val navInflater = navHost!!.navController.navInflater
        // Sets nav_category as the graph of the host's controller, which the later navigate calls
        // and the back-press destination check rely on.
        val graph = navInflater.inflate(R.navigation.nav_category)
        navController = navHost.navController
        navController.graph = graph
    }

    override fun onBackPressed() {

        // The stored category_id is cleared on every back press, whichever branch below runs.
        appSharedPreference.removeValue("category_id")
        when (navController.currentDestination?.id) {
            // If no fragment has registered through onBackClick, back does nothing on this screen.
            R.id.fragmentAddCategory -> iOnCategory?.onBackPress()
            R.id.fragmentSetupCategory -> openConfirmDialog(false)
            R.id.editCategory -> openConfirmDialog(true)
            else -> super.onBackPressed()
        }
    }

    private fun openConfirmDialog(isEdit: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_category_delete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        val txtInfo = dialog.findViewById<TextView>(R.id.tvInfo)
        // Both cases share one dialog layout; only the message text differs.
        if (isEdit)
            txtInfo.text = getString(R.string.notify_back)
        else
            txtInfo.text = getString(R.string.notify_delete)
        btnClose.setOnClickListener {
            dialog.dismiss()

        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            if (isEdit) {
                navController.navigate(R.id.action_editCategory_to_fragmentCategoryEntry)
            } else {
                navController.navigate(R.id.action_fragmentSetupCategory_to_fragmentCategoryEntry)
            }
        }
        val wmlp = dialog.window?.attributes

        wmlp?.windowAnimations = R.style.MyDialogAnimation

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        // Offsets the dialog window by 20 on x and y, on top of the copied attributes that already
        // carry the animation style.
        layoutParams.x = 20
        layoutParams.y = 20

        dialog.window?.attributes= layoutParams

        dialog.show()


    }

}
