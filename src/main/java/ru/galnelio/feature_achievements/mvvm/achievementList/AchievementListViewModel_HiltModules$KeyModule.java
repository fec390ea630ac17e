/*
 * Dagger module whose static provider always returns true as a boolean binding; no instance is
 * needed.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

import dagger.Provides;

@dagger.Module
public final class AchievementListViewModel_HiltModules$KeyModule {

    private AchievementListViewModel_HiltModules$KeyModule() {}

    @Provides
    public static boolean provide() {
        return true;
    }
}
