package ru.galnelio.dynamic_colors.ktx

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * [activeColor] for checked, selected and activated states, [currentColor] otherwise.
 */
internal fun generateDynamicColorStateList(@ColorInt currentColor: Int, @ColorInt activeColor: Int): ColorStateList =
    ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf()
        ),
        intArrayOf(activeColor, activeColor, activeColor, currentColor)
    )
