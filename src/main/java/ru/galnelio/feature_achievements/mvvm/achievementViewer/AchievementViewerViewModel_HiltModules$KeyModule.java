/*
 * Dagger module with one static provider that always supplies the boolean true.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer;

import dagger.Provides;

@dagger.Module
public final class AchievementViewerViewModel_HiltModules$KeyModule {
  private AchievementViewerViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
