/*
 * Suspends while forwarding a long-clicked widget link to textEvents, not linkEvents.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteEntriesModel.emitWidgetLinkLongClick(link: String) {
    textEvents.emit(link)
}
