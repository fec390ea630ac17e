/*
 * Supplies the MyAccount exposed by a NicknameModule. get delegates to the static
 * provideMyAccount, which reads module.getMyAccount on every call, so whether the account object
 * is shared depends on the module.
 */
package ru.galnelio.feature_nickname.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_my_account.MyAccount;

public final class NicknameModule_ProvideMyAccountFactory implements Factory<MyAccount> {
  private final NicknameModule module;

  private NicknameModule_ProvideMyAccountFactory(NicknameModule module) {
    this.module = module;
  }

  @Override
  public MyAccount get() {
    return provideMyAccount(module);
  }

  public static NicknameModule_ProvideMyAccountFactory create(NicknameModule module) {
    return new NicknameModule_ProvideMyAccountFactory(module);
  }

  public static MyAccount provideMyAccount(NicknameModule module) {
    return Preconditions.d(module.getMyAccount());
  }
}
