/*
 * Shows each ExerciseByLocal entry as a card with a Vimeo clip, a description field and a photo,
 * and hides each section whose content is empty. The overrides give the base adapter the row
 * layout and holder construction, and they route bind calls to ExerciseVH. Inside a holder, user
 * actions never change the list. Delete taps and description edits go with the row position to the
 * YutaYogaAdapterOnClick callback. The list itself changes only through changesItems or addItem.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemYutaYogaContentsBinding
import com.jalroza.shopdoora.model.ExerciseByLocal
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.showToast

class ExerciseAdapter(private val onYutaYogaClickAction: YutaYogaAdapterOnClick) :
    BaseUtilityAdapter<ExerciseByLocal, ExerciseAdapter.ExerciseVH>() {

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ExerciseVH).bind(getItem(position))
    }

    override fun onBindPayloadViewHolder(holder: RecyclerView.ViewHolder, items: ExerciseByLocal) {
        (holder as ExerciseVH).changedItems(items)
    }

    override fun changesItems(position: Int, newVo: ExerciseByLocal) {
        // The row is replaced by a copy that takes newVo's clip, text and image as positional
        // arguments to copy. No notify call is made here, so the view refreshes only when the base
        // adapter or the caller asks for it.
        val item = arrayList[position].copy(newVo.exerciseClip, newVo.exerciseText, newVo.image)
        arrayList[position] = item
    }

    fun addItem(_itemList: ArrayList<ExerciseByLocal>, position: Int) {
        // Inserts the whole batch at position and shifts later rows down. The range notification
        // uses the batch size, so an empty list inserts nothing. The position must lie within the
        // list's current bounds.
        arrayList.addAll(position, _itemList)
        notifyItemRangeInserted(position, _itemList.size)
    }

    override fun viewHolder(view: View): ExerciseVH {
        val binding = ItemYutaYogaContentsBinding.bind(view)
        return ExerciseVH(binding)

    }

    override fun getLayoutId(): Int {
        return R.layout.item_yuta_yoga_contents
    }

    inner class ExerciseVH(val binding: ItemYutaYogaContentsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val vhContext: Context = itemView.context

        val vvExercise: VimeoPlayerView = binding.vvItemExercise

        private val imgBtnDelteVideo: ImageButton = binding.imgBtnVideoDelete

        private val ivPhoto: ImageView = binding.ivItemExercisePhoto
        private val imgBtnDeletePhoto: ImageButton = binding.imgBtnImageDelete

        private val etDescription: EditText = binding.etItemExercise
        private val imgBtnDeleteText: ImageButton = binding.imgBtnDescDelete
        private var readyListenerAdded = false
        private var textWatcher: TextWatcher? = null

        /**
         * These listeners are registered once per holder. Each one looks up the row by
         * bindingAdapterPosition at click time rather than keeping a bound item, so a recycled
         * holder reports whatever row it shows now.
         */
        init {
            imgBtnDeletePhoto.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                onYutaYogaClickAction.onImageDelete(
                    bindingAdapterPosition,
                    item.image.imageContent
                )
            }

            imgBtnDeleteText.setOnClickListener {
                var item = getItem(bindingAdapterPosition)
                onYutaYogaClickAction.onTextDelete(
                    bindingAdapterPosition,
                    item.exerciseText.text
                )
            }

            imgBtnDelteVideo.setOnClickListener {

                val item = getItem(bindingAdapterPosition)
                onYutaYogaClickAction.onVideoDelete(
                    bindingAdapterPosition,
                    item.exerciseClip.clipId!!,
                    item.exerciseClip.clipPath!!
                )
            }

        }

        /**
         * Each section is set to visible or gone on every bind, so a recycled holder never keeps
         * the previous row's layout.
         */
        fun bind(item: ExerciseByLocal) {

            //Video
            if (item.exerciseClip.clipPath.isNullOrEmpty()) {
                binding.videoContainer.visibility = View.GONE
            } else {
                binding.videoContainer.visibility = View.VISIBLE
                // The clip id is the fourth segment: "a/b/c/123" gives 4 parts and id 123. With 5
                // parts, the fifth is also passed to the player. Any other count leaves the player
                // uninitialized, and a non-numeric id throws with 4 parts and is skipped with 5.
                var vimeoId = item.exerciseClip.clipPath!!.split("/")

                if (vimeoId.size == 4) {

                    vvExercise.initialize(false, vimeoId[3].toInt(), "https://player.vimeo.com/video")
                } else if (vimeoId.size == 5) {
                    vimeoId[3].toIntOrNull()?.let {
                    vvExercise.initialize(
                        false,
                        it,
                        vimeoId[4],
                        "https://player.vimeo.com/video"
                    )
                    }
                }


            }

            // The flag survives recycling, so each holder gets only one ready listener however
            // many times it is bound.
            if (!readyListenerAdded) vvExercise.addReadyListener(object : VimeoPlayerReadyListener {
                override fun onReady(
                    title: String,
                    duration: Float,
                    textTrackArray: Array<TextTrack>
                ) {

                    // Once the player is ready it seeks to 1f, which shows a frame instead of the
                    // start of the clip.
                    vvExercise.seekTo(1f)
                }

                override fun onInitFailed() {
                    showToast(itemView.context,"Failed to get Video From Vimeo")
                }


            })
            readyListenerAdded = true

            //Description
            textWatcher?.let { etDescription.removeTextChangedListener(it) }
            // Any watcher from an earlier bind is removed first. Without that, a recycled holder
            // would pile up watchers, and each would report its own captured item on every edit.
            etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                    val description = s.toString()
                    // Empty text only turns on the error state and reports nothing. Any other text
                    // clears the error and sends the row position, the text and this bind's
                    // exerciseText to onTextEditCreate.
                    if (description.isEmpty()) {
                        binding.txtInputExercise.error = ""
                        binding.txtInputExercise.isErrorEnabled = true
                    } else {
                        binding.txtInputExercise.isErrorEnabled = false
                        onYutaYogaClickAction.onTextEditCreate(
                            bindingAdapterPosition, description,
                            item.exerciseText
                        )

                    }

                }
            }.also { textWatcher = it })
            if (item.exerciseText.text == "") {
                binding.descriptionContainer.visibility = View.GONE
            } else {
                binding.descriptionContainer.visibility = View.VISIBLE
                // The watcher is attached before setText, so filling the field here also fires
                // afterTextChanged and reports the bound text.
                etDescription.setText(item.exerciseText.text)
            }


            //Photo
            if (item.image.imageContent == "") binding.imageContainer.visibility = View.GONE
            else {
                binding.imageContainer.visibility = View.VISIBLE
                // The stored imageContent string is turned into a bitmap by
                // ImageUtil.decodeSimpleBase64ToBitmap on every bind.
                ivPhoto.setImageBitmap(
                    ImageUtil.decodeSimpleBase64ToBitmap(
                        item.image.imageContent!!
                    )
                )
            }
        }


        fun changedItems(items: ExerciseByLocal) {

        }


    }
}
