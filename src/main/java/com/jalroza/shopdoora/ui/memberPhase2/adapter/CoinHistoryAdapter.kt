/*
 * Shows a member's coin history as a RecyclerView list, one row per HistoryByID entry, with the
 * look of each row chosen by the entry's pointTypeName. Callers hand a new list to the public
 * differ, which compares it with the current list off the main thread and then posts the inserts,
 * removals and changes to this adapter. onBindViewHolder and getItemCount both read
 * differ.currentList, so that list is the only data source. Each row is inflated once through view
 * binding and reused, and CoinHolder.bind rewrites texts, colors, icons and visibilities for the
 * entry it is given. The pointCoin string from the constructor supplies the unit name printed
 * after coin amounts.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberCoinHistoryBinding
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

/**
 * pointCoin is the singular unit name, because bind appends an "s" to it; a value of "Coin" makes
 * amounts end in " Coins".
 */
class CoinHistoryAdapter(private val pointCoin: String) :
    RecyclerView.Adapter<CoinHistoryAdapter.CoinHolder>() {

    /**
     * Both callbacks rely on HistoryByID equality, so two entries count as the same row only when
     * equals reports them equal. An entry whose data changes is therefore reported to the adapter
     * as one removal plus one insertion rather than an in-place change, and two equal entries in
     * one list cannot be told apart by the differ.
     */
    private val differCallback = object : DiffUtil.ItemCallback<HistoryByID>() {
        override fun areItemsTheSame(oldItem: HistoryByID, newItem: HistoryByID): Boolean {
            return oldItem == newItem
        }

        // DiffUtil asks this only for pairs that areItemsTheSame already accepted, and that check
        // is the same equality, so this returns true whenever it is reached.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: HistoryByID, newItem: HistoryByID): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * Replace the shown data with submitList on this differ; it computes the diff on a background
     * thread and then dispatches updates here. currentList is read-only, so the list must not be
     * changed through it.
     */
    val differ = AsyncListDiffer(this, differCallback)


    /**
     * Inner so that bind can read the adapter's pointCoin. Holders are recycled, so any view
     * property a branch below leaves untouched keeps the value from whichever entry the holder
     * showed before; a new branch has to set every visibility, text and color it depends on.
     */
    inner class CoinHolder(private val binding: ItemMemberCoinHistoryBinding) :
        ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(history: HistoryByID) {
            // Used to build the " item" and " items" suffixes for the product count.
            val space = " "
            // The loading drawable shows until Glide finishes, and the preview drawable replaces
            // it if the load of history.url fails.
            Glide.with(binding.root)
                .load(history.url)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_preview_picture)
                .fitCenter()
                .into(binding.ivProfile)
            // These three texts are set before the branch as defaults; several branches then
            // overwrite tvName with the remark or an expiry message, while LevelUp and Level Down
            // keep the creator name.
            binding.tvName.text = history.createdByName
            // A levelName of "Gold" shows "Gold member". The Redemption branch hides this view and
            // every other branch makes it visible again.
            binding.tvMember.text = history.levelName + " member"
            binding.tvEarnDate.text = history.timeAgo
            // Matching is exact and case-sensitive; any other value falls to the else branch,
            // which renders the row as a coin earning and uses the raw type name as its tag.
            when (history.pointTypeName) {
                "Point Expired" -> {
                    binding.tvMember.visibility = View.VISIBLE
                    // A null or empty creator name gives "Point Expired."; otherwise the name is
                    // followed by "'s point is expired.".
                    binding.tvName.text = if (history.createdByName.isNullOrEmpty()) "Point Expired." else "${history.createdByName}'s point is expired."
                    binding.tvTag.text = history.pointTypeName
                    binding.tvTag.setTextColor(Color.RED)
                    // An expired-points row hides item count, price and coin amount, leaving the
                    // fixed "Expired" label where the voucher number usually sits.
                    binding.tvItem.visibility = GONE
                    binding.tvPrice.visibility = GONE
                    binding.tvEarnPoint.visibility = GONE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Expired"
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.ivGetPoint.setImageResource(R.drawable.ic_point_expired)
                }
                "Received" -> {
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    // For earnings the remark replaces the creator name as the row title.
                    binding.tvName.text = history.remark
                    // A null or empty voucherNo hides the order number; a voucherNo of "A12" shows
                    // "#A12".
                    binding.tvOrderNo.visibility =
                        if (history.voucherNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvOrderNo.text =
                        if (history.voucherNo.isNullOrEmpty()) "" else "#${history.voucherNo}"
                    // A productCount of 0 hides the item text. Otherwise 1 gives "1 item, " and 3
                    // gives "3 items, ", ending in a comma and space.
                    binding.tvItem.visibility = if (history.productCount != 0)View.VISIBLE else GONE
                    val nameProduct =
                        if (history.productCount > 1) space + "items" else space + "item"
                    binding.tvItem.text = "${history.productCount}$nameProduct, "
                    // The price shows only for a positive totalAmt; its text is passed through
                    // getFinalFormat and then getSuffixKsFormat, and it is written even when the
                    // view is hidden.
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = history.totalAmt.getFinalFormat().getSuffixKsFormat()
                    binding.tvEarnPoint.setTextColor(Color.parseColor("#42B72A"))
                    binding.tvTag.setTextColor(Color.parseColor("#982ce5"))
                    binding.tvTag.text = "ရရှိသည်"
                    // With pointCoin "Coin" this reads "+", then the point formatted by
                    // getFinalFormat, then " Coins".
                    binding.tvEarnPoint.text =
                        "+" + history.point.getFinalFormat() + " ${pointCoin}s"
                    binding.ivGetPoint.setImageResource(R.drawable.ic_get_point_order)
                }
                "Redemption" -> {
                    // Redemption follows the Received layout but hides the member line, colors the
                    // amount and tag red, and prefixes the amount with a minus sign.
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvMember.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.tvEarnPoint.setTextColor(Color.RED)
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvOrderNo.visibility =
                        if (history.voucherNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvOrderNo.text =
                        if (history.voucherNo.isNullOrEmpty()) "" else "#${history.voucherNo}"
                    binding.tvItem.visibility = if (history.productCount != 0)View.VISIBLE else GONE
                    val nameProduct =
                        if (history.productCount > 1) space + "items" else space + "item"
                    binding.tvName.text = history.remark
                    binding.tvItem.visibility = if (history.productCount != 0)View.VISIBLE else GONE
                    binding.tvItem.text = "${history.productCount}$nameProduct, "
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = history.totalAmt.getFinalFormat().getSuffixKsFormat()
                    binding.tvEarnPoint.text =
                        "-" + history.point.getFinalFormat() + " ${pointCoin}s"
                    binding.tvTag.text = "အသုံးပြုလိုက်သည်"
                    binding.ivGetPoint.setImageResource(R.drawable.ic_used_point_order)
                }
                "LevelUp" -> {
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvTag.text = "Level Up"
                    binding.tvTag.setTextColor(Color.parseColor("#55BF10"))
                    binding.tvPrice.visibility = GONE
                    binding.tvEarnPoint.visibility = GONE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Level up!"
                    binding.tvItem.visibility = GONE
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.ivGetPoint.setImageResource(R.drawable.ic_level_up)
                }
                "Level Expired" -> {
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvName.text = "Level Expired"
                    binding.tvTag.text = history.pointTypeName
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvPrice.visibility = GONE
                    // Unlike the other amount rows this prints point.toString() with no sign and
                    // no getFinalFormat, and this branch sets no amount color, so the amount keeps
                    // whatever color the recycled holder last used.
                    binding.tvEarnPoint.text = history.point.toString() + " ${pointCoin}s"
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Expired"
                    binding.tvItem.visibility = GONE
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.ivGetPoint.setImageResource(R.drawable.ic_point_expired)
                }
                "Deduction" -> {
                    // Deduction and Received from Seller show order and note groups: each of the
                    // three order views is visible only when orderId is non-empty, and each of the
                    // three note views only when note is non-empty, so an entry with an orderId
                    // but no note shows the order group alone.
                    binding.tvMember.visibility = View.VISIBLE
                    // Here tvItem holds a fixed word rather than a product count, so productCount
                    // is not read in this branch.
                    binding.tvItem.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Deducted coins"
                    binding.tvItem.text = "Deducted"
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = history.totalAmt.getFinalFormat().getSuffixKsFormat()
                    binding.tvCustomOrder.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomOrderId.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomOrderTemp.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomNoteDes.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomNote.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomTemp.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // These texts are assigned even when the matching views are hidden; a null
                    // orderId or note leaves the view empty.
                    binding.tvCustomOrderId.text = history.orderId
                    binding.tvCustomNoteDes.text = history.note
                    binding.tvEarnPoint.setTextColor(Color.RED)
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvTag.text = "Deduction"
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvEarnPoint.text =
                        "-" + history.point.getFinalFormat() + " ${pointCoin}s"
                    // The same icon is used for coins received from a seller.
                    binding.ivGetPoint.setImageResource(R.drawable.ic_point_received_give_coin)
                }
                "Received from Seller" -> {
                    // Mirrors the Deduction layout with earned wording, a plus sign and the same
                    // tag text and colors as the Received branch.
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvItem.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Giving coins"
                    binding.tvItem.text = "Earned"
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = history.totalAmt.getFinalFormat().getSuffixKsFormat()
                    binding.tvCustomOrder.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomOrderId.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomOrderTemp.visibility =
                        if (history.orderId.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomNoteDes.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomNote.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomTemp.visibility =
                        if (history.note.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvCustomOrderId.text = history.orderId
                    binding.tvCustomNoteDes.text = history.note
                    binding.tvEarnPoint.setTextColor(Color.parseColor("#42B72A"))
                    binding.tvTag.setTextColor(Color.parseColor("#982ce5"))
                    binding.tvTag.text = "ရရှိသည်"
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvEarnPoint.text =
                        "+" + history.point.getFinalFormat() + " ${pointCoin}s"
                    binding.ivGetPoint.setImageResource(R.drawable.ic_point_received_give_coin)
                }
                "Level Down" -> {
                    // Level Down follows LevelUp, hiding every amount, item and order or note
                    // view, but with a red tag, a "Level down!" label and its own icon.
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvTag.text = "Level Down"
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvPrice.visibility = GONE
                    binding.tvEarnPoint.visibility = GONE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Level down!"
                    binding.tvCustomOrder.visibility = GONE
                    binding.tvCustomOrderId.visibility = GONE
                    binding.tvCustomOrderTemp.visibility = GONE
                    binding.tvItem.visibility = GONE
                    binding.tvCustomNoteDes.visibility = GONE
                    binding.tvCustomNote.visibility = GONE
                    binding.tvCustomTemp.visibility = GONE
                    binding.ivGetPoint.setImageResource(R.drawable.ic_level_down)
                }
                else -> {
                    // Handles every pointTypeName not matched above, including null, with the
                    // Received layout, except that the title keeps the creator name and the tag
                    // shows pointTypeName itself.
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvEarnPoint.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility =
                        if (history.voucherNo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvOrderNo.text =
                        if (history.voucherNo.isNullOrEmpty()) "" else "#${history.voucherNo}"
                    val nameProduct =
                        if (history.productCount > 1) space + "items" else space + "item"
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    // The same count rule as Received applies: 0 hides the text, 1 gives "1 item,
                    // " and 2 or more use "items".
                    binding.tvItem.visibility = if (history.productCount != 0)View.VISIBLE else GONE
                    binding.tvItem.text = "${history.productCount}$nameProduct, "
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = history.totalAmt.getFinalFormat().getSuffixKsFormat()
                    binding.tvEarnPoint.setTextColor(Color.parseColor("#42B72A"))
                    binding.tvTag.setTextColor(Color.parseColor("#982ce5"))
                    binding.tvTag.text = history.pointTypeName
                    binding.tvEarnPoint.text =
                        "+" + history.point.getFinalFormat() + " ${pointCoin}s"
                    binding.ivGetPoint.setImageResource(R.drawable.ic_get_point_order)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinHolder {
        // Passing parent with attachToParent false lets the root's layout params be resolved
        // against the RecyclerView while leaving the actual adding of the row to RecyclerView
        // itself.
        val binding = ItemMemberCoinHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CoinHolder(binding)
    }

    override fun onBindViewHolder(holder: CoinHolder, position: Int) {
        // position indexes differ.currentList; the differ updates that list and dispatches its
        // change notifications together, so position stays within the size getItemCount reports.
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        // Returns 0 until a list has been submitted to the differ, so an empty or never-filled
        // history shows no rows.
        return differ.currentList.size
    }
}
