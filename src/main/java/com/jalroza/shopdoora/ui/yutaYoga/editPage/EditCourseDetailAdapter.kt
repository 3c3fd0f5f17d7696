/*
 * Binds course description entries to list rows, where each row may show a Vimeo video, a text
 * block, both or neither. The delete buttons in a row read the current item and report its
 * position, together with its text or clip id, through IOnEditAction. The host then decides what
 * to remove. changesItems swaps the stored entry for a copy that carries the new courseId, text
 * and clipUrl and keeps every other field of the old entry.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.ui.base.BaseUtilityAdapter
import com.jalroza.shopdoora.util.showLog

class EditCourseDetailAdapter(private val iOnEditAction:IOnEditAction) :
    BaseUtilityAdapter<PreviewCourseDetail.Description, EditCourseDetailAdapter.EditCourseVH>() {

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EditCourseVH
        holder.bind(getItem(position))
    }

    override fun onBindPayloadViewHolder(
        holder: RecyclerView.ViewHolder,
        items: PreviewCourseDetail.Description
    ) {
        holder as EditCourseVH
        holder.changedItems(items)
    }

    /**
     * Only courseId, text and clipUrl come from newVo. Any other field of the stored entry keeps
     * its old value.
     */
    override fun changesItems(position: Int, newVo: PreviewCourseDetail.Description) {
        val oldVo = arrayList[position]
        val videoUrl = newVo.clipUrl
        val des = newVo.text
        arrayList[position] = oldVo.copy(
            courseId = newVo.courseId,
            text = des,
            clipUrl = videoUrl
        )
    }

    override fun getLayoutId(): Int =
        R.layout.item_yuta_yoga_contents

    override fun viewHolder(view: View): EditCourseVH {
        return EditCourseVH(view)
    }

    inner class EditCourseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val vhContext: Context = itemView.context

        private val vvExercise = itemView.findViewById<VimeoPlayerView>(R.id.vv_item_exercise)
        private val imgBtnDelteVideo=itemView.findViewById<ImageButton>(R.id.imgBtn_videoDelete)
        private val videoContainer=itemView.findViewById<ConstraintLayout>(R.id.videoContainer)

        private val descriptionContainer=itemView.findViewById<ConstraintLayout>(R.id.descriptionContainer)
        private val ivPhoto = itemView.findViewById<ImageView>(R.id.iv_item_exercisePhoto)
        private val imgBtnDeletePhoto=itemView.findViewById<ImageButton>(R.id.imgBtn_imageDelete)
        private val etDescription = itemView.findViewById<EditText>(R.id.et_itemExercise)
        private val imgBtnDeleteText=itemView.findViewById<ImageButton>(R.id.imgBtn_descDelete)


        init {
            imgBtnDeletePhoto.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
            }

            imgBtnDeleteText.setOnClickListener {
                // The position is read when the click happens, so it matches the row's current
                // place even after other rows have moved.
                val item = getItem(bindingAdapterPosition)
                iOnEditAction.onTextDelete(bindingAdapterPosition,item.text)
            }

            imgBtnDelteVideo.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                val bindingAdapterPosition = bindingAdapterPosition
                // The precondition is that a row whose video delete button is tapped has a clipId.
                // A null value throws here.
                val clipId = item.clipId!!
                iOnEditAction.onVideoDelete(bindingAdapterPosition,clipId)
            }
        }

        fun bind(item: PreviewCourseDetail.Description) {
            // A null or empty URL hides the whole video area.
            if (item.clipUrl.isNullOrEmpty()){
                videoContainer.isVisible=false
            }else {
                videoContainer.isVisible=true
                // split url
                val splitLink = item.clipUrl!!.split("/")
                showLog(
                    this,
                    "splitLink simple ${splitLink} \n ${splitLink[4]} id ${{ splitLink[3] }}"
                )
                // If the id is not numeric, the player is not initialized, but the container stays
                // visible.
                splitLink[3].toIntOrNull()?.let {
                vvExercise.initialize(
                    false,
                    it,
                    splitLink[4],
                    "https://player.vimeo.com/video"
                )
                }
            }

            showLog(this,"eText ${item.text}")

            // Only an exactly empty string hides the text area. A null text is not equal to "", so
            // the area is shown.
            if (item.text.equals("")){
                descriptionContainer.isVisible=false
            }else {
                descriptionContainer.isVisible=true
                etDescription.setText(item.text)
            }

        }

        fun changedItems(items: PreviewCourseDetail.Description) {

        }
    }

    /**
     * The screen that owns the list implements these callbacks and receives row deletions from it.
     */
    interface IOnEditAction {
        fun onTextDelete(bindingAdapterPosition:Int,text:String?)
        fun onVideoDelete(bindingAdapterPosition:Int, clipId:Int)
    }

}
