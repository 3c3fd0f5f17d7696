/*
 * Binds course preview descriptions into recycler rows, where each row can show a text block, an
 * embedded Vimeo player, or both, and hides whichever part the item lacks. The clip URL is split
 * on slashes to get a numeric video id and, when there is one more segment, an extra string for
 * the player. The host lifecycle is passed in so every bound player view is added as its observer.
 */
package com.jalroza.shopdoora.ui.courseDetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.listeners.VimeoPlayerReadyListener
import com.ct7ct7ct7.androidvimeoplayer.model.TextTrack
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.PreviewCourseDetail
import com.jalroza.shopdoora.util.showToast

class PreviewCourseAdapter(
    private val descList: List<PreviewCourseDetail.Description>,
    private val iPreviewCourseClick: IPreviewCourseClick,
    private val lifecycle: Lifecycle
) : RecyclerView.Adapter<PreviewCourseAdapter.PreviewCourseVH>() {

    /**
     * Finds the row's child views once at creation, and bind reuses them each time the holder is
     * recycled.
     */
    inner class PreviewCourseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageContainer: ConstraintLayout = itemView.findViewById(R.id.previewImageContainer)
        var textContainer: ConstraintLayout = itemView.findViewById(R.id.previewDescriptionContainer)
        var videoContainer: ConstraintLayout = itemView.findViewById(R.id.previewVideoContainer)

        var tvCourseName: TextView = itemView.findViewById(R.id.tv_item_CourseName)
        var vimeoView: VimeoPlayerView = itemView.findViewById(R.id.vv_item_exercise)
        /**
         * This flag belongs to the holder, so a recycled view that is bound again keeps a single
         * ready listener and does not add another one.
         */
        private var readyListenerAdded = false

        fun bind(item: PreviewCourseDetail.Description) {
          // A null or empty text hides the whole text block rather than showing an empty label.
          if(item.text.isNullOrEmpty()){
              textContainer.visibility = View.GONE
          }else{
              textContainer.visibility = View.VISIBLE
              tvCourseName.text = item.text
          }

            if(item.clipUrl.isNullOrEmpty()){
                videoContainer.visibility = View.GONE
                vimeoView.visibility = View.GONE
            }else{
                videoContainer.visibility = View.VISIBLE
                vimeoView.visibility = View.VISIBLE
                // The player view is registered as a lifecycle observer so that it receives the
                // host's lifecycle events.
                lifecycle.addObserver(vimeoView)
                val list = item.clipUrl.toString().split("/")
                if(list.size == 4){
                    vimeoView.initialize(true,list[3].toInt(),"https://player.vimeo.com/video")
                }else if(list.size==5){
                    // In the five-part case, a non-numeric id makes toIntOrNull return null, and
                    // the player is not initialized.
                    list[3].toIntOrNull()?.let { vimeoView.initialize(true, it,list[4],"https://player.vimeo.com/video") }
                }
            }


           if (!readyListenerAdded) {
           readyListenerAdded = true
           vimeoView.addReadyListener(object : VimeoPlayerReadyListener{
               override fun onReady(
                   title: String?,
                   duration: Float,
                   textTrackArray: Array<TextTrack?>?
               ) {
                  vimeoView.seekTo(1f)
               }

               override fun onInitFailed() {
                 // Called when the player cannot load the video that was initialized from the clip
                 // URL.
                 showToast(itemView.context,"Failed to get Video From this Link")
               }
           })
           }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewCourseVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_preview_course,parent,false)
    )

    override fun getItemCount(): Int {
        return descList.size
    }

    override fun onBindViewHolder(holder: PreviewCourseVH, position: Int) {
        holder.bind(descList[position])
    }

    interface IPreviewCourseClick{
        fun onVideoPlay()
    }
}
