/*
 * Emits the title to the model's titleEvents; a null title emits nothing.
 */
package ru.galnelio.osnova.mvvm.model.bookmarks

class ButtonClickEmitter(
    private val title: String?,
    private val model: BookmarksModel
) {
    suspend fun run() {
        title?.let {
            model.titleEvents.emit(it)
        }
    }
}
