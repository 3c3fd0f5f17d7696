/*
 * Shows day labels "Day 1" through "Day N" and keeps one of them selected: the selected day gets a
 * blue background and is reported through IOnDaysClick. The state lives in the adapter.
 * columnIndex holds the selected position and is -1 before any selection; firstTime makes the next
 * holder that binds select itself. A tap stores the new position, reports the day, and rebinds
 * every row so the old selection repaints gray.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.inflate

class DaysAdapter(
    private var dayCount: Int,
    private val onDaysClick: IOnDaysClick
) :
    RecyclerView.Adapter<DaysAdapter.DaysVH>() {

    private var columnIndex: Int = -1
    private var firstTime = true
    private var lastDay = false

    /**
     * With true, whichever holder binds first after this refresh becomes selected and is reported,
     * replacing the previous columnIndex. With false, the current selection is kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDaysList(s: Boolean) {
        this.firstTime = s
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaysVH {
        return DaysVH(parent.inflate(R.layout.item_yuta_yoga_days))
    }

    inner class DaysVH(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind() {
            val context = itemView.context
        }


        fun setupDays() {
            val context = itemView.context

            val tvDay = itemView.findViewById<TextView>(R.id.tv_item_day)

            // The label is 1-based: position 0 shows "Day 1", and this same text is passed as
            // dayName.
            tvDay.text = "Day ${bindingAdapterPosition + 1}"
            val txtTitleColor = ContextCompat.getColor(context, R.color.txtTitleColor)
            val colorWhite = ContextCompat.getColor(context, R.color.colorWhite)
            val bgSolidBlueRounded = ContextCompat.getDrawable(context, R.drawable.bg_solid_blue_rounded)
            val bgSolidGrayRounded = ContextCompat.getDrawable(context, R.drawable.bg_solid_gray_rounded)
            // On the first bind the first day shown is selected and reported
            if ((firstTime)) {
                this@DaysAdapter.columnIndex = bindingAdapterPosition
                tvDay.background = bgSolidBlueRounded
                tvDay.setTextColor(colorWhite)
                onDaysClick.onDayClick(bindingAdapterPosition, tvDay.text.toString())
                // Cleared at once so the remaining holders in this pass fall through to the
                // columnIndex comparison.
                firstTime = false
            } else {
                if (((columnIndex) == bindingAdapterPosition)) {
                    tvDay.background = bgSolidBlueRounded
                    tvDay.setTextColor(colorWhite)
                } else {
                    tvDay.background = bgSolidGrayRounded
                    tvDay.setTextColor(txtTitleColor)
                }
            }


            tvDay.setOnClickListener {
                columnIndex = bindingAdapterPosition
                onDaysClick.onDayClick(bindingAdapterPosition, tvDay.text.toString())
                // A full refresh is needed because the previously selected row, wherever it is,
                // must be repainted gray.
                this@DaysAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * The count is the dayCount given to the constructor.
     */
    override fun getItemCount(): Int {
        return this.dayCount
    }

    override fun onBindViewHolder(holder: DaysVH, position: Int) {
        holder.setupDays()
        holder.bind()
    }

    interface IOnDaysClick {
        fun onDayClick(position: Int, dayName: String)
    }
}
