package com.example.speechtotext.core.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.example.speechtotext.R

/**
 * Draws a recording's amplitudes as vertical bars, newest at the right edge, older ones scrolling
 * left; the free width shows thin background bars. Each amplitude goes through the normalizer
 * ([setAmpNormalizer]) and is drawn relative to maxAmp. Amplitudes closer in time than
 * approximateBarDuration to the last bar are merged into it (the larger wins).
 * Attributes (styleable iiVisu): barWidth, spaceBetweenBar, maxAmp, approximateBarDuration,
 * loadedBarPrimeColor, backgroundBarPrimeColor.
 */
class RecorderVisualizer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var ampNormalizer: (Int) -> Int = { it }
    private val amps = ArrayList<Int>()
    /**
     * Timestamp at which the newest bar began. It is read only while amps is non-empty, so the
     * first amplitude always starts a bar.
     */
    private var lastBarTimestamp = Int.MIN_VALUE

    private val barWidth: Float
    private val spaceBetweenBar: Float
    private val maxAmp: Float
    private val approximateBarDuration: Int
    private val loadedBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.iiVisu, defStyleAttr, 0)
        try {
            barWidth = a.getDimension(R.styleable.iiVisu_barWidth, 3 * density)
            spaceBetweenBar = a.getDimension(R.styleable.iiVisu_spaceBetweenBar, 2 * density)
            // Kept at least 1 so the division in onDraw never divides by zero.
            maxAmp = a.getInt(R.styleable.iiVisu_maxAmp, 200).coerceAtLeast(1).toFloat()
            approximateBarDuration = a.getInt(R.styleable.iiVisu_approximateBarDuration, 50)
            loadedBarPaint.color = a.getColor(R.styleable.iiVisu_loadedBarPrimeColor, 0xFF326BFF.toInt())
            backgroundBarPaint.color = a.getColor(R.styleable.iiVisu_backgroundBarPrimeColor, 0xFFD9D9D9.toInt())
        } finally {
            a.recycle()
        }
        // Round caps extend each line by half the stroke width at both ends, which onDraw allows
        // for.
        loadedBarPaint.strokeCap = Paint.Cap.ROUND
        loadedBarPaint.strokeWidth = barWidth
        backgroundBarPaint.strokeCap = Paint.Cap.ROUND
        backgroundBarPaint.strokeWidth = barWidth
    }

    /** Maps each raw amplitude to the value drawn (for example a square root to soften peaks). */
    fun setAmpNormalizer(normalizer: (Int) -> Int) {
        ampNormalizer = normalizer
    }

    /** Adds an amplitude heard at [timestamp] (ms of recording) and redraws. */
    fun addAmp(amp: Int, timestamp: Int) {
        // Clamped so a bar never outgrows the view. For example, with maxAmp 200 a normalized 500
        // is drawn as 200, at full height.
        val value = ampNormalizer(amp).coerceIn(0, maxAmp.toInt())
        // Measured from the bar's first timestamp, since merging leaves lastBarTimestamp
        // unchanged. With a duration of 50, amplitudes at 0 and 30 ms share a bar and one at 60
        // starts a new one.
        if (amps.isNotEmpty() && timestamp - lastBarTimestamp < approximateBarDuration) {
            amps[amps.size - 1] = maxOf(amps[amps.size - 1], value)
        } else {
            amps.add(value)
            lastBarTimestamp = timestamp
            // Only what fits the widest screen is kept.
            if (amps.size > MAX_BARS) amps.removeAt(0)
        }
        invalidate()
    }

    /** Forgets every amplitude and redraws empty. */
    fun clear() {
        amps.clear()
        lastBarTimestamp = Int.MIN_VALUE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = barWidth + spaceBetweenBar
        // A zero size or a non-positive step would give no usable slot count.
        if (width == 0 || height == 0 || step <= 0f) return
        val centerY = height / 2f
        val minHalf = barWidth / 2f
        // For example, a width of 300 px with step 5 gives 60 slots.
        val slots = (width / step).toInt()
        for (slot in 0 until slots) {
            // slot 0 is the rightmost bar, holding the newest amplitude.
            val x = width - barWidth / 2f - slot * step
            val index = amps.size - 1 - slot
            if (index >= 0) {
                // height - barWidth leaves room for the round caps. With height 100, barWidth 3
                // and amp 100 of 200, half = 0.5 * 97 / 2 = 24.25 px. minHalf keeps silence
                // visible as a dot.
                val half = maxOf(minHalf, amps[index] / maxAmp * (height - barWidth) / 2f)
                canvas.drawLine(x, centerY - half, x, centerY + half, loadedBarPaint)
            } else {
                canvas.drawLine(x, centerY - minHalf, x, centerY + minHalf, backgroundBarPaint)
            }
        }
    }

    private companion object {
        const val MAX_BARS = 2000
    }
}
