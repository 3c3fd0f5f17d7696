/*
 * Binds User items to item_user_list rows in a RecyclerView, showing photo, role, name and an
 * activity line, and reports row taps by position. Each ViewHolder registers itself as the click
 * listener on its root once. It then forwards bindingAdapterPosition to the ItemClickListener the
 * caller supplies. bindData sets visibility and text on every bind, since recycled holders would
 * otherwise keep an earlier user's state.
 */
package com.jalroza.shopdoora.ui.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemUserListBinding
import com.jalroza.shopdoora.ui.user.model.User
import com.jalroza.shopdoora.util.localDateFormat

class UserListAdapter(
    private val itemList: ArrayList<User>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }

    inner class ViewHolder(private val binding: ItemUserListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var view = binding

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row is not bound,
            // and the listener receives that value as is.
            listener.onItemClick(bindingAdapterPosition)
        }

        fun bindData(item: User) {

            // Glide shows the avatar placeholder while loading and crops the image to a circle.
            Glide.with(itemView)
                .load(item.url).placeholder(R.drawable.ic_avatar_circle)
                .circleCrop()
                .into(view.ivPhoto)

            if (item.roleName.isNullOrEmpty()) {
                view.tvRole.visibility = View.GONE
            }else{
                view.tvRole.visibility = View.VISIBLE
                // Appends an s to the role, so a roleName of Admin shows Admins.
                view.tvRole.text = "${item.roleName}s"
            }

            view.tvName.text = item.name


            view.tvDate.text = if (item.lastActiveDate.isNullOrEmpty()) {
                "Last Active Date ${localDateFormat(item.createdDate)}"
            } else "Last Active Date ${localDateFormat(item.lastActiveDate)}"

            // Active users show Active in both the date and status texts, with the status icon
            // hidden.
            if (item.isActive) {
                view.ivStatus.visibility = View.GONE
                view.tvDate.text = "Active"
                view.tvStatus.text = "Active"
            } else {
                // With no ago, the date line uses lastActiveDate, or createdDate when that is null
                // or empty. For example, a user with empty ago and empty lastActiveDate shows Last
                // Active Date and the formatted createdDate.
                if (item.ago.isNullOrEmpty()) {
                    view.tvDate.text = if (item.lastActiveDate.isNullOrEmpty()) {
                        "Last Active Date ${localDateFormat(item.createdDate)}"
                    } else "Last Active Date ${localDateFormat(item.lastActiveDate)}"
                } else view.tvDate.text = item.ago

                view.ivStatus.visibility = View.GONE
                // tvStatus shows ago as is, so it is blank when ago is null or empty.
                view.tvStatus.text = item.ago
            }
        }
    }

    /**
     * Implemented by the caller to receive the adapter position of a tapped row.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
