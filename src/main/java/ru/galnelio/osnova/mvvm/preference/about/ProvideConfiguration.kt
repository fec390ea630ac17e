/*
 * Builds the about screen's list — the app header bound to aboutListener, a spacer of size 16 and
 * a support entry bound to entityListener — and emits it to itemsFlow.
 */
package ru.galnelio.osnova.mvvm.preference.about

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.preference.about.PreferencesAboutViewModel.Companion.APP_ABOUT_SUPPORT
import ru.galnelio.osnova.view.listitem.AppAboutListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem

internal fun PreferencesAboutViewModel.provideConfiguration() {
    // The fragment calls this before its collector starts; itemsFlow replays the list to it.
    viewModelScope.launch {
        val items = mutableListOf<Any>()

        items += AppAboutListItem(dynamicColors, aboutListener)
        items += SpaceListItem(SpaceListItem.Data(size = 16))
        // Clicking this entry calls entityListener.onEntityClick with APP_ABOUT_SUPPORT, which
        // emits on supportFlow.
        items += TextEntityListItem(
            TextEntityListItem.Data(
                entityKey = APP_ABOUT_SUPPORT,
                titleRes = R.string.cmtt_settings_about_support,
                listener = entityListener
            )
        )

        // Each call emits a new list, which replaces the one itemsFlow replays.
        itemsFlow.emit(items)
    }
}
