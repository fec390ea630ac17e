/*
 * Forwards a by-id screen request straight to the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.core_utils.navigation.ScreenData

internal suspend fun MainModel.checkPushPermissionsNavigate(screenData: ScreenData.ById) {
    navigationEventBus.navigate(screenData)
}
