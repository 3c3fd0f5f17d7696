/*
 * Renders one member's coin and point history as a RecyclerView list, with each row built from a
 * HistoryByID record. Rows come only from differ, an AsyncListDiffer that diffs each new list by
 * id and content and notifies this adapter. onBindViewHolder and getItemCount both read differ's
 * currentList. CoinHolder.bind fills a reused row layout in two steps. It first sets the views
 * every row shares and the date text, then switches on configMemberPointTypeId to choose which
 * order, note, price and item views appear and how the tag, amount and icon read. The
 * constructor's pointCoin and name are shared by all rows.
 */
package com.jalroza.shopdoora.ui.memberPhase2.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberCoinHistoryBinding
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.util.DateTimeAgo
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.posLocalDateTimeFormat

/**
 * pointCoin is the unit word appended to some amounts, and name replaces "You" or "Your" in
 * remarks. Both are fixed for the adapter's life, so showing another member or unit needs a new
 * adapter.
 */
class CoinHistoryByIdAdapter(private val pointCoin: String, private val name: String) :
    RecyclerView.Adapter<CoinHistoryByIdAdapter.CoinHolder>() {

    /**
     * The holder is inner so bind can read the adapter's pointCoin and name. Its binding is reused
     * across positions, so bind sets visibility on every call instead of relying on the layout's
     * defaults.
     */
    inner class CoinHolder(private val binding: ItemMemberCoinHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(history: HistoryByID) {
            binding.tvName.text = name
            // These resets run before the type switch because a recycled row may still carry the
            // visibility that a previous record's branch left behind. Each branch then hides or
            // shows what it needs.
            binding.tvMember.visibility = View.GONE
            binding.ivGetPoint.visibility = View.GONE
            binding.tvOrderNo.visibility = View.VISIBLE
            binding.tvItem.visibility = View.VISIBLE
            binding.tvEarnPoint.visibility = View.VISIBLE
            // The created date becomes epoch milliseconds and then a relative label. The label,
            // not the raw time, picks which of three date displays the row gets.
            val milli = DateTimeAgo.getMilliFromDate(history.createdDate)
            val timeAgo = DateTimeAgo.getTimeAgo(milli)
            // Both equality matches show "Just now". A label containing "w ago", "mon ago" or "y
            // ago" is replaced by a full formatted date, and any other label is shown as given.
            // The !! below requires getTimeAgo to have returned non-null whenever neither equality
            // matched.
            if (timeAgo == "Just now" || timeAgo == "a minute ago") {
                binding.tvEarnDate.text = "Just now"
            } else if (timeAgo!!.contains("w ago") || timeAgo.contains("mon ago") || timeAgo.contains(
                    "y ago"
                )
            ) {
                binding.tvEarnDate.posLocalDateTimeFormat(history.createdDate)
            } else {
                binding.tvEarnDate.text = timeAgo
            }
            // tvName starts hidden for every type. Only branches with a remark or a fixed caption
            // make it visible again, so an empty remark leaves the row without that line.
            binding.tvName.visibility = View.GONE

            // Type ids 1, 3, 4, 7, 8, 9 and 10 have their own layouts. Every other id, including
            // unknown ones, falls through to the else branch, which shows points spent on an
            // order.
            when (history.configMemberPointTypeId) {
                1 -> {//Earn with order
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    // A voucher such as A12 shows as #A12. A null or empty voucher clears the text
                    // but leaves the view visible.
                    binding.tvOrderNo.text =
                        if (!history.voucherNo.isNullOrEmpty()) "#${history.voucherNo}" else ""
                    // A productCount of 0 hides the item text. A count of 1 reads "1 item, " and 3
                    // reads "3 items, ".
                    binding.tvItem.visibility =
                        if (history.productCount != 0) View.VISIBLE else View.GONE
                    val items = if (history.productCount > 1) " items" else " item"
                    binding.tvItem.text = history.productCount.toString() + items + ", "
                    // Only a positive totalAmt shows the price, formatted by getFinalFormat and
                    // then getSuffixKsFormat. A zero or negative total hides the view, though the
                    // text is still written.
                    binding.tvPrice.visibility = if (history.totalAmt > 0 ) View.VISIBLE else View.GONE
                    binding.tvPrice.text = getFinalFormat(history.totalAmt).getSuffixKsFormat()
                    binding.tvEarnPoint.setTextColor(Color.parseColor("#42B72A"))
                    binding.tvTag.setTextColor(Color.parseColor("#55BF10"))
                    binding.tvTag.text = "ရရှိသည်"
                    // Earned points get a leading + and the same getFinalFormat formatting used
                    // for the price.
                    binding.tvEarnPoint.text = "+${history.point.getFinalFormat()} points"
                    binding.ivProfile.setImageResource(R.drawable.ic_get_point_order)

                    // Each "You" in the remark becomes name before display, so "You earned 10
                    // points" reads as name followed by " earned 10 points".
                    if (!history.remark.isNullOrEmpty()) {
                        binding.tvName.visibility = View.VISIBLE
                        val replacedText = history.remark.replace("You", name)
                        binding.tvName.text = replacedText
                    }
                }

                // One branch serves both level changes. Only the tag text, icon and tag colour
                // depend on whether the id is 3 or 7, and all order, price, note and item views
                // are hidden.
                3, 7 -> {//Level up or level down
                    if (history.configMemberPointTypeId == 3) {
                        binding.tvTag.text = "Level Up"
                        binding.ivProfile.setImageResource(R.drawable.ic_level_up)
                        binding.tvTag.setTextColor(Color.parseColor("#55BF10"))
                    } else {
                        binding.tvTag.text = "Level Down"
                        binding.ivProfile.setImageResource(R.drawable.ic_level_down)
                        binding.tvTag.setTextColor(Color.RED)
                    }
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.tvOrderNo.visibility = View.GONE
                    binding.tvItem.visibility = View.GONE
                    // No sign is added here: point 5 with pointCoin "coin" reads "5 coins",
                    // because an s is always appended.
                    binding.tvEarnPoint.text = "${history.point} $pointCoin" + "s"
                    if (!history.remark.isNullOrEmpty()) {
                        binding.tvName.visibility = View.VISIBLE
                        val replacedText =
                            history.remark.replace("You", name)
                        binding.tvName.text = replacedText
                    }
                }
                // tvMember was already hidden at the top of bind. This repeat keeps the branch
                // self-contained.
                4 -> {//Give point
                    binding.tvMember.visibility = View.GONE
                    // Whether a given-points row is a deduction is read from the remark text, not
                    // the type id. A remark containing "You deducted" gets the same labels, red
                    // colours and minus sign as type 8; any other remark shows as a gain.
                    if (history.remark.contains("You deducted")) {
                        binding.tvItem.text = "Deducted"
                        binding.tvOrderNo.text = "Deducted coins"
                        binding.tvTag.text = "Deduction"
                        binding.tvTag.setTextColor(Color.RED)
                        binding.tvEarnPoint.setTextColor(Color.RED)
                        binding.tvEarnPoint.text = "-${history.point} $pointCoin" + "s"

                    } else {
                        binding.tvOrderNo.text = "Giving coins"
                        binding.tvItem.text = "Earned"
                        binding.tvTag.setTextColor(Color.parseColor("#982ce5"))
                        binding.tvEarnPoint.setTextColor(Color.parseColor("#42B72A"))
                        binding.tvEarnPoint.text = "+${history.point} $pointCoin" + "s"
                        binding.tvTag.text = "ရရှိသည်"
                    }
                    binding.tvPrice.visibility = View.GONE
                    // The three order views and the three note views toggle as two groups. An
                    // empty orderId hides the first group and an empty note hides the second,
                    // independently of each other.
                    binding.tvCustomOrder.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomOrderId.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomOrderTemp.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomNoteDes.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomNote.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomTemp.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The text is set even when these views are hidden, so a null orderId or note
                    // simply leaves them blank.
                    binding.tvCustomOrderId.text = history.orderId
                    binding.tvCustomNoteDes.text = history.note
                    binding.ivProfile.setImageResource(R.drawable.ic_point_received_give_coin)
                }

                // Type 8 always shows the deduction display that type 4 uses only for a "You
                // deducted" remark. It uses the same order and note groups as type 4.
                8 -> {//Deduct coins
                    binding.tvItem.text = "Deducted"
                    binding.tvOrderNo.text = "Deducted coins"
                    binding.tvTag.text = "Deduction"
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvEarnPoint.setTextColor(Color.RED)
                    binding.tvEarnPoint.text = "-${history.point} $pointCoin" + "s"
                    binding.tvPrice.visibility = View.GONE
                    binding.tvCustomOrder.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomOrderId.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomOrderTemp.visibility =
                        if (!history.orderId.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomNoteDes.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomNote.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomTemp.visibility =
                        if (!history.note.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvCustomOrderId.text = history.orderId
                    binding.tvCustomNoteDes.text = history.note
                    binding.ivProfile.setImageResource(R.drawable.ic_point_received_give_coin)
                }

                // Expired points hide the amount entirely. The row is described by the fixed
                // "Expired" and "Points expired" captions, plus tvMember, which shows the raw
                // remark without any name replacement.
                9 -> {//Expired point
                    binding.tvName.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Expired"
                    binding.tvTag.text = "Point Expired"
                    binding.tvName.text = "Points expired"
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.tvEarnPoint.visibility = View.GONE
                    binding.tvItem.visibility = View.GONE
                    binding.tvEarnPoint.text = "${history.point} points"
                    binding.ivProfile.setImageResource(R.drawable.ic_point_expired)
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvMember.text = history.remark
                }

                // Level expiry mirrors type 9 with its own tag and icon. The difference is that
                // tvName ends up showing the remark, the same text tvMember shows.
                10 -> {//expired level
                    binding.tvName.visibility = View.VISIBLE
                    binding.tvOrderNo.visibility = View.VISIBLE
                    binding.tvOrderNo.text = "Expired"
                    binding.tvTag.text = "Level Expired"
                    binding.tvName.text = "Level Expired"
                    binding.tvName.text = history.remark
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvPrice.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    binding.tvEarnPoint.visibility = View.GONE
                    binding.tvItem.visibility = View.GONE
                    binding.tvEarnPoint.text = "${history.point} points"
                    binding.ivProfile.setImageResource(R.drawable.ic_level_expired)
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvMember.visibility = View.VISIBLE
                    binding.tvMember.text = history.remark
                }

                else -> {//Used point with order
                    // This is the branch for every unhandled id. Order and note groups stay
                    // hidden, and voucher, item count and price follow the same rules as type 1.
                    // The red colours and minus sign mark a spend.
                    binding.tvCustomOrder.visibility = View.GONE
                    binding.tvCustomOrderId.visibility = View.GONE
                    binding.tvCustomOrderTemp.visibility = View.GONE
                    binding.tvCustomNoteDes.visibility = View.GONE
                    binding.tvCustomNote.visibility = View.GONE
                    binding.tvCustomTemp.visibility = View.GONE
                    // Here the match is "Your" rather than "You", so "Your points were used" reads
                    // as name followed by " points were used".
                    if (!history.remark.isNullOrEmpty()) {
                        binding.tvName.visibility = View.VISIBLE
                        val replacedText = history.remark.replace("Your", name)
                        binding.tvName.text = replacedText
                    }

                    binding.tvEarnPoint.setTextColor(Color.RED)
                    binding.tvTag.setTextColor(Color.RED)
                    binding.tvOrderNo.text =
                        if (!history.voucherNo.isNullOrEmpty()) "#${history.voucherNo}" else ""
                    binding.tvItem.visibility =
                        if (history.productCount != 0) View.VISIBLE else View.GONE
                    val items = if (history.productCount > 1) " items" else " item"
                    binding.tvItem.text = history.productCount.toString() + items + ", "
                    binding.tvPrice.visibility = if (history.totalAmt > 0) View.VISIBLE else View.GONE
                    binding.tvPrice.text = getFinalFormat(history.totalAmt).getSuffixKsFormat()
                    // Unlike type 1, the amount carries a minus sign, with the same getFinalFormat
                    // formatting of point.
                    binding.tvEarnPoint.text = "-${history.point.getFinalFormat()} points"
                    binding.tvTag.text = "အသုံးပြုလိုက်သည်"
                    binding.ivProfile.setImageResource(R.drawable.ic_used_point_order)
                }
            }
        }
    }

    /**
     * Rows are matched by id. Matched rows are rebound only when equals reports a difference.
     */
    private val differCallback = object : DiffUtil.ItemCallback<HistoryByID>() {
        // Identity is the id alone, so an edited record with the same id is rebound in place
        // rather than treated as a removal plus an insert.
        override fun areItemsTheSame(oldItem: HistoryByID, newItem: HistoryByID): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HistoryByID, newItem: HistoryByID): Boolean {
            return oldItem == newItem
        }
    }
    /**
     * differ is declared after differCallback because property initializers run in order, and it
     * reads that callback during construction. It owns the row list, and its diff results are
     * dispatched to this adapter.
     */
    val differ = AsyncListDiffer(this, differCallback)
    /**
     * Each row inflates ItemMemberCoinHistoryBinding with attachToRoot false, since RecyclerView
     * attaches the view itself. There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CoinHolder(
            ItemMemberCoinHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * position indexes the same currentList that getItemCount measures, which keeps the lookup in
     * range.
     */
    override fun onBindViewHolder(holder: CoinHolder, position: Int) {
        val history = differ.currentList[position]
        holder.bind(history)
    }

    /**
     * The list is empty until differ receives a list, so no rows render before then.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
