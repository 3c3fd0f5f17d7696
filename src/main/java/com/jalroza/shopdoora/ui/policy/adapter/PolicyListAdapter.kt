/*
 * Binds a list of Policy items into RecyclerView rows that show a title and description, and
 * reports taps back through an ItemClickListener. Each ViewHolder registers itself as the click
 * handler for the row, the edit icon and the delete icon. It then maps the tapped view's id to the
 * matching callback, passing the holder's current adapter position. The adapter reads the list it
 * was given directly, so changes to that list appear only after the caller notifies the adapter.
 */
package com.jalroza.shopdoora.ui.policy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemPolicyBinding
import com.jalroza.shopdoora.ui.policy.model.Policy

class PolicyListAdapter(
    private val itemList: ArrayList<Policy>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<PolicyListAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int)
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemPolicyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemList[position]
        holder.bindData(data)
    }

    inner class ViewHolder(private val binding: ItemPolicyBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var view: ItemPolicyBinding = binding

        /**
         * Listeners are set once per holder rather than in bindData, so recycled holders keep them
         * and the position is looked up at tap time.
         */
        init {
            view.root.setOnClickListener(this)
            view.ivEdit.setOnClickListener(this)
            view.ivDelete.setOnClickListener(this)
        }

        fun bindData(item: Policy) {
            view.tvTitle.text = item.title
            view.tvDescription.text = item.description
        }

        /**
         * Any tapped view other than the two icons, which in practice is the row root, falls
         * through to onItemClick.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ivEdit -> {
                    listener.onEditClick(bindingAdapterPosition)
                }
                R.id.ivDelete -> {
                    listener.onDeleteClick(bindingAdapterPosition)
                }
                else -> listener.onItemClick(bindingAdapterPosition)
            }
        }
    }
}
