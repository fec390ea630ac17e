/*
 * For channels of type 1 whose channelId parses as an Int, sets loadingFlow to true only when
 * neither the user nor the cached subsite is Plus, Pro or verified.
 */
package ru.galnelio.osnova.mvvm.model

import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO

internal suspend fun MessengerChatModel.checkAndUpdatePlusMode(pojo: MessengerChannelPOJO) {
    if (pojo.type != 1) return

    val subsiteId = channelId.toIntOrNull() ?: return

    val isPlus = auth.isPlus || auth.isPro || auth.subsite?.isVerified == true
    val cachedSubsite = getCachedSubsiteUseCase.execute(subsiteId)
    val isSubsitePlus = cachedSubsite?.isPlus == true || cachedSubsite?.isPro == true || cachedSubsite?.isVerified == true

    loadingFlow.value = !isPlus && !isSubsitePlus
}
