/*
 * Fills the six dependency fields of a BasicMain instance from Dagger providers. The constructor
 * keeps one provider per dependency. injectMembers pulls a value from each provider in a fixed
 * order and passes it to the matching static inject method, which assigns the field. Those static
 * methods are public, so one field can be set without the others.
 */
package ru.galnelio.osnova;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.core_configuration.BuildConfiguration;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.modules.messenger.Messenger;
import ru.galnelio.osnova.toast.InAppToast;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicMain_MembersInjector implements MembersInjector<BasicMain> {
  private final Provider<BuildConfiguration> buildConfigurationProvider;

  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<InAppToast> inAppToastProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Auth> authProvider;

  // Each argument is stored unchanged. All six types differ, so a provider passed in the wrong
  // slot fails to compile instead of filling the wrong field.
  public BasicMain_MembersInjector(
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<Messenger> messengerProvider, Provider<InAppToast> inAppToastProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Auth> authProvider) {
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.messengerProvider = messengerProvider;
    this.inAppToastProvider = inAppToastProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authProvider = authProvider;
  }

  @Override
  public void injectMembers(BasicMain instance) {
    // Each call to injectMembers asks every provider again. The binding behind a provider decides
    // whether a shared or a fresh object comes back. A null from a provider is stored as is,
    // because nothing here checks it.
    injectBuildConfiguration(instance, buildConfigurationProvider.get());
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectMessenger(instance, messengerProvider.get());
    injectInAppToast(instance, inAppToastProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAuth(instance, authProvider.get());
  }

  public static void injectBuildConfiguration(BasicMain instance,
      BuildConfiguration buildConfiguration) {
    // Assigns the field directly, so BasicMain must keep this field and the other five reachable
    // from this package, not private.
    instance.buildConfiguration = buildConfiguration;
  }

  public static void injectFlavorConfiguration(BasicMain instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectMessenger(BasicMain instance, Messenger messenger) {
    instance.messenger = messenger;
  }

  public static void injectInAppToast(BasicMain instance, InAppToast inAppToast) {
    instance.inAppToast = inAppToast;
  }

  public static void injectAnalyticsManager(BasicMain instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAuth(BasicMain instance, Auth auth) {
    instance.auth = auth;
  }
}
