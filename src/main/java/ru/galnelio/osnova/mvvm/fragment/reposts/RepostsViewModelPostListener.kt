package ru.galnelio.osnova.mvvm.fragment.reposts

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem
import unnamed.BlurContentCallback
import unnamed.EmbedBlockAccessor

/**
 * Routes each feed item callback to the view model or the post actions delegate. Launched work
 * lives in viewModelScope, so it is cancelled when the view model is cleared.
 */
class RepostsViewModelPostListener(
    private val viewModel: RepostsViewModel,
    private val postActionsDelegate: PostActionsDelegate
) : FeedListItem.Listener {
    override fun onAdultBlockDismiss(onBlockVisibilityApproved: ((Boolean) -> Unit)?) {
        // Runs on the IO dispatcher. Launches without a dispatcher use viewModelScope's default,
        // the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onAdultApproveClick(viewModel, onBlockVisibilityApproved)
        }
    }

    override fun onAudioUnavailable() {
        viewModel.clearScreens()
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        viewModel.changeBadge(badgeId)
    }

    override fun onButtonClick(link: String?) {
        viewModel.viewModelScope.launch {
            onButtonClicked(link, viewModel)
        }
    }

    override fun onCodeLongPress(code: String?) {
        viewModel.viewModelScope.launch {
            onCodeBlockLongClick(code, viewModel)
        }
    }

    override fun onCommentsClick(postId: Int) {
        // Delegate members take the view model as their receiver
        with(viewModel) {
            // The second argument is fixed at 0 here, unlike onReactionLongClick, which passes the
            // subsite id.
            showDonationDialog(DonationDelegate.DonationContent.Post(postId, 0))
        }
    }

    override fun onContentContainerClick(postId: Int) {
        viewModel.viewModelScope.launch {
            onPostClicked(postId, viewModel)
        }
    }

    override fun onContentHeaderClick(postId: Int) {
        viewModel.reportPost(postId)
    }

    override fun onContentHeaderClickOrSubsite(postId: Int) {
        viewModel.viewModelScope.launch {
            onReplySubsite(postId, viewModel)
        }
    }

    override fun onContentTouch(postId: Int, point: Point) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onMenuClicked(viewModel, postId, point)
        }
    }

    override fun onContentVote(postId: Int) {
        viewModel.hidePost(postId)
    }

    override fun onDeleteClick(postId: Int) {
        viewModel.deletePost(postId)
    }

    override fun onEmbedAction(embedBlockAccessor: EmbedBlockAccessor?) {
        // Shares the adult-block dismissal path, so it also runs on the IO dispatcher.
        onAdultBlockDismiss(embedBlockAccessor)
    }

    override fun onEntryAction(entry: EntryObject?) {
        viewModel.viewModelScope.launch {
            onEntryClick(viewModel, entry)
        }
    }

    override fun onEntryAdultOpen(adultOpenFunction: (() -> Unit)?) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onBlurContentStateChanged(viewModel, adultOpenFunction)
        }
    }

    /**
     * onEntryRevealed goes through this same path.
     */
    override fun onEntryHide(contentId: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            onHideAdultBlur(contentId, viewModel)
        }
    }

    override fun onEntryReadMore(entry: EntryObject?) {
        viewModel.viewModelScope.launch {
            onReadMoreClick(viewModel, entry)
        }
    }

    override fun onEntryRevealed(contentId: Int) {
        onEntryHide(contentId)
    }

    override fun onFavoriteClick(postId: Int) {
        viewModel.hideFromFeed(postId)
    }

    override fun onHideClick(postId: Int) {
        postActionsDelegate.copyPostLink(postId)
    }

    override fun onLinkClick(link: String?) {
        viewModel.viewModelScope.launch {
            onWidgetLinkClick(link, viewModel)
        }
    }

    override fun onLinkLongClick(link: String?) {
        viewModel.viewModelScope.launch {
            // Copies to the clipboard before showing the snackbar. Both steps run in one
            // coroutine, so they keep that order.
            ShareHelper.copyDecodedText(viewModel.context, link, null)
            with(viewModel) {
                showText(Text.Resource(R.string.link_clipboard), CustomSnackbarDuration.Short)
            }
        }
    }

    /**
     * Media long clicks do nothing in this list.
     */
    override fun onMediaLongClick(item: MediaItem?) {
    }

    override fun onOriginalEntryClick(entryId: Int) {
        viewModel.viewModelScope.launch {
            onReplyEntry(entryId, viewModel)
        }
    }

    override fun onOriginalPostClick(postId: Long) {
        viewModel.viewModelScope.launch {
            onOriginalPostClicked(postId, viewModel)
        }
    }

    override fun onPostClick(postId: Int) {
        viewModel.viewModelScope.launch {
            onOpenInBrowserClicked(postId, viewModel)
        }
    }

    override fun onQuizLoad(questionLabel: String?) {
        viewModel.viewModelScope.launch {
            // The use case result is not read here; the call is fire-and-forget.
            viewModel.quizLoadUseCase.invoke(
                QuizLoadUseCase.Params(questionLabel, 0, "")
            )
        }
    }

    override fun onQuizVote(quizId: Int, questionLabel: String?, itemHash: String) {
        viewModel.viewModelScope.launch {
            // The use case result is not read here either. The second parameter is fixed rather
            // than taken from the item.
            viewModel.quizVoteUseCase.invoke(
                QuizVoteUseCase.Params(quizId, "", questionLabel, itemHash)
            )
        }
    }

    override fun onReactionClick(contentId: Int, reactionType: Int) {
        // Runs on the caller's thread with no coroutine launched.
        val postEntityCase = ReactionContent.Post(contentId)
        with(viewModel) {
            applyReaction(postEntityCase, reactionType)
        }
    }

    override fun onReactionLongClick(contentId: Int, subsiteId: Int) {
        with(viewModel) {
            onDonateClick(DonationDelegate.DonationContent.Post(contentId, subsiteId))
        }
    }

    override fun onReload() {
        viewModel.close()
    }

    override fun onReportClick(entryId: Int) {
        viewModel.viewModelScope.launch {
            onViewsStatisticClicked(entryId, viewModel)
        }
    }

    override fun onRetryWithOptions(blurContentCallback: BlurContentCallback?) {
        // Shares the onEntryAdultOpen path, so it also runs on the IO dispatcher.
        onEntryAdultOpen(blurContentCallback)
    }

    override fun onShareClick(postId: Int) {
        viewModel.sharePost(postId, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onSubscribeChanged(userId: Int, subscribe: Boolean) {
        viewModel.subscribe(userId, subscribe)
    }

    override fun onSubsiteClick(subsiteId: Int) {
        viewModel.viewModelScope.launch {
            onSubsiteClicked(subsiteId, viewModel)
        }
    }

    override fun isSubscribed(userId: Int): Boolean {
        // Answers synchronously from the subscriptions manager, with no coroutine or dispatcher
        // switch.
        return viewModel.subscriptionsManager.isSubscribed(userId)
    }
}
