/*
 * Dagger Factory of String; get() simply delegates to static provide(), which returns
 * NotificationsModel_HiltModules$KeyModule.provide() through Preconditions.d.
 */
package ru.galnelio.osnova.mvvm.model.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.d(NotificationsModel_HiltModules$KeyModule.provide());
  }
}
