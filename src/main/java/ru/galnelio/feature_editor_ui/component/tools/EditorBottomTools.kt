/*
 * Draws a 44dp editor toolbar with a thin divider on top and a row below it. Common tools scroll
 * horizontally and fade out at the end edge, while pinned tools stay fixed after them. Every tool
 * is drawn by renderTool with the same callbacks object. Only the Default tools state is accepted.
 */
package ru.galnelio.feature_editor_ui.component.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorToolsState

@Composable
fun EditorBottomTools(
    modifier: Modifier = Modifier,
    toolsState: EditorToolsState.Default,
    callbacks: EditorToolsCallbacks
) {
    // The fixed 44dp height includes the 0.5dp divider, which leaves 43.5dp for the tool row.
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(44.dp)
            .background(
                color = AppTheme.colors.background,
                shape = RectangleShape
            )
    ) {
        HorizontalDivider(thickness = 0.5.dp, color = AppTheme.colors.divider)
        Row {
            // weight(1f) measures the pinned tools first and gives the scrolling part the width
            // that remains, so pinned tools keep their space.
            Box(modifier = Modifier.weight(1f)) {
                // The LazyRow is declared before the gradient Box, so the gradient draws on top of
                // the row's end.
                LazyRow(verticalAlignment = Alignment.CenterVertically) {
                    items(toolsState.commonTools.items) { tool ->
                        renderTool(tool, callbacks)
                    }
                }
                // Fades out the end of the scrollable tools
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(16.dp)
                        .align(Alignment.CenterEnd)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    AppTheme.colors.background.copy(alpha = 0f),
                                    AppTheme.colors.background
                                )
                            )
                        )
                )
            }
            // Pinned tools stay outside the scrollable row
            for (tool in toolsState.pinnedTools.items) {
                // Pinned tools are composed eagerly in a plain loop rather than lazily.
                renderTool(tool, callbacks)
            }
        }
    }
}
