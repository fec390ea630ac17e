/*
 * Builds AchievementListViewModel instances by combining a caller-supplied list parameter with
 * four dependencies drawn from injected providers. create stores the providers once, and
 * createViewModel calls get() on each of them at every call. It then passes the results, with the
 * parameter first, to the static newInstance, which runs the view-model constructor. newInstance
 * can also be called directly when all dependencies are already at hand.
 */
package ru.galnelio.feature_achievements.mvvm.achievementList;

import dagger.internal.Provider;

import ru.galnelio.domain_achievements.usecase.GetAchievementsCountUseCase;
import ru.galnelio.domain_achievements.usecase.InvalidateAchievementUseCase;
import ru.galnelio.domain_achievements.usecase.ObserveAchievementItemsUseCase;
import ru.galnelio.domain_my_account.MyAccount;
import ru.galnelio.feature_achievements.model.AchievementsFragmentParam;

public final class AchievementListViewModel_Factory {
  /**
   * Providers are stored rather than resolved, so this factory can exist before any use case or
   * account object has been created.
   */
  private final Provider<InvalidateAchievementUseCase> invalidateUseCaseProvider;

  private final Provider<ObserveAchievementItemsUseCase> observeItemsUseCaseProvider;

  private final Provider<MyAccount> myAccountProvider;

  private final Provider<GetAchievementsCountUseCase> countUseCaseProvider;

  /**
   * Private so that instances come only from create; no provider is called here, so nothing is
   * resolved until createViewModel runs.
   */
  private AchievementListViewModel_Factory(
      Provider<InvalidateAchievementUseCase> invalidateUseCaseProvider,
      Provider<ObserveAchievementItemsUseCase> observeItemsUseCaseProvider,
      Provider<MyAccount> myAccountProvider,
      Provider<GetAchievementsCountUseCase> countUseCaseProvider) {
    this.invalidateUseCaseProvider = invalidateUseCaseProvider;
    this.observeItemsUseCaseProvider = observeItemsUseCaseProvider;
    this.myAccountProvider = myAccountProvider;
    this.countUseCaseProvider = countUseCaseProvider;
  }

  public static AchievementListViewModel_Factory create(
      Provider<InvalidateAchievementUseCase> invalidateUseCaseProvider,
      Provider<ObserveAchievementItemsUseCase> observeItemsUseCaseProvider,
      Provider<MyAccount> myAccountProvider,
      Provider<GetAchievementsCountUseCase> countUseCaseProvider) {
    return new AchievementListViewModel_Factory(invalidateUseCaseProvider, observeItemsUseCaseProvider, myAccountProvider, countUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller supplies and owns every dependency passed in.
   */
  public static AchievementListViewModel newInstance(AchievementsFragmentParam.List param,
      InvalidateAchievementUseCase invalidateUseCase,
      ObserveAchievementItemsUseCase observeItemsUseCase, MyAccount myAccount,
      GetAchievementsCountUseCase countUseCase) {
    return new AchievementListViewModel(param, invalidateUseCase, observeItemsUseCase, myAccount, countUseCase);
  }

  /**
   * Each call fetches values from all four providers again; whether two view models end up sharing
   * an object is decided by the providers, not by this method.
   */
  public AchievementListViewModel createViewModel(AchievementsFragmentParam.List param) {
    return newInstance(param, invalidateUseCaseProvider.get(), observeItemsUseCaseProvider.get(), myAccountProvider.get(), countUseCaseProvider.get());
  }
}
