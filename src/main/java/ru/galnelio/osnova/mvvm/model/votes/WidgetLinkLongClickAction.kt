/*
 * Passes a long-pressed widget link to the model's long-click flow for its collectors.
 */
package ru.galnelio.osnova.mvvm.model.votes

internal class WidgetLinkLongClickAction(private val model: ProfileVotesModel, private val link: String) {
    suspend operator fun invoke() {
        model.widgetLinkLongClickFlow.emit(link)
    }
}
