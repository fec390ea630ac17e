/*
 * Renders a reaction chip whose background and count colours depend on whether its State is Active
 * or Inactive. The colours come from a ReactionStyle whose defaults are read from the app theme.
 * On a state change the background animates over 200 ms, while the text colour switches at once.
 * An image loaded from an external file source comes first, then the count.
 */
package ru.galnelio.feature_reaction.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.loadFileImage
import ru.galnelio.core_common.compose.Placeholder
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.file.FileSource

/**
 * Reaction chip showing an image and a count. A tap calls onClick. A long press gives haptic
 * feedback, then calls onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReactionItem(
    modifier: Modifier = Modifier,
    state: State,
    source: FileSource.External,
    style: ReactionStyle = ReactionStyle(
        indicationColor = AppTheme.resolveColorScheme().reactionActiveBackground(),
        contentColor = AppTheme.resolveColorScheme().reactionActiveText(),
        stateLayerColor = AppTheme.resolveColorScheme().reactionBackground(),
        tailContentColor = AppTheme.resolveColorScheme().reactionText()
    ),
    count: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    // Active maps to indicationColor and Inactive to stateLayerColor. These are only targets for
    // the animation below and are not painted directly.
    val targetBackgroundColor = when (state) {
        State.Active -> style.indicationColor
        State.Inactive -> style.stateLayerColor
    }
    val targetTextColor = when (state) {
        State.Active -> style.contentColor
        State.Inactive -> style.tailContentColor
    }
    // On first composition this returns the target without animating. After that it tweens for 200
    // ms toward each new target.
    val backgroundColor by animateColorAsState(targetValue = targetBackgroundColor, animationSpec = tween(200))
    // Read during composition, because a CompositionLocal cannot be read inside the click lambda.
    val hapticFeedback = LocalHapticFeedback.current
    // Clip comes after background and before combinedClickable so the ripple stays inside the 32dp
    // pill. Padding comes last, so the padded area responds to taps and long presses too.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(32.dp))
            .clip(RoundedCornerShape(32.dp))
            .combinedClickable(
                onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick()
                },
                onClick = onClick
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is clipped to a 20dp square with 4dp corners, and loadFileImage is given a
        // theme-coloured placeholder.
        loadFileImage(
            Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(4.dp)),
            source,
            Placeholder.FromColor(AppTheme.resolveColorScheme().imagePlaceholder())
        )
        // The count is printed as it is, so 1500 shows as "1500" with no abbreviation. The subhead
        // style is kept, and only its colour is replaced.
        Text(
            text = count.toString(),
            modifier = Modifier.padding(start = 4.dp),
            style = subhead.copy(color = targetTextColor)
        )
    }
}
