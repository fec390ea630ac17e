/*
 * Dagger module that binds PreferencesBlockAndHideViewModel as a ViewModel. It is abstract with a
 * private constructor, so it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.preference.blockAndHide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesBlockAndHideViewModel_HiltModules$BindsModule {
    @Binds
    public abstract ViewModel bindViewModel(PreferencesBlockAndHideViewModel preferencesBlockAndHideViewModel);

    private PreferencesBlockAndHideViewModel_HiltModules$BindsModule() {
    }
}
