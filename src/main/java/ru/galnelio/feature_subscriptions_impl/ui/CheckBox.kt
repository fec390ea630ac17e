/*
 * Draws an animated round checkbox with no click handling of its own, so the caller decides
 * checked and handles taps elsewhere. Two layers share one circular clip: a border whose alpha
 * animates and a check image whose visibility animates. The same flag drives both layers.
 */
package ru.galnelio.feature_subscriptions_impl.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_subscriptions_impl.R

/**
 * Round box whose border fades out while the check mark grows in when checked is true, and the
 * reverse when it is false.
 */
@Composable
fun CheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
) {
    // The caller's size comes before fillMaxSize, so a sized modifier bounds the box. Without one,
    // the box grows to the full size of its parent.
    Box(modifier = modifier.fillMaxSize().clip(CircleShape)) {
        val borderAlpha by animateFloatAsState(if (!checked) 1f else 0f, label = "borderAlpha")
        Box(
            Modifier
                .matchParentSize()
                .alpha(borderAlpha)
                .border(1.dp, AppTheme.resolveColorScheme().borderColor(), CircleShape)
        )
        // The column is clipped to a circle as well, so the image never shows square corners while
        // it expands.
        Column(Modifier.matchParentSize().align(Alignment.Center).clip(CircleShape)) {
            AnimatedVisibility(
                visible = checked,
                enter = expandIn(expandFrom = Alignment.Center),
                exit = shrinkOut(shrinkTowards = Alignment.Center),
            ) {
                Image(painterResource(R.drawable.ic_check_box_checked), null, Modifier.fillMaxSize())
            }
        }
    }
}
