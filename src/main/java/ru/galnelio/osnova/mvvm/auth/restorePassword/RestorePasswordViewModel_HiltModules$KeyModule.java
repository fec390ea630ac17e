/*
 * Dagger module whose static provider always returns true; its private constructor prevents
 * instances.
 */
package ru.galnelio.osnova.mvvm.auth.restorePassword;

import dagger.Module;
import dagger.Provides;

@Module
public final class RestorePasswordViewModel_HiltModules$KeyModule {
    @Provides
    public static boolean provideKey() {
        return true;
    }

    private RestorePasswordViewModel_HiltModules$KeyModule() {
    }
}
