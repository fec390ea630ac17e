/*
 * Dagger module whose only static provider returns true, with a private constructor.
 */
package ru.galnelio.osnova.view.model;

import dagger.Provides;

@dagger.Module
public final class AuthRefreshModel_HiltModules$KeyModule {
    @Provides
    public static boolean provide() {
        return true;
    }

    private AuthRefreshModel_HiltModules$KeyModule() {
    }
}
