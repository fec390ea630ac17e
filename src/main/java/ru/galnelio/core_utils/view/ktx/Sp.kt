package ru.galnelio.core_utils.view.ktx

import android.content.Context
import android.util.TypedValue

fun Int.spToPx(context: Context): Int =
    // Zero returns early without reading context, and the cast truncates.
    if (this == 0) this else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), context.resources.displayMetrics).toInt()
