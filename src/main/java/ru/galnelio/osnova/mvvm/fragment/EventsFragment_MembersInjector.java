/*
 * Writes auth and configuration into an EventsFragment, reading both from providers kept since
 * construction.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.osnova.OsnovaConfiguration;
import ru.galnelio.osnova.modules.auth.Auth;
import ru.galnelio.osnova.view.fragment.BaseFragment_MembersInjector;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<Auth> authProvider;

  private final Provider<OsnovaConfiguration> configurationProvider;

  public EventsFragment_MembersInjector(Provider<Auth> authProvider,
      Provider<OsnovaConfiguration> configurationProvider) {
    this.authProvider = authProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // Both providers are asked again on every call; auth is set by the base fragment's injector
    // before configuration.
    BaseFragment_MembersInjector.injectAuth(instance, authProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(EventsFragment instance,
      OsnovaConfiguration configuration) {
    // A plain field write with no null check, usable without an injector instance.
    instance.configuration = configuration;
  }
}
