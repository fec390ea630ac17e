/*
 * Paints a faint white diagonal highlight band behind the content, sweeping left to right and
 * repeating forever. An infinite transition drives a fraction from 0 to 1, and a remembered draw
 * lambda reads that fraction on every draw to position the band.
 */
package ru.galnelio.core_common.compose.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun Modifier.shimmerEffect(): Modifier {
    val highlightColor = Color.White
    val transition = rememberInfiniteTransition()
    // Each cycle waits 2500 ms, then runs linearly from 0 to 1 over 1000 ms and restarts at 0, so
    // a sweep starts about every 3.5 seconds.
    val startOffsetX = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, delayMillis = 2500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The keys are constants and stable references, so the lambda is built once. Reading
    // startOffsetX.value inside it during drawing means each frame only redraws, without
    // recomposing.
    val shimmer: DrawScope.() -> Unit = remember(10f, 0.3f, startOffsetX, highlightColor, 0.3f) {
        {
            // A highlight band moving across the content
            val x = size.width * startOffsetX.value
            // The band spans a fifth of the width. At width 500 and fraction 0.5, x is 250 and the
            // gradient runs from 200 to 300, peaking at 0.3 alpha in the middle.
            val halfBand = size.width / 10f
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(
                        highlightColor.copy(alpha = 0f),
                        highlightColor.copy(alpha = 0.3f),
                        highlightColor.copy(alpha = 0f)
                    ),
                    start = Offset(x - halfBand, 0f),
                    end = Offset(x + halfBand, size.height)
                )
            )
        }
    }

    return drawBehind(shimmer)
}
