/*
 * Holds a single zero int constant, provideKey, and nothing else.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

public final class DonationAmountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
