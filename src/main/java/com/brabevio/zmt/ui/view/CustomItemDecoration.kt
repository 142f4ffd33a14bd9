/*
 * Reserves heightPx below every row and paints that gap in color, spanning from the list's left
 * padding edge to its right padding edge.
 */
package com.brabevio.zmt.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of heightPx in color below every row of a vertical list.
 */
class CustomItemDecoration(private val heightPx: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom gets an offset, so the first row has no line above it and the last row
        // still has one below.
        outRect.set(0, 0, 0, heightPx)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + heightPx, paint)
        }
    }
}
