/*
 * An abstract clickable span whose drawing sets text color, a pressed background and underlining
 * from its constructor flags, while subclasses supply the click handler and may override
 * isPressed.
 */
package ru.galnelio.core_utils.spans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickableLinkSpan @JvmOverloads constructor(
    private val selectedColor: Int,
    private val linkColor: Int,
    private val underlined: Boolean,
    private val colored: Boolean = true
) : ClickableSpan() {
    private var pressed = false

    open fun isPressed(): Boolean = pressed

    override fun updateDrawState(ds: TextPaint) {
        // When colored is false the paint keeps its own link color instead of linkColor.
        ds.color = if (colored) linkColor else ds.linkColor
        ds.bgColor = if (isPressed()) selectedColor else Color.TRANSPARENT
        ds.isUnderlineText = underlined
    }

}
