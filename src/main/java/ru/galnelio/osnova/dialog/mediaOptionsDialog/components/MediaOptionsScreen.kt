/*
 * Draws a vertical list of media options with one tappable row per item. Each row shows an icon
 * and a label, both tinted with the item's color resource. The list wraps each row in a clickable
 * modifier that reports the tapped item back to the caller, and the row itself handles no input.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_theme.subhead
import ru.galnelio.core_utils.text.ktx.resolveString

@Composable
fun MediaOptionsList(
    modifier: Modifier,
    items: ImmutableList<MediaOptionItem>,
    onItemClick: (MediaOptionItem) -> Unit
) {
    Column(modifier) {
        // Rows appear in the order of the wrapped list, and an empty list draws an empty Column.
        items.items.forEach {
            MediaOptionRow(
                modifier = Modifier.clickable { onItemClick(it) },
                item = it
            )
        }
    }
}

@Composable
fun MediaOptionRow(modifier: Modifier, item: MediaOptionItem) {
    // The caller's modifier comes first in the chain, so the clickable area covers the full width
    // including the horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 1dp spacer adds to the 16dp padding, so the icon sits 17dp from the start edge.
        Spacer(modifier = Modifier.width(1.dp))
        Icon(
            modifier = Modifier
                .padding(vertical = 9.dp)
                .size(20.dp),
            painter = painterResource(item.iconRes),
            contentDescription = null,
            tint = colorResource(item.color)
        )
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = item.text.resolveString(),
            style = subhead.copy(
                color = colorResource(item.color)
            )
        )
    }
}
