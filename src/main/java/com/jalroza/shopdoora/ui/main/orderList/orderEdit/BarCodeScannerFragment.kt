/*
 * Scans a barcode with the back camera, puts the decoded text into the activity-scoped order
 * editor view model's query, and opens a bottom sheet for adding the matched product to that view
 * model's basket. inits checks camera permission, creates the CodeScanner and starts observing the
 * product list. onViewCreate then configures the scanner, so codeScanner must exist before
 * onViewCreate, onResume or onPause run. The isScan flag links decoding to the lookup result: it
 * is set on each decode and cleared once a sheet opens, so results that arrive without a fresh
 * scan open no sheet.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ActivityProductSkuScannerBinding
import com.jalroza.shopdoora.databinding.BottomSheetSkuScannerBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.Basket
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

class BarCodeScannerFragment : BaseFragment<ActivityProductSkuScannerBinding>() {
    private val CAMERA_REQ_CODE = 1000
    private lateinit var codeScanner: CodeScanner
    private lateinit var bottomBinding: BottomSheetSkuScannerBinding
    private val viewModel: OrderEditorViewModel by activityViewModels()
    private var isHaveProduct = false
    /**
     * Lazy, so requireActivity is only called the first time the dialog is shown or hidden, after
     * the fragment is attached.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }
    /**
     * Holds the last decoded text and is used only in the no-products snackbar message.
     */
    private var barCode = ""
    /**
     * True from a decode until a non-empty successful result opens the sheet; it controls both the
     * loading dialog and the sheet.
     */
    private var isScan = false
    /**
     * Set to the first item of the latest matching result and read by showBottomSheetDialog.
     */
    private var product: Product = Product()

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityProductSkuScannerBinding {
       return ActivityProductSkuScannerBinding.inflate(inflater, container, false)
    }

    /**
     * The permission request does not wait for an answer; the scanner is created either way, and
     * preview starts in onResume.
     */
    override fun inits(binding: ActivityProductSkuScannerBinding) {
        checkPermissions()
        codeScanner = CodeScanner(requireContext(), binding.scannerView)
        getProductList()

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // In single mode the scanner stops after one decode, so tapping the scanner view below is
        // what allows another scan.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false
        codeScanner.decodeCallback = DecodeCallback {
            // The decode callback can arrive off the main thread, so the flag, the toast and the
            // LiveData value are all set on the UI thread.
            requireActivity().runOnUiThread {
                isScan = true
                showToast(requireActivity(), it.text)

                // Setting the query triggers the product lookup observed in getProductList()
                barCode = it.text
                viewModel.query.value = it.text

            }

        }
        codeScanner.errorCallback = ErrorCallback {
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireContext(),"Camera initialization error: ${it.message}",Toast.LENGTH_LONG).show()
            }
        }
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }

    }

    private fun getProductList() {
        // The returned LiveData is observed for the fragment's lifetime, and each emission is
        // handled by its status.
        viewModel.getProductList(1, 1, "Published", 1).observe(this) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    // Only lookups started by a scan show the loading dialog.
                    if(isScan)
                        loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A null or empty list shows the snackbar whether or not a scan started the
                    // lookup. With no scan yet, barCode is an empty string.
                    if (!it.data.isNullOrEmpty() && it.data.isNotEmpty()) {
                        if (isScan) {
                            // Only the first matching product is used.
                            product = it.data[0] as Product
                            showBottomSheetDialog()
                            isScan = false
                        }
                    }else
                    {
                        binding.root.showSnackBar("No Products in this $barCode Bar Code.")
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    isHaveProduct = false
                    Toast.makeText(requireContext(), "${it.errorMsg}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    private fun showBottomSheetDialog(){
        Log.i("SCANNERTAG", "showBottomSheetDialog: ${viewModel.addBasket}")
        // qty and isAlreadyHad are locals captured by the listeners below, so each new sheet
        // starts at quantity 1.
        var qty = 1
        var isAlreadyHad = false
        isScan = false
        // Clearing the flag and the query before the sheet opens stops later emissions from
        // reopening it.
        viewModel.query.value = ""

        val dialog = BottomSheetDialog(requireContext())
        bottomBinding = BottomSheetSkuScannerBinding.inflate(layoutInflater,binding.root, false)
        dialog.setContentView(bottomBinding.root)
        dialog.show()
        Glide.with(binding.root).load(product.url)
            .placeholder(R.drawable.loading_animation)
            .into(bottomBinding.ivPhoto)

        bottomBinding.tvName.text = product.name
        // For example, promotePercent 10 with promotePrice 900 gives 900. With promotePercent 0,
        // originalPrice is used.
        val productPrice = if (product.promotePercent > 0) product.promotePrice else product.originalPrice
        bottomBinding.tvPrice.text =
            "${getSuffixKsFormat(getFinalFormat(productPrice))}"
        bottomBinding.tvSku.text = product.productSku
        bottomBinding.tvQty.text = product.qty.toString() + " In Stock"

        bottomBinding.imgBtnInc.setOnClickListener {
            qty++
            bottomBinding.tvQtyCount.text = qty.toString()
        }
        bottomBinding.imgBtnDes.setOnClickListener {
            // The count never drops below 1.
            if (qty > 1)
                qty--

            bottomBinding.tvQtyCount.text = qty.toString()
        }
        // Cancelling leaves the basket and subtotal unchanged.
        bottomBinding.tvBtnCancel.setOnClickListener {
            dialog.dismiss()
        }
        bottomBinding.tvBtnAdd.setOnClickListener {
            val basket = Basket(
                product.url, product.name, "", qty,
                productPrice, 1, false, product.productSku,
                product.id, product.originalPrice
            )
            // The subtotal grows on every add, whether the item is new or merged. For example, a
            // price of 900 with qty 3 adds 2700.
            viewModel.subTotal += productPrice * qty
            // An item already in the basket is replaced and its quantity increased
            for (i in 0 until viewModel.addBasket.size) {
                // A match needs both id and skuId. For example, an existing entry with qty 2 plus
                // an add of 3 becomes the new Basket with qty 5.
                if (viewModel.addBasket[i].id == basket.id && viewModel.addBasket[i].skuId == basket.skuId) {
                    val itemCount = viewModel.addBasket[i].qty
                    viewModel.addBasket[i] = basket
                    viewModel.addBasket[i].qty = itemCount + qty
                    isAlreadyHad = true
                    dialog.dismiss()
                    break
                }
            }
            // With no match, the item is appended as a new entry.
            if (!isAlreadyHad) {
                viewModel.addBasket.add(basket)
                dialog.dismiss()
            }
        }


    }

    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            // The result arrives asynchronously in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQ_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults, as when the request is interrupted, counts as a denial. Only a
        // toast is shown.
        if (requestCode == CAMERA_REQ_CODE && (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED))
            showToast(
                requireActivity(),
                "You need the camera permission to be able to use this feature"
            )


        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Preview restarts each time the fragment resumes.
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is released before pausing, so it is not held while the fragment is in the
        // background.
        codeScanner.releaseResources()
        super.onPause()
    }

}
