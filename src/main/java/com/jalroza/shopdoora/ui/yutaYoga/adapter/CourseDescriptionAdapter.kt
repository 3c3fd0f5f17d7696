/*
 * Shows each course clip as a RecyclerView row with an editable description and an embedded video
 * player, and reports user actions through a CourseDetailDescriptionOnClick callback. A full bind
 * sets the row's visibility from whether the text and clip URL are empty, and it starts the player
 * from the clip link. A payload bind only refreshes the text. The edit buttons switch a row
 * between read-only and editable states. Confirming an edit builds a new CourseLocalVideo for the
 * callback and does not change the list. changesItems replaces the stored entry but keeps its
 * local fields.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCourseDetailDescriptionBinding
import com.jalroza.shopdoora.model.CourseLocalVideo
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.showLog

/**
 * Callers get row positions and clip data through the callback for delete and edit events; inside
 * this class only changesItems writes to the list.
 */
class CourseDescriptionAdapter(private val courseDetailDescriptionOnClick: CourseDetailDescriptionOnClick) : BaseUtilityAdapter<CourseLocalVideo,CourseDescriptionAdapter.CourseDescriptionVH>() {


    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CourseDescriptionVH).bind(getItem(position))
    }

    /**
     * A payload bind changes only the description text and leaves visibility and the player as the
     * last full bind set them.
     */
    override fun onBindPayloadViewHolder(holder: RecyclerView.ViewHolder, items: CourseLocalVideo) {
        (holder as CourseDescriptionVH).changedItems(items)
    }

    /**
     * The positional copy takes its first four constructor values from newVo, in the order clipId,
     * clipUrl, seqNo, text.
     */
    override fun changesItems(position: Int, newVo: CourseLocalVideo) {
        val item = arrayList[position]
        // keeps the existing local video uri and file path
        val courseDV = item.copy(newVo.clipId ,newVo.clipUrl,newVo.seqNo,newVo.text)
        arrayList[position] = courseDV
    }

    override fun viewHolder(view: View) = CourseDescriptionVH(ItemCourseDetailDescriptionBinding.bind(view))

    override fun getLayoutId() = R.layout.item_course_detail_description

    /**
     * Views are cached once per holder. Listeners are attached in init, so rebinding does not add
     * them again, and each tap reads the current bindingAdapterPosition.
     */
    inner class CourseDescriptionVH(private val binding: ItemCourseDetailDescriptionBinding) : RecyclerView.ViewHolder(binding.root) {

      private var etDescription = binding.etItemDescription
      private var descriptionContainer = binding.itemDescriptionContainer
      private var imgBtnTextDelete = binding.imgBtnItemDeleteText
      private var imgBtnTextEdit = binding.imgBtnItemEditText
      private var imgBtnEditAccept = binding.imgBtnItemAccept
      private var videoContainer = binding.itemVideoContainer
      private var videoView = binding.vvItemCourseDetail
      private var imgBtnDeleteVid = binding.imgBtnItemDeleteVideo
      private val vhContext = itemView.context

      init {
          onClickListener()
      }

        private fun onClickListener() {
            imgBtnTextDelete.setOnClickListener {
                courseDetailDescriptionOnClick.onTextDelete(bindingAdapterPosition)
            }
            // Edit mode leaves only the accept button visible and makes the field focusable and
            // long-clickable so the text can be changed.
            imgBtnTextEdit.setOnClickListener {
                imgBtnEditAccept.visibility  = View.VISIBLE
                imgBtnTextDelete.visibility  = View.GONE
                imgBtnTextEdit.visibility    = View.GONE
                etDescription.isFocusable = true
                etDescription.isClickable = true
                etDescription.isFocusableInTouchMode = true
                etDescription.isLongClickable = true
            }
            imgBtnEditAccept.setOnClickListener {
                // Empty text is rejected in place, so the row stays in edit mode until non-empty
                // text is accepted.
                if (etDescription.text.toString().isEmpty()) {
                    etDescription.error = "Empty"
                    return@setOnClickListener
                }
                val item = getItem(bindingAdapterPosition)
                imgBtnEditAccept.visibility  = View.GONE
                imgBtnTextDelete.visibility  = View.VISIBLE
                imgBtnTextEdit.visibility    = View.VISIBLE

                // These lines restore the read-only state that edit mode removed.
                etDescription.isFocusable          = false
                etDescription.isClickable          = false
                etDescription.isFocusableInTouchMode = false
                etDescription.isLongClickable = false

                KeyboardUtil.hideSoftKeyboardWithSpecificView(etDescription,vhContext)

                // Every field of the current item is copied and only the text is replaced; the
                // callback receives this new object.
                val courseVideo = CourseLocalVideo()
                courseVideo.clipId        = item.clipId
                courseVideo.clipUrl       = item.clipUrl
                courseVideo.seqNo         = item.seqNo
                courseVideo.text          = etDescription.text.toString()
                courseVideo.localVideoUri = item.localVideoUri
                courseVideo.filePath      = item.filePath

                courseDetailDescriptionOnClick.onTextEditDone(bindingAdapterPosition, courseVideo)
            }

            // The clipId is sent with the position so the callback can tell which clip to remove.
            imgBtnDeleteVid.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                courseDetailDescriptionOnClick.onVideoDelete(bindingAdapterPosition,item.clipId)
            }
        }

        fun changedItems(item: CourseLocalVideo) {
            etDescription.setText(item.text)
        }

        fun bind(item: CourseLocalVideo) {
            showLog(this,"SEQNO ${item.seqNo}")
            // A row without text hides the whole description block.
            when(TextUtils.isEmpty(item.text)){
                true ->{ descriptionContainer.visibility = View.GONE}
                false ->{
                    descriptionContainer.visibility = View.VISIBLE
                    etDescription.setText(item.text)
                }
            }

            when(TextUtils.isEmpty(item.clipUrl)){
                true  ->{videoContainer.visibility = View.GONE}
                false ->
                {
                    videoContainer.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                    // link parts: 4 = plain video id, 5 = video id followed by a hash
                    val list = item.clipUrl.split("/")
                    if (list.size == 4) {
                        showLog(this, "splitLink simple $list id ${list[3]}")
                        videoView.initialize(
                            false,
                            list[3].toInt(),
                            "https://player.vimeo.com/video"
                        )
                    } else if (list.size == 5) {
                        showLog(this, "splitLink simple $list \n ${list[4]} id ${list[3]}")
                        // In the five-part form, a non-numeric id is skipped instead of starting
                        // the player.
                        list[3].toIntOrNull()?.let {
                        videoView.initialize(
                            false,
                            it,
                            list[4],
                            "https://player.vimeo.com/video"
                        )
                        }
                    }
                }
            }
            // If a local video is attached and text exists, the text delete button is hidden.
            // Otherwise it is shown again, which also resets a holder recycled from such a row.
            if (item.localVideoUri!=null && item.text.length>0){
                imgBtnTextDelete.visibility = View.GONE
            }else {
                imgBtnTextDelete.visibility = View.VISIBLE
            }
        }
    }

}
