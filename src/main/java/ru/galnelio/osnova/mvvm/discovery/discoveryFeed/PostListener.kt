/*
 * Turns feed item events into calls on DiscoveryFeedViewModel and PostActionsDelegate. Many
 * handlers start a coroutine in viewModelScope so they return at once; the adult, blur, hide and
 * touch handlers use Dispatchers.IO, and the rest use the scope's own context. Several events are
 * aliases that forward to another handler, so changing a target handler also changes each alias
 * that calls it. Reaction, share and delete handlers run synchronously on the caller's thread.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Holds no state of its own, and every call goes to the view model or delegate passed in.
 */
class PostListener(
    private val viewModel: DiscoveryFeedViewModel,
    private val delegate: PostActionsDelegate
) : FeedListItem.Listener {
    override fun isSubscribed(subsiteId: Int) = viewModel.subscribeActionsDelegate.subscribeToSubsite(subsiteId)

    override fun onAudioUnavailable() = viewModel.clearScreens()

    override fun onMediaItemLongClick(mediaItem: MediaItem) = Unit

    override fun onEntryRevealed(entryId: Int) = onEntryHide(entryId)

    /**
     * Runs onHideAdultBlur on an IO thread within the view model's scope; onEntryRevealed also
     * ends up here.
     */
    override fun onEntryHide(entryId: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onHideAdultBlur(entryId)
        }
    }

    /**
     * Builds a BlurContentStateChangedLaunch for this view model and listener and invokes it at
     * once inside the IO coroutine, which moves its work off the calling thread.
     */
    override fun onRetryWithOptions(listener: () -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            BlurContentStateChangedLaunch(viewModel, listener)()
        }
    }

    /**
     * Follows the same pattern with AdultApproveClickLaunch; onEntryAdultOpen, and through it
     * onEmbedAction, test the Boolean that is passed to onDismiss.
     */
    override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            AdultApproveClickLaunch(viewModel, onDismiss)()
        }
    }

    /**
     * onOpen runs only when the Boolean is true, and a false result drops it; it runs on whichever
     * thread invokes onDismiss.
     */
    override fun onEntryAdultOpen(onOpen: () -> Unit) = onAdultBlockDismiss { approved -> if (approved) onOpen() }

    /**
     * Embed actions are handled exactly as adult approval, with the action run once approved.
     */
    override fun onEmbedAction(action: () -> Unit) = onEntryAdultOpen(action)

    /**
     * EmptyCoroutineContext and CoroutineStart.DEFAULT add nothing, so the scope's own dispatcher
     * runs onEntryClick; onEntryClick and onCommentsClick also route here.
     */
    override fun onEntryAction(entryObject: EntryObject) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onEntryClick(entryObject)
        }
    }

    override fun onEntryClick(entry: EntryObject) = onEntryAction(entry)

    override fun onEntryReadMore(entryObject: EntryObject) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.readMoreClick(entryObject)
        }
    }

    override fun onRepostClick(id: Long) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onOriginalPostClicked(id)
        }
    }

    /**
     * The Int widens to Long without loss (for example, 42 becomes 42L), so original-entry clicks
     * share the repost path.
     */
    override fun onOriginalEntryClick(entryId: Int) = onRepostClick(entryId.toLong())

    override fun onSubsiteClick(id: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.subsiteClicked(id)
        }
    }

    /**
     * Badge and subscription handlers call the view model directly, without a coroutine.
     */
    override fun onAuthorSubsiteBadgeClick(badgeId: String) = viewModel.onBadgeClicked(badgeId)

    override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) {
        if (isSubscribed) viewModel.subscribeActionsDelegate.subscribeToSubsite(subsiteId)
    }

    /**
     * Wraps entryId and both hashes in QuizVoteUseCase.Params and invokes the use case inside the
     * coroutine, so a slow vote does not block the click.
     */
    override fun quizVote(entryId: Int, hash: String, itemHash: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.quizVoteUseCase(QuizVoteUseCase.Params(entryId, "", hash, itemHash))
        }
    }

    override fun loadResults(hash: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.quizLoad(hash)
        }
    }

    override fun onPostClick(postId: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onPostClicked(postId)
        }
    }

    /**
     * Container and header taps both open the post through onPostClick.
     */
    override fun onContentContainerClick(id: Int) = onPostClick(id)

    override fun onContentHeaderClick(id: Int) = onPostClick(id)

    override fun onContentVote(id: Int) = onPostClick(id)

    override fun onReactionClick(id: Int, reactionId: Int) {
        // The id is always wrapped as a post reaction.
        val reactionEntity = ReactionContent.Post(id)
        // Runs without a coroutine, so applyReaction executes on the click thread before this
        // method returns.
        with(viewModel) { applyReaction(reactionEntity, reactionId) }
    }

    /**
     * The reactionId is dropped, and only the post id reaches openReactions.
     */
    override fun onReactionLongClick(id: Int, reactionId: Int) = viewModel.openReactions(id)

    override fun onFavoriteClick(id: Int) = delegate.hideFromFeed(id)

    override fun onReportClick(id: Int) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.viewsStatisticClicked(id)
        }
    }

    /**
     * Passes ISLAND as the place for every share menu opened from this listener.
     */
    override fun onShareClick(id: Int) =
        viewModel.openShareMenu(id, PostShareMenuDelegate.Place.ISLAND)

    override fun onHideClick(id: Int) = delegate.copyPostLink(id)

    override fun onDeleteClick(id: Int) = delegate.deletePost(id)

    override fun onCodeLongPress(code: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onCodeBlockLongClick(code)
        }
    }

    /**
     * Comments open the entry scrolled to its comments.
     */
    override fun onCommentsClick(id: Int) =
        onEntryAction(EntryObject(EntryKey(id, ""), Action.SCROLL_TO_COMMENTS, null))

    /**
     * Sends the touch point together with the id to onMenuClicked on an IO thread, unlike most
     * click handlers here, which use the scope's context.
     */
    override fun onContentTouch(id: Int, point: Point) {
        viewModel.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            viewModel.onMenuClicked(id, point)
        }
    }

    /**
     * Link taps and long taps take separate view model paths, and both launch in the scope.
     */
    override fun onLinkClick(url: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.widgetLinkClick(url)
        }
    }

    override fun onLinkLongClick(url: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.widgetLinkLongClick(url)
        }
    }

    /**
     * Only the button's text reaches onButtonClicked; no id or position is passed.
     */
    override fun onButtonClick(text: String) {
        viewModel.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.onButtonClicked(text)
        }
    }
}
