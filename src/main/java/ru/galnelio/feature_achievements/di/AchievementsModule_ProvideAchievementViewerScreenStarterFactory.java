/*
 * Produces an AchievementViewerScreenStarter. It gives the module an
 * AchievementViewerViewModel.Factory drawn from a provider. The instance form resolves that
 * provider on each get, and the static form lets a caller supply the view-model factory itself.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel;

public final class AchievementsModule_ProvideAchievementViewerScreenStarterFactory implements Factory<AchievementViewerScreenStarter> {
  private final AchievementsModule module;

  private final Provider<AchievementViewerViewModel.Factory> screenViewModelFactoryProvider;

  public AchievementsModule_ProvideAchievementViewerScreenStarterFactory(AchievementsModule module,
      Provider<AchievementViewerViewModel.Factory> screenViewModelFactoryProvider) {
    this.module = module;
    this.screenViewModelFactoryProvider = screenViewModelFactoryProvider;
  }

  @Override
  public AchievementViewerScreenStarter get() {
    return provideAchievementViewerScreenStarter(module, screenViewModelFactoryProvider.get());
  }

  public static AchievementViewerScreenStarter provideAchievementViewerScreenStarter(
      AchievementsModule module, AchievementViewerViewModel.Factory screenViewModelFactory) {
    // The module builds the starter, and its result goes through Preconditions.d before being
    // returned.
    return Preconditions.d(module.provideAchievementViewerScreenStarter(screenViewModelFactory));
  }
}
