package ru.galnelio.osnova.mvvm.model.homechild

/**
 * The raw link goes to linkEvents unchanged; no parsing or validation happens here.
 */
internal suspend fun HomeChildModel.onWidgetLinkClick(link: String) {
    linkEvents.emit(link)
}
