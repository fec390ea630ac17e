/*
 * Draws a background-colour highlight and a matching text selection over a pressed clickable span,
 * and removes both on request. The span that highlightUrl adds is kept as a view tag so that
 * removeUrlHighlightColor can take out that same instance. The spanHighlighted flag pairs the two
 * calls, so highlightUrl has to run before removal does anything. Separately, the touch lookup
 * records in linkPressed whether the last touch found a link.
 */
package ru.galnelio.feature_text_parser_impl

import android.text.Selection
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import ru.galnelio.feature_text_parser_api.movementMethod.BetterMovementMethod

class BetterMovementMethodImpl(
    val highlightColor: Int
) : BetterLinkMovementMethod(),
    BetterMovementMethod {

    /**
     * Stays true from highlightUrl until removeUrlHighlightColor. Because removal checks it first,
     * the tag is never read when no highlight was set.
     */
    var spanHighlighted = false

    public override fun highlightUrl(
        view: TextView,
        span: ClickableSpan,
        text: Spannable
    ) {
        // A second call before removeUrlHighlightColor is ignored, so the tagged span is never overwritten and left
        // stuck in the text.
        if (spanHighlighted) return
        spanHighlighted = true
        val high = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val color = BackgroundColorSpan(highlightColor)
        // The background span has the same bounds as the clicked span, so the highlight covers
        // exactly the link text.
        text.setSpan(color, high, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        view.setTag(R.id.tag_highlight, color)
        Selection.setSelection(text, high, end)
    }

    public override fun removeUrlHighlightColor(view: TextView) {
        // Without a prior highlight, no tag is read and the text is left as it is.
        if (!spanHighlighted) return
        spanHighlighted = false
        val text = view.text as Spannable
        // The exact span instance stored by highlightUrl is removed.
        val span = view.getTag(R.id.tag_highlight) as BackgroundColorSpan
        text.removeSpan(span)
        Selection.removeSelection(text)
    }

    override var linkPressed = false

    public override fun findClickableSpanUnderTouch(
        view: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        val span = super.findClickableSpanUnderTouch(view, spannable, event)
        // This is overwritten on every lookup, so a touch that finds no link sets it back to
        // false.
        linkPressed = span != null
        return span
    }
}
