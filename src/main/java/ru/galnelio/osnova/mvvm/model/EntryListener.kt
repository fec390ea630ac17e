/*
 * Receives user events from feed list items (post header, content, footer and empty footer) and
 * forwards each one to SearchHashtagModel. It holds no state beyond that model reference. Most
 * handlers launch a coroutine in the model's viewModelScope, so the UI callback returns at once
 * and the work ends when that scope is cancelled. The blur, adult-content, hide and content-touch
 * paths launch on Dispatchers.IO, and the rest call the model or its delegates directly. Several
 * handlers reuse others, so adult-open, embed and reveal events end up on the same IO paths as
 * adult approval and hiding.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider

/**
 * One instance serves all four listener interfaces, so every list item type in the feed reports to
 * the same model.
 */
class EntryListener(
    private val model: SearchHashtagModel
) : PostFeedHeaderListItem.Listener,
    EntryFeedContentListItem.Listener,
    EntryFeedFooterListItem.Listener,
    EmptyPostFeedFooterListItem.Listener {

    override fun onAudioUnavailable() = model.clearScreens()

    override fun onEntryClick(entry: EntryObject) {
        // The call inside launch takes the model and the entry, so it resolves to a two-argument
        // function rather than back to this override.
        model.viewModelScope.launch { onEntryClick(model, entry) }
    }

    override fun onPostClick(subsiteId: Int) {
        model.viewModelScope.launch { model.onPostClicked(subsiteId) }
    }

    override fun onMediaItemLongClick(mediaItem: MediaItem) {
        mediaItem?.let {
            val data = MediaOptionsNavDirectionsProvider.create(it)
            // Nothing is launched when the provider returns null; inside the inner let, it is the
            // created directions, not the media item.
            data?.let { model.viewModelScope.launch { onMediaLongClick(model, it) } }
        }
    }

    override fun onContentContainerClick(subsiteId: Int) {
        model.viewModelScope.launch { model.onReplyEntry(subsiteId) }
    }

    override fun onCodeLongPress(data: String) {
        model.viewModelScope.launch { onCodeBlockLongClick(model, data) }
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) { model.onBadgeClicked(badgeId) }

    fun onReplySubsite(entryId: Int) {
        model.viewModelScope.launch { model.onReplySubsite(entryId) }
    }

    override fun onCommentsClick(subsiteId: Int) {
        // Builds an EntryObject from the id alone with Action.SCROLL_TO_COMMENTS and sends it
        // through the same opening path as an entry click.
        val entry = EntryObject(EntryKey(subsiteId, ""), Action.SCROLL_TO_COMMENTS, null)
        model.viewModelScope.launch { onEntryClick(model, entry) }
    }

    fun onViewsStatisticClicked(subsiteId: Int) {
        model.viewModelScope.launch { OnViewsStatisticClickedAction(subsiteId, model).run() }
    }

    /**
     * Retrying reuses the blur-state path and passes the entry block on unchanged.
     */
    override fun onRetryWithOptions(entryBlock: () -> Unit) {
        onBlurContentStateChanged(entryBlock)
    }

    override fun onReactionClick(subsiteId: Int, reaction: Int) {
        with(model) { model.applyReaction(
            ReactionContent.Post(subsiteId),
            reaction
        ) }
    }

    override fun onReactionLongClick(subsiteId: Int, action: Int) {
        with(model) { model.showDonationDialog (
            DonationDelegate.DonationContent.Post(subsiteId.toLong(), action)
        ) }
    }

    override fun onFavoriteClick(subsiteId: Int) {
        model.hideFromFeed(subsiteId)
    }

    override fun onSubscribeChanged(subsiteId: Int, favorite: Boolean) {
        // Only a true flag triggers a subscription; false is ignored here.
        if (favorite) model.subscribeActionsDelegate.subscribeToSubsite(subsiteId)
    }

    override fun onEntryHide(data: Int) {
        model.viewModelScope.launch(Dispatchers.IO) { onHideAdultBlur(data, model) }
    }

    override fun isSubscribed(action: Int): Boolean =
        model.subscribeActionsDelegate.subscribeToSubsite(action)

    override fun onDeleteClick(subsiteId: Int) {
        model.sharePost(subsiteId)
    }

    override fun onShareClick(subsiteId: Int) {
        model.openShareMenu(subsiteId, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onHideClick(subsiteId: Int) {
        model.postActionsDelegate.copyPostLink(subsiteId)
    }

    override fun onReportClick(subsiteId: Int) {
        onViewsStatisticClicked(subsiteId)
    }

    override fun onEntryReadMore(entry: EntryObject) {
        model.viewModelScope.launch { model.onReadMoreClick(entry) }
    }

    override fun onEntryAction(entryObject: EntryObject) = onEntryClick(entryObject)

    override fun onAdultBlockDismiss(entry: (Boolean) -> Unit) {
        // The dismissal result callback is handed to OnAdultApproveClick together with the model
        // and run in an IO coroutine.
        model.viewModelScope.launch(Dispatchers.IO) { OnAdultApproveClick(model, entry).run() }
    }

    override fun quizVote(quizId: Int, answerId: String, itemHash: String) {
        model.viewModelScope.launch { QuizVoteAction(model, quizId, answerId, itemHash).run() }
    }

    override fun loadResults(data: String) {
        model.viewModelScope.launch { QuizLoadAction(model, data).run() }
    }

    override fun onRepostClick(postId: Long) {
        model.viewModelScope.launch { model.onOriginalPostClicked(postId) }
    }

    /**
     * Widens the Int id to Long so original entry clicks share the repost path.
     */
    override fun onOriginalEntryClick(entryId: Int) = onRepostClick(entryId.toLong())

    override fun onEntryAdultOpen(onOpen: () -> Unit) {
        // Turns the approval result into a gate: onOpen runs only when the dismissal reports true,
        // and a false result drops it.
        onAdultBlockDismiss { isConfirmed -> if (isConfirmed) onOpen() }
    }

    override fun onEmbedAction(entry: () -> Unit) {
        // Routed through the adult approval, which launches on Dispatchers.IO.
        onEntryAdultOpen(entry)
    }

    override fun onLinkClick(data: String) {
        model.viewModelScope.launch { OnWidgetLinkClickAction(model, data).run() }
    }

    override fun onLinkLongClick(url: String) {
        model.viewModelScope.launch { OnWidgetLinkLongClickAction(model, url).run() }
    }

    override fun onSubsiteClick(action: Int) {
        model.viewModelScope.launch { OnSubsiteClickedAction(model, action).run() }
    }

    override fun onButtonClick(url: String) {
        model.viewModelScope.launch { onButtonClicked(url, model) }
    }

    fun onAuthClick() {
        model.viewModelScope.launch { AuthClickAction(model).run() }
    }

    override fun onContentHeaderClick(subsiteID: Int) {
        model.viewModelScope.launch { model.onPostClicked(subsiteID) }
    }

    override fun onContentTouch(subsiteId: Int, point: Point) {
        // Passes the touch point along with the id to onMenuClicked, on Dispatchers.IO.
        model.viewModelScope.launch(Dispatchers.IO) { model.onMenuClicked(subsiteId, point) }
    }

    override fun onContentVote(subsiteId: Int) {
        model.hidePost(subsiteId)
    }

    fun onBlurContentStateChanged(data: () -> Unit) {
        // The two-argument call inside launch resolves to a separate function taking the model,
        // not back to this one-argument method.
        model.viewModelScope.launch(Dispatchers.IO) { onBlurContentStateChanged(model, data) }
    }

    override fun onEntryRevealed(entry: Int) {
        // Routed through onEntryHide, so the reveal is handled on Dispatchers.IO.
        onEntryHide(entry)
    }

}
