/*
 * Builds a point-of-sale voucher screen for one order and exports it as an image by email, print
 * or saving to the gallery. The order id, pickup flag and type come from the hosting
 * VoucherActivity, and the voucher is loaded through the shared PosVoucherViewModel as LiveData.
 * On success, setTotalAmtInfo works out the totals shown, the adapter lists the items, and
 * setupViews fills the shop header and order details. The export callbacks all render posContainer
 * into a bitmap with getBitmapFromView. That bitmap is then written through MediaStore on API 29
 * and above, or through makeBitmapPath with a FileProvider uri below that.
 */
package com.jalroza.shopdoora.ui.voucher.pos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.print.PrintHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentPosVoucherBinding
import com.jalroza.shopdoora.model.response.Item
import com.jalroza.shopdoora.model.response.POSVoucher
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.voucher.VoucherActivity
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getKsFormat
import com.jalroza.shopdoora.util.posLocalDateTimeFormat
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

/**
 * Fragment for the voucher screen; it also implements IPosClick, so its email, print and save
 * callbacks act on the bitmap of posContainer.
 */
class PosVoucherFragment : BaseFragment<FragmentPosVoucherBinding>(), IPosClick {
    private val viewModel by activityViewModels<PosVoucherViewModel>()
    /**
     * orderId, type and pickUp are copied from VoucherActivity in onViewCreate, before
     * getPosVoucher and setupRc read them.
     */
    private var orderId: Int = 0
    private var type:Int = 0
    private var pickUp: Boolean = false
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var posAdapter: PosVoucherAdapter
    /**
     * Holds a copy of the loaded itemList; setTotalAmtInfo reads it, so it must be filled before
     * that call, as the SUCCESS branch does.
     */
    private lateinit var tempList: ArrayList<Item>
    private lateinit var appSharedPreference: AppSharedPreference

    /**
     * Order matters here: type must be read before setupRc passes it to the adapter.
     * dismissAddressView relies on appSharedPreference, which is set in inits.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        dismissAddressView()
        orderId = getValueFromActivity()
        pickUp = getPickUpFromActivity()
        type = getNhlTypeFromActivity()
        getPosVoucher(orderId)
        setupRc()
    }


    /**
     * Hides the shop address and city lines for one specific app_name value. setupViews still
     * writes text to them, but they stay hidden.
     */
    private fun dismissAddressView() {
        if(appSharedPreference.getValueString("app_name") == "T&H") {
            binding.includePosHeader.tvPosShopAddress.visibility = View.GONE
            binding.includePosHeader.tvPosCity.visibility = View.GONE
        }
    }

    /**
     * Observes the voucher for orderId with the view lifecycle, showing the loading dialog while
     * LOADING and a snackbar on ERROR. On SUCCESS with non-null data it fills every section.
     * posAdapter must already exist by then; setupRc creates it in onViewCreate.
     */
    private fun getPosVoucher(orderId: Int) {
        viewModel.getPosVoucher(orderId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (it.data != null) {
                        val data = it.data

                        binding.posContainer.visibility = View.VISIBLE
                        // The loaded voucher is kept in the activity-scoped view model.
                        viewModel.voucherList = data
                        // A fresh list is made on each SUCCESS, so a repeated emission replaces
                        // earlier items instead of appending to them.
                        tempList = ArrayList()
                        tempList.addAll(data.itemList)

                        // For one app_name value, class orders copy className, fee and id into
                        // viewModel.posClassPosInfo. This is the same object setupRc hands to the
                        // adapter.
                        when (appSharedPreference.getValueString("app_name")) {
                             "NHL" -> {
                                 if(data.isClassOrder)
                                 {
                                     viewModel.posClassPosInfo.className = data.classInfo.className
                                     viewModel.posClassPosInfo.fee = data.classInfo.fee
                                     viewModel.posClassPosInfo.id = data.classInfo.id
                                 }
                             }
                        }
                        // Totals are set before the adapter gets its items. setTotalAmtInfo
                        // depends only on data and tempList, not on the adapter.
                        setTotalAmtInfo(data)
                        posAdapter.addItems(
                            data.itemList as ArrayList<Item>,
                            data.netAmount,
                            data.isProductReward,
                            data.totalPoint
                        )
                        setPaymentAndChange(data)
                        // qrCode is a Base64 string decoded into the bitmap shown on the voucher.
                        binding.ivPosQrCode.setImageBitmap(
                            ImageUtil.decodeBase64ToBitmap(
                                data.qrCode
                            )
                        )
                        setupViews(data)
                    }
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.posContainer.showSnackBar("Something went wrong")
                }

                else -> {}
            }
        }
    }

    /**
     * Creates the adapter with an empty list, the view model's posClassPosInfo and the type read
     * from the activity. Items arrive later through addItems in getPosVoucher.
     */
    private fun setupRc() {
        Log.i("TAGAGAGAGAGA", "setupRc: ${viewModel.voucherList.netAmount}")
      posAdapter = PosVoucherAdapter(arrayListOf(),viewModel.posClassPosInfo,type)
        binding.rcPosPrice.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(8, false))
            adapter = posAdapter
        }
    }

    override fun observe() {
        super.observe()

    }

    /**
     * The payment method label reads "pickup" for pickup orders; otherwise it shows the server's
     * paymentType.
     */
    private fun setPaymentAndChange(data: POSVoucher) {
        var disResult:String = getFinalFormat(decimalPlace(data.netAmount))
        binding.includePaidInfo.tvPosPaidMethod.text =
            if (pickUp) "pickup" else data.paymentType
    }


    /**
     * Computes and shows every price line on the voucher: weight fee, free delivery, item
     * discount, member benefits, points used and the grand total. The item discount and list total
     * (discount and initialAmt) are rebuilt from the items. Where the rules come from the server
     * (data.discount, netAmount), those values are shown instead. Several app_name values return
     * early with their own delivery and total rules.
     */
    @SuppressLint("SetTextI18n")
    private fun setTotalAmtInfo(data: POSVoucher) {
        // Free delivery applies only when a threshold is set and reached; for example,
        // totalAmtForFreeDeli 50000 and totalAmount 60000 give true. A threshold of 0 always gives
        // false.
        val isFreeDeliAvailable = data!!.totalAmtForFreeDeli != 0 && data!!.totalAmount >= data!!.totalAmtForFreeDeli

        // A missing weightFeeInfo counts as a weight fee of 0.0.
        val weightFee:Double =  data!!.weightFeeInfo?.finalWeightFee ?: 0.0

        /*--- for weight fee ---*/
        if (isFreeDeliAvailable) {

            binding.includeTotalPrice.apply {
                tvPosBenefitDeliPrice.paintFlags =
                    tvPosBenefitDeliPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPosDeliveryPrice.paintFlags =
                    tvPosDeliveryPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            }

            if (weightFee > 0) {
                binding.includeTotalPrice.apply {
                    layoutDeliveryWeightCost.visibility = View.VISIBLE
                    tvDeliveryWeightCostOrderDetail.text = weightFee.toLong().decimalSeparator() + " Ks"
                }
            } else {
                binding.includeTotalPrice.apply {
                    tvDeliveryWeightCostOrderDetail.text = "0 Ks"
                }
            }
        }
        // The weight row is hidden when there is no weight info. It is also hidden when the total
        // weight is 0 or less.
        if(data!!.weightFeeInfo == null) {
            binding.includeTotalPrice.llWeightContainer.visibility = View.GONE
        }else {
            binding.includeTotalPrice.llWeightContainer.visibility = View.VISIBLE
            val weightInKg:Double = data!!.weightFeeInfo?.totalWeightInKg ?: 0.0

            // The pattern keeps up to three decimals and drops trailing zeros: 1.23456 shows as
            // "1.235", and 2.0 shows as "2".
            val expectedResult: String = DecimalFormat("#.###").format(weightInKg).toString()
            binding.includeTotalPrice.tvPOSTotalWeight.text = "$expectedResult kg"

            binding.includeTotalPrice.llWeightContainer.visibility = if(weightInKg > 0) View.VISIBLE else View.GONE
        }


        val point = data.point
        val pointRate = data.pointRate
        var discount = 0.0
        var initialAmt = 0.0


        // A single item gets its own rules depending on qty. A qty of 0 or 1 goes through the
        // first branch.
        if (tempList.size == 1) {
            if (tempList[0].qty == 1 || tempList[0].qty == 0) {
                // A promotePercent below 0.1 counts as no percentage promotion. For example,
                // originalPrice 1000 and price 800 with no fixed promotion give a discount of 200
                // and an initialAmt of 1000.
                if (tempList[0].promotePercent < 0.1
                ) {
                    if (tempList[0].promoteFixedPrice > 0) {
                        discount += tempList[0].promoteFixedPrice
                        initialAmt += tempList[0].originalPrice
                    } else {
                        discount += tempList[0].originalPrice - tempList[0].price
                        initialAmt += tempList[0].originalPrice
                    }
                } else {
                    // minusPercent is the share still paid. With promotePercent 20 it is 80, which
                    // is used to scale price back up to the full price.
                    val minusPercent = 100 - tempList[0].promotePercent
                    if (tempList[0].originalPrice > 0) {
                        // For this app_name value, the discount is originalPrice minus
                        // promotePrice, read from data.itemList rather than tempList.
                        if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                            discount =
                                discount + data.itemList[0].originalPrice - data.itemList[0].promotePrice
                            initialAmt = initialAmt + data.itemList[0].originalPrice
                        } else {
                            if (minusPercent < 100) {
                                discount += tempList[0].originalPrice * tempList[0].promotePercent / 100
                                initialAmt += tempList[0].originalPrice
                            } else {
                                discount += tempList[0].originalPrice * tempList[0].promotePercent / 100
                                initialAmt += tempList[0].originalPrice
                            }
                        }
                    } else {
                        // With no originalPrice, the full price is rebuilt from the paid price.
                        // For example, price 800 at 20% off gives 800 × 100 / 80 = 1000, so the
                        // discount is 200. A qty of 0 counts as one unit.
                        if (tempList[0].qty == 0) {
                            discount += tempList[0].price * 100 / minusPercent - tempList[0].price
                            initialAmt =
                                initialAmt + tempList[0].price * 100 / minusPercent
                        } else {
                            discount =
                                discount + tempList[0].qty * tempList[0].price * 100 / minusPercent - tempList[0].qty * tempList[0].price
                            initialAmt += tempList[0].qty * tempList[0].price * 100 / minusPercent
                        }
                    }
                }
            } else {
                // This handles a single item with qty above 1. The rules are the same as for one
                // unit, except that the no-percentage path multiplies by qty.
                val minusPercent = 100 - tempList[0].promotePercent
                if (tempList[0].originalPrice > 0) {
                    if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                        discount =
                            discount + data.itemList[0].originalPrice - data.itemList[0].promotePrice
                        initialAmt = initialAmt + data.itemList[0].originalPrice
                    } else {
                        if (minusPercent < 100) {
                            discount += tempList[0].originalPrice * tempList[0].promotePercent / 100
                            initialAmt += tempList[0].originalPrice
                        } else {
                            // No percentage promotion: the fixed promotion for each unit, or the
                            // markdown from originalPrice (the line's total) to the price paid.
                            discount += if (tempList[0].promoteFixedPrice > 0) tempList[0].qty * tempList[0].promoteFixedPrice.toDouble()
                                else tempList[0].originalPrice - tempList[0].qty * tempList[0].price
                            initialAmt += tempList[0].originalPrice
                        }
                    }
                } else {
                    if (tempList[0].qty == 0) {
                        discount += tempList[0].price * 100 / minusPercent - tempList[0].price
                        initialAmt =
                            initialAmt + tempList[0].price * 100 / minusPercent
                    } else {
                        discount =
                            discount + tempList[0].qty * tempList[0].price * 100 / minusPercent - tempList[0].qty * tempList[0].price
                        initialAmt += tempList[0].qty * tempList[0].price * 100 / minusPercent
                    }
                }
            }
        } else {
            // With zero or several items, each line is added in turn. The index lets the
            // app-specific path read promotePrice from data.itemList at the same position as
            // product.
            tempList.forEachIndexed {index,product ->
                val minusPercent = 100 - product.promotePercent
                if (product.originalPrice > 0) {
                    if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                        discount =
                            discount + data.itemList[index].originalPrice - data.itemList[index].promotePrice
                        initialAmt = initialAmt + data.itemList[index].originalPrice
                    } else {
                        if (minusPercent < 100) {
                            discount += product.originalPrice * product.promotePercent / 100
                            initialAmt += product.originalPrice
                        } else {
                            // No percentage promotion: as for a single item, the fixed promotion
                            // for each unit, or the markdown from originalPrice (the line's total)
                            // to the price paid. A qty of 0 counts as one unit.
                            discount += if (product.promoteFixedPrice > 0) maxOf(product.qty, 1) * product.promoteFixedPrice.toDouble()
                                else product.originalPrice - maxOf(product.qty, 1) * product.price
                            initialAmt += product.originalPrice
                        }
                    }
                } else {
                    // For example, qty 2, price 800 and promotePercent 20 give initialAmt 2 × 800
                    // × 100 / 80 = 2000 and a discount of 2000 − 1600 = 400.
                    if (product.qty == 0) {
                        discount += product.price * 100 / minusPercent - product.price
                        initialAmt =
                            initialAmt + product.price * 100 / minusPercent
                    } else {
                        discount =
                            discount + product.qty * product.price * 100 / minusPercent - product.qty * product.price
                        initialAmt += product.qty * product.price * 100 / minusPercent
                    }
                }
            }
        }




        // deliveryFee is the formatted deliveryAmount. It is shown only when the weight fee and
        // delivery together are above 0.
        val deliveryFee = getFinalFormat(decimalPlace(data.deliveryAmount))
        binding.includeTotalPrice.linearCommerical.visibility = View.GONE
        if(data.isProductReward) binding.tvFormatAmt.text = "Point" else  binding.tvFormatAmt.text = "Ks"

        // delivery benefit from free delivery or member shipping discount
        var finalMemAmount = 0.0
        // Product-reward orders never show a delivery benefit. Free delivery counts deliveryAmount
        // only when it is above 1; otherwise memberPointShippingFeeAmountOff is used when it is
        // above 1.
        if (!data.isProductReward && (data.isFreeDelivery || data.memberPointShippingFeeAmountOff > 1)) {
            finalMemAmount = if (data.isFreeDelivery) {
                if (data.deliveryAmount > 1) data.deliveryAmount else 0.0
            } else data.memberPointShippingFeeAmountOff
            binding.includeTotalPrice.lybenefitDeli.visibility = View.VISIBLE
        } else {
            binding.includeTotalPrice.lybenefitDeli.visibility = View.GONE
        }


        // The points row shows only when points were used, though its text is always set.
        if (data.point != 0) {
            binding.includeTotalPrice.lyPoint.visibility = View.VISIBLE
        } else {
            binding.includeTotalPrice.lyPoint.visibility = View.GONE
        }
        binding.includeTotalPrice.tvPosPoint.text = data.point.toString() + " pts used"

        var memPercent = 0.0
        var memAmt = 0.0
        // A percentage discount takes precedence over an amount-off discount, and only one of them
        // is applied. For example, initialAmt 10000, discount 2000 and 10% give memPercent (10000
        // − 2000) × 10 / 100 = 800.
        if (data.memberPointPercentageDiscount > 0 || data.memberPointAmountOffDiscount > 1) {
            if (data.memberPointPercentageDiscount > 0) {
                memPercent = ((initialAmt - discount) * data.memberPointPercentageDiscount) / 100
                binding.includeTotalPrice.tvPosBenefitText.text =
                    "Member benefit: " + data.memberPointPercentageDiscount.toInt() + " %Off"
            } else {
                memAmt = data.memberPointAmountOffDiscount
            }
            binding.includeTotalPrice.lybenefitPd.visibility = View.VISIBLE
        } else {
            binding.includeTotalPrice.lybenefitPd.visibility = View.GONE
        }
        // result is what is left to pay after every reduction, with points valued as point ×
        // pointRate. For example, totalAmount 10000, delivery 2000 and 150 points at rate 100 give
        // 12000 − 15000 = −3000.
        val result = data.totalAmount + data.deliveryAmount -(data.discount + finalMemAmount + memPercent + memAmt + (data.point * data.pointRate))
        // amount covered by points, capped when it would exceed what is left to pay
        var memPointDisPrice = 0
        // A negative result means the points are worth more than what is owed, so the value
        // applied to points is reduced.
        if(result < 0) {
            if(data.isShippingFeeAvailabelForBuyingItemsWithPoint) {
                // When points may also pay for shipping, the excess is removed. In the example
                // above, 15000 − 3000 = 12000 covers items and delivery.
                memPointDisPrice = data.point * data.pointRate + result.toInt()
            } else {
                // Otherwise the points cover at most the items after discounts. In the example,
                // 15000 is capped to 10000.
                if(data.point * data.pointRate > (data.totalAmount - data.discount - memPercent - memAmt)) {
                    memPointDisPrice = (data.totalAmount - data.discount - memPercent - memAmt).toInt()
                } else {
                    memPointDisPrice = (data.point * data.pointRate + result).toInt()
                }
            }


        } else {
            // Even with nothing over, points are capped to the discounted item total when the
            // discount-with-points flag is set.
            if(data.isDiscountAvailabelForBuyingItemsWithPoint) {
                if((data.point * data.pointRate) > (data.totalAmount - data.discount - memPercent - memAmt)) {
                    memPointDisPrice = (data.totalAmount - data.discount - memPercent - memAmt).toInt()
                } else {
                    memPointDisPrice = data.point * data.pointRate
                }
            } else {
                memPointDisPrice = data.point * data.pointRate
            }

        }
        /*--- set point used discount ---*/
        binding.includeTotalPrice.tvPosPointPr.text = "-" + getFinalFormat(memPointDisPrice.toDouble())

        var addDeliFee = 0
        // Each benefit line shows its negative amount, or "-" when the amount is 0.
        binding.includeTotalPrice.tvPosBenefitDeliPrice.text = if (finalMemAmount > 0) "-" + getFinalFormat(decimalPlace(finalMemAmount)) else  "-"

        binding.includeTotalPrice.tvPosBenefitPdPrice.text = if ((memPercent + memAmt) > 0) "-" + getFinalFormat(decimalPlace(memPercent + memAmt)) else "-"

        // For type 0, the list total and discount are the ones worked out above, and
        // product-reward orders show totalPoint instead. For types 1 to 3, the server's discount
        // and netAmount are shown. For any other type these two lines are left unchanged.
        when (type) {
            0 -> {
                if(data.isProductReward) {
                    binding.includeTotalPrice.tvPosTotal.text = "Exchanged Point"
                    binding.includeTotalPrice.tvPosTotalPrice.text = getFinalFormat(decimalPlace(data.totalPoint))
                } else {
                    binding.includeTotalPrice.tvPosTotalPrice.text = if (initialAmt > 0) {
                        if (appSharedPreference.getValueString("app_name") == "KKAGold") {
                            getFinalFormat(decimalPlace(data.netAmount + data.discount))
                        } else {
                            getFinalFormat(decimalPlace(initialAmt))
                        }
                    } else "-"
                    binding.includeTotalPrice.tvPosDiscountPrice.text = if (discount > 0) getKsFormat(
                        getFinalFormat(decimalPlace(discount))
                    ) else "-"
                }
            }
            1, 2, 3 -> {
                binding.includeTotalPrice.tvPosDiscountPrice.text =
                    if (data.discount > 0) getKsFormat(
                        getFinalFormat(decimalPlace(data.discount))
                    ) else "-"
                binding.includeTotalPrice.tvPosTotalPrice.text=
                    if(data.netAmount > 0) getFinalFormat(decimalPlace(data.netAmount)) else "-"
            }
        }

        // Four groups of app_name values set their own delivery text and grand total, then return.
        // The free-delivery, member and point adjustments below apply only to the other values.
        // The !! throws if app_name is not stored.
        when(appSharedPreference.getValueString("app_name")!!) {
            "NgweOh" -> {
                // Uses the voucher's deliveryAmount when it is positive; otherwise it falls back
                // to the activity's deliveryFee, which must be non-null.
                addDeliFee = if(data.deliveryAmount > 0) data.deliveryAmount.toInt() else getDeliveryFeeNgwe()
                binding.includeTotalPrice.tvPosDeliveryPrice.text = if(data.deliveryAmount > 0) data.deliveryAmount.toString() else getDeliveryFeeNgwe().toString()
                binding.includeTotalContainer.tvPosTotalContent.text=
                    if(data.netAmount > 0 || initialAmt > 0) getKsFormat(getFinalFormat(decimalPlace(initialAmt + addDeliFee - discount))) else "-"
                return
            }
            "AKK", "KKAGold", "CKF", "MedicalWorld" -> {
                binding.includeTotalPrice.linearPosDeli.visibility = View.GONE
                binding.includeTotalPrice.tvPosDeliveryPrice.text = "-"
                binding.includeTotalContainer.tvPosTotalContent.text=
                    if(data.netAmount > 0 || initialAmt > 0) getKsFormat(getFinalFormat(decimalPlace(initialAmt - discount))) else "-"
                return
            }
            "AppStudio" -> {
                addDeliFee = 5000
                binding.includeTotalPrice.tvPosDeliveryPrice.text = "5,000"
                binding.includeTotalContainer.tvPosTotalContent.text=
                    if(data.netAmount > 0 || initialAmt > 0) getKsFormat(getFinalFormat(decimalPlace(initialAmt + addDeliFee - discount))) else "-"
                return
            }
            "QueenOfDreamer" -> {
                addDeliFee = if(data.deliveryAmount > 0) 1000 else 0
                binding.includeTotalPrice.tvPosDeliveryPrice.text = if(data.deliveryAmount > 0) "1000" else "-"
                binding.includeTotalContainer.tvPosTotalContent.text=
                    if(data.netAmount > 0 || initialAmt > 0) getKsFormat(getFinalFormat(decimalPlace(initialAmt + addDeliFee - discount))) else "-"
                return
            }
            else -> {
            }
        }
        // Shows the delivery price when the delivery or weight fee is above 0; otherwise it shows
        // "-".
        binding.includeTotalPrice.tvPosDeliveryPrice.text =
            if (data.deliveryAmount + weightFee> 0) deliveryFee else "-"

        // For class orders, the total is netAmount minus the worked-out item discount.
        if(data.isClassOrder) {
            binding.includeTotalContainer.tvPosTotalContent.text=
                if(data.netAmount > 0) getKsFormat(getFinalFormat(decimalPlace(data.netAmount - discount))) else "-"
        }
        else {
            val deliveryAmt = data.deliveryAmount
            val deliFee: Double
            // with free delivery only the weight fee is charged
            if (isFreeDeliAvailable) {
                deliFee = weightFee
                finalMemAmount = 0.0
            } else {
                deliFee = data.deliveryAmount
            }
            // The pre-benefit total is struck through only when some member benefit above 1
            // applies.
            if(finalMemAmount > 1 || (memPercent + memAmt) > 1) {
                binding.includeTotalContainer.tvPosFullPrice.text = getKsFormat(getFinalFormat(decimalPlace(initialAmt - discount + deliveryAmt)))
                binding.includeTotalContainer.tvPosFullPrice.paintFlags = binding.includeTotalContainer.tvPosFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else
                binding.includeTotalContainer.tvPosFullPrice.text = ""
            binding.includeTotalContainer.tvPosTotalContent.text=
                if(type == 0) {

                    // For type 0 the total is initialAmt + deliFee − discount − (delivery benefit
                    // + member benefit + points). For example, 10000 + 2000 − 0 − (0 + 800 + 0 +
                    // 5000) = 6200. The result is cut to a whole number before formatting.
                    if(data.netAmount > 0 || initialAmt > 0 || weightFee > 0) getKsFormat(getFinalFormat(decimalPlace(initialAmt + deliFee - discount - (finalMemAmount + memPercent + memAmt + memPointDisPrice)).toInt())) else "-"
                } else
                    getKsFormat(getFinalFormat(decimalPlace(data.netAmount)))

        }
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun setupViews(data: POSVoucher) {
      if(appSharedPreference.getValueString("app_name")== "YuttaYoga"){
          binding.includePosHeader.tvPosShopName.text = data.shopName.uppercase()
          binding.tvVoucherInfo.text = "Thank you for buying with ${data.shopName.uppercase()}"
      }else if (appSharedPreference.getValueString("app_name")== "DWM"){
          binding.includePosHeader.tvPosShopName.text = "ShopNova"
          binding.tvVoucherInfo.text = "Thank you for buying with ShopNova"
      }else if (appSharedPreference.getValueString("app_name") == "MieMie'sPlant") {
          binding.includePosHeader.tvPosShopName.text = "GreenCorner"
          binding.tvVoucherInfo.text = "Thank you for buying with GreenCorner"
      }else{
          binding.includePosHeader.tvPosShopName.text = data.shopName
          binding.tvVoucherInfo.text = "Thank you for buying with ${data.shopName}"
      }
        binding.includePosHeader.tvPosPhone.text = data.phoneNo

            // The address is split on commas. One or two parts go on the address line with the
            // city hidden; three parts put the last part on the city line. With four or more, only
            // the first four are used: "a,b,c,d,e" shows "a,b" and "c,d".
            val addressArray: List<String> = data.address.split(",")
        when(addressArray.size) {
            1 -> {
                val builderShopAddress = SpannableStringBuilder()
                    .append(addressArray[0])
                binding.includePosHeader.tvPosShopAddress.text = builderShopAddress
                binding.includePosHeader.tvPosCity.visibility = View.GONE
            }
            2 -> {
                val builderShopAddress = SpannableStringBuilder()
                    .append(addressArray[0] + ',' + addressArray[1])
                binding.includePosHeader.tvPosShopAddress.text = builderShopAddress
                binding.includePosHeader.tvPosCity.visibility = View.GONE
            }
            3 -> {
                val builderShopAddress = SpannableStringBuilder()
                    .append(addressArray[0] + ',' + addressArray[1])
                val builderCity = SpannableStringBuilder()
                    .append(addressArray[2])
                binding.includePosHeader.tvPosShopAddress.text = builderShopAddress
                binding.includePosHeader.tvPosCity.text = builderCity
            }
            else -> {
                val builderShopAddress = SpannableStringBuilder()
                    .append(addressArray[0] + ',' + addressArray[1])
                val builderCity = SpannableStringBuilder()
                    .append(addressArray[2] + ',' + addressArray[3])
                binding.includePosHeader.tvPosShopAddress.text = builderShopAddress
                binding.includePosHeader.tvPosCity.text = builderCity
            }
        }

        binding.includePosHeader.tvPosVoucherId.text =
            getString(R.string.voucherId, data.voucherNo)
        binding.includePosOrderInfo.tvPosOrderId.text =
            getString(R.string.orderId, data.orderId.toString())
        binding.includePosOrderInfo.tvPosDate.posLocalDateTimeFormat(data.orderDate)

        // These come from the activity's intent. A missing extra turns into the text "null" after
        // toString.
        val cusAddress = requireActivity().intent.getStringExtra("cusAddress").toString()
        val cusName = requireActivity().intent.getStringExtra("cusName").toString()
        val remark = requireActivity().intent.getStringExtra("remark").toString()
        binding.includePosOrderInfo.tvPosCounter.text =
            getString(R.string.counterCount, data.orderId)
        binding.tvRemarkBuyer.apply {
            text= remark
        }
        binding.includePosOrderInfo.tvPosCashier.text =
            getString(R.string.cashier, data.cashier)
        binding.includePosOrderInfo.tvPosCustomer.text =
            getString(R.string.customer_name,cusName)
        binding.includePosOrderInfo.tvPosCusAddress.text =
            getString(R.string.customer_address,cusAddress)

    }

    /**
     * These getters cast the host to VoucherActivity and use !!, so they throw if the host is
     * another activity or the value is null.
     */
    private fun getDeliveryFeeNgwe(): Int {
        return (activity as VoucherActivity).deliveryFee!!
    }

    private fun getNhlTypeFromActivity(): Int {
        return (activity as VoucherActivity).type!!
    }

    private fun getPickUpFromActivity(): Boolean {
        return (activity as VoucherActivity).pickUp!!
    }

    private fun getValueFromActivity(): Int {
        return (activity as VoucherActivity).orderId!!
    }

    /**
     * Passes this fragment to VoucherActivity.onEmailClick as part of click setup.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        (activity as VoucherActivity).onEmailClick(this)
    }

    /**
     * Creates the loading dialog and preferences store that onViewCreate and getPosVoucher use.
     */
    override fun inits(binding: FragmentPosVoucherBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPosVoucherBinding {
        return FragmentPosVoucherBinding.inflate(inflater, container, false)
    }

    /**
     * Makes a bitmap 20 pixels wider and taller than the view, fills it white, clears an inner
     * area inset by 10 pixels and then draws the view onto the canvas from its top-left corner. It
     * never returns null.
     */
    private fun getBitmapFromView(view: View): Bitmap? {
        val result = Bitmap.createBitmap(
            view.width + 10 + 10,
            view.height + 10 + 10,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        val eraser = Paint()
        eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(Rect(10, 10, result.width - 10, result.height - 10), eraser)
        canvas.drawBitmap(result, 10f, 10f, Paint())
        view.draw(canvas)
        return result
    }
    /**
     * Saves the bitmap as a PNG in the shared gallery and returns its uri, or null on API 29+
     * failures. The file name comes from the current time in milliseconds, so each save adds a new
     * entry.
     */
    private fun getImageUri(inContext: Activity, inImage: Bitmap?): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage?.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val fileName = System.currentTimeMillis().toString() + ".png"

        val resolver: ContentResolver = inContext.contentResolver
        // From API 29, a MediaStore record is created under Pictures, and the PNG is then streamed
        // into it through the resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }

            var imageUri: Uri? = null
            try {
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("Failed to create new MediaStore record.")
                val outputStream = resolver.openOutputStream(imageUri)
                    ?: throw IOException("Failed to get output stream.")
                val isSaved = outputStream.use { inImage?.compress(Bitmap.CompressFormat.PNG, 100, it) }!!

                if (!isSaved) {
                    throw IOException("Failed to save bitmap.")
                }
                return imageUri
            } catch (e: IOException) {
                // Deletes the record created before the failure so no empty gallery entry is left.
                // The IOException is then logged, as makeBitmapPath does, and null is returned.
                imageUri?.let { orphanUri ->
                    resolver.delete(orphanUri, null, null)
                }
                showLog("getImageUri $e")
                return null
            }
        } else {
            // Below API 29, insertImage stores the bitmap and returns a path string, which is
            // parsed into the uri.
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
            return Uri.parse(path)
        }
    }

    /**
     * Shares the voucher image through a chooser with the subject "PosVoucher". On API 29+, a
     * failed save shows "Failed to save." and returns before any share starts.
     */
    override fun onPosEmailClick() {
        val intent = Intent(android.content.Intent.ACTION_SEND)

        intent.type = "image/jpeg"
        // API 29+ shares the MediaStore uri; older versions share the FileProvider uri from
        // makeBitmapPath and grant read access to the receiving app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(
                Intent.EXTRA_STREAM,
                getImageUri(requireActivity(), getBitmapFromView(binding.posContainer)) ?: run {
                    binding.root.showSnackBar("Failed to save.")
                    return
                }
            )
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(
                Intent.EXTRA_STREAM,
                makeBitmapPath(getBitmapFromView(binding.posContainer))
            )
        }
        // Plain assignment replaces the flags, so the read-grant flag added below API 29 is
        // cleared here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_SUBJECT, "PosVoucher")
        try {
            requireContext().startActivity(Intent.createChooser(intent, "Choose App..."))
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Prints the voucher bitmap fitted to a landscape page through PrintHelper. It does nothing
     * when the fragment has no activity.
     */
    @SuppressLint("ResourceAsColor")
    override fun onPosPrinterClick() {
        activity?.actionBar?.setBackgroundDrawable(ColorDrawable(Color.RED))

        activity?.let {
            val photoPrinter: PrintHelper = PrintHelper(it)
            photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
            photoPrinter.orientation = PrintHelper.ORIENTATION_LANDSCAPE
            photoPrinter.printBitmap("PosVoucher_", getBitmapFromView(binding.posContainer)!!)
        }

    }

    /**
     * Saves the voucher image to the gallery: on API 29+ through getImageUri, otherwise through
     * makeBitmapPath. The returned uri is not used beyond the failure check.
     */
    override fun onPosSaveClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getImageUri(requireActivity(), getBitmapFromView(binding.posContainer)) ?: run {
                binding.root.showSnackBar("Failed to save.")
                return
            }
        } else {
            makeBitmapPath(getBitmapFromView(binding.posContainer))
        }

        // Reached only if saving gave a uri. Below Q, IO errors are only logged, so the message
        // still shows.
        binding.root.showSnackBar("Successfully saved.")
    }


    /**
     * Keeps the path of the last file written by makeBitmapPath.
     */
    private var filePath = ""
    /**
     * Writes the bitmap as a JPEG into the app's external Pictures folder and also inserts a copy
     * into the gallery. It returns a FileProvider uri for that file, which the email share sends.
     */
    private fun makeBitmapPath(bmp: Bitmap?): Uri? {
        // The fixed name means each call overwrites the previous screenshot.
        val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_screenshot.jpg")

        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(file)
            bmp?.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            fOut.close()

            MediaStore.Images.Media.insertImage(requireActivity().contentResolver,file.absolutePath,file.name,file.name)
        } catch (e: IOException) {
            showLog("bitmapPath $e")
        }

        filePath = file.path
        // The authority is the package name plus ".provider" and must match the FileProvider
        // authority declared for the app; otherwise getUriForFile throws IllegalArgumentException.
        val bitmapUri: Uri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", file)

        return bitmapUri
    }
}
