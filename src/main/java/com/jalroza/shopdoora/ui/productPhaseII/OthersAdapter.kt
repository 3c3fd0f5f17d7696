/*
 * Shows OtherProductInfoByPId entries in a RecyclerView, one row each, and reports edit and delete
 * taps back through ItemClickListener. setData swaps in a new list and redraws every row.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the entry at that
 * position to OtherHolder.bind. bind turns the HTML description into plain text, picks an icon by
 * type, and wires the two buttons.
 */
package com.jalroza.shopdoora.ui.productPhaseII

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemOtherPolicyBinding
import com.jalroza.shopdoora.model.OtherProductInfoByPId

class OthersAdapter(
    private var itemList: ArrayList<OtherProductInfoByPId>,
    private val listener: ItemClickListener
) :
    RecyclerView.Adapter<OthersAdapter.OtherHolder>() {


    /**
     * Keeps the caller's list reference instead of copying it. A full refresh is used because no
     * per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemList: ArrayList<OtherProductInfoByPId>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }


    inner class OtherHolder(private val binding: ItemOtherPolicyBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(otherProductInfo: OtherProductInfoByPId) {
            // From API 24 on, fromHtml needs an explicit mode flag, and older versions use the
            // single-argument form. Either way the markup is stripped to plain text before
            // rendering.
            val plainText =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        otherProductInfo.description,
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString()
                } else {
                    Html.fromHtml(otherProductInfo.description).toString()
                }

            binding.renderer.render(
                plainText
            )

            // Type strings are matched exactly and case-sensitively. A type not listed here sets
            // no image, so ivProfile keeps its current drawable.
            when (otherProductInfo.type) {
                "warranty" -> {
                    binding.ivProfile.setImageResource(R.drawable.ic_warrantly)
                }
                "returnPolicy" -> {
                    binding.ivProfile.setImageResource(R.drawable.ic_return_policy)

                }
                "shippingInfo" -> {
                    binding.ivProfile.setImageResource(R.drawable.ic_shipping_blue)

                }
                "installation" -> {
                    binding.ivProfile.setImageResource(R.drawable.ic_installation)

                }
                "productPreOrder" -> {
                    binding.ivProfile.setImageResource(R.drawable.ic_term_preorder)

                }
            }
            Log.i("TAGAGAGAGAAG", "bind: ${otherProductInfo.description}")

            binding.tvName.text = otherProductInfo.title
            binding.imgBtnEdit.setOnClickListener {
                listener.onEdit(otherProductInfo)
            }
            binding.imgBtnDelete.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // gives the row's current position. It can be RecyclerView.NO_POSITION while the
                // row is being removed.
                listener.onDelete(otherProductInfo, bindingAdapterPosition)
            }

        }

    }

    /**
     * Implemented by the host screen. The adapter only reports taps and never changes its own list
     * in response.
     */
    interface ItemClickListener {
        fun onEdit(otherProductInfo: OtherProductInfoByPId)
        fun onDelete(otherProductInfo: OtherProductInfoByPId, pos: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OthersAdapter.OtherHolder {

        return OtherHolder(
            ItemOtherPolicyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OthersAdapter.OtherHolder, position: Int) {

        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size


}
