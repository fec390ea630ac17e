/*
 * Dagger module providing a boolean binding that always returns true.
 */
package ru.galnelio.osnova.mvvm.model;

import dagger.Provides;

@dagger.Module
public final class DevModel_HiltModules$KeyModule {
    private DevModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
