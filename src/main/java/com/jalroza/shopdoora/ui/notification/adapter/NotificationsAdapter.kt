/*
 * Shows notification records in a RecyclerView. Each row gets an icon chosen from the last word of
 * its body, a relative time, and a selected state that follows its seen flag. The list is held in
 * an AsyncListDiffer, so callers hand new lists to differ, and rows are compared by id, seen flag
 * and date. A click on a row that has both a redirect action and a reference attribute marks that
 * record seen and passes its adapter position to the ItemClickListener.
 */
package com.jalroza.shopdoora.ui.notification.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.RecyclerItemNotificationsBinding
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

class NotificationsAdapter(
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    /**
     * Holds one row's binding. bind runs again each time a view is reused, so it sets or clears
     * the click listener on every call.
     */
    inner class ViewHolder(private val binding: RecyclerItemNotificationsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = itemView.context
        private val imageView: ImageView = binding.notificationProductImageView
        val resources: Resources = itemView.resources
        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(data: NotificationResponse)  {
            // The icon is picked from the last word of the notification body
            if (!data.body.isNullOrEmpty()) {
                // Only the token after the last space is compared: a body "A B C" is matched on
                // "C", and a body with no spaces is matched whole. Any token not listed here falls
                // to the else icon.
                when (data.body?.split(" ")?.last()) {
                    "ပို့ဆောင်နေပါသည်" -> {
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_order_delivery, null))
                        imageView.setPadding(5, 5, 5, 5)
                    }
                    "ပို့ဆောင်ရန်ညွှန်ကြားပြီးဖြစ်သည်" -> {
                        imageView.setImageDrawable(
                            itemView.resources.getDrawable(
                                R.drawable.ic_noti_order_delivery_1,
                                null
                            )
                        )
                        imageView.setPadding(5, 5, 5, 5)
                    }
                    "\u1021\u1031\u102c\u103a\u1012\u102b\u1019\u103e\u102c\u101a\u1030\u1001\u1032\u1037\u101e\u100a\u103a" -> {
                        if (!data.url.isNullOrEmpty())
                            Glide.with(context).load(data.url).error(R.drawable.ic_notification).centerInside()
                                .into(imageView)
                        imageView.setPadding(5, 5, 5, 5)
                    }
                    "\u1015\u102d\u102f\u1037\u1006\u1031\u102c\u1004\u103a\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u101e\u100a\u103a" -> {
                        imageView.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.ic_noti_successful_delivery_1,
                                null
                            )
                        )
                        binding.notificationProductImageView.setPadding(5, 5, 5, 5)
                    }
                    "\u1016\u103c\u1005\u103a\u101e\u100a\u103a" -> {
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_successful_package, null))
                        imageView.setPadding(5, 5, 5, 5)
                    }
                    "ပယ်ဖျက်လိုက်ပါသည်" -> {
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_cancel, null))
                        binding.notificationProductImageView.setPadding(5, 5, 5, 5)
                    }
                    else -> {
                        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_noti_payment, null))
                        imageView.setPadding(5, 5, 5, 5)
                    }
                }
            }

            binding.notificationDespTextView.text = data.body
            // Logic to set the difference between dates and time
            val notificationDate: Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(data.notificationDate)
            val time = notificationDate.time
            binding.notificationTimeTextView.text = TimeUtils(data.notificationDate, itemView.context).timeAgo(time)

            // Seen rows are drawn in the layout's selected state, so the row styling follows
            // isSeen.
            binding.notificationLayout.isSelected = data.isSeen

            // Only rows with both fields can be clicked. Clearing the listener otherwise stops a
            // recycled view from keeping an earlier row's click.
            if (!data.redirectAction.isNullOrEmpty() && !data.referenceAttribute.isNullOrEmpty()) {
                itemView.setOnClickListener {
                    // isSeen is changed on the list item itself, so the row's look only changes
                    // when it is bound again.
                    data.isSeen = true
                    itemClickListener.onNotificationItemClick(bindingAdapterPosition)
                }
            } else {
                itemView.setOnClickListener(null)
            }
        }

    }

    /**
     * Items are the same when their ids match. Contents count as unchanged when seen flag, id and
     * date agree, so a change to body or url alone does not rebind the row.
     */
    private val differCallback = object : DiffUtil.ItemCallback<NotificationResponse>() {

        override fun areItemsTheSame(
            oldItem: NotificationResponse,
            newItem: NotificationResponse
        ): Boolean {

            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NotificationResponse,
            newItem: NotificationResponse
        ): Boolean {
            return (oldItem.isSeen == newItem.isSeen && oldItem.id == newItem.id
                    && oldItem.notificationDate == newItem.notificationDate)
        }

    }

    /**
     * Lists are submitted through differ and diffed off the main thread. currentList then drives
     * both getItemCount and onBindViewHolder.
     */
    val differ = AsyncListDiffer(this, differCallback)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RecyclerItemNotificationsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        if (data != null)
            holder.bind(data)
    }


    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    interface ItemClickListener {
        fun onNotificationItemClick(position: Int)
    }
}
