package ru.galnelio.feature_post_menus.shareBottomSheet.model

import ru.galnelio.core_common.compose.list.ImmutableList
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R

/**
 * Share sheet state: a title resource and the list of items shown.
 */
data class ShareBottomSheetState(
    val title: Text.Resource,
    val items: ImmutableList<Item>,
) {
    /**
     * One share option; equality covers id, icon, tint and text together. Every item's text has
     * the same colour.
     */
    data class Item(
        val itemId: Int,
        val iconRes: Int,
        val iconTint: Int,
        val text: Text.Resource,
        val textColor: Int = R.color.text_primary,
    )
}
