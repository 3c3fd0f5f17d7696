/*
 * Draws a fixed row of ten day chips labelled Days 1 to Days 10, keeps at most one of them
 * selected and reports each selection change through IOnDaysClick. The selected position is held
 * in columnIndex, which all view holders share. Every tap updates it and then rebinds the whole
 * list, so each chip repaints itself as selected or not. The first chip bound after the adapter is
 * created is selected automatically and reported once.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemYutaYogaDaysBinding

abstract class CommonDaysAdapter(val dayCount: Int, private val onDaysClick: IOnDaysClick) :
    RecyclerView.Adapter<CommonDaysAdapter.CommonDayVH>() {

    /**
     * Stays true until the first setupDays call, which uses it to choose the default selection.
     */
    private var firstTime = true

    /**
     * Position of the selected chip, or -1 when no chip is selected.
     */
    private var columnIndex = -1

    private var daysList: List<String> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setDaysList(_itemList: List<String>) {
        daysList = _itemList
        notifyDataSetChanged()
    }

    inner class CommonDayVH(private val binding: ItemYutaYogaDaysBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            itemView.context
        }

        fun setupDays() {

            var isSelected = false
            val tvDay = binding.tvItemDay
            // The label comes from the position, not from daysList, so position 0 shows Days 1.
            tvDay.text = "Days ${bindingAdapterPosition + 1}"

            val txtTitle = ContextCompat.getColor(itemView.context, R.color.txtTitleColor)
            val txtWhite = ContextCompat.getColor(itemView.context, R.color.colorWhite)
            val bgBlue = ContextCompat.getDrawable(itemView.context, R.drawable.bg_solid_blue_rounded)
            val bgGray = ContextCompat.getDrawable(itemView.context, R.drawable.bg_solid_gray_rounded)

            // The first bound day is selected by default
            if (firstTime) {
                isSelected = true
                columnIndex = bindingAdapterPosition
                tvDay.background = bgBlue
                tvDay.setTextColor(txtWhite)
                // The default selection is reported during binding, before the user taps anything.
                onDaysClick.onDayClick(bindingAdapterPosition, tvDay.text.toString())
                firstTime = false
            } else {
                if (columnIndex == bindingAdapterPosition) {
                    isSelected = true
                    tvDay.background = bgBlue
                    tvDay.setTextColor(txtWhite)
                } else {
                    isSelected = false
                    tvDay.background = bgGray
                    tvDay.setTextColor(txtTitle)
                }
            }

            tvDay.setOnClickListener {
                // isSelected was fixed when this row was bound. It stays correct because every tap
                // rebinds all rows below. Tapping the chip that is already selected clears the
                // selection and reports -1 with the name "empty".
                if (isSelected) {
                    columnIndex = -1
                    onDaysClick.onDayClick(-1, "empty")
                } else {
                    columnIndex = bindingAdapterPosition
                    onDaysClick.onDayClick(bindingAdapterPosition, tvDay.text.toString())
                }
                notifyDataSetChanged()
            }
        }
    }


    interface IOnDaysClick {
        fun onDayClick(position: Int, dayName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonDayVH {
        val binding = ItemYutaYogaDaysBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonDayVH(binding)
    }

    override fun onBindViewHolder(holder: CommonDayVH, position: Int) {
        holder.setupDays()
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The count is always 10, whatever daysList or dayCount hold.
        return 10
    }
}
