/*
 * Dagger module whose @Binds method exposes GifViewModel to requests for the ViewModel type.
 */
package ru.galnelio.osnova.mvvm.gif;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class GifViewModel_HiltModules$BindsModule {
    private GifViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(GifViewModel vm);
}
