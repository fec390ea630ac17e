package ru.galnelio.osnova.view.widget.blocks.quiz;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class QuizVoteView_MembersInjector implements MembersInjector<QuizVoteView> {
  /**
   * Writes the resources field only. No other dependency of this view is set here.
   */
  public static void injectResources(QuizVoteView instance,
      DynamicResources<ColorResources, ColorResources.Variants> resources) {
    instance.resources = resources;
  }
}
