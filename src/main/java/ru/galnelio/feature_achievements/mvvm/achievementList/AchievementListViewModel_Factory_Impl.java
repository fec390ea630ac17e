/*
 * Adapts AchievementListViewModel_Factory to the AchievementListViewModel.Factory interface, so
 * callers ask for a view model by its list parameter alone while the delegate supplies the
 * injected dependencies. createFactoryProvider builds one adapter around a delegate and hands it
 * to InstanceFactory.a, returning the resulting Provider.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class AchievementListViewModel_Factory_Impl implements AchievementListViewModel.Factory {
  private final AchievementListViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains the adapter through
   * createFactoryProvider.
   */
  AchievementListViewModel_Factory_Impl(AchievementListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AchievementListViewModel create(AchievementsFragmentParam.List param) {
    return delegateFactory.createViewModel(param);
  }

  public static Provider<AchievementListViewModel.Factory> createFactoryProvider(
      AchievementListViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new AchievementListViewModel_Factory_Impl(delegateFactory));
  }
}
