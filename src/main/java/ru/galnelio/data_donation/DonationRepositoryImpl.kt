/*
 * Implements the domain DonationRepository by passing each call straight to the remote data source
 * and returning its Result. Only the status call changes data: on success the DTO is mapped to the
 * domain model by the injected mapper, and on failure the error passes through untouched.
 * Registration, code sending and confirmation return the data source's Result unchanged.
 */
package ru.galnelio.data_donation

import javax.inject.Inject
import ru.galnelio.data_donation.mapper.DonationStatusModelMapper
import ru.galnelio.domain_donation.DonationRepository
import ru.galnelio.domain_donation.model.DonationStatusModel
import ru.galnelio.osnova.datasource.donation.DonationRemoteDataSource

class DonationRepositoryImpl @Inject constructor(
    private val remoteDataSource: DonationRemoteDataSource,
    private val donationStatusModelMapper: DonationStatusModelMapper
) : DonationRepository {

    override suspend fun getDonationStatus(): Result<DonationStatusModel> {
        return remoteDataSource.getDonationStatus().map { donationStatusModelMapper.convert(it) }
    }

    override suspend fun registerPhoneNumber(phoneNumber: String): Result<Unit> {
        // The second argument is always true here, so callers of this repository cannot choose it.
        return remoteDataSource.registerPhoneNumber(phoneNumber, true)
    }

    override suspend fun sendConfirmationCode(): Result<Unit> {
        return remoteDataSource.sendConfirmationCode()
    }

    override suspend fun confirmPhoneNumber(confirmationCode: String): Result<Unit> {
        return remoteDataSource.confirmPhoneNumber(confirmationCode)
    }
}
