/*
 * Shows a list of exercise content items in a RecyclerView and lets the user edit or delete them.
 * Each item appears as a Vimeo video, a Glide-loaded image or an editable text block, depending on
 * its type string. onBindViewHolder passes the item at each position to the holder's bindData.
 * bindData chooses which of three containers is visible, sets up that content, and routes edits
 * and delete clicks to ItemClickListener. A holder keeps state across rebinds: whether its player
 * already has a ready listener, and the last text watcher it attached.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemYutaYogaContentsBinding
import com.jalroza.shopdoora.model.ExerciseByCourse
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast

/**
 * itemList is kept by reference and read again by position whenever a callback fires, so it must
 * match what the RecyclerView was last told about.
 */
class EditExerciseAdapter(
    private val itemList: ArrayList<ExerciseByCourse.ExerciseData>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<EditExerciseAdapter.ExerciseVH>() {
    inner class ExerciseVH(private val binding: ItemYutaYogaContentsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private lateinit var vhContext: Context
        private lateinit var imgBtnDelteVideo: ImageButton
        private lateinit var ivPhoto: ImageView
        private lateinit var imgBtnDeletePhoto: ImageButton
        private lateinit var etDescription: EditText
        private lateinit var imgBtnDeleteText: ImageButton
        lateinit var vvExercise: VimeoPlayerView
        /**
         * Keeps a recycled holder from stacking a second ready listener on the same player; the
         * flag is never reset.
         */
        private var readyListenerAdded = false
        /**
         * Holds the watcher attached in the latest bind, so the next bind can detach it; otherwise
         * each edit would reach the listener once per past bind.
         */
        private var textWatcher: TextWatcher? = null

        fun bindData(item: ExerciseByCourse.ExerciseData) = with(binding) {
            vhContext = itemView.context
            vvExercise = vvItemExercise
            imgBtnDelteVideo = imgBtnVideoDelete
            ivPhoto = ivItemExercisePhoto
            imgBtnDeletePhoto = imgBtnImageDelete
            etDescription = etItemExercise
            // The old watcher is removed before the text is set, and the new one is added only
            // after the when block, so the setText for Text items does not report an edit.
            textWatcher?.let { etDescription.removeTextChangedListener(it) }
            imgBtnDeleteText = imgBtnDescDelete

            // Matching is exact; a type other than these three leaves container visibility and
            // content as the previous bind left them.
            when(item.type){
                "Video" -> {
                    descriptionContainer.visibility = View.GONE
                    videoContainer.visibility = View.VISIBLE
                    imageContainer.visibility = View.GONE

                    // Link ends in ".../<id>" or ".../<id>/<hash>"
                    val splitLink = item.data.split("/")
                    if (splitLink.size == 4) {
                        vvExercise.initialize(
                            false,
                            Integer.parseInt(splitLink[3]),
                            "https://player.vimeo.com/video"
                        )
                    } else if (splitLink.size == 5) {
                        showLog(this@ExerciseVH, "splitLink 4>>  HASH ${splitLink[4]} id ${splitLink[3]}")
                        // A non-numeric id skips initialization instead of failing.
                        splitLink[3].toIntOrNull()?.let {
                        vvExercise.initialize(
                            false,
                            it,
                            splitLink[4],
                            "https://player.vimeo.com/video"
                        )
                        }
                    }

                    // The listener reads the vvExercise property, which each bind resets to this
                    // holder's own player view.
                    if (!readyListenerAdded) vvExercise.addReadyListener(object : VimeoPlayerReadyListener {
                        override fun onReady(
                            title: String,
                            duration: Float,
                            textTrackArray: Array<TextTrack>
                        ) {
                            vvExercise.seekTo(1F)
                        }

                        override fun onInitFailed() {
                            showToast(
                                itemView.context,
                                "Failed to get Video From Vimeo"
                            )
                        }
                    })
                    readyListenerAdded = true
                }
                "Image" -> {
                    descriptionContainer.visibility = View.GONE
                    videoContainer.visibility = View.GONE
                    imageContainer.visibility = View.VISIBLE
                    // Null or empty data skips loading, so the ImageView keeps whatever this
                    // holder showed before.
                    if(!item.data.isNullOrEmpty()){
                        Glide.with(itemView.context)
                            .load(item.data)
                            .placeholder(R.drawable.ic_preview_picture)
                            .into(ivItemExercisePhoto)
                    }
                }
                "Text" -> {
                    descriptionContainer.visibility = View.VISIBLE
                    videoContainer.visibility = View.GONE
                    imageContainer.visibility = View.GONE
                    etDescription.setText("${item.data}")
                }
            }

            // Attached for every item type, although the edit field is visible only for Text
            // items.
            etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // An empty field only turns on the error state with a blank message. The
                    // listener is not called, so it keeps the last non-empty text.
                    if (p0.toString().isEmpty()){
                        txtInputExercise.error = ""
                        txtInputExercise.isErrorEnabled = true
                    }else{
                        txtInputExercise.isErrorEnabled = false
                        // The position is read when the edit happens, not at bind time, so it
                        // follows the item's current place in the adapter.
                        listener.onTextEdit(bindingAdapterPosition, p0.toString(), itemList[bindingAdapterPosition])
                    }
                }
            }.also { textWatcher = it })

            // The adapter does not remove the item here; removing it and notifying the adapter are
            // left to the listener.
            imgBtnDeletePhoto.setOnClickListener {
                listener.onImageDelete(bindingAdapterPosition, itemList[bindingAdapterPosition])
            }

            imgBtnDeleteText.setOnClickListener {
                listener.onTextDelete(bindingAdapterPosition, itemList[bindingAdapterPosition])
            }

            imgBtnDelteVideo.setOnClickListener {
                // The video delete also passes the item's clipId.
                listener.onVideoDelete(bindingAdapterPosition, itemList[bindingAdapterPosition].clipId, itemList[bindingAdapterPosition])
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseVH =
        ExerciseVH(
            ItemYutaYogaContentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ExerciseVH, position: Int) {
        val item = itemList[position]
        holder.bindData(item)
    }

    /**
     * Each callback receives the adapter position and the item from itemList at the moment of the
     * user action.
     */
    interface ItemClickListener {
        fun onImageDelete(position: Int, item: ExerciseByCourse.ExerciseData)
        fun onTextEdit(position: Int, text: String, item: ExerciseByCourse.ExerciseData)
        fun onTextDelete(position: Int, item: ExerciseByCourse.ExerciseData)
        fun onVideoDelete(position: Int, clipId: Int, item: ExerciseByCourse.ExerciseData)
    }
}
