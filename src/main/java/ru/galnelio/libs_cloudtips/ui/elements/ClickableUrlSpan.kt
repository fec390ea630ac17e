/*
 * Makes a span of text clickable: a tap passes the stored url to an optional listener, and drawing
 * sets underline on or off.
 */
package ru.galnelio.libs_cloudtips.ui.elements

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableUrlSpan(
    private val url: String,
    private val listener: ISpanUrlClick?,
    private var isUnderline: Boolean = false,
    private val color: Int? = null
) :
    ClickableSpan() {
    override fun onClick(view: View) {
        listener?.onUrlClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
        // A null color leaves the paint's color unchanged, so the text keeps its current color.
        color?.let {
            ds.color = it
        }
    }

    interface ISpanUrlClick {
        fun onUrlClick(url: String)
    }
}
