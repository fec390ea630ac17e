/*
 * Helpers that style a TextView by rebuilding its text with one added span, or by clearing style
 * and color spans, plus helpers for compound drawables, signed numbers and score colors. Each span
 * setter follows the same path: it ignores empty ranges and empty text, clamps the end to the text
 * length, copies the current text with its spans into a SpannableStringBuilder and assigns it
 * back. Because existing spans are copied, repeated calls stack their styles on the same text. Any
 * exception from building or applying the span is logged through Timber and the text is left as it
 * was.
 */
package ru.galnelio.osnova.ktx

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.galnelio.osnova.common.R
import ru.galnelio.osnova.spans.FontTypefaceSpan
import timber.log.Timber

/**
 * Removes only StyleSpan, ForegroundColorSpan and BackgroundColorSpan; size and typeface spans set
 * by the helpers below stay. When condition is false, the text is not touched.
 */
fun TextView.clearSpans(condition: Boolean) {
    if (condition) {
        // Wrapping the text copies its spans, so they can be removed and the result assigned back.
        val spannable = SpannableString(this.text)
        val styleSpans = spannable.getSpans(0, spannable.length, StyleSpan::class.java)
        for (span in styleSpans) {
            spannable.removeSpan(span)
        }
        val foregroundColorSpans =
            spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)
        for (span in foregroundColorSpans) {
            spannable.removeSpan(span)
        }
        val backgroundColorSpans =
            spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java)
        for (span in backgroundColorSpans) {
            spannable.removeSpan(span)
        }
        this.text = spannable
    }
}

fun TextView.setTextSizeSpan(begin: Int, end: Int, size: Int) {
    // A zero-length range adds nothing, so it returns before the text is touched.
    if (begin == end) {
        return
    }
    try {
        if (this.text.isEmpty()) {
            return
        }
        // A start past the end of the text cannot be clamped and is ignored, while begin equal to
        // the length passes this check.
        if (begin > text.length) {
            return
        }
        val resultSpannable = SpannableStringBuilder(text)
        // The end is clamped to the text length: with 5 characters, begin 2 and end 10 the span
        // covers indices 2 to 5. A negative begin or a begin after the end makes setSpan throw,
        // and the catch below logs it.
        resultSpannable.setSpan(
            AbsoluteSizeSpan(size),
            begin,
            if (end > text.length) {
                text.length
            } else end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = resultSpannable
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Same range rules and clamping as setTextSizeSpan, applying a bold StyleSpan.
 */
fun TextView.setBoldSpan(begin: Int, end: Int) {
    if (begin == end) {
        return
    }
    try {
        if (this.text.isEmpty()) {
            return
        }
        if (begin > text.length) {
            return
        }
        val resultSpannable = SpannableStringBuilder(text)
        resultSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            begin,
            if (end > text.length) {
                text.length
            } else end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = resultSpannable
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The drawable goes at the end side, so it appears on the left in right-to-left layouts; 0 leaves
 * the other sides empty.
 */
fun TextView.setEndDrawableRes(@DrawableRes drawable: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)
}

fun TextView.setStartDrawableRes(@DrawableRes drawable: Int) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
}

/**
 * Passing null removes the start drawable, and the other three sides are cleared too.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * The color is a resource id resolved through the view's context, not a color value.
 */
fun TextView.setColorSpan(begin: Int, end: Int, @ColorRes color: Int) {
    if (begin == end) {
        return
    }
    try {
        if (this.text.isEmpty()) {
            return
        }
        if (begin > text.length) {
            return
        }
        val resultSpannable = SpannableStringBuilder(text)
        resultSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this.context, color)),
            begin,
            if (end > text.length) {
                text.length
            } else end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = resultSpannable
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun TextView.setSignedNumber(number: Long?) {
    // Only positive numbers get an explicit plus, since negative numbers already print their own
    // minus sign and zero has none.
    val sign = if (number != null && number > 0) "+" else ""
    // %,d groups digits by the default locale, so 1234567 becomes +1,234,567 in an English locale.
    val text = String.format("%,d", number)
    this.text = sign + text
}

fun TextView.setScoreColor(score: Long?) {
    // A null score gets the negative color, only an exact zero is neutral
    val color = when {
        score == 0L -> R.color.rating_neutral
        score != null && score > 0 -> R.color.rating_positive
        else -> R.color.rating_negative
    }
    this.setTextColor(ContextCompat.getColor(this.context, color))
}

/**
 * Same range rules and clamping as setTextSizeSpan, applying the given typeface through
 * FontTypefaceSpan.
 */
fun TextView.setTypefaceSpan(begin: Int, end: Int, typeface: Typeface) {
    if (begin == end) {
        return
    }
    try {
        if (this.text.isEmpty()) {
            return
        }
        if (begin > text.length) {
            return
        }
        val resultSpannable = SpannableStringBuilder(text)
        resultSpannable.setSpan(
            FontTypefaceSpan(typeface),
            begin,
            if (end > text.length) {
                text.length
            } else end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = resultSpannable
    } catch (e: Exception) {
        Timber.e(e)
    }
}
