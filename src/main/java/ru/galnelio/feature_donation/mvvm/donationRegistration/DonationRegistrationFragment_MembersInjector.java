/*
 * Fills a DonationRegistrationFragment with system bar settings and a screen-time delegate taken
 * from two providers. injectMembers resolves both on each call and hands them to the static
 * setters, which write the fragment's fields directly. Those setters also let a caller set one
 * field without touching the other.
 */
package ru.galnelio.feature_donation.mvvm.donationRegistration;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class DonationRegistrationFragment_MembersInjector implements MembersInjector<DonationRegistrationFragment> {
  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider;

  public DonationRegistrationFragment_MembersInjector(Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<ScreenTimeSpentDelegate> screenTimeSpentDelegateProvider) {
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.screenTimeSpentDelegateProvider = screenTimeSpentDelegateProvider;
  }

  @Override
  public void injectMembers(DonationRegistrationFragment instance) {
    // Order is fixed: system bar settings are fetched and stored first, then the delegate. If the
    // first get throws, the delegate field is not set.
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectScreenTimeSpentDelegate(instance, screenTimeSpentDelegateProvider.get());
  }

  public static void injectScreenTimeSpentDelegate(DonationRegistrationFragment instance,
      ScreenTimeSpentDelegate screenTimeSpentDelegate) {
    // The value is stored unchanged, null included, and the system bar field is left alone.
    instance.screenTimeSpentDelegate = screenTimeSpentDelegate;
  }

  public static void injectSystemBarSettings(DonationRegistrationFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }
}
