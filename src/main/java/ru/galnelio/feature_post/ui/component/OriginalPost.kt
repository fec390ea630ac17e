/*
 * Draws an external-link icon followed by a title and, for a ready post, the post text in the
 * theme accent colour, all within at most two ellipsized lines. The `when` over the state picks
 * the title string resource and the text: Ready gives a resolved text and Removed gives null. The
 * styled string is built inside `remember`, so it is rebuilt only when the state, title, text or
 * accent colour changes. The icon appears only because the `"icon_start"` id passed to
 * `appendInlineContent` matches the key in the `inlineContent` map.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_post.R

/**
 * Top-level, so every call shares one placeholder definition: a 20 by 16 sp box centred vertically
 * on the text line.
 */
private val iconInlineContent = InlineTextContent(
    placeholder = Placeholder(
        width = 20.sp,
        height = 16.sp,
        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
    )
) {
    Icon(Icons.Outlined.OpenInNew, null)
}

@Composable
fun OriginalPost(modifier: Modifier, state: OriginalPostState) {
    val accentColor = AppTheme.resolveColorScheme().accent
    // Removed pairs its title with null; that null is never appended, because the builder below
    // appends text only for Ready.
    val (title, text) = when (state) {
        is OriginalPostState.Ready -> {
            stringResource(R.string.post_original_link) to state.text.resolveString()
        }
        is OriginalPostState.Removed -> {
            stringResource(R.string.post_original_link_removed) to null
        }
    }

    Text(
        remember(state, title, text, accentColor) {
            buildAnnotatedString {
                // This id must equal the key in the `inlineContent` map, or no icon is drawn in
                // the reserved slot.
                appendInlineContent("icon_start")
                append(title)
                // Branching on state rather than on `text` keeps Removed posts to icon plus title,
                // with no trailing space.
                if (state is OriginalPostState.Ready) {
                    append(' ')
                    withStyle(SpanStyle(accentColor)) {
                        append(text)
                    }
                }
            }
        },
        modifier = modifier,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        inlineContent = remember(state) { mapOf("icon_start" to iconInlineContent) },
        style = subhead.copy(color = AppTheme.resolveColorScheme().text)
    )
}
