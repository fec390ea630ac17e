/*
 * Builds the title string and the map of inline content that Text draws into it. When the title is
 * certified, appendInlineContent adds a placeholder tagged with END_ICON_ID to the end of the
 * string, and the map gives Text the composable to draw in that placeholder under the same id.
 * When it is not certified, the text passes through unchanged with an empty map.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galnelio.core_theme.displayMedium
import ru.galnelio.feature_post.R

/**
 * The string placeholder and the map entry are matched by this id, so both must use the same
 * value.
 */
private const val END_ICON_ID = "endIcon"

/**
 * The post title. When isCertified is true, the verification icon is appended after the title as
 * inline content 28 by 24 sp. The text has a bottom padding of 12 whether or not it is set.
 */
@Composable
fun TitleBlock(modifier: Modifier, text: AnnotatedString, isCertified: Boolean) {
    // The builder starts from a copy of the text with its spans, so the caller's AnnotatedString
    // is left as it was.
    val title = if (isCertified) {
        AnnotatedString.Builder(text).apply { appendInlineContent(END_ICON_ID) }.toAnnotatedString()
    } else {
        text
    }
    val inlineContent = if (isCertified) {
        mapOf(
            END_ICON_ID to InlineTextContent(
                Placeholder(28.sp, 24.sp, PlaceholderVerticalAlign.TextCenter)
            ) {
                // The image fills the whole 28 by 24 sp placeholder. The 4 dp start padding takes
                // space inside it and sets the gap after the last letter.
                Image(
                    painter = painterResource(R.drawable.ic_verified),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 4.dp)
                )
            }
        )
    } else {
        // No placeholder was appended in this case, so no entry is needed.
        emptyMap()
    }
    Text(
        text = title,
        modifier = modifier.padding(bottom = 12.dp),
        inlineContent = inlineContent,
        style = displayMedium
    )
}
