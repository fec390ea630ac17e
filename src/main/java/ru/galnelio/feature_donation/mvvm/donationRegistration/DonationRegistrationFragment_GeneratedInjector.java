/*
 * Injection contract through which a DonationRegistrationFragment receives its members.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration;

public interface DonationRegistrationFragment_GeneratedInjector {
  void injectFragment(DonationRegistrationFragment donationRegistrationFragment);
}
