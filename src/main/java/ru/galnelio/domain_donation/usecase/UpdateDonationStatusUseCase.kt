/*
 * Fetches the donation status from the repository and copies its balance, confirmation flag and
 * phone number into preference storage before returning the same status.
 */
package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.domain_donation.DonationRepository
import ru.galnelio.domain_donation.model.DonationStatusModel
import ru.galnelio.domain_donation.usecase.exceptions.toDomainResult
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.usecase.UseCaseV2

class UpdateDonationStatusUseCase @Inject constructor(
    private val donationRepository: DonationRepository,
    private val storage: PreferenceStorage
) : UseCaseV2<Unit, DonationStatusModel>(Dispatchers.IO) {

    /**
     * Storage is updated only on success, and a throw from any setter makes the result a failure.
     */
    override suspend fun execute(param: Unit) = donationRepository.getDonationStatus().mapCatching { status ->
        storage.donationAmount = status.balance
        storage.isDonationConfirmed = status.isConfirmed
        // Strips the +7 that RegisterPhoneNumberUseCase adds, so "+7123" is stored as "123"; a
        // number without it is stored as is.
        storage.donationPhoneNumber = status.phoneNumber.removePrefix("+7")
        status
    }.toDomainResult()
}
