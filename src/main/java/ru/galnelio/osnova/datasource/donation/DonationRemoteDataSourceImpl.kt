/*
 * Wraps each donation request on api.methodsV2 in runCatching, so an exception thrown by a request
 * comes back to the caller as a failed Result instead of propagating.
 */
package ru.galnelio.osnova.datasource.donation

import javax.inject.Inject
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.donation.DonationStatusDto

class DonationRemoteDataSourceImpl @Inject constructor(
    private val api: API
) : DonationRemoteDataSource {
    /**
     * A null result field makes requireNotNull throw IllegalArgumentException, which runCatching
     * returns as a failure.
     */
    override suspend fun getDonationStatus(): Result<DonationStatusDto> = kotlin.runCatching {
        requireNotNull(api.methodsV2.getDonationStatus().result)
    }

    override suspend fun confirmPhoneNumber(code: String): Result<Unit> = kotlin.runCatching {
        api.methodsV2.confirmDonationPhoneNumber(code)
    }

    override suspend fun sendConfirmationCode(): Result<Unit> = kotlin.runCatching {
        api.methodsV2.sendDonationConfirmationCode()
    }

    override suspend fun registerPhoneNumber(phoneNumber: String, requestSmsOnCall: Boolean): Result<Unit> = kotlin.runCatching {
        api.methodsV2.registerDonationPhoneNumber(phoneNumber, requestSmsOnCall)
    }
}
