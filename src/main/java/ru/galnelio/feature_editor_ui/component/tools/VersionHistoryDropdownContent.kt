/*
 * Builds the version-history dropdown popup as a callable composable. A lazy list of history rows
 * sits inside an animated graphics layer with a soft shadow and the theme's dropdown background,
 * clipped to a rounded shape with fixed width and capped height. Each time the list is measured,
 * its pixel height is written into listIndex.
 */
package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState

import unnamed.BoxShadowDrawer
import unnamed.VersionHistoryRows

class VersionHistoryDropdownContent(
    val animationState: PopupAnimationState,
    val itemWidth: Dp,
    val listHeight: Dp,
    val verticalPadding: Dp,
    val historyState: VersionHistoryState,
    val historyCallbacks: VersionHistoryCallbacks,
    val listIndex: MutableIntState,
    val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val shape = RoundedCornerShape(4.dp)
        val shadowRadius = 3.dp
        val graphicsLayerBlock = remember(animationState, shape) {
            PopupGraphicsLayerBlock(animationState, shape)
        }
        // Padding after the layer insets everything that follows by shadowRadius, leaving room
        // inside the animated layer for the shadow to spread.
        val graphicsLayerModifier = Modifier
            .graphicsLayer(graphicsLayerBlock)
            .padding(shadowRadius)
        val shadowColor = Color.Black.copy(alpha = 0.25f)
        // Soft shadow drawn behind the rounded popup surface
        val shadowModifier = graphicsLayerModifier
            .drawBehind(BoxShadowDrawer(0.dp, shadowRadius, shape, shadowColor, 0.dp, 0.dp))
        // The shadow is added before the clip, so it stays outside the rounded clip. Max height
        // applies before the vertical padding, so the list itself is at most listHeight minus
        // twice verticalPadding.
        val sizedModifier = shadowModifier
            .background(AppTheme.resolveColorScheme().dropdownBackground, shape)
            .clip(shape)
            .width(itemWidth)
            .heightIn(max = listHeight)
            .padding(vertical = verticalPadding)
        // Remembered without keys, so it keeps writing to the listIndex seen on first composition.
        val onSizeChangedBlock = remember {
            { size: IntSize -> listIndex.intValue = size.height }
        }
        // Rows are rebuilt only when the state or callbacks change; expandedState is not a key.
        val listContent = remember(historyState, historyCallbacks) {
            VersionHistoryRows(historyState, historyCallbacks, expandedState, 0)
        }
        LazyColumn(
            modifier = sizedModifier.onSizeChanged(onSizeChangedBlock),
            content = listContent,
        )
    }
}
