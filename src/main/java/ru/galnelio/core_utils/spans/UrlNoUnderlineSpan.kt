/*
 * Draws like a plain URL span, then turns underlining off so links appear without it.
 */
package ru.galnelio.core_utils.spans

import android.text.TextPaint
import android.text.style.URLSpan

class UrlNoUnderlineSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This runs after super so it overrides the underline that the parent sets.
        ds.isUnderlineText = false
    }

}
