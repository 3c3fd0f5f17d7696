/*
 * Shows a list of GetAddCourse entries as rows, each with a Glide-loaded image, the course name
 * and a formatted price, and passes the row's course to the listener when its menu button is
 * tapped. The adapter reads the ArrayList it was given on every bind and count, so a caller that
 * changes that list must notify the adapter itself.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemYutaAddCourseListBinding
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat

class AddCourseAdapter(private val courseList: ArrayList<GetAddCourse>,
                       private val listener: ItemClickListener
) : RecyclerView.Adapter<AddCourseAdapter.AddCourseViewHolder>() {

    inner class AddCourseViewHolder(private val binding: ItemYutaAddCourseListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(course: GetAddCourse) {
            // The placeholder drawable is shown until Glide finishes loading imgPath.
            Glide.with(itemView.context)
                .load(course.imgPath)
                .placeholder(R.drawable.ic_preview_picture)
                .into(binding.ivItemYogaList)
            binding.tvItemYogaListName.text = course.name
            // A null price throws here; otherwise the value is converted to Int, formatted by
            // getFinalFormat, then passed through getSuffixKsFormat.
            binding.tvItemYogaListPrice.text = getSuffixKsFormat(getFinalFormat(course.price!!.toInt()))

            // The lambda captures the course bound at this moment, so a recycled row reports
            // whichever course it was last bound to.
            binding.imgBtnMenu.setOnClickListener { listener.onSizeItemAddClick(course) }
        }
    }

    interface ItemClickListener {
        fun onSizeItemAddClick(course: GetAddCourse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCourseViewHolder {
        val binding = ItemYutaAddCourseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddCourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddCourseViewHolder, position: Int) {
        val course = courseList[position]
        holder.bind(course)
    }

    override fun getItemCount(): Int {
        return courseList.size
    }

}
