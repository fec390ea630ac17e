/*
 * Both functions read the theme's borderless selectable-item background. When a tint is given,
 * they stack the background over a solid color layer in a LayerDrawable.
 */
package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.R

fun Context.selectableBackground(
    @ColorRes
    tintColorRes: Int? = null
): Drawable? {
    val array = obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackgroundBorderless))
    val drawable = array.getDrawable(0)
    // The styled attribute array is recycled as soon as the drawable is read, as TypedArray
    // requires.
    array.recycle()
    if (tintColorRes != null) {
        val tintColor = getColor(tintColorRes)
        return LayerDrawable(arrayOf(ColorDrawable(tintColor), drawable))
    }
    return drawable
}

fun Context.selectableBackgroundColor(
    @ColorInt
    tintColor: Int = 0
): Drawable? {
    val array = obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackgroundBorderless))
    val drawable = array.getDrawable(0)
    array.recycle()
    // Zero, the default, means no tint, so a fully transparent color is never layered.
    if (tintColor != 0) {
        return LayerDrawable(arrayOf(ColorDrawable(tintColor), drawable))
    }
    return drawable
}
