/*
 * Routes PostMenuView callbacks to EntryModel; calls needing a coroutine are launched in
 * viewModelScope, the rest run directly.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView

class PostMenuListener(
    private val model: EntryModel
) : PostMenuView.Listener {
    /**
     * The favorite flag is ignored; every toggle scrolls to the first new comment.
     */
    override fun onFavoriteToggled(favorite: Boolean) {
        model.scrollToFirstNewComment()
    }

    override fun onCommentsClick() {
        // Without a loaded entry or author id the click is dropped; the id is read before
        // launching, so the coroutine uses the click-time value.
        val entryAuthorId = model.entry?.author?.id ?: return

        model.viewModelScope.launch {
            model.onGiftClicked(entryAuthorId)
        }
    }

    override fun onViewsClick() {
        model.showShareMenu(
            entryId = model.entryId,
            place = PostShareMenuDelegate.Place.ISLAND,
        )
    }

    override fun onShareClick() {
        model.viewModelScope.launch {
            model.onPostViewsClicked()
        }
    }

    override fun onMenuClick() {
        model.onEntryMenu(model.entryId)
    }
}
