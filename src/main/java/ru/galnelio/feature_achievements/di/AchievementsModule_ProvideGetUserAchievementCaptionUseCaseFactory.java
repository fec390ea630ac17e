/*
 * Adapts the module's provideGetUserAchievementCaptionUseCase to the Factory interface. get
 * forwards to the static helper, which asks the stored module each time and passes the result
 * through Preconditions.d.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase;

public final class AchievementsModule_ProvideGetUserAchievementCaptionUseCaseFactory implements Factory<GetUserAchievementCaptionUseCase> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideGetUserAchievementCaptionUseCaseFactory(
      AchievementsModule module) {
    this.module = module;
  }

  /**
   * The only way to build the factory, because the constructor is private. The component feeds the
   * result into the delegate factory as its caption dependency.
   */
  public static AchievementsModule_ProvideGetUserAchievementCaptionUseCaseFactory createFactory(
      AchievementsModule module) {
    return new AchievementsModule_ProvideGetUserAchievementCaptionUseCaseFactory(module);
  }

  public static GetUserAchievementCaptionUseCase provideGetUserAchievementCaptionUseCase(
      AchievementsModule module) {
    return Preconditions.d(module.provideGetUserAchievementCaptionUseCase());
  }

  @Override
  public GetUserAchievementCaptionUseCase get() {
    return provideGetUserAchievementCaptionUseCase(module);
  }
}
