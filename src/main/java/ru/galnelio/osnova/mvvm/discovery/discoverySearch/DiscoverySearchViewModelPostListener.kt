package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.graphics.Point

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

import unnamed.CaseLambda
import unnamed.EmbedBlockAccessor

/**
 * Forwards feed list events from search results to DiscoverySearchViewModel. Coroutine handlers
 * use viewModelScope, so pending work is cancelled when the view model is cleared.
 */
class DiscoverySearchViewModelPostListener(
    private val viewModel: DiscoverySearchViewModel,
    private val postActionsDelegate: PostActionsDelegate
) : FeedListItem.Listener {
    override fun onOriginalPostClicked(entryId: Long) {
        // Suspending view model handlers are launched on viewModelScope's default dispatcher,
        // which is the main thread. Plain calls run directly on the caller's thread.
        viewModel.viewModelScope.launch {
            viewModel.onOriginalPostClicked(entryId)
        }
    }

    override fun onSubsiteClicked(subsiteId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onSubsiteClicked(subsiteId)
        }
    }

    override fun onDeleteClick(entryId: Int) {
        viewModel.sharePost(entryId)
    }

    override fun onHideClick(entryId: Int) {
        postActionsDelegate.copyPostLink(entryId)
    }

    override fun onFavoriteClick(entryId: Int) {
        viewModel.hideFromFeed(entryId)
    }

    override fun onViewsStatisticClicked(entryId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onViewsStatisticClicked(entryId)
        }
    }

    override fun onShareClick(entryId: Int) {
        viewModel.onSharePlace(entryId, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onCommentsClick(entryId: Int) {
        val content = DonationDelegate.DonationContent.Post(entryId, 0)
        viewModel.showDonationDialog(viewModel, content)
    }

    override fun onReactionClick(entryId: Int, reaction: Int) {
        val content = ReactionContent.Post(entryId)
        viewModel.applyReaction(viewModel, content, reaction)
    }

    override fun onReactionLongClick(entryId: Int, reaction: Int) {
        val content = DonationDelegate.DonationContent.Post(entryId, reaction)
        viewModel.onDonateClick(viewModel, content)
    }

    override fun onPostClicked(entryId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onPostClicked(entryId)
        }
    }

    override fun onWidgetLinkClick(url: String?) {
        viewModel.viewModelScope.launch {
            viewModel.onWidgetLinkContentClick(url)
        }
    }

    override fun onWidgetLinkLongClick(url: String?) {
        viewModel.viewModelScope.launch {
            // The link is copied before the snackbar is queued, so the message appears only after
            // the clipboard call returns. A null url is passed on unchanged.
            ShareHelper.copyToClipboard(viewModel.applicationContext, url, null)
            viewModel.showText(viewModel, Text.Resource(2132018079), CustomSnackbarDuration.Short)
        }
    }

    /**
     * Long-pressing media has no effect on this screen.
     */
    override fun onMediaLongClick(item: MediaItem?) {
        // do nothing
    }

    override fun onCodeBlockLongClick(value: String?) {
        viewModel.viewModelScope.launch {
            viewModel.onCodeBlockLongClick(value)
        }
    }

    override fun onReplyEntry(entryId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onReplyEntry(entryId)
        }
    }

    override fun onReplySubsite(subsiteId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onReplySubsite(subsiteId)
        }
    }

    override fun onReadMoreClick(entry: EntryObject?) {
        viewModel.viewModelScope.launch {
            viewModel.onReadMoreClick(entry)
        }
    }

    override fun onBlurContentStateChanged(block: (() -> Unit)?) {
        // Runs on Dispatchers.IO instead of the main dispatcher. The callback is handed over as
        // given, including null.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onBlurContentStateChanged(block)
        }
    }

    override fun onAdultApproveClick(block: ((Boolean) -> Unit)?) {
        // Also runs on Dispatchers.IO. The Boolean callback is handed over as given, including
        // null.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onAdultApproveClick(block)
        }
    }

    override fun onOpenInBrowserClicked(subsiteId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onOpenInBrowserClicked(subsiteId)
        }
    }

    override fun onEntryRevealed(entryId: Int) {
        // Revealing an entry takes the same path as hiding its adult blur, so both end in one IO
        // coroutine.
        onHideAdultBlur(entryId)
    }

    override fun onHideAdultBlur(entryId: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onHideAdultBlur(entryId)
        }
    }

    override fun onShareRequested() {
        viewModel.close()
    }

    override fun onRetryWithOptions(parsedComponents: EmbedBlockAccessor?) {
        // Reuses the blur-state handler, so this also goes through a Dispatchers.IO launch.
        onBlurContentStateChanged(parsedComponents)
    }

    override fun onEntryClick(entry: EntryObject?) {
        viewModel.viewModelScope.launch {
            viewModel.onEntryClick(entry)
        }
    }

    override fun quizVote(quizId: Int, quizHash: String?, itemHash: String) {
        viewModel.viewModelScope.launch {
            viewModel.quizVoteUseCase(
                QuizVoteUseCase.Params(quizId, "", quizHash, itemHash)
            )
        }
    }

    override fun quizLoad(quizHash: String?) {
        viewModel.viewModelScope.launch {
            viewModel.quizLoadUseCase(
                QuizLoadUseCase.Params(quizHash, 0, "")
            )
        }
    }

    override fun onButtonClicked(text: String?) {
        viewModel.viewModelScope.launch {
            viewModel.onButtonClicked(text)
        }
    }

    override fun onEmbedAction(caseLambda: CaseLambda?) {
        // Routes through onAdultApproveClick, so this too runs on Dispatchers.IO.
        onAdultApproveClick(caseLambda)
    }

    override fun onMenuClicked(entryId: Int, point: Point) {
        // Menu handling runs on Dispatchers.IO. The tap point is passed through unchanged.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onMenuClicked(entryId, point)
        }
    }

    override fun onSubscribeChanged(authorId: Int, subscribed: Boolean) {
        viewModel.changeSubscription(authorId, subscribed)
    }

    /**
     * Answered synchronously from the view model's subscription state without a coroutine, because
     * the caller needs the Boolean at once.
     */
    override fun isSubscribed(authorId: Int): Boolean = viewModel.subscriptions.isSubscribed(authorId)

    override fun onContentVote(entryId: Int) {
        viewModel.hidePost(entryId)
    }

    override fun onContentHeaderClick(entryId: Int) {
        viewModel.reportPost(entryId)
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        viewModel.changeBadge(badgeId)
    }

    override fun onAudioUnavailable() {
        viewModel.clearScreens()
    }
}
