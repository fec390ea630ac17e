/*
 * Confirms the phone number by passing the given string to the repository, and only after that
 * call succeeds marks the donation as confirmed in preference storage.
 */
package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.domain_donation.DonationRepository
import ru.galnelio.domain_donation.usecase.exceptions.toDomainResult
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.usecase.UseCaseV2

class ConfirmPhoneNumberUseCase @Inject constructor(
    private val donationRepository: DonationRepository,
    private val storage: PreferenceStorage
) : UseCaseV2<String, Unit>(Dispatchers.Main) {

    override suspend fun execute(param: String) = donationRepository.confirmPhoneNumber(param).mapCatching {
        // This is skipped on failure, and a throw here turns the result into a failure.
        storage.isDonationConfirmed = true
    }.toDomainResult()
}
