package com.jalroza.shopdoora.util

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one short rounded line per adapter item below the list and highlights the first visible
 * item. Needs a set adapter and a LinearLayoutManager.
 */
class DotIndicatorDecoration : RecyclerView.ItemDecoration() {

    private val colorActive: Int = Color.parseColor("#ED2F93")
    private val colorInactive: Int = Color.parseColor("#BBAFAC")
    /**
     * Strip reserved under each item by getItemOffsets, in which the indicators are drawn.
     */
    private val mIndicatorHeight = (DP * 25).toInt()

    /**
     * Indicator stroke width
     */
    private val mIndicatorStrokeWidth = DP * 6.toFloat()

    /**
     * Indicator width
     */
    private val mIndicatorItemLength = DP * 1.toFloat()

    /**
     * Padding between indicators
     */
    private val mIndicatorItemPadding = DP * 8.toFloat()

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator = AccelerateDecelerateInterpolator()
    private val mPaint = Paint()

    init {
        // A round cap extends half the stroke at each end, so a 1 dp line with a 6 dp stroke
        // renders as a dot about 7 dp wide.
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount: Int = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        // No padding for zero or one item, so an empty adapter gives zero total width.
        val paddingBetweenItems: Float = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // With 5 items: 5 × 1 dp + 4 × 8 dp = 37 dp, so drawing starts at (width − 37 dp) / 2.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.getHeight() - mIndicatorHeight / 2f
        // Inactive dots are drawn first so the highlight paints over them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // The first visible item counts as the active page, which suits one-item-per-page layouts.
        val activePosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild: View = layoutManager.findViewByPosition(activePosition)!!
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private fun drawInactiveIndicators(
        c: Canvas, indicatorStartX: Float,
        indicatorPosY: Float, itemCount: Int
    ) {
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            c.drawLine(
                start, indicatorPosY, start + mIndicatorItemLength, indicatorPosY,
                mPaint
            )
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas, indicatorStartX: Float, indicatorPosY: Float,
        highlightPosition: Int, progress: Float, itemCount: Int
    ) {
        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // Exactly zero only when the active item's left edge is at 0.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawLine(
                highlightStart, indicatorPosY, highlightStart + mIndicatorItemLength,
                indicatorPosY, mPaint
            )
        } else {
            var highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = mIndicatorItemLength * progress

            // draw the cut off highlight
            c.drawLine(
                highlightStart + partialLength, indicatorPosY,
                highlightStart + mIndicatorItemLength, indicatorPosY, mPaint
            )

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // The last item has no next dot to fill.
                highlightStart += itemWidth
                c.drawLine(
                    highlightStart, indicatorPosY, highlightStart +
                            partialLength, indicatorPosY, mPaint
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, not only the last, gets this bottom inset.
        outRect.bottom = mIndicatorHeight
    }

    companion object {
        /**
         * System display density, read once when the class loads rather than from a specific
         * context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }
}
