/*
 * Compose UI for a post's views counter. ViewsButtonContent chooses between a static
 * icon-and-count row and, when onlineCount is positive, AnimatedViewsCount. AnimatedViewsCount
 * passes the total-views row and the online row with its pulsing dot to InfiniteVerticalSlide as
 * leading and trailing content. Every variant shows its numbers through toShortString and sends
 * taps to the caller's lambda through noRippleClickable. Colours and text style come from AppTheme
 * and subhead.
 */
package ru.galnelio.osnova.view.widget.postMenu.views

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.galnelio.core_common.compose.infiniteVerticalSlide.InfiniteVerticalSlide
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.extentions.toShortString
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subhead
import ru.galnelio.osnova.R

/**
 * Right-aligns the online count after a LoadingIndicator, with a 2dp gap before the text.
 */
@Composable
fun ViewsCountWithIndicator(
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LoadingIndicator()
        Text(
            modifier = Modifier.padding(start = 2.dp),
            text = count.toShortString(),
            maxLines = 1,
            style = subhead.copy(
                color = AppTheme.colors.textSecondary
            )
        )
    }
}

/**
 * Stacks two identical 8dp circles in the error colour: the lower one is static and the upper
 * one's alpha is 1 - animation.value. Each cycle lasts 2000ms. The value holds at 0 through the
 * 1000ms delay, climbs to 1 over the next 1000ms, then restarts at 0. For example, 1500ms into a
 * cycle the value is 0.5, so the upper circle is drawn at alpha 0.5. The caller's modifier is
 * applied only to the upper circle, not to the outer Box.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    Box {
        val transition = rememberInfiniteTransition()
        val animationSpec = tween<Float>(
            durationMillis = 1000,
            delayMillis = 1000
        )
        val animation = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            infiniteRepeatable(
                animation = animationSpec,
                repeatMode = RepeatMode.Restart
            ),
            label = "InfiniteIndicatorAnimation"
        )
        Box(
            Modifier
                .align(Alignment.Center)
                .padding(4.dp)
                .size(8.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.error)
        )
        // Reading animation.value inside the graphicsLayer block applies the alpha at draw time,
        // so each animation frame does not recompose this function.
        Box(
            modifier
                .graphicsLayer { alpha = 1f - animation.value }
                .align(Alignment.Center)
                .padding(4.dp)
                .size(8.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.error)
        )
    }
}

/**
 * Static variant: a 16dp views icon with no content description, followed by the total count 4dp
 * to its right.
 */
@Composable
fun ViewsIconWithCount(
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_views),
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary,
            modifier = Modifier.size(16.dp)
        )
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = count.toShortString(),
            maxLines = 1,
            style = subhead.copy(
                color = AppTheme.colors.textSecondary
            )
        )
    }
}

/**
 * The whole slide area, both contents included, is a single click target that calls onClick.
 */
@Composable
fun AnimatedViewsCount(
    count: Int,
    onlineCount: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    InfiniteVerticalSlide(
        modifier = modifier.noRippleClickable { onClick() },
        leadingContent = { ViewsIconWithCount(count = count) },
        trailingContent = { ViewsCountWithIndicator(count = onlineCount) }
    )
}

@Composable
fun ViewsButtonContent(
    count: Int,
    onlineCount: Int,
    modifier: Modifier = Modifier,
    onViewsClick: () -> Unit
) {
    // Only a positive onlineCount switches to the animated pair. For count 120 and onlineCount 3
    // the key is "120 3", and a change in either number yields a different key.
    if (onlineCount > 0) {
        // A new pair of counts starts a fresh slide animation
        key("$count $onlineCount") {
            AnimatedViewsCount(
                count = count,
                onlineCount = onlineCount,
                modifier = modifier,
                onClick = onViewsClick
            )
        }
    } else {
        // With zero or negative onlineCount there is no slide. The 8dp horizontal and 4dp vertical
        // padding comes before the click modifier, so the padding is part of the tap area.
        ViewsIconWithCount(
            count = count,
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .noRippleClickable { onViewsClick() }
        )
    }
}
