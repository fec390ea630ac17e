/*
 * Dagger module that binds PreferencesCacheViewModel as a ViewModel. The class is abstract with a
 * private constructor, so it cannot be instantiated.
 */
package ru.galnelio.osnova.mvvm.preference.cache;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PreferencesCacheViewModel_HiltModules$BindsModule {
    @Binds
    public abstract ViewModel bindViewModel(PreferencesCacheViewModel preferencesCacheViewModel);

    private PreferencesCacheViewModel_HiltModules$BindsModule() {
    }
}
