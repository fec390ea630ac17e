package ru.galnelio.core_common.compose.infiniteVerticalSlide

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * Two stacked boxes inside an outer box, each sliding through the measured height on one shared
 * infinite transition. Their start offsets keep them half a cycle apart, so as one box leaves
 * toward -height the other enters from height.
 */
@Composable
fun InfiniteVerticalSlide(
    modifier: Modifier = Modifier,
    pauseDuration: Float = 3000f,
    resumeDuration: Float = 300f,
    leadingContent: @Composable BoxScope.() -> Unit,
    trailingContent: @Composable BoxScope.() -> Unit,
) {
    // The size starts at IntSize.Zero, so both slides run from 0 to 0 until the size is measured.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .width(IntrinsicSize.Max)
            .onSizeChanged { sizeState.value = it }
    ) {
        val transition = rememberInfiniteTransition()
        // One cycle holds two moves and two pauses: with 3000 and 300 it is 6600 ms.
        val resumeTotal = 2 * resumeDuration
        val cycleDuration = (pauseDuration * 2 + resumeTotal).toInt()
        // Only the ratios matter: moves of 0.05 and pauses of 0.45 of the cycle with the defaults.
        val easing = remember(pauseDuration, resumeDuration) {
            DoublePauseResumeEasing(pauseDuration - resumeDuration, resumeDuration)
        }
        val height = sizeState.value.height.toFloat()
        // The trailing box starts (600 + 3000) ms late and the leading one 300 ms late; the gap is
        // half the cycle.
        val trailingOffset by transition.animateFloat(
            initialValue = height,
            targetValue = -height,
            animationSpec = InfiniteRepeatableSpec(
                tween(cycleDuration, easing = easing),
                RepeatMode.Restart,
                StartOffset((resumeTotal + pauseDuration).toInt(), StartOffsetType.Delay),
            ),
            label = "InfiniteAlternatingAnimation",
        )
        val leadingOffset by transition.animateFloat(
            initialValue = height,
            targetValue = -height,
            animationSpec = InfiniteRepeatableSpec(
                tween(cycleDuration, easing = easing),
                RepeatMode.Restart,
                StartOffset(resumeDuration.toInt(), StartOffsetType.Delay),
            ),
            label = "InfiniteAlternatingAnimation",
        )
        Box(modifier = Modifier.fillMaxSize().graphicsLayer { translationY = leadingOffset }, content = leadingContent)
        Box(modifier = Modifier.fillMaxSize().graphicsLayer { translationY = trailingOffset }, content = trailingContent)
    }
}
