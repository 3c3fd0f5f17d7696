/*
 * Renders an A4 medical voucher for the host VoucherActivity's order and turns the rendered layout
 * into an image for email, printing or saving. observe fetches the voucher through the
 * activity-scoped A4VoucherViewModel, and on success fills the header, info, price and signature
 * blocks, loads the logo and builds the item table row by row in code. onClickEvents passes this
 * fragment to the host activity as an IVoucherMedicalClick, and each of the three click callbacks
 * snapshots voucherContainer into a bitmap. Sharing and saving write a JPEG through MediaStore on
 * Android Q and later, or through an app-folder file plus FileProvider before Q, and record the
 * file in filePath so onResume can delete it later.
 */
package com.jalroza.shopdoora.ui.voucher.a4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.print.PrintHelper

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.AFourMedicalWorldBinding
import com.jalroza.shopdoora.model.response.VoucherItems
import com.jalroza.shopdoora.model.response.VoucherResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.ui.voucher.pos.IVoucherMedicalClick
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getBoldDateFormat
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.yalantis.ucrop.util.FileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every member that reads the host assumes it is VoucherActivity; under any other activity the
 * casts below throw ClassCastException.
 */
class A4MedicalVoucherFragment : BaseFragment<AFourMedicalWorldBinding>(),
    IVoucherMedicalClick {
    /**
     * Created in inits and used by observe's callback, so inits must run before any Resource
     * arrives or the lateinit access throws.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private var filePath = ""
    /**
     * Scoped to the activity rather than the fragment, so the same view model instance outlives
     * this fragment's view.
     */
    private val viewModel: A4VoucherViewModel by activityViewModels()
    private fun getBankNameFromActivity(): String? {
        return (activity as VoucherActivity).bankName
    }

    private fun getPaymentNameFromActivity(): String? {
        return (activity as VoucherActivity).paymentName
    }

    /**
     * Order id from the host activity; observe passes it to fetchVoucher.
     */
    private fun getValueFromActivity(): Int {
        return (activity as VoucherActivity).orderId
    }

    /**
     * Passes this fragment to the host activity's onMedicalVoucherClick as the
     * IVoucherMedicalClick whose email, print and save callbacks are defined below.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        (activity as VoucherActivity).onMedicalVoucherClick(this)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        showLog(this, "File Path $filePath")
        // filePath is set by the share path and the pre-Q save path, and on return here that file is deleted off
        // the main thread. It is never cleared, so later resumes retry a delete that simply
        // returns false.
        if (filePath.isNotEmpty()) {
            // Launched in the view lifecycle scope, so the delete is cancelled if the view is
            // destroyed before the IO dispatcher runs it.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                showLog(this, "Doing")
                val file = File(filePath)
                file.delete()
            }
        }
    }

    override fun observe() {
        super.observe()
        // Each call registers a new observer, bound to the view lifecycle so it stops receiving
        // updates once the view is destroyed.
        viewModel.fetchVoucher(getValueFromActivity())
            .observe(viewLifecycleOwner) { resource: Resource<out VoucherResponse> ->
                when (resource.status!!) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // SUCCESS with null data only hides the dialog; the container keeps its
                        // layout visibility and no table rows are built.
                        if (resource.data != null) {
                            binding.a4MedicalContainer.visibility = View.VISIBLE
                            setupTexts(resource.data!!)
                            setImages(resource.data.shopUrl, resource.data.qrCode)
                            setTable(resource.data.itemList)
                        }
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("Something went wrong!")
                    }
                }
            }
    }


    /**
     * Always loads the bundled logo drawable into the header image, with the same drawable as the
     * error fallback.
     */
    private fun setImages(shopUrl: String?, qrCodeUrl: String?) {
        Log.i("TAGGGGGO", "setImages: " + shopUrl)
        Glide.with(requireContext())
            .load(R.drawable.medicalworld_logo)
            .error(R.drawable.medicalworld_logo)
            .fitCenter()
            .into(binding.includeVoucherHeader.ivVoucherMedical)
    }

    /**
     * Adds a header row, then one row per item, to tableLayout. The seven columns are weighted
     * 0.5, 3.6, 0.8, 0.8, 0.5, 1.3 and 1.3, which sum to the row weightSum of 8.8.
     */
    private fun setTable(itemList: List<VoucherItems>) {
        showLog(this, "itemList $itemList")
        initTitleRows()
        for (index in itemList.indices) {
            showLog(this, "index $index")
            // Pick the sku part that is neither the size nor the fabric
            var otherSkuPart = ""
            // Matching is exact and case-sensitive, with no trimming. For sku "M,Cotton,Red" with
            // size "M" and fabric "Cotton", otherSkuPart is "Red", but "M, Cotton" would yield " Cotton". A
            // sku without commas is one part, and a null sku throws.
            val arr = itemList[index].sku!!.split(",")
            val arraySize = arr.size
            // Two and three parts are checked in order, and the first part matching neither size
            // nor fabric wins. Any other count, whether one part or four or more, looks at arr[0]
            // only. For "M,Cotton,Red,Blue" with size "M", arr[0] matches, so otherSkuPart stays
            // empty.
            when (arraySize) {
                2 -> {
                    otherSkuPart = when {
                        arr[0] != itemList[index].size && arr[0] != itemList[index].fabric -> arr[0]
                        arr[1] != itemList[index].size && arr[1] != itemList[index].fabric -> arr[1]
                        else -> ""
                    }
                }
                3 -> {
                    otherSkuPart = when {
                        arr[0] != itemList[index].size && arr[0] != itemList[index].fabric -> arr[0]
                        arr[1] != itemList[index].size && arr[1] != itemList[index].fabric -> arr[1]
                        arr[2] != itemList[index].size && arr[2] != itemList[index].fabric -> arr[2]
                        else -> ""
                    }

                }
                else -> {
                    otherSkuPart = when {
                        arr[0] != itemList[index].size && arr[0] != itemList[index].fabric -> arr[0]
                        else -> ""
                    }
                }
            }
            val row = TableRow(requireContext())
            val lp = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            row.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            row.layoutParams = lp
            row.gravity = Gravity.CENTER
            // Each cell has width 0 and a weight, so widths split by weight out of 8.8: the name
            // column gets 3.6/8.8, about 41 percent of the row.
            row.weightSum = 8.8f
            var tv = getTextView()
            // All cells of a row get the same height rule from resizeParams, so they line up when
            // a long name forces the fixed height.
            var params = resizeParams(tv, 0.5f, itemList[index])
            tv.layoutParams = params
            tv.text = "${index + 1}"
            row.addView(tv, tv.layoutParams!!)
            tv = getTextView()
            params = resizeParams(tv, 3.6f, itemList[index])
            tv.layoutParams = params
            // A sku part left over after size and fabric is shown in brackets, for example "Shirt
            // (Red)".
            tv.text = if (otherSkuPart.isEmpty()) "${itemList[index].name}"
            else "${itemList[index].name} ($otherSkuPart)"
            row.addView(tv, tv.layoutParams!!)

            showLog(this, "doing table")
            tv = getTextView()
            params = resizeParams(tv, 0.8f, itemList[index])
            tv.layoutParams = params
            // toString on a null size gives "null", so both null and empty sizes show "-". The
            // fabric cell below uses the same test.
            tv.text = if (itemList[index].size.toString()
                    .isNotEmpty() && itemList[index].size.toString() != "null"
            ) itemList[index].size.toString() else "-"
            row.addView(tv, tv.layoutParams!!)

            tv = getTextView()
            params = resizeParams(tv, 0.8f, itemList[index])
            tv.layoutParams = params
            tv.text =
                if ((itemList[index].fabric.toString()
                        .isEmpty() || itemList[index].fabric.toString() == "null")
                ) "-" else itemList[index].fabric.toString()
            row.addView(tv, tv.layoutParams!!)

            tv = getTextView()
            params = resizeParams(tv, 0.5f, itemList[index])
            tv.layoutParams = params
            tv.text = itemList[index].qty.toString()
            row.addView(tv, tv.layoutParams!!)

            tv = getTextView()
            params = resizeParams(tv, 1.3f, itemList[index])
            tv.layoutParams = params
            // originalPrice is the line total, so the unit price is derived by dividing by qty: an
            // originalPrice of 3000 with qty 3 shows 1000.
            tv.text = getFinalFormat(
                decimalPlace(
                    itemList[index].originalPrice / itemList[index].qty
                )
            )
            row.addView(tv, tv.layoutParams!!)

            // The amount column shows originalPrice as it is, not qty times the unit price.
            val total =
                itemList[index].originalPrice
            tv = getTextView()
            params = resizeParams(tv, 1.3f, itemList[index])
            tv.layoutParams = params
            tv.text = getFinalFormat(decimalPlace(total))
            row.addView(tv, tv.layoutParams!!)
            // The row is added with lp, which has MATCH_PARENT width and WRAP_CONTENT height.
            binding.tableLayout.addView(row, lp)
        }
    }

    /**
     * Height is WRAP_CONTENT only when the item name is under 52 characters and its sku under 30;
     * otherwise it is R.dimen.tv_height. A 60-character name gets the fixed height whatever the
     * sku, and a short name with a null sku throws at the sku check.
     */
    private fun resizeParams(
        tv: TextView,
        weight: Float,
        name: VoucherItems
    ): TableRow.LayoutParams {
        val param = getLayoutParamsWithMargins(weight)
        param.height =
            if (name.name.length < 52)
                if (name.sku!!.length < 30) ViewGroup.LayoutParams.WRAP_CONTENT
                else requireContext().resources.getDimensionPixelSize(R.dimen.tv_height)
            else requireContext().resources.getDimensionPixelSize(R.dimen.tv_height)

        return param
    }

    /**
     * Header row with the same seven weights as setTable's item rows, so each title sits above its
     * column. Its cells always wrap their height.
     */
    private fun initTitleRows() {
        val row = TableRow(requireContext())
        val lp = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        row.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        row.layoutParams = lp
        row.gravity = Gravity.CENTER
        row.weightSum = 8.8f

        showLog(this, "title Row")
        var tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(0.5f)
        tv.text = "No"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(3.6f)
        tv.text = "Product Name"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(0.8f)
        tv.text = "Size"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(0.8f)
        tv.text = "Fabric"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(0.5f)
        tv.text = "Qty"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(1.3f)
        tv.text = "Unit Price"
        row.addView(tv)

        tv = getTextView()
        tv.layoutParams = getLayoutParamsWithMargins(1.3f)
        tv.text = "Amount"
        row.addView(tv)

        binding.tableLayout.addView(row, lp)
        showLog(this, "title")

    }

    /**
     * Builds one bordered cell; the stroke background on each cell draws the table's grid lines.
     * The padding values are raw pixels, not dp.
     */
    private fun getTextView(): TextView {
        val tv = TextView(requireContext())
        // The setTextAppearance(int) overload exists only from API 23, so older devices use the
        // deprecated Context form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tv.setTextAppearance(tv.context, R.style.LatoBold_Large)
        } else {
            tv.setTextAppearance(R.style.LatoBold_Large)
        }
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setPadding(12, 8, 12, 8)
        tv.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_row_stroke)
        return tv
    }

    private fun getLayoutParamsWithMargins(weight: Float): TableRow.LayoutParams {
        return TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
    }

    /**
     * Fills the header, order info, price and signature blocks from the response. The email line
     * is a fixed literal, and the advance, balance and all signature name and position fields are
     * set blank.
     */
    private fun setupTexts(data: VoucherResponse) {
        showLog(this, "medical data $data add ${data.address}")
        showLog(this, "data ${data.netAmount}")
        with(binding.includeVoucherHeader) {
            tvAddress.text = data.address
            tvPhone.text = data.phoneNo
            tvEmail.text = "billing@voucher.example"
        }
        with((binding.includeVoucherInfo)) {
            tvCustomerName.text = data.buyerName
            tvCompanyName.text = data.shopName
            // Exactly one of the three payment checkboxes ends up checked. The two literals must
            // match exactly, and any other value, null included, checks cheque.
            when (data.paymentType) {
                "အိမ်အရောက်" -> {
                    cbCash.isChecked = true
                    cbBank.isChecked = false
                    cbCheque.isChecked = false
                }
                "ဘဏ်မှလွှဲရန်" -> {
                    cbBank.isChecked = true
                    cbCash.isChecked = false
                    cbCheque.isChecked = false
                }
                else -> {
                    cbCheque.isChecked = true
                    cbCash.isChecked = false
                    cbBank.isChecked = false
                }
            }

            tvDateValue.getBoldDateFormat("", data.orderDate)
            tvNoValue.text = data.voucherNo
        }

        with((binding.includeVoucherPrice)) {
            tvRemark.text = data.buyerRemark
            tvTotalAmtValue.text = getFinalFormat(decimalPlace(data.totalAmount))
            tvDiscountValue.text = getFinalFormat(decimalPlace(data.discount))
            // Net is derived here instead of read from data.netAmount: a totalAmount of 10000 with
            // a discount of 500 shows 9500.
            tvNetAmtValue.text =
                getFinalFormat(decimalPlace(data.totalAmount - data.discount))
            tvAdvanceValue.text = ""
            tvBalanceValue.text = ""
        }

        with((binding.includeVoucherSignature)) {
            tvPaidName.text = ""
            tvPaidPosition.text = ""
            tvReceivedName.text = ""
            tvReceivedPosition.text = ""
            tvApprovedName.text = ""
            tvApprovedPosition.text = ""
        }
    }

    /**
     * Sets up both lateinit fields; observe's callback needs loadingDialog to exist before any
     * Resource arrives.
     */
    override fun inits(binding: AFourMedicalWorldBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AFourMedicalWorldBinding {
        return AFourMedicalWorldBinding.inflate(inflater, container, false)
    }

    /**
     * Before Q: writes the bitmap as a quality 100 JPEG under a fixed name in the app's external
     * Pictures folder, so each call overwrites the last file. MediaStore.insertImage then adds it
     * to the gallery. An IOException is only logged and the FileProvider Uri is still returned. A
     * null bmp leaves the file empty.
     */
    private fun makeBitmapPath(bmp: Bitmap?): Uri {
        val bitmapPath: File
        val mydir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        bitmapPath = File(mydir, "image_screenshot.jpg")
        try {
            FileOutputStream(bitmapPath).use { out ->
                bmp?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver,
                bitmapPath.absolutePath,
                bitmapPath.name,
                bitmapPath.name
            )
        } catch (e: IOException) {
            showLog(this, "bitmapPath $e")
        }
        // Recorded even when writing failed, so onResume deletes this app-folder copy. The gallery
        // entry made by insertImage is separate from this file.
        filePath = bitmapPath.path
        showLog(this, "ON Clik 24 $filePath")
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // with this folder among its paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            bitmapPath
        )
    }

    /**
     * Q and later: inserts a gallery record named image_screenshot.jpg under Pictures and streams
     * the JPEG straight into it, with no app-folder file. filePath is then resolved from the
     * content Uri through FileUtils.getPath for onResume's delete.
     */
    private fun getImageUri(inContext: Activity, inImage: Bitmap?): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_screenshot.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        val uri: Uri? =
            inContext.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        val stream = uri?.let { requireContext().contentResolver.openOutputStream(it) }
        // A null from insert or openOutputStream returns null, so the caller can say the save failed.
        (stream ?: return null).use {
            inImage?.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        filePath = FileUtils.getPath(inContext, uri)
        showLog(this, "OnCLick Q $filePath")
        return uri
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // Uses the view's current size, so the view must already be laid out. A zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filled white first so that areas the view leaves transparent come out white in the JPEG.
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        view.draw(canvas)
        return bitmap
    }

    override fun onMedicalEmailClick() {
        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.type = "message/rfc822"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(
                Intent.EXTRA_STREAM,
                getImageUri(requireActivity(), getBitmapFromView(binding.voucherContainer)) ?: run {
                    binding.root.showSnackBar("Failed to save.")
                    return
                }
            )
        } else {
            // The FileProvider Uri belongs to this app, so read access is granted to the receiving
            // app through this intent flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                makeBitmapPath(getBitmapFromView(binding.voucherContainer))
            )
        }
        try {
            requireContext().startActivity(Intent.createChooser(intent, "Choose email..."))
        } catch (ex: ActivityNotFoundException) {

        }
    }

    override fun onMedicalPrinterClick() {
        activity?.let {
            val photoPrinter = PrintHelper(it)
            // SCALE_MODE_FIT scales the whole voucher image to fit the page without cropping. The
            // print job is named "Voucher_".
            photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
            val bitmap = getBitmapFromView(binding.voucherContainer)
            photoPrinter.printBitmap("Voucher_", bitmap)
        }
    }

    override fun onMedicalSaveClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getImageUri(requireActivity(), getBitmapFromView(binding.voucherContainer)) ?: run {
                binding.root.showSnackBar("Failed to save.")
                return
            }
            // The saved gallery image is the result itself, so onResume must not delete it.
            filePath = ""
        } else
            makeBitmapPath(getBitmapFromView(binding.voucherContainer))
        // Shown unless the Q+ write got no MediaStore record or stream.
        binding.root.showSnackBar(
            "Successfully saved."
        )
    }
}
