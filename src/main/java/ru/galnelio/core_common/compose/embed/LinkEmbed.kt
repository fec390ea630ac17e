/*
 * Renders a preview card for a link from a LinkEmbedState. The card shows a 36dp thumbnail, or a
 * link-icon placeholder, on the left, then the domain name and a one-line description. The caller
 * supplies the state and the click and long-click callbacks. The composable keeps no state of its
 * own and redraws from whatever state it is given. Colours come from AppTheme and text styles from
 * smallTitle and subheadMedium.
 */
package ru.galnelio.core_common.compose.embed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.R
import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_common.compose.modifier.conditional
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.subheadMedium

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LinkEmbed(
    modifier: Modifier = Modifier,
    state: LinkEmbedState,
    embedClickable: Boolean = true,
    onEmbedClick: () -> Unit = {},
    onEmbedLongClick: () -> Unit = {},
) {
    // Modifier order matters here. Clip comes before the click handler so the press indication
    // stays inside the 10dp rounded corners. Padding comes last so the content sits inside the
    // border, with 24dp at the end against 12dp elsewhere. The click modifier goes through
    // conditional keyed on embedClickable, so both callbacks depend on that flag.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(10.dp))
            .conditional(
                condition = embedClickable,
                modifier = {
                    combinedClickable(
                        onLongClick = onEmbedLongClick,
                        onClick = onEmbedClick,
                    )
                }
            )
            .border(
                width = 1.dp,
                color = AppTheme.colorScheme.outline,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(
                start = 12.dp,
                top = 12.dp,
                end = 24.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches give a 36dp box with 8dp rounded corners and a 1dp outline, so the text
        // column lines up the same with or without an image. A null imageSource gets a
        // surface-coloured box with a centred 20dp link icon.
        if (state.imageSource != null) {
            AsyncImage(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .border(
                        width = 1.dp,
                        color = AppTheme.colorScheme.outline,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .size(36.dp),
                source = state.imageSource
            )
        } else {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(color = AppTheme.colorScheme.surface)
                    .border(
                        width = 1.dp,
                        color = AppTheme.colorScheme.outline,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .size(36.dp)
            ) {
                // With contentDescription set to null, accessibility services skip the icon.
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    painter = painterResource(R.drawable.ic_link_24),
                    contentDescription = null,
                    tint = AppTheme.colorScheme.icon
                )
            }
        }
        // weight(1f) gives the column the row width left after the thumbnail and its 12dp gap,
        // which bounds the text so the single-line ellipsis can take effect.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1.0F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.domainName,
                style = smallTitle.copy(
                    color = AppTheme.colorScheme.textPrimary
                ),
                maxLines = 1
            )
            // ifBlank treats empty and whitespace-only descriptions alike, so a description of
            // three spaces shows the domain name on both lines.
            val message: String = state.urlDescription.ifBlank { state.domainName }
            Text(
                text = message,
                style = subheadMedium.copy(
                    color = AppTheme.colorScheme.textSecondary
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
