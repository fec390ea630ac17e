/*
 * Wraps the module's provideObserveAchievementItemsUseCase as a Factory. The instance holds the
 * module, and each get asks it again through the static helper, which passes the result through
 * Preconditions.d.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase;

public final class AchievementsModule_ProvideObserveAchievementItemsUseCaseFactory implements Factory<ObserveAchievementItemsUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideObserveAchievementItemsUseCaseFactory(
      AchievementsModule module) {
    this.module = module;
  }

  /**
   * The constructor is private, so this creates the factory. The component passes the result to
   * the list view-model factory as its observe-items input.
   */
  public static AchievementsModule_ProvideObserveAchievementItemsUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideObserveAchievementItemsUseCaseFactory(module);
  }

  public static ObserveAchievementItemsUseCase provideObserveAchievementItemsUseCase(
      AchievementsModule module) {
    return Preconditions.d(module.provideObserveAchievementItemsUseCase());
  }

  @Override
  public ObserveAchievementItemsUseCase get() {
    return provideObserveAchievementItemsUseCase(module);
  }
}
