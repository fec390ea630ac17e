package ru.galnelio.osnova.mvvm.subsite

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections

internal suspend fun SubsiteViewModel.onMessageClicked() {
    // Unauthorized users go to the auth screen, and no other check runs.
    if (!auth.isAuthorized()) {
        triggerOpenAuthScreen()
        return
    }

    val myself = subsite.value
    // A null subsite, or a null isPro, counts as not pro.
    val isPro = myself?.let { it.isPro == true || it.isVerified } ?: false
    val hasSomeAuthSources = auth.hasEmail() || auth.hasPhone() || auth.hasSocialLogin()
    // Messaging needs a linked auth source unless the subsite is pro or verified
    if (!hasSomeAuthSources && !isPro) {
        showAuthRequired()
        return
    }

    val destScreen = GraphsDirections.subsiteDirections(subsiteId.toString())

    navigate(ScreenData.ByNavDirections(destScreen))
}
