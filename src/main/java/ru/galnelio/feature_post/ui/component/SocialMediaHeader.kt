/*
 * Lays out a social-media block header from SocialHeaderState in one vertically centred row. The
 * middle Box takes the width the avatar and the end icon leave. It stacks the title and subtitle
 * by offsetting the subtitle from the top, not by using a Column.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.avatar.Avatar
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.captionStyle
import ru.galnelio.core_theme.titleStyle
import unnamed.themeColor

/**
 * Header of a social-media block: a 36 dp avatar, the title with the subtitle under it, and a
 * 24 dp icon at the end.
 */
@Composable
fun socialMediaHeader(modifier: Modifier, socialHeaderState: SocialHeaderState) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Padding comes before size, so the 10 dp gap adds to the 36 dp image instead of shrinking
        // it.
        Avatar(
            modifier = Modifier
                .padding(end = 10.dp)
                .size(36.dp),
            source = socialHeaderState.primaryImage.source
        )
        // In a Box both children start at the top, so the subtitle's top padding alone puts it
        // under the title.
        Box(modifier = Modifier.weight(1f)) {
            // The same styled copy drives both the title and the offset, so a change to the style
            // moves the subtitle with it.
            val titleStyle = titleStyle.copy(color = AppTheme.themeColor())
            // Subtitle top offset, one dp less than the title's line height
            val subtitleOffset = titleStyle.lineHeightInDp() - 1.dp
            Row(verticalAlignment = Alignment.CenterVertically) {
                // One line, so the subtitle offset, based on one title line, stays correct.
                Text(
                    text = socialHeaderState.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
            }
            // The subtitle has no line limit, so it can make the row taller. Its 8 dp end padding
            // keeps it clear of the icon.
            Text(
                text = socialHeaderState.subtitle,
                modifier = Modifier.padding(top = subtitleOffset, end = 8.dp),
                style = captionStyle.copy(color = AppTheme.resolveColorScheme().textTertiary)
            )
        }
        // Color.Unspecified leaves the drawable's own colours untinted. The 12 dp start padding
        // comes before size, so it adds to the 24 dp icon.
        Icon(
            painter = painterResource(socialHeaderState.endIconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp),
            tint = Color.Unspecified
        )
    }
}
