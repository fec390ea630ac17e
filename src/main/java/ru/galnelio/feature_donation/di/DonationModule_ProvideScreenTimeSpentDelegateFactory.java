/*
 * Returns the module's ScreenTimeSpentDelegate, throwing on null; both donation fragments request
 * it at each injection.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_analytics.delegate.ScreenTimeSpentDelegate;

public final class DonationModule_ProvideScreenTimeSpentDelegateFactory {
  public static ScreenTimeSpentDelegate provideScreenTimeSpentDelegate(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenTimeSpentDelegate());
  }
}
