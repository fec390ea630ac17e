/*
 * Suspends while forwarding a clicked widget link to the model's linkEvents emitter.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteEntriesModel.emitWidgetLinkClick(link: String) {
    linkEvents.emit(link)
}
