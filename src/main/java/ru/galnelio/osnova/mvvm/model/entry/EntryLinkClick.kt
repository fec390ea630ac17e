/*
 * Holds a link and, on launch, emits it to the model's linkClickFlow.
 */
package ru.galnelio.osnova.mvvm.model.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EntryLinkClick(private val model: EntryModel, private val link: String) {

    /**
     * Each call starts a new coroutine, so repeated calls emit the link again.
     */
    fun launch() {
        model.viewModelScope.launch {
            model.linkClickFlow.emit(link)
        }
    }
}
