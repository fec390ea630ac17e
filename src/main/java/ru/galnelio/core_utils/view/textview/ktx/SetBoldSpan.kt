/*
 * Makes part of a TextView's text bold by copying the text into a builder, adding a bold span and
 * setting it back.
 */
package ru.galnelio.core_utils.view.textview.ktx

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.widget.TextView
import timber.log.Timber

fun TextView.setBoldSpan(start: Int, end: Int) {
    if (start == end) {
        return
    }
    try {
        if (text.isEmpty() || start > text.length) return

        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            if (end > text.length) text.length else end,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = builder
    } catch (e: java.lang.Exception) {
        Timber.e(e)
    }
}
