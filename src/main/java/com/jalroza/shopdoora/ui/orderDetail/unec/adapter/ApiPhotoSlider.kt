/*
 * Feeds an image slider with one slide per URL string, loading each into the slide's photo view
 * with Glide. The edit button is hidden and the remove icon is reused as a save icon. Tapping that
 * icon hands the photo view to the listener for download, while any touch on a slide reports that
 * slide's position. The listener passed in is shared by the adapter and every holder it creates.
 */
package com.jalroza.shopdoora.ui.orderDetail.unec.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemProductPhotoBinding
import com.smarteist.autoimageslider.SliderViewAdapter

class ApiPhotoSlider(private var itemList:ArrayList<String>,
                     private val listener:ItemPositionListener): SliderViewAdapter<ApiPhotoSlider.NrcHolder>() {

    override fun getCount(): Int =itemList.size

    override fun onCreateViewHolder(parent: ViewGroup?): NrcHolder {
        val binding=ItemProductPhotoBinding.inflate(LayoutInflater.from(parent?.context),parent,false)
        return NrcHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: NrcHolder?, position: Int) {
        viewHolder?.bind(itemList[position])

        // Any touch on the slide reports its position to the listener
        viewHolder?.itemView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Android calls this for every MotionEvent, so one gesture (down, moves, up) can
                // report the same position several times, and returning true marks each event as
                // handled.
                listener.onCurrentPos(position)
                return true
            }
        })
    }

    interface ItemPositionListener{
        fun onCurrentPos(position:Int)
        fun onDownloadImg(image : ImageView)
    }

    inner class NrcHolder(private val binding: ItemProductPhotoBinding):
        SliderViewAdapter.ViewHolder(binding.root) {
        fun bind(url:String){
            binding.btnEdit.visibility = View.GONE
            binding.ivRemove.visibility = View.VISIBLE
            // The save icon replaces the remove image, so this view works as the download button
            // for the photo below.
            binding.ivRemove.setImageResource(R.drawable.ic_baseline_save_24)

            // The placeholder shows until the URL loads, then the photo cross-fades in.
            Glide.with(itemView)
                .load(url)
                .placeholder(R.drawable.bg_shadow_bottom)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivPhoto)

            binding.ivRemove.setOnClickListener {
                listener.onDownloadImg(binding.ivPhoto)
            }
        }
    }
}
