/*
 * Builds a PushNotificationsSettingsProvider from the Notifications object through the module
 * instance passed in.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_push_dialog.provider.PushNotificationsSettingsProvider;
import ru.galnelio.osnova.notifications.Notifications;

public final class PushSuggestionFeatureModule_ProvidePushNotificationSettingsProviderFactory implements Provider<PushNotificationsSettingsProvider> {
  /**
   * Notifications is the only input. The module alone decides what the returned provider is built
   * from it.
   */
  public static PushNotificationsSettingsProvider providePushNotificationSettingsProvider(
      PushSuggestionFeatureModule instance, Notifications notifications) {
    return Preconditions.c(instance.providePushNotificationSettingsProvider(notifications));
  }
}
