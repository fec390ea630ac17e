/*
 * Passes a tapped widget link to the model's click flow for its collectors.
 */
package ru.galnelio.osnova.mvvm.model.votes

internal class WidgetLinkClickAction(private val model: ProfileVotesModel, private val link: String) {
    suspend operator fun invoke() {
        model.widgetLinkClickFlow.emit(link)
    }
}
