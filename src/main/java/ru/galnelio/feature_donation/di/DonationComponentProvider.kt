/*
 * Implemented by the application to expose a nullable donation component.
 */
package ru.galnelio.feature_donation.di

interface DonationComponentProvider {
    val donationComponent: DonationComponent?
}
