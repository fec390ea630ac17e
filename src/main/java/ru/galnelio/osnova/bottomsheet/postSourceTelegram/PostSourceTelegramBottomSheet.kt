/*
 * Shows a bottom sheet for a post's Telegram source, with a shimmering logo, two round icons, a
 * title, a subtitle and a button labelled with state.username. PostSourceTelegramBottomSheet wraps
 * everything in SimpleBottomSheet and hands onDismissRequest to both the sheet and its header. An
 * infinite transition yields a 0 to 1 progress that the logo's draw block reads each frame to
 * slide a gradient across the glyph, using the private spec, helper and colour list at the end.
 */
package ru.galnelio.osnova.bottomsheet.postSourceTelegram

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheet
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetHeaderItem
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.subtitleTextStyle
import ru.galnelio.core_theme.titleTextStyle
import ru.galnelio.feature_post.R

// Empty content of the bottom sheet
val bottomSheetContentLambda: @Composable (ColumnScope.() -> Unit) = {
}

/**
 * The caller owns visibility through isVisible and closes the sheet from onDismissRequest; by
 * default the sheet state skips the half-expanded stop, so the sheet opens at full height.
 */
@Composable
public fun PostSourceTelegramBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    isVisible: Boolean,
    state: PostSourceTelegramState,
    callbacks: PostSourceTelegramCallbacks,
    onDismissRequest: () -> Unit
) {
    // The header gets no title and the same dismiss callback as the sheet.
    SimpleBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        isVisible = isVisible,
        onDismissRequest = onDismissRequest,
        header = {
            SimpleBottomSheetHeaderItem(
                title = null,
                onDismissRequest = onDismissRequest
            )
        },
        content = {
            val iconPadding = 5.dp

            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = -iconPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Progress runs linearly from 0 to 1 every 2000 ms and snaps back to 0 on Restart,
                // so the shimmer always sweeps one way.
                val shimmerState = rememberInfiniteTransition().animateFloat(
                    initialValue = 0F,
                    targetValue = 1F,
                    animationSpec = infiniteRepeatable(
                        animation = shimmerAnimationSpec,
                        repeatMode = RepeatMode.Restart,
                    )
                )

                // The enclosing Column is drawn 5 dp higher and this +5 dp offset cancels that for
                // the logo, so only the circle row is pulled up; offsets shift drawing, not
                // measured size.
                Icon(
                    painter = painterResource(R.drawable.ic_telegram),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(y = iconPadding)
                        .size(52.dp, 17.dp)
                        .graphicsLayer {
                            // Offscreen compositing gives the icon its own layer, so the SrcAtop
                            // gradient below blends with the glyph alone, not with what the sheet
                            // already drew behind it.
                            compositingStrategy = CompositingStrategy.Offscreen
                        }
                        .drawWithCache {
                            // The animated value is read during drawing, so each frame redraws
                            // without recomposing.
                            onDrawWithContent {
                                // The gradient band is twice the icon width and sweeps from fully left of the icon to its right edge
                                val widthPx = size.width * 2F
                                val travelPx = size.width + widthPx
                                // For a 100 px wide icon the band is 200 px and travel 300 px; at
                                // progress 0.5 startX is -50 and endX 150, putting the middle stop
                                // at x 50, the icon's centre.
                                val startX = readProgress(shimmerState) * travelPx - widthPx
                                val endX = readProgress(shimmerState) * travelPx
                                // Content goes first so the rectangle has glyph pixels to blend
                                // onto.
                                drawContent()
                                // SrcAtop keeps the gradient only where the glyph is opaque,
                                // recolouring the logo and leaving transparent pixels empty.
                                drawRect(
                                    brush = Brush.horizontalGradient(shimmerColors, startX, endX),
                                    blendMode = BlendMode.SrcAtop
                                )
                            }
                        }
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 72 dp circle filled with a top-to-bottom gradient between two fixed
                    // colours holds the white glyph.
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        Color(0xFF2AABEE),
                                        Color(0xFF229ED9)
                                    )
                                ),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Padding precedes size, so the node is 52 by 46 dp with the 48 by 42
                        // glyph in its lower-left part; centred in the box, the glyph sits 2 dp
                        // left and 2 dp below true centre.
                        Icon(
                            painter = painterResource(ru.galnelio.osnova.theme.R.drawable.ic_telegram_circle),
                            tint = Color.White,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 4.dp, end = 4.dp)
                                .size(48.dp, 42.dp)
                                .clip(CircleShape)
                        )
                    }

                    Spacer(modifier = Modifier.width(24.dp))

                    // Same 72 dp size as the circle, so both items align; its tint is fixed black,
                    // not taken from the theme.
                    Icon(
                        painter = painterResource(ru.galnelio.osnova.theme.R.drawable.ic_telegram_plane),
                        contentDescription = null,
                        tint = Color.Black,
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                    )
                }
            }

            Spacer(modifier = Modifier.height(15.dp))

            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.post_source_telegram_title),
                    color = AppTheme.colors.textPrimary,
                    style = titleTextStyle()
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.post_source_telegram_subtitle),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = subtitleTextStyle()
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The click reports the displayed username first and only then requests dismissal.
                TertiaryButton(
                    text = stringResource(R.string.post_source_telegram_button, state.username),
                    modifier = Modifier.fillMaxWidth(),
                    contentColor = AppTheme.colors.textPrimary,
                    disabledContentColor = AppTheme.colors.buttonText,
                    variant = ButtonVariant.XLarge,
                    onClick = {
                        callbacks.onUsernameSelected(state.username)
                        onDismissRequest()
                    },
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        },
        bottomSheetContentLambda = {}
    )
}

/**
 * Kept at file level so every recomposition reuses one spec; linear easing moves the band at
 * constant speed.
 */
private val shimmerAnimationSpec: TweenSpec<Float> = tween(
    durationMillis = 2000,
    easing = LinearEasing
)

/**
 * Both band edges read progress here within one draw pass.
 */
private fun readProgress(state: State<Float>) = state.value

/**
 * Five stops spread evenly over the band; the list is symmetric, so both ends share a colour,
 * which the gradient's clamping extends over the icon outside the band.
 */
private val shimmerColors = listOf(
    Color(0xFFFFE5EB),
    Color(0xFFE8CCFE),
    Color(0xFF2AABEE),
    Color(0xFFE8CCFE),
    Color(0xFFFFE5EB),
)
