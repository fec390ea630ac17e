/*
 * Opens the donation amount screen for the entry's author, but only when commenting is allowed and
 * enabled, and the entry and its author are known.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.model.entry.ktx.canCreateComment

internal suspend fun EntryModel.onDonateClicked() {
    // Without comment permission it falls back to the disabled-input handling instead of
    // navigating.
    if (!commentState.value.canCreateComment()) {
        onDisabledInputClicked()
        return
    }

    val commentsEnabled = commentEnabled.value
    if (!commentsEnabled) return

    val entry = entryLiveData.value ?: return

    val author = entry.author ?: return
    val donateAmountParam = DonationAmountParam(author.id, DonationAmountParam.DoneButton.TICK)
    val directions = GraphsDirections.donationAmount(donateAmountParam)

    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
