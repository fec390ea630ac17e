/*
 * Dagger module binding PreferencesBlockedUsersModel to the ViewModel type; its private
 * constructor blocks instantiation, as only the abstract binding is used.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PreferencesBlockedUsersModel_HiltModules$BindsModule {
    private PreferencesBlockedUsersModel_HiltModules$BindsModule() {}

    @Binds
    public abstract ViewModel bindViewModel(PreferencesBlockedUsersModel preferencesBlockedUsersModel);
}
