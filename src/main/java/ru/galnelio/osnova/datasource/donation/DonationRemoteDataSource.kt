/*
 * Suspend calls for donation status and phone number confirmation, each reporting its outcome as a
 * Result rather than a bare value.
 */
package ru.galnelio.osnova.datasource.donation

import ru.galnelio.osnova.sdk.model.donation.DonationStatusDto

interface DonationRemoteDataSource {
    suspend fun getDonationStatus(): Result<DonationStatusDto>

    suspend fun confirmPhoneNumber(code: String): Result<Unit>

    suspend fun sendConfirmationCode(): Result<Unit>

    suspend fun registerPhoneNumber(phoneNumber: String, requestSmsOnCall: Boolean): Result<Unit>
}
