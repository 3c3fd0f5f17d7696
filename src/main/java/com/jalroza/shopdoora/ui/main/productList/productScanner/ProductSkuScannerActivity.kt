/*
 * Scans a barcode with the back camera and puts the decoded text into viewModel.query. The
 * product-list observer then shows the first product from the next successful result in a bottom
 * sheet, where the user picks a quantity and adds it to the addBasket list held by
 * OrderEditorViewModel. onCreate asks for camera permission, builds the scanner and starts
 * observing the product list before any code is decoded. The isScan flag links the two paths: the
 * decode callback sets it, and the observer opens a sheet only while it is true. onResume starts
 * the camera preview and onPause releases the camera.
 */
package com.jalroza.shopdoora.ui.main.productList.productScanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityProductSkuScannerBinding
import com.jalroza.shopdoora.databinding.BottomSheetSkuScannerBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class ProductSkuScannerActivity : AppCompatActivity(){
    private lateinit var binding: ActivityProductSkuScannerBinding
    private val viewModel: OrderEditorViewModel by viewModels()
    private lateinit var bottomBinding: BottomSheetSkuScannerBinding
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val CAMERA_REQ_CODE = 1000

    private lateinit var codeScanner: CodeScanner
    private lateinit var scannerView: CodeScannerView
    private var isHaveProduct = false
    /**
     * True from a decode until a successful, non-empty result opens the sheet, so the initial list
     * load shows neither the loading dialog nor a sheet.
     */
    private var isScan = false

    /**
     * Product shown in the sheet, replaced by the first element of each scan-triggered result.
     */
    private var product = Product()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductSkuScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The permission request does not block, so the scanner below is built whether or not the
        // permission has been granted yet.
        checkPermissions()
        scannerView = findViewById(R.id.scanner_view)
        codeScanner = CodeScanner(this, scannerView)
        // The observer is attached before any scan so that it already receives the results that
        // follow a decode.
        getProductList()
        codeScanner.apply {
            /* Camera selection */
            camera = CodeScanner.CAMERA_BACK
            /* Set list of barcode formats, e.g. CodeScanner.TWO_DIMENSIONAL_FORMATS for 2D-codes */
            formats = CodeScanner.ALL_FORMATS

            autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
            // In SINGLE mode the scanner stops after one decode; tapping the scanner view (below)
            // restarts the preview for the next code.
            scanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
            isAutoFocusEnabled = true // Whether to enable auto focus or not
            isFlashEnabled = false // Whether to enable flash or not

            /* Callback on successful decoding */
            decodeCallback =
                DecodeCallback {
                    // The decode callback is not assumed to run on the main thread, so the flag,
                    // the toast and the query update are posted to it.
                    runOnUiThread {
                        isScan = true
                        showToast(this@ProductSkuScannerActivity, it.text)
                        viewModel.query.value = it.text
                    }
                }
            errorCallback = ErrorCallback { // or ErrorCallback.SUPPRESS
                runOnUiThread {
                    Toast.makeText(
                        this@ProductSkuScannerActivity, "Camera initialization error: ${it.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    @SuppressLint("LongLogTag")
    private fun getProductList() {
        viewModel.getProductList(1, 1, "Published", 1)
            .observe(this) { state ->
                when (state.status) {
                    Resource.Status.LOADING -> {
                        // The loading dialog appears only for loads that follow a scan.
                        if (isScan) loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        isHaveProduct = false
                        Toast.makeText(this@ProductSkuScannerActivity, state.errorMsg.toString(), Toast.LENGTH_SHORT).show()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // On an empty result isScan stays true, so the next successful non-empty
                        // result still opens a sheet.
                        if (state.data.isNullOrEmpty()) {
                            binding.root.showSnackBar("No Products")
                        } else {
                            if (isScan) {
                                // When several products come back, only the first is offered.
                                product = (state.data)[0]
                                showBottomSheetDialog()
                                isScan = false
                            }
                        }
                    }
                }
            }
    }

    @SuppressLint("LongLogTag")
    private fun showBottomSheetDialog() {
        Log.i("SCANNERTAG", "showBottomSheetDialog: ${viewModel.addBasket}")
        // Quantity is local to this sheet and starts at 1 on every scan.
        var qty = 1
        var isAlreadyHad = false
        // Clears the flag and the query before the sheet opens, so further results do not open
        // another sheet until a new code is decoded.
        isScan = false
        viewModel.query.value = ""
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomBinding = BottomSheetSkuScannerBinding.inflate(layoutInflater, binding.root, false)
        bottomSheetDialog.setContentView(bottomBinding.root)
        bottomSheetDialog.show()
        Glide.with(binding.root)
            .load(product.url)
            .placeholder(R.drawable.loading_animation)
            .into(bottomBinding.ivPhoto)
        bottomBinding.tvName.text = product.name
        bottomBinding.tvPrice.text = (product.originalPrice.getFinalFormat()).getSuffixKsFormat()
        bottomBinding.tvSku.text = (product.productSku)
        bottomBinding.tvQty.text = "${product.qty} In Stock"
        bottomBinding.imgBtnInc.setOnClickListener {
            qty += 1
            bottomBinding.tvQtyCount.text = qty.toString()
        }
        bottomBinding.imgBtnDes.setOnClickListener {
            // The quantity never goes below 1; at 1 the minus button leaves it unchanged.
            if (qty > 1) qty -= 1
            bottomBinding.tvQtyCount.text = qty.toString()
        }
        bottomBinding.tvBtnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomBinding.tvBtnAdd.setOnClickListener {
            // variant is always empty and skuId is always 1, so the merge below in effect matches
            // on the product id alone.
            val item = Basket(
                url = product.url,
                name = product.name,
                variant = "",
                qty = qty,
                price = product.originalPrice,
                skuId = 1,
                customProduct = false,
                sku = product.productSku,
                id = product.id
            )
            for (i in 0 until viewModel.addBasket.size){
                if (viewModel.addBasket[i].id == item.id){
                    if (viewModel.addBasket[i].skuId == item.skuId){
                        // Keep the quantity already in the basket and add the new one to it
                        val oldQty = viewModel.addBasket[i].qty
                        // The entry takes the new item's fields, and its quantity becomes the sum,
                        // e.g. an existing id 7 with qty 2 plus a new qty of 3 gives one entry
                        // with qty 5.
                        viewModel.addBasket[i] = item
                        viewModel.addBasket[i].qty += oldQty
                        isAlreadyHad = true
                        bottomSheetDialog.dismiss()
                        break
                    }
                }
            }
            // With no matching entry the item is appended as a new basket line, and the sheet
            // closes on either path.
            if (!isAlreadyHad){
                viewModel.addBasket.add(item)
                bottomSheetDialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera is released in onPause, so the preview has to be restarted on every resume.
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Releases the camera before the base onPause runs.
        codeScanner.releaseResources()
        super.onPause()
    }

    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_REQ_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CAMERA_REQ_CODE) {
            // An empty grantResults array means the request was interrupted, so it is treated the
            // same as a denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(this, "You need the camera permission to be able to use this feature")
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
