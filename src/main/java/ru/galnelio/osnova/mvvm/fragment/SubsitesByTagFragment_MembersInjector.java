/*
 * Plain field writes for a SubsitesByTagFragment's configuration and model factory. Neither setter
 * reads the other's field, so they can run in either order.
 */
package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.osnova.mvvm.model.SubsitesByTagModel;

public final class SubsitesByTagFragment_MembersInjector implements MembersInjector<SubsitesByTagFragment> {
  public static void injectConfiguration(SubsitesByTagFragment instance,
      FlavorConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectFactory(SubsitesByTagFragment instance,
      SubsitesByTagModel.Factory factory) {
    instance.factory = factory;
  }
}
