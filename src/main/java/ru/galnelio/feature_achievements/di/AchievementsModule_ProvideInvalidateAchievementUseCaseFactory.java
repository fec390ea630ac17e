/*
 * Turns the module's provideInvalidateAchievementUseCase into a Factory. The instance stores only
 * the module, and every get reaches the module again through the static helper, with the result
 * passed through Preconditions.d.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase;

public final class AchievementsModule_ProvideInvalidateAchievementUseCaseFactory implements Factory<InvalidateAchievementUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideInvalidateAchievementUseCaseFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * This is the entry point, because the constructor is private. The component passes the result
   * as the first input of the list view-model factory.
   */
  public static AchievementsModule_ProvideInvalidateAchievementUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideInvalidateAchievementUseCaseFactory(module);
  }

  public static InvalidateAchievementUseCase provideInvalidateAchievementUseCase(
      AchievementsModule module) {
    return Preconditions.d(module.provideInvalidateAchievementUseCase());
  }

  @Override
  public InvalidateAchievementUseCase get() {
    return provideInvalidateAchievementUseCase(module);
  }
}
