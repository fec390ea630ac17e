/*
 * Forwards clicks from comment profile list items to SubsiteCommentsModel. Most handlers launch a
 * coroutine in the model's viewModelScope and call a model handler there. The donation and
 * reaction handlers call the model directly. A null link, or media with no nav directions, is
 * dropped before anything is launched.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.view.listitem.CommentProfileSectionListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

class CommentProfileListener(
    private val model: SubsiteCommentsModel
) : CommentProfileSectionListItem.Listener {
    override fun onClick(entryId: Int, commentId: Long) {
        model.viewModelScope.launch {
            model.handleEntryClick(entryId, commentId)
        }
    }

    /**
     * The commentId is discarded, so an author click goes through the same subsite click handling
     * as onAuthorClick(subsiteId).
     */
    override fun onAuthorClick(authorId: Int, commentId: Long) = onAuthorClick(authorId)

    override fun onAuthorClick(subsiteId: Int) {
        model.viewModelScope.launch {
            model.handleSubsiteClick(subsiteId)
        }
    }

    override fun onLinkClick(url: String?) {
        // A null url returns early, so no coroutine is started.
        val link = url ?: return
        model.viewModelScope.launch {
            model.handleWidgetLinkClick(link)
        }
    }

    override fun onLinkLongClick(url: String?) {
        // The long-pressed link is emitted to secondaryTextEvents.
        val link = url ?: return
        model.viewModelScope.launch {
            model.secondaryTextEvents.emit(link)
        }
    }

    override fun onMediaClick(mediaItem: MediaItem) {
        // Media for which create returns null is ignored.
        val directions = MediaOptionsNavDirectionsProvider.create(mediaItem) ?: return
        model.viewModelScope.launch {
            model.handleMediaLongClick(directions)
        }
    }

    /**
     * Unlike onCommentDonate, this handler passes the real userId with the comment.
     */
    fun onDonationClick(commentId: Long, userId: Int) {
        with(model) { model.showDonationDialog(DonationDelegate.DonationContent.Comment(commentId, userId)) }
    }

    override fun onReactionClick(reactionId: Int, commentId: Long) {
        with(model) { model.applyReaction(ReactionContent.Comment(commentId), reactionId) }
    }

    override fun onCommentDonate(commentId: Long) {
        // The footer does not give the author, so the donation gets none.
        with(model) { model.onDonateClick(DonationDelegate.DonationContent.Comment(commentId, 0)) }
    }
}
