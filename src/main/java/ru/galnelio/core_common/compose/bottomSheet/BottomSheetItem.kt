package ru.galnelio.core_common.compose.bottomSheet

import androidx.compose.foundation.clickable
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

/**
 * Bottom sheet row. It is 56 dp tall, full width and clickable, with a weighted main slot and
 * a trailing slot. A call that omits enabled gets a row that accepts clicks.
 */
@Composable
fun BottomSheetItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
    trailingContent: @Composable BoxScope.() -> Unit = {},
) {
    // Height comes first, then full width. Because the click modifier wraps the sized one, the
    // whole 56 dp row takes the touch.
    Row(
        modifier = modifier.height(56.dp).fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Main content takes the remaining width
        Box(modifier = Modifier.padding(start = 16.dp).weight(1f), content = content)
        // The trailing box gets only a 4 dp end padding, while the main slot carries the 16 dp
        // start padding.
        Box(modifier = Modifier.padding(end = 4.dp), content = trailingContent)
    }
}
