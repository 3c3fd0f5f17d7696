/*
 * A RecyclerView adapter that shows course description entries, each made of an optional text and
 * an optional video clip. onCreateViewHolder inflates a row binding and onBindViewHolder hands the
 * entry at that position to NewViewHolder.bind. bind sets which sections and buttons are visible,
 * starts the embedded video player from the clip link, and routes button and row taps to
 * ItemClickListener. The adapter keeps the caller's list by reference, so edit taps read whatever
 * entry sits at the holder's current position when tapped.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.jalroza.shopdoora.databinding.ItemEditCourseDescriptionListBinding
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.util.showLog

class EditCourseDescriptionListAdapter(
    private val descList: ArrayList<PreviewCourseDetail.Description>,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<EditCourseDescriptionListAdapter.NewViewHolder>() {

    inner class NewViewHolder(val binding: ItemEditCourseDescriptionListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled and bind runs on every rebind, so this flag stops a second ready
         * listener from being stacked on the same player.
         */
        private var readyListenerAdded = false

        fun bind(desc: PreviewCourseDetail.Description) {
            val context = itemView.context
            // An entry with no text shows only its video edit and delete buttons. An entry with
            // text shows the text section and hides those video buttons. The text edit and delete
            // buttons are not toggled here.
            if (desc.text == null || desc.text!!.isEmpty()) {
                binding.itemDescriptionContainer.visibility = View.GONE
                binding.tvItemDescTitle.visibility = View.GONE
                binding.imgBtnItemDeleteVideo.visibility = View.VISIBLE
                binding.imgBtnItemEditVideo.visibility = View.VISIBLE
            } else {
                binding.itemDescriptionContainer.visibility = View.VISIBLE
                binding.tvItemDescTitle.visibility = View.VISIBLE
                binding.imgBtnItemDeleteVideo.visibility = View.GONE
                binding.imgBtnItemEditVideo.visibility = View.GONE
                binding.etItemDescription.setText(desc.text.toString())
            }
            if (desc.clipUrl == null || desc.clipUrl!!.isEmpty()) {
                binding.itemVideoContainer.visibility = View.GONE
                binding.tvItemVideoTitle.visibility = View.GONE
            } else {
                binding.itemVideoContainer.visibility = View.VISIBLE
                binding.tvItemVideoTitle.visibility = View.VISIBLE

                // The clip id is the fourth segment of the link; a fifth segment is passed on to the player too
                val splitLink: List<String> = desc.clipUrl!!.split("/")
                if (splitLink.size == 4) {
                    Log.i("TAGGGGGO", "bind: " + splitLink[3])
                    binding.vvItemCourseDetail.initialize(
                        false,
                        splitLink[3].toInt(),
                        "https://player.vimeo.com/video"
                    )
                } else if (splitLink.size == 5) {
                    showLog(
                        this,
                        "splitLink simple $splitLink \n ${splitLink[4]} id ${{ splitLink[3] }}"
                    )
                    splitLink[3].toIntOrNull()?.let {
                    binding.vvItemCourseDetail.initialize(
                        false,
                        it,
                        splitLink[4],
                        "https://player.vimeo.com/video"
                    )
                    }
                }
            }
            if (!readyListenerAdded) {
                readyListenerAdded = true
                // The listener belongs to the holder's player, not to one entry, so it applies to
                // every clip later bound into this row.
                binding.vvItemCourseDetail.addReadyListener(object : VimeoPlayerReadyListener {
                override fun onReady(
                    title: String?,
                    duration: Float,
                    textTrackArray: Array<TextTrack?>?
                ) {
                    // Once the player reports it is ready, playback jumps to the 1-second mark.
                    binding.vvItemCourseDetail.seekTo(1f)
                }

                override fun onInitFailed() {}

            })
            }

            // The video and text buttons fire the same delete and edit callbacks.
            // bindingAdapterPosition is read at tap time, so it follows the item's current place
            // in the list.
            binding.imgBtnItemDeleteVideo.setOnClickListener {
                itemClickListener.onDeleteClick(bindingAdapterPosition)
            }
            binding.imgBtnItemEditVideo.setOnClickListener {
                itemClickListener.onEditClick(bindingAdapterPosition, descList[bindingAdapterPosition])
            }
            binding.imgBtnItemDeleteText.setOnClickListener {
                itemClickListener.onDeleteClick(bindingAdapterPosition)
            }
            binding.imgBtnItemEditText.setOnClickListener {
                itemClickListener.onEditClick(bindingAdapterPosition, descList[bindingAdapterPosition])
            }

            // The row tap uses the desc captured when bind ran, while edit taps look the entry up
            // in descList at tap time.
            binding.root.setOnClickListener {
                itemClickListener.onItemClick(bindingAdapterPosition, desc.clipId!!)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, productID: Int)
        fun onVideoItemClick(position: Int, link: String)
        fun onEditClick(position: Int, description: PreviewCourseDetail.Description)
        fun onDeleteClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        val binding = ItemEditCourseDescriptionListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return descList.size
    }

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        holder.bind(descList[position])
    }
}
