/*
 * Dagger module whose abstract binds method exposes the view model Factory under the declared
 * Object type.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer;

import dagger.Binds;

@dagger.Module
public abstract class AchievementViewerViewModel_HiltModules$BindsModule {
  private AchievementViewerViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract Object bind(AchievementViewerViewModel.Factory factory);
}
