/*
 * Link span whose text color is a mutable property set by its creator; link text is drawn in that
 * color without an underline.
 */
package ru.galnelio.feature_text_parser_impl.customSpans

import android.graphics.Color
import android.text.TextPaint

import androidx.annotation.ColorInt

import io.noties.markwon.LinkResolver
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LinkSpan

import ru.galnelio.feature_text_parser_api.span.MutableStyledSpan

class MutableLinkSpanImpl (
    theme: MarkwonTheme,
    link: String,
    resolver: LinkResolver,
) : LinkSpan(theme, link, resolver), MutableStyledSpan {

    @ColorInt
    override var textColor: Int = Color.TRANSPARENT

    /**
     * Does not call super, so only color and underline come from here; until textColor is set the
     * text stays transparent.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = textColor
        ds.isUnderlineText = false
    }

}
