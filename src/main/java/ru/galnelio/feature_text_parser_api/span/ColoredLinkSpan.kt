/*
 * A URLSpan with no URL that paints its text transparent.
 */
package ru.galnelio.feature_text_parser_api.span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.URLSpan

public open class ColoredLinkSpan protected constructor() : URLSpan(null as String?) {
  override fun updateDrawState(ds: TextPaint) {
    ds.color = Color.TRANSPARENT
  }
}
