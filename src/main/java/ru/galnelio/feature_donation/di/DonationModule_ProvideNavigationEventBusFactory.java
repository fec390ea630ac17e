/*
 * Returns the NavigationEventBus from DonationModule, throwing if it is null; used when the
 * register-number view model is constructed.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;

public final class DonationModule_ProvideNavigationEventBusFactory {
  public static NavigationEventBus provideNavigationEventBus(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationEventBus());
  }
}
