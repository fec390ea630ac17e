/*
 * Writes auth and configuration into a DiscoveryFragment, taking both from the providers handed to
 * the constructor.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.osnova.OsnovaConfiguration;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<OsnovaConfiguration> configurationProvider;

  public DiscoveryFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<OsnovaConfiguration> configurationProvider) {
    this.authProvider = authProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // Each call asks both providers afresh; auth goes through the base fragment's injector first,
    // then configuration is set here.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(DiscoveryFragment instance,
      OsnovaConfiguration configuration) {
    // Assigns the field directly without a null check, and works without an injector instance.
    instance.configuration = configuration;
  }
}
