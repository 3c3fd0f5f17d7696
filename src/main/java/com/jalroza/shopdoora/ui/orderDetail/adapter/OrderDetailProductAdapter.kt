/*
 * Renders the rows of an order-detail list in a RecyclerView, each row using the
 * item_order_detail_product layout. The constructor's type picks the mode. With 0, there is one
 * row per OrderItem from itemList. With 1, 2 or 3, rows are filled from the class, certificate or
 * mark info objects instead. getItemCount and onBindView both branch on that same type, and
 * ViewHolder does all the view work, reading "app_name" and "app_config_id" from
 * AppSharedPreference on each bind to decide which parts of a row show.
 */
package com.jalroza.shopdoora.ui.orderDetail.adapter

import android.graphics.Paint
import android.view.View
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ItemOrderDetailProductBinding
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.ui.base.BaseSimpleListAdapter
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import androidx.recyclerview.widget.RecyclerView

/**
 * All inputs are fixed at construction, and onBindView indexes this itemList by position, so the
 * rows drawn come from these constructor arguments.
 */
class OrderDetailProductAdapter(
    private var itemList: ArrayList<OrderDetail.OrderItem>,
    private val classInfo: OrderDetail.OrderClassInfo,
    private val appName: String,
    private val certificateInfo: OrderDetail.OrderCertificateInfo,
    private val scoreInfo: OrderDetail.OrderMarkInfo,
    private val type: Int,
    private val isReward: Boolean,
    private val totalPoint: Int
) :
    BaseSimpleListAdapter<OrderDetail.OrderItem>(OrderDetailItemDiffUtil()) {

    /**
     * The same layout serves every mode; viewType wraps each inflated view in its binding before a
     * ViewHolder is built.
     */
    override fun getLayoutId(): Int = R.layout.item_order_detail_product
    override fun viewType(view: View): RecyclerView.ViewHolder {
        return ViewHolder(ItemOrderDetailProductBinding.bind(view))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A type outside 0 to 3 binds nothing, so the holder keeps whatever a recycled view last
        // showed.
        when (type) {
            0 -> {
                // Only mode 0 uses position to pick data; modes 1 to 3 draw the same info object
                // on every row.
                val cart = itemList[position]
                (holder as ViewHolder).bindData(cart, position)
            }
            1 -> (holder as ViewHolder).bindClassNhl()
            2 -> (holder as ViewHolder).bindCertificateNhl()
            3 -> (holder as ViewHolder).bindMarkNhl()
        }

    }

    override fun getItemCount(): Int {
        // Example: type 2 with an empty list gives one row for the certificate info, and type 0
        // with an empty list gives no rows. Any non-empty list gives its size whatever the type,
        // so a mode 1 adapter holding three items draws classInfo three times.
        return if (itemList.size == 0 ) {
            if (type != 0) {
                1
            } else {
                itemList.size
            }
        } else {
            itemList.size
        }
    }

    inner class ViewHolder(val binding: ItemOrderDetailProductBinding) :  RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned only after bindData passes its NHL empty-list return.
         */
        private lateinit var item: OrderDetail.OrderItem
        /**
         * Rebuilt from the item view's context at the start of bindData and bindClassNhl, so the
         * flags are read fresh on each bind.
         */
        private lateinit var sharedPreference: AppSharedPreference

        /**
         * position is used only to decide the divider; everything else comes from item and the
         * adapter-wide fields.
         */
        fun bindData(item: OrderDetail.OrderItem, position: Int) {
            sharedPreference = AppSharedPreference(itemView.context)
            // The weight row shows only when weight exists and its amount is above zero. For
            // example, amount 2.5 with symbol "kg" shows "2.5 kg", while amount 0.0 hides the row.
            val weightAmount = item.weight?.amount ?: 0.0
            val weightDymond = item.weight?.symbol ?: ""
            if (item.weight == null) {
                binding.llWeightCart.visibility = View.GONE
            } else {
                binding.llWeightCart.visibility =
                    if (weightAmount > 0) View.VISIBLE else View.GONE
                binding.tvWeightCart.text = "$weightAmount $weightDymond"
            }

            // When itemList is empty under NHL, the row is filled from classInfo the same way
            // bindClassNhl does it, and the method returns before item is stored or any price
            // logic runs.
            if(itemList.size == 0 && sharedPreference.getValueString("app_name") == "NHL") {
                binding.tvProductName.text = classInfo.name
                binding.tvProductDetail.text = classInfo.fee.decimalPlace().getFinalFormat()
                binding.tvProductOriginPrice.visibility = View.GONE
                binding.tvProductSku.visibility = View.GONE
                binding.ivProductPhoto.visibility = View.GONE
                return
            }
            this.item = item
            // In reward mode, every row shows the same adapter-wide totalPoint instead of a
            // per-item price, and the get-one block and struck-through price are hidden.
            if(isReward) {
                binding.cartGetOneLy.visibility = View.GONE
                binding.tvProductOriginPrice.visibility = View.GONE
                binding.tvProductDetail.text = "${totalPoint.getFinalFormat()} Points"
            } else {
                binding.cartGetOneLy.visibility = if (item.isGetOne) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if ( item.isGetOne) {
                    Glide.with(binding.root)
                        .load(item.promotionGetOne.url)
                        .error(R.drawable.ic_preview_photo)
                        .fitCenter()
                        .into(binding.imgGetOne)
                    binding.txtGetOnePd.text = item.promotionGetOne.getOneProductName
                    // Quantities 0 and 1 both read "1 item". For example, qty 3 with SKU value
                    // "Red" gives "Red / 3 items", and a null or empty SKU value gives just "3
                    // items".
                    val getOneQtyText = if (item.qty == 0 || item.qty == 1) {
                        "1 item"
                    } else {
                        "${item.qty} items"
                    }
                    val skuGetOne = item.promotionGetOne.getProductDetailSkuValueForGetOne.value
                    binding.otherGetOneOp.text = if (skuGetOne.isNullOrEmpty()) {
                        getOneQtyText
                    } else {
                        "$skuGetOne / $getOneQtyText"
                    }
                }
                // The branches below are checked in order, so a percentage promotion wins over
                // amountOff, promoteFixedPrice and the fixed or reward fields when several are
                // set. Each discounted branch shows the original price struck through beside the
                // new one.
                val price = decimalSeparator(item.originalPrice.toLong())
                if (item.promotePercent != 0) {
                    binding.tvProductOriginPrice.visibility = View.VISIBLE
                    // For KKAGold the item's promotePrice is shown as given. Otherwise the price
                    // is derived: originalPrice 10000 at 15 percent gives a discount of 1500 and
                    // 8500 passed to decimalSeparator.
                    val discountedPrice : String  = if (sharedPreference.getValueString("app_name") == "KKAGold") {
                        decimalSeparator(item.promotePrice.toInt())
                    } else {
                        val disCountPercent =
                            (item.originalPrice * item.promotePercent) / 100
                        decimalSeparator((item.originalPrice - disCountPercent).toInt())
                    }

                    binding.tvProductDetail.text = "$discountedPrice Ks"
                    binding.tvProductOriginPrice.text = "$price Ks"
                    binding.tvProductOriginPrice.paintFlags =
                        binding.tvProductOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else if (item.amountOff > 0) {
                    binding.tvProductOriginPrice.visibility = View.VISIBLE
                    // Example: originalPrice 10000 with amountOff 2000 shows 8000.
                    val discountMMK = decimalSeparator((item.originalPrice - item.amountOff).toInt())
                    binding.tvProductDetail.text = "$discountMMK Ks"
                    binding.tvProductOriginPrice.text = "$price Ks"
                    binding.tvProductOriginPrice.paintFlags =
                        binding.tvProductOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else if (item.promoteFixedPrice > 0) {
                    binding.tvProductOriginPrice.visibility = View.VISIBLE
                    // promoteFixedPrice is subtracted from the original price, the same way as
                    // amountOff; for example, 10000 minus 3000 shows 7000.
                    val disCountMmk = item.originalPrice - item.promoteFixedPrice
                    val discountPrice = decimalSeparator(disCountMmk.toInt())
                    binding.tvProductDetail.text = "$discountPrice Ks"
                    binding.tvProductOriginPrice.text = "$price Ks"
                    binding.tvProductOriginPrice.paintFlags =
                        binding.tvProductOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else if (item.fixedAmount > 0 || item.rewardPercent > 0) {
                    binding.tvProductOriginPrice.visibility = View.VISIBLE
                    // promotePrice is printed directly here, without going through
                    // decimalSeparator.
                    binding.tvProductDetail.text = "${item.promotePrice} Ks"
                    binding.tvProductOriginPrice.text = "$price Ks"
                    binding.tvProductOriginPrice.paintFlags =
                        binding.tvProductOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // With no promotion field set, only the plain original price is shown.
                    binding.tvProductOriginPrice.visibility = View.GONE
                    binding.tvProductDetail.text = "$price Ks"
                }
            }

            Glide.with(itemView).load(item.url).into(binding.ivProductPhoto)
            binding.tvProductName.text = item.name
            // The SKU label is chosen in order: courses first, then the "Default" SKU value, then
            // skuId 0, then a named SKU. AKK hides the label in the two generic cases and drops
            // the quantity for named SKUs.
            if (item.orderName == "Course") {
                binding.tvProductSku.text = "/ 1 course"
            } else if (item.skuValue == "Default") {
                if(sharedPreference.getValueString("app_name") != "AKK") {
                    binding.tvProductSku.visibility = View.VISIBLE
                    // A qty of 1 or less reads "item", so a qty of 0 shows "/ 0 item".
                    if (item.qty > 1) {
                        binding.tvProductSku.text = "/ ${item.qty} items"
                    } else {
                        binding.tvProductSku.text = "/ ${item.qty} item"
                    }
                } else {
                    binding.tvProductSku.visibility = View.GONE
                }
            } else if (item.skuId == 0) {
                if(sharedPreference.getValueString("app_name") != "AKK") {
                    binding.tvProductSku.visibility = View.VISIBLE
                    binding.tvProductSku.text = "/ 1 item"
                } else {
                    binding.tvProductSku.visibility = View.GONE
                }
            } else {
                binding.tvProductSku.visibility = View.VISIBLE
                if(sharedPreference.getValueString("app_name") == "AKK") {
                    binding.tvProductSku.text = "/ ${item.skuValue}"
                } else {
                    if (item.qty > 1) {
                        binding.tvProductSku.text = "/ ${item.skuValue} / ${item.qty} items"
                    } else {
                        binding.tvProductSku.text = "/ ${item.skuValue} / ${item.qty} item"
                    }
                }
            }

            // The divider separates rows, so it is hidden above the first row and whenever the
            // list has at most one item.
            binding.viewDivider.visibility =
                if (itemList.size <= 1 || position == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            if (sharedPreference.getValueString("app_name") == "AKK") {
                binding.akkUserIdLy.visibility = View.VISIBLE
                binding.txtUserId.text = item.buyerUserId
                val serverId = item.serverId
                // Server IDs shorter than three characters after trimming hide both the value and
                // its tempServerId label. For example, " 12 " hides them, while "1234" shows them.
                if (serverId.trim().length < 3) {
                    binding.txtServerId.visibility = View.GONE
                    binding.tempServerId.visibility = View.GONE
                } else {
                    binding.txtServerId.text = item.serverId
                    binding.txtServerId.visibility = View.VISIBLE
                    binding.tempServerId.visibility = View.VISIBLE
                }
            } else {
                binding.akkUserIdLy.visibility = View.GONE
            }

            // Config id 5 turns on the buyer-remark section; any other value hides it. Each bind
            // resets the section to the truncated text, with the full text and see-less hidden.
            if (sharedPreference.getValueInt("app_config_id") == 5) {
                binding.layoutRemark.visibility = View.VISIBLE
                item.buyerRemark.let {
                    if (!it.isNullOrEmpty()) {
                        binding.ivRemarkMsg.setImageResource(R.drawable.ic_message_not_null)
                        binding.tvRemarkMsg.text = item.buyerRemark.trim()
                        binding.tvFullRemark.text = item.buyerRemark.trim()
                        binding.tvRemarkMsg.visibility = View.VISIBLE
                        binding.tvFullRemark.visibility = View.GONE
                        binding.tvSeeLess.visibility = View.GONE
                        binding.tvSeeMore.visibility = View.GONE
                        binding.tvRemarkMsg.setTextColor(itemView.context.resources.getColor(R.color.colorBlack))

                        // Show "see more" only when the last visible line is ellipsized
                        binding.tvRemarkMsg.post {
                            // This runs in a posted runnable because the text layout and line
                            // count are only available after the view has laid out the new text.
                            val layout = binding.tvRemarkMsg.layout
                            val lines = binding.tvRemarkMsg.lineCount
                            if (lines > 0) {
                                // A nonzero ellipsis count on the last line means text was cut
                                // there. If lineCount is 0, see-more stays GONE as set above.
                                val ellipsisCount = layout.getEllipsisCount(lines - 1)
                                binding.tvSeeMore.visibility =
                                    if (ellipsisCount > 0) View.VISIBLE else View.GONE
                            }
                        }
                    } else {
                        binding.ivRemarkMsg.setImageResource(R.drawable.ic_empty_message)
                        // A null or empty remark shows a placeholder with the empty-message icon,
                        // and no toggle is offered.
                        binding.tvRemarkMsg.text = "No remark from the buyer"
                        binding.tvRemarkMsg.visibility = View.VISIBLE
                        binding.tvSeeMore.visibility = View.GONE
                        binding.tvSeeLess.visibility = View.GONE
                        binding.tvFullRemark.visibility = View.GONE
                    }
                }
            } else {
                binding.layoutRemark.visibility = View.GONE
            }

            // These listeners are set on every bind, replacing the previous row's, and swap
            // between the truncated text and the full remark. A user can reach them only after
            // tvSeeMore has been made visible above.
            binding.tvSeeMore.setOnClickListener {
                binding.tvFullRemark.visibility = View.VISIBLE
                binding.tvSeeLess.visibility = View.VISIBLE
                binding.tvRemarkMsg.visibility = View.GONE
                binding.tvSeeMore.visibility = View.GONE
            }

            binding.tvSeeLess.setOnClickListener {
                binding.tvFullRemark.visibility = View.GONE
                binding.tvSeeMore.visibility = View.VISIBLE
                binding.tvSeeLess.visibility = View.GONE
                binding.tvRemarkMsg.visibility = View.VISIBLE
            }
        }

        /**
         * For other app names, only the get-one block is hidden, and the name, price and photo
         * keep what the holder showed before.
         */
        fun bindClassNhl() {
            sharedPreference = AppSharedPreference(itemView.context)
            binding.cartGetOneLy.visibility = View.GONE
            if(sharedPreference.getValueString("app_name") == "NHL") {
                binding.tvProductName.text = classInfo.name
                binding.tvProductDetail.text = classInfo.fee.decimalPlace().getFinalFormat()
                binding.tvProductOriginPrice.visibility = View.GONE
                binding.tvProductSku.visibility = View.GONE
                binding.ivProductPhoto.visibility = View.GONE
            }
        }

        /**
         * Unlike bindClassNhl, this does not check the app name. The fee goes through decimalPlace
         * and then getFinalFormat.
         */
        fun bindCertificateNhl() {
            binding.cartGetOneLy.visibility = View.GONE
            binding.tvProductName.text = certificateInfo.name
            binding.tvProductDetail.text = certificateInfo.fee.decimalPlace().getFinalFormat()
            binding.tvProductOriginPrice.visibility = View.GONE
            binding.tvProductSku.visibility = View.GONE
            binding.ivProductPhoto.visibility = View.GONE
            binding.root.setOnClickListener {

            }
        }

        /**
         * Hides the same parts as the certificate row, but fills the name and fee from scoreInfo.
         */
        fun bindMarkNhl() {
            binding.cartGetOneLy.visibility = View.GONE
            binding.tvProductName.text = scoreInfo.name
            binding.tvProductDetail.text = scoreInfo.fee.decimalPlace().getFinalFormat()
            binding.tvProductOriginPrice.visibility = View.GONE
            binding.tvProductSku.visibility = View.GONE
            binding.ivProductPhoto.visibility = View.GONE
        }
    }
}
