/*
 * Draws a post header as a row: a 40dp avatar, with an optional small image overlapping its
 * bottom-right corner, followed by a text area holding a title line and a subtitle line. Every
 * value comes from one HeaderState, and each null optional field drops its element instead of
 * leaving a gap. The title row and the subtitle row share one Box, so the subtitle is placed by a
 * top padding computed from the title's line height rather than by stacking.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_common.compose.avatar.Avatar
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.bodyTextStyle
import ru.galnelio.core_theme.titleTextStyle

@Composable
fun Header(
    modifier: Modifier = Modifier,
    state: HeaderState
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box {
            // The 12dp end and 2dp bottom padding enlarge the Box to 52 by 42dp around the 40dp
            // avatar, leaving room for the badge to hang past the avatar's edges.
            Avatar(
                modifier = Modifier
                    .padding(end = 12.dp, bottom = 2.dp)
                    .size(40.dp),
                source = state.primaryImageSource
            )

            if (state.secondaryImageSource != null) {
                // With BottomEnd alignment and 7dp end padding, the 22dp badge spans x 23 to 45
                // and y 20 to 42 inside the 52 by 42 Box. The clip, background, 1dp padding, clip
                // chain draws a 1dp ring of the background colour that separates it from the
                // avatar.
                AsyncImage(
                    modifier = Modifier
                        .padding(end = 7.dp)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.background)
                        .padding(1.dp)
                        .clip(CircleShape)
                        .align(Alignment.BottomEnd),
                    source = state.secondaryImageSource
                )
            }
        }

        // The weight gives this area all the width left after the avatar Box.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            val title = titleTextStyle
            val titleStyle = title.copy(color = AppTheme.colors.textPrimary)
            val titleLineHeightOffset = 1.dp
            // The subtitle row is laid over the same box and pushed down below the title line
            val subtitleOffset = titleStyle.lineHeightInDp() - titleLineHeightOffset

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.title,
                    style = titleStyle
                )
                // The optional icon sits 4dp after the title and is centred on the title line by
                // the row's vertical alignment.
                if (state.titleRightIconSource != null) {
                    AsyncImage(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(16.dp),
                        source = state.titleRightIconSource
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(top = subtitleOffset),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 8dp end padding applies only when a subtitle exists, so the right text
                // starts flush at the left when the subtitle is null.
                if (state.subtitle != null) {
                    Text(
                        text = state.subtitle,
                        modifier = Modifier.padding(end = 8.dp),
                        style = bodyTextStyle
                            .copy(color = AppTheme.colors.textPrimary)
                    )
                }

                if (state.subtitleRightText != null) {
                    Text(
                        text = state.subtitleRightText,
                        style = bodyTextStyle
                            .copy(color = AppTheme.colors.textSecondary)
                    )
                }
            }
        }
    }
}
