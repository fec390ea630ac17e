package ru.galnelio.core_utils.view.ktx

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * Transforms dp value to pixels using the display metrics of the given context
 */
fun Float.dpToPx(context: Context): Float = if (this == 0f) 0f else TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    context.resources.displayMetrics
)

/**
 * Zero returns without reading display metrics. The result is truncated: 3 dp at density 2.625 is
 * 7.875, giving 7.
 */
fun Int.dpToPx(context: Context): Int = if (this == 0) 0 else TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
).toInt()

/**
 * Transforms dp value to pixels using the system display metrics
 */
fun Float.dpToPxSystem(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

/**
 * Uses system metrics rather than the app's resources, and also truncates.
 */
fun Int.dpToPxSystem(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

fun Int.dpToPxInt(context: Context): Int = dpToPx(context)

fun Context.dpToPxInt(dp: Int): Int = dp.dpToPx(this)

fun Int.dpToPxSystemInt(): Int = dpToPxSystem()

fun Int.toPx(context: Context): Int = dpToPx(context)

fun Int.px(context: Context): Int = dpToPx(context)

fun Float.pxFloat(context: Context): Float = dpToPx(context)

fun Int.convertDpToPx(context: Context): Int = dpToPx(context)

fun Float.convertDpToPx(context: Context): Float = dpToPx(context)

/**
 * Pixels for this many dp with the system display metrics.
 */
val Int.dp: Int get() = dpToPxSystem()

fun Int.dp(context: Context): Int = dpToPx(context)
