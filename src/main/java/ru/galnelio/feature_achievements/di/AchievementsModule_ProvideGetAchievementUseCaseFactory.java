/*
 * Adapts the module's provideGetAchievementUseCase to the Factory interface. The instance keeps
 * only the module, and each get goes through the static helper, which passes the module's result
 * through Preconditions.d.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase;

public final class AchievementsModule_ProvideGetAchievementUseCaseFactory implements Factory<GetAchievementUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideGetAchievementUseCaseFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * This is the only way to create the factory. The component hands the result to the
   * AchievementModelDelegateImpl factory.
   */
  public static AchievementsModule_ProvideGetAchievementUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideGetAchievementUseCaseFactory(module);
  }

  public static GetAchievementUseCase provideGetAchievementUseCase(AchievementsModule module) {
    return Preconditions.d(module.provideGetAchievementUseCase());
  }

  @Override
  public GetAchievementUseCase get() {
    return provideGetAchievementUseCase(module);
  }
}
