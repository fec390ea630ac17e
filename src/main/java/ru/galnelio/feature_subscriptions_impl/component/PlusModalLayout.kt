/*
 * Lays out a full-screen modal with a back-button toolbar pinned over a scrolling content column,
 * plus a bottom block anchored to the lower edge. The bottom block reports its measured height
 * after layout into paddingBottom, which the scrolling column uses as bottom padding so its
 * content ends above the block. That feedback needs a recomposition after the first layout. The
 * scrolling column masks its own pixels so content fades out near its top edge.
 */
package ru.galnelio.feature_subscriptions_impl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.galnelio.core_common.compose.toolbar.SimpleToolbar
import ru.galnelio.core_theme.AppTheme
import unnamed.BackdropGradientDrawer

/**
 * Compared against scrollState.value, which is in pixels, so this threshold is 16 px rather than
 * 16dp.
 */
private const val contentPadding = 16f

@Composable
fun PlusModalLayout(
    onBackClicked: () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Starts at zero, so the first frame lays out the column with no bottom padding until the
    // bottom block has been measured.
    val paddingBottom: MutableState<Dp> = remember { mutableStateOf(0.dp) }

    val statusPadding = with(WindowInsets.systemBars.asPaddingValues()) { calculateTopPadding() }

    val scrollState = rememberScrollState()

    val fadeStartColor = AppTheme.resolveColorScheme().background
    val fadeEndColor = AppTheme.resolveColorScheme().surface
    // Recreated only when either theme color changes; each Color's packed value is passed on as a
    // Long.
    val fadeGradient = remember(fadeStartColor, fadeEndColor) {
        BackdropGradientDrawer(
            fadeStartColor.value.toLong(),
            fadeEndColor.value.toLong()
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind(fadeGradient)
    ) {
        // zIndex keeps the toolbar above the scrolling column, which is declared later and would
        // otherwise draw over it.
        SimpleToolbar(
            Modifier
                .zIndex(1f)
                .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
            { BackButton(onClick = onBackClicked) }
        )

        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(bottom = paddingBottom.value)
                .clipToBounds()
                .graphicsLayer(alpha = 0.99F)
                .drawWithContent {
                    drawContent()

                    // Rotating flips the gradient so the transparent last 10% lands at the top of
                    // the column instead of the bottom.
                    rotate(degrees = 180f) {
                        drawRect(
                            brush = Brush.verticalGradient(
                                colorStops = *arrayOf(
                                    0.9f to Color.Black,
                                    1f to Color.Transparent
                                ),
                                startY = if (scrollState.value <= contentPadding) scrollState.value.toFloat() else 0f,
                                endY = size.height
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    }
                }
                .padding(horizontal = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reserves the top system-bar inset plus 56dp, so at scroll 0 the first content sits
            // below the area the toolbar covers.
            Spacer(Modifier.height(statusPadding + 56.dp))
            content()
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    val height = coordinates.size.height
                    // The measured height includes the navigation-bar padding applied after this
                    // modifier, so the column's bottom padding clears that inset too.
                    paddingBottom.value = with(density) { height.toDp() }
                }
                .windowInsetsPadding(WindowInsets.Companion.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = bottomContent
        )
    }
}
