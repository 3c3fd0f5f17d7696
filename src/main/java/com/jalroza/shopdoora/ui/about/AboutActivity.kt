/*
 * Shows an about screen with the version string passed in the launching intent and a last-updated
 * date taken from the installed package file, and lets the user check Google Play for an immediate
 * in-app update. The saved "AppUpdate" flag links the callbacks: onCreate copies it into
 * isAppUpdate, starting an update flow saves true, and a non-OK result for RC_APP_UPDATE saves
 * false. While isAppUpdate is true, onResume does not resume a running update and a successful
 * refresh reports the app as up to date.
 */
package com.jalroza.shopdoora.ui.about

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ActivityAboutBinding
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.shortDateFormat
import com.jalroza.shopdoora.util.showToast
import java.io.File
import java.util.Date

class AboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding
    private lateinit var mAppUpdateManager: AppUpdateManager
    /**
     * Request code that ties the startUpdateFlowForResult calls to the check in onActivityResult.
     */
    private val RC_APP_UPDATE = 123
    /**
     * Assigned only when a refresh finds an allowed immediate update; the update button reads it,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appUpdate: AppUpdateInfo
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Read once in onCreate, so saves of the flag later in the same instance do not change it.
     */
    private var isAppUpdate: Boolean = false

    override fun onResume() {
        super.onResume()
        // mAppUpdateManager is set in onCreate, which runs before onResume, so it is initialized
        // here.
        if (!isAppUpdate)
            mAppUpdateManager.appUpdateInfo.addOnSuccessListener {
                if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                {
                    // If an in-app update is already running, resume the update.
                    mAppUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE,  this, RC_APP_UPDATE);
                    // Persisted so the next onCreate starts with isAppUpdate true.
                    sharedPreference.save("AppUpdate",true)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_APP_UPDATE)
            // Any result other than RESULT_OK clears the flag, so a later session checks for
            // updates again.
            if (resultCode != RESULT_OK) {
                this.showToast("Cancel")
                sharedPreference.save("AppUpdate",false)
            }

        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreference = AppSharedPreference(this)
        isAppUpdate = sharedPreference.getValueBoolean("AppUpdate", false)

        // A missing extra gives null, and null.toString() shows the text "null".
        val version = intent.getStringExtra("Version").toString()
        binding.txtVer.text = version


        binding.imgBack.setOnClickListener { finish() }

        binding.txtLastUpdate.text = "Last updated on " + this.getLastUpdateDate().shortDateFormat()

        mAppUpdateManager = AppUpdateManagerFactory.create(this)

        binding.btnUpdate.setOnClickListener {
            mAppUpdateManager.startUpdateFlowForResult(
                appUpdate,
                AppUpdateType.IMMEDIATE,  // Pass the activity result request code.
                this, RC_APP_UPDATE);
            sharedPreference.save("AppUpdate",true)
        }

        binding.tvRefresh.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            binding.tvRefresh.visibility = View.GONE
            val appUpdateInfoTask = mAppUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                Log.i("ImmediateUpdateActivity", "Success to check for update: $appUpdateInfo")
                // With the flag set, the Play result is ignored and only the up-to-date toast is
                // shown.
                if (!isAppUpdate) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(
                            AppUpdateType.IMMEDIATE
                        )
                    ) {
                        sharedPreference.save("AppUpdate", false)
                        binding.progress.visibility = View.GONE
                        binding.tvRefresh.visibility = View.VISIBLE
                        // Stored before the button is shown, so its click listener finds appUpdate
                        // initialized.
                        appUpdate = appUpdateInfo
                        binding.txtLastUpdate.text = "New Version is available."
                        binding.btnUpdate.visibility = View.VISIBLE
                    } else {
                        binding.progress.visibility = View.GONE
                        binding.tvRefresh.visibility = View.VISIBLE
                        this.showToast("Your app is up to date.")
                    }
                } else {
                    binding.progress.visibility = View.GONE
                    binding.tvRefresh.visibility = View.VISIBLE
                    this.showToast("Your app is up to date.")
                }
            }.addOnFailureListener {
                // A failed check only restores the refresh control; no toast is shown.
                Log.i("ImmediateUpdateActivity", "Failed to check for update: $it")
                binding.progress.visibility = View.GONE
                binding.tvRefresh.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Uses the modification time of the installed package file at sourceDir as the last-update
     * time and formats it with DatePickerUtil.
     */
    private fun getLastUpdateDate(): String {
        try {
            val packageInfo = packageManager.getApplicationInfo(packageName, 0)
            val filePath = packageInfo.sourceDir
            val updateDate = File(filePath).lastModified()
            return DatePickerUtil.getDate(updateDate, "yyyy-MM-dd'T'HH:mm:ss.SSS")
        } catch (_: PackageManager.NameNotFoundException) {
        }
        // Reached only when the package lookup fails; gives the epoch in Date's default text form,
        // not the pattern above.
        return Date(0).toString()
    }
}
