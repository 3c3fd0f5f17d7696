/*
 * Shows the payment records of one order as list rows that collapse and expand. Each row shows the
 * payment method, a phone or bank number, the date, the status, notes and receipt images, plus
 * success and fail buttons that pass the payment id to a listener. Data flows from
 * onBindViewHolder into bindData, which first calls switchView and then fills the fields. The
 * toggle and a tap on the row call showMore or showLess again later. All rows share itemList, the
 * permission and state flags, and the slipListAdapter field.
 */
package com.jalroza.shopdoora.ui.orderDetail.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOrderDetailPaymentBinding
import com.jalroza.shopdoora.model.OrderDetail
import java.text.SimpleDateFormat

/**
 * isDeleted and isPickUp change labels and button visibility; the action buttons can appear when
 * either isAllow or isAllowUpsert is true.
 */
class OrderDetailPaymentAdapter(
    private var appName: String = "",
    private var phoneNo: String,
    private var itemList: ArrayList<OrderDetail.PaymentInfo>,
    private var isDeleted: Boolean,
    private var isPickUp: Boolean,
    private val itemClickListener: OrderDetailPaymentListener,
    private val isAllow: Boolean,
    private val isAllowUpsert: Boolean
) : RecyclerView.Adapter<OrderDetailPaymentAdapter.ViewHolder>() {

    /**
     * Each callback receives the id of the PaymentInfo at the tapped row, not its position.
     */
    interface OrderDetailPaymentListener {
        fun onSuccessClick(id: Int)
        fun onFailClick(id: Int)
    }

    /**
     * This one field belongs to the outer adapter, so every holder shares it and each bind
     * replaces it. Each slip RecyclerView keeps the instance it was given.
     */
    private lateinit var slipListAdapter: PaymentSlipListAdapter
    inner class ViewHolder(private val binding: ItemOrderDetailPaymentBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var collapseView = false
        /**
         * Starts false, so the first tap on the row collapses it, the next expands it, and so on.
         * This alternates on its own and does not read the toggle's state.
         */
        private var isClick = false
        private var item: OrderDetail.PaymentInfo? = null
        /**
         * Set in bindData and read by showPopup, so the popup shows the receipt of the row's last
         * bound item.
         */
        private var photoReceipt: String = ""

        override fun onClick(v: View) {
            when (v) {
                binding.btnSuccess -> {
                    // Looks up the id from itemList by the holder's current adapter position at
                    // the moment of the click.
                    itemClickListener.onSuccessClick(itemList[bindingAdapterPosition].id)
                }
                binding.btnFail -> {
                    itemClickListener.onFailClick(itemList[bindingAdapterPosition].id)
                }
                binding.ivPaymentReceipt -> {
                    showPopup()
                }
            }
        }

        init {

            // Changing isChecked from code also fires this listener, which is why the row tap
            // handler below ends up running showMore or showLess again.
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
                    showMore()
                    isClick = false
                } else {
                    binding.toggleExpand.isChecked = isClick
                    showLess()
                    isClick = true
                }
            }

            binding.btnSuccess.setOnClickListener(this)
            binding.btnFail.setOnClickListener(this)
            binding.ivPaymentReceipt.setOnClickListener(this)
        }

        fun bindData(item: OrderDetail.PaymentInfo) {
            // Set before switchView so that showMore can leave this value alone, as it does for
            // status 2 when the service is not the doorstep one.
            binding.containerButton.isVisible = isAllow || isAllowUpsert
            this.item = item
            // Runs before the data fields are filled, so the note, receipt and slip visibility set
            // further down overrides what the collapse state chose.
            switchView()
            Glide.with(itemView).load(item.paymentService.imgPath)
                .placeholder(R.drawable.ic_preview_picture).into(binding.ivPaymentLogo)
            photoReceipt = item.approveImg
            when {
                // A non-empty bank name means a bank transfer; the row is labelled with the bank
                // and shows an account number instead of a phone number.
                item.paymentService.bankName.isNullOrEmpty().not() -> {
                    val bankName = item.paymentService.bankName
                    binding.tvPaymentType.text =
                        if (bankName?.contains("Bank") == true) bankName else "${item.paymentService.bankName} Bank"
                    binding.containerPaymentPhone.isVisible = true
                    binding.PhNoOrBankNo.text = "Bank No"
                    // A number 8 to 11 characters long hides the number row. A 12-character number
                    // is shown.
                    if (item.phoneNo.length <= 11 && item.phoneNo.length >= 8) {
                        binding.containerPaymentPhone.isVisible = false
                    } else {
                        binding.tvPaymentPhone.text = item.phoneNo
                        binding.containerPaymentPhone.isVisible = true
                    }
                }
                else -> {
                    binding.containerPaymentPhone.isVisible = true
                    binding.tvPaymentType.text =
                        if (item.paymentService.name == "အိမ်အရောက်" && isPickUp) {
                            binding.containerPaymentPhone.isVisible = false
                            "ဆိုင်ရောက်မှငွေရှင်းမည်။"
                        } else {
                            // For that same service without pickup, the phone row is hidden; every
                            // other service shows it.
                            binding.containerPaymentPhone.isVisible =
                                item.paymentService.name != "အိမ်အရောက်"
                            item.paymentService.name
                        }
                    binding.PhNoOrBankNo.text = "ဖုန်းနံပါတ်"

                    // Numbers starting with "00" lose one leading zero
                    var phoneNum = item.phoneNo
                    phoneNum = when {
                        item.phoneNo.isNullOrEmpty() -> ""
                        item.phoneNo.length > 2 -> {
                            val n = phoneNum.substring(0, 2)
                            // Only a number beginning with "00" loses one leading zero, so "00123"
                            // becomes "0123"; numbers of two characters or fewer are left as they
                            // are.
                            if (n.contains("00")) {
                                phoneNum.drop(1)
                            } else{
                                phoneNum
                            }
                        }
                        else -> phoneNum
                    }
                    binding.tvPaymentPhone.text = phoneNum
                }
            }

            // Only the first ten characters are parsed, so any time part after the date is
            // ignored.
            binding.tvPaymentDate.text = changeDateFormat(item.transactionDate)

            when {
                item.paymentStatus.name.isEmpty() -> {
                    binding.containerPaymentStatus.isVisible = false
                }
                else -> {
                    binding.containerPaymentStatus.isVisible = true
                    // Removes every "$" character, so "Paid$" shows as "Paid".
                    binding.tvPaymentStatus.text = item.paymentStatus.name.replace("$", "")
                }
            }

            when {
                item.remark.isNullOrEmpty() -> {
                    binding.tvPaymentNote.isVisible = false
                }
                else -> {
                    binding.tvPaymentNote.isVisible = true
                    binding.tvPaymentNote.text = item.remark
                }
            }

            when {
                item.sellerRemark.isNullOrEmpty() -> {
                    binding.tvSellerPaymentNote.isVisible = false
                    binding.tvSellerPaymentNoteByUser.isVisible = false
                }
                else -> {
                    binding.tvSellerPaymentNote.isVisible = true
                    binding.tvSellerPaymentNoteByUser.isVisible = true
                    binding.tvSellerPaymentNote.text = item.sellerRemark
                    binding.tvSellerPaymentNoteByUser.text =
                        if (item.approvedBy.isNullOrEmpty() || item.approvedBy == "null") {
                            "by Seller"
                        } else {
                            "by " + item.approvedBy
                        }
                }
            }

            // No receipt URL hides both the single image and the slip list, whatever the collapse
            // state.
            if (item.approveImg.isNullOrEmpty()) {
                binding.ivPaymentReceipt.isVisible = false
                binding.recPaymentSlip.isVisible = false
            } else {
                // A new slip adapter is attached only when there is a list; otherwise the
                // RecyclerView keeps whatever adapter it had before and is just hidden.
                if (item.approvedImageList.isNullOrEmpty().not()) {
                    slipListAdapter = PaymentSlipListAdapter(item.approvedImageList)
                    binding.recPaymentSlip.apply {
                        setHasFixedSize(true)
                        adapter = slipListAdapter

                    }
                }

                binding.recPaymentSlip.isVisible = item.approvedImageList.isNullOrEmpty().not()
                // The single receipt image shows only when there is no slip list, so at most one
                // of the two is visible.
                binding.ivPaymentReceipt.isVisible = item.approvedImageList.isNullOrEmpty()

                Glide.with(itemView).load(item.approveImg)
                    .placeholder(R.drawable.ic_preview_picture)
                    .into(binding.ivPaymentReceipt)
            }
        }

        /**
         * Because the toggle's checked state stays with a recycled view, a newly bound row opens
         * in whatever state that view was last left in.
         */
        private fun switchView() {
            when {
                // Follows the toggle's checked state: unchecked collapses, checked expands.
                binding.toggleExpand.isChecked.not() -> {
                    showLess()
                    collapseView = true
                }
                else -> {
                    showMore()
                    collapseView = false
                }
            }
        }

        /**
         * Hides the buttons along with the details, so collapsing always removes the actions, even
         * where the permissions allow them.
         */
        private fun showLess() {
            binding.containerPaymentDate.isVisible = false
            binding.tvPaymentNote.isVisible = false
            binding.ivPaymentReceipt.isVisible = false
            binding.recPaymentSlip.isVisible = false
            binding.containerButton.isVisible = false
        }

        private fun showMore() {
            binding.containerPaymentDate.isVisible = true
            binding.tvPaymentNote.isVisible = true
            // The second assignment wins, so the note shows only when the remark has non-blank
            // text.
            binding.tvPaymentNote.isVisible = item?.remark.isNullOrBlank().not()
            when {
                // Only the last payment in the list can show action buttons; every earlier row has
                // them hidden.
                bindingAdapterPosition == itemList.lastIndex -> {
                    when {
                        isDeleted -> {
                            binding.containerButton.isVisible = false
                        }
                        else -> {
                            when (this.item!!.paymentStatus.id) {
                                1 -> {
                                    binding.containerButton.isVisible = isAllow || isAllowUpsert
                                }
                                // Status 2 hides the buttons only for the doorstep service; for
                                // any other service it keeps the value set in bindData.
                                2 -> {
                                    if (this.item!!.paymentService.name == "အိမ်အရောက်") {
                                        binding.containerButton.isVisible = false
                                    }
                                }
                                3 -> {
                                    binding.containerButton.isVisible = isAllow || isAllowUpsert
                                }
                                else -> {
                                    binding.containerButton.isVisible = false
                                }
                            }
                        }
                    }
                }
                else -> {
                    binding.containerButton.isVisible = false
                }
            }
            // The doorstep service never shows receipt images when expanded, even if it has URLs.
            if (this.item!!.paymentService.name == "အိမ်အရောက်") {
                binding.ivPaymentReceipt.isVisible = false
                binding.recPaymentSlip.isVisible = false
            } else {
                if (this.item!!.approvedImageList.isNullOrEmpty().not()) {
                    slipListAdapter = PaymentSlipListAdapter(this.item!!.approvedImageList)
                    binding.recPaymentSlip.apply {
                        setHasFixedSize(true)
                        adapter = slipListAdapter

                    }

                    binding.recPaymentSlip.isVisible = true
                    binding.ivPaymentReceipt.isVisible = false
                } else {
                    binding.recPaymentSlip.isVisible = false
                    binding.ivPaymentReceipt.isVisible = this.item!!.approveImg.isNullOrEmpty().not()
                }
            }
        }

        /**
         * Turns a leading yyyy-MM-dd value into day, short month name and year. A string shorter
         * than ten characters makes slice throw.
         */
        private fun changeDateFormat(date: String): String {
            val oldFormatter = SimpleDateFormat("yyyy-MM-dd")
            val oldDate = oldFormatter.parse(date.slice(0..9))

            val newFormatter = SimpleDateFormat("dd MMM yyyy")
            val newDate = newFormatter.format(oldDate)

            return newDate
        }

        /**
         * Opens a cancelable dialog with no title and a transparent background, so only the image
         * layout is visible, loading photoReceipt into it.
         */
        private fun showPopup() {
            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_photo_popup)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val imageView = dialog.findViewById<ImageView>(R.id.ivPhoto)
            Glide.with(itemView).load(photoReceipt).into(imageView)
            dialog.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderDetailPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Takes the row's item by position and hands it to bindData, which does all the view setup.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindData(item)
    }
}
