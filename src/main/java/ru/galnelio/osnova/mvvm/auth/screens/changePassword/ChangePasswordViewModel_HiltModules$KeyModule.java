/*
 * Dagger module whose static provider always returns true; its private constructor prevents
 * instances.
 */
package ru.galnelio.osnova.mvvm.auth.screens.changePassword;

import dagger.Module;
import dagger.Provides;

@Module
public final class ChangePasswordViewModel_HiltModules$KeyModule {
    @Provides
    public static boolean provideKey() {
        return true;
    }

    private ChangePasswordViewModel_HiltModules$KeyModule() {
    }
}
