/*
 * Dagger module providing a constant true; provideKey is static, so no module instance is needed.
 */
package ru.galnelio.osnova.mvvm.preference.notifications;

import dagger.Module;
import dagger.Provides;

@Module
public final class PreferencesNotificationsModel_HiltModules$KeyModule {
    private PreferencesNotificationsModel_HiltModules$KeyModule() {}

    @Provides
    public static boolean provideKey() {
        return true;
    }
}
