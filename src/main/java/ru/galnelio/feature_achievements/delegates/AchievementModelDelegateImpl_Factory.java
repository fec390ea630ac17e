/*
 * Supplies AchievementModelDelegateImpl objects built from four dependencies: a
 * FlavorConfiguration and three achievement use cases. createFactory stores the four providers.
 * Each get reads every provider once, in the order configuration, caption use case, achievement
 * use case, view-data string use case, and passes the values to newAchievementModelDelegateImpl.
 * Callers that already hold the four dependency values can call that static method directly.
 */
package ru.galnelio.feature_achievements.delegates;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase;
import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase;

public final class AchievementModelDelegateImpl_Factory implements Factory<AchievementModelDelegateImpl> {
  private final Provider<FlavorConfiguration> flavorConfigurationProvider;

  private final Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider;

  private final Provider<GetAchievementUseCase> getAchievementUseCaseProvider;

  private final Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider;

  private AchievementModelDelegateImpl_Factory(Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider,
      Provider<GetAchievementUseCase> getAchievementUseCaseProvider,
      Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider) {
    this.flavorConfigurationProvider = flavorConfigurationProvider;
    this.getUserAchievementCaptionUseCaseProvider = getUserAchievementCaptionUseCaseProvider;
    this.getAchievementUseCaseProvider = getAchievementUseCaseProvider;
    this.getAchievementViewDataStringUseCaseProvider = getAchievementViewDataStringUseCaseProvider;
  }

  /**
   * The constructor is private, so this is the only way to get a factory. The argument order
   * mirrors the delegate constructor, and the four parameter types all differ, so a swapped
   * argument fails to compile.
   */
  public static AchievementModelDelegateImpl_Factory createFactory(
      Provider<FlavorConfiguration> flavorConfigurationProvider,
      Provider<GetUserAchievementCaptionUseCase> getUserAchievementCaptionUseCaseProvider,
      Provider<GetAchievementUseCase> getAchievementUseCaseProvider,
      Provider<GetAchievementViewDataStringUseCase> getAchievementViewDataStringUseCaseProvider) {
    return new AchievementModelDelegateImpl_Factory(flavorConfigurationProvider, getUserAchievementCaptionUseCaseProvider, getAchievementUseCaseProvider, getAchievementViewDataStringUseCaseProvider);
  }

  /**
   * This is the single construction path: get calls it with values it has just resolved, and other
   * callers can pass ready-made dependencies.
   */
  public static AchievementModelDelegateImpl newAchievementModelDelegateImpl(
      FlavorConfiguration flavorConfiguration,
      GetUserAchievementCaptionUseCase getUserAchievementCaptionUseCase,
      GetAchievementUseCase getAchievementUseCase,
      GetAchievementViewDataStringUseCase getAchievementViewDataStringUseCase) {
    return new AchievementModelDelegateImpl(flavorConfiguration, getUserAchievementCaptionUseCase, getAchievementUseCase, getAchievementViewDataStringUseCase);
  }

  @Override
  public AchievementModelDelegateImpl get() {
    // Nothing is cached. Each get builds a new delegate and queries all four providers again, so
    // whoever holds the returned delegate controls its lifetime.
    return newAchievementModelDelegateImpl(flavorConfigurationProvider.get(), getUserAchievementCaptionUseCaseProvider.get(), getAchievementUseCaseProvider.get(), getAchievementViewDataStringUseCaseProvider.get());
  }
}
