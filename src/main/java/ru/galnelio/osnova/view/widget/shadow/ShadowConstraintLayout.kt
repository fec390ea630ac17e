/*
 * A ConstraintLayout that draws a blurred rounded shadow and clips its children to rounded corners
 * through a ShadowDrawHelper. The constructor builds the helper and feeds it the XML attributes.
 * After that, onDraw paints the shadow when enabled, and dispatchDraw clips the canvas before the
 * children are drawn. View.draw calls onDraw before dispatchDraw, so that clip does not cut the
 * shadow.
 */
package ru.galnelio.osnova.view.widget.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import ru.galnelio.core_utils.types.typedarray.ktx.getBooleanOrDefault
import ru.galnelio.core_utils.types.typedarray.ktx.getDimensionOrDefault
import ru.galnelio.core_utils.types.typedarray.ktx.getIntOrDefault
import ru.galnelio.osnova.R

@Suppress("FunctionName")
open class ShadowConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    private lateinit var shadowDrawHelper: ShadowDrawHelper

    init {
        // A ViewGroup skips onDraw, where the shadow is drawn, unless this is cleared
        setWillNotDraw(false)
        initShadow(attrs)
    }

    /**
     * DENSITY_DEFAULT is 160, so at densityDpi 480 dpToPx(3) gives 3 * 3 = 9 px.
     */
    private fun dpToPx(dp: Int): Float = dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())

    private fun loadAttributes(attrs: AttributeSet?) {
        // Without attrs the helper keeps its own defaults, where the shadow is disabled, so only
        // the clip with 8 px corners applies.
        attrs ?: return
        // apply returns the TypedArray itself, so recycle runs only after configure has read every
        // value.
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShadowConstraintLayout, 0, 0).apply {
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

    fun initShadow(attrs: AttributeSet?) {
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
