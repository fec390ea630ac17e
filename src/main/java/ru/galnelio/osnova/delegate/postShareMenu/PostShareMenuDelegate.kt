/*
 * Declares the contract for a post's share sheet. openShareMenu takes a post id and the Place it
 * was opened from. shareMenuState emits the sheet state paired with its callbacks, and picked
 * items reach Callback with the post id.
 */
package ru.galnelio.osnova.delegate.postShareMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState

interface PostShareMenuDelegate {
    fun openShareMenu(id: Int, place: Place)
    /**
     * This is a member extension, so it is callable only with the delegate as a receiver in scope.
     */
    fun PostShareMenuDelegate.observeState(viewModelScope: CoroutineScope, callback: Callback)
    val shareMenuState: Flow<Pair<ShareBottomSheetState, ShareBottomSheetCallbacks>>

    interface Callback {
        fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem)
    }

    enum class Place {
        ISLAND, TOOLBAR
    }
}
