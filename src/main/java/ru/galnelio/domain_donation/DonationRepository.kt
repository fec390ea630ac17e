package ru.galnelio.domain_donation

import ru.galnelio.domain_donation.model.DonationStatusModel

/**
 * The donation account of the signed-in user: its status and the registration of the phone
 * number that receives donations.
 */
interface DonationRepository {
    suspend fun getDonationStatus(): Result<DonationStatusModel>

    suspend fun registerPhoneNumber(phoneNumber: String): Result<Unit>

    suspend fun sendConfirmationCode(): Result<Unit>

    suspend fun confirmPhoneNumber(confirmationCode: String): Result<Unit>
}
