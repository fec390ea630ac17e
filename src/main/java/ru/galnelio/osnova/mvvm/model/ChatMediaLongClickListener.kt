/*
 * Turns a long press on a chat media item into navigation to a media options screen. The
 * navigation runs in a coroutine launched in the chat model's view-model scope.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener

class ChatMediaLongClickListener(private val model: MessengerChatModel) : MediaLongClickListener {
    override fun onMediaLongClick(it: MediaItem?) {
        it?.let {
            // Nothing happens for a null item, or when the provider returns no directions for it.
            MediaOptionsNavDirectionsProvider.create(it)?.let { navDirections ->
                model.viewModelScope.launch {
                    model.navigate(ScreenData.ByNavDirections(navDirections))
                }
            }
        }
    }
}
