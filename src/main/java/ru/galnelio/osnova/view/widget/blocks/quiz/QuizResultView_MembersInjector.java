/*
 * Sets a QuizResultView's dynamicColors field. injectMembers gets one value from the provider held
 * since construction and passes it to the static setter.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class QuizResultView_MembersInjector implements MembersInjector<QuizResultView> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public QuizResultView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(QuizResultView instance) {
    // The provider is read on every call and never cached here, so repeated injection stores
    // whatever get() returns at that time.
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the view's dynamicColors field with the same color provider type that the other quiz
   * views take.
   */
  public static void injectResources(QuizResultView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
