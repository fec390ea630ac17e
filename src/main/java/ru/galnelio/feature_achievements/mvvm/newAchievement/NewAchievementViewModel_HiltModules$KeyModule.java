/*
 * Dagger module with one static provider that always supplies the boolean true.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

import dagger.Provides;

@dagger.Module
public final class NewAchievementViewModel_HiltModules$KeyModule {
  private NewAchievementViewModel_HiltModules$KeyModule() {}

  @Provides
  public static boolean provide() {
    return true;
  }
}
