package ru.galnelio.osnova.mvvm.model.homechild

/**
 * A long press sends the link to copyLinkEvents, unlike a plain click.
 */
internal suspend fun HomeChildModel.onWidgetLinkLongClick(link: String) {
    copyLinkEvents.emit(link)
}
