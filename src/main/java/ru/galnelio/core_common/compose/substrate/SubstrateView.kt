/*
 * Draws a centred box with the height and background colour of a Substrate, inside an outer box
 * that spans the full width. By default the height is 50 for Empty. For the other kinds it is the
 * texture height scaled to the screen width minus 32 dp, capped at 480 dp, and callers may pass
 * their own. Sized and empty substrates use the theme's substrate background, while the colourful
 * kind parses its hex string. Any colour change animates over 500 ms.
 */
package ru.galnelio.core_common.compose.substrate

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme

@Composable
fun SubstrateView(
    modifier: Modifier = Modifier,
    substrate: Substrate,
    height: Int = LocalConfiguration.current.let { configuration ->
        when (substrate) {
            Substrate.Empty -> 50
            is Substrate.Sizable -> remember(substrate.height, substrate.width) {
                getMaxHeight(configuration.screenWidthDp, substrate.width, substrate.height)
            }
            is Substrate.SizableColorful -> remember(substrate.height, substrate.width) {
                getMaxHeight(configuration.screenWidthDp, substrate.width, substrate.height)
            }
        }
    },
    content: @Composable BoxScope.() -> Unit,
) {
    val themeColor = when (substrate) {
        is Substrate.Sizable -> AppTheme.resolveColorScheme().substrateBackground
        is Substrate.SizableColorful -> remember(substrate.colorHex) {
            // colorHex is expected without the leading '#', for example "FF0000". parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            Color(android.graphics.Color.parseColor("#" + substrate.colorHex))
        }
        Substrate.Empty -> AppTheme.resolveColorScheme().substrateBackground
    }
    val color by animateColorAsState(
        targetValue = themeColor,
        animationSpec = tween(500),
    )
    // The inner box's width comes from the caller's modifier, and the outer box centres it
    // horizontally.
    Box(Modifier.fillMaxWidth(), Alignment.Center) {
        Box(
            modifier = modifier
                .height(height.dp)
                .background(color, RectangleShape),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }
}

// Height that keeps the texture proportion on the screen width without paddings, capped at 480.
private fun getMaxHeight(width: Int, textureWidth: Int, textureHeight: Int): Int {
    val textureProportion = textureHeight.toFloat() / textureWidth
    val widthWithoutPaddings = (width - 2 * 16).toFloat()
    return when {
        // On a 360 dp screen the usable width is 328. A 100x200 texture has proportion 2, which is
        // above 480/328 ≈ 1.46, so the result is 480. A 200x100 texture gives 164. A zero texture
        // width makes the proportion infinite, so the result is 480.
        textureProportion > 480 / widthWithoutPaddings -> 480
        else -> (widthWithoutPaddings * textureProportion).toInt()
    }
}
