/*
 * A plain View that draws a blurred rounded shadow through ShadowDrawHelper, configured from
 * attributes in the same way as ShadowConstraintLayout. init builds the helper and applies the
 * attributes. onDraw then paints the shadow when enabled, and dispatchDraw clips the canvas to
 * rounded corners. A plain View draws by default, so unlike the layout it needs no setWillNotDraw
 * call.
 */
package ru.galnelio.osnova.view.widget.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import ru.galnelio.core_utils.types.typedarray.ktx.getBooleanOrDefault
import ru.galnelio.core_utils.types.typedarray.ktx.getDimensionOrDefault
import ru.galnelio.core_utils.types.typedarray.ktx.getIntOrDefault
import ru.galnelio.osnova.R

/**
 * View, рисующая размытую тень со смещением с помощью [ShadowDrawHelper].
 */
@Suppress("FunctionName")
open class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var shadowDrawHelper: ShadowDrawHelper

    init {
        // This must run before the first draw, since both draw overrides use the lateinit helper.
        // Calling init again later replaces the helper and all its settings.
        init(attrs)
    }

    private fun dpToPx(dp: Int): Float = dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())

    private fun loadAttributes(attrs: AttributeSet?) {
        attrs ?: return
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, 0, 0).apply {
            // The arguments map in order to configure's top, bottom, left, right, spread, color,
            // cornerRadius, blurRadius and enabled. Unset offsets default to 0 px, corners to 3
            // dp, blur to 8 dp, and the shadow is on.
            shadowDrawHelper.configure(
                getDimensionOrDefault(8, dpToPx(0)),
                getDimensionOrDefault(2, dpToPx(0)),
                getDimensionOrDefault(6, dpToPx(0)),
                getDimensionOrDefault(5, dpToPx(0)),
                getDimensionOrDefault(7, Float.MIN_VALUE),
                getIntOrDefault(3, Color.BLACK),
                getDimensionOrDefault(4, dpToPx(3)),
                getDimensionOrDefault(0, dpToPx(8)),
                getBooleanOrDefault(1, true)
            )
        }
        .recycle()
    }

    fun init(attrs: AttributeSet?) {
        shadowDrawHelper = ShadowDrawHelper(this)
        loadAttributes(attrs)
    }

    override fun dispatchDraw(canvas: Canvas) {
        shadowDrawHelper.applyClip(canvas)
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        shadowDrawHelper.drawIfEnabled(canvas)
        super.onDraw(canvas)
    }
}
