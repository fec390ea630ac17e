/*
 * Populates a MainApplication with its configuration, worker factory, notifications, socket
 * helper, preference storage and analytics. The constructor keeps one provider for each.
 * injectMembers reads the six providers in the listed order and routes each value through a public
 * static inject method. Five of those methods assign a field directly; the socket helper goes
 * through a setter instead.
 */
package ru.galnelio.osnova;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.feature_analytics.AnalyticsManager;
import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.di.worker.CustomWorkerFactory;
import ru.galnelio.osnova.notifications.Notifications;
import ru.galnelio.osnova.util.helper.websocketio.WebSocketIO;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<CustomWorkerFactory> workerFactoryProvider;

  // Supplies a Dagger Lazy wrapper rather than Notifications itself, so the Notifications object
  // is not obtained until MainApplication calls get() on the wrapper.
  private final Provider<Lazy<Notifications>> notificationsProvider;

  private final Provider<WebSocketIO> webSocketIOProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainApplication_MembersInjector(
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<CustomWorkerFactory> workerFactoryProvider,
      Provider<Lazy<Notifications>> notificationsProvider,
      Provider<WebSocketIO> webSocketIOProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.webSocketIOProvider = webSocketIOProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public void injectMembers(MainApplication instance) {
    // Values are requested and stored in this order. A provider that returns null leaves a null
    // field, since no check is made.
    injectFlavorConfiguration(instance, flavorConfigurationProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    // Only the Lazy wrapper is fetched at this point; no Notifications instance is requested
    // during injection.
    injectNotifications(instance, notificationsProvider.get());
    injectWebSocketIO(instance, webSocketIOProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectFlavorConfiguration(MainApplication instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectWorkerFactory(MainApplication instance,
      CustomWorkerFactory workerFactory) {
    // Direct field writes like this one need the target field to be visible to this package.
    instance.workerFactory = workerFactory;
  }

  public static void injectNotifications(MainApplication instance,
      Lazy<Notifications> notifications) {
    instance.notifications = notifications;
  }

  public static void injectWebSocketIO(MainApplication instance, WebSocketIO webSocketIO) {
    // Unlike the other inject methods, this calls setWebSocketIO instead of writing a field.
    // Whatever that setter does therefore runs during injection, after the worker factory and
    // notifications are set and before preference storage and analytics are.
    instance.setWebSocketIO(webSocketIO);
  }

  public static void injectPreferenceStorage(MainApplication instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectAnalyticsManager(MainApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
