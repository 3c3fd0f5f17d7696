/*
 * Renders an order's chat thread, with buyer and seller messages mixed in one list of OrderChat.
 * getItemViewType uses the layout resource of each message's subtype as its view type,
 * onCreateViewHolder inflates that layout and the matching holder, and onBindViewHolder casts the
 * item to the subtype that holder expects. Assigning items replaces the whole list and redraws it.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemReceiveMessageBinding
import com.jalroza.shopdoora.databinding.ItemSentMessagesBinding
import com.jalroza.shopdoora.ui.phasellorderdetail.model.OrderChat

class ChatAdapter : RecyclerView.Adapter<ChatViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every assignment rebinds all rows, with no
     * per-item diff.
     */
    var items: List<OrderChat> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // viewType is always one of the two layout ids returned by getItemViewType; any other
        // value throws.
        return when (viewType) {
            R.layout.item_receive_message -> {
                val binding = ItemReceiveMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatViewHolder.BuyerChatViewHolder(binding)
            }
            R.layout.item_sent_messages -> {
                val binding = ItemSentMessagesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatViewHolder.SellerChatViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid viewType Provider")
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // These casts hold because getItemViewType chose the holder type from the item at the same
        // position.
        when (holder) {
            is ChatViewHolder.BuyerChatViewHolder -> holder.bind(items[position] as OrderChat.BuyerMessage)
            is ChatViewHolder.SellerChatViewHolder -> holder.bind(items[position] as OrderChat.SellerMessage)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // This when expression compiles without an else only because these two branches cover
        // every OrderChat, so adding a subtype forces a new branch here.
        return when (items[position]) {
            is OrderChat.BuyerMessage -> R.layout.item_receive_message
            is OrderChat.SellerMessage -> R.layout.item_sent_messages
        }
    }
}
