/*
 * Declares the one method that injects dependencies into a DonationAmountFragment.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

public interface DonationAmountFragment_GeneratedInjector {
  void injectFragment(DonationAmountFragment unusedFragment);
}
