package ru.galnelio.core_utils.view.textview.ktx

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * URL span that draws its link text without underline
 * */
class URLSpanNonUnderline(url: String): URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The parent call applies the link color and underline, so the underline must be cleared
        // after it to keep only the color.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
