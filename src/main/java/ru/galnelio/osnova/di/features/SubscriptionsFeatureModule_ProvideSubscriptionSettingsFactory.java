/*
 * Produces SubscriptionSettings from an Auth and a PreferenceStorage through the
 * SubscriptionsFeatureModule instance given at construction. The module instance is stored as it
 * is. Auth and PreferenceStorage are looked up from their providers only when get() runs, in that
 * order.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.feature_subscriptions.SubscriptionSettings;
import ru.galnelio.osnova.modules.auth.Auth;

public final class SubscriptionsFeatureModule_ProvideSubscriptionSettingsFactory implements Provider<SubscriptionSettings> {
  private final SubscriptionsFeatureModule module;

  private final Provider<Auth> auth;

  private final Provider<PreferenceStorage> preferenceStorage;

  public SubscriptionsFeatureModule_ProvideSubscriptionSettingsFactory(
      SubscriptionsFeatureModule module, Provider<Auth> auth,
      Provider<PreferenceStorage> preferenceStorage) {
    this.module = module;
    this.auth = auth;
    this.preferenceStorage = preferenceStorage;
  }

  @Override
  public SubscriptionSettings get() {
    return provideSubscriptionSettings(module, auth.get(), preferenceStorage.get());
  }

  public static SubscriptionSettings provideSubscriptionSettings(SubscriptionsFeatureModule instance,
      Auth auth, PreferenceStorage preferenceStorage) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionSettings(auth, preferenceStorage));
  }
}
