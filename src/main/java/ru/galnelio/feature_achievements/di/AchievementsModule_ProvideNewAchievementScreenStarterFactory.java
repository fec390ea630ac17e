/*
 * Produces a NewAchievementScreenStarter from a NewAchievementViewModel.Factory. get resolves the
 * view-model factory from its provider at call time. The static helper takes an already-resolved
 * one and asks the module to build the starter.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.galnelio.feature_achievements.mvvm.newAchievement.NewAchievementViewModel;

public final class AchievementsModule_ProvideNewAchievementScreenStarterFactory implements Factory<NewAchievementScreenStarter> {
  private final AchievementsModule module;

  private final Provider<NewAchievementViewModel.Factory> screenViewModelFactoryProvider;

  public AchievementsModule_ProvideNewAchievementScreenStarterFactory(
      AchievementsModule module, Provider<NewAchievementViewModel.Factory> screenViewModelFactoryProvider) {
    this.module = module;
    this.screenViewModelFactoryProvider = screenViewModelFactoryProvider;
  }

  @Override
  public NewAchievementScreenStarter get() {
    return provideNewAchievementScreenStarter(module, screenViewModelFactoryProvider.get());
  }

  public static NewAchievementScreenStarter provideNewAchievementScreenStarter(
      AchievementsModule module, NewAchievementViewModel.Factory screenViewModelFactory) {
    // The starter comes from the module and goes through Preconditions.d before being returned.
    return Preconditions.d(module.provideNewAchievementScreenStarter(screenViewModelFactory));
  }
}
