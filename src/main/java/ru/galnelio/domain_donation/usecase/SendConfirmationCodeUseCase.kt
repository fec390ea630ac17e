package ru.galnelio.domain_donation.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import ru.galnelio.domain_donation.DonationRepository
import ru.galnelio.domain_donation.usecase.exceptions.toDomainResult
import ru.galnelio.osnova.usecase.UseCaseV2

class SendConfirmationCodeUseCase @Inject constructor(
    private val donationRepository: DonationRepository
) : UseCaseV2<Unit, Unit>(Dispatchers.Main) {

    /**
     * Unlike the other donation use cases, nothing is written to storage here.
     */
    override suspend fun execute(param: Unit) = donationRepository.sendConfirmationCode().toDomainResult()
}
