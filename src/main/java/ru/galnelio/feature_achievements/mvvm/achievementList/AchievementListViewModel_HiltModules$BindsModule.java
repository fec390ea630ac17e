/*
 * Dagger module binding AchievementListViewModel.Factory to an unqualified Object; the private
 * constructor blocks outside instantiation.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

import dagger.Binds;

@dagger.Module
public abstract class AchievementListViewModel_HiltModules$BindsModule {

    private AchievementListViewModel_HiltModules$BindsModule() {}

    @Binds
    public abstract Object bind(AchievementListViewModel.Factory factory);
}
