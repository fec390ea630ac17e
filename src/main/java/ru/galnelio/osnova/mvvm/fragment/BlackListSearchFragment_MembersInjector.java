/*
 * Fills a BlackListSearchFragment's configuration and factory fields from two Dagger providers.
 * injectMembers takes one value from each provider per call and passes it to the matching static
 * setter, which writes the fragment field directly. The setters can also be called on their own to
 * set a single field.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.mvvm.model.BlacklistSearchModel;

public final class BlackListSearchFragment_MembersInjector implements MembersInjector<BlackListSearchFragment> {
  private final Provider<FlavorConfiguration> configurationProvider;

  private final Provider<BlacklistSearchModel.Factory> factoryProvider;

  /**
   * The providers are only stored here, so values are fetched when injectMembers runs, not when
   * this object is built.
   */
  public BlackListSearchFragment_MembersInjector(Provider<FlavorConfiguration> configurationProvider,
      Provider<BlacklistSearchModel.Factory> factoryProvider) {
    this.configurationProvider = configurationProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BlackListSearchFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectConfiguration(BlackListSearchFragment instance, FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFactory(BlackListSearchFragment instance, BlacklistSearchModel.Factory factory) {
    instance.factory = factory;
  }
}
