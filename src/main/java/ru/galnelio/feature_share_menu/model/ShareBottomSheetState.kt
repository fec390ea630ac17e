/*
 * Data the share sheet renders: a title plus items, each carrying an id, an icon with its tint,
 * and a colored label.
 */
package ru.galnelio.feature_share_menu.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text

data class ShareBottomSheetState(
    val title: Text,
    val items: ImmutableList<Item>
) {
    data class Item(
        val id: Int,
        val iconRes: Int,
        val iconTint: Int,
        val text: Text,
        val textColor: Int
    )
}
