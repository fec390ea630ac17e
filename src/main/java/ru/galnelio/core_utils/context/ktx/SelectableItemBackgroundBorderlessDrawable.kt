/*
 * Reads the theme's borderless selectable background drawable. When a color resource is given, it
 * places a solid color layer beneath that drawable.
 */
package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.appcompat.R
import androidx.core.content.ContextCompat

fun Context.selectableItemBackgroundBorderless(@ColorRes colorRes: Int? = null): Drawable? {
    val outValue = obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackgroundBorderless)).run {
        val drawable = getDrawable(0)
        // The drawable is taken before the TypedArray is recycled, because the array must not be
        // read after recycling.
        recycle()
        drawable
    }

    return when {
        colorRes != null -> {
            val color = ContextCompat.getColor(this, colorRes)
            LayerDrawable(arrayOf(ColorDrawable(color), outValue))
        }
        else -> outValue
    }
}
