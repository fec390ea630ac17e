/*
 * Shows a post's text in the mediumTitle style. When isLimited is true the text stops at 8 lines
 * and ends with an ellipsis, and otherwise Int.MAX_VALUE effectively removes the line cap.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.feature_post.ui.model.TextBlockUi

@Composable
internal fun TextBlock(modifier: Modifier, data: TextBlockUi, isLimited: Boolean) {
    Text(
        modifier = modifier,
        text = data.text,
        style = mediumTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (isLimited) 8 else Int.MAX_VALUE
    )
}
