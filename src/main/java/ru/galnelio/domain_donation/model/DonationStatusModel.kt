/*
 * Holds a phone number, its confirmation flag and a balance.
 */
package ru.galnelio.domain_donation.model

data class DonationStatusModel(val phoneNumber: String, val isConfirmed: Boolean, val balance: Int)
