package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * Forwards clicks from comment profile items to the model. Suspending handlers run in the model's
 * viewModelScope, so they stop once the model is cleared.
 */
class CommentProfileListener(
    private val model: SubsiteCommentsModel
) : CommentProfileSectionListItem.Listener {
    override fun onEntryClick(entryId: Int, scrollToComment: Long) {
        model.viewModelScope.launch {
            model.handleEntryClick(entryId, scrollToComment)
        }
    }

    override fun onSubsiteClick(subsiteId: Int) {
        model.viewModelScope.launch {
            model.handleSubsiteClick(subsiteId)
        }
    }

    override fun onWidgetLinkClick(link: String) {
        model.viewModelScope.launch {
            model.handleWidgetLinkClick(link)
        }
    }

    override fun onWidgetLinkLongClick(link: String) {
        model.viewModelScope.launch {
            // A long click only emits the raw link to secondaryTextEvents; it never opens it.
            model.secondaryTextEvents.emit(link)
        }
    }

    override fun onMediaLongClick(mediaItem: MediaItem) {
        // Directions are resolved before launching. A null result makes the long click do nothing,
        // and no coroutine starts.
        val directions = model.mediaOptionsProvider.getDirections(mediaItem) ?: return
        model.viewModelScope.launch {
            model.handleMediaLongClick(directions)
        }
    }

    override fun onDonationClick(commentId: Long, userId: Int) {
        model.showDonation(model, DonationDelegate.DonationContent.Comment(commentId, userId))
    }

    override fun onReactionClick(commentId: Long, reactionId: Int) {
        model.showReactions(model, ReactionContent.Comment(commentId), reactionId)
    }

    override fun onDonateClick(commentId: Long) {
        model.donate(model, DonationDelegate.DonationContent.Comment(commentId))
    }
}
