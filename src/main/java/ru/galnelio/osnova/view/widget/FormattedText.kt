package ru.galnelio.osnova.view.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.transition.TransitionManager

/**
 * Shows text given as HTML markup (null or empty clears the view). With animate, the parent
 * animates the size change; action runs once the text is set.
 */
fun TextView.setFormattedText(text: String?, animate: Boolean, action: (() -> Unit)? = null) {
    if (animate) (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    this.text = if (text.isNullOrEmpty()) null else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    action?.invoke()
}
