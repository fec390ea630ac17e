/*
 * Registers a phone number by sending it to the repository with a +7 prefix, then saves the
 * unprefixed number in preference storage.
 */
package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.domain_donation.DonationRepository
import ru.galnelio.domain_donation.usecase.exceptions.toDomainResult
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.osnova.usecase.UseCaseV2

class RegisterPhoneNumberUseCase @Inject constructor(
    private val donationRepository: DonationRepository,
    private val storage: PreferenceStorage
) : UseCaseV2<String, Unit>(Dispatchers.Main) {

    // The number is sent with the country code but stored without it
    override suspend fun execute(param: String) = donationRepository.registerPhoneNumber("+7$param").mapCatching {
        // This runs only if registration succeeded; for example, "123" is sent as "+7123" but
        // stored as "123".
        storage.donationPhoneNumber = param
    }.toDomainResult()
}
