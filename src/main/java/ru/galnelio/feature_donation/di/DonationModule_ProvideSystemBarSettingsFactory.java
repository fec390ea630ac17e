/*
 * Returns the module's SystemBarSettings, throwing on null; each fragment injection asks for it
 * anew.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

public final class DonationModule_ProvideSystemBarSettingsFactory {
  public static SystemBarSettings provideSystemBarSettings(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemBarSettings());
  }
}
