/*
 * Fills the two dependency fields of a DonationAmountFragment, system bar settings and a
 * screen-time delegate, from providers held since construction. injectMembers asks each provider
 * for a value on every call and routes it through the matching static setter. The static setters
 * can also be called on their own to set one field.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class DonationAmountFragment_MembersInjector implements MembersInjector<DonationAmountFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  public DonationAmountFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public void injectMembers(DonationAmountFragment instance) {
    // The system bar settings provider is queried before the delegate provider. Both fields are
    // always set when this returns normally, and a failing get leaves the later field untouched.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectScreenTimeSpentDelegate(instance, screenTimeSpentDelegateProvider.get());
  }

  public static void injectScreenTimeSpentDelegate(DonationAmountFragment instance,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // Direct assignment with no null check; calling this alone changes only the delegate field.
    instance.screenTimeSpentDelegate = screenTimeSpentDelegate;
  }

  public static void injectSystemBarSettings(DonationAmountFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
