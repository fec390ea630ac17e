/*
 * A Dagger module whose single static provider always returns true. Its private constructor blocks
 * instances.
 */
package ru.galnelio.feature_notifications.bans;

import dagger.Provides;

@dagger.Module
public final class BannedContentViewModel_HiltModules$KeyModule {
    private BannedContentViewModel_HiltModules$KeyModule() {
    }

    @Provides
    public static boolean provide() {
        return true;
    }
}
