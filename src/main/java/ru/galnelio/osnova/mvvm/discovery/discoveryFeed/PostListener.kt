package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem
import unnamed.CaseLambda
import unnamed.EmbedBlockAccessor

/**
 * Forwards feed item events to DiscoveryFeedViewModel. Handlers that launch run in viewModelScope,
 * so they are cancelled when the view model is cleared. The rest run synchronously on the caller's
 * thread.
 */
class PostListener(
    private val viewModel: DiscoveryFeedViewModel,
    private val delegate: PostActionsDelegate
) : FeedListItem.Listener {
    override fun isSubscribed(id: Int) = viewModel.subscriptions.isSubscribed(id)

    override fun onAudioUnavailable() = viewModel.clearScreens()

    /**
     * Long clicks on media do nothing here.
     */
    override fun onMediaLongClick(item: MediaItem?) = Unit

    /**
     * Revealing an entry reuses the adult-blur removal path.
     */
    override fun onEntryRevealed(id: Int) = onHideAdultBlur(id)

    override fun onHideAdultBlur(id: Int) {
        // Dispatchers.IO keeps blur updates off the main thread, as in the other blur and adult
        // handlers below.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.hideAdultBlur(id)
        }
    }

    override fun onBlurContentStateChanged(
        block: (() -> Unit)?
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onBlurContentStateChanged(block)
        }
    }

    override fun onAdultApproveClick(
        callback: ((Boolean) -> Unit)?
    ) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onAdultBlockDismiss(callback)
        }
    }

    /**
     * Embed actions are handled exactly as adult approval, with the action passed as the callback.
     */
    override fun onEmbedAction(action: CaseLambda?) = onAdultApproveClick(action)

    /**
     * Retry requests reuse the blur-state handler, passing the accessor as the block.
     */
    override fun onRetryWithOptions(data: EmbedBlockAccessor?) = onBlurContentStateChanged(data)

    override fun onEntryClick(entry: EntryObject?) {
        // EmptyCoroutineContext keeps viewModelScope's own dispatcher, and the explicit start mode
        // matches a plain launch.
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onEntryAction(entry)
        }
    }

    override fun onReadMoreClick(entry: EntryObject?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onEntryReadMore(entry)
        }
    }

    override fun onOriginalPostClicked(postId: Long) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onRepostClick(postId)
        }
    }

    override fun onSubsiteClicked(subsiteId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.openSubsite(subsiteId)
        }
    }

    override fun onReplySubsite(subsiteId: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onReplySubsite(subsiteId)
        }
    }

    /**
     * Badge, subscription, favorite, report, hide and comment handlers call the view model
     * directly, without a coroutine.
     */
    override fun onAuthorSubsiteBadgeClick(badgeId: String) = viewModel.onAuthorSubsiteBadgeClick(badgeId)

    override fun onSubscribeChanged(subsiteId: Int, isSubscribing: Boolean) =
        viewModel.changeSubscription(subsiteId, isSubscribing)

    override fun quizVote(itemId: Int, quizTime: String?, itemHash: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.quizVoteUseCase.execute(QuizVoteUseCase.Params(itemId, "", quizTime, itemHash))
        }
    }

    override fun quizLoad(quizId: String?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onQuizLoadClicked(quizId)
        }
    }

    override fun onPostClicked(postId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onPostClicked(postId)
        }
    }

    override fun onReactionClick(entityId: Int, entityType: Int) {
        // The id is always wrapped as a post reaction; entityType is forwarded separately and does
        // not change that.
        val reactionEntity = ReactionContent.Post(entityId)
        viewModel.onReactionClick(viewModel, reactionEntity, entityType)
    }

    override fun onFavoriteClick(postId: Int) = viewModel.onFavoriteClick(postId)

    override fun onReportClick(postId: Int) = viewModel.onSpamClick(postId)

    /**
     * Every share from this listener passes Place.ISLAND.
     */
    override fun onShareClick(postId: Int) =
        viewModel.showShareMenu(postId, PostShareMenuDelegate.Place.ISLAND)

    override fun onHideClick(postId: Int) = viewModel.onHideClick(postId)

    override fun onCodeBlockLongClick(code: String?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onCodeBlockLongClick(code)
        }
    }

    override fun onCommentsClick(postId: Int) = viewModel.onCommentsClick(postId)

    override fun onMenuClicked(postId: Int, point: Point) {
        // Unlike most click handlers, menu touches run on Dispatchers.IO.
        viewModel.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            viewModel.onContentTouch(postId, point)
        }
    }

    override fun onWidgetLinkClick(link: String?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onWidgetLinkClick(link)
        }
    }

    override fun onWidgetLinkLongClick(link: String?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onWidgetLinkLongClick(link)
        }
    }

    override fun onRefresh() = viewModel.onRefresh()

    override fun onButtonClicked(link: String?) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onButtonClick(link)
        }
    }

    override fun onViewsStatisticClicked(postId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.openViewsStatistic(postId)
        }
    }

    override fun onReplyEntry(postId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.replyEntry(postId)
        }
    }

    override fun onOpenInBrowserClicked(postId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.openInBrowser(postId)
        }
    }

    override fun onDonateClick(postId: Int, amount: Int) =
        viewModel.donate(viewModel, DonationDelegate.DonationContent.Post(postId, amount))

    /**
     * Opening the donations list sends amount 0; only onDonateClick carries a chosen amount.
     */
    override fun onDonationsClick(postId: Int) =
        viewModel.openDonations(viewModel, DonationDelegate.DonationContent.Post(postId, 0))

    /**
     * Saving bypasses the view model and goes straight to PostActionsDelegate, like
     * PostShareMenuCallback.
     */
    override fun onSaveClick(postId: Int) = delegate.saveToBookmarks(postId)
}
