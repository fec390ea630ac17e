/*
 * Makes the module's GetAchievementsCountUseCase available as a Factory. The instance holds just
 * the module, and each get goes through the static provideGetAchievementsCountUseCase helper,
 * which calls the module again.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase;

public final class AchievementsModule_ProvideGetAchievementsCountUseCaseFactory implements Factory<GetAchievementsCountUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideGetAchievementsCountUseCaseFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * The private constructor leaves this as the entry point. The component uses the result only as
   * one of the four inputs of the list view-model factory.
   */
  public static AchievementsModule_ProvideGetAchievementsCountUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideGetAchievementsCountUseCaseFactory(module);
  }

  public static GetAchievementsCountUseCase provideGetAchievementsCountUseCase(
      AchievementsModule module) {
    return Preconditions.d(module.provideGetAchievementsCountUseCase());
  }

  @Override
  public GetAchievementsCountUseCase get() {
    return provideGetAchievementsCountUseCase(module);
  }
}
