package ru.galnelio.core_utils.view.ktx

import android.content.Context

// The same conversions as in Dp.kt, taking the value as an argument.

fun dpToPxInt(dp: Int, context: Context): Int = dp.dpToPx(context)

fun intDpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)

fun dpToPx(dp: Float, context: Context): Float = dp.dpToPx(context)

fun dpToPxSystemInt(dp: Int): Int = dp.dpToPxSystem()

fun dpToPxSystem(dp: Float): Float = dp.dpToPxSystem()
