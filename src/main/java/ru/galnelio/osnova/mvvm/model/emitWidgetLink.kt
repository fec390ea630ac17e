/*
 * Sends a widget link string to collectors of the model's primaryTextEvents.
 */
package ru.galnelio.osnova.mvvm.model

internal suspend fun SubsiteCommentsModel.emitWidgetLink(widgetLink: String) {
    primaryTextEvents.emit(widgetLink)
}
