/*
 * Fills the rows of a voucher list, and the constructor's type decides how each row is drawn. Type
 * 0 binds one row per Item. Types 1, 2 and 3 ignore the items and write a summary row from
 * classPosInfo or from the amount. addItems stores the reward flag, the point total and the
 * amount, and rows drawn after that call read them. The holder also reads the stored app_name
 * preference to choose how the product name is written.
 */
package com.jalroza.shopdoora.ui.voucher.pos

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ItemPosPriceInfoBinding
import com.jalroza.shopdoora.model.response.ClassPosInfo
import com.jalroza.shopdoora.model.response.Item
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat

/**
 * addItems appends to arrayList and nothing clears it. Only type 1 reads classPosInfo, and a type
 * outside 0 to 3 binds nothing.
 */
class PosVoucherAdapter (
    private var arrayList: ArrayList<Item>,
    private val classPosInfo: ClassPosInfo,
    private val type: Int
) :
    RecyclerView.Adapter<PosVoucherAdapter.PosVoucherVH>() {

    /**
     * bind assigns this at its start and reads it only later in the same call, so summary rows
     * never touch it.
     */
    private lateinit var appSharedPreference: AppSharedPreference
    private var isReward = false
    private var amt = 0.0
    private var totalPoint = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosVoucherVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPosPriceInfoBinding.inflate(inflater, parent, false)
        return PosVoucherVH(binding)
    }

    /**
     * This appends rather than replaces, so passing the same list twice shows each item twice. The
     * notify call redraws every row with the new flag, point total and amount.
     */
    fun addItems(
        _arrayList: ArrayList<Item>,
        amt: Double,
        isReward: Boolean,
        totalPoint: Int
    ) {
        this.isReward = isReward
        this.totalPoint = totalPoint
        this.amt = amt
        arrayList.addAll(_arrayList)
        notifyDataSetChanged()
    }

    /**
     * An empty list gives 0 rows for type 0 and 1 row for the other types, so a summary row shows
     * before any items arrive. A list of 3 gives 3 rows in any type, and each summary row repeats
     * the same text.
     */
    override fun getItemCount(): Int {
        return if (arrayList.size == 0) {
            if (type == 0) {
                arrayList.size
            } else {
                1
            }
        } else {
            arrayList.size
        }
    }

    override fun onBindViewHolder(holder: PosVoucherVH, position: Int) {
        when (type) {
            0 -> {
                holder.bind(arrayList[position])
            }
            1 -> {
                holder.tvPosItemQty.text = "-"
                holder.productName.text = classPosInfo.className
                // The fee goes through the same decimalPlace then getFinalFormat formatting that
                // every price here uses.
                holder.productPrice.text = getFinalFormat(decimalPlace(classPosInfo.fee.toDouble()))
            }
            2 -> {
                holder.tvPosItemQty.text = "-"
                // This fixed label is paired with the amount last passed to addItems. Type 3 does
                // the same with a different label.
                holder.productName.text = "\u1010\u1000\u1039\u1000\u101e\u102d\u102f\u101c\u103a\u101d\u1004\u103a/\u1021\u1001\u103c\u1031\u1001\u1036\u1015\u100a\u102c\u1021\u1011\u1000\u103a\u1010\u1014\u103a\u1038\u1005\u102c\u1019\u1031\u1038\u1015\u103d\u1032\u1021\u1031\u102c\u1004\u103a\u101c\u1000\u103a\u1019\u103e\u1010\u103a\u1010\u1031\u102c\u1004\u103a\u1038\u1001\u1036\u101c\u103d\u103e\u102c"
                holder.productPrice.text = getFinalFormat(decimalPlace(amt))
            }
            3 -> {
                holder.tvPosItemQty.text = "-"
                holder.productName.text = "\u1010\u1000\u1039\u1000\u101e\u102d\u102f\u101c\u103a\u101d\u1004\u103a\u1010\u1014\u103a\u1038\u1021\u1019\u103e\u1010\u103a\u1005\u102c\u101b\u1004\u103a\u1038\u1010\u1031\u102c\u1004\u103a\u1038\u1001\u1036\u101c\u103d\u103e\u102c"
                holder.productPrice.text = getFinalFormat(decimalPlace(amt))
            }
        }

    }

    inner class PosVoucherVH(private val binding: ItemPosPriceInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var tvPosItemQty: TextView
        var productName: TextView
        var productPrice: TextView

        init {
            tvPosItemQty = binding.tvPosItemQty
            productName = binding.tvPosItemProductName
            productPrice = binding.tvPosItemProductPrice
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: Item) {

             // A Course order always shows a quantity of 1, whatever item.qty holds.
             if(item.orderName == "Course"){
              binding.tvPosItemQty.text = 1.toString()
             }else{
                 binding.tvPosItemQty.text = item.qty.toString()
             }
            appSharedPreference = AppSharedPreference(itemView.context)
            // In reward mode the get-one row is hidden. The price column shows the point total,
            // which is the same on every row, instead of a money value.
            if (isReward) {
                binding.posGetOneLy.visibility = View.GONE
                binding.tvPosItemProductPrice.text = decimalSeparator(totalPoint).toString()
            } else {
                binding.posGetOneLy.visibility =
                    if (item.isGetOne) View.VISIBLE else View.GONE
                if (item.isGetOne) {
                    binding.tvPosItemQtyGetOne.text = item.qty.toString()
                    binding.tvPosItemProductNameGetOne.text =
                        "${item.promotionGetOne.getOneProductName}(Buy 1 Get 1)"
                }

                // Unit price before the promotion percentage was applied
                val calValue =
                    100 * item.price / (100 - item.promotePercent)

                var totalValue: String

                // A positive originalPrice is used as is. Otherwise the pre-promotion unit price
                // is multiplied by qty, or shown alone when qty is not positive. For example,
                // price 90 at promotePercent 10 gives calValue 100, so qty 3 with originalPrice 0
                // shows 300.
                if (item.originalPrice > 0) {
                   totalValue = (getFinalFormat(decimalPlace(item.originalPrice)))
                }else if(item.qty>0){
                    totalValue =  getFinalFormat(decimalPlace(item.qty * calValue))
                }else{
                    totalValue =  getFinalFormat(decimalPlace(calValue))
                }
                binding.tvPosItemProductPrice.text = totalValue

            }
            // The weight suffix is built only when an amount above zero is present. Only the
            // default name format below uses it.
            var weightValue = ""
            if (item.weight != null) {
                if ((item.weight?.amount ?: 0.0) > 0.0) {
                    weightValue = " (Weight : ${item.weight?.amount ?: ""} ${item.weight?.symbol ?: ""})"
                }
            }

            // The name format follows the stored app_name. Two values add the SKU. AKK puts the
            // user ID on a second line, with the server ID in parentheses when one is set. Any
            // other value adds the weight suffix.
            if (appSharedPreference.getValueString("app_name").equals("MedicalWorld") || appSharedPreference.getValueString("app_name").equals("MyPet")){
                binding.tvPosItemProductName.text = "${item.name} , ${item.sku}"
            }else if(appSharedPreference.getValueString("app_name") == "AKK"){
                var serverId = ""
                if(item.serverID.isNullOrEmpty()){
                    serverId = "${item.name} \n User ID - ${item.userId}"
                }else{
                    serverId = "${item.name} \n User ID - ${item.userId} (${item.serverID})"
                }
                binding.tvPosItemProductName.text = serverId
            }
            else{
                binding.tvPosItemProductName.text = "${item.name} $weightValue"
            }
        }
    }
}
