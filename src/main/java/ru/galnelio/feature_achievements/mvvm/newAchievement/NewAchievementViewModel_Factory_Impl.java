/*
 * Adapts NewAchievementViewModel_Factory to the NewAchievementViewModel.Factory interface, so
 * callers pass only the New parameter and receive a ready view model. createFactoryProvider wraps
 * one adapter through InstanceFactory.a to give the graph a Provider of the interface.
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class NewAchievementViewModel_Factory_Impl implements NewAchievementViewModel.Factory {
  private final NewAchievementViewModel_Factory delegateFactory;

  NewAchievementViewModel_Factory_Impl(NewAchievementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewAchievementViewModel create(AchievementsFragmentParam.New param) {
    return delegateFactory.createViewModel(param);
  }

  public static Provider<NewAchievementViewModel.Factory> createFactoryProvider(
      NewAchievementViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new NewAchievementViewModel_Factory_Impl(delegateFactory));
  }
}
