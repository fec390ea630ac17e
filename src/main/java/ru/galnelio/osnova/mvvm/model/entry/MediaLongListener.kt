/*
 * Turns a long press on a media item into navigation: the item is converted to nav directions,
 * wrapped as ScreenData and sent through the model's navigation event bus inside viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

class MediaLongListener(
    private val model: EntryModel
) : MediaLongClickListener {
    override fun onMediaLongClick(item: MediaItem?) {
        // A null item ends the call with no effect.
        item ?: return

        // When the provider returns no directions for this item, nothing is launched.
        val nav = MediaOptionsNavDirectionsProvider.create(item) ?: return

        model.viewModelScope.launch {
            val data = ScreenData.ByNavDirections(nav)
            model.navigationEventBus.navigate(data)
        }
    }
}
