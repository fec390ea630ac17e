/*
 * Emits the link on the model's widget long-click event when run.
 */
package ru.galnelio.osnova.mvvm.model.entry

class EntryWidgetLinkLongClick(
    private val model: EntryModel,
    private val link: String
) {
    suspend fun run() = model.widgetLinkLongClickEvent.emit(link)
}
