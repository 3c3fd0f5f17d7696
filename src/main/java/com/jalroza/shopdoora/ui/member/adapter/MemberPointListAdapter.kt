/*
 * Shows MemberPoint entries as rows with an amount, a point value, an optional updated date and a
 * nested list of category images built by MemberPointValidCategoryListAdapter. Taps on a row's
 * edit and delete icons go to the ItemClickListener along with the row's current adapter position.
 * The all flag chooses between showing every entry and showing at most the first three. Each bind
 * creates a fresh nested adapter for that entry's categories.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemMemberPointListBinding
import com.jalroza.shopdoora.ui.member.model.MemberPoint
import com.jalroza.shopdoora.util.localDateFormat

class MemberPointListAdapter(
    private val itemList: ArrayList<MemberPoint>,
    private val listener: ItemClickListener, private val all: Boolean
) :
    RecyclerView.Adapter<MemberPointListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMemberPointListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bindData(item: MemberPoint) {
            // The date and its suffix view are hidden or shown together. The else branch must set
            // VISIBLE explicitly, because a recycled row may have been hidden for an earlier
            // entry.
            if (item.updatedDate.isNullOrEmpty()) {
                binding.tvDate.visibility = View.GONE
                binding.tvDatePostFix.visibility = View.GONE
            } else {
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDatePostFix.visibility = View.VISIBLE
                binding.tvDate.text = localDateFormat(item.updatedDate)
            }
            binding.tvPrice.text = item.amount.toString()
            binding.tvPoint.text = item.point.toString()
            // The nested adapter dereferences its list with !!, so productCategoryList must not be
            // null once the nested list is laid out.
            val adapter = MemberPointValidCategoryListAdapter(item.productCategoryList)
            binding.rvList.adapter = adapter
        }


        private fun setupCategoryAdapter() {
            val wrappedAdapter =
                MemberPointValidCategoryListAdapter(ArrayList())
            binding.rvList.adapter = wrappedAdapter
        }


        /**
         * The same holder listens to both icons. bindingAdapterPosition is read at tap time, so it
         * follows later shifts in the list, and it can be -1 (NO_POSITION) if the row is being
         * removed.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivEdit -> {
                    listener.onEditClick(bindingAdapterPosition)
                }
                R.id.ivDelete -> {
                    listener.onDeleteClick(bindingAdapterPosition)
                }
                else -> {
                    listener.onEditClick(bindingAdapterPosition)
                }
            }
        }

        /**
         * This runs once per holder, so the click listeners are attached at creation and are not
         * reattached on each bind.
         */
        init {
            binding.ivEdit.setOnClickListener(this)
            binding.ivDelete.setOnClickListener(this)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMemberPointListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    // Shows at most three items unless the full list is requested
    override fun getItemCount(): Int {
        // With all false, five entries give 3 and two entries give 2. With all true, five entries
        // give 5.
        return if (all) itemList.size else if (itemList.size <= 3) itemList.size else 3
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    /**
     * Both callbacks receive the adapter position, not an id, so the implementer looks the entry
     * up in the same list.
     */
    interface ItemClickListener {
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
    }

}
