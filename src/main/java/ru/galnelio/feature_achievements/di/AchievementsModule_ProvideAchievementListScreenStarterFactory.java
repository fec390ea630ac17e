/*
 * Produces an AchievementListScreenStarter. It hands an AchievementListViewModel.Factory, taken
 * from a provider, to the module's provideAchievementListScreenStarter. get resolves the provider
 * first and then calls the static helper, which also accepts a view-model factory the caller has
 * already resolved.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListViewModel;

public final class AchievementsModule_ProvideAchievementListScreenStarterFactory implements Factory<AchievementListScreenStarter> {
  private final AchievementsModule module;

  private final Provider<AchievementListViewModel.Factory> screenViewModelFactoryProvider;

  public AchievementsModule_ProvideAchievementListScreenStarterFactory(AchievementsModule module,
      Provider<AchievementListViewModel.Factory> screenViewModelFactoryProvider) {
    this.module = module;
    this.screenViewModelFactoryProvider = screenViewModelFactoryProvider;
  }

  @Override
  public AchievementListScreenStarter get() {
    return provideAchievementListScreenStarter(module, screenViewModelFactoryProvider.get());
  }

  public static AchievementListScreenStarter provideAchievementListScreenStarter(
      AchievementsModule module, AchievementListViewModel.Factory screenViewModelFactory) {
    // The starter the module returns is passed through Preconditions.d before it reaches the
    // caller.
    return Preconditions.d(module.provideAchievementListScreenStarter(screenViewModelFactory));
  }
}
