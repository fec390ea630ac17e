/*
 * Shows created and modified dates in a small popup that scales and fades in and out. DatesMenu
 * turns the visible flag into a two-state transition and derives animated scale and alpha values
 * from it. It keeps the Popup composed while the transition's current or target state is true and
 * hands both values to ScreenContent. ScreenContent draws DatesMenuBackground's circles beneath a
 * rounded card of text.
 */
package ru.galnelio.feature_post.ui.component

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.smallTitle

/**
 * Two overlapping circles in the menu background colour: an 8 dp dot in the corner and a 14 dp
 * circle shifted 6 dp right and 5 dp down. The card in ScreenContent starts 12 dp lower, so the
 * circles sit just above it.
 */
@Composable
fun DatesMenuBackground(modifier: Modifier) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(AppTheme.resolveColorScheme().menuBackground, CircleShape)
        )
        Box(
            modifier = Modifier
                .padding(start = 6.dp, top = 5.dp)
                .size(14.dp)
                .background(AppTheme.resolveColorScheme().menuBackground, CircleShape)
        )
    }
}

/**
 * The single offset value is used for both x and y of the popup position, in pixels. The popup is
 * not focusable, and onDismissRequested is passed straight through as its dismiss callback.
 */
@Composable
fun DatesMenu(
    modifier: Modifier = Modifier,
    state: DatesMenuState,
    offset: Int,
    visible: Boolean,
    alignment: Alignment = Alignment.TopCenter,
    onDismissRequested: () -> Unit,
) {
    // Remembered with false as its start, so a first composition with visible = true still
    // animates in. Assigning targetState on every recomposition is what drives the transition.
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = visible
    val transition = updateTransition(visibleState, label = "transition")
    // Showing grows the menu from 0.8 to 1 over 120 ms. Hiding holds the scale for 74 ms and then
    // drops to 0.8 in 1 ms, so the shrink lands only after the fade-out ends.
    val scale by transition.animateFloat(transitionSpec = {
        if (false isTransitioningTo true) {
            tween(durationMillis = 120, easing = LinearOutSlowInEasing)
        } else {
            tween(durationMillis = 1, delayMillis = 74)
        }
    }) {
        when (it) {
            true -> 1f
            false -> 0.8f
        }
    }
    // Alpha rises from 0 to 1 in 30 ms on show and falls over 74 ms on hide, matching the scale's
    // 74 ms hide delay.
    val alpha by transition.animateFloat(transitionSpec = {
        if (false isTransitioningTo true) {
            tween(durationMillis = 30)
        } else {
            tween(durationMillis = 74)
        }
    }) {
        when (it) {
            true -> 1f
            false -> 0f
        }
    }
    // currentState stays true until the exit transition settles, so after visible becomes false
    // the popup stays for about 75 ms to let the fade play. Once both states are false, it leaves
    // composition.
    if (visibleState.currentState || visibleState.targetState) {
        Popup(
            alignment = alignment,
            offset = IntOffset(offset, offset),
            onDismissRequest = onDismissRequested,
            properties = PopupProperties(focusable = false),
        ) {
            ScreenContent(modifier, scale, alpha, state)
        }
    }
}

/**
 * The menu card: the created and modified date texts, scaled and faded with the popup's
 * animation values, over the bubble drawn by DatesMenuBackground.
 */
@Composable
private fun ScreenContent(modifier: Modifier, scale: Float, alpha: Float, state: DatesMenuState) {
    // graphicsLayer scales about the layer's centre by default and applies alpha to the circles
    // and card together.
    Box(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
        }
    ) {
        // Emitted before the Column in the same Box, so the card paints on top of the circles.
        DatesMenuBackground(Modifier)
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .background(AppTheme.resolveColorScheme().menuBackground, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // The created date uses the primary text colour and the modified date the secondary
            // one.
            Text(text = state.createdDateText.string, style = smallTitle.copy(color = AppTheme.resolveColorScheme().textPrimary))
            Text(text = state.modifiedDateText.string, style = smallTitle.copy(color = AppTheme.resolveColorScheme().textSecondary))
        }
    }
}
