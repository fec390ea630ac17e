/*
 * Draws a 52dp version-history toolbar: two arrow buttons that forward clicks to callbacks, and a
 * centre button that toggles a popup listing the versions. The centre button is replaced by a
 * progress spinner while the selected version is Loading. Popup visibility lives in the local flag
 * isPopupVisible, and a MutableTransitionState follows that flag. The animated alpha and scale are
 * packed into PopupAnimationState and applied by PopupGraphicsLayerBlock inside the popup's
 * graphics layer. The popup's measured height feeds back into its offset so it sits above the
 * toolbar, and picking an item closes the popup and reports the chosen version.
 */
package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.R
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState

import unnamed.bottomToolsBackground

/**
 * A shared Float tween: 400 ms with FastOutSlowInEasing.
 */
val PopupTweenSpec = tween<Float>(
    durationMillis = 400,
    easing = FastOutSlowInEasing
)
/**
 * A second Float tween with the same 400 ms duration and FastOutSlowInEasing.
 */
val PopupSecondaryTweenSpec = tween<Float>(
    durationMillis = 400,
    easing = FastOutSlowInEasing
)

@Composable
fun VersionHistoryBottomTools(
    modifier: Modifier = Modifier,
    state: VersionHistoryState,
    callbacks: VersionHistoryCallbacks
) {
    // Read once and used for the enabled rule of both arrow buttons; AnimatedContent below reads
    // the same state.selectedVersionState as its target.
    val versionState = state.selectedVersionState
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(color = AppTheme.bottomToolsBackground),
    ) {
        // Remembered inside the Column, so it survives recomposition. The centre button toggles
        // it, and both popup dismissal and an item click set it to false.
        var isPopupVisible by remember { mutableStateOf(false) }
        Divider(
            modifier = Modifier,
            thickness = 0.5.dp,
            color = AppTheme.resolveColorScheme().divider,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val buttonModifier = Modifier.fillMaxHeight()
            // The left arrow (an older version) is disabled while a version is loading, even if it
            // is enabled. The tint marks the disabled state.
            val showCancelButton = state.isLeftButtonEnabled && versionState !is VersionHistoryState.SelectedVersionState.Loading
            IconButton(
                onClick = callbacks.onArrowLeftClicked,
                modifier = buttonModifier,
                enabled = showCancelButton,
            ) {
                val color = if (showCancelButton)
                    AppTheme.colors.primary
                else
                    AppTheme.colors.iconSecondary
                Icon(
                    painter = painterResource(R.drawable.ic_clear),
                    contentDescription = null,
                    tint = color
                )
            }
            // Takes the leftover width between the two arrows and cross-fades whenever the target
            // value changes. Loading shows the spinner, and every other state shows the badge
            // button that toggles the popup.
            AnimatedContent(
                modifier = Modifier
                    .weight(1f)
                    .then(buttonModifier),
                targetState = state.selectedVersionState,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
            ) { selectedVersion ->
                if (selectedVersion is VersionHistoryState.SelectedVersionState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = AppTheme.colors.primary,
                        strokeWidth = 3.dp
                    )
                } else {
                    IconButton(
                        onClick = { isPopupVisible = !isPopupVisible },
                    ) {
                        // The badge is tinted with the accent colour while the popup is requested
                        // open.
                        val color = if (isPopupVisible)
                            AppTheme.colors.accent
                        else
                            AppTheme.colors.primary
                        Icon(
                            painter = painterResource(R.drawable.ic_checkmark_badge),
                            contentDescription = null,
                            tint = color
                        )
                    }
                }
            }
            // Same rule for the right arrow: disabled while loading.
            val showSaveButton = state.isRightButtonEnabled && versionState !is VersionHistoryState.SelectedVersionState.Loading
            IconButton(
                onClick = callbacks.onArrowRightClicked,
                modifier = buttonModifier,
                enabled = showSaveButton,
            ) {
                val color = if (showSaveButton)
                    AppTheme.colors.primary
                else
                    AppTheme.colors.iconSecondary
                Icon(
                    painter = painterResource(R.drawable.ic_checkmark),
                    contentDescription = null,
                    tint = color
                )
            }
        }

        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        val screenWidth = configuration.screenWidthDp.dp
        // The popup may grow to two thirds of the screen height and is half the screen wide. For
        // example, a 900dp by 400dp screen gives a 600dp height cap and a 200dp width.
        val popupMaxHeight = screenHeight * (2f / 3f)
        val popupWidth = screenWidth / 2
        // Holds the popup's measured height in pixels. It starts at 0, so on the first frame the
        // offset is only the gap. Once onSizeChanged reports a height, recomposition lifts the
        // popup by its full height.
        val popupHeight = remember { mutableIntStateOf(0) }
        // The popup is placed above the toolbar with a 4dp gap
        val popupSpacing = with(LocalDensity.current) { 4.dp.toPx() }.toInt()
        // Negative, so the popup moves upward. For example, a 300px popup with a 10px gap (4dp at
        // density 2.5) gives an offset of -310.
        val popupOffsetY = -(popupHeight.intValue + popupSpacing)
        // Vertical bias -1 puts the popup's top on the toolbar's top, and the offset above then
        // lifts it fully clear. Horizontal bias 0.5 places it halfway between centred and
        // right-aligned.
        val popupAlignment = BiasAlignment(horizontalBias = 0.5f, verticalBias = -1f)
        // With a single version the list gets no vertical padding; with two or more it gets 8dp.
        val popupPadding = if (state.versions.items.size == 1) 0.dp else 8.dp

        // Popup appearance animation
        val transitionState = remember { MutableTransitionState(false) }
        // Assigned on every recomposition, so each change of isPopupVisible starts the transition
        // toward the new value.
        transitionState.targetState = isPopupVisible
        val transition = rememberTransition(transitionState, label = "transition")
        // Opening fades in over 120 ms, while closing drops alpha to 0 in 1 ms.
        val alpha by transition.animateFloat(
            transitionSpec = {
                if (targetState) tween(durationMillis = 120) else tween(durationMillis = 1)
            }
        ) { visible -> if (visible) 1f else 0f }
        val scale by transition.animateFloat(
            transitionSpec = {
                if (targetState) {
                    tween(durationMillis = 120, easing = LinearOutSlowInEasing)
                } else {
                    // When closing, scale holds at 1 for 74 ms and then snaps to 0.8 in 1 ms. That
                    // keeps the transition running about 75 ms after alpha has already reached 0.
                    tween(durationMillis = 1, delayMillis = 74)
                }
            }
        ) { visible -> if (visible) 1f else 0.8f }
        // True while opening, while open, and while the closing animation is still running. It
        // turns false only once both the current and target states are false, so the Popup leaves
        // composition only after the exit transition settles.
        val isPopupShown = transition.currentState || transition.targetState
        // Rebuilt on every recomposition with the latest animated values, which the graphics layer
        // block reads when the popup content is drawn.
        val popupAnimationState = PopupAnimationState(alpha, scale, isPopupShown)

        if (isPopupShown) {
            // A dismiss request such as an outside tap or back press clears the flag, which starts
            // the exit animation.
            Popup(
                alignment = popupAlignment,
                offset = IntOffset(0, popupOffsetY),
                onDismissRequest = { isPopupVisible = false },
            ) {
                val shape = RoundedCornerShape(12.dp)
                // onSizeChanged measures the layout height, which the graphics-layer scale does
                // not change. The background is applied after the layer, so it is clipped and
                // scaled with it. The list scrolls once the height cap is reached, and the padding
                // sits inside the scroll.
                Column(
                    modifier = Modifier
                        .width(popupWidth)
                        .heightIn(max = popupMaxHeight)
                        .onSizeChanged { popupHeight.intValue = it.height }
                        .graphicsLayer(PopupGraphicsLayerBlock(popupAnimationState, shape))
                        .background(color = AppTheme.bottomToolsBackground, shape = shape)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = popupPadding)
                ) {
                    // Each row shows "date, time". A click first clears isPopupVisible and then
                    // passes that version to onVersionItemSelected.
                    state.versions.items.forEach { version ->
                        Text(
                            text = "${version.date}, ${version.time}",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { isPopupVisible = false; callbacks.onVersionItemSelected(version) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
            }
        }
    }
}
