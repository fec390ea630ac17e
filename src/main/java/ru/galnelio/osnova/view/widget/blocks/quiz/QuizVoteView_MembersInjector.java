/*
 * Gives a QuizVoteView dynamic color resources from a single provider, following the same pattern
 * as QuizResultView's injector in this package.
 */
package ru.galnelio.osnova.view.widget.blocks.quiz;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class QuizVoteView_MembersInjector implements MembersInjector<QuizVoteView> {
  /**
   * This is the only dependency the injector holds. It is set once in the constructor and read on
   * every injectMembers call.
   */
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider;

  public QuizVoteView_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(QuizVoteView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the dynamicColors field only. No other dependency of this view is set here.
   */
  public static void injectResources(QuizVoteView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.dynamicColors = resources;
  }
}
