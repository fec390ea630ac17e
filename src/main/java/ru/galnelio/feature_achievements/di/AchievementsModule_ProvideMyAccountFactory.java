/*
 * Exposes the module's MyAccount through the Factory interface. Each get calls the module again
 * through the static provideMyAccount helper, so no account is stored here.
 */
package ru.galnelio.feature_achievements.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_my_account.MyAccount;

public final class AchievementsModule_ProvideMyAccountFactory implements Factory<MyAccount> {
  private final AchievementsModule module;

  private AchievementsModule_ProvideMyAccountFactory(AchievementsModule module) {
    this.module = module;
  }

  /**
   * Creates the factory. The component shares the one provider between the list and viewer
   * view-model factories.
   */
  public static AchievementsModule_ProvideMyAccountFactory createFactory(AchievementsModule module) {
    return new AchievementsModule_ProvideMyAccountFactory(module);
  }

  public static MyAccount provideMyAccount(AchievementsModule module) {
    return Preconditions.d(module.provideMyAccount());
  }

  @Override
  public MyAccount get() {
    return provideMyAccount(module);
  }
}
