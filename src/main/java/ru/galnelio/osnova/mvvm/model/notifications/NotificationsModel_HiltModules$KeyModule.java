/*
 * Dagger module whose one provider returns true, taking no inputs and holding no state.
 */
package ru.galnelio.osnova.mvvm.model.notifications;

import dagger.Provides;

@dagger.Module
public final class NotificationsModel_HiltModules$KeyModule {
  private NotificationsModel_HiltModules$KeyModule() {
  }

  @Provides
  public static boolean provideFlag() {
    return true;
  }
}
