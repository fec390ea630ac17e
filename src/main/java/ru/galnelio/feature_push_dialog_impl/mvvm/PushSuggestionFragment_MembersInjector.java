package ru.galnelio.feature_push_dialog_impl.mvvm;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

/**
 * Each method sets one field independently, so call order does not matter. Both fields must stay
 * non-private for the direct assignment to compile.
 */
public final class PushSuggestionFragment_MembersInjector implements MembersInjector<PushSuggestionFragment> {
  public static void injectViewModel(PushSuggestionFragment instance,
      PushSuggestionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectColorResources(PushSuggestionFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> colorResources) {
    instance.dynamicColors = colorResources;
  }
}
