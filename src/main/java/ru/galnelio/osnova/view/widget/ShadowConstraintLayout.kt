/*
 * Constraint layout that clips its children to a rounded rectangle and can paint a blurred,
 * rounded shadow rectangle beneath them. Both constructors call initShadow, which enables drawing
 * for the group, reads offsets, spread, color, corner and blur radii and the enable flag from
 * attributes, and builds the blur filter once. On each draw, onDraw paints the shadow from those
 * values, then dispatchDraw resets and applies the clip before the children draw.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.constraintlayout.widget.ConstraintLayout

import ru.galnelio.osnova.R
import ru.galnelio.osnova.ktx.getBooleanOrDefault
import ru.galnelio.osnova.ktx.getColorOrDefault
import ru.galnelio.osnova.ktx.getDimensionOrDefault

open class ShadowConstraintLayout : ConstraintLayout {
    /**
     * Scales by densityDpi over the 160 dpi baseline. For example, 3 dp at 480 dpi is 9 px.
     */
    private fun dpToPx(dp: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        val px = dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        return px
    }

    /**
     * Created only when blurRadius is positive at init time, and drawShadow reads it only under
     * the same condition.
     */
    private lateinit var blurMaskFilter: BlurMaskFilter
    private var offsetLeft = 0.0f
    private var offsetRight = 0.0f
    private var offsetTop = 0.0f
    private var offsetBottom = 0.0f

    private var shadowEnabled = false

    /**
     * The rectangle spans the view size grown by the offsets, with its top pushed down by
     * shadowSpread. Its corners are rounded by blurRadius, not by cornerRadius.
     */
    private fun drawShadow(canvas: Canvas) {
        canvas.save()
        shadowPaint.isAntiAlias = true
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = shadowColor
        shadowPaint.maskFilter = if (blurRadius > 0f) blurMaskFilter else null
        val left: Float = offsetLeft
        var top: Float = offsetTop
        top += shadowSpread
        val right: Float = width + offsetRight
        val bottom: Float = height + offsetBottom
        canvas.drawRoundRect(
            RectF(left, top, right, bottom),
            blurRadius,
            blurRadius,
            shadowPaint
        )
        canvas.restore()
    }

    /**
     * The path is reset on every pass so rounded rectangles do not pile up. In View.draw, onDraw
     * runs before dispatchDraw, so this clip bounds the children but not the shadow already
     * painted.
     */
    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()
        clipRectF.top = 0f
        clipRectF.left = 0f
        clipRectF.right = canvas.width.toFloat()
        clipRectF.bottom = canvas.height.toFloat()
        clipPath.addRoundRect(
            clipRectF,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        if (shadowEnabled) drawShadow(canvas)
        super.onDraw(canvas)
    }

    private var shadowPaint = Paint()
    private var shadowColor = -0x1000000
    /**
     * Declared default, kept when no attributes are given. With attributes, readAttributes falls
     * back to 8 dp instead.
     */
    protected var blurRadius = 50f

    // corner radius of the clip outline
    private var cornerRadius = 8f

    // spread for shadow
    private var shadowSpread = Float.MIN_VALUE
    protected var clipPath = Path()

    protected var clipRectF = RectF()

    /**
     * invalidate triggers a repaint, so onDraw adds or drops the shadow.
     */
    fun setShadowEnabled(shadowEnabled: Boolean) {
        this.shadowEnabled = shadowEnabled
        invalidate()
        requestLayout()
    }

    fun initShadow(attrs: AttributeSet?) {
        // A ViewGroup skips onDraw, where the shadow is drawn, unless this is cleared
        setWillNotDraw(false)
        readAttributes(attrs)
        // The filter captures blurRadius at this moment, so changing blurRadius later does not
        // change the blur size.
        if (blurRadius > 0f) blurMaskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * With null attributes every field keeps its declared default and shadowEnabled stays false.
     * With attributes, the fallbacks are zero offsets, a near-zero spread, black, 3 dp corners, an
     * 8 dp blur and the shadow on. The typed array is recycled once every value is read.
     */
    open fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout, 0, 0)
            offsetTop =
                typedArray.getDimensionOrDefault(
                    8, dpToPx(
                        0
                    )
                )
            offsetBottom =
                typedArray.getDimensionOrDefault(
                    2, dpToPx(
                        0
                    )
                )
            offsetLeft =
                typedArray.getDimensionOrDefault(
                    6, dpToPx(
                        0
                    )
                )
            offsetRight =
                typedArray.getDimensionOrDefault(
                    5, dpToPx(
                        0
                    )
                )
            shadowSpread =
                typedArray.getDimensionOrDefault(
                    7,
                    Float.MIN_VALUE
                )
            shadowColor =
                typedArray.getColorOrDefault(3, Color.BLACK)
            cornerRadius =
                typedArray.getDimensionOrDefault(
                    4, dpToPx(
                        3
                    )
                )
            blurRadius =
                typedArray.getDimensionOrDefault(
                    0, dpToPx(
                        8
                    )
                )
            shadowEnabled =
                typedArray.getBooleanOrDefault(1, true)
            typedArray.recycle()
        }
    }

    /**
     * Kotlin runs the property initializers before this body, so initShadow overwrites the
     * declared defaults rather than being overwritten by them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initShadow(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initShadow(attrs)
    }
}
