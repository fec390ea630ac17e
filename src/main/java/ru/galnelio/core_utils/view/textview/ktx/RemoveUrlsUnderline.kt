package ru.galnelio.core_utils.view.textview.ktx

import android.text.SpannableString
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Swaps every link span of the text for a [URLSpanNonUnderline] over the same range, so the links
 * keep their colour and lose the underline.
 */
fun TextView.removeUrlsUnderline() {
    val spannable = SpannableString(text ?: return)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(URLSpanNonUnderline(span.url), start, end, 0)
    }
    text = spannable
}
