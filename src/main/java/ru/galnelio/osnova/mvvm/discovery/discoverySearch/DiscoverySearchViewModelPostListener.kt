/*
 * Turns taps, long presses and other feed-item events from the search results into calls on
 * DiscoverySearchViewModel and PostActionsDelegate. Most handlers launch a coroutine in the view
 * model's viewModelScope, so pending work is cancelled when the view model is cleared. Many of
 * those coroutines build a one-shot action object that receives the view model. Several callbacks
 * forward to another handler of this class instead of doing their own work, so changing one
 * handler can change several events.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Keeps no state of its own beyond the two constructor references, and all work goes through them.
 */
class DiscoverySearchViewModelPostListener(
    private val viewModel: DiscoverySearchViewModel,
    private val postActionsDelegate: PostActionsDelegate
) : FeedListItem.Listener {
    override fun onRepostClick(id: Long) {
        viewModel.viewModelScope.launch {
            navigateToOriginalPost(viewModel, id)
        }
    }

    /**
     * Widens the Int entry id to Long so original-entry taps reuse the repost navigation; for
     * example, entry 42 is navigated as 42L.
     */
    override fun onOriginalEntryClick(entryId: Int) = onRepostClick(entryId.toLong())

    override fun onSubsiteClick(id: Int) {
        viewModel.viewModelScope.launch {
            navigateToSubsite(viewModel, id)
        }
    }

    override fun onDeleteClick(id: Int) {
        // Runs on the caller's thread with no coroutine launched here, so the delegate decides how
        // deletion is scheduled.
        postActionsDelegate.deletePost(id)
    }

    override fun onHideClick(id: Int) {
        postActionsDelegate.copyPostLink(id)
    }

    override fun onFavoriteClick(id: Int) {
        viewModel.hideFromFeed(id)
    }

    override fun onShareClick(id: Int) {
        viewModel.openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onReportClick(id: Int) {
        viewModel.viewModelScope.launch { navigateToViewsStatistic(viewModel, id) }
    }

    /**
     * Comments open the entry scrolled to its comments.
     */
    override fun onCommentsClick(id: Int) =
        onEntryAction(EntryObject(EntryKey(id, ""), Action.SCROLL_TO_COMMENTS, null))

    override fun onReactionClick(id: Int, reactionId: Int) {
        val content = ReactionContent.Post(id)
        // The reaction target is the post itself, and applyReaction is called with the view model
        // as its receiver.
        with(viewModel) { applyReaction(content, reactionId) }
    }

    override fun onReactionLongClick(id: Int, reactionId: Int) {
        // The long press ignores reactionId and opens the reactions for the whole post.
        viewModel.openReactions(id)
    }

    override fun onPostClick(postId: Int) {
        viewModel.viewModelScope.launch {
            navigateToPost(viewModel, postId)
        }
    }

    /**
     * Container, header and vote taps all open the post the same way a direct post tap does.
     */
    override fun onContentContainerClick(id: Int) = onPostClick(id)

    override fun onContentHeaderClick(id: Int) = onPostClick(id)

    override fun onContentVote(id: Int) = onPostClick(id)

    override fun onLinkClick(url: String) {
        viewModel.viewModelScope.launch {
            emitWidgetLink(viewModel, url)
        }
    }

    override fun onLinkLongClick(url: String) {
        viewModel.viewModelScope.launch {
            // The link is copied before the snackbar is queued, so the message appears only after
            // the clipboard call returns.
            ShareHelper.copyDecodedText(viewModel.context, url, null)
            viewModel.showText(Text.Resource(R.string.linkCopied), CustomSnackbarDuration.Short)
        }
    }

    override fun onMediaItemLongClick(mediaItem: MediaItem) {
        // do nothing
    }

    override fun onCodeLongPress(code: String) {
        viewModel.viewModelScope.launch {
            // A new action object is built for each long press with the pressed code text and runs
            // inside the launched coroutine.
            CodeBlockLongClickAction(viewModel, code).run()
        }
    }

    override fun onEntryReadMore(entryObject: EntryObject) {
        viewModel.viewModelScope.launch {
            navigateToReadMore(viewModel, entryObject)
        }
    }

    override fun onRetryWithOptions(listener: () -> Unit) {
        // Runs on Dispatchers.IO instead of the main dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            BlurContentStateChangedAction(viewModel, listener).run()
        }
    }

    override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
        // Also runs on Dispatchers.IO.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The action object is invoked as a function, and onDismiss, which takes a Boolean, is
            // handed to it unchanged.
            OnAdultApproveClickCoroutine(viewModel, onDismiss)()
        }
    }

    /**
     * Wraps onOpen so it runs only when the dismiss callback reports true; a false result drops
     * it, and embed actions take this same path.
     */
    override fun onEntryAdultOpen(onOpen: () -> Unit) = onAdultBlockDismiss { approved -> if (approved) onOpen() }

    override fun onEntryRevealed(entryId: Int) {
        // Revealing an entry goes through the same blur-hiding coroutine as onEntryHide.
        onEntryHide(entryId)
    }

    override fun onEntryHide(entryId: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A fresh action is created for each call, keyed by the entry id, so repeated calls
            // for one entry each launch their own coroutine.
            HideAdultBlurAction(viewModel, entryId).run()
        }
    }

    override fun onAudioUnavailable() {
        viewModel.clearScreens()
    }

    override fun onEntryAction(entryObject: EntryObject) {
        viewModel.viewModelScope.launch {
            EntryClickAction(viewModel, entryObject).run()
        }
    }

    /**
     * Entry clicks and entry actions share one path, so both end in EntryClickAction.
     */
    override fun onEntryClick(entry: EntryObject) = onEntryAction(entry)

    override fun quizVote(entryId: Int, hash: String, itemHash: String) {
        viewModel.viewModelScope.launch {
            // The use case's result is not read here, so this listener does not react to the vote
            // outcome.
            viewModel.quizVoteUseCase(
                QuizVoteUseCase.Params(entryId, "", hash, itemHash)
            )
        }
    }

    override fun loadResults(hash: String) {
        viewModel.viewModelScope.launch {
            viewModel.quizLoadUseCase(
                QuizLoadUseCase.Params(hash, 0, "")
            )
        }
    }

    override fun onButtonClick(text: String) {
        viewModel.viewModelScope.launch {
            // The button text comes first and the view model second, the reverse of the other
            // action objects' argument order.
            ButtonClickedAction(text, viewModel).run()
        }
    }

    /**
     * Embed actions go through the adult approval, so they too run on Dispatchers.IO.
     */
    override fun onEmbedAction(action: () -> Unit) = onEntryAdultOpen(action)

    override fun onContentTouch(id: Int, point: Point) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Like the adult and blur handlers, this launches on Dispatchers.IO, passing both the
            // entry id and the touch point.
            MenuClickedAction(viewModel, id, point).run()
        }
    }

    override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) {
        if (isSubscribed) viewModel.subscribeActionsDelegate.subscribeToSubsite(subsiteId)
    }

    /**
     * Answered synchronously, because the caller needs the Boolean at once.
     */
    override fun isSubscribed(subsiteId: Int): Boolean = viewModel.subscribeActionsDelegate.subscribeToSubsite(subsiteId)

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        viewModel.onBadgeClicked(badgeId)
    }
}
