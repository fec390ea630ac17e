/*
 * Handles clicks on subsite list items by launching `MentionClickCoroutine` in the view model's
 * scope. Unsubscribe events are ignored.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem

class EntryModelMentionListener(
    private val entryModel: EntryModel
) : SubsiteItemListItem.Listener {
    override fun onClicked(userId: Long) {
        entryModel.viewModelScope.launch { MentionClickCoroutine(entryModel, userId).invoke(this) }
    }

    override fun onUnsubscribe(userId: Long) {}
}
