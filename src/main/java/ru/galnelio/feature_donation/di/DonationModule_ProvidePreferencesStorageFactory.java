/*
 * Returns the module's PreferenceStorage, throwing on null; consumed by the register-number view
 * model's constructor.
 */
package ru.galnelio.feature_donation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;

public final class DonationModule_ProvidePreferencesStorageFactory {
  public static PreferenceStorage providePreferenceStorage(DonationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStorage());
  }
}
