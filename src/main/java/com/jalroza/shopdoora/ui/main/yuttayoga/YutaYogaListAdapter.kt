/*
 * Binds each CourseList to a course row with its image, name, price and discount labels, plus a
 * Batch or Combine badge chosen by appName. onCreateViewHolder inflates a row binding,
 * onBindViewHolder hands the item at that position to YutaListVH.bind, and bind sets every view
 * and click listener. Taps on the row, and on the edit and delete entries of its popup menu, go to
 * the IYogaCourseClick callback with the holder's current position and the course id.
 */
package com.jalroza.shopdoora.ui.main.yuttayoga

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemYutaCourseListBinding
import com.jalroza.shopdoora.model.response.CourseList
import com.jalroza.shopdoora.util.DateTimeAgo
import com.jalroza.shopdoora.util.getSuffixKsFormat
import com.jalroza.shopdoora.util.getFinalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class YutaYogaListAdapter(private val itemList:ArrayList<CourseList>,
                          private val appName:String,
                          private val onYogaCourseClick:IYogaCourseClick): RecyclerView.Adapter<YutaYogaListAdapter.YutaListVH>() {
    /**
     * Computed once when the adapter is built, in the same MM/dd/yyyy form that is compared
     * against each batch's toDate.
     */
    private val current_date:String = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date())
    /**
     * Implemented by the screen that owns the list; each method gets the adapter position and the
     * course id, which may be null.
     */
    interface IYogaCourseClick{
        fun onYogaCourseDetail(position: Int, id: Int?)
        fun onYogaCourseEdit(position: Int, id: Int?)
        fun onYogaCourseDelete(position: Int, id: Int?)
    }
    inner class YutaListVH(private val binding: ItemYutaCourseListBinding):RecyclerView.ViewHolder(binding.root) {
        fun bind(courseList:CourseList){
            val context = itemView.context
            if (appName == "DWM"){
                if (courseList.isBatch){
                    binding.tvItemBatch.visibility = View.VISIBLE
                    binding.tvItemBatch.text = "Batch"
                    // Both dates are reduced to milliseconds by DateTimeAgo so the test below is
                    // numeric; a batch ending on today's date gives equal values and is not marked
                    // expired.
                    val toDateMilli = DateTimeAgo.getMilliFromDateOnly(courseList.toDate)
                    val nowDateMilli = DateTimeAgo.getMilliFromDateOnly(current_date)
                    // Batch is expired once today is past its end date
                    binding.tvItemExpir.isVisible = nowDateMilli>toDateMilli
                }else{
                    binding.tvItemExpir.visibility = View.GONE
                    binding.tvItemBatch.visibility = View.GONE
                }
            }else{
                // A combined course is detected by the length of combineCourseIds: a value of
                // length 1 hides the badge and quantity, while any longer value shows Combine and
                // the quantity limit.
                if (courseList.combineCourseIds.length>1) {
                    binding.tvItemBatch.visibility = View.VISIBLE
                    binding.tvItemBatch.text = "Combine"
                    binding.tvItemCourseStatus.visibility = View.VISIBLE
                    binding.tvItemCourseStatus.text = "Quantity Limit : ${courseList.quantity}"
                }else {
                    binding.tvItemBatch.visibility = View.GONE
                    binding.tvItemCourseStatus.visibility = View.GONE
                }
            }

            Glide.with(context)
                .load(courseList.url)
                .placeholder(R.drawable.ic_preview_picture)
                .into(binding.ivItemYogaList)
            // A non-zero promotePrice becomes the main price and originalPrice is shown struck
            // through beside it; otherwise only originalPrice is shown. Both go through
            // getFinalFormat and then getSuffixKsFormat.
            if (courseList.promotePrice!! != 0.0){
                binding.tvItemYogaListDisPrice.visibility = View.VISIBLE
                binding.tvItemYogaListPrice.text = getSuffixKsFormat(getFinalFormat(courseList.promotePrice!!))
                binding.tvItemYogaListDisPrice.text = getSuffixKsFormat(getFinalFormat(courseList.originalPrice!!))
                binding.tvItemYogaListDisPrice.paintFlags = binding.tvItemYogaListDisPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }else{
                binding.tvItemYogaListDisPrice.visibility = View.GONE
                binding.tvItemYogaListPrice.text = getSuffixKsFormat(getFinalFormat(courseList.originalPrice!!))
            }

            // A percentage discount takes precedence; amountOff is shown only when promotePercent
            // is 0, and the label is hidden when both are 0.
            if (courseList.promotePercent!! != 0){
                binding.tvItemPercent.visibility = View.VISIBLE
                binding.tvItemPercent.text = "${courseList.promotePercent!!}% off"
            }else{
                if (courseList.amountOff!=0){
                    binding.tvItemPercent.visibility = View.VISIBLE
                    binding.tvItemPercent.text = "${courseList.amountOff}Ks off"
                }else{
                    binding.tvItemPercent.visibility = View.GONE
                }
            }

            binding.tvItemYogaListName.text = courseList.name

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // position passed reflects any moves since binding.
            binding.courseContainer.setOnClickListener {
                onYogaCourseClick.onYogaCourseDetail(bindingAdapterPosition,courseList.id)
            }

            binding.imgBtnMenu.setOnClickListener {
                // The listeners below capture this variable, not this instance, so their dismiss
                // calls act on the window assigned further down.
                var popup = PopupWindow()
                val layoutInflater =
                    itemView.context.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = layoutInflater.inflate(R.layout.custom_menu_product, null)
                val layoutDetail = layout.findViewById<LinearLayout>(R.id.viewEdit)
                val layoutPublish = layout.findViewById<LinearLayout>(R.id.viewPublish)
                val layoutDraft = layout.findViewById<LinearLayout>(R.id.viewDraft)
                val layoutDelete = layout.findViewById<LinearLayout>(R.id.viewDelete)
                // The product menu layout is reused with publish and draft hidden, leaving only
                // the edit and delete entries.
                layoutPublish.visibility = View.GONE
                layoutDraft.visibility = View.GONE
                layoutDetail.visibility = View.VISIBLE
                layoutDetail.setOnClickListener{
                    popup.dismiss()
                    onYogaCourseClick.onYogaCourseEdit(bindingAdapterPosition,courseList.id)
                }
                layoutDelete.setOnClickListener{
                    popup.dismiss()
                    onYogaCourseClick.onYogaCourseDelete(bindingAdapterPosition,courseList.id)
                }
                // 400 pixels wide, as tall as its content and focusable, then shown directly under
                // the menu button.
                popup = PopupWindow(layout, 400, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popup.showAsDropDown(binding.imgBtnMenu, 0, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YutaListVH {
        val binding = ItemYutaCourseListBinding.inflate(LayoutInflater.from(
            parent.context), parent, false)
        return YutaListVH(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: YutaListVH, position: Int) {
        holder.bind(itemList[position])
    }
}
