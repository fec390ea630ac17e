/*
 * Dagger module binding PreferencesNotificationsModel to the ViewModel type; its private
 * constructor blocks instantiation, as only the abstract binding is used.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PreferencesNotificationsModel_HiltModules$BindsModule {
    private PreferencesNotificationsModel_HiltModules$BindsModule() {}

    @Binds
    public abstract ViewModel bindViewModel(PreferencesNotificationsModel preferencesNotificationsModel);
}
