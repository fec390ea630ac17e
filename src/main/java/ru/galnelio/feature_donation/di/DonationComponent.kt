/*
 * Dagger component built from DonationModule; each inject overload fills the injectable fields of
 * the registration or the amount fragment.
 */
package ru.galnelio.feature_donation.di

import dagger.Component
import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountFragment
import ru.galnelio.feature_donation.mvvm.donationRegistration.DonationRegistrationFragment

@Component(modules = [DonationModule::class])
interface DonationComponent {
    fun inject(fragment: DonationRegistrationFragment)
    fun inject(fragment: DonationAmountFragment)
}
