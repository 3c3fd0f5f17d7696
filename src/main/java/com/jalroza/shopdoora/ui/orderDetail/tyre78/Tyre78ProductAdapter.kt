/*
 * Shows the products of a tyre pre-order as list rows where the user changes quantities, sets a
 * unit price and deletes items, and reports each change to an ITyreProductAction.
 * Tyre78ProductAdapter creates Tyre78VH holders, and bind fills a row from a ProductInfo and
 * attaches click handlers. Those handlers compute totals and promotion discounts with integer
 * arithmetic before calling the callback. A product with hasFromToPrice has no fixed price: the
 * user first enters a unit price within fromPrice..toPrice in openDialog and confirms it with
 * Okay, which sets perPrice and isConfirm in the holder, and only then do the row's count buttons
 * work. The adapter-level flags isDeleted and isFirstTime are shared by all holders and are set
 * from outside through setDeleted and setFirstTime.
 */
package com.jalroza.shopdoora.ui.orderDetail.tyre78

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemTyreOrderDetailProductBinding
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.ui.base.BaseListAdapter
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.showToast

/**
 * The same ITyreProductAction is passed to BaseListAdapter and kept here, so holders can call it
 * directly from their click handlers.
 */
class Tyre78ProductAdapter(private val tyreProductAction: ITyreProductAction) : BaseListAdapter<Tyre78PreOrderDetail.ProductInfo, Tyre78ProductAdapter.ITyreProductAction>(tyreProductAction, TyreDiffUtil()) {
    /**
     * When true, bind hides the price section and returns before any click listener is attached to
     * the row.
     */
    private var isDeleted = false
    /**
     * Shared by every row: the first count change or price confirmation in any row passes true to
     * the callback and then clears it for all rows, until setFirstTime sets it again.
     */
    private var isFirstTime = true

    override fun getLayoutId(): Int  = R.layout.item_tyre_order_detail_product

    override fun viewType(view: View): RecyclerView.ViewHolder {
        val binding = ItemTyreOrderDetailProductBinding.bind(view)
        return Tyre78VH(binding)
    }

    /**
     * The cast holds because viewType is the only place that creates holders, and it always
     * returns a Tyre78VH.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) = (holder as Tyre78VH).bind(getItem(position))

    fun setDeleted(deleted: Boolean?) {
        // A null argument throws NullPointerException here instead of leaving the flag unchanged.
        isDeleted = deleted!!
    }

    fun setFirstTime(boolean: Boolean){
        this.isFirstTime = boolean
    }

    /**
     * In the count callbacks the last argument is the promotion discount for one unit, not for the
     * whole quantity. Prices are passed as strings for count changes and as Double for change and
     * delete.
     */
    interface ITyreProductAction {
        fun onProductCountDec(qty: Int, bindingAdapterPosition: Int, totalPrice: String, perPrice: String, isFirstTime: Boolean, hasFromToPrice: Boolean,discount: Int)
        fun onProductCountInc(qty: Int, bindingAdapterPosition: Int, totalPrice: String, perPrice: String,isFirstTime: Boolean, hasFromToPrice: Boolean, isAdd: Boolean,discount: Int)
        fun onProductChange(qty: Int, bindingAdapterPosition: Int, totalPrice: String, perPrice: Double, firstTime: Boolean,discount: Int,totalPerDiscount:Int)
        fun onProductDelete(productId: Int, bindingAdapterPosition: Int, totalPrice: Double,totalDiscount: Int)
    }

    inner class Tyre78VH(private val binding: ItemTyreOrderDetailProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * isConfirm and perPrice belong to the holder, not the item, so they are tied to the
         * product through confirmedProductId.
         */
        private var isConfirm: Boolean = false
        private var confirmedProductId: Int? = null
        var productQty: Int =0
        var perPrice: String = ""

        fun bind(item: Tyre78PreOrderDetail.ProductInfo?) { with(binding) {
            // The delete button is hidden when the list holds a single product, so the last item
            // cannot be removed from this row.
            if (itemCount == 1) {
                imgBtnItemTyreProductDelete.visibility = View.GONE
            } else {
                imgBtnItemTyreProductDelete.visibility = View.VISIBLE
            }
            tvItemTyreProductName.text = item?.name
            Glide.with(itemView).load(item?.productUrl).error(R.drawable.ic_preview_picture).into(ivItemTyreProductPhoto)
            // The count is reloaded from the item on every bind, which discards any local change
            // the callback did not write back into the list.
            productQty = item?.qty!!
            // When a recycled holder is bound to a different product, the price confirmed for the
            // previous product is cleared, so count changes again require Set Price first.
            if (item.productId != confirmedProductId) {
                isConfirm = false
                perPrice = ""
            }
            tvItemTyreProductCount.text = productQty.toString()
            if (isDeleted) {
                includeTyreSetPrice.root.visibility = View.GONE
                return
            } else {
                if (item.hasFromToPrice!!) includeTyreSetPrice.root.visibility = View.VISIBLE else includeTyreSetPrice.root.visibility = View.GONE
                if (item.hasFromToPrice!!) {
                    binding.tvItemTyreProductPrice.text = itemView.context.getString(R.string.priceRange, item.fromPrice, item.toPrice)
                } else {
                    binding.tvItemTyreProductPrice.text = item.price?.getFinalFormat()?.getSuffixKsFormat()
                }
            }
            // For fixed-price items the total is price × qty. For example, price 12000 at qty 3
            // decreases to qty 2 with total "24000"; with promotePercent 5 the per-unit discount
            // is 12000*5/100 = 600. Integer division drops any fraction.
            imgBtnTyreDecrease.setOnClickListener {
                if (!item.hasFromToPrice!!){
                    // The count never goes below 1 here; removing the item is done only through
                    // the delete button.
                    if(productQty > 1) {
                        productQty -= 1
                        tvItemTyreProductCount.text = productQty.toString()
                        val totalPrice = (item.price!!.toInt() * productQty).toString()
                        var discountTotalPrice = 0
                        var finalDiscountTotalPrice = discountTotalPrice
                        if(item.promotePercent!! > 0){
                            discountTotalPrice = (totalPrice.toInt() * item.promotePercent!!)/ 100
                            finalDiscountTotalPrice = (item.price!!.toInt() * item.promotePercent!!)/100
                        }
                        tyreProductAction.onProductCountDec(productQty, bindingAdapterPosition, totalPrice,item.price.toString(), isFirstTime,item.hasFromToPrice!!,finalDiscountTotalPrice)
                        isFirstTime = false
                    }
                }else{
                    // Range-priced items use the confirmed perPrice instead of item.price, and
                    // they also refresh the price, quantity and total texts shown in the set-price
                    // section.
                    if(isConfirm){
                        if (productQty > 1) {
                            productQty -= 1
                            tvItemTyreProductCount.text = productQty.toString()

                            includeTyreSetPrice.itemTvPriceContent.text =
                                itemView.context.getString(R.string.finalPriceFormat, perPrice.toInt())
                            includeTyreSetPrice.itemTvQtyContent.text =
                                itemView.context.getString(R.string.finalQtyFormat, productQty)

                            val totalPrice = (perPrice.toInt() * productQty).toString()
                            includeTyreSetPrice.itemTvTotalPrice.text = totalPrice.getSuffixKsFormat()
                            var discountTotalPrice = 0
                            var finalDiscountTotalPrice = discountTotalPrice
                            if(item.promotePercent!! > 0){
                                discountTotalPrice = (totalPrice.toInt() * item.promotePercent!!)/ 100
                                finalDiscountTotalPrice = (perPrice.toInt() * item.promotePercent!!)/100
                            }
                            tyreProductAction.onProductCountDec(productQty, bindingAdapterPosition, totalPrice, perPrice, isFirstTime, item.hasFromToPrice!!,finalDiscountTotalPrice)
                        }
                    } else{
                        showToast(itemView.context,"Set Price First!")
                    }
                }
            }

            // Mirrors the decrease handler without an upper limit. hasFromToPrice is passed both
            // as hasFromToPrice and as isAdd.
            imgBtnTyreIncrease.setOnClickListener {
                if (!item.hasFromToPrice!!){
                    productQty += 1
                    tvItemTyreProductCount.text = productQty.toString()
                    val totalPrice = (item.price!!.toInt() * productQty).toString()
                    var discountTotalPrice = 0
                    var finalDiscountTotalPrice = discountTotalPrice
                    if(item.promotePercent!! > 0){
                        discountTotalPrice = (totalPrice.toInt() * item.promotePercent!!)/ 100
                        finalDiscountTotalPrice = (item.price!!.toInt() * item.promotePercent!!)/100
                    }
                    tyreProductAction.onProductCountInc(productQty, bindingAdapterPosition,totalPrice, item.price.toString(), isFirstTime, item.hasFromToPrice!!, item.hasFromToPrice!!,finalDiscountTotalPrice)
                    isFirstTime = false
                } else{
                    if(isConfirm){
                        productQty += 1
                        tvItemTyreProductCount.text = productQty.toString()

                        includeTyreSetPrice.itemTvPriceContent.text =
                            itemView.context.getString(R.string.finalPriceFormat, perPrice.toInt())
                        includeTyreSetPrice.itemTvQtyContent.text =
                            itemView.context.getString(R.string.finalQtyFormat, productQty)

                        val totalPrice = (perPrice.toInt() * productQty).toString()
                        includeTyreSetPrice.itemTvTotalPrice.text = totalPrice.getSuffixKsFormat()
                        var discountTotalPrice = 0
                        var finalDiscountTotalPrice = discountTotalPrice
                        if(item.promotePercent!! > 0){
                            discountTotalPrice = (totalPrice.toInt() * item.promotePercent!!)/ 100
                            finalDiscountTotalPrice = (perPrice.toInt() * item.promotePercent!!)/100
                        }
                        // This range-price branch passes false as isFirstTime and leaves the
                        // shared flag unchanged.
                        tyreProductAction.onProductCountInc(productQty, bindingAdapterPosition,totalPrice, perPrice, false,item.hasFromToPrice!!,item.hasFromToPrice!!,finalDiscountTotalPrice)
                    } else{
                        showToast(itemView.context,"Set Price First!")
                    }
                }
            }

            // The discount here is taken from the whole total, not from one unit. For example,
            // perPrice "15000" at qty 2 gives 30000.0, and with 10% off that is 3000. Before any
            // price is set, a range-priced item reports a total of 0.0.
            imgBtnItemTyreProductDelete.setOnClickListener {
                if (item.hasFromToPrice!!){
                    val totalPrice = if(perPrice.isNotEmpty()){
                        (perPrice.toDouble() * productQty)
                    } else{
                        0.0
                    }
                    var discount=0
                    if(item.promotePercent!! > 0){
                        discount = (totalPrice.toInt() * item.promotePercent!!)/ 100
                    }
                    openConfirmDialog(item.productId,totalPrice,discount)
                } else{
                    // For fixed-price items, item.price must be non-null, or the !! below throws.
                    val totalPrice = item.price?.times(productQty)
                    var discount=0
                    if(item.promotePercent!! > 0){
                        discount = (totalPrice!!.toInt() * item.promotePercent!!)/ 100
                    }
                    openConfirmDialog(item.productId,totalPrice!!,discount)
                }
            }

            // The mark-price text opens an empty price dialog. Tapping the final-price title
            // reopens the dialog in edit mode with the confirmed price filled in.
            includeTyreSetPrice.itemTvMarkPrice.setOnClickListener {
                openDialog(item)
            }
            includeTyreSetPrice.itemTvFinalPriceTitle.setOnClickListener {
                openDialog(item,true)
            }
        } }

        /**
         * The dialog can only be closed with a button. YES reads bindingAdapterPosition at the
         * moment of the tap, so the position is correct even if the list moved while the dialog
         * was open. No only dismisses.
         */
        private fun openConfirmDialog(productId: Int?,totalPrice:Double,totalDiscount:Int){
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle("Are you sure?")
            builder.setIcon(R.drawable.ic_info)
            builder.setMessage("Your item will be deleted!")
            builder.setCancelable(false)
            builder.setPositiveButton("YES") { dialog, _ ->
                tyreProductAction.onProductDelete(productId!!, bindingAdapterPosition,totalPrice,totalDiscount)
            }
            builder.setNegativeButton("No") { dialog, _ -> }
            val alertDialog = builder.create()
            alertDialog.show()
        }

        /**
         * With isEdit the field is prefilled with the current perPrice. The quantity buttons
         * change productQty directly; Cancel or close restores the count the dialog opened with.
         */
        private fun openDialog(item: Tyre78PreOrderDetail.ProductInfo,isEdit:Boolean= false) {
            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_tyre_final_price)
            val window = dialog.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val photo = dialog.findViewById<ImageView>(R.id.iv_dialogTyreProductPhoto)
            val tvName = dialog.findViewById<TextView>(R.id.tv_dialogTyreProductName)
            val tvPrice = dialog.findViewById<TextView>(R.id.tv_dialogTyreProductPrice)
            val etPrice = dialog.findViewById<EditText>(R.id.et_dialog_Price)
            val tvWarning = dialog.findViewById<TextView>(R.id.tvDialogWarning)
            val btnDecrease = dialog.findViewById<ImageButton>(R.id.imgBtn_dialogTyreDecrease)
            val tvCount = dialog.findViewById<TextView>(R.id.tv_dialogTyreProductCount)
            val btnIncrease = dialog.findViewById<ImageButton>(R.id.imgBtn_dialogTyreIncrease)
            val tvTotalPrice = dialog.findViewById<TextView>(R.id.tv_dialogTotalPrice)
            val tvOkay = dialog.findViewById<TextView>(R.id.tvDialogOkay)
            val tvCancel = dialog.findViewById<TextView>(R.id.tvDialogCancel)
            val btnClose = dialog.findViewById<ImageButton>(R.id.iv_dia_close)

            // This snapshot is what Cancel and close restore, because the dialog's buttons change
            // productQty itself and not a copy.
            val startQty = productQty
            tvCount.text = productQty.toString()
            if(isEdit){
                // The prefill happens before the text watcher is attached, so it does not trigger
                // validation or reset the total.
                etPrice.setText(perPrice)
                binding.tvItemTyreProductCount.text = productQty.toString()
            }

            // The entered price must stay within the product's from/to price range
            etPrice.afterChanges {
                // Text that is not a whole number or overflows Int counts as over the limit. perPrice only
                // takes in-range values, so out-of-range input leaves the previous price in place.
                if (it.isNotEmpty()){
                    // For example, with fromPrice 10000 and toPrice 20000, typing "25000" shows
                    // the exceed warning while perPrice keeps its last accepted value. Partly
                    // typed values such as "1" show the lower-limit warning until the input is
                    // long enough.
                    val entered = it.toIntOrNull()
                    if (entered != null && entered < item.fromPrice!!) {
                        tvWarning.visibility = View.VISIBLE
                        tvWarning.text = "Cannot Less than Start Price"
                    } else if (entered == null || entered > item.toPrice!!) {
                        tvWarning.visibility = View.VISIBLE
                        tvWarning.text = "Cannot Exceed Limit Price"
                    } else {
                        tvWarning.visibility = View.GONE
                        tvWarning.text = ""
                        perPrice = it
                        tvTotalPrice.text = (perPrice.toInt() * productQty).toString().getSuffixKsFormat()
                    }
                } else{
                    tvTotalPrice.text = ""
                }
            }

            // Unlike the row image, this load has no error drawable.
            Glide.with(itemView).load(item.productUrl).into(photo)
            tvName.text = item.name
            tvPrice.text = itemView.context.getString(R.string.priceRange, item.fromPrice, item.toPrice)

            btnClose.setOnClickListener {
                // Only the count is rolled back; perPrice keeps whatever the watcher or Decrease
                // stored.
                productQty = startQty
                dialog.dismiss()
            }

            btnDecrease.setOnClickListener {
                // This button copies the field text into perPrice unless a range warning is shown,
                // while Increase and Okay use the last in-range value kept by the watcher.
                if (tvWarning.visibility != View.VISIBLE) perPrice = etPrice.text.toString()
                if(perPrice.isEmpty()) {
                    etPrice.error = "Require"
                    return@setOnClickListener
                }
                // As in the row, the dialog count stops at 1.
                if(productQty>1){
                    productQty -= 1
                    tvCount.text = productQty.toString()
                    tvTotalPrice.text = (perPrice.toInt() * productQty).toString().getSuffixKsFormat()
                }
            }

            btnIncrease.setOnClickListener {
                if(perPrice.isEmpty()){
                    etPrice.error = "Require"
                    return@setOnClickListener
                }
                // This button adds no upper limit and relies on perPrice being a valid integer
                // string. perPrice.toInt() throws if it is not.
                productQty+=1
                tvCount.text = productQty.toString()
                tvTotalPrice.text = (perPrice.toInt() * productQty).toString().getSuffixKsFormat()
            }

            tvCancel.setOnClickListener {
                // Like the close button, this rolls back only productQty and leaves perPrice as
                // changed.
                productQty = startQty
                dialog.dismiss()
            }

            tvOkay.setOnClickListener {
                // An empty perPrice means no in-range price has been accepted yet, so nothing is
                // confirmed.
                if(perPrice.isEmpty()) {
                    etPrice.error = "Require"
                    return@setOnClickListener
                }
                binding.tvItemTyreProductCount.text = productQty.toString()
                // These visibility changes are not set by bind, so they stay in place when the row
                // is rebound.
                binding.includeTyreSetPrice.itemTvMarkPrice.visibility = View.GONE
                binding.includeTyreSetPrice.itemFinalPriceContainer.visibility = View.VISIBLE

                binding.includeTyreSetPrice.itemTvPriceContent.text =
                    itemView.context.getString(R.string.finalPriceFormat, perPrice.toInt())
                binding.includeTyreSetPrice.itemTvQtyContent.text =
                    itemView.context.getString(R.string.finalQtyFormat, productQty)

                val totalPrice = (perPrice.toInt() * productQty).toString()
                binding.includeTyreSetPrice.itemTvTotalPrice.text = totalPrice.toDouble().getFinalFormat().getSuffixKsFormat()
                // Together these let later binds of the same product keep the confirmation and the
                // perPrice value.
                isConfirm = true
                confirmedProductId = item.productId
                var discountTotalPrice = 0
                var finalDiscountTotalPrice = 0
                // Both discounts are passed: for example, perPrice 15000 at qty 2 with 10% gives a
                // total of "30000", a per-unit discount of 1500 and a total discount of 3000. The
                // per-unit value goes in the discount argument and the total value goes in
                // totalPerDiscount.
                if(item.promotePercent!! > 0){
                    discountTotalPrice = (totalPrice.toInt() * item.promotePercent!!)/ 100
                    finalDiscountTotalPrice = (perPrice.toInt() * item.promotePercent!!)/100
                }
                tyreProductAction.onProductChange(productQty, bindingAdapterPosition, totalPrice, perPrice.toDouble(), isFirstTime,finalDiscountTotalPrice,discountTotalPrice)
                isFirstTime =false
                // Rebinds every row, so the shown count is reloaded from each item's qty, and the
                // delete button's visibility is checked again against itemCount.
                notifyDataSetChanged()
                dialog.dismiss()
            }

            // The animation is set before show so that it also applies to the opening transition.
            dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
            dialog.show()
        }
    }
}
