/*
 * Hilt module in the singleton component that binds AchievementModelDelegateImpl to
 * AchievementModelDelegate, so injecting the interface supplies that implementation.
 */
package ru.galnelio.feature_achievements.delegates;

import dagger.Binds;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindAchievementModelDelegateImplSingletonModule {

    private AutoBindAchievementModelDelegateImplSingletonModule() {}

    @Binds
    public abstract AchievementModelDelegate bindDelegate(AchievementModelDelegateImpl impl);

}
