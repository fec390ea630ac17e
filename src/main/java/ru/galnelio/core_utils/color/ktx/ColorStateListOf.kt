/*
 * Builds single-color ColorStateLists. The Context overload resolves the Color first, and the View
 * overload goes through the view's context.
 */
package ru.galnelio.core_utils.color.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import ru.galnelio.core_utils.color.Color

fun colorStateListOf(@ColorInt value: Int): ColorStateList = ColorStateList.valueOf(value)

fun Context.colorStateListOf(color: Color): ColorStateList = colorStateListOf(color.getColor(this))

fun View.colorStateListOf(color: Color): ColorStateList = context.colorStateListOf(color)
