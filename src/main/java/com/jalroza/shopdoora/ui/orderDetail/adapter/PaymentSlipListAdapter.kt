/*
 * Shows payment slip images in a list and opens a popup for browsing them. Each row loads its
 * slip's approvedImgUrl with Glide, using a loading placeholder and a fallback icon. Tapping a row
 * opens a dialog at that row's position, and previous/next buttons step through the same imgList
 * the adapter displays. The popup keeps its own index, so stepping through slips never changes the
 * list or its rows.
 */
package com.jalroza.shopdoora.ui.orderDetail.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemPaymentSlipListBinding
import com.jalroza.shopdoora.model.OrderDetail

class PaymentSlipListAdapter(
    private val imgList: ArrayList<OrderDetail.PaymentInfo.PaymentSlipList>,
) : RecyclerView.Adapter<PaymentSlipListAdapter.PaymentSlipHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSlipHolder {
        val binding = ItemPaymentSlipListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentSlipHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentSlipHolder, position: Int) {
        holder.bind(imgList[position])
    }

    override fun getItemCount() = imgList.size

    inner class PaymentSlipHolder(private val binding: ItemPaymentSlipListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: OrderDetail.PaymentInfo.PaymentSlipList) {

            Glide.with(binding.root)
                .load(s.approvedImgUrl)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivPaymentReceipt)

            binding.root.setOnClickListener {
                // The position is read when the tap happens rather than when the row is bound, so
                // it still matches after the list above shifts.
                showPopup(bindingAdapterPosition)
            }
        }


        /**
         * Builds a new dialog on every tap; img is the adapter position of the tapped slip and is
         * also the popup's starting index.
         */
        private fun showPopup(img: Int) {

            val dialog = Dialog(itemView.context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_photo_popup)
            // A transparent window background leaves only the popup layout's own content visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val imageView: ImageView = dialog.findViewById(R.id.ivPhoto)
            val imgPrevious: ImageButton = dialog.findViewById(R.id.img_previous)
            val imgNext: ImageButton = dialog.findViewById(R.id.img_next)

            // index of the image currently shown in the popup
            var imageSlider = img

            Glide.with(itemView).load(imgList[img].approvedImgUrl).into(imageView)

            imgPrevious.visibility = VISIBLE
            imgNext.visibility = VISIBLE

            // Sets the starting arrows. The last-index check runs first, so with a single slip
            // only next is hidden. With 3 slips, starting at 2 hides next, starting at 0 hides
            // previous, and starting at 1 shows both.
            if(img+1 >= imgList.size) {
                imgNext.visibility = GONE
                imgPrevious.visibility = VISIBLE
            }else if(img == 0){
                imgNext.visibility = VISIBLE
                imgPrevious.visibility = GONE
            }else{
                imgNext.visibility = VISIBLE
                imgPrevious.visibility = VISIBLE
            }

            // The check uses the index before it moves. For example, with 3 slips, one click from
            // index 1 shows index 2 and leaves next visible, and next is hidden only on a click
            // made while already on the last slip. That click reloads the same image.
            imgNext.setOnClickListener {

                if (imageSlider + 1 >= imgList.size) {
                    imgNext.visibility = GONE
                    imgPrevious.visibility = VISIBLE
                } else {
                    imgNext.visibility = VISIBLE
                    imgPrevious.visibility = VISIBLE
                    imageSlider++
                }
                Glide.with(itemView).load(imgList[imageSlider].approvedImgUrl).into(imageView)
            }


            // Mirrors next. The index never drops below 0, and previous is hidden only on a click
            // made while already at index 0, which reloads the first slip.
            imgPrevious.setOnClickListener {

                if (imageSlider == 0) {
                    imgPrevious.visibility = GONE
                    imgNext.visibility = VISIBLE
                } else {
                    imgPrevious.visibility = VISIBLE
                    imgNext.visibility = VISIBLE
                    imageSlider--
                }
                Glide.with(itemView).load(imgList[imageSlider].approvedImgUrl).into(imageView)
            }

            dialog.show()


        }
    }
}
