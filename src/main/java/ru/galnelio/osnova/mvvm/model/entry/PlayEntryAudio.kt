/*
 * Requests navigation to the global player dialog destination through navigationEventBus, from a
 * coroutine launched in viewModelScope.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.R

internal fun EntryModel.playEntryAudio() {
    viewModelScope.launch {
        navigationEventBus.navigate(
            ScreenData.ById(id = R.id.action_global_dialog_player)
        )
    }
}
