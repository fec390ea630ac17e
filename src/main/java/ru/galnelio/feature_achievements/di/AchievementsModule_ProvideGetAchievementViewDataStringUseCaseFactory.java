/*
 * Wraps the module's provideGetAchievementViewDataStringUseCase as a Factory. The stored module is
 * asked again on every get, via the static helper, so this class keeps no use case of its own.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase;

public final class AchievementsModule_ProvideGetAchievementViewDataStringUseCaseFactory implements Factory<GetAchievementViewDataStringUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideGetAchievementViewDataStringUseCaseFactory(
      AchievementsModule module) {
    this.module = module;
  }

  /**
   * The constructor is private, so this creates the factory. In the component it becomes the
   * fourth dependency of the delegate factory.
   */
  public static AchievementsModule_ProvideGetAchievementViewDataStringUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideGetAchievementViewDataStringUseCaseFactory(module);
  }

  public static GetAchievementViewDataStringUseCase provideGetAchievementViewDataStringUseCase(
      AchievementsModule module) {
    // The module's result is passed through Preconditions.d before it is returned.
    return Preconditions.d(module.provideGetAchievementViewDataStringUseCase());
  }

  @Override
  public GetAchievementViewDataStringUseCase get() {
    return provideGetAchievementViewDataStringUseCase(module);
  }
}
