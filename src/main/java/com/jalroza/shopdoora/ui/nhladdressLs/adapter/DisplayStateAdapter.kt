/*
 * Lists NhlAddress entries as selectable rows and highlights one of them. A row tap reports the
 * entry's id to ClickListener, stores that row's position in row_index and redraws every row. Each
 * bind colours a row as selected only when its position equals row_index.
 */
package com.jalroza.shopdoora.ui.nhladdressLs.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.ItemStateListBinding
import com.jalroza.shopdoora.model.NhlAddress

class DisplayStateAdapter(private val stateLst: ArrayList<NhlAddress>, private val listener:ClickListener):
        RecyclerView.Adapter<DisplayStateAdapter.StateViewHolder>() {

    /**
     * Starts at 0, so the first row appears selected before any tap. It holds a position, not an
     * id.
     */
    private var row_index:Int = 0

    interface ClickListener{
        fun onItemClick(id:Int)
    }

    inner class StateViewHolder(private val binding: ItemStateListBinding):
            RecyclerView.ViewHolder(binding.root) {

        fun bind(s:NhlAddress){
             binding.chooseState.text = s.name
             binding.lyState.setOnClickListener {
                 listener.onItemClick(s.id)
                 // The listener is told before the index moves. The whole list is then redrawn, so
                 // the previously selected row loses its highlight too.
                 row_index = bindingAdapterPosition
                 notifyDataSetChanged()
             }
            if (row_index == bindingAdapterPosition){
                binding.lyState.setBackgroundColor(Color.parseColor("#DCB4DAFD"))
                binding.chooseState.setTextColor(Color.parseColor("#2990ed"))
            }else{
                binding.lyState.setBackgroundColor(Color.parseColor("#BCBCBC"))
                binding.chooseState.setTextColor(Color.parseColor("#9E9E9E"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        return StateViewHolder(
            ItemStateListBinding.inflate(
                LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        // Because getItemCount leaves out the last entry, position never reaches stateLst.size-1
        // here.
        holder.bind(stateLst[position])
    }

    // the last entry of the list is not shown
    override fun getItemCount(): Int = if (stateLst.size!=0) stateLst.size-1 else 0
}
