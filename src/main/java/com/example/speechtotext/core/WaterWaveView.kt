/*
 * A View whose onDraw paints an optional outline ring, then clips to an inner circle, fills two
 * wave paths up to a level set by progress / max, and writes the percentage on top. A
 * ValueAnimator moves phase from 0 to 1 over and over and invalidates on each step.
 * restartAnimation rebuilds the animator when speed or enable changes and when the view is
 * attached; detaching cancels it. Each setter invalidates, so a change shows on the next frame.
 * Only a circle is ever drawn, whatever shape holds.
 */
package com.example.speechtotext.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.example.speechtotext.R
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * Shows a progress as a shape filling with water: the water rises to [progress] of [max], its top
 * is two moving waves ([behindWaveColor] behind [frontWaveColor]), and the percentage is written
 * in the middle unless [hideText]. Attributes: styleable `CircularWaterWaveView`.
 */
class WaterWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shape has a single value, so the shapeType attribute read in init must be 0; any other index
     * is out of range for Shape.values().
     */
    enum class Shape { CIRCLE }

    var shape = Shape.CIRCLE
        set(value) { field = value; invalidate() }
    var hideText = false
        set(value) { field = value; invalidate() }
    var frontWaveColor = Color.parseColor("#217DFE")
        set(value) { field = value; invalidate() }
    var behindWaveColor = Color.parseColor("#1362DE")
        set(value) { field = value; invalidate() }
    var borderColor = Color.parseColor("#217DFE")
        set(value) { field = value; invalidate() }
    /** Width of the outline in px; 0 draws none. */
    var borderWidth = 0f
        set(value) { field = value; invalidate() }
    /**
     * Keeping max at least 1 means no division by zero in progressText or in the level.
     * Reassigning progress clamps it again: progress 80, then max 50, leaves progress at 50.
     */
    var max = 100
        set(value) { field = value.coerceAtLeast(1); progress = progress }
    /** Clamped to 0..[max]. */
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }
    /** Height of the waves, 0 (flat) to 100 (a tenth of the radius). */
    var waveStrong = 50
        set(value) { field = value.coerceIn(0, 100); invalidate() }
    /** Gap in px between the outline and the water. */
    var shapePadding = 0f
        set(value) { field = value; invalidate() }
    /** How fast the waves run: one wavelength every 60000 / animationSpeed ms; 0 stops them. */
    var animationSpeed = 20
        set(value) { field = value.coerceAtLeast(0); restartAnimation() }
    var textColor = Color.WHITE
        set(value) { field = value; invalidate() }
    var animatorEnable = true
        set(value) { field = value; restartAnimation() }

    /**
     * The waves' horizontal offset, as a fraction of one wavelength in 0..1. The animator writes
     * it and onDraw reads it.
     */
    private var phase = 0f
    private var animator: ValueAnimator? = null
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val clip = Path()
    private val wave = Path()

    /**
     * The fields above are initialised before this block runs, so the setters called here can
     * already use animator and invalidate. Their restartAnimation calls return early because the
     * view is not attached yet.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircularWaterWaveView, defStyleAttr, 0).apply {
            try {
                animatorEnable = getBoolean(R.styleable.CircularWaterWaveView_animatorEnable, animatorEnable)
                behindWaveColor = getColor(R.styleable.CircularWaterWaveView_behideColor, behindWaveColor)
                borderColor = getColor(R.styleable.CircularWaterWaveView_borderColor, borderColor)
                borderWidth = getDimension(R.styleable.CircularWaterWaveView_borderWidthSize, borderWidth)
                frontWaveColor = getColor(R.styleable.CircularWaterWaveView_frontColor, frontWaveColor)
                // max is read before progress. Given max 200 and progress 150, progress keeps 150;
                // in the other order, the default max of 100 would first clamp it to 100.
                max = getInt(R.styleable.CircularWaterWaveView_max, max)
                progress = getInt(R.styleable.CircularWaterWaveView_progress, progress)
                shapePadding = getDimension(R.styleable.CircularWaterWaveView_shapePadding, shapePadding)
                shape = Shape.values()[getInt(R.styleable.CircularWaterWaveView_shapeType, 0)]
                waveStrong = getInt(R.styleable.CircularWaterWaveView_strong, waveStrong)
                textColor = getColor(R.styleable.CircularWaterWaveView_textColor, textColor)
                hideText = getBoolean(R.styleable.CircularWaterWaveView_textHidden, hideText)
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                recycle()
            }
        }
    }

    /** The percentage written in the middle, e.g. "42%". */
    val progressText: String get() = "${progress * 100 / max}%"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val outer = min(width, height) / 2f
        // For a 200×300 view with border 4 and padding 6: outer is 100 and r is 90. When r is 0 or
        // less, nothing is drawn, not even the border.
        val r = outer - borderWidth - shapePadding
        if (r <= 0f) return

        if (borderWidth > 0f) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            // A stroke is centred on its path, so a radius of outer minus half the width puts the
            // ring's outer edge exactly at outer.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint)
        }

        canvas.save()
        clip.reset()
        clip.addCircle(cx, cy, r, Path.Direction.CW)
        canvas.clipPath(clip)
        // progress 0 puts the level at the circle's bottom (cy + r) and max puts it at the top (cy
        // − r). With r 90 and progress 25 of 100, the level is cy + 45.
        val level = cy + r - 2f * r * progress / max
        // There is no wave when empty or full, so the crests never show below the bottom or above
        // the top. With r 90 and waveStrong 50, the amplitude is 4.5 px.
        val amplitude = if (progress in 1 until max) r * 0.1f * waveStrong / 100f else 0f
        // A wavelength equal to the diameter gives one full wave across the circle. The back wave
        // is shifted a quarter wavelength and drawn first, so the front wave covers it.
        drawWave(canvas, cx - r, cx + r, cy + r, level, amplitude, 2f * r, phase + 0.25f, behindWaveColor)
        drawWave(canvas, cx - r, cx + r, cy + r, level, amplitude, 2f * r, phase, frontWaveColor)
        canvas.restore()

        if (!hideText) {
            textPaint.color = textColor
            textPaint.textSize = r * 0.4f
            // ascent is negative, so this shift puts the text's vertical centre on cy.
            canvas.drawText(progressText, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        }
    }

    private fun drawWave(
        canvas: Canvas, left: Float, right: Float, bottom: Float, level: Float,
        amplitude: Float, wavelength: Float, phase: Float, color: Int
    ) {
        // Builds a closed shape: up from the bottom-left corner, along the sine sampled every 2
        // px, then down to the bottom-right corner. The clip trims it to the circle.
        wave.reset()
        wave.moveTo(left, bottom)
        var x = left
        while (x <= right) {
            // As phase runs from 0 to 1, the crests slide one whole wavelength; the sine repeats
            // with period 1, so the animation loops without a jump.
            wave.lineTo(x, level + amplitude * sin(2 * PI * ((x - left) / wavelength + phase)).toFloat())
            x += 2f
        }
        wave.lineTo(right, bottom)
        wave.close()
        wavePaint.color = color
        canvas.drawPath(wave, wavePaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the infinite animator from holding and redrawing a view that
        // is off screen.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun restartAnimation() {
        animator?.cancel()
        animator = null
        // Leaves animator null when disabled, when speed is 0 or when not attached.
        // onAttachedToWindow calls this again later.
        if (!animatorEnable || animationSpeed == 0 || !isAttachedToWindow) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // At speed 20, one loop takes 3000 ms, so the waves move one wavelength every 3 s.
            duration = 60_000L / animationSpeed
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }
}
