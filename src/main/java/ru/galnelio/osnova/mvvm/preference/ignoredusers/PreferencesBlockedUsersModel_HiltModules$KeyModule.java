/*
 * Dagger module providing a constant true; provideKey is static, so no module instance is needed.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers;

import dagger.Module;
import dagger.Provides;

@Module
public final class PreferencesBlockedUsersModel_HiltModules$KeyModule {
    private PreferencesBlockedUsersModel_HiltModules$KeyModule() {}

    @Provides
    public static boolean provideKey() {
        return true;
    }
}
