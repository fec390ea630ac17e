/*
 * Wraps the selected donation amount in attachment data, with its second flag set to true, and
 * emits it on donationAttachment.
 */
package ru.galnelio.osnova.mvvm.model.entry

import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.osnova.mvvm.model.entry.model.DonationAttachmentData

internal suspend fun EntryModel.onDonationAmountSelected(result: DonationAmountResult) {
    val donationAttachmentData = DonationAttachmentData(result.amount, true)
    donationAttachment.emit(donationAttachmentData)
}
