// Stand-in for the unserved Decorator library: a solid divider line of the given colour and thickness between the
// items of a linear RecyclerView list (none after the last item). The margins inset the line: across the list axis
// they shorten it, along the axis they leave space before and after it.
package com.rubensousa.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearDividerDecoration private constructor(
    color: Int,
    private val size: Int,
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun hasDivider(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position < state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent, state)) return
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, topMargin + size + bottomMargin)
        } else {
            outRect.set(0, 0, leftMargin + size + rightMargin, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent, state)) continue
            val left = child.left + child.translationX
            val top = child.top + child.translationY
            val right = child.right + child.translationX
            val bottom = child.bottom + child.translationY
            if (orientation == RecyclerView.VERTICAL) {
                val y = bottom + topMargin
                canvas.drawRect(left + leftMargin, y, right - rightMargin, y + size, paint)
            } else {
                val x = right + leftMargin
                canvas.drawRect(x, top + topMargin, x + size, bottom - bottomMargin, paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            color: Int,
            size: Int,
            leftMargin: Int = 0,
            topMargin: Int = 0,
            rightMargin: Int = 0,
            bottomMargin: Int = 0,
            orientation: Int = RecyclerView.VERTICAL
        ) = LinearDividerDecoration(color, size, leftMargin, topMargin, rightMargin, bottomMargin, orientation)
    }
}
