/*
 * Resolves a color resource against this context and wraps it in a plain ColorDrawable.
 */
package ru.galnelio.core_utils.context.ktx

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorDrawable(@ColorRes resId: Int): Drawable =
    ColorDrawable(ContextCompat.getColor(this, resId))
