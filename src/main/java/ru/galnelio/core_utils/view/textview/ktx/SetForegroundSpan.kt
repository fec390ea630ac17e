/*
 * Colors a range of a TextView's text by copying the text into a SpannableStringBuilder, adding a
 * foreground color span and setting the copy back.
 */
package ru.galnelio.core_utils.view.textview.ktx

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import timber.log.Timber

fun TextView.setForegroundColorSpan(start: Int, end: Int, @ColorRes color: Int) {
    try {
        if (start == end) {
            return
        }
        if (0 >= this.text.length) {
            return
        }
        // Empty ranges, empty text and an out-of-range start are skipped. An end past the text is
        // clamped: for text of length 5, the range 2..9 colors 2..5.
        if (start > this.text.length || start < 0) {
            return
        }

        this.text.let {
            val spannable = SpannableStringBuilder(it)
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this.context, color)),
                start,
                if (end > this.text.length) this.text.length else end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = spannable
        }
    } catch (e: Exception) {
        // Other failures, such as an end below start or an unknown color resource, are logged
        // rather than thrown.
        Timber.e(e)
    }
}
