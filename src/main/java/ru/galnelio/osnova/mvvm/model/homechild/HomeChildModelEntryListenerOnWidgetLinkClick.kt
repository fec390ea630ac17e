package ru.galnelio.osnova.mvvm.model.homechild

/**
 * The raw link goes to promoEvents unchanged; no parsing or validation happens here.
 */
internal suspend fun HomeChildModel.onWidgetLinkClick(link: String) {
    promoEvents.emit(link)
}
