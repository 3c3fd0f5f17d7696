/*
 * Defines the two row holders of the chat list as subclasses of one sealed base, which lets
 * ChatAdapter branch on the holder type. The base only hands the binding's root view to
 * RecyclerView.ViewHolder. Each subclass keeps its own concrete binding so that bind can reach its
 * views and fill in the message, a date, a title and a profile picture.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.databinding.ItemReceiveMessageBinding
import com.jalroza.shopdoora.databinding.ItemSentMessagesBinding
import com.jalroza.shopdoora.ui.phasellorderdetail.model.OrderChat

sealed class ChatViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class BuyerChatViewHolder(private val buyerBinding: ItemReceiveMessageBinding) :
        ChatViewHolder(buyerBinding) {
        fun bind(buyerNote: OrderChat.BuyerMessage) {
            buyerBinding.tvFromBuyerMessage.text = buyerNote.message
            // Buyer rows show receiveDate, while seller rows show sentDate.
            buyerBinding.tvSentDateFromBuyer.text = buyerNote.receiveDate
            buyerBinding.tvTypeFromBuyer.text = buyerNote.title
            // centerCrop scales the profile picture to fill ivBuyerProfile and trims whatever
            // overflows.
            Glide.with(buyerBinding.root)
                .load(buyerNote.profile)
                .centerCrop()
                .into(buyerBinding.ivBuyerProfile)
        }
    }

    class SellerChatViewHolder(private val sellerBinding: ItemSentMessagesBinding) :
        ChatViewHolder(sellerBinding) {
        fun bind(sellerNote: OrderChat.SellerMessage) {
            sellerBinding.tvFromSellerMessage.text = sellerNote.message
            sellerBinding.tvSentDateFromSeller.text = sellerNote.sentDate
            sellerBinding.tvTypeFromSeller.text = sellerNote.title
            // Same image handling as the buyer row, loaded into ivSellerProfile.
            Glide.with(sellerBinding.root)
                .load(sellerNote.profile)
                .centerCrop()
                .into(sellerBinding.ivSellerProfile)
        }
    }
}
