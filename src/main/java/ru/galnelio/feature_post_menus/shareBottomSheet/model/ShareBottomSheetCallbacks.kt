package ru.galnelio.feature_post_menus.shareBottomSheet.model

/**
 * Gets the share item the user tapped.
 */
fun interface ShareBottomSheetCallbacks {
    fun onItemClick(item: ShareBottomSheetState.Item)
}
