/*
 * Gives an UnsupportedBlockView its dynamic color resources. It reads the stored provider once per
 * injectMembers call and assigns the result to dynamicColors.
 */
package ru.galnelio.osnova.view.widget.blocks;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class UnsupportedBlockView_MembersInjector implements MembersInjector<UnsupportedBlockView> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public UnsupportedBlockView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(UnsupportedBlockView instance) {
    // The provider is not cached here, so every injection asks it again.
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Only performs the write, so calling it twice replaces the earlier value.
   */
  public static void injectResources(UnsupportedBlockView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
