package ru.galnelio.osnova.mvvm.model.notifications

internal suspend fun NotificationsModel.navigateToAuthIfNeeded() {
    // Unauthorized users leave this screen via navigateUp; authorized ones stay.
    if (!auth.isAuthorized()) navigateUp()
}
