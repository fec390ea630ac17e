/*
 * Turns post header events into EntryModel calls: subsite and author clicks emit an id on
 * subsiteFlow from viewModelScope, playback checks and toggles follow the author's subscription,
 * the menu changes the author's badge, and hide hides the post by entryId.
 */
package ru.galnelio.osnova.mvvm.model.entry

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.feature_post.view.PostHeaderView

class PostTopListener(
    private val model: EntryModel
) : PostHeaderView.Listener {

    override fun onAvatarClick() {
        // Nothing
    }

    override fun isPlaybackAllowed(): Boolean {
        // Playback is refused while the entry or its author is missing; otherwise it follows
        // whether the author is subscribed.
        val author = model.entry?.author ?: return false
        return model.subscribeActions.isSubscribed(author.id)
    }

    override fun onSubsiteClicked() {
        model.viewModelScope.launch {
            // Emits 0 when the entry or its subsite id is null.
            model.subsiteFlow.emit(model.entry?.subsiteId ?: 0)
        }
    }

    override fun onMenuClick() {
        model.entry?.author?.badgeId?.also {
            model.changeBadge(it)
        }
    }

    override fun onPlaybackChanged(allow: Boolean) {
        val author = model.entry?.author ?: return
        model.updateSubscription(
            authorId = author.id,
            requireNotifications = allow,
            subscriptionUpdate = EntrySubscriptionUpdate(model, allow)
        )
    }

    override fun onAuthorSubsiteClicked() {
        model.viewModelScope.launch {
            model.subsiteFlow.emit(model.entry?.author?.id ?: 0)
        }
    }

    override fun onHideClick() {
        model.hidePost(id = model.entryId)
    }

    override fun onMenuRequested(point: Point) = Unit
}
