/*
 * Creates AchievementViewerViewModel instances from an Achievement screen parameter plus a flavor
 * configuration, a model delegate and the current account, each taken from an injected provider.
 * create captures the three providers. createViewModel resolves them on every call and forwards
 * them with the parameter to newInstance, which invokes the constructor in that argument order.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer;

import dagger.internal.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.feature_achievements.delegates.AchievementModelDelegate;
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class AchievementViewerViewModel_Factory {
  private final Provider<FlavorConfiguration> configurationProvider;

  private final Provider<AchievementModelDelegate> delegateProvider;

  private final Provider<MyAccount> myAccountProvider;

  /**
   * Private, so instances come only from create; the providers are kept unresolved until a view
   * model is requested.
   */
  private AchievementViewerViewModel_Factory(
      Provider<FlavorConfiguration> configurationProvider,
      Provider<AchievementModelDelegate> delegateProvider,
      Provider<MyAccount> myAccountProvider) {
    this.configurationProvider = configurationProvider;
    this.delegateProvider = delegateProvider;
    this.myAccountProvider = myAccountProvider;
  }

  public static AchievementViewerViewModel_Factory create(
      Provider<FlavorConfiguration> configurationProvider,
      Provider<AchievementModelDelegate> delegateProvider,
      Provider<MyAccount> myAccountProvider) {
    return new AchievementViewerViewModel_Factory(configurationProvider, delegateProvider, myAccountProvider);
  }

  public static AchievementViewerViewModel newInstance(AchievementsFragmentParam.Achievement param,
      FlavorConfiguration configuration, AchievementModelDelegate delegate, MyAccount myAccount) {
    return new AchievementViewerViewModel(param, configuration, delegate, myAccount);
  }

  /**
   * Providers are resolved at call time, so two view models built in a row each trigger their own
   * three get() calls rather than reusing values fetched once.
   */
  public AchievementViewerViewModel createViewModel(AchievementsFragmentParam.Achievement param) {
    return newInstance(param, configurationProvider.get(), delegateProvider.get(), myAccountProvider.get());
  }
}
