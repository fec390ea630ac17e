/*
 * Supplies the PromoComponent that a PromoFeatureModule builds from a context, preference storage,
 * a flavor configuration, a lazily created Booster, a snackbar delegate, Gson and a device-token
 * manager. get() reads every provider once per call in parameter order and passes the values, with
 * the stored module, to the static providePromoComponent.
 */
package ru.galnelio.osnova.di.features;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_promo.Booster;
import ru.galnelio.feature_promo_impl.di.PromoComponent;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.devicetoken.DeviceTokenManager;

public final class PromoFeatureModule_ProvidePromoComponentFactory implements Factory<PromoComponent> {
  private final PromoFeatureModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  /**
   * Holds a Provider of dagger Lazy, so get() returns a Lazy handle; the Booster behind it is
   * created only when get() is first called on that handle, after which the handle returns that
   * same Booster.
   */
  private final Provider<Lazy<Booster>> boosterProvider;

  private final Provider<SnackbarDelegate> snackbarDelegateProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceTokenManager> deviceTokenManagerProvider;

  public PromoFeatureModule_ProvidePromoComponentFactory(PromoFeatureModule module,
      Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider, Provider<Lazy<Booster>> boosterProvider,
      Provider<SnackbarDelegate> snackbarDelegateProvider, Provider<Gson> gsonProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.boosterProvider = boosterProvider;
    this.snackbarDelegateProvider = snackbarDelegateProvider;
    this.gsonProvider = gsonProvider;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
  }

  @Override
  public PromoComponent get() {
    // The seven values are fetched left to right before the module runs; a throwing provider stops
    // the rest and no component is built.
    return providePromoComponent(module, contextProvider.get(), preferenceStorageProvider.get(),
        flavorConfigurationProvider.get(), boosterProvider.get(), snackbarDelegateProvider.get(), gsonProvider.get(),
        deviceTokenManagerProvider.get());
  }

  /**
   * The booster parameter stays a Lazy here too, so a caller can pass a handle without creating a
   * Booster first.
   */
  public static PromoComponent providePromoComponent(PromoFeatureModule instance, Context context,
      PreferenceStorage storage, FlavorConfiguration configuration, Lazy<Booster> booster,
      SnackbarDelegate delegate, Gson gson, DeviceTokenManager manager) {
    return Preconditions.d(instance.providePromoComponent(context, storage, configuration, booster, delegate, gson,
        manager));
  }
}
