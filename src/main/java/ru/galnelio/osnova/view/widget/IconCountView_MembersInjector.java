/*
 * Gives an IconCountView its dynamic color resources. injectMembers fetches one value from the
 * stored provider, and the static setter writes it into the view's dynamicColors field.
 */
package ru.galnelio.osnova.view.widget;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class IconCountView_MembersInjector implements MembersInjector<IconCountView> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public IconCountView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(IconCountView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(IconCountView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    // The parameter is named resources, but the value is stored in the field dynamicColors.
    instance.dynamicColors = resources;
  }
}
