package ru.galnelio.osnova.mvvm.fragment;

import dagger.MembersInjector;

import ru.galnelio.osnova.OsnovaConfiguration;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  /**
   * Sets the configuration field directly, with no null check.
   */
  public static void injectConfiguration(EventsFragment instance,
      OsnovaConfiguration configuration) {
    instance.configuration = configuration;
  }
}
