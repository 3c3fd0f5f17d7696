/*
 * Shows a list of NewsPaper rows with title and date and a selection mode for picking rows by id.
 * The caller turns selection on or off through showAllCheckBox, which stores the mode in pos and
 * rebinds every row. Each NewsHolder binds one row, restores its checkbox from the shared
 * selectedIds set and wires click, long-click and checkbox taps. Each of these reports a row's
 * position and id back through NewsItemClickListener, so the caller can keep its own count or list
 * of picked items.
 */
package com.jalroza.shopdoora.ui.main.nhl.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemNewsListLyBinding
import com.jalroza.shopdoora.model.response.NewsPaper
import com.jalroza.shopdoora.util.posLocalDateFormat

class NewsPaperAdapter (private val itemList: ArrayList<NewsPaper>, private val listener: NewsItemClickListener) : RecyclerView.Adapter<NewsPaperAdapter.NewsHolder>(){

    /**
     * Callbacks for the host: onItemClick for a plain tap, onLongClick to ask for selection mode,
     * and the increase or reduce pair each time a row's checkbox turns on or off.
     */
    interface NewsItemClickListener{
        fun onLongClick(position: Int)
        fun onLongIncreaseItemClick(position: Int, id: Int)
        fun onLongReduceItemClick(position: Int, id: Int)
        fun onItemClick(position: Int)
    }

    // -1 while selection mode is off
    private var pos: Int = -1

    // ids of the rows checked in the current selection mode
    private val selectedIds = HashSet<Int>()

    /**
     * Passing -1 ends selection mode and forgets every checked id. notifyDataSetChanged rebinds
     * all rows so each checkbox shows or hides at once.
     */
    fun showAllCheckBox(pos: Int) {
        this.pos = pos
        if (pos == -1) selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHolder {
        val binding = ItemNewsListLyBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NewsHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class NewsHolder(private val binding: ItemNewsListLyBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(newsPaper: NewsPaper) {

            // Every row shows its checkbox while pos is anything other than -1, not only the row
            // at pos.
            binding.selectToDelete.visibility = if (pos != -1) View.VISIBLE else View.GONE

            // The listener is removed first because the holder is recycled. Setting isChecked with
            // the old listener attached would add or remove the previous item's id in selectedIds.
            binding.selectToDelete.setOnCheckedChangeListener(null)
            binding.selectToDelete.isChecked = newsPaper.id in selectedIds
            if (bindingAdapterPosition == pos) {
                Log.i("TAFDSAF", "bind: $pos")
            }
            // Any change to the checkbox keeps selectedIds in step, including the changes the
            // click handlers below make in code.
            binding.selectToDelete.setOnCheckedChangeListener { _, checked ->
                if (checked) selectedIds.add(newsPaper.id) else selectedIds.remove(newsPaper.id)
            }
            binding.txtTitle.text = newsPaper.title.trim()
            binding.txtDate.posLocalDateFormat(newsPaper.publishedDate)

            // With selection off, a tap opens the item. With selection on, it flips the checkbox
            // and reports the change; for example, an unchecked row becomes checked and the host
            // gets onLongIncreaseItemClick.
            binding.root.setOnClickListener {
                if (pos == -1)
                    listener.onItemClick(bindingAdapterPosition)
                else {
                    if (binding.selectToDelete.isChecked) {
                        binding.selectToDelete.isChecked = false
                        listener.onLongReduceItemClick(bindingAdapterPosition, newsPaper.id)
                    }
                    else {
                        Log.i("TAFDSAF", "bindB: $bindingAdapterPosition")
                        binding.selectToDelete.isChecked = true
                        listener.onLongIncreaseItemClick(bindingAdapterPosition, newsPaper.id)
                    }
                }
            }

            // A click on the checkbox arrives after it has already toggled, so isChecked is the
            // new state: checked means the row was just added.
            binding.selectToDelete.setOnClickListener {
                if (binding.selectToDelete.isChecked) {
                    listener.onLongIncreaseItemClick(bindingAdapterPosition, newsPaper.id)
                } else
                    listener.onLongReduceItemClick(bindingAdapterPosition, newsPaper.id)
            }

            // The long-pressed row shows its checkbox right away. The host hears onLongClick only
            // when selection mode is off, and then the row toggles the same way a tap does.
            binding.root.setOnLongClickListener {
                binding.selectToDelete.visibility = View.VISIBLE

                if (pos == -1)
                    listener.onLongClick(bindingAdapterPosition)


                if (binding.selectToDelete.isChecked) {
                    binding.selectToDelete.isChecked = false
                    listener.onLongReduceItemClick(bindingAdapterPosition, newsPaper.id)
                }
                else {

                Log.i("TAFDSAF", "bindA: $bindingAdapterPosition" + itemList[pos].id + " " + pos + " " + newsPaper.id)
                    // A holder that has lost its adapter position reports -1. In that case the id
                    // is reported against pos and the checkbox is left as it is.
                    if (bindingAdapterPosition != -1) {
                        binding.selectToDelete.isChecked = true
                        listener.onLongIncreaseItemClick(bindingAdapterPosition, newsPaper.id)
                    }
                    else
                        listener.onLongIncreaseItemClick(pos, newsPaper.id)
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }

        }

    }
}
