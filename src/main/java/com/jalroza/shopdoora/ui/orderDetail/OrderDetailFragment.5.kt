package com.jalroza.shopdoora.ui.orderDetail

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.core.text.HtmlCompat
import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.posLocalDateTimeFormat
import java.text.DecimalFormat

/**
 * Order detail screen that fills the summary from the view model's order detail, delivery info and
 * order items. It also serves as the delivery and payment adapter listener.
 */
class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(), OrderDetailDeliveryAdapter.OrderDetailDeliveryListener, OrderDetailPaymentAdapter.OrderDetailPaymentListener {


    private var customerName: String? = null
    private var customerAddress: String? = null
    private var appName: String? = null


    /**
     * Builds the whole order summary in one pass. Branches keyed on appName return early, so only
     * the default branch reaches the delivery fee, benefit, point and discounted total steps after
     * the when block.
     */
    @SuppressLint("SetTextI18n")
    private fun fillData() {
        // Any exception while building the name and address is printed and swallowed, so the rest
        // of the screen still fills.
        try {
            customerName =
                "" + getViewModel().getOrderDetail().getDeliveryInfo().getName() + " (" + getViewModel().getOrderDetail()
                    .getDeliveryInfo().getPhNo() + ")"
            // Only these two city ids include the landmark in the address. Every other city reads
            // its fields from getViewModel().getDeliveryInfo() and joins landmark and city with a
            // space.
            if (getViewModel().getOrderDetail().getDeliveryInfo().getCityId() == 260) {
                customerAddress =
                    getViewModel().getOrderDetail().getDeliveryInfo().getAddress() + ", " + getViewModel().getOrderDetail()
                        .getDeliveryInfo().getLandMark() + ", " + getViewModel().getOrderDetail().getDeliveryInfo().getCityName()
            } else if (getViewModel().getOrderDetail().getDeliveryInfo().getCityId() == 104) {
                customerAddress =
                    getViewModel().getOrderDetail().getDeliveryInfo().getAddress() + ", " + getViewModel().getOrderDetail()
                        .getDeliveryInfo().getLandMark() + ", " + getViewModel().getOrderDetail().getDeliveryInfo().getCityName()
            } else {
                customerAddress =
                    getViewModel().getDeliveryInfo().getAddress() + ", " + getViewModel().getDeliveryInfo()
                        .getLandMark() + " " + getViewModel().getDeliveryInfo().getCityName()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        getUserInfo(getViewModel().getOrderDetail().getUserId())


        //Order count
        setOrderCount()

        var freeDeliFee = 0
        // A threshold of 0 turns threshold-based free delivery off. For example, with a threshold
        // of 20000 and a total of 25000 the flag becomes 1; with a total of 15000 it stays 0.
        if (getViewModel().getOrderDetail().getTotalAmtForFreeDeli() != 0 && getViewModel().getOrderDetail()
                .getTotalAmt() >= getViewModel().getOrderDetail().getTotalAmtForFreeDeli()
        ) {
            freeDeliFee = 1
        }

        // A missing weight object or a null final weight fee both count as 0.0.
        var deliWeightFee = 0.0
        getViewModel().getOrderDetail().getWeight()?.let {
            deliWeightFee = it.getFinalWeightFee() ?: 0.0
        }


        // The strike-through flag is only ever OR-ed in and never cleared here. Threshold free
        // delivery strikes through both delivery rows and still shows any weight fee.
        if (freeDeliFee == 1) {
            binding.tvBenefitDeliveryOrderDetail.setPaintFlags(
                binding.tvBenefitDeliveryOrderDetail.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            )
            binding.tvDeliveryFee.setPaintFlags(binding.tvDeliveryFee.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

            if (deliWeightFee > 0.0) {
                binding.layoutDeliveryWeightCost.visibility = View.VISIBLE
                // toLong() cuts off the fraction, so a weight fee of 1500.9 shows as 1500.
                binding.tvDeliveryWeightFee.text = decimalSeparator(deliWeightFee.toLong()) + " Ks"
            }
        }

        //get sub total title text
        if (getViewModel().getOrderDetail().isProductReward()) {
            binding.tempSubTotalTitle.text = "Exchanged Point"
        } else {
            binding.tempSubTotalTitle.text = "Sub Total"
        }

        //Order information
        binding.viewOrderDetail.tvVoucherNo.setText(getViewModel().getOrderDetail().getVoucherNo())
        posLocalDateTimeFormat(
            binding.viewOrderDetail.tvOrderDate,
            getViewModel().getOrderDetail().getOrderDate()
        )

        //Customer information
        if (getViewModel().getClassOrder() || getViewModel().getCertificateOrder() || getViewModel().getScroeOrder()) {
            binding.viewDeliveryDetail.tvAddress.visibility =
                if (getViewModel().getClassOrder()) View.GONE else View.VISIBLE
            binding.viewDeliveryDetail.tvBuyerNote.visibility = View.GONE
            binding.viewDeliveryDetail.icLocation.visibility =
                if (getViewModel().getClassOrder()) View.GONE else View.VISIBLE
            binding.viewDeliveryDetail.tvG10Info.visibility =
                if (getViewModel().getClassOrder()) View.GONE else View.VISIBLE
            getStudentInfo()
        } else {
            if (getViewModel().getOrderDetail().getOrderName() == "Course") {
                // INVISIBLE rather than GONE keeps the address row's space in the layout for
                // course orders.
                binding.viewDeliveryDetail.tvAddress.visibility = View.INVISIBLE
                binding.viewDeliveryDetail.icLocation.visibility = View.INVISIBLE
            } else {
                //landmark for not course
                if (getViewModel().getDeliveryInfo().getLandMark()
                        .isNullOrEmpty()
                ) binding.viewDeliveryDetail.layoutLandMartOrd.visibility =
                    View.GONE
                else {
                    binding.viewDeliveryDetail.layoutLandMartOrd.visibility = View.VISIBLE
                    binding.viewDeliveryDetail.tvLandMartkOr.text =
                        getViewModel().getDeliveryInfo().getLandMark()
                }
                //customer info except course
                binding.viewDeliveryDetail.tvCustomerName.text =
                    getViewModel().getDeliveryInfo().getName()

                //address for not course
                binding.viewDeliveryDetail.tvAddress.text =
                    if (getViewModel().getDeliveryInfo().getCityId() == 260) {
                        (getViewModel().getDeliveryInfo().getAddress() + ", "
                                + getViewModel().getDeliveryInfo().getTownshipName() + ", "
                                + getViewModel().getDeliveryInfo().getCityName())
                    } else if (getViewModel().getDeliveryInfo().getCityId() == 104) {
                        (getViewModel().getDeliveryInfo().getAddress() + ", "
                                + getViewModel().getDeliveryInfo().getTownshipName() + ", "
                                + getViewModel().getDeliveryInfo().getCityName())
                    } else {
                        //others
                        (getViewModel().getDeliveryInfo().getAddress() + ", "
                                + getViewModel().getDeliveryInfo().getCityName())
                    }

                //phone for not course
                binding.viewDeliveryDetail.tvPhone.text =
                    if (getViewModel().getDeliveryInfo()
                            .getPhNo()
                            .isNullOrEmpty()
                    ) "" else getViewModel().getDeliveryInfo().getPhNo()
            }

            //note
            val isNodeEmpty = getViewModel().getDeliveryInfo().getRemark()
                .isNullOrEmpty()
            if (isNodeEmpty) {
                binding.viewDeliveryDetail.tvBuyerNote.visibility = View.GONE
            } else if (!isNodeEmpty) {
                binding.viewDeliveryDetail.tvBuyerNote.visibility = View.VISIBLE
                binding.viewDeliveryDetail.tvBuyerNote.text =
                    if (getViewModel().getDeliveryInfo().getRemark()!!.contains("PickUp")) {
                        getViewModel().pickUp = true
                        getViewModel().getDeliveryInfo().getRemark()!!.removeSuffix("PickUp")
                    } else {
                        getViewModel().pickUp = false
                        getViewModel().getDeliveryInfo().getRemark()
                    }
            }

            //delivery service
            val deliveryServiceImg =
                getViewModel().getDeliveryInfo().getDeliveryService().getImgPath() ?: ""
            setImage(deliveryServiceImg, binding.viewDeliveryDetail.ivDeliveryLogo)
            if (appName == "KKAGold") {
                binding.viewDeliveryDetail.tvDeliveryName.visibility = View.GONE
                binding.viewDeliveryDetail.ivDeliveryLogo.visibility = View.GONE
                binding.viewDeliveryDetail.tvDeliveryPostfix.visibility = View.GONE
            } else {
                binding.viewDeliveryDetail.tvDeliveryName.text =
                    getViewModel().getDeliveryInfo().getDeliveryService().getName()
            }
            //delivery date
            if (getViewModel().getDeliveryInfo().getDeliveryDate().isNullOrEmpty()) {
                binding.viewDeliveryDate.tvDeliveredDate.text = "-"
            } else {
                // The date is split at "(". When the part after it is exactly 4 characters, only
                // the part before it is shown; otherwise the full string is shown.
                val splitDate =
                    getViewModel().getDeliveryInfo().getDeliveryDate()!!.split("(").toTypedArray()
                if (splitDate[1].length == 4) {
                    binding.viewDeliveryDate.tvDeliveredDate.text = splitDate[0]
                } else {
                    binding.viewDeliveryDate.tvDeliveredDate.text =
                        getViewModel().getDeliveryInfo().getDeliveryDate()
                }
            }
        }

        //Calculation data
        val deliveryFee = getViewModel().getDeliveryInfo().getDeliveryService().getServiceAmount() ?: 0.0
        // A service amount above 10 is used as the delivery fee, except for four app names that
        // always use the order's stored fee. At 10 or below the stored fee is used as well; for
        // example, a service amount of 5 falls back to the order's fee.
        val feeLimit = 10
        var deliFee = 0.0
        deliveryFee.let {
            deliFee = if (it > feeLimit) {
                if ((appName == "MyPet") ||
                    (appName == "MyPet_Dev") ||
                    (appName == "Future Mall") ||
                    (appName == "ITBaby")
                ) decimalPlace(getViewModel().getOrderDetail().getDeliveryFee().toDouble())
                else decimalPlace(deliveryFee)

            } else decimalPlace(getViewModel().getOrderDetail().getDeliveryFee().toDouble())
        }
        val deliFeeFormat = getFinalFormat(deliFee)
        val totalOrderSize = getViewModel().getOrderItems().size
        var subTotal = 0.0
        // Discounts are applied in priority order: percent off, amount off, fixed promote price,
        // then promote price for fixed amount or reward percent. A quantity of 0 is priced as a
        // single unit.
        for (i in 0 until totalOrderSize) {
            val orderItem = getViewModel().getOrderItems().get(i)
            subTotal += if (orderItem.getPromotePercent() > 0) {
                //Percent Off
                if (orderItem.getQty() == 0) {
                    // Example: price 5000 at 10% gives 5000 - 500 = 4500 for one unit. With qty 2
                    // the next branch gives 10000 - 1000 = 9000.
                    orderItem.getOriginalPrice() - orderItem.getOriginalPrice() * orderItem.getPromotePercent() / 100
                } else {
                    orderItem.getQty() * orderItem.getOriginalPrice() - orderItem.getQty() * orderItem.getOriginalPrice() * orderItem.getPromotePercent() / 100
                }
            } else {
                //Check Amount Off
                if (orderItem.getAmountOff() > 0) {
                    //Amount off
                    if (orderItem.getQty() == 0) {
                        orderItem.getOriginalPrice() - orderItem.getAmountOff()
                    } else {
                        // Example: qty 3, price 4000, 500 off each gives 12000 - 1500 = 10500.
                        orderItem.getQty() * orderItem.getOriginalPrice() - orderItem.getQty() * orderItem.getAmountOff()
                    }
                } else {
                    if (orderItem.getPromoteFixedPrice() > 0) {
                        if (orderItem.getQty() == 0) {
                            // getPromoteFixedPrice() is subtracted per unit in the same way as
                            // amount off.
                            orderItem.getOriginalPrice() - orderItem.getPromoteFixedPrice()
                        } else {
                            orderItem.getQty() * orderItem.getOriginalPrice() - orderItem.getQty() * orderItem.getPromoteFixedPrice()
                        }
                    } else {
                        //Fixed amount or reward percent: use promote price
                        if (orderItem.getFixedAmount() > 0 || orderItem.getRewardPercent() > 0) {
                            if (orderItem.getQty() == 0) orderItem.getPromotePrice()
                            else orderItem.getQty() * orderItem.getPromotePrice()
                        } else {
                            //No discount
                            if (orderItem.getQty() == 0) orderItem.getOriginalPrice()
                            else orderItem.getQty() * orderItem.getOriginalPrice()
                        }
                    }
                }


            }
        }

        //Point amount
        val point = getViewModel().getOrderDetail().getPoint()
        // pointRate becomes the money value of the used points. For example, 200 points at a rate
        // of 5 give 1000.
        var pointRate = getViewModel().getOrderDetail().getPointRate()
        pointRate *= point

        // Reward orders show their total points here instead of the summed subtotal.
        binding.tvSubTotalFee.text =
            if (getViewModel().getOrderDetail().isProductReward())
                (getFinalFormat(decimalPlace(getViewModel().getOrderDetail().getTotalPoint())) + " Points")
            else getFinalFormat(decimalPlace(subTotal)) + " Ks"

        // Each named branch sets its own fee, duration and total and returns. Benefits and points
        // below are never applied for them.
        when (appName) {
            "HugKid" -> {
                // A stored delivery fee of 0 shows "-", while the total still adds it.
                if (getViewModel().getOrderDetail().getDeliveryFee() > 0.0) {
                    binding.tvDeliveryFee.text =
                        deliFeeFormat + " Ks"
                } else {
                    binding.tvDeliveryFee.text = "-"
                }
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + getViewModel().getOrderDetail().getDeliveryFee())) + " Ks"
                // The range is shown unless the to-day is exactly 0; a null to-day still takes
                // this path.
                if (getViewModel().getDeliveryInfo().getDeliveryService()
                        .getToEstDeliveryDay() == null || getViewModel().getDeliveryInfo()
                        .getDeliveryService().getToEstDeliveryDay() != 0
                ) {
                    binding.tvDeliveryDuration.text =
                        "${getViewModel().getDeliveryInfo().getDeliveryService().getFromEstDeliveryDay()} ရက် - ${
                            getViewModel().getDeliveryInfo().getDeliveryService().getToEstDeliveryDay()
                        } ရက်"
                } else {
                    binding.tvDeliveryDuration.text = "-"
                }
                return
            }
            "NgweOh" -> {

                val toEstDeliveryDay =
                    getViewModel().getDeliveryInfo().getDeliveryService().getFromEstDeliveryDay()
                // A null day counts as 0, and anything up to 1 falls back to the fixed range text.
                if ((toEstDeliveryDay ?: 0) > 1) {
                    binding.tvDeliveryDuration.text =
                        "${getViewModel().getDeliveryInfo().getDeliveryService().getFromEstDeliveryDay()} ရက် - ${
                            getViewModel().getDeliveryInfo().getDeliveryService().getToEstDeliveryDay()
                        } ရက်"
                } else binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"

                binding.tvDeliveryFee.text =
                    getFinalFormat(getViewModel().getOrderDetail().getDeliveryFee().toDouble()) + " Ks"
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + getViewModel().getOrderDetail().getDeliveryFee())) + " Ks"
                return
            }
            "Arteriors Furniture" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text = deliFeeFormat + " Ks"
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + deliveryFee)) + " Ks"
                return
            }
            "MieMie'sPlant" -> {
                binding.layoutSubTotalCost.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvDeliveryDuration.text = "1ရက် - 3ရက်"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "YuttaYoga" -> {
                if (getViewModel().getOrderDetail().getOrderName() == "Course") {
                    binding.tvDeliveryFee.text = "-"
                    binding.tvDeliveryDuration.text = "-"
                    binding.layoutDeliveryCost.visibility = View.GONE
                    binding.layoutDeliveryTime.visibility = View.GONE
                    binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                    binding.viewDeliveryDetail.root.visibility = View.VISIBLE
                } else {
                    binding.layoutDeliveryCost.visibility = View.VISIBLE
                    binding.layoutDeliveryTime.visibility = View.VISIBLE
                    // This branch uses fixed fees: 2000 for city 260 and 3500 for all other
                    // cities. The stored delivery fee is ignored.
                    var tempDeliveryFee = 3500
                    if (getViewModel().getDeliveryInfo().getCityId() == 260) {
                        tempDeliveryFee = 2000
                        binding.tvDeliveryFee.text = "2000 Ks"
                    } else {
                        binding.tvDeliveryFee.text = "3500 Ks"
                    }
                    binding.tvTotalFee.text =
                        getFinalFormat(decimalPlace(subTotal + tempDeliveryFee)) + " Ks"
                    binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                }
                return
            }
            "AppStudio" -> {
                binding.tvDeliveryFee.text = "5,000Ks"
                binding.tvDeliveryDuration.text = "3ရက် - 7ရက်"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal + 5000)) + " Ks"
                return
            }
            "VistraMyanmar" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "AKK" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "CKF" -> {
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvDeliveryDuration.text = "2 ရက် - 3 ရက်"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "NHL" -> {
                binding.layoutSubTotalCost.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.layoutDeliveryTime.visibility = View.GONE
                // Class, certificate and score orders total the order's net amount instead of the
                // item subtotal.
                if (getViewModel().getClassOrder() || getViewModel().getCertificateOrder() || getViewModel().getScroeOrder()) {
                    binding.tvTotalFee.text =
                        getFinalFormat(decimalPlace(getViewModel().getOrderDetail().getNetAmt())) + " Ks"
                } else {
                    binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                }
                return
            }
            "KKAGold" -> {
                // This branch overrides the subtotal already set above with the order's total
                // amount. Its total adds the service delivery fee to the net amount.
                binding.tvSubTotalFee.text =
                    getFinalFormat(decimalPlace(getViewModel().getOrderDetail().getTotalAmt())) + " Ks"
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(getViewModel().getOrderDetail().getNetAmt() + deliveryFee)) + " Ks"
                return
            }
            "QueenOfDreamer" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text = "1,000 Ks"
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal + 1000)) + " Ks"
                return
            }
            "MedicalWorld" -> {
                binding.layoutDeliveryTime.visibility = View.GONE
                binding.layoutDeliveryCost.visibility = View.GONE
                binding.tvTotalFee.text = getFinalFormat(decimalPlace(subTotal)) + " Ks"
                return
            }
            "GoodSupermarket" -> {
                binding.tvDeliveryDuration.text = "2 ရက် - 4 ရက်"
                binding.tvDeliveryFee.text =
                    getFinalFormat(getViewModel().getOrderDetail().getDeliveryFee().toDouble()) + " Ks"
                binding.tvTotalFee.text =
                    getFinalFormat(decimalPlace(subTotal + getViewModel().getOrderDetail().getDeliveryFee())) + " Ks"
                return
            }
            else -> {

                //Total weight
                if (getViewModel().getOrderDetail().getWeight() == null) {
                    binding.layoutTotalWeight.visibility = View.GONE
                } else {
                    // A weight of 0 hides the row. DecimalFormat("#.###") keeps up to three
                    // decimals, so 1.25 shows as "1.25 kg" and 2.0 shows as "2 kg".
                    val totalWeight = getViewModel().getOrderDetail().getWeight()?.let {
                        it.getTotalWeight()
                    } ?: 0.0
                    binding.layoutTotalWeight.visibility =
                        if (totalWeight > 0.0) View.VISIBLE else View.GONE
                    val df = DecimalFormat("#.###")
                    binding.tvTotalWeight.text = df.format(totalWeight) + " kg"
                }


            }
        }

        //Delivery fee
        var deliFeeTotal = 0.0
        // Reward orders with free delivery pay only the weight fee. Otherwise a positive service
        // amount uses deliFee from above, and when there is none the stored fee plus the weight
        // fee is used.
        if (getViewModel().getOrderDetail()
                .isProductReward() && getViewModel().getOrderDetail().isFreeDelivery
        ) {
            binding.tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliWeightFee))
            deliFeeTotal = deliWeightFee
        } else if (deliveryFee > 0.0) {
            binding.tvDeliveryFee.text = deliFeeFormat + " Ks"
            deliFeeTotal = deliFee
        } else {
            deliFeeTotal = (getViewModel().getOrderDetail()
                .getDeliveryFee() + deliWeightFee)
            binding.tvDeliveryFee.text = getSuffixKsFormat(getFinalFormat(deliFeeTotal))
        }

        //cal benefit total
        var benefitTotalAmt = 0.0
        binding.layoutBenefitTotal.visibility =
            if ((getViewModel().getOrderDetail().getMemberPointPercentageDiscount() > 0.0) ||
                (getViewModel().getOrderDetail().getMemberPointAmountOffDiscount() > 0.0)
            ) View.VISIBLE else View.GONE

        // A percentage discount takes precedence over an amount-off discount. For example, 5% of a
        // total of 40000 gives 2000.
        if (getViewModel().getOrderDetail().getMemberPointPercentageDiscount() > 0.0) {
            benefitTotalAmt =
                (getViewModel().getOrderDetail()
                    .getMemberPointPercentageDiscount() * getViewModel().getOrderDetail()
                    .getTotalAmt()) / 100
        } else if (getViewModel().getOrderDetail().getMemberPointAmountOffDiscount() > 0.0) {
            benefitTotalAmt =
                getViewModel().getOrderDetail()
                    .getMemberPointAmountOffDiscount()
        }
        binding.tvBenefitTotalOrderDetail.text =
            """${"-" + getSuffixKsFormat(getFinalFormat(benefitTotalAmt))}"""

        //cal benefit delivery
        var benefitDeliAmt = 0.0
        if (!getViewModel().getOrderDetail()
                .isProductReward() && (getViewModel().getOrderDetail()
                .isFreeDelivery() || getViewModel().getOrderDetail()
                .getMemberPointShippingFeeAmountOff() > 0.0)
        ) {
            binding.layoutBenefitCost.visibility = View.VISIBLE
            // Free delivery refunds everything but the weight fee. For example, a delivery total
            // of 3500 with a 1000 weight fee gives a 2500 benefit.
            benefitDeliAmt =
                if (getViewModel().getOrderDetail().isFreeDelivery()) deliFeeTotal - deliWeightFee
                else getViewModel().getOrderDetail()
                    .getMemberPointShippingFeeAmountOff()
        } else {
            binding.layoutBenefitCost.visibility = View.GONE
        }

        //Point
        binding.includePoint.root.visibility =
            if (getViewModel().getOrderDetail().getPoint() != 0) View.VISIBLE else View.GONE


        //Total before discounts, shown struck through
        val tempTotal = subTotal + deliFeeTotal
        // This is the total after all deductions, used only to clamp pointRate so the payable
        // amount does not go below zero.
        val beforeTotal =
            tempTotal - (benefitDeliAmt + benefitTotalAmt + pointRate)
        // When deductions overshoot, pointRate normally shrinks by the overshoot. For example,
        // tempTotal 10000, benefits 1000 and points 12000 give beforeTotal -3000 and pointRate
        // 9000. If shipping can't be paid with points, pointRate is instead capped to the goods
        // total minus the benefit.
        if (beforeTotal < 0) {
            if (!getViewModel().getOrderDetail().isShippingFeeAvailabelForBuyingItemsWithPoint() &&
                pointRate > getViewModel().getOrderDetail()
                    .getTotalAmt() - benefitTotalAmt
            ) {
                pointRate =
                    (getViewModel().getOrderDetail()
                        .getTotalAmt() - benefitTotalAmt).toInt()
            } else {
                pointRate = (pointRate + beforeTotal).toInt()
            }
        } else if (pointRate > getViewModel().getOrderDetail()
                .getTotalAmt() - benefitTotalAmt
        ) {
            pointRate = (getViewModel().getOrderDetail()
                .getTotalAmt() - benefitTotalAmt).toInt()
        }

        // The point count is placed inside HTML font tags, and HtmlCompat renders the colours.
        val pointInfo =
            "<font color=#000000> ယခု Customer မှ Member point </font> " +
                    "<font color=#982ce5> " + "${getViewModel().getOrderDetail().getPoint()}" + " </font> " +
                    "<font color=#000000> ကိုအသုံးပြုခဲ့သည်။ </font>";
        binding.includePoint.tvUsedMoney.text =
            HtmlCompat.fromHtml(pointInfo, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.includePoint.tvMpPrice.text = "-" + getSuffixKsFormat(getFinalFormat(
            pointRate.toDouble()
        ))
        // This label is set before the override below, so with threshold free delivery it still
        // shows the benefit computed above on a struck-through row.
        binding.tvBenefitDeliveryOrderDetail.text =
            "-" + getSuffixKsFormat(
                getFinalFormat(benefitDeliAmt)
            )
        // Threshold free delivery leaves only the weight fee to pay and removes the delivery
        // benefit, so it is not deducted twice.
        deliFeeTotal = if (freeDeliFee == 1) deliWeightFee else deliFeeTotal
        benefitDeliAmt = if (freeDeliFee == 1) 0.0 else benefitDeliAmt
        // The struck-through pre-discount total appears only when a benefit applies. Points alone
        // never show it.
        if (benefitDeliAmt > 0.0 || benefitTotalAmt > 0.0) {
            binding.layoutTempTotalCost.visibility = View.VISIBLE
            binding.tvTempTotal.text =
                getFinalFormat(
                    decimalPlace(tempTotal)
                ) + " Ks"
            // toInt() cuts the final total to whole Ks, so 12345.6 shows as 12345.
            binding.tvTotalFee.text =
                getFinalFormat(
                    decimalPlace(subTotal + deliFeeTotal - (benefitDeliAmt + benefitTotalAmt + pointRate))
                        .toInt()
                        .toDouble()
                ) + " Ks"
            binding.tvTempTotal.setPaintFlags(binding.tvTempTotal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        } else {
            binding.layoutTempTotalCost.visibility = View.GONE
            binding.tvTotalFee.text =
                getFinalFormat(
                    decimalPlace(subTotal + deliFeeTotal - pointRate).toInt().toDouble()
                ) + " Ks"
        }

        //Delivery time
        if (getViewModel().getDeliveryInfo().getDeliveryService()
                .getToEstDeliveryDay() == null || getViewModel().getDeliveryInfo()
                .getDeliveryService().getToEstDeliveryDay() != 0
        ) {
            // Here the to-day is null or non-zero. Only an explicit 0 falls to the else branch.
            binding.tvDeliveryDuration.text =
                "${getViewModel().getDeliveryInfo().getDeliveryService().getFromEstDeliveryDay()} ရက် - ${getViewModel().getDeliveryInfo().getDeliveryService().getToEstDeliveryDay()} ရက်"
        } else {
            // Four app names show a fixed range when the to-day is 0; all others show "-".
            binding.tvDeliveryDuration.text =
                if ((appName == "SkinFood") || (appName == "ITBaby") || (appName == "BoEain") || (appName == "MyPage"))
                    "2 ရက် - 4ရက်"
                else "-"
        }
    }
}
