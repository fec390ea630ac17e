package ru.galnelio.osnova.mvvm.model.homechild

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Routes feed item callbacks (header, content with its blocks, footer) to the model. Work launched
 * in viewModelScope is cancelled once the model is cleared, so no handler outlives the screen.
 */
class HomeChildModelEntryListener(val model: HomeChildModel) :
    PostFeedHeaderListItem.Listener,
    EntryFeedContentListItem.Listener,
    EntryFeedFooterListItem.Listener,
    EmptyPostFeedFooterListItem.Listener {

    //region Header

    // The header's menu button: the post menu opens at the tapped point.
    override fun onContentTouch(id: Int, point: Point) {
        // Launched on IO; the point is passed along unchanged.
        model.viewModelScope.launch(Dispatchers.IO) { model.onMenuClicked(id, point) }
    }

    override fun onContentContainerClick(id: Int) {
        model.viewModelScope.launch { model.onPostClicked(id) }
    }

    override fun onContentHeaderClick(id: Int) {
        model.viewModelScope.launch { model.onPostClicked(id) }
    }

    override fun onContentVote(id: Int) {
        model.viewModelScope.launch { model.onPostClicked(id) }
    }

    // Also the embed block's subsite link.
    override fun onSubsiteClick(id: Int) {
        model.viewModelScope.launch { model.onSubsiteClicked(id) }
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        model.onBadgeClicked(badgeId)
    }

    override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) {
        if (isSubscribed) model.subscribeActionsDelegate.subscribeToSubsite(subsiteId)
    }

    override fun isSubscribed(subsiteId: Int): Boolean = model.subscribeActionsDelegate.subscribeToSubsite(subsiteId)

    // Audio posts play for Plus users; others are offered the subscription.
    override fun onAudioUnavailable() {
        model.viewModelScope.launch {
            model.navigationEventBus.navigate(ScreenData.ById(R.id.plusFragment, null))
        }
    }

    //endregion

    //region Content and blocks

    override fun onEntryReadMore(entryObject: EntryObject) {
        model.viewModelScope.launch { model.onReadMoreClick(entryObject) }
    }

    override fun onEntryHide(entryId: Int) {
        // Runs on the IO dispatcher, not the main thread.
        model.viewModelScope.launch(Dispatchers.IO) { model.onHideAdultBlur(entryId) }
    }

    override fun onEntryAdultOpen(onOpen: () -> Unit) {
        // Starts on the main thread, so the approval begins there and onOpen is called from it.
        model.viewModelScope.launch(Dispatchers.Main) {
            HomeChildModelAdultApproveJob(model) { approved -> if (approved) onOpen() }.run()
        }
    }

    override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
        model.viewModelScope.launch(Dispatchers.Main) { HomeChildModelAdultApproveJob(model, onDismiss).run() }
    }

    override fun onRepostClick(id: Long) {
        model.viewModelScope.launch { model.onOriginalPostClicked(id) }
    }

    override fun onLinkClick(url: String) {
        model.viewModelScope.launch { model.onWidgetLinkClick(url) }
    }

    override fun onLinkLongClick(url: String) {
        model.viewModelScope.launch { model.onWidgetLinkLongClick(url) }
    }

    // The content's and the footer's way to open the entry.
    override fun onEntryAction(entryObject: EntryObject) {
        model.viewModelScope.launch { model.onEntryClick(entryObject) }
    }

    override fun onMediaItemLongClick(mediaItem: MediaItem) {
        // When the provider has no options for this item, nothing is launched.
        val options = MediaOptionsNavDirectionsProvider.create(mediaItem) ?: return
        model.viewModelScope.launch { model.onMediaLongClick(options) }
    }

    override fun loadResults(hash: String) {
        model.viewModelScope.launch { model.quizLoad(hash) }
    }

    override fun quizVote(entryId: Int, hash: String, itemHash: String) {
        model.viewModelScope.launch { model.quizVote(entryId, hash, itemHash) }
    }

    override fun onButtonClick(text: String) {
        model.viewModelScope.launch { model.entryButtonClicked(text) }
    }

    override fun onOriginalEntryClick(entryId: Int) {
        model.viewModelScope.launch { model.onOriginalPostClicked(entryId.toLong()) }
    }

    /**
     * Revealing an entry removes the adult blur for the same post.
     */
    override fun onEntryRevealed(entryId: Int) {
        onEntryHide(entryId)
    }

    override fun onRetryWithOptions(listener: () -> Unit) {
        // Runs on the IO dispatcher; the blur setting is switched off before the retry.
        model.viewModelScope.launch(Dispatchers.IO) { model.blurContentStateChanged(listener) }
    }

    override fun onEmbedAction(action: () -> Unit) {
        // Embed actions reuse the adult approval flow, so they also start on the main thread.
        onEntryAdultOpen(action)
    }

    override fun onPostClick(postId: Int) {
        model.viewModelScope.launch { model.onPostClicked(postId) }
    }

    override fun onCodeLongPress(code: String) {
        model.viewModelScope.launch { model.codeBlockLongClick(code) }
    }

    //endregion

    //region Footer

    override fun onCommentsClick(id: Int) {
        val entry = EntryObject(EntryKey(id, model.currentFeedKey()), Action.SCROLL_TO_COMMENTS, null)
        model.viewModelScope.launch { model.onEntryClick(entry) }
    }

    override fun onFavoriteClick(id: Int) {
        model.hideFromFeed(id)
    }

    override fun onShareClick(id: Int) {
        model.openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onReportClick(id: Int) {
        model.viewModelScope.launch { model.onViewsStatisticClicked(id) }
    }

    override fun onDeleteClick(id: Int) {
        model.deletePost(id)
    }

    override fun onHideClick(id: Int) {
        model.postActionsDelegate.copyPostLink(id)
    }

    override fun onReactionClick(id: Int, reactionId: Int) {
        // A plain click applies the reaction to the post itself.
        with(model) { model.applyReaction(ReactionContent.Post(id), reactionId) }
    }

    override fun onReactionLongClick(id: Int, reactionId: Int) {
        // A long press opens the list of who reacted to the post.
        model.openReactions(id)
    }

    override fun onPopularCommentClick(entryId: Int, commentId: Long) {
        model.viewModelScope.launch { model.commentClicked(entryId, commentId) }
    }

    // The empty footer of frozen and removed posts.
    override fun onEntryClick(entry: EntryObject) {
        model.viewModelScope.launch { model.onEntryClick(entry) }
    }

    //endregion
}
