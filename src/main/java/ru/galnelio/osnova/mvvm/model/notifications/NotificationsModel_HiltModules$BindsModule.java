/*
 * Dagger module that binds NotificationsModel as a ViewModel; the private constructor prevents
 * instances of the module.
 */
package ru.galnelio.osnova.mvvm.model.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class NotificationsModel_HiltModules$BindsModule {
  private NotificationsModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(NotificationsModel vm);
}
