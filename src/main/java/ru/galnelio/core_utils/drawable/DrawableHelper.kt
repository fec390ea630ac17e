/*
 * Builds drawables: tinted copies of drawable resources, and GradientDrawables set up through a
 * chained builder. The factories return a GradientDrawableBuilder that already holds a drawable
 * and a context. Each setter mutates the drawable, applies one property (converting dp sizes to
 * pixels through the context) and returns the builder, and getDrawable hands back the result.
 * StateListDrawableBuilder only holds two optional states.
 */
package ru.galnelio.core_utils.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import ru.galnelio.core_utils.context.ktx.getDrawableRes
import ru.galnelio.core_utils.drawable.ktx.SelectorDrawable
import ru.galnelio.core_utils.view.ktx.dpToPxInt

object DrawableHelper {
    /**
     * Mutates the loaded drawable before tinting, so other users of the same resource keep their
     * look. A color of 0 leaves the tint untouched, and alpha is reset to fully opaque. Only when
     * AppCompat returns null does it fall back to getDrawableRes, and that result is untinted.
     */
    fun getTintedDrawable(drawableRes: Int, context: Context, color: Int): Drawable {
        return AppCompatResources.getDrawable(context, drawableRes)?.apply {
            mutate()
            if (color != 0) {
                setTint(color)
            }
            alpha = (1.0f * 255).toInt()
        } ?: context.getDrawableRes(drawableRes)
    }

    fun getTintedDrawableRes(drawableRes: Int, context: Context, colorRes: Int): Drawable {
        return getTintedDrawable(drawableRes, context, context.getColor(colorRes))
    }

    fun newGradientBuilder(context: Context): GradientDrawableBuilder {
        return GradientDrawableBuilder(context)
    }

    fun newGradientBuilderWithColors(
        context: Context,
        orientation: GradientDrawable.Orientation,
        vararg colors: Int
    ): GradientDrawableBuilder {
        // Uses the no-argument constructor and then sets drawable and context, because the context
        // constructor would create a plain GradientDrawable without the orientation and colors.
        return GradientDrawableBuilder().apply {
            drawable = GradientDrawable(orientation, colors)
            this.context = context
        }
    }

    class StateListDrawableBuilder {
        var defaultState: SelectorDrawable.DrawableState? = null
        var pressedState: SelectorDrawable.DrawableState? = null
    }

    @Suppress("unused")
    class GradientDrawableBuilder {
        /**
         * Leaves drawable and context null, so both must be set before any setter or getDrawable
         * runs, since those dereference them with !!.
         */
        constructor()

        constructor(context: Context) {
            drawable = GradientDrawable()
            this.context = context
        }

        var drawable: GradientDrawable? = null
        var context: Context? = null

        val getDrawable: GradientDrawable
            get() {
                drawable = drawable!!.mutate() as GradientDrawable
                return drawable as GradientDrawable
            }

        fun setColor(colorRes: Int) = apply {
            drawable = drawable!!.mutate() as GradientDrawable
            drawable!!.setColor(context!!.getColor(colorRes))
        }

        fun setCornerRadius(radius: Int) = apply {
            drawable = drawable!!.mutate() as GradientDrawable
            drawable!!.setCornerRadius(context!!.dpToPxInt(radius).toFloat())
        }

        fun setShape(shape: Int) = apply {
            drawable = drawable!!.mutate() as GradientDrawable
            drawable!!.shape = shape
        }

        fun setSize(width: Int, height: Int) = apply {
            drawable = drawable!!.mutate() as GradientDrawable
            drawable!!.setSize(context!!.dpToPxInt(width), context!!.dpToPxInt(height))
        }

        fun setStroke(width: Int, colorRes: Int) = apply {
            drawable = drawable!!.mutate() as GradientDrawable
            drawable!!.setStroke(context!!.dpToPxInt(width), context!!.getColor(colorRes))
        }

        companion object
    }
}
