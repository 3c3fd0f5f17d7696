/*
 * Shows a single static loading row: getItemCount is fixed at one, each holder inflates
 * item_loading, and binding does nothing because the row carries no data.
 */
package com.jalroza.shopdoora.ui.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R

class LoadingAdapter():
    RecyclerView.Adapter<LoadingAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
