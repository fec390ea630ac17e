/*
 * Draws one list row for a subsite: an optional rank column, an avatar, a one-line title with an
 * optional badge above a one-line subtitle, and an optional text button at the end. SubsiteItem
 * reads everything from a SubsiteItemState and hands the rank to Rating. Rating uses ChevronIcon
 * to show which way the rank moved. Only the button text calls onClick.
 */
package ru.galnelio.osnova.view.widget.blocks.subsiteItem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlin.math.abs

import ru.galnelio.core_common.compose.AsyncImage
import ru.galnelio.core_common.compose.avatar.Avatar
import ru.galnelio.core_common.compose.ktx.lineHeightInDp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.defaultLineHeightStyle
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.core_theme.subheadMedium
import ru.galnelio.core_theme.tiny
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.osnova.R

/**
 * With the 8 dp start padding in SubsiteItem, the rank column spans 40 dp in total.
 */
private val RATING_SIZE = 32.dp

private val BADGE_SIZE = 16.dp

@Composable
fun SubsiteItem(
    modifier: Modifier,
    state: SubsiteItemState,
    onClick: () -> Unit) {
    val contentSize = state.contentSize
    val rating = state.rating
    Row(
        modifier = modifier
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // Without a rating, a 16 dp spacer keeps the avatar off the row's start edge. With a
        // rating, the rank column's padding and width take that place.
        if (rating != null) {
            Rating(
                modifier = Modifier.padding(start = 8.dp, top = 7.dp, bottom = 7.dp)
                    .height(42.dp)
                    .width(RATING_SIZE),
                state = rating
            )
        } else {
            Spacer(Modifier.width(16.dp))
        }
        // Both the avatar size and its gap to the text come from contentSize, so changing the
        // variant changes them together.
        Avatar(
            modifier = Modifier.padding(
                top = 10.dp,
                end = contentSize.spacing,
                bottom = 10.dp
            ).size(contentSize.size),
            source = state.avatarFileSource
        )
        // This box takes all the width left after the rank column, the avatar and the button, so a
        // long title ellipsizes instead of pushing the button out. Box stacks its children from
        // the top, so only the subtitle's top padding keeps it under the title.
        Box(Modifier.weight(1F, true)) {
            val titleBrush = state.titleBrush
            val titleStyle = subheadMedium.copy(brush = titleBrush)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A weight with fill set to false lets a short title shrink to its text, so the
                // badge sits right after it. A long title is capped at the space left, so it
                // ellipsizes before the badge.
                Text(
                    text = state.title.resolveString(),
                    modifier = Modifier.weight(1F, false),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                val badgeFile = state.badgeFileSource
                if (badgeFile != null) {
                    AsyncImage(
                        modifier = Modifier.padding(start = 4.dp).size(BADGE_SIZE),
                        source = badgeFile
                    )
                }
            }
            // The subtitle is placed right below the single-line title row
            Text(
                modifier = Modifier.padding(top = titleStyle.lineHeightInDp() - 1.dp).fillMaxWidth(),
                text = state.subtitle.resolveString(),
                style = smallTitle.copy(color = AppTheme.colors.textGray),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // A new id makes Compose drop and recreate the animation. A row reused for another item
        // therefore doesn't continue an enter or exit animation started for the previous one.
        key(state.id) {
            AnimatedVisibility(visible = state.button != null) {
                // The button is read again here because AnimatedVisibility keeps its content
                // composed while it hides. During that exit the button is null, so nothing is
                // drawn.
                val button = state.button
                if (button != null) {
                    Text(
                        text = button.text.resolveString(),
                        modifier = Modifier.clickable(onClick = onClick),
                        style = subheadMedium.copy(color = AppTheme.colors.accent)
                    )
                }
            }
        }
    }
}

/**
 * Draws the rank in the center and, when previousRankDiff is set, a chevron with the size of the
 * change. For example, a diff of 3 shows an up chevron and "3" at the top. A diff of -2 or 0 shows
 * a down chevron and "2" or "0" at the bottom.
 */
@Composable
fun Rating(
    modifier: Modifier,
    state: SubsiteItemState.RatingState) {
    Box (
        modifier,
        contentAlignment = Alignment.Center
    ) {
        val previousRankDiff = state.previousRankDiff
        if (previousRankDiff != null) {
            val increased = previousRankDiff > 0
            val color = if (increased) AppTheme.colors.positive else AppTheme.colors.neutral
            // The rank change is shown above the rank when it went up and below it otherwise
            Row(
                modifier = Modifier.align(if (increased) Alignment.TopCenter else Alignment.BottomCenter),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                ChevronIcon(
                    modifier = Modifier.size(6.dp),
                    expanded = increased
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = abs(previousRankDiff).toString(),
                    style = tiny.copy(color = color)
                )
            }
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = state.rank.toString(),
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = 15.sp,
                lineHeight = 14.sp,
                lineHeightStyle = defaultLineHeightStyle
            )
        )
    }
}

/**
 * When expanded, the up-chevron drawable is shown unrotated with the accent tint. Otherwise it is
 * turned 180 degrees and gets the muted tint. It has no content description.
 */
@Composable
fun ChevronIcon(
    modifier: Modifier,
    expanded: Boolean
) {
    val tint = if (expanded) AppTheme.colors.accent else AppTheme.colors.muted
    val rotation = if (expanded) 0F else 180F
    Icon(
        painter = painterResource(id = R.drawable.arrow_chevron_up),
        contentDescription = null,
        modifier = modifier.rotate(rotation),
        tint = tint
    )
}
