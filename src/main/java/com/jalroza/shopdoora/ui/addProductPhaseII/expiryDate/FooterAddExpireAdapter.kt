/*
 * A single-row footer with an add-expiry button. Its clicks go to the shared
 * IExpireAction.onFooterAdd with the footer's position.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.util.inflate

class FooterAddExpireAdapter(private val iExpireAction: ExpireDateAdapter.IExpireAction): RecyclerView.Adapter<FooterAddExpireAdapter.FooterExpireVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterExpireVH {
        return FooterExpireVH(parent.inflate(R.layout.item_footer_expire))
    }

    override fun onBindViewHolder(holder: FooterExpireVH, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
       // There is always exactly one footer row.
       return 1
    }



    inner class FooterExpireVH(itemView:View): RecyclerView.ViewHolder(itemView){
        val btnAddExpire = itemView.findViewById<MaterialButton>(R.id.btn_addExpiry)
        fun bind(){
            // The listener is reset on every bind. bindingAdapterPosition is relative to this
            // adapter, so it is 0 for the single row.
            btnAddExpire.setOnClickListener {
                iExpireAction.onFooterAdd(bindingAdapterPosition)
            }
        }
    }
}
