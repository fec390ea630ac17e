/*
 * Draws a circular progress indicator: a translucent disc, plus a white arc that appears only once
 * progressStarted is set. Each onDraw draws the arc and then calls advanceAnimation, which steps
 * the angles and invalidates, so drawing repeats every frame while the bar is started. A progress
 * of 0 selects an indeterminate spinner whose arc grows and shrinks in 500 ms phases, and any
 * positive value makes the arc creep toward 360 × progress degrees. onMeasure squares the view to
 * its larger resolved side and scales the stroke to match.
 */
package ru.galnelio.osnova.view.widget.fileitem

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.dpToPxFloat

class UploadProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    companion object {
        /**
         * Degrees the determinate sweep moves toward targetSweep on each frame.
         */
        private const val SWEEP_INC = 3
    }

    /**
     * The indeterminate progress mode.
     */
    private var indeterminate = true

    /**
     * Progress value (0..1).
     */
    var progress = 0f
        set(value) {
            var clamped = value

            if (clamped > 1f) {
                clamped = 1f
            } else if (clamped < 0f) {
                clamped = 0f
            }

            // Zero means indeterminate spinning. Any positive value is determinate, with target
            // sweep 360 * clamped, so 0.25 gives 90°.
            indeterminate = clamped == 0f

            field = clamped
            targetSweep = 360 * clamped

            invalidate()
        }

    var progressStarted = false
        set(value) {
            field = value
            invalidate()
        }

    private var lastFrameTime: Long = 0

    /**
     * Time elapsed in the indeterminate mode.
     */
    private var phaseElapsed = 0f

    /**
     * Current animated start angle.
     */
    private var startAngle = 0f

    /**
     * Current animated sweep angle.
     */
    private var sweepAngle = 0f

    /**
     * Target sweep angle.
     */
    private var targetSweep = 0f

    /**
     * Direction of the animation.
     */
    private var reversing = false

    private val arcBounds = RectF()
    private val decelerator = DecelerateInterpolator()
    private val accelerator = AccelerateInterpolator()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#44000000")
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2f.dpToPxFloat(context)
        color = Color.WHITE
    }

    private val inset = 3.dpToPx(context)
    private var size = 40.dpToPx(context)

    /**
     * Track frame times and advance the animation.
     */
    private fun advanceAnimation() {
        val now = System.currentTimeMillis()
        var dt = now - lastFrameTime
        // dt is capped at 17 ms, so the first frame (when lastFrameTime is still 0) and any long
        // pause advance only one frame's worth.
        dt = if (dt > 17) 17 else dt
        lastFrameTime = now

        // This is Long integer arithmetic: a 17 ms frame adds 360 * 17 / 2000 = 3 degrees. The
        // next line drops whole turns, so 365 becomes 5.
        startAngle += 360 * dt / 2000
        startAngle -= (startAngle / 360).toInt() * 360

        if (indeterminate) {
            phaseElapsed += dt
            if (phaseElapsed >= 500f) {
                phaseElapsed = 500f
            }
            // The growing phase runs from 4 to 270 degrees with acceleration, and the shrinking
            // phase runs from −266 to 4 with deceleration.
            sweepAngle =
                if (reversing) 4f + 266f * accelerator.getInterpolation(phaseElapsed / 500f)
                else 4f - 270f * (1f - decelerator.getInterpolation(phaseElapsed / 500f))

            if (phaseElapsed == 500f) {
                if (reversing) {
                    // Moving the start by 270 and flipping the sweep to −266 keeps the arc over
                    // almost the same span, but anchors it at the other end, so the next phase
                    // shrinks it toward that end.
                    startAngle += 270f
                    sweepAngle = -266f
                }
                reversing = !reversing
                phaseElapsed = 0f
            }
        } else {
            // The sweep stops once it is within 6 degrees of the target: from 0 toward a target of
            // 90 it steps 3, 6, … 84 and rests there.
            if (Math.abs(sweepAngle - targetSweep) > 6f) {
                sweepAngle += if (sweepAngle < targetSweep) SWEEP_INC else -SWEEP_INC
            }
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, trackPaint)
        if (progressStarted) {
            val defaultX = (measuredWidth - size) / 2
            val defaultY = (measuredHeight - size) / 2
            val lineWidth = progressPaint.strokeWidth

            arcBounds.set(
                defaultX + lineWidth + inset, defaultY + lineWidth + inset,
                defaultX + size - lineWidth - inset, defaultY + size - lineWidth - inset
            )
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint)
            advanceAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width =
            View.resolveSize(size, widthMeasureSpec)
        val height =
            View.resolveSize(size, heightMeasureSpec)
        // size also serves as the desired size on the next measure. The stroke is 1/17 of size, so
        // a 170 px view gets a 10 px line.
        size = width.coerceAtLeast(height)

        setMeasuredDimension(size, size)

        progressPaint.strokeWidth = size / 17f
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }
}
