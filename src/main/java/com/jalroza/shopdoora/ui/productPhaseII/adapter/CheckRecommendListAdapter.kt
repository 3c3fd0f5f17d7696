/*
 * Shows recommendations as a list of checkboxes, each with its title and stored check state. Every
 * user toggle is reported to the CheckListener with the item's id and the new state. The adapter
 * does not change item.check itself.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.CheckRecommendListItemBinding
import com.jalroza.shopdoora.model.GetRecommendList

class CheckRecommendListAdapter(private val itemList: ArrayList<GetRecommendList.RecommendedList>,private val listener:CheckListener) :
    RecyclerView.Adapter<CheckRecommendListAdapter.CheckRecommendHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckRecommendHolder {
        val view = CheckRecommendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CheckRecommendHolder(view)
    }
    override fun onBindViewHolder(holder: CheckRecommendHolder, position: Int) {
        val item = itemList?.get(position)

        item?.let {
            holder.bind(it)
        }
    }
    override fun getItemCount(): Int {
        return  itemList.size ?: 0
    }

    inner class CheckRecommendHolder(private val binding: CheckRecommendListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetRecommendList.RecommendedList) {

            binding.chkRecommend.text = item.title
            // The old listener is cleared before isChecked is restored; otherwise rebinding a
            // recycled row would report the new item's stored state through the previous item's
            // callback.
            binding.chkRecommend.setOnCheckedChangeListener(null)
            binding.chkRecommend.isChecked = item.check
            // Because item.check is not updated here, the caller must update it, or a row that is
            // bound again shows the old state.
            binding.chkRecommend.setOnCheckedChangeListener { _,isChecked ->
                listener.onItemCheck(item.id,isChecked)
            }
        }
    }
    /**
     * Receives the recommendation id and its new checked state on each toggle.
     */
    interface CheckListener{
        fun onItemCheck(id:Int,check: Boolean)
    }
}
