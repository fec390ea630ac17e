package ru.galnelio.osnova.mvvm.model.homechild

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.listitem.FeedSortingListItem

class HomeChildModelFeedSortingItemListener(val model: HomeChildModel) : FeedSortingListItem.Listener {

    override fun onMenuItemClick(position: Int) {
        // emit can suspend until collectors take the value, so it runs in a coroutine rather than
        // blocking the click.
        model.viewModelScope.launch { model.entryClickEvents.emit(position) }
    }

}
