/*
 * Forwards a non-null action to reaction events; null is ignored.
 */
package ru.galnelio.osnova.mvvm.model

public suspend fun onButtonClicked(action: String?, model: SearchHashtagModel) {
    action?.let {
        model.reactionEvents.emit(action)
    }
}
