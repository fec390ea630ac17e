/*
 * Emits the text, when not null, to the model's link events flow.
 */
package ru.galnelio.osnova.mvvm.model

internal class ButtonClickAction(
    private val text: String?,
    private val model: SubsiteEntriesModel
) {

    suspend fun run() {
        text?.let { model.linkEvents.emit(it) }
    }

}
