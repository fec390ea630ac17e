package ru.galnelio.osnova.mvvm.model.homechild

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

/**
 * Routes feed item callbacks to the model. Work launched in viewModelScope is cancelled once the
 * model is cleared, so no handler outlives the screen.
 */
class HomeChildModelEntryListener(val model: HomeChildModel) : FeedListItem.Listener {

    override fun onButtonClicked(text: String) {
        model.viewModelScope.launch { buttonClicked(text, model) }
    }

    override fun onMediaLongClick(item: MediaItem?) {
        // A long click without a media item does nothing.
        item ?: return
        // When the provider has no options for this item, nothing is launched.
        val options = model.mediaOptionsNavDirectionsProvider.create(item) ?: return
        model.viewModelScope.launch {
            mediaLongClick(model, options)
        }
    }

    override fun quizVote(postId: Int, quizId: String?, itemHash: String) {
        model.viewModelScope.launch { quizVoteJob(model, postId, quizId, itemHash) }
    }

    override fun onReplyEntry(postId: Int) {
        model.viewModelScope.launch { replyEntryJob(postId, model) }
    }

    override fun isSubscribed(postId: Int): Boolean = model.subscribeActionsDelegate.isSubscribed(postId)

    override fun onSubscribeChanged(postId: Int, subscribed: Boolean) {
        model
            .changeSubscription(postId, subscribed)
    }

    override fun onHideClick(postId: Int) {
        model.postActionsDelegate.copyPostLink(postId)
    }

    override fun onViewsStatisticClicked(postId: Int) {
        model.viewModelScope.launch { viewsStatisticClicked(postId, model) }
    }

    override fun onReadMoreClick(entry: EntryObject) {
        model.viewModelScope.launch { readMoreClick(entry, model) }
    }

    /**
     * Revealing an entry removes the adult blur for the same post.
     */
    override fun onEntryRevealed(postId: Int) {
        onHideAdultBlur(postId)
    }

    override fun onFavoriteClick(postId: Int) {
        model.hideFromFeed(postId)
    }

    override fun onCommentsClick(postId: Int) {
        val donationContent = DonationDelegate.DonationContent.Post(postId, 0)
        model.showDonationDialog(model, donationContent)
    }

    override fun onDeleteClick(postId: Int) {
        model.sharePost(postId)
    }

    override fun onReplySubsite(subsiteId: Int) {
        model.viewModelScope.launch { replySubsite(subsiteId, model) }
    }

    override fun onSubsiteClicked(subsiteId: Int) {
        model.viewModelScope.launch { subsiteClicked(subsiteId, model) }
    }

    override fun onAdultApproveClick(onClick: (Boolean) -> Unit) {
        // Starts on the main thread, so adultApproveClick begins there and onClick is handed over
        // from it.
        model.viewModelScope.launch(Dispatchers.Main) { adultApproveClick(model, onClick) }
    }

    override fun onHideAdultBlur(postId: Int) {
        // Runs on the IO dispatcher, not the main thread.
        model.viewModelScope.launch(Dispatchers.IO) { hideAdultBlurJob(postId, model) }
    }

    override fun onBlurContentStateChanged(onApprove: () -> Unit) {
        // Runs on the IO dispatcher; adding main-thread-only work here would need a context
        // switch.
        model.viewModelScope.launch(Dispatchers.IO) { blurContentStateChanged(model, onApprove) }
    }

    override fun onRetryWithOptions(body: () -> Unit) {
        // A retry goes through the same blur-state path, so it also runs on IO.
        onBlurContentStateChanged(body)
    }

    override fun onCodeBlockLongClick(code: String) {
        model.viewModelScope.launch { codeBlockLongClick(code, model) }
    }

    override fun onAuthClick() {
        model.viewModelScope.launch { authClicked(model) }
    }

    override fun onAudioUnavailable() {
        model.clearScreens()
    }

    override fun onOpenInBrowserClicked(postId: Int) {
        model.viewModelScope.launch { openInBrowserClicked(postId, model) }
    }

    override fun onMenuClicked(postId: Int, point: Point) {
        // Launched on IO; the point is passed along unchanged.
        model.viewModelScope.launch(Dispatchers.IO) { menuClicked(model, postId, point) }
    }

    override fun onWidgetLinkLongClick(link: String) {
        model.viewModelScope.launch { widgetLinkLongClick(link, model) }
    }

    override fun onWidgetLinkClick(link: String) {
        model.viewModelScope.launch { widgetLinkClick(link, model) }
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        model.changeBadge(badgeId)
    }

    override fun onShareClick(postId: Int) {
        model.shareToPlace(postId, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onCommentClicked(postId: Int, commentId: Long) {
        model.viewModelScope.launch { commentClicked(model, postId, commentId) }
    }

    override fun onEntryClick(entry: EntryObject) {
        model.viewModelScope.launch { entryClicked(entry, model) }
    }

    override fun onReactionClick(postId: Int, reactionId: Int) {
        // A plain click applies the reaction to the post itself.
        val reactionContent = ReactionContent.Post(postId)
        model.applyReaction(model, reactionContent, reactionId)
    }

    override fun onReactionLongClick(postId: Int, reactionId: Int) {
        // A long press carries the reaction id into the donation content instead of applying it.
        val donationReactionContent = DonationDelegate.DonationContent.Post(postId, reactionId)
        model.onDonateClick(model, donationReactionContent)
    }

    override fun onEmbedAction(onAction: (Boolean) -> Unit) {
        // Embed actions reuse the adult approval flow, so they also start on the main thread.
        onAdultApproveClick(onAction)
    }

    override fun onOriginalPostClicked(entryId: Long) {
        model.viewModelScope.launch { originalPostClicked(entryId, model) }
    }

    override fun quizLoad(quizId: String) {
        model.viewModelScope.launch { quizLoadJob(quizId, model) }
    }

    override fun onContentVote(postId: Int) {
        model.hidePost(postId)
    }

    override fun onContentHeaderClick(postId: Int) {
        model.reportPost(postId)
    }

    override fun onPostClicked(postId: Int) {
        model.viewModelScope.launch { postClicked(postId, model) }
    }
}
