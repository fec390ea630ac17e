/*
 * Declares only a public constant KEY, set to zero.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber;

public final class ConfirmNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
