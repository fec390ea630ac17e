/*
 * Draws a rounded, clickable pill that lays out caller content in a row; the floating menu uses it
 * for its comment and reaction counters.
 */
package ru.galnelio.osnova.view.widget.floatingMenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun FloatingItem(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // after, so the 8 by 5 dp inset is part of the touch area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
