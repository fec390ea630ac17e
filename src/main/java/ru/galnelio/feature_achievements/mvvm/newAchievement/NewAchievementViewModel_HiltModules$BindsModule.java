/*
 * Dagger module whose abstract binds method exposes the view model Factory as the declared Object
 * type.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

import dagger.Binds;

@dagger.Module
public abstract class NewAchievementViewModel_HiltModules$BindsModule {
  private NewAchievementViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract Object bind(NewAchievementViewModel.Factory factory);
}
