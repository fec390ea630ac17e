package ru.galnelio.core_common.compose.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.galnelio.core_common.compose.ktx.lineHeightInDp

/**
 * Single line text, with height limited to fit one line
 *
 * @param text text to display
 * @param modifier the modifier to apply to this layout
 * @param style style to apply on text
 * @param overflow how visual overflow should be handled
 * @param align the alignment of the text within the lines of the container
 */
@Composable
fun SingleLineText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    align: TextAlign? = null,
) {
    // heightIn(max) caps the box at one line of the given style, so a taller modifier cannot
    // stretch it; the text is centered within that height.
    Box(
        modifier = modifier.heightIn(max = style.lineHeightInDp()),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 makes long text use overflow (ellipsis by default) instead of wrapping onto
        // a second line.
        Text(
            text = text,
            style = style,
            overflow = overflow,
            textAlign = align,
            maxLines = 1,
        )
    }
}
