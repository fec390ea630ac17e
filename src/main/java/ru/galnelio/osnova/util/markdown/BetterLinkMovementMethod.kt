package ru.galnelio.osnova.util.markdown

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * The library's BetterLinkMovementMethod with the app's listener: one object hears both taps and
 * long presses on links, by URL (or link text).
 */
open class BetterLinkMovementMethod : me.saket.bettermovementmethod.BetterLinkMovementMethod() {

    interface OnLinkClickListener {
        /**
         * True when the tap is handled; false lets the span's own onClick run.
         */
        fun onLinkClick(url: String): Boolean

        fun onLinkLongClick(url: String): Boolean
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?): BetterLinkMovementMethod {
        setOnLinkClickListener(listener?.let { linkListener ->
            me.saket.bettermovementmethod.BetterLinkMovementMethod.OnLinkClickListener { _, url -> linkListener.onLinkClick(url) }
        })
        setOnLinkLongClickListener(listener?.let { linkListener ->
            me.saket.bettermovementmethod.BetterLinkMovementMethod.OnLinkLongClickListener { _, url -> linkListener.onLinkLongClick(url) }
        })
        return this
    }

    /**
     * The clickable span under the touch point, if any.
     */
    fun findClickedSpan(textView: TextView, text: Spannable, event: MotionEvent): ClickableSpan? =
        findClickableSpanUnderTouch(textView, text, event)
}
