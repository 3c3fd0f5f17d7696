/*
 * Screen whose layout is passed to BaseActivity; on creation it stores the integer type id from
 * its launching intent, and a private helper can warn about and request storage read and write
 * permissions.
 */
package com.jalroza.shopdoora.ui.deliveryDetail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.base.BaseActivity

class DeliveryDetailActivity : BaseActivity(R.layout.activity_delivery_detail){

     var typeId:Int =0
         /**
          * Only this class can change the value, and it is set in onCreate.
          */
         private set;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which differs from the field's initial 0.
        typeId = intent.getIntExtra(":type_id",-1);

    }


    private fun checkPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // The toast and request happen only when both permissions are denied; if either one is
        // granted, nothing is asked.
        if (ContextCompat.checkSelfPermission(
                this,
                permissions[0]
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                permissions[1]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(
                this,
                "Please give required permissions",
                Toast.LENGTH_LONG
            ).show()
            // Requests both permissions together with request code 0; the result arrives later
            // through the activity's permission callback.
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 0)
        }
    }



}
