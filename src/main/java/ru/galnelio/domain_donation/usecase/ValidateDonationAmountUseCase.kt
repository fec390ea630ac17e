package ru.galnelio.domain_donation.usecase

import kotlinx.coroutines.Dispatchers
import ru.galnelio.domain_donation.usecase.exceptions.DonationTooBigException
import ru.galnelio.domain_donation.usecase.exceptions.DonationTooSmallException
import ru.galnelio.osnova.usecase.UseCaseV2

class ValidateDonationAmountUseCase : UseCaseV2<Int, Unit>(Dispatchers.IO) {

    /**
     * Amounts from 100 to 10000 pass; below is DonationTooSmallException, above
     * DonationTooBigException.
     */
    override suspend fun execute(input: Int): Result<Unit> = runCatching {
        when {
            input < 100 -> throw DonationTooSmallException()
            input > 10000 -> throw DonationTooBigException()
        }
    }
}
