/*
 * Sets the dynamic color resources of a ButtonBlockView. It uses the same provider type and target
 * field name, dynamicColors, as the UnsupportedBlockView and EmbedBlockView injectors in this
 * package.
 */
package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class ButtonBlockView_MembersInjector implements MembersInjector<ButtonBlockView> {
  /**
   * Kept for the life of the injector and read on each injectMembers call.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public ButtonBlockView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(ButtonBlockView instance) {
    // Calls get() once per call, so each injected view receives whatever the provider returns at
    // that moment.
    injectResources(instance, resourcesProvider.get());
  }
  /**
   * Stores the color resource provider reference in the view's dynamicColors field without
   * checking it.
   */
  public static void injectResources(ButtonBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
