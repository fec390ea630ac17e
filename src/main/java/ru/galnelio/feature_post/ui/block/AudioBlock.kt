/*
 * Draws one audio entry of a post: a round state button on the left, and beside it a slider above
 * a line holding the duration and a badge. AudioBlock passes only the model's State to both
 * StateIcon and AudioControls, so the icon and the slider are driven by the same playback state.
 * The duration string is shown exactly as the model holds it. StateIcon sets no click handler of
 * its own.
 */
package ru.galnelio.feature_post.ui.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle
import ru.galnelio.feature_post.R
import ru.galnelio.feature_post.ui.model.AudioBlockUi

import unnamed.AudioSliderContent
import unnamed.themeColor

/**
 * The caller's modifier goes only on the outer Row; every inner element starts its own chain from
 * Modifier.
 */
@Composable
internal fun AudioBlock(
    modifier: Modifier,
    state: AudioBlockUi
) {
    Row(
        modifier = modifier
    ) {
        StateIcon(state.state)
        Column(
            modifier = Modifier.padding(end = 4.dp)
        ) {
            // The slider and the icon read the same state value, so they change together on
            // recomposition.
            AudioControls(state = state.state)
            Row(
                modifier = Modifier.padding(start = 12.dp)
            ) {
                Text(
                    modifier = Modifier.padding(top = 3.dp),
                    text = state.duration,
                    style = smallTitle.copy(color = AppTheme.themeColor())
                )
                // A weight of 1 with fill set to true takes all width left after the duration
                // text, which pushes the badge to the end of this row.
                Spacer(modifier = Modifier.weight(1f, true))
                CounterBadge()
            }
        }
    }
}

@Composable
private fun StateIcon(state: AudioBlockUi.State) {
    // A 40dp box with a 20dp corner radius is a full circle. The 10dp padding leaves a 20dp square
    // for the icon or the spinner.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(color = AppTheme.colors.accent)
            .padding(10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The icon shows the action a click would take: Ready and Pause share the play icon, only
        // Play shows ic_pause, and Loading replaces the icon with a spinner.
        when (state) {
            AudioBlockUi.State.Loading -> {
                // Each branch converts getIconOnAccent() through toULong into a Color, so the
                // spinner and both icons share one tint on the accent background.
                CircularProgressIndicator(
                    color = Color(AppTheme.colors.getIconOnAccent().toULong()),
                    strokeWidth = 2.dp,
                )
            }
            AudioBlockUi.State.Play -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pause),
                    tint = Color(AppTheme.colors.getIconOnAccent().toULong()),
                    contentDescription = null
                )
            }
            AudioBlockUi.State.Ready,
            AudioBlockUi.State.Pause -> {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play),
                    tint = Color(AppTheme.colors.getIconOnAccent().toULong()),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * The default source is remembered at the call site, so the same interaction source survives
 * recompositions unless the caller passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AudioControls(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    state: AudioBlockUi.State
) {
    // Turning off minimum interactive enforcement stops Material3 components inside from being
    // padded out to the minimum touch-target size. This keeps the slider compact next to the 40dp
    // button.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
    ) {
        AudioSliderContent(state, modifier, source)
    }
}

/**
 * Draws an outlined pill whose label is the string resource formatted with "1" as its argument.
 */
@Composable
internal fun CounterBadge(modifier: Modifier = Modifier) {
    // The clip and the border use the same 20dp rounded shape, so the outline follows the clipped
    // corners.
    Box(
        modifier = Modifier
            .padding(top = 2.dp, end = 12.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, AppTheme.themeColor(), RoundedCornerShape(20.dp)),
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 1.dp),
            text = stringResource(id = R.string.feature_post_part_of_post, 1.toString()),
            style = smallTitle.copy(color = AppTheme.colors.textSecondary)
        )
    }
}
