package ru.galnelio.osnova.mvvm.model.homechild

internal suspend fun HomeChildModel.entryButtonClicked(url: String?) {
    // A null url emits nothing to promo collectors.
    if (url != null) promoEvents.emit(url)
}
