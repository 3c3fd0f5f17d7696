/*
 * Scans a customer QR code, either live through a camera view driven by a ZXingCustomCamera
 * capture object or from a gallery image, and hands the decoded text to QRUserInfoActivity. The
 * capture object is created in onStart and then driven by the resume, pause, destroy and
 * save-state callbacks, so those callbacks rely on onStart having run first. Gallery images go
 * through checkPermissions, onActivityResult and scanQRImage, and the result is forwarded with the
 * customer name from the launching intent.
 */
package com.jalroza.shopdoora.ui.qr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageButton
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.ui.base.BaseActivity
import com.jalroza.shopdoora.ui.customerProfle.fragments.ZXingCustomCamera
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast

class QRActivity : BaseActivity(R.layout.activity_qr) {
    private var barcodeScannerView: DecoratedBarcodeView? = null
    private var capture: CaptureManager? = null
    private var userId : Int = 0

    /** initially retrieve customer name is empty string */
    private var receiverName: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


       //receive data from parent activity

        barcodeScannerView = findViewById(R.id.barcode_view)
        barcodeScannerView?.statusView?.visibility = View.GONE
        receiverName = intent.getStringExtra("customerName")

        /** back arrow to finish current page and back to parent page. */
        val imgBack = findViewById<ImageButton>(R.id.imgBtnBack)
        imgBack.setOnClickListener {
            finish()
        }



    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, so any capture object from an
        // earlier start is torn down before a fresh one is built.
        capture?.onDestroy()
        capture = ZXingCustomCamera(this, barcodeScannerView!!, receiverName)
        // Configures the capture from the launching intent with no saved state; decode then starts
        // reading from the camera view.
        capture!!.initializeFromIntent(intent, null)
        capture!!.decode()
    }
    public fun openGallery(view: View) {
        checkPermissions()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker started by checkPermissions with request code 1000, and only
        // when the user actually chose an image.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val imageUri: Uri? = data?.data
            imageUri?.let {
                // Before Android P the MediaStore call loads the image; from P on, ImageDecoder
                // may return a hardware bitmap, so it is copied into a mutable RGBA_F16 bitmap
                // whose pixels getPixels can read.
                val thumbNail: Bitmap = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
                    MediaStore.Images.Media.getBitmap(this.contentResolver, it)
                }else{
                    val source = ImageDecoder.createSource(this.contentResolver, it)
                    ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGBA_F16, true)
                }

                Log.i("TQRCED", "onActivityResult: $receiverName")

                // A failed decode yields null, which the string template shows as "null".
                showToast(this,"${scanQRImage(thumbNail)}")


                /** forward 2 data (receiver name and user id) to QRUserInfo */
                val qr = Intent(this, QRUserInfoActivity::class.java)
                qr.putExtra("customerName",receiverName)
                // The decoded text is stored under CUSTOMER_ID, the key QRUserInfoActivity reads
                // back and parses as an integer id.
                qr.putExtra(CUSTOMER_ID,scanQRImage(thumbNail))
                startActivity(qr)
            }
        }
    }

    private fun checkPermissions() {
        val permissions = arrayListOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // The picker starts only when checkAndRequest returns true; its request code 1000 is the
        // value onActivityResult checks.
        if(PermissionHandler.checkAndRequest(this, permissions, 1000)){
            val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            i.type = "image/*"
            startActivityForResult(i, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onPause() {
        capture!!.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        capture!!.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        capture!!.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    /**
     * Decodes Data Matrix or QR codes through the Play Services vision detector and returns the
     * raw value of the first barcode; it returns null when the detector is not operational.
     */
    private fun readQRImage(bMap: Bitmap): String? {
        var contents: String? = null
        val detector =
            BarcodeDetector.Builder(applicationContext).setBarcodeFormats(Barcode.DATA_MATRIX or Barcode.QR_CODE)
                .build()

        if (!detector.isOperational) {
            return null
        }

        val frame = Frame.Builder().setBitmap(bMap).build()
        val barcodes = detector.detect(frame)
        contents = barcodes.valueAt(0).rawValue
        return contents
    }

    companion object {
        /**
         * Intent extra key shared by both QR activities for the scanned customer id.
         */
        const val CUSTOMER_ID = ":id"
    }

    /**
     * Copies every pixel into an ARGB array of width times height ints (1080 by 1920 gives
     * 2,073,600 entries), converts it to luminance, binarizes it and lets MultiFormatReader try
     * its formats; any decode exception is logged and null is returned.
     */
    fun scanQRImage(bMap: Bitmap): String? {
        var contents: String? = null
        val intArray = IntArray(bMap.width * bMap.getHeight())
        bMap.getPixels(intArray,0,bMap.width, 0,0, bMap.width, bMap.getHeight())
        val source: LuminanceSource = RGBLuminanceSource(bMap.width, bMap.getHeight(), intArray)
        val bitmap = BinaryBitmap(HybridBinarizer(source))
        val reader: Reader = MultiFormatReader()
        try {
            val result = reader.decode(bitmap)
            showLog(this, "Result $result")
            contents = result.text
        } catch (e: Exception) {
            Log.e("QrTest", "Error decoding barcode", e)
        }

        return contents
    }
}
