/*
 * Renders each payment of an order as a row showing the service logo, a phone or bank number, the
 * date, the status, a remark and a receipt thumbnail. Success and fail taps go back through
 * OrderDetailPaymentListener with the payment id. onBindViewHolder passes the list item to
 * bindData, which fills the views and then calls switchView to choose the collapsed or the
 * expanded layout. showLess and showMore read the holder's current item and the adapter's
 * isDeleted and paymentTypeId flags to decide the buttons, so bindData must run before either of
 * them.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderEditorPaymentBinding
import com.jalroza.shopdoora.model.OrderDetail.PaymentInfo
import java.text.SimpleDateFormat

/**
 * Lists the payments of one order. The success and fail buttons show only on the last row, only
 * when the order is not deleted, only when the payment status id is 1 or 3, and never for payment
 * type 2.
 */
class OrderEditorDetailPaymentAdapter(
    private var phoneNo: String, private var itemList: ArrayList<PaymentInfo>, private var isDeleted: Boolean,
    private var isPickUp: Boolean,
    private val itemClickListener: OrderDetailPaymentListener, private val paymentTypeId: Int
) : RecyclerView.Adapter<OrderEditorDetailPaymentAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemOrderEditorPaymentBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * switchView flips this on every call. It starts false, so a holder's first bind collapses
         * the row and the next bind of the same holder expands it.
         */
        private var collapseView = false
        /**
         * Tap state for itemDetail, kept apart from collapseView. It starts false, so the first
         * tap collapses the row and later taps alternate between expanding and collapsing.
         */
        private var isClick = false
        private var item: PaymentInfo? = null
        /**
         * Receipt URL kept from the last bind, so showPopup loads the image of the row that was
         * tapped.
         */
        private var photoReceipt: String? = ""

        init {
            // Keeps the detail section in step with the toggle. This also runs when the itemDetail
            // handler sets isChecked in code and the value changes.
            binding.toggleExpand.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    showMore()
                } else {
                    showLess()
                }
            }
            binding.itemDetail.setOnClickListener {
                if (isClick) {
                    binding.toggleExpand.isChecked = isClick
                    isClick = false
                    showMore()
                } else {
                    binding.toggleExpand.isChecked = isClick
                    isClick = true
                    showLess()
                }
            }
            binding.btnSuccess.setOnClickListener(this)
            binding.btnFail.setOnClickListener(this)
            binding.ivPaymentReceipt.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v) {
                // The id is read from itemList at the holder's current adapter position when the
                // tap happens, not from the bound item field.
                binding.btnSuccess -> itemClickListener.onSuccessClick(itemList[bindingAdapterPosition].id)
                binding.btnFail -> itemClickListener.onFailClick(itemList[bindingAdapterPosition].id)
                binding.ivPaymentReceipt -> showPopup()
            }
        }

        fun bindData(item: PaymentInfo) {
            this.item = item

            // This first setting does not last, because switchView at the end of bindData sets the
            // button visibility again through showLess or showMore.
            if (paymentTypeId == 2) {
                binding.containerButton.visibility = View.GONE
            } else {
                binding.containerButton.visibility = View.VISIBLE
            }


            Glide.with(itemView).load(item.paymentService.imgPath)
                .placeholder(R.drawable.ic_preview_picture).into(binding.ivPaymentLogo)

            photoReceipt = item.approveImg

            if (item.paymentService.bankName.isNullOrEmpty()) {
                binding.containerPaymentPhone.visibility = View.VISIBLE
                binding.tvPaymentType.text =
                    if (item.paymentService.name == "အိမ်အရောက်" && isPickUp) {
                        binding.containerPaymentPhone.visibility = View.GONE
                        "ဆိုင်ရောက်မှငွေရှင်းမည်။"
                    } else {
                        binding.containerPaymentPhone.visibility = View.VISIBLE
                        item.paymentService.name
                    }
                binding.PhNoOrBankNo.text = "ဖုန်းနံပါတ်"

                ////customer Phone number
                var phone = item.phoneNo
                // A number whose first two characters are "00" loses one leading zero, so
                // "0091234" is shown as "091234". Any other number is shown as it is.
                if (item.phoneNo.isNotEmpty()) {
                    val phoneNo = item.phoneNo.substring(0, 2)
                    if (phoneNo.contains("00")) {
                        phone = item.phoneNo.drop(1)
                    }
                }
                binding.tvPaymentPhone.text = phone

            } else {
                binding.containerPaymentPhone.visibility = View.VISIBLE
                // Appends " Bank" unless the name already contains "Bank", so "X" becomes "X Bank"
                // and "X Bank" stays as it is.
                binding.tvPaymentType.text = if (item.paymentService.bankName.toString().contains("Bank")) {
                    item.paymentService.bankName.toString()
                } else {
                    item.paymentService.bankName + " Bank"
                }
                binding.PhNoOrBankNo.text = "Bank No"
                // In the bank branch, a number of 8 to 11 characters hides the whole number row. A
                // number of any other length is shown.
                if (item.phoneNo.length in 8..11) {
                    binding.containerPaymentPhone.visibility = View.GONE
                } else {
                    binding.tvPaymentPhone.text = item.phoneNo
                }
            }

            binding.tvPaymentDate.text = changeDateFormat(item.transactionDate)
            if (item.paymentStatus.name.isNotEmpty()) {
                binding.containerPaymentStatus.visibility = View.VISIBLE
                // Every "$" is removed from the status name before it is shown.
                val paymentStatus = item.paymentStatus.name.replace("$", "")
                binding.tvPaymentStatus.text = paymentStatus
            } else {
                binding.containerPaymentStatus.visibility = View.GONE
            }
            if (item.remark.isNullOrEmpty()) {
                binding.tvPaymentNote.visibility = View.GONE
            } else {
                binding.tvPaymentNote.visibility = View.VISIBLE
                binding.tvPaymentNote.text = item.remark
            }
            // The thumbnail shown here can be hidden again by showLess, which switchView may call
            // right after.
            if (item.approveImg.isNullOrEmpty()) {
                binding.ivPaymentReceipt.visibility = View.GONE
            } else {
                binding.ivPaymentReceipt.visibility = View.VISIBLE
                Glide.with(itemView).load(item.approveImg)
                    .placeholder(R.drawable.ic_preview_picture).into(binding.ivPaymentReceipt)
            }

            switchView()
        }

        private fun switchView() {
            if (!collapseView) showLess()
            else showMore()
            collapseView = !collapseView
        }

        private fun showLess() {
            binding.containerPaymentDate.visibility = View.GONE
            binding.tvPaymentNote.visibility = View.GONE
            binding.ivPaymentReceipt.visibility = View.GONE
            // Buttons show only on the last row of a list that is not deleted, for status id 1 or
            // 3, and never for payment type 2.
            if (paymentTypeId == 2 || bindingAdapterPosition != itemList.lastIndex) binding.containerButton.visibility = View.GONE
            else if (isDeleted) binding.containerButton.visibility = View.GONE
            else binding.containerButton.visibility = when (item!!.paymentStatus.id) {
                    1 -> View.VISIBLE
                    2 -> View.GONE
                    3 -> View.VISIBLE
                    else -> View.GONE
                }
        }

        private fun showMore() {
            binding.containerPaymentDate.visibility = View.VISIBLE
            binding.tvPaymentNote.visibility = View.VISIBLE
            // The note shows only when the remark has non-blank text, so a remark made only of
            // spaces stays hidden here even though bindData shows it.
            binding.tvPaymentNote.visibility = if (item?.remark.isNullOrBlank()) View.GONE else View.VISIBLE
            if (paymentTypeId == 2 || bindingAdapterPosition != itemList.lastIndex) binding.containerButton.visibility = View.GONE
            else if (isDeleted) binding.containerButton.visibility = View.GONE
            else
                binding.containerButton.visibility = when (item!!.paymentStatus.id) {
                    1 -> View.VISIBLE
                    2 -> View.GONE
                    3 -> View.VISIBLE
                    else -> View.GONE
                }

            // Receipt visibility here follows approveImg. It is always
            // hidden for this one service name.
            if (item!!.paymentService.name == "အိမ်အရောက်") binding.ivPaymentReceipt.visibility =
                View.GONE else binding.ivPaymentReceipt.visibility =
                if (item!!.approveImg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Reads the first ten characters as yyyy-MM-dd and writes them as day, short month name
         * and year. No Locale is passed, so the month name follows the device's default locale.
         */
        private fun changeDateFormat(date: String): String? {
            var outputDate: String? = null
            val rawDate = date.slice(IntRange(0, 9))
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val inputDate = inputFormat.parse(rawDate)
            val outputFormat = SimpleDateFormat("dd MMM yyyy")
            outputDate = inputDate?.let { outputFormat.format(it) }
            return outputDate
        }

        /**
         * Opens a cancellable dialog with no title and a transparent window background, then loads
         * the stored receipt URL into its ImageView.
         */
        private fun showPopup() {
            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_photo_popup)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val ivPhoto = dialog.findViewById<ImageView>(R.id.ivPhoto)
            Glide.with(itemView).load(photoReceipt).into(ivPhoto)
            dialog.show()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemOrderEditorPaymentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every rebind, including one after scrolling, runs through bindData and so flips the
        // holder's collapseView again.
        holder.bindData(itemList[position])
    }

    /**
     * Both callbacks receive the id of the payment whose button was tapped.
     */
    interface OrderDetailPaymentListener {
        fun onSuccessClick(id: Int)
        fun onFailClick(id: Int)
    }
}
