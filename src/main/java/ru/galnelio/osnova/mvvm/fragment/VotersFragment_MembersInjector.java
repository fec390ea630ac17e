/*
 * Fills a VotersFragment's single factory field, calling the provider's get() on every
 * injectMembers call and writing the result through the static injectFactory setter.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.osnova.mvvm.model.voters.VotersModel;

public final class VotersFragment_MembersInjector implements MembersInjector<VotersFragment> {
  private final Provider<VotersModel.Factory> factoryProvider;

  public VotersFragment_MembersInjector(Provider<VotersModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(VotersFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }
  /**
   * Static, so it can set the field without an injector instance or provider.
   */
  public static void injectFactory(VotersFragment instance,
      VotersModel.Factory factory) {
    instance.factory = factory;
  }
}
