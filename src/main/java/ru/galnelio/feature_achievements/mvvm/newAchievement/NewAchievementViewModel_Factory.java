/*
 * Produces NewAchievementViewModel instances from a New screen parameter and an
 * AchievementModelDelegate supplied by a provider. create holds the provider, and createViewModel
 * asks it for a delegate on each call. Both values then go to newInstance, which calls the
 * constructor.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

import dagger.internal.Provider;

import ru.galnelio.feature_achievements.delegates.AchievementModelDelegate;
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class NewAchievementViewModel_Factory {
  private final Provider<AchievementModelDelegate> delegateProvider;

  private NewAchievementViewModel_Factory(Provider<AchievementModelDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static NewAchievementViewModel_Factory create(
      Provider<AchievementModelDelegate> delegateProvider) {
    return new NewAchievementViewModel_Factory(delegateProvider);
  }

  public static NewAchievementViewModel newInstance(AchievementsFragmentParam.New param,
      AchievementModelDelegate delegate) {
    return new NewAchievementViewModel(param, delegate);
  }

  /**
   * A separate get() runs per call, so whether the delegate is shared across view models is left
   * to the provider.
   */
  public NewAchievementViewModel createViewModel(AchievementsFragmentParam.New param) {
    return newInstance(param, delegateProvider.get());
  }
}
