/*
 * Leaves the screen by navigating Back when the user is not authorized.
 */
package ru.galnelio.osnova.mvvm.model.notifications

import ru.galnelio.core_utils.navigation.ScreenData

internal suspend fun NotificationsModel.navigateToAuthIfNeededLaunch() {
    if (!auth.isAuthorized()) navigate(ScreenData.Back)
}
