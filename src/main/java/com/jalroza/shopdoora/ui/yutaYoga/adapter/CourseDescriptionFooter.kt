/*
 * A one-row adapter that shows an add-video button below the description list and sends taps to
 * onDialogPickVideo on the shared callback.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.inflate

class CourseDescriptionFooter(
    private val onClick: CourseDetailDescriptionOnClick
) : RecyclerView.Adapter<CourseDescriptionFooter.CourseDescirptionFooterVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDescirptionFooterVH {
        return CourseDescirptionFooterVH(parent.inflate(R.layout.item_course_detail_add_video_footer))
    }

    override fun onBindViewHolder(holder: CourseDescirptionFooterVH, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The fixed count of 1 makes this adapter show exactly one footer row.
        return 1
    }

    inner class CourseDescirptionFooterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btn = itemView.findViewById<MaterialButton>(R.id.btn_item_AddTextVideo)
        fun bind() {
            // The listener is set again on every bind, which replaces the previous one instead of
            // stacking them.
            btn.setOnClickListener {
                onClick.onDialogPickVideo()
            }
        }
    }
}
