package ru.galnelio.osnova.mvvm.model

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem
import unnamed.CaseLambda
import unnamed.EmbedBlockAccessor

/**
 * Forwards feed item callbacks to the model. Most handlers launch in viewModelScope, so their
 * pending work is cancelled when the model is cleared.
 */
class EntryListener(
    private val model: SearchHashtagModel
) : FeedListItem.Listener {

    override fun onAudioUnavailable() = model.clearScreens()

    override fun onEntryClick(entry: EntryObject?) {
        // The two-argument call resolves to an overload other than this one-argument override, so
        // it does not recurse. The other launched handlers follow the same pattern.
        model.viewModelScope.launch { onEntryClick(model, entry) }
    }

    override fun onPostClicked(subsiteId: Int) {
        model.viewModelScope.launch { onPostClicked(subsiteId, model) }
    }

    override fun onMediaLongClick(mediaItem: MediaItem?) {
        // Does nothing when mediaItem is null or the provider returns no directions. Inside the
        // inner block, it refers to the directions, not the media item.
        mediaItem?.let {
            val data = model.mediaOptionsNavDirectionsProvider.create(it)
            data?.let { model.viewModelScope.launch { onMediaLongClick(model, it) } }
        }
    }

    override fun onReplyEntry(subsiteId: Int) {
        model.viewModelScope.launch { onReplyEntry(subsiteId, model) }
    }

    override fun onCodeBlockLongClick(data: String?) {
        model.viewModelScope.launch { onCodeBlockLongClick(data, model) }
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) { model.changeBadge(badgeId) }

    override fun onReplySubsite(entryId: Int) {
        model.viewModelScope.launch { onReplySubsite(entryId, model) }
    }

    override fun onCommentsClick(subsiteId: Int) {
        model.showDonationOptions(model, DonationDelegate.DonationContent.Post(subsiteId, 0) )
    }

    override fun onViewsStatisticClicked(subsiteId: Int) {
        model.viewModelScope.launch { onViewsStatisticClicked(subsiteId, model) }
    }

    override fun onRetryWithOptions(entryBlock: EmbedBlockAccessor?) {
        // Reuses the blur-state handler, so this work also runs on Dispatchers.IO.
        onBlurContentStateChanged(entryBlock)
    }

    override fun onReactionClick(subsiteId: Int, reaction: Int) {
        model.applyReaction(
            model,
            ReactionContent.Post(subsiteId),
            reaction
        )
    }

    override fun onReactionLongClick(subsiteId: Int, action: Int) {
        model.showDonationDialog (
            model,
            DonationDelegate.DonationContent.Post(subsiteId, action)
        )
    }

    override fun onFavoriteClick(subsiteId: Int) {
        model.hideFromFeed(subsiteId)
    }

    override fun onSubscribeChanged(subsiteId: Int, favorite: Boolean) {
        model.changeSubscription(subsiteId, favorite)
    }

    override fun onHideAdultBlur(data: Int) {
        // Runs on Dispatchers.IO rather than the scope's default main dispatcher.
        model.viewModelScope.launch(Dispatchers.IO) { onHideAdultBlur(data, model) }
    }

    /**
     * Answered directly from the delegate on the calling thread, unlike the launched handlers.
     */
    override fun isSubscribed(action: Int): Boolean =
        model.subscribeActionsDelegate.isSubscribed(action)

    override fun onDeleteClick(subsiteId: Int) {
        model.sharePost(subsiteId)
    }

    override fun onShareClick(subsiteId: Int) {
        model.showShareMenu(subsiteId, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onHideClick(subsiteId: Int) {
        model.postActionsDelegate.copyPostLink(subsiteId)
    }

    override fun onOpenInBrowserClicked(subsiteId: Int) {
        model.viewModelScope.launch { onOpenInBrowserClicked(subsiteId, model) }
    }

    override fun onReadMoreClick(entry: EntryObject?) {
        model.viewModelScope.launch { onReadMoreClick(model, entry) }
    }

    override fun onAdultApproveClick(entry: Function1<*, *>?) {
        model.viewModelScope.launch(Dispatchers.IO) { onAdultApproveClick(model, entry) }
    }

    override fun quizVote(quizId: Int, answerId: String?, itemHash: String) {
        model.viewModelScope.launch { quizVote(model, quizId, answerId, itemHash) }
    }

    override fun quizLoad(data: String?) {
        model.viewModelScope.launch { quizLoad(data, model) }
    }

    override fun onOriginalPostClicked(postId: Long) {
        model.viewModelScope.launch { onOriginalPostClicked(postId, model) }
    }

    override fun onEmbedAction(entry: CaseLambda?) {
        // Routed through onAdultApproveClick, which launches on Dispatchers.IO.
        onAdultApproveClick(entry)
    }

    override fun onWidgetLinkClick(data: String?) {
        model.viewModelScope.launch { onWidgetLinkClick(data, model) }
    }

    override fun onWidgetLinkLongClick(url: String?) {
        model.viewModelScope.launch { onWidgetLinkLongClick(url, model) }
    }

    override fun onSubsiteClicked(action: Int) {
        model.viewModelScope.launch { onSubsiteClicked(action, model) }
    }

    override fun onButtonClicked(url: String?) {
        model.viewModelScope.launch { onButtonClicked(url, model) }
    }

    override fun onAuthClick() {
        model.viewModelScope.launch { onAuthClick(model) }
    }

    override fun onContentHeaderClick(subsiteID: Int) {
        model.reportPost(subsiteID)
    }

    override fun onMenuClicked(subsiteId: Int, point: Point) {
        // Menu handling runs on Dispatchers.IO, and point is passed through unchanged.
        model.viewModelScope.launch(Dispatchers.IO) { onMenuClicked(model, subsiteId, point) }
    }

    override fun onContentVote(subsiteId: Int) {
        model.hidePost(subsiteId)
    }

    override fun onBlurContentStateChanged(data: Function0<*>?) {
        model.viewModelScope.launch(Dispatchers.IO) { onBlurContentStateChanged(model, data) }
    }

    override fun onEntryRevealed(entry: Int) {
        // Routed through onHideAdultBlur, so the reveal is handled on Dispatchers.IO.
        onHideAdultBlur(entry)
    }

}
