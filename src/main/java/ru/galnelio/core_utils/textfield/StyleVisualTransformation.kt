/*
 * Shows text field content with a fixed list of StringStyle spans without changing its characters.
 * For each style, filter adds a bold, italic or colored span at that style's range to a copy of
 * the incoming text, and returns the styled copy.
 */
package ru.galnelio.core_utils.textfield

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ru.galnelio.core_utils.style.StringStyle

public class StyleVisualTransformation(
    private val styles: List<StringStyle>
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The builder starts from the incoming text, so its characters and any spans it already
        // has are kept, and the new spans are layered on top.
        val string = with(AnnotatedString.Builder(text)) {
            styles.forEach { style ->
                when (style) {
                    is StringStyle.Bold -> addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = style.range.first,
                        end = style.range.last
                    )
                    is StringStyle.Italic -> addStyle(
                        style = SpanStyle(fontStyle = FontStyle.Italic),
                        start = style.range.first,
                        end = style.range.last
                    )
                    is StringStyle.Link -> addStyle(
                        style = SpanStyle(color = Color(style.color)),
                        start = style.range.first,
                        end = style.range.last
                    )
                }
            }
            toAnnotatedString()
        }
        // Only spans were added, so every offset in the shown text matches the same offset in the
        // typed text, which is why the identity mapping fits.
        return TransformedText(
            text = string,
            offsetMapping = OffsetMapping.Identity
        )
    }
}
