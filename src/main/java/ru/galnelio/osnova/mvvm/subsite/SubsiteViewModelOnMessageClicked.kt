package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onMessageClicked() {
    // Unauthorized users go to the auth screen, and no other check runs.
    if (!auth.isAuthorized()) {
        triggerOpenAuthScreen()
        return
    }

    // The chat with a subsite is the messenger channel named by its id.
    val destScreen = GraphsDirections.messengerChat(subsiteId.toString())

    navigate(ScreenData.ByNavDirections(destScreen))
}
