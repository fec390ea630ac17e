package ru.galnelio.osnova.mvvm.model.homechild

internal suspend fun HomeChildModel.entryButtonClicked(url: String?) {
    // A null url emits nothing to link collectors.
    if (url != null) linkEvents.emit(url)
}
