package ru.galnelio.osnova.view.widget.blocks.quiz;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class QuizResultView_MembersInjector implements MembersInjector<QuizResultView> {
  /**
   * Writes the view's resources field with the same color provider type that the other quiz views
   * take.
   */
  public static void injectResources(QuizResultView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }
}
