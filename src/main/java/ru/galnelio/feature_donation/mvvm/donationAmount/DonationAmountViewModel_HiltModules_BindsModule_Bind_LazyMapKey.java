/*
 * Holds a single zero int constant, bindKey, and nothing else.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

public final class DonationAmountViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int bindKey = 0;
}
