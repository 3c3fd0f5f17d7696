/*
 * Adds a fixed pixel gap to RecyclerView items. Horizontal lists get the gap on the left and right
 * only, while vertical lists get it on all four sides.
 */
package com.jalroza.shopdoora.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val space: Int,
    private val isDoubleTop :Boolean = false,
    private val isHorizontal: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        if (isHorizontal){
            // The first item gets no horizontal spacing
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.right =space
                outRect.left =space
            }
        }else{
            outRect.left = space
            outRect.right =space
            outRect.bottom =space
            // isDoubleTop adds 6 to the top, so a space of 10 gives top 16 and bottom 10.
            if (isDoubleTop)outRect.top =space+6 else outRect.top =space
        }
    }
}
