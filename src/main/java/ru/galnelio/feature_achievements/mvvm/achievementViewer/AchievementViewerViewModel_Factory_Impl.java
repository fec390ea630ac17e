/*
 * Adapts AchievementViewerViewModel_Factory to the AchievementViewerViewModel.Factory interface,
 * so a caller supplies only the Achievement parameter and the delegate fills in configuration,
 * model delegate and account. createFactoryProvider builds one adapter and hands it to
 * InstanceFactory.a to obtain a Provider for the graph.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class AchievementViewerViewModel_Factory_Impl implements AchievementViewerViewModel.Factory {
  private final AchievementViewerViewModel_Factory delegateFactory;

  AchievementViewerViewModel_Factory_Impl(AchievementViewerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AchievementViewerViewModel create(AchievementsFragmentParam.Achievement param) {
    return delegateFactory.createViewModel(param);
  }

  public static Provider<AchievementViewerViewModel.Factory> createFactoryProvider(
      AchievementViewerViewModel_Factory delegateFactory) {
    return InstanceFactory.a(new AchievementViewerViewModel_Factory_Impl(delegateFactory));
  }
}
