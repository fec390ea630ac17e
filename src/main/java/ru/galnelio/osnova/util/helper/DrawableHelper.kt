package ru.galnelio.osnova.util.helper

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The app's drawable tinting: the drawable is loaded, mutated and tinted with the colour of
 * colorRes (see ru.galnelio.core_utils.drawable.DrawableHelper).
 */
object DrawableHelper {
    fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable =
        ru.galnelio.core_utils.drawable.DrawableHelper.getTintedDrawableRes(drawableRes, context, colorRes)
}
