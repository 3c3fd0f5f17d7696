/*
 * Shows an order voucher as a table of items followed by a block of totals, and lets the user
 * share, print or save it as an image. observe fetches the voucher for the activity's orderId
 * through the shared view model. On success it stores the reward flags and loads the images first.
 * It then builds the table: a header row from initTitleRows, then rows per item. setupTexts comes
 * last and computes its own cost and discount sums to fill the totals. Most column, text and total
 * choices branch on the app_name string in AppSharedPreference, and the share and save actions
 * keep the written image's path in filePath, which onResume deletes and onSaveInstanceState
 * preserves.
 */
package com.jalroza.shopdoora.ui.voucher.a4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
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
import com.jalroza.shopdoora.databinding.FragmentAFourVoucherBinding
import com.jalroza.shopdoora.model.response.ClassInfos
import com.jalroza.shopdoora.model.response.VoucherItems
import com.jalroza.shopdoora.model.response.VoucherResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.ui.voucher.pos.IVoucherClick
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.finalFormat
import com.jalroza.shopdoora.util.getBoldDateFormat
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getKsFormat
import com.jalroza.shopdoora.util.getMsgWithBoldFormat
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.yalantis.ucrop.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class A4VoucherFragment : BaseFragment<FragmentAFourVoucherBinding>(),IVoucherClick{
    private lateinit var loadingDialog:LoadingDialog
    private val viewModel : A4VoucherViewModel by activityViewModels()
    private lateinit var appSharedPreference: AppSharedPreference
    /**
     * Column weights for the item table. The defaults add up to the rows' weightSum of 4.6 (0.3
     * serial + 2.4 + 0.7 + 1.2). setTable replaces them for two app_name values with 2.2, 0.6, 1.0
     * and a 0.5 weight column, which again sums to 4.6 with the serial column.
     */
    private var pNameFloat = 2.4f
    private var qtyFloat = 0.7f
    private var priceFloat = 1.2f
    /**
     * A value of 0.0 means no weight column: the header and every item row add that cell only when
     * this is above 0.0.
     */
    private var weightFloat = 0.0f
    /**
     * Path of the last image written by share or save. Any non-empty value is deleted on the next
     * onResume.
     */
    private var filePath = ""
    /**
     * totalPoint and isReward are copied from the response before any table is built, because the
     * header's price title and setTable's price column both read them.
     */
    private var totalPoint = 0
    private val FILE_PATH = "file_path"
    private var isReward = false
    /**
     * Table mode read from VoucherActivity and consulted for only one app_name. 0 lists items, 1
     * shows the class, and 2 and 3 each show a single fixed row. Any other value adds no table
     * rows at all, not even the header.
     */
    private var type = 0

    /**
     * Restoring filePath lets a pending deletion survive recreation. dismissAddressView reads
     * appSharedPreference, a lateinit assigned in inits, so inits must already have run or the
     * access throws.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            filePath = savedInstanceState.getString(FILE_PATH).toString()
        }
        type = getNhlTypeFromActivity()
        dismissAddressView()
    }

    /**
     * For one app_name both the shop and the customer address lines are hidden. setupTexts still
     * writes their text later, but the views stay gone.
     */
    private fun dismissAddressView() {
        if (appSharedPreference.getValueString("app_name")=="T&H"){
            binding.includeCustomerInfo.tvVoucherAddress.visibility = View.GONE
            binding.includeCustomerInfo.tvVoucherCustomerAddress.visibility = View.GONE
        }
    }

    override fun observe() {
        super.observe()
        // Observed with viewLifecycleOwner, so updates stop with the view. The table builders only
        // append rows to tableLayout and never remove any.
        viewModel.fetchVoucher(getValueFromActivity()).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val data = it.data
                    data?.let{ data ->
                        binding.a4Container.visibility = View.VISIBLE

                        // Set before the table is built, since the header's price title and each
                        // row's price read these values.
                        isReward = data.isProductReward
                        totalPoint = data.totalPoint

                        setImages(data.shopUrl, data.qrCode)

                        // For this app_name, classOrder is stored in the view model before the
                        // table is built, because initTitleRows picks its name header from it.
                        // type then chooses which kind of table appears.
                        if (appSharedPreference.getValueString("app_name") == "NHL" ) {
                            viewModel.classOrder = data.isClassOrder

                            when(type){
                                0 -> setTable(data.itemList)
                                1 -> {
                                    viewModel.classInfo = data.classInfo
                                    setClassTable(data.classInfo)
                                }
                                // Types 2 and 3 show one row whose label is a fixed string and
                                // whose price is netAmount.
                                2 -> setOtherTable("\u1010\u1000\u1039\u1000\u101e\u102d\u102f\u101c\u103a\u101d\u1004\u103a/\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1021\u1011\u1000\u103a\u1010\u1014\u103a\u1038\u1005\u102c\u1019\u1031\u1038\u1015\u103d\u1032\u1021\u1031\u102c\u1004\u103a\u101c\u1000\u103a\u1019\u103e\u1010\u103a\u1010\u1031\u102c\u1004\u103a\u1038\u1001\u1036\u101c\u103d\u103e\u102c",data.netAmount)
                                3 -> setOtherTable("\u1010\u1000\u1039\u1000\u101e\u102d\u102f\u101c\u103a\u101d\u1004\u103a\u1010\u1014\u103a\u1038\u1021\u1019\u103e\u1010\u103a\u1005\u102c\u101b\u1004\u103a\u1038\u1010\u1031\u102c\u1004\u103a\u1038\u1001\u1036\u101c\u103d\u103e\u102c",data.netAmount)

                            }

                        } else {
                            setTable(data.itemList)
                        }
                        // Runs after the table is built. Its fallback branch reads
                        // viewModel.classOrder as set above.
                        setupTexts(data)
                    }
                }
                // On error the dialog is closed and a generic snackbar is shown. a4Container is
                // made visible only on success.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.a4Container.showSnackBar(
                        "Something went wrong!"
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds the header, then one row numbered 1 with "-" as its quantity. It uses fixed weights
     * 0.3/2.4/0.7/1.2 rather than the column fields, so it always fills the 4.6 sum without a
     * weight column.
     */
    private fun setOtherTable(name: String,netAmount:Double) {
        // init title rows
        initTitleRows()
        val tableRow = TableRow(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
        )
        tableRow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        tableRow.layoutParams = params
        tableRow.gravity = Gravity.CENTER
        tableRow.weightSum = 4.6f

        val textViewSNo = getTextView()
        textViewSNo.layoutParams = resizeParamsClass(textViewSNo, 0.3f)
        textViewSNo.text = "1"
        tableRow.addView(textViewSNo, textViewSNo.layoutParams)

        val textViewPName = getTextView()
        textViewPName.layoutParams = getLayoutParamsWithMargins(2.4f)
        textViewPName.text = name
        tableRow.addView(textViewPName, textViewPName.layoutParams)

        val textViewQuality = getTextView()
        textViewQuality.layoutParams = getLayoutParamsWithMargins(0.7f)
        textViewQuality.text = "-"
        tableRow.addView(textViewQuality, textViewQuality.layoutParams)

        val textViewPrice = getTextView()
        textViewPrice.layoutParams = getLayoutParamsWithMargins(1.2f)
        textViewPrice.text = netAmount.decimalPlace().finalFormat
        tableRow.addView(textViewPrice, textViewPrice.layoutParams)

        binding.tableLayout.addView(tableRow, params)
    }

    /**
     * Same single-row layout as setOtherTable, labelled with className and priced with fee. Its
     * height always wraps the content.
     */
    private fun setClassTable(classInfo: ClassInfos) {
        // init title rows
        initTitleRows()
        val tableRow = TableRow(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
        )
        tableRow.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        tableRow.layoutParams = params
        tableRow.gravity = Gravity.CENTER
        tableRow.weightSum = 4.6f

        val textViewSNo = getTextView()
        textViewSNo.layoutParams = resizeParamsClass(textViewSNo, 0.3f)
        textViewSNo.text = "1"
        tableRow.addView(textViewSNo, textViewSNo.layoutParams)

        val textViewPName = getTextView()
        textViewPName.layoutParams = getLayoutParamsWithMargins(2.4f)
        textViewPName.text = classInfo.className
        tableRow.addView(textViewPName, textViewPName.layoutParams)

        val textViewQuality = getTextView()
        textViewQuality.layoutParams = getLayoutParamsWithMargins(0.7f)
        textViewQuality.text = "-"
        tableRow.addView(textViewQuality, textViewQuality.layoutParams)

        val textViewPrice = getTextView()
        textViewPrice.layoutParams = getLayoutParamsWithMargins(1.2f)
        textViewPrice.text = classInfo.fee.decimalPlace().finalFormat
        tableRow.addView(textViewPrice, textViewPrice.layoutParams)

        binding.tableLayout.addView(tableRow, params)
    }

    /**
     * For two app_name values the column weights are switched before initTitleRows, so the header
     * and the rows share one layout. Each item then gets a row numbered from 1, and an item with
     * isGetOne gets an extra free row directly below it.
     */
    private fun setTable(itemList: List<VoucherItems>) {

        if (appSharedPreference.getValueString("app_name") == "MyPet" || appSharedPreference.getValueString("app_name") == "MyPet_Dev") {
            pNameFloat = 2.2f
            qtyFloat = 0.6f
            priceFloat = 1.0f
            weightFloat = 0.5f
        }

        initTitleRows()
        for ((inc, data) in itemList.withIndex()) {

            val incSNo = inc + 1
            val tableRow = TableRow(requireContext())
            val params = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
            )
            tableRow.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
            tableRow.layoutParams = params

            tableRow.gravity = Gravity.CENTER
            tableRow.weightSum = 4.6f

            val textViewSNo = getTextView()
            textViewSNo.layoutParams = resizeParams(textViewSNo, 0.3f, data)
            textViewSNo.text = incSNo.toString()
            tableRow.addView(textViewSNo, textViewSNo.layoutParams)

            val textViewPName = getTextView()
            textViewPName.layoutParams = resizeParams(textViewPName, pNameFloat, data)
            // The name cell shows the name alone when sku is null, empty or "Default", and
            // otherwise appends the sku in parentheses. For one app_name the user id, and the
            // server id when present, are added. For example, name "Gems", sku "100", userId 7 and
            // serverId "S1" give "Gems (100), UserID - 7 (S1)".
            textViewPName.text = when {
                data.sku.isNullOrEmpty() -> {
                    if (appSharedPreference.getValueString("app_name") == "AKK") {
                        if (data.serverId.isNullOrEmpty()) {
                            data.name + ", UserID - ${data.userId}"
                        } else {
                            data.name + ", UserID - ${data.userId} (${data.serverId})"
                        }
                    } else {
                        data.name
                    }
                }
                data.sku == "Default" -> {
                    if (appSharedPreference.getValueString("app_name") == "AKK") {
                        if (data.serverId.isNullOrEmpty()) {
                            data.name + ", UserID - ${data.userId}"
                        } else {
                            data.name + ", UserID - ${data.userId} (${data.serverId})"
                        }
                    } else {
                        data.name
                    }
                }
                else -> {
                    if (appSharedPreference.getValueString("app_name") == "AKK") {
                        if (data.serverId.isNullOrEmpty()) {
                            data.name + " (${data.sku}), UserID - ${data.userId}"
                        } else {
                            data.name + " (${data.sku}), UserID - ${data.userId} (${data.serverId})"
                        }
                    } else {
                        data.name + " (${data.sku})"
                    }
                }
            }
            tableRow.addView(textViewPName, textViewPName.layoutParams)

            if (weightFloat > 0.0f) {
                val textViewWeight = getTextView()
                textViewWeight.layoutParams = resizeParams(textViewWeight, weightFloat, data)
                textViewWeight.text = if (data.weight == null) {
                    "-"
                } else {
                    // Amount and symbol are joined with a space, e.g. 1.5 and "kg" give "1.5 kg".
                    data.weight?.amount.toString() + " " + data.weight?.symbol.toString()
                }
                tableRow.addView(textViewWeight, textViewWeight.layoutParams)
            }
            val textViewQuality = getTextView()
            textViewQuality.layoutParams = resizeParams(textViewQuality, qtyFloat, data)
            // Course orders always show a quantity of 1, whatever qty holds.
            textViewQuality.text = if (data.orderName == "Course") "1" else data.qty.toString()
            tableRow.addView(textViewQuality, textViewQuality.layoutParams)

            // Reward orders show the order's totalPoint on every row. Otherwise originalPrice is
            // shown when it is at least 1. Below that, the list price is rebuilt from the paid
            // price and promotePercent: qty 2 at 900 with 10% gives 2 * 900 * 100 / 90 = 2000, and
            // qty 0 counts as a single unit.
            val price = if (isReward){
                totalPoint.toDouble()
            }else{
                if (data.originalPrice < 1){
                    val percent = 100 - data.promotePercent

                    if (data.qty > 0){
                        (data.qty*data.price*100)/(percent)
                    }else{
                        (data.price*100)/(percent)
                    }

                }else{
                    data.originalPrice
                }
            }

            val textViewPrice = getTextView()
            textViewPrice.layoutParams = resizeParams(textViewPrice, priceFloat, data)
            textViewPrice.text = price.decimalPlace().finalFormat
            tableRow.addView(textViewPrice, textViewPrice.layoutParams)
            binding.tableLayout.addView(tableRow, params)

            // The free row repeats its item's serial number and quantity, names the promotion's
            // product and prices it at "0". Its weight cell, when present, is "-".
            if (data.isGetOne) {
                val getOneTableRow = TableRow(requireContext())
                val getOneParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
                )

                getOneTableRow.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorWhite
                    )
                )
                getOneTableRow.layoutParams = params

                getOneTableRow.gravity = Gravity.CENTER
                getOneTableRow.weightSum = 4.6f

                val getOneTextViewSNo = getTextView()
                getOneTextViewSNo.layoutParams = resizeParams(getOneTextViewSNo, 0.3f, data)
                getOneTextViewSNo.text = incSNo.toString()
                getOneTableRow.addView(getOneTextViewSNo, getOneTextViewSNo.layoutParams)


                val getOnetextViewPName = getTextView()
                getOnetextViewPName.layoutParams = resizeParams(getOnetextViewPName, pNameFloat, data)
                getOnetextViewPName.text = data.promotionGetOne.getOneProductName
                getOneTableRow.addView(getOnetextViewPName, getOnetextViewPName.layoutParams)

                if (weightFloat > 0.0f) {
                    val textViewWeight = getTextView()
                    textViewWeight.layoutParams = resizeParams(textViewWeight, weightFloat, data)
                    textViewWeight.text = if (data.weight == null) {
                        "-"
                    } else {
                        "-"
                    }
                    getOneTableRow.addView(textViewWeight, textViewWeight.layoutParams)
                }

                val getOneTextViewQuality = getTextView()
                getOneTextViewQuality.layoutParams = resizeParams(getOneTextViewQuality, qtyFloat, data)
                getOneTextViewQuality.text = if (data.orderName == "Course") "1" else data.qty.toString()
                getOneTableRow.addView(getOneTextViewQuality, getOneTextViewQuality.layoutParams)

                val getOneTextViewPrice = getTextView()
                getOneTextViewPrice.layoutParams = resizeParams(getOneTextViewPrice, priceFloat, data)
                getOneTextViewPrice.text = "0"
                getOneTableRow.addView(getOneTextViewPrice, getOneTextViewPrice.layoutParams)

                binding.tableLayout.addView(getOneTableRow, getOneParams)

            }
        }
    }

    /**
     * Reads the column weights, viewModel.classOrder and isReward, so those must be set before it
     * runs. Cells are added without params, so each view's own layoutParams apply.
     */
    private fun initTitleRows() {
        val tableRow = TableRow(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
        )
        tableRow.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorWhite
            )
        )
        tableRow.layoutParams = params

        tableRow.gravity = Gravity.CENTER
        tableRow.weightSum = 4.6f

        val textViewSNo = getTextView()
        textViewSNo.layoutParams = getLayoutParamsWithMargins(0.3f)
        textViewSNo.text = "\u1005\u1025\u103a"
        tableRow.addView(textViewSNo)

        val textViewPName = getTextView()
        textViewPName.layoutParams = getLayoutParamsWithMargins(pNameFloat)
        // The name title changes with viewModel.classOrder, and the price title with isReward.
        textViewPName.text = if (viewModel.classOrder) {
            "\u101e\u1004\u103a\u1010\u1014\u103a\u1038 \u1021\u1019\u100a\u103a"
        } else {
            "\u1015\u1005\u1039\u1005\u100a\u103a\u1038 \u1021\u1019\u100a\u103a"
        }
        tableRow.addView(textViewPName)

        if (weightFloat > 0.0f) {
            val textViewWeight = getTextView()
            textViewWeight.layoutParams = getLayoutParamsWithMargins(weightFloat)
            textViewWeight.text = "Weight"
            tableRow.addView(textViewWeight)
        }

        val textViewQuality = getTextView()
        textViewQuality.layoutParams = getLayoutParamsWithMargins(qtyFloat)
        textViewQuality.text = "\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a"
        tableRow.addView(textViewQuality)

        val textViewPrice = getTextView()
        textViewPrice.layoutParams = getLayoutParamsWithMargins(priceFloat)
        textViewPrice.text = if (isReward){
            "\u101c\u1032\u101c\u103e\u101a\u103a\u101e\u1031\u102c Points"
        }else{
            "\u1000\u103b\u101e\u1004\u103a\u1037\u1004\u103d\u1031"
        }

        tableRow.addView(textViewPrice)

        binding.tableLayout.addView(tableRow, params)
    }

    /**
     * Cell height is fixed to R.dimen.tv_height when long text is expected, otherwise it wraps. By
     * default the limit is a name of 52 or more characters or an sku of 30 or more, with a null
     * sku counting as 0. For two app_name values, Course items use only the name length. Every
     * cell in a row passes the same item, so all cells in that row get the same height.
     */
    private fun resizeParams(tv: TextView?, weightFloat: Float, data: VoucherItems): TableRow.LayoutParams {
        val params = getLayoutParamsWithMargins(weightFloat)
        params.height =  if (appSharedPreference.getValueString(
                "app_name") == "YuttaYoga" || appSharedPreference.getValueString("app_name") == "DWM")
        {
            if (data.orderName?.trim() == "Course"){
                if (data.name.length>=52) requireContext().resources.getDimensionPixelSize(R.dimen.tv_height) else ViewGroup.LayoutParams.WRAP_CONTENT
            }else{
                if (data.name.length < 52 && (data.sku?.length ?: 0) < 30) ViewGroup.LayoutParams.WRAP_CONTENT else requireContext().resources.getDimensionPixelSize(R.dimen.tv_height)
            }
        }else {
            if (data.name.length < 52 && (data.sku?.length ?: 0) < 30) ViewGroup.LayoutParams.WRAP_CONTENT else requireContext().resources.getDimensionPixelSize(R.dimen.tv_height)
        }
        return params
    }

    /**
     * Always wraps the content; only the single-row tables use it.
     */
    private fun resizeParamsClass(tv: TextView?, weightFloat: Float): TableRow.LayoutParams {
        val params = getLayoutParamsWithMargins(weightFloat)
        params.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        return params
    }

    /**
     * Padding is set in raw pixels, 12 horizontally and 8 vertically. Each cell carries its own
     * stroke background, and together these draw the table grid.
     */
    private fun getTextView(): TextView {
        val textView = TextView(requireContext())
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setPadding(12, 8, 12, 8)
        textView.background = ContextCompat.getDrawable(requireContext(),R.drawable.bg_row_stroke)

        return textView
    }

    /**
     * A width of 0 with a weight lets the TableRow share out its width against weightSum 4.6. A
     * 1.2 column, for example, gets 1.2 / 4.6 of the row, about 26%.
     */
    private fun getLayoutParamsWithMargins(weightFloat: Float): TableRow.LayoutParams {
        return TableRow.LayoutParams(0,
            TableRow.LayoutParams.WRAP_CONTENT, weightFloat)
    }

    /**
     * The QR code is decoded from base64 by ImageUtil. The same shop url is loaded with Glide into
     * two views, each with its own placeholder and error drawable.
     */
    private fun setImages(shopUrl: String?, qrCode: String?) {

        binding.includeSignInfo.ivVoucherQrCode.setImageBitmap(ImageUtil.decodeBase64ToBitmap(qrCode))
        requireContext().run {
            Glide.with(this).load(shopUrl)
                .placeholder(R.drawable.ic_preview_photo)
                .error(R.drawable.ic_preview_photo)
                .into(binding.includeSignInfo.ivBlueMark)

            Glide.with(this).load(shopUrl)
                .placeholder(R.drawable.loading_animation)
                .error(R.mipmap.ic_launcher)
                .into(binding.includeVoucherImages.ivVoucherShopLogo)
        }
    }

    private fun setupTexts(data: VoucherResponse) {
          val point = data.point
          val pointRate = data.pointRate

        // A threshold of 0 turns the check off. With a threshold of 50000, a total of 60000
        // qualifies and 40000 does not.
        val isFreeDelivery =
            data.totalAmtForFreeDeli != 0 && (data.totalAmount >= data.totalAmtForFreeDeli)

        // Falls back to 0.0 when the response carries no weight fee info.
        val finalWeightFree = data.weightFeeInfo?.finalWeightFee ?: 0.0

        // When the threshold is met, the shipping-benefit and delivery prices are struck through.
        // A positive weight fee is then shown in its own row as whole kyats with separators.
        // Otherwise the row's text becomes "0 Ks" without its visibility being changed.
        if (isFreeDelivery) {
            // voucher part
            binding.includeCostInfo.tvVoucherSpbPrice.paintFlags =
                binding.includeCostInfo.tvVoucherSpbPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.includeCostInfo.tvVoucherDeilveryPrice.paintFlags =
                binding.includeCostInfo.tvVoucherDeilveryPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                if (finalWeightFree > 0.0) {
                binding.includeCostInfo.layoutDeliveryWeightCost.visibility = View.VISIBLE
                    binding.includeCostInfo.tvDeliveryWeightCostOrderDetail.text =
                        finalWeightFree.toLong().decimalSeparator() + " Ks"
                } else {
                    binding.includeCostInfo.tvDeliveryWeightCostOrderDetail.text =
                        "0 Ks"
                }
            }
        // The weight container is shown only when weight info exists and the total weight is above
        // 0. "#.###" keeps up to three decimals and drops trailing zeros, so 1.23456 gives "1.235"
        // and 2.0 gives "2".
        if (data.weightFeeInfo == null) {
            binding.includeCostInfo.llWeightContainer.visibility = View.GONE
        } else {
            binding.includeCostInfo.llWeightContainer.visibility = View.VISIBLE
            val finalTotalWeightKg = data.weightFeeInfo?.totalWeightInKg ?: 0.0
            val df = DecimalFormat("#.###")
            binding.includeCostInfo.tvPOSTotalWeight.text =
                df.format(finalTotalWeightKg) + " kg"

            binding.includeCostInfo.llWeightContainer.visibility = if (finalTotalWeightKg > 0.0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Three app_name values get an uppercased shop name or a fixed name; every other value
        // shows shopName unchanged.
        if (appSharedPreference.getValueString("app_name")=="YuttaYoga")
            binding.includeCustomerInfo.tvVoucherCompanyName.text = data.shopName.uppercase(Locale.getDefault())
        else {
            if (appSharedPreference.getValueString("app_name")=="DWM")
                binding.includeCustomerInfo.tvVoucherCompanyName.text = "dwM"
            else{
                if (appSharedPreference.getValueString("app_name")=="MieMie'sPlant")
                    binding.includeCustomerInfo.tvVoucherCompanyName.text = "MieMiePlantShop"
                else
                    binding.includeCustomerInfo.tvVoucherCompanyName.text = data.shopName

            }
        }
        binding.includeCustomerInfo.tvVoucherAddress.text = data.address
        binding.includeCustomerInfo.tvVoucherPhone.text = data.phoneNo
        binding.includeVoucherImages.tvVoucherInvoiceNo.text =
            data.voucherNo.getMsgWithBoldFormat("Invoice No: ")
        binding.includeVoucherImages.tvVoucherDate.getBoldDateFormat("Date: ", data.orderDate)
        // INVISIBLE hides the note but keeps its space in the layout.
        binding.includeSignInfo.tvVoucherNote.visibility = View.INVISIBLE

         // cost is the subtotal before discounts, and totalDiscount is the sum of all item
         // discounts. Both feed the percentage benefit and the totals below. A single item takes
         // the first branch. An empty list or two or more items take the loop, and an empty list
         // leaves both at 0.
         var cost:Double
        var totalDiscount =0.0
                if (data.itemList.size == 1) {
                    // A single unit (qty 0 or 1) with no percent uses the fixed promotion as its
                    // discount when there is one. Otherwise the discount is originalPrice minus
                    // price, so 5000 and 4500 give 500.
                    if ((data.itemList[0].qty == 1||data.itemList[0].qty == 0) && data.itemList[0].promotePercent==0) {
                        if (data.itemList[0].promoteFixedPrice>0){
                            totalDiscount+= data.itemList[0].promoteFixedPrice
                            cost = data.itemList[0].originalPrice
                        }else{
                            totalDiscount += (data.itemList[0].originalPrice - data.itemList[0].price)
                            cost = data.itemList[0].originalPrice
                        }
                    } else {
                        // percent is the share of the price that is still paid. When originalPrice
                        // (the line's total) is positive, the discount is originalPrice times
                        // promotePercent / 100, so 10000 at 15% gives 1500; without a percent it is
                        // the fixed promotion for each unit, or originalPrice minus qty times
                        // price. Otherwise the list price is rebuilt from the paid price: qty 3 at
                        // 850 with 15% gives 3 * 850 * 100 / 85 = 3000 and a discount of 450.
                        val percent = 100 - data.itemList[0].promotePercent

                        if (data.itemList[0].originalPrice>0){
                            // For this app_name the discount is originalPrice minus promotePrice,
                            // whatever the percent.
                            if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                                cost = data.itemList[0].originalPrice
                                totalDiscount+= data.itemList[0].originalPrice-data.itemList[0].promotePrice
                            }else{
                                if (percent<100){
                                    totalDiscount+= (data.itemList[0].originalPrice*data.itemList[0].promotePercent)/100
                                    cost = data.itemList[0].originalPrice
                                }else{
                                    // The fixed promotion applies once per unit, so qty 2 with 300
                                    // off gives 600.
                                    totalDiscount+= if (data.itemList[0].promoteFixedPrice>0) data.itemList[0].qty * data.itemList[0].promoteFixedPrice.toDouble()
                                        else data.itemList[0].originalPrice - data.itemList[0].qty * data.itemList[0].price
                                    cost = data.itemList[0].originalPrice
                                }
                            }
                        }else{
                            if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                                totalDiscount+= data.itemList[0].originalPrice-data.itemList[0].promotePrice
                                cost = data.itemList[0].originalPrice
                            }else{
                                if (data.itemList[0].qty == 0){
                                    totalDiscount+= ((data.itemList[0].price*100)/(percent))-data.itemList[0].price
                                    cost = ((data.itemList[0].price*100)/(percent))
                                }else{
                                    totalDiscount+= ((data.itemList[0].qty * data.itemList[0].price*100)/(percent))-(data.itemList[0].qty * data.itemList[0].price)
                                    cost = (data.itemList[0].qty * data.itemList[0].price*100)/(percent)
                                }
                            }
                        }
                    }
                } else {
                    // Sums every item the same way as the single-item branch. Here qty 0 counts as
                    // one unit, both through maxOf and in the price rebuild.
                    cost = 0.0

                    for (i in 0 until data.itemList.size) {
                        if (data.itemList.size == 1) {
                            if (data.itemList[0].qty == 1) {
                                if (data.itemList[i].promotePercent == 0) {
                                    totalDiscount += (data.itemList[i].originalPrice - data.itemList[0].price)
                                }
                            }
                        }else{
                            // Example for two items. The first has originalPrice 10000 at 15%,
                            // which adds 10000 to cost and 1500 to the discount. The second has no
                            // originalPrice, qty 2 at 400 and no percent; it rebuilds 2 * 400 *
                            // 100 / 100 = 800 with a 0 discount. cost ends at 10800.
                            val percent = 100 - data.itemList[i].promotePercent

                            if (data.itemList[i].originalPrice>0){
                                if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                                    totalDiscount+= data.itemList[i].originalPrice-data.itemList[i].promotePrice
                                    cost += data.itemList[i].originalPrice
                                }else{
                                    if (percent<100){
                                        totalDiscount+= (data.itemList[i].originalPrice*data.itemList[i].promotePercent)/100
                                        cost += data.itemList[i].originalPrice
                                    }else{
                                        totalDiscount+= if (data.itemList[i].promoteFixedPrice>0) maxOf(data.itemList[i].qty, 1) * data.itemList[i].promoteFixedPrice.toDouble()
                                            else data.itemList[i].originalPrice - maxOf(data.itemList[i].qty, 1) * data.itemList[i].price
                                        cost += data.itemList[i].originalPrice
                                    }
                                }
                            }else{
                                // For this app_name, an item without a positive originalPrice uses
                                // price minus promotePrice as its discount and adds its
                                // originalPrice to cost as it stands.
                                if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                                    totalDiscount+= data.itemList[i].price-data.itemList[i].promotePrice
                                    cost += data.itemList[i].originalPrice
                                }else{
                                    if (data.itemList[i].qty == 0){
                                        totalDiscount+= ((data.itemList[i].price*100)/(percent)) - data.itemList[i].price
                                        cost += ((data.itemList[i].price*100)/(percent))
                                    }else{
                                        totalDiscount+= ((data.itemList[i].qty * data.itemList[i].price*100)/(percent))-(data.itemList[i].qty * data.itemList[i].price)
                                        cost += ((data.itemList[i].qty * data.itemList[i].price*100)/(percent))
                                    }
                                }
                            }
                        }
                    }
                }

        // POS
        binding.includeCostInfo.usedPointLayout.visibility =
            if (isReward || point != 0) View.VISIBLE else View.GONE

        // for spb
        binding.includeCostInfo.tvVoucherUsedPoint.text =  if (isReward){
            data.totalPoint
        }else{
            point
        }.finalFormat + " Member pts \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1001\u1032\u1037\u101e\u100a\u103a\u104b"

        // The shipping benefit applies only to orders that are not product rewards, when the
        // response marks free delivery or gives an amount off above 1. The amount off is used
        // unless data.isFreeDelivery is set; in that case the delivery amount replaces it, or 0
        // without a delivery charge. Free delivery with a deliveryAmount of 2500 therefore gives
        // 2500. This flag comes from the response and is separate from the local threshold check
        // above.
        var memberPointShippingFeeAmountOff = if (!data.isProductReward &&(data.isFreeDelivery || data.memberPointShippingFeeAmountOff > 1.0f)) {
            binding.includeCostInfo.benefitspLayout.visibility = View.VISIBLE
            if (!data.isFreeDelivery) {
                data.memberPointShippingFeeAmountOff
            } else if (data.deliveryAmount > 0.0) {

                data.deliveryAmount
            } else {
                0.0
            }
        }
        else {
            binding.includeCostInfo.benefitspLayout.visibility = View.GONE
            0.0
        }

        binding.includeCostInfo.tvVoucherSpbPrice.text =
            "-" + memberPointShippingFeeAmountOff.decimalPlace().finalFormat.getKsFormat()

        // for pd
        val memberPointAmountOffDiscount = if (data.memberPointPercentageDiscount > 0.0f || data.memberPointAmountOffDiscount > 1.0f) {
            // A percentage above 0 takes precedence over a fixed amount and applies to the
            // discounted subtotal. cost 20000, totalDiscount 2000 and 5% give 900.
            binding.includeCostInfo.benefitPdLayout.visibility = View.VISIBLE
            if (data.memberPointPercentageDiscount > 0.0) {
                (((cost - totalDiscount) * data.memberPointPercentageDiscount) / 100)
            } else {
                data.memberPointAmountOffDiscount
            }
        } else {
            binding.includeCostInfo.benefitPdLayout.visibility = View.GONE
            0.0
        }

        // Points are turned into money, so 100 points at rate 50 give 5000. balance is what
        // remains after the discount, both benefits and the points. A negative balance means the
        // points exceed what was left to pay.
        val totalAmtPoint = (point.toDouble() * pointRate)
        val balance = data.totalAmount+data.deliveryAmount - data.discount -
                (memberPointShippingFeeAmountOff + memberPointAmountOffDiscount + totalAmtPoint)
        // for point pay amount

        var pointUsed = 0
        // With an overshoot and shipping payable by points, the point value is reduced by the
        // overshoot: a value of 10000 with a balance of -3000 gives 7000. Otherwise it is capped
        // at totalAmount minus discount minus the percentage benefit, or reduced by the overshoot
        // when below that cap.
        if (balance < 0.0) {
            if (data.isShippingFeeAvailabelForBuyingItemsWithPoint){
                pointUsed = (data.point * data.pointRate) + balance.toInt()
            }else{
                pointUsed = if (totalAmtPoint > (data.totalAmount - data.discount - memberPointAmountOffDiscount)) {
                    (data.totalAmount - data.discount - memberPointAmountOffDiscount)
                } else {
                    (totalAmtPoint + balance)
                }.toInt()
            }
        } else {

            // With a non-negative balance, the discount flag caps the points at totalAmount minus
            // discount minus the percentage benefit when they exceed it. In every other case the
            // full point value is used.
            pointUsed = if (data.isDiscountAvailabelForBuyingItemsWithPoint&&data.point * data.pointRate>data.totalAmount-data.discount-memberPointAmountOffDiscount){
                (
                        data.totalAmount-data.discount-memberPointAmountOffDiscount
                        ).toInt()
            } else if (data.isDiscountAvailabelForBuyingItemsWithPoint&&data.point * data.pointRate<=data.totalAmount-data.discount-memberPointAmountOffDiscount){
                (data.point * data.pointRate)
            } else{
                (data.point * data.pointRate)
            }


        }

        // The points-paid row is hidden for product reward orders.
        binding.includeCostInfo.tvVoucherUsedPointPrice.visibility = if ((data.isProductReward)) View.GONE else View.VISIBLE
        binding.includeCostInfo.tvVoucherUsedPointPrice.text =
            "-" + pointUsed.toDouble().finalFormat.getKsFormat()

        binding.includeCostInfo.tvVoucherPdbPrice.text =
            "-" + memberPointAmountOffDiscount.decimalPlace().finalFormat.getKsFormat()

        // Each listed app_name has its own fixed layout for the totals. Two of them add a fixed
        // 1000 or 5000 delivery charge to the total. Only the fallback's item path subtracts the
        // member-point benefits and pointUsed and uses the weight fee.
        when (appSharedPreference.getValueString("app_name")) {
            "QueenOfDreamer" -> {
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                binding.includeCostInfo.tvVoucherDeilveryPrice.text = "Ks 1,000"
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    ((cost+1000) - totalDiscount).decimalPlace().finalFormat.getKsFormat()
            }
            "KKAGold" -> {
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                binding.includeCostInfo.deliLayout.visibility = View.GONE
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    (cost - totalDiscount+data.deliveryAmount).decimalPlace().finalFormat.getKsFormat()

            }
            "AppStudio" -> {
                binding.includeCostInfo.deliLayout.visibility = View.VISIBLE
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                binding.includeCostInfo.tvVoucherDeilveryPrice.text = "Ks 5,000"
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    (cost - totalDiscount + 5000).decimalPlace().finalFormat.getKsFormat()
            }
            "AKK" -> {
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                binding.includeCostInfo.deliLayout.visibility = View.GONE
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    (cost - totalDiscount).decimalPlace().finalFormat.getKsFormat()
            }
            "CKF" -> {
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                binding.includeCostInfo.deliLayout.visibility = View.GONE
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    (cost - totalDiscount).decimalPlace().finalFormat.getKsFormat()
            }
            "NgweOh" -> {
                binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()
                // The delivery fee comes from the response when it is positive, otherwise from the
                // activity. A response value of 0 with 3000 from the activity gives a total of
                // cost + 3000 - totalDiscount.
                val deliveryFee =
                    if (data.deliveryAmount>0) data.deliveryAmount.toInt() else getDeliveryFeeNgwe()
                binding.includeCostInfo.tvVoucherDeilveryPrice.text =
                    if (data.deliveryAmount>0){
                        data.deliveryAmount.decimalPlace().finalFormat
                    }else{
                        deliveryFee.decimalPlace().finalFormat
                    }
                binding.includeCostInfo.tvVoucherTotalPrice.text =
                    (cost + deliveryFee - totalDiscount).decimalPlace().finalFormat.getKsFormat()
            }
            else -> {
                val isClass = viewModel.classOrder

                // Class orders and empty item lists hide delivery and show netAmount as the cost
                // and netAmount minus discount as the total. The cost computed above is not shown
                // in this case.
                if ((isClass || data.itemList.isEmpty()))
                {
                    binding.includeCostInfo.deliLayout.visibility = View.GONE
                    binding.includeCostInfo.tvVoucherCostPrice.text =
                        data.netAmount.decimalPlace().finalFormat.getKsFormat()
                    binding.includeCostInfo.tvVoucherTotalPrice.text =
                        (data.netAmount - data.discount).decimalPlace().finalFormat.getKsFormat()
                } else {
                    binding.includeCostInfo.deliLayout.visibility = View.VISIBLE
                    binding.includeCostInfo.tvVoucherCostPrice.text = cost.decimalPlace().finalFormat.getKsFormat()

                    // with free delivery only the weight fee is charged
                    val deliveryFeePay =
                        if (isFreeDelivery) finalWeightFree else data.deliveryAmount
                    // Cleared after tvVoucherSpbPrice was already filled, so the row keeps showing
                    // the benefit while the total below no longer subtracts it.
                    if (isFreeDelivery) memberPointShippingFeeAmountOff = 0.0

                    // When delivery plus the weight fee comes to less than 10, the delivery price
                    // shows "-".
                    if ((data.deliveryAmount+finalWeightFree) < 10) {
                        binding.includeCostInfo.tvVoucherDeilveryPrice.text = "-"
                    } else {
                        binding.includeCostInfo.tvVoucherDeilveryPrice.text =
                            data.deliveryAmount.decimalPlace().finalFormat.getKsFormat()
                    }
                    // The total before benefits and points, including the full delivery amount. It
                    // is shown struck through only when a benefit above 1 applies.
                    val amt = cost - totalDiscount + data.deliveryAmount

                    if (memberPointShippingFeeAmountOff>1||memberPointAmountOffDiscount>1){
                        binding.includeCostInfo.tvVoucherTempTotal.text =
                            (amt).decimalPlace().finalFormat.getKsFormat()
                        binding.includeCostInfo.tvVoucherTempTotal.paintFlags =
                            binding.includeCostInfo.tvVoucherTempTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        binding.includeCostInfo.tvVoucherTempTotal.text = ""
                    }

                    // With cost 10800, discount 1500, a delivery charge of 2000, a percentage
                    // benefit of 465 and 1000 in points: 10800 - 1500 + 2000 - (0 + 465 + 1000) =
                    // 9835. The result passes through decimalPlace, then toInt drops any fraction.
                    val finalTotalAmount = (
                            (cost - totalDiscount + deliveryFeePay - (memberPointShippingFeeAmountOff + memberPointAmountOffDiscount + pointUsed))
                    ).decimalPlace().toInt().finalFormat
                    binding.includeCostInfo.tvVoucherTotalPrice.text = finalTotalAmount.getKsFormat()

                }
            }
        }

        // The discount shows "-" when it is 0 or negative.
        binding.includeCostInfo.tvVoucherDiscountPrice.text =
            if (totalDiscount>0) totalDiscount.decimalPlace().finalFormat.getKsFormat() else "-"

        binding.includeCustomerInfo.tvVoucherCustomerName.text = data.buyerName
        binding.includeCustomerInfo.tvVoucherCustomerPhone.text = data.buyerPhoneNo
        binding.includeCustomerInfo.tvVoucherCustomerAddress.text = data.buyerAddress
    }

    /**
     * Passes this fragment to VoucherActivity.onVoucherClick. The cast throws if the host is any
     * other activity.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        (activity as VoucherActivity).onVoucherClick(this)
    }

    /**
     * The order id read from VoucherActivity is the key for fetchVoucher.
     */
    private fun getValueFromActivity() = (activity as VoucherActivity).orderId
    /**
     * Creates the dialog and the preference helper that onViewCreate and observe read through
     * lateinit fields.
     */
    override fun inits(binding: FragmentAFourVoucherBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAFourVoucherBinding
        = FragmentAFourVoucherBinding.inflate(inflater, container,false)

    /**
     * Deletes the file at filePath on the IO dispatcher. filePath is not cleared here, so the same
     * deletion is attempted again on each later resume.
     */
    override fun onResume() {
        super.onResume()
        showLog(this, "File Path $filePath")
        if (filePath.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                showLog(this, "Doing")
                File(filePath).delete()
            }
        }
    }

    /**
     * On Q and later the image goes through getImageUri. A null uri shows a snackbar, and because
     * run is inline, return leaves the whole method. Earlier versions write a file in the app
     * folder and share a FileProvider uri. Both paths set filePath, so the shared file is deleted
     * on the next onResume.
     */
    override fun onVoucherEmailClick() {
        Intent(Intent.ACTION_SEND).run {
            type = "image/jpeg"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                putExtra(
                    Intent.EXTRA_STREAM,
                    getImageUri(
                        requireActivity(),
                        getBitmapFromView(binding.voucherContainer)
                    ) ?: run {
                        binding.root.showSnackBar("Failed to save.")
                        return
                    }
                )
            } else {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(
                    Intent.EXTRA_STREAM,
                    makeBitmapPath(getBitmapFromView(binding.voucherContainer))
                )
            }

            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, "PosVoucher")
            // When no activity can handle the chooser, the exception is caught and nothing is
            // shown.
            try {
                requireContext().startActivity(Intent.createChooser(this, "Choose App..."))
            } catch (ex: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Prints the rendered voucher scaled to fit a portrait page. Nothing happens while the
     * fragment has no activity.
     */
    override fun onVoucherPrinterClick() {

        activity?.let { activity ->
            PrintHelper(activity).apply {
                scaleMode = PrintHelper.SCALE_MODE_FIT
                orientation = PrintHelper.ORIENTATION_PORTRAIT
                printBitmap("Voucher_", getBitmapFromView(binding.voucherContainer))
            }
        }

    }

    /**
     * On Q and later, filePath is cleared after writing, so onResume keeps the saved picture.
     * Earlier versions keep the path that makeBitmapPath sets, so the file in the app folder is
     * deleted on the next onResume. The success snackbar follows in both cases, since
     * makeBitmapPath only logs write errors.
     */
    override fun onVoucherSaveClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getImageUri(requireActivity(), getBitmapFromView(binding.voucherContainer)) ?: run {
                binding.root.showSnackBar("Failed to save.")
                return
            }
            filePath = ""
        } else {
            makeBitmapPath(getBitmapFromView(binding.voucherContainer))
        }
        binding.root.showSnackBar(
            "Successfully saved."
        )
    }

    /**
     * The bitmap is the view's size plus 10 px on every side, so a 600x800 view gives 620x820. The
     * view must already be laid out for its width and height to count.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        //Define a bitmap of the view's size plus a border on each side
        val adjustBorderWidth = 10
        val adjustBorderHeight = 10

        val returnedBitmap = Bitmap.createBitmap(view.width+adjustBorderWidth+adjustBorderWidth, view.height+adjustBorderHeight+adjustBorderHeight, Bitmap.Config.ARGB_8888)
        //Bind a canvas to it
        val canvas = Canvas(returnedBitmap)
        //Fill it with white
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));


        // CLEAR makes the inner rectangle transparent, leaving a 10 px white frame. The canvas is
        // then shifted so the view draws inside that frame.
        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Cut out the bounds of the voucher from the bitmap.
        val bounds = Rect(adjustBorderWidth, adjustBorderHeight, returnedBitmap.width-adjustBorderWidth, returnedBitmap.height-adjustBorderHeight)

        // Fill drawn rect with clear color.
        canvas.drawRect(bounds, paint)

        canvas.translate(adjustBorderWidth.toFloat(), adjustBorderHeight.toFloat())

        view.draw(canvas)
        return returnedBitmap
    }


    /**
     * Writes the voucher as a full-quality JPEG into the shared Pictures collection. The resolved
     * path is kept in filePath so onResume can delete it later. Returns null when MediaStore gives
     * no record or stream.
     */
    private fun getImageUri(inContext: Activity, inImage: Bitmap?): Uri? {
        // Each call uses the same display name, stored as image/jpeg under Pictures. If insert
        // returns null or no stream opens, the method returns null before compressing. use closes
        // the stream after writing.
        val values = ContentValues()

        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_screenshot.jpg")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

        val uri: Uri? =
            inContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val outstream: OutputStream? = uri?.let {
            requireContext().contentResolver.openOutputStream(it)
        }
        (outstream ?: return null).use { stream ->
            inImage?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }

        // uri cannot be null here, because a non-null stream could only be opened from it.
        filePath = FileUtils.getPath(inContext, uri)
        showLog(this,"OnCLick Q $filePath")
        return uri
    }

    /**
     * Used only when the response's delivery amount is not positive.
     */
    private fun getDeliveryFeeNgwe(): Int
        =(activity as VoucherActivity).deliveryFee



    /**
     * Writes to the app's external Pictures folder under a fixed name, so each call replaces the
     * previous file. The file is also handed to MediaStore through insertImage. An IOException is
     * only logged, and the FileProvider uri, whose authority is the package name plus ".provider",
     * is still returned.
     */
    private fun makeBitmapPath(bmp: Bitmap?): Uri {
        var bitmapPath: File? =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(bitmapPath, "image_screenshot.jpg")

        try {
            val out = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

            MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver, file.absolutePath,
                file.name, file.name
            )
        } catch (e: IOException) {
            showLog(this,"bitmapPath $e")
        }

        filePath = file.path
        showLog(this,"ON Clik 24 $filePath")

        return FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider", file
        )
    }

    /**
     * Saving filePath lets the deletion in onResume still happen after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(FILE_PATH, filePath)
    }

    /**
     * Reads type from VoucherActivity; the cast throws under any other host.
     */
    private fun getNhlTypeFromActivity()
            = (activity as VoucherActivity).type
}
