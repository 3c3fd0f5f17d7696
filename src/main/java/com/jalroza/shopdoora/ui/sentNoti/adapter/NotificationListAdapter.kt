/*
 * Turns a list of PushNotiList items into rows of a RecyclerView. onCreateViewHolder inflates a
 * row binding, onBindViewHolder passes the item at that position to the holder's bind, and bind
 * fills the title, date, body and link text. A tap on a row passes only its position back through
 * ItemClickListener, so the caller looks the item up in its own list.
 */
package com.jalroza.shopdoora.ui.sentNoti.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemPushNotiLyBinding
import com.jalroza.shopdoora.model.response.PushNotiList
import com.jalroza.shopdoora.util.posLocalDateTimeFormat
import java.util.ArrayList

class NotificationListAdapter(private val itemList: ArrayList<PushNotiList>,private val listener: ItemClickListener) : RecyclerView.Adapter<NotificationListAdapter.PushHolder>() {

    inner class PushHolder(private val binding: ItemPushNotiLyBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Sets a new click listener on every bind, so a recycled row never keeps the previous
         * item's handler.
         */
        fun bind(listVo : PushNotiList){
             binding.txtHeader.text = listVo.title
             binding.txtDate.posLocalDateTimeFormat(listVo.notificationDate)
             binding.txtDes.text  = listVo.body
             // With a redirectAction of "Home", the row shows "Link to :Home".
             binding.txtLink.text="Link to :${listVo.redirectAction}"
            binding.root.setOnClickListener {
                // The position is read when the tap happens, so it reflects any change in the
                // adapter since the row was bound.
                listener.onItemClicked(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushHolder {
       val binding = ItemPushNotiLyBinding.inflate(
           LayoutInflater.from(parent.context),
           parent,false
       )
        return PushHolder(binding)
    }

    override fun onBindViewHolder(holder: PushHolder, position: Int) {
      // The adapter reads from the list it was given, so changes to that list appear only after
      // the adapter is notified.
      val listVo = itemList[position]
        holder.bind(listVo)
    }

    override fun getItemCount(): Int = itemList.size

    interface ItemClickListener{
        fun onItemClicked(position: Int)
    }
}
