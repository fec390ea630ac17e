package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.mvvm.model.BlacklistSearchModel;

/**
 * Static setters write fields directly from this package, so configuration and factory must not
 * become private in BlackListSearchFragment.
 */
public final class BlackListSearchFragment_MembersInjector implements MembersInjector<BlackListSearchFragment> {
  public static void injectConfiguration(BlackListSearchFragment instance, FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFactory(BlackListSearchFragment instance, BlacklistSearchModel.Factory factory) {
    instance.factory = factory;
  }
}
