/*
 * Fills three fields of a PreferencesSpecialAbilitiesFragment: a BetaApi, system bar settings and
 * a flavor configuration. The constructor and create both store one provider per field.
 * injectMembers reads each provider once and passes the values to the static setters in that
 * order. Callers who already hold the values can skip the providers and call the setters directly.
 */
package ru.galnelio.osnova.mvvm.preference.specialAbilities;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_beta.BetaApi;

/**
 * Each method sets one field independently; all fields must stay non-private, and values are
 * stored without null checks.
 */
public final class PreferencesSpecialAbilitiesFragment_MembersInjector implements MembersInjector<PreferencesSpecialAbilitiesFragment> {
  /**
   * The three providers are final and set only by the constructor, so an injector keeps the same
   * sources for its whole life.
   */
  private final Provider<BetaApi> betaApiProvider;

  private final Provider<SystemBarSettings> systemBarSettingsProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  public PreferencesSpecialAbilitiesFragment_MembersInjector(Provider<BetaApi> betaApiProvider,
      Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider) {
    this.betaApiProvider = betaApiProvider;
    this.systemBarSettingsProvider = systemBarSettingsProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
  }

  /**
   * Builds the injector from the same three providers, in constructor order, and returns it typed
   * as the interface.
   */
  public static MembersInjector<PreferencesSpecialAbilitiesFragment> create(
      Provider<BetaApi> betaApiProvider, Provider<SystemBarSettings> systemBarSettingsProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider) {
    return new PreferencesSpecialAbilitiesFragment_MembersInjector(betaApiProvider, systemBarSettingsProvider,
        flavorConfigurationProvider);
  }

  @Override
  public void injectMembers(PreferencesSpecialAbilitiesFragment instance) {
    // If a provider throws here, the setters below are not reached, and those fields keep their
    // earlier values.
    injectBetaApi(instance, betaApiProvider.get());
    injectSystemBarSettings(instance, systemBarSettingsProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
  }

  public static void injectBetaApi(PreferencesSpecialAbilitiesFragment instance, BetaApi betaApi) {
    instance.betaApi = betaApi;
  }

  public static void injectSystemBarSettings(PreferencesSpecialAbilitiesFragment instance, SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectFlavorConfiguration(PreferencesSpecialAbilitiesFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }
}
