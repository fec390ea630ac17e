/*
 * Dagger module providing a boolean binding that always returns true.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.Provides;

@dagger.Module
public final class HomeModel_HiltModules$KeyModule {
    private HomeModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
