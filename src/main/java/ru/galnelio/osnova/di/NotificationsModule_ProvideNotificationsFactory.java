/*
 * Supplies Notifications built by the shared NotificationsModule.INSTANCE from a coroutine scope,
 * a context, an API, a preference storage and a notifications-count use case. No module object is
 * held: the factory stores only the five providers, and get() reads each one once per call, in
 * that order, before passing the values on.
 */
package ru.galnelio.osnova.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.galnelio.feature_storage_preferences.PreferenceStorage;
import ru.galnelio.osnova.notifications.Notifications;
import ru.galnelio.osnova.sdk.API;
import ru.galnelio.osnova.usecase.notification.NotificationsCountUseCase;

public final class NotificationsModule_ProvideNotificationsFactory implements Factory<Notifications> {
  /**
   * Providers are stored instead of values, so each get() receives whatever each provider hands
   * out at that moment.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<API> apiProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<NotificationsCountUseCase> notificationsCountUseCaseProvider;

  public NotificationsModule_ProvideNotificationsFactory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider, Provider<API> apiProvider, Provider<PreferenceStorage> storageProvider,
      Provider<NotificationsCountUseCase> notificationsCountUseCaseProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.notificationsCountUseCaseProvider = notificationsCountUseCaseProvider;
  }

  @Override
  public Notifications get() {
    // All five values are obtained, left to right, before the module runs; if any provider throws,
    // the later ones are not asked and provideNotifications is never reached.
    return provideNotifications(scopeProvider.get(), contextProvider.get(), apiProvider.get(),
        storageProvider.get(), notificationsCountUseCaseProvider.get());
  }

  /**
   * Callable without a factory. Arguments pass straight to NotificationsModule.INSTANCE in the
   * same order.
   */
  public static Notifications provideNotifications(CoroutineScope scope, Context context, API api,
      PreferenceStorage storage, NotificationsCountUseCase notificationsCountUseCase) {
    return Preconditions.d(NotificationsModule.INSTANCE.provideNotifications(scope, context, api, storage,
        notificationsCountUseCase));
  }
}
