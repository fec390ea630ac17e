/*
 * Publishes the loaded entry's author id to authorIdFlow from viewModelScope, emitting 0 when no
 * entry exists.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun EntryModel.authorSubsiteClicked() {
    viewModelScope.launch {
        val authorSubsiteId = entry?.authorId ?: 0
        authorIdFlow.emit(authorSubsiteId)
    }
}
