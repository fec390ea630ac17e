/*
 * Draws a post's repost counter in one vertically centred row: the resolved text on the left, and
 * a fixed 24 dp icon on the right.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.bodyStyle
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_post.R

/**
 * One line with the repost counter text and the repost icon at the end.
 */
@Composable
fun repostCount(modifier: Modifier, repostCountState: RepostCountState) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the width the icon leaves. One ellipsized line keeps a long
        // counter from pushing the icon out of the row or making the row taller.
        Text(
            text = repostCountState.text.resolveString(),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyStyle.copy(color = AppTheme.colors.textSecondary)
        )
        // With a null content description, accessibility services skip the icon.
        Icon(
            painter = painterResource(R.drawable.ic_repost),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconSecondary
        )
    }
}
