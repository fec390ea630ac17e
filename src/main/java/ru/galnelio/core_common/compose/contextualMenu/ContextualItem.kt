/*
 * Draws one clickable menu row, 48 dp tall and full width. It lays out an icon slot, a text slot
 * and an optional trailing slot left to right, vertically centred, each in its own padded Box.
 */
package ru.galnelio.core_common.compose.contextualMenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContextualItem(
    modifier: Modifier = Modifier,
    icon: @Composable BoxScope.() -> Unit,
    text: @Composable BoxScope.() -> Unit,
    trailing: @Composable BoxScope.() -> Unit = {},
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so the fixed height, full width and click handler are
    // added after whatever it supplies.
    Row(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon box has no end padding; the 12 dp gap before the text comes from the text box's
        // horizontal padding.
        Box(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Box(
            modifier = Modifier.padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            text()
        }
        // An empty trailing slot still leaves this box with its 12 dp end padding.
        Box(
            modifier = Modifier.padding(end = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            trailing()
        }
    }
}
