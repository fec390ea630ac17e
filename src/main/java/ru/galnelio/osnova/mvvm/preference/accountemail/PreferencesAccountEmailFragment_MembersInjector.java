package ru.galnelio.osnova.mvvm.preference.accountemail;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Both methods assign fields directly, so they must stay non-private; each value is stored as
 * given, without null checks.
 */
public final class PreferencesAccountEmailFragment_MembersInjector implements MembersInjector<PreferencesAccountEmailFragment> {
  public static void injectDynamicResources(PreferencesAccountEmailFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }

  public static void injectNetworkManager(PreferencesAccountEmailFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
