/*
 * Gives an AuthSimpleDialog its dynamic color resources: injectMembers resolves one value from the
 * stored provider and assigns it through the static helper. The helper is public, so code that
 * already holds a resolved value can skip the provider.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AuthSimpleDialog_MembersInjector implements MembersInjector<AuthSimpleDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public AuthSimpleDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(AuthSimpleDialog instance) {
    // If get() throws, dynamicColors keeps whatever value the dialog already held.
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }
  public static void injectDynamicResources(AuthSimpleDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Writes the field directly, so AuthSimpleDialog.dynamicColors must stay package-visible
    // and non-final.
    instance.dynamicColors = dynamicResources;
  }
}
