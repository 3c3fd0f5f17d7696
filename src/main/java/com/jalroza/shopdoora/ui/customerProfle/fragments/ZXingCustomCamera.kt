/*
 * Replaces the scanner's default result handling. When a code is decoded, it opens
 * QRUserInfoActivity and passes along the decoded text and the customer name given to the
 * constructor.
 */
package com.jalroza.shopdoora.ui.customerProfle.fragments

import android.app.Activity
import android.content.Intent
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.jalroza.shopdoora.ui.qr.QRUserInfoActivity

class ZXingCustomCamera(private val activity: Activity, decoratedBarcodeView: DecoratedBarcodeView, private val customerName: String?): CaptureManager(activity,decoratedBarcodeView) {
    override fun returnResult(rawResult: BarcodeResult?) {
        val intent = Intent(activity, QRUserInfoActivity::class.java)
        intent.putExtra("customerName", customerName)
        // The decoded text goes under the ":id" key. If the result or its text is null, the extra
        // is null.
        intent.putExtra(":id", rawResult?.result?.text)

        activity.startActivity(intent)

    }
}
