/*
 * Dagger module that uses @Binds to expose PlusMoreViewModel under the ViewModel type. Its private
 * constructor blocks instantiation.
 */
package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class PlusMoreViewModel_HiltModules$BindsModule {
  private PlusMoreViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel binds(PlusMoreViewModel vm);
}
