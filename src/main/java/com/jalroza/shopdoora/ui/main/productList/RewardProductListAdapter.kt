/*
 * Adapter for reward product rows. Each holder wraps an inflated ItemProductListBinding.
 * getItemCount always reports one row, whatever the data, and onBindViewHolder sets nothing on the
 * binding.
 */
package com.jalroza.shopdoora.ui.main.productList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.databinding.ItemProductListBinding
import com.jalroza.shopdoora.ui.main.productList.model.ItemClickListener

class RewardProductListAdapter(
    var listener: ItemClickListener,
    var applicationName: String? = "",
    var type: Int = 0
) : RecyclerView.Adapter<RewardProductListAdapter.RewardProductHolder>() {

    /**
     * Inner class, so a holder can reach the adapter's listener, applicationName and type.
     */
    inner class RewardProductHolder(private val binding: ItemProductListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardProductHolder {
        // attachToParent is false because RecyclerView attaches the row itself; passing parent
        // still lets the layout's params apply.
        return RewardProductHolder(
            ItemProductListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
    override fun getItemCount(): Int = 1


    override fun onBindViewHolder(holder: RewardProductHolder, position: Int) {

    }

}
