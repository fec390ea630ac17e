/*
 * Binds MyAccount to MyAccountImpl in the singleton component, so every MyAccount injection
 * receives that implementation.
 */
package ru.galnelio.osnova.di.impl.myAccount;

import dagger.Binds;

import ru.galnelio.domain_my_account.MyAccount;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindMyAccountImplSingletonModule {
  private AutoBindMyAccountImplSingletonModule() {
  }

  @Binds
  public abstract MyAccount binds(MyAccountImpl implementation);
}
