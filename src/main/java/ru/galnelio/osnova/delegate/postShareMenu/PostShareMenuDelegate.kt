package ru.galnelio.osnova.delegate.postShareMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetCallbacks
import ru.galnelio.feature_post_menus.shareBottomSheet.model.ShareBottomSheetState

interface PostShareMenuDelegate {
    fun openShareMenu(postId: Int, place: Place)
    /**
     * Member extension, so it is callable only with a PostShareMenuDelegate receiver in scope,
     * such as an implementing class.
     */
    fun PostShareMenuDelegate.observeState(viewModelScope: CoroutineScope, callback: Callback)
    /**
     * Each state arrives paired with the callbacks meant for it.
     */
    val shareMenuState: Flow<Pair<ShareBottomSheetState, ShareBottomSheetCallbacks>>

    interface Callback {
        fun onCopyLink(postId: Int)
        fun onSendToTelegram(postId: Int)
        fun onShareVia(postId: Int)
        fun onAddToFavorite(postId: Int)
        fun onWritePostAnswer(postId: Int)
    }

    enum class Place {
        ISLAND, TOOLBAR
    }
}
