/*
 * Shows a single header row whose pick-image control calls onImagePick. The header holds no data,
 * and whatever the pick produces is left to the caller to handle.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemThPaymentHeaderBinding

class THHeaderAdapter(
    private val onImagePick: () -> Unit,
) : RecyclerView.Adapter<THHeaderAdapter.THHeaderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        THHeaderVH(ItemThPaymentHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: THHeaderVH, position: Int) {
        with(holder) { bind() }
    }

    /**
     * Always exactly one row, whatever else is shown.
     */
    override fun getItemCount() = 1

    inner class THHeaderVH(private val binding: ItemThPaymentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {

            binding.ivDialogPickImage.setOnClickListener {
                onImagePick()
            }
        }
    }
}
