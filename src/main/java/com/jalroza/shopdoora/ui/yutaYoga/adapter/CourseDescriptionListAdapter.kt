/*
 * Binds a list of course description entries into rows, each showing a text section, a Vimeo video
 * section, or both, depending on which fields are filled. onBindViewHolder hands each entry to
 * NewViewHolder.bind. bind toggles visibility, puts the text into the edit field, splits the clip
 * URL into a video id and an optional hash for the player, and wires the buttons to
 * ItemClickListener. Callbacks read bindingAdapterPosition when the click happens, so they report
 * the row's current position rather than the position it had at bind time.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.jalroza.shopdoora.databinding.ItemCourseDetailDescriptionBinding
import com.jalroza.shopdoora.model.CreateCourseDetail
import com.jalroza.shopdoora.util.showLog

/**
 * descList is the caller's list, kept by reference. getItemCount and the edit callbacks read it
 * directly, so after changing it the caller must notify this adapter.
 */
class CourseDescriptionListAdapter(
    private val descList: ArrayList<CreateCourseDetail.DescriptionInfo>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<CourseDescriptionListAdapter.NewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        val binding = ItemCourseDetailDescriptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewViewHolder(binding)
    }

    override fun getItemCount(): Int = descList.size

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        val data = descList[position]
        holder.bind(data)
    }

    inner class NewViewHolder(val binding: ItemCourseDetailDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // One ready listener per holder. Once the player is ready, it seeks to 1.
            binding.vvItemCourseDetail.addReadyListener(object : VimeoPlayerReadyListener {
                override fun onReady(
                    title: String?,
                    duration: Float,
                    textTrackArray: Array<out TextTrack>?
                ) {
                    binding.vvItemCourseDetail.seekTo(1F)
                }

                override fun onInitFailed() {
                }
            })
        }

        /**
         * This runs again on every rebind, so each branch sets visibility both ways; otherwise a
         * recycled holder would keep the views shown for its previous entry.
         */
        fun bind(desc: CreateCourseDetail.DescriptionInfo) {
            desc.apply {
                val context = itemView.context
                // Null or empty text hides the text section and shows the video edit and delete
                // buttons; non-empty text hides those buttons and fills the edit field.
                if (text.isNullOrEmpty()) {
                    binding.itemDescriptionContainer.isVisible = false
                    binding.tvItemDescTitle.isVisible = false

                    binding.imgBtnItemDeleteVideo.isVisible = true
                    binding.imgBtnItemEditVideo.isVisible = true
                } else {
                    binding.itemDescriptionContainer.isVisible = true
                    binding.tvItemDescTitle.isVisible = true

                    binding.imgBtnItemDeleteVideo.isVisible = false
                    binding.imgBtnItemEditVideo.isVisible = false
                    binding.etItemDescription.setText(text.toString())
                }

                if (clipUrl.isNullOrEmpty()) {
                    binding.itemVideoContainer.isVisible = false
                    binding.tvItemVideoTitle.isVisible = false
                } else {
                    binding.itemVideoContainer.isVisible = true
                    binding.tvItemVideoTitle.isVisible = true

                    val splitLink = clipUrl.split("/")
                    if (splitLink.size == 4) {
                        showLog(this@NewViewHolder, "splitLink simple $splitLink id ${splitLink[3].toInt()}")
                        binding.vvItemCourseDetail.initialize(
                            false,
                            splitLink[3].toInt(),
                            "https://player.vimeo.com/video"
                        )
                    } else if (splitLink.size == 5) {
                        // Unlisted videos carry a privacy hash as the last path segment
                        showLog(
                            this@NewViewHolder,
                            "splitLink simple $splitLink \n ${splitLink[4]} id ${splitLink[3]}"
                        )
                        // If the id segment is not numeric, initialization is skipped for this
                        // row.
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

                // The text and video delete buttons both report through onDeleteClick, so the
                // listener receives only the position, not which section was tapped.
                binding.imgBtnItemDeleteVideo.setOnClickListener {
                    itemClickListener.onDeleteClick(bindingAdapterPosition)
                }

                binding.imgBtnItemEditVideo.setOnClickListener {
                    // The entry is looked up in descList at click time rather than taken from the
                    // desc bound here.
                    itemClickListener.onEditClick(
                        bindingAdapterPosition,
                        descList[bindingAdapterPosition]
                    )
                }

                binding.imgBtnItemDeleteText.setOnClickListener {
                    itemClickListener.onDeleteClick(bindingAdapterPosition)
                }

                binding.imgBtnItemEditText.setOnClickListener {
                    itemClickListener.onEditClick(
                        bindingAdapterPosition,
                        descList[bindingAdapterPosition]
                    )
                }

                // Inside apply, this is desc, so clipId comes from the entry at bind time while
                // the position is read at click time.
                binding.root.setOnClickListener {
                    itemClickListener.onItemClick(bindingAdapterPosition, this.clipId)
                }
            }
        }
    }

    /**
     * Row actions reported to the host, with positions taken from the holder at the moment of the
     * click.
     */
    interface ItemClickListener {

        fun onItemClick(position: Int, productID: Int)
        fun onVideoItemClick(position: Int, link: String)
        fun onEditClick(position: Int, description: CreateCourseDetail.DescriptionInfo)
        fun onDeleteClick(position: Int)
    }
}
