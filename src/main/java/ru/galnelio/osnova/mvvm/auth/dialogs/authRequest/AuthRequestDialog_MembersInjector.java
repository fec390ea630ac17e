/*
 * Supplies an AuthRequestDialog with its dynamic color resources. The constructor keeps a
 * provider, and injectMembers takes one value from it and writes it to dynamicColors through the
 * static helper, which can also take an already resolved value directly.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AuthRequestDialog_MembersInjector implements MembersInjector<AuthRequestDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public AuthRequestDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(AuthRequestDialog instance) {
    // get() runs on every injection, so repeated calls may or may not reuse one object; that
    // depends on how the provider is scoped.
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(AuthRequestDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Plain field write: dynamicColors must stay non-private and non-final, and a null argument
    // is stored unchanged.
    instance.dynamicColors = dynamicResources;
  }
}
