/*
 * Gives a PostMenuView its dynamic color resources, fetched from the constructor's provider on
 * each injectMembers call and stored in the dynamicColors field.
 */
package ru.galnelio.osnova.view.widget.postMenu;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PostMenuView_MembersInjector implements MembersInjector<PostMenuView> {
  /**
   * Has the same generic DynamicResources type as in the block view injectors, so a single binding
   * for that type can serve all of them.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public PostMenuView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(PostMenuView instance) {
    // No value is cached, so every injection asks the provider again.
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Stores the color provider in dynamicColors by plain assignment, with no null check.
   */
  public static void injectResources(PostMenuView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
