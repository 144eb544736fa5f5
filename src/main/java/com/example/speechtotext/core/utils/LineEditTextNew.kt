/*
 * An edit text that draws horizontal rule lines under its text lines and then draws the text over
 * them. The rule colour comes from the shared paint. setLinesVisibility sets that paint to a given
 * colour, or to transparent to hide the rules, and then redraws.
 */
package com.example.speechtotext.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

/**
 * The context must be non-null, because the !! throws on null while the view is being built.
 */
class LineEditTextNew(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {
    private var mRect: Rect = Rect()
    private var mPaint: Paint = Paint()
    private var mWidth: Float? = null
    private var mColor: Int? = null

    override fun onDraw(canvas: Canvas) {
        val height = (parent as View).height
        val line_height = lineHeight
        val count = height / line_height
        val r = mRect
        val paint = mPaint
        paint.setStyle(Paint.Style.FILL)
        // The style picked by id is not applied to the paint
        when (id) {
            Paint.Style.STROKE.ordinal -> Paint.Style.STROKE
            Paint.Style.FILL_AND_STROKE.ordinal -> Paint.Style.FILL_AND_STROKE
            Paint.Style.FILL.ordinal -> Paint.Style.FILL
        }

        // getLineBounds returns the first line's baseline and fills r with that line's left and
        // right edges. Each rule is drawn one pixel below a baseline, and the loop draws 501 rules
        // stepping by lineHeight. For example, baseline 40 and lineHeight 50 give rules at 41, 91,
        // 141 and so on.
        var baseline = getLineBounds(0, r)
        for (i in 0..500) {
            canvas.drawLine(
                r.left.toFloat(), (baseline + 1).toFloat(),
                r.right.toFloat(), (baseline + 1).toFloat(),
                paint
            )
            baseline += line_height
        }
        // The superclass draws last, so the text is painted on top of the rules.
        super.onDraw(canvas)
    }

    fun setStrok(width: Float) {
        mWidth = width
        requestLayout()
    }

    fun setColor(color: Int) {
        mColor = color
        requestLayout()
        invalidate()
    }

    fun setLinesVisibility(showLines: Boolean, colorCode: Int) {
        if (showLines) {
            mPaint.setColor(
                colorCode
            )
        } else {
            mPaint.color = Color.TRANSPARENT
        }
        invalidate() // Redraw the view
    }


}
