/*
 * Supplies a PreferencesAccountEmailFragment with dynamic color resources and a NetworkManager.
 * The constructor stores one provider per dependency. injectMembers pulls a value from each and
 * routes it through the matching static setter, colors first and network manager second. Either
 * setter can be used alone when only one field needs replacing.
 */
package ru.galnelio.osnova.mvvm.preference.accountemail;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.osnova.util.NetworkManager;

/**
 * Both static inject methods assign fields directly, so they must stay non-private; each value is
 * stored as given, without null checks.
 */
public final class PreferencesAccountEmailFragment_MembersInjector implements MembersInjector<PreferencesAccountEmailFragment> {
  /**
   * Provider for color resources typed by ColorResources and its Variants; its value ends up in
   * the fragment's dynamicColors field.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public PreferencesAccountEmailFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public void injectMembers(PreferencesAccountEmailFragment instance) {
    injectDynamicResources(instance, dynamicResourcesProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  public static void injectDynamicResources(PreferencesAccountEmailFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Writes to dynamicColors even though the parameter is called dynamicResources.
    instance.dynamicColors = dynamicResources;
  }

  public static void injectNetworkManager(PreferencesAccountEmailFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
