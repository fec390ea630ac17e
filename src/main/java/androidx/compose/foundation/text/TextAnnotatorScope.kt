package androidx.compose.foundation.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import kotlin.jvm.internal.Ref

/**
 * Keeps the initial text and the text produced by the last style replacement.
 */
internal class TextAnnotatorScope(
    initialText: AnnotatedString
) {
    /** The text every replacement starts from. */
    private val a: AnnotatedString = initialText

    /** The text with the latest replacement applied. */
    private var b: AnnotatedString = initialText

    /** The text with the latest replacement applied. */
    fun a(): AnnotatedString = b

    /**
     * Replaces the span style that directly follows [linkRange] and covers the same range
     * with [newStyle].
     */
    fun replaceStyle(
        linkRange: AnnotatedString.Range<LinkAnnotation>,
        newStyle: SpanStyle?
    ) {
        // Records whether the range handled just before was exactly linkRange, so only the range
        // right after the link can be replaced.
        val matchAnnotationRange = Ref.BooleanRef()
        // Always rebuilds from the initial text, so each call discards the previous replacement.
        b = a.p { range ->
            (
                if (matchAnnotationRange.element &&
                    range.item is SpanStyle &&
                    range.start == linkRange.start &&
                    range.end == linkRange.end
                ) {
                    // A null newStyle gives an empty SpanStyle, which keeps the range but adds no
                    // styling.
                    AnnotatedString.Range(
                        item = newStyle ?: SpanStyle(), // remove the span style if null
                        start = range.start,
                        end = range.end
                    )
                } else {
                    range
                }
                ).also {
                // Set after the range is handled, so the flag describes the previous range when
                // the next one is checked.
                matchAnnotationRange.element = linkRange == range
            }
        }
    }
}
