package ru.galnelio.osnova.mvvm.model.entry

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.model.DonationAttachmentData

internal class DonationCollector(
    private val model: EntryModel
) : FlowCollector<Int> {
    override suspend fun emit(
        donation: Int
    ) {
        setDonationAttachment(donation)
    }

    /**
     * Sets the donation attachment, or removes the stored donation and clears the attachment
     *
     * @param donationSum Donation sum that user want to send. A sum that is not positive removes the current donation
     */
    private suspend fun setDonationAttachment(
        donationSum: Int
    ) {
        // A sum of zero or below counts as no donation.
        val isDonationAvailable = donationSum > 0
        model.donationAttachment.value = when {
            // A positive sum always gives a super attachment. For example, 100 gives sum 100 with
            // isSuper true.
            isDonationAvailable -> DonationAttachmentData(
                sum = donationSum,
                isSuper = true
            )
            else -> {
                // The stored donation is removed before the attachment is cleared.
                model.commentsUseCaseImpl.removeDonation(model.entryId)
                null
            }
        }
    }
}
