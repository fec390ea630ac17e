package ru.galnelio.osnova.mvvm.model.homechild

/**
 * A long press sends the link to feedSortingEvents, unlike a plain click.
 */
internal suspend fun HomeChildModel.onWidgetLinkLongClick(link: String) {
    feedSortingEvents.emit(link)
}
