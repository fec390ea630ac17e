/*
 * Holds two static setters that assign a PreferencesDevFragment's flavor configuration and Gson
 * fields. The class stores no providers.
 */
package ru.galnelio.osnova.view.fragment;

import com.google.gson.Gson;

import dagger.MembersInjector;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class PreferencesDevFragment_MembersInjector implements MembersInjector<PreferencesDevFragment> {
  public static void injectFlavorConfiguration(PreferencesDevFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  /**
   * Assigns the Gson it is given, with no provider involved.
   */
  public static void injectGson(PreferencesDevFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
