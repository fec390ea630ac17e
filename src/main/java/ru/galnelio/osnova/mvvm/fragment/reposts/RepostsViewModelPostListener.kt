/*
 * Forwards every callback from the header, content, footer and empty-footer list items of a feed
 * to RepostsViewModel, and holds no state beyond that reference. Most handlers launch a coroutine
 * in viewModelScope, either on its default dispatcher or explicitly on Dispatchers.IO or
 * Dispatchers.Main. Inside it they call a view model method or build a one-shot launch object from
 * the id and the view model and call run on it. A few handlers call the view model synchronously
 * without launching, so their work happens on the caller's thread.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.osnova.view.listitem.entry.feed.EmptyPostFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedFooterListItem
import ru.galnelio.osnova.view.listitem.entry.feed.PostFeedHeaderListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Routes each feed item callback to the view model or its delegates. Launched work lives in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
class RepostsViewModelPostListener(
    private val viewModel: RepostsViewModel,
) : PostFeedHeaderListItem.Listener,
    EntryFeedContentListItem.Listener,
    EntryFeedFooterListItem.Listener,
    EmptyPostFeedFooterListItem.Listener {

    //region Header

    // The header's menu button: the post menu opens at the tapped point.
    override fun onContentTouch(id: Int, point: Point) {
        // Dispatchers.IO moves showPostMenu off the calling thread, unlike most handlers here,
        // which keep viewModelScope's default dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.showPostMenu(id, point)
        }
    }

    override fun onContentContainerClick(id: Int) {
        viewModel.viewModelScope.launch {
            PostClickedLaunch(id, viewModel).run()
        }
    }

    /**
     * Same PostClickedLaunch path as the container click, so tapping the header or the body of a
     * post leads to the same result.
     */
    override fun onContentHeaderClick(id: Int) {
        viewModel.viewModelScope.launch {
            PostClickedLaunch(id, viewModel).run()
        }
    }

    /**
     * A vote runs ViewsStatisticClickedLaunch, the same launch that onReportClick uses.
     */
    override fun onContentVote(id: Int) {
        viewModel.viewModelScope.launch {
            ViewsStatisticClickedLaunch(id, viewModel).run()
        }
    }

    // Also the embed block's subsite link.
    override fun onSubsiteClick(id: Int) {
        viewModel.viewModelScope.launch {
            SubsiteClickedLaunch(viewModel, id).run()
        }
    }

    override fun onAuthorSubsiteBadgeClick(badgeId: String) {
        viewModel.onBadgeClicked(badgeId)
    }

    override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) {
        // Only a true value reaches the view model; a false value does nothing here.
        if (isSubscribed) viewModel.subscribeToSubsite(subsiteId)
    }

    // No synchronous subscription state is kept for this list.
    override fun isSubscribed(subsiteId: Int): Boolean = false

    /**
     * Unavailable audio makes the view model clear its screens, synchronously and without a
     * coroutine.
     */
    override fun onAudioUnavailable() {
        viewModel.clearScreens()
    }

    //endregion

    //region Content and blocks

    override fun onEntryReadMore(entryObject: EntryObject) {
        viewModel.viewModelScope.launch {
            ReadMoreClickLaunch(viewModel, entryObject).run()
        }
    }

    override fun onEntryHide(entryId: Int) {
        // Runs on Dispatchers.IO; onEntryRevealed reuses this handler, so both callbacks end in
        // hideAdultBlur.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.hideAdultBlur(entryId)
        }
    }

    override fun onEntryAdultOpen(onOpen: () -> Unit) {
        // Pinned to Dispatchers.Main, so the approval flow and the onOpen callback run on the main
        // thread; onOpen runs only when approved is true, so a denial leaves the content closed.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            approveAdultClick(viewModel) { approved -> if (approved) onOpen() }
        }
    }

    override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            // Unlike onEntryAdultOpen, the raw approval result goes straight to onDismiss, so the
            // caller also hears about a false result.
            approveAdultClick(viewModel, onDismiss)
        }
    }

    override fun onRepostClick(id: Long) {
        viewModel.viewModelScope.launch {
            OriginalPostClickedLaunch(id, viewModel).run()
        }
    }

    override fun onLinkClick(url: String) {
        viewModel.viewModelScope.launch {
            WidgetLinkClickLaunch(viewModel, url).run()
        }
    }

    override fun onLinkLongClick(url: String) {
        viewModel.viewModelScope.launch {
            // The copy and the snackbar run in order in one coroutine, so the "copied" message
            // only appears after copyDecodedText has returned.
            ShareHelper.copyDecodedText(viewModel.context, url, null)
            viewModel.showText(Text.Resource(R.string.link_clipboard), CustomSnackbarDuration.Short)
        }
    }

    // The content's and the footer's way to open the entry.
    override fun onEntryAction(entryObject: EntryObject) {
        viewModel.viewModelScope.launch {
            viewModel.navigateToEntry(entryObject)
        }
    }

    override fun onMediaItemLongClick(mediaItem: MediaItem) {
    }

    override fun loadResults(hash: String) {
        viewModel.viewModelScope.launch {
            // The returned value is not read; only the use case's own effects matter.
            viewModel.quizLoadUseCase(QuizLoadUseCase.Params(hash, 0, ""))
        }
    }

    override fun quizVote(entryId: Int, hash: String, itemHash: String) {
        viewModel.viewModelScope.launch {
            // The use case result is not read here either.
            viewModel.quizVoteUseCase(QuizVoteUseCase.Params(entryId, "", hash, itemHash))
        }
    }

    override fun onButtonClick(text: String) {
        viewModel.viewModelScope.launch {
            viewModel.emitButtonUrl(text)
        }
    }

    override fun onOriginalEntryClick(entryId: Int) {
        viewModel.viewModelScope.launch {
            // Same ReplyEntryLaunch that onCommentsClick uses, keyed by the entry id.
            ReplyEntryLaunch(entryId, viewModel).run()
        }
    }

    /**
     * onEntryRevealed goes through the same path as onEntryHide.
     */
    override fun onEntryRevealed(entryId: Int) {
        onEntryHide(entryId)
    }

    override fun onRetryWithOptions(listener: () -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The listener is handed on untouched on Dispatchers.IO; whether and when it runs is
            // up to blurContentStateChanged.
            viewModel.blurContentStateChanged(listener)
        }
    }

    override fun onEmbedAction(action: () -> Unit) {
        // Shares the adult approval path.
        onEntryAdultOpen(action)
    }

    override fun onPostClick(postId: Int) {
        viewModel.viewModelScope.launch {
            // A post click opens the post in a browser rather than in the app's entry screen.
            viewModel.openInBrowser(postId)
        }
    }

    override fun onCodeLongPress(code: String) {
        viewModel.viewModelScope.launch {
            // Only the code string is passed on; the view model shows the copied snackbar.
            viewModel.showCodeCopiedSnackbar(code)
        }
    }

    //endregion

    //region Footer

    override fun onCommentsClick(id: Int) {
        viewModel.viewModelScope.launch {
            // Comments go through ReplyEntryLaunch, the same path as onOriginalEntryClick.
            ReplyEntryLaunch(id, viewModel).run()
        }
    }

    override fun onFavoriteClick(id: Int) {
        viewModel.hideFromFeed(id)
    }

    override fun onShareClick(id: Int) {
        // The ISLAND place value tells the share menu delegate which context the menu was opened
        // from.
        viewModel.openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)
    }

    override fun onReportClick(id: Int) {
        // Same ViewsStatisticClickedLaunch that onContentVote uses.
        viewModel.viewModelScope.launch {
            ViewsStatisticClickedLaunch(id, viewModel).run()
        }
    }

    override fun onDeleteClick(id: Int) {
        viewModel.deletePost(id)
    }

    override fun onHideClick(id: Int) {
        viewModel.copyPostLink(id)
    }

    override fun onReactionClick(id: Int, reactionId: Int) {
        // Wrapping the id in ReactionContent.Post makes the reaction apply to a post; with sets
        // viewModel as the receiver of the call.
        with(viewModel) { applyReaction(ReactionContent.Post(id), reactionId) }
    }

    override fun onReactionLongClick(id: Int, reactionId: Int) {
        viewModel.openReactions(id)
    }

    // The empty footer of frozen and removed posts.
    override fun onEntryClick(entry: EntryObject) {
        // Same navigateToEntry call as onEntryAction, so the empty footer opens the entry the same
        // way.
        viewModel.viewModelScope.launch {
            viewModel.navigateToEntry(entry)
        }
    }

    //endregion
}
