/*
 * Emits the link on the model's widget link click event when run.
 */
package ru.galnelio.osnova.mvvm.model.entry

class EntryWidgetLinkClick(
    private val model: EntryModel,
    private val link: String
) {
    suspend fun run() = model.widgetLinkClickEvent.emit(link)
}
