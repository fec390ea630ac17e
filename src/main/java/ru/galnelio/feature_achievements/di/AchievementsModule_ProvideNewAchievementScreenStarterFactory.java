package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel;

/**
 * Invoked on every fragment injection, with the new-achievement view model factory already taken
 * from its provider.
 */
public final class AchievementsModule_ProvideNewAchievementScreenStarterFactory implements Factory<NewAchievementScreenStarter> {
  public static NewAchievementScreenStarter provideNewAchievementScreenStarter(
      AchievementsModule module, NewAchievementViewModel.Factory screenViewModelFactory) {
    return Preconditions.d(module.provideNewAchievementScreenStarter(screenViewModelFactory));
  }
}
