/*
 * Gives a PushSuggestionFragment its view model and dynamic color resources. injectMembers draws
 * one value from each provider stored at construction and passes each to its static setter, which
 * assigns the fragment field directly. The view model is always set before the colors, and each
 * injection calls get() again on both providers.
 */
package ru.galnelio.feature_push_dialog_impl.mvvm;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PushSuggestionFragment_MembersInjector implements MembersInjector<PushSuggestionFragment> {
  /**
   * Supplies the view model on each injectMembers call; whether calls return the same instance
   * depends on the provider's scope.
   */
  private final Provider<PushSuggestionViewModel> viewModelProvider;

  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> colorResourcesProvider;

  public PushSuggestionFragment_MembersInjector(Provider<PushSuggestionViewModel> viewModelProvider,
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> colorResourcesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorResourcesProvider = colorResourcesProvider;
  }

  @Override
  public void injectMembers(PushSuggestionFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectColorResources(instance, colorResourcesProvider.get());
  }

  public static void injectViewModel(PushSuggestionFragment instance,
      PushSuggestionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectColorResources(PushSuggestionFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> colorResources) {
    // The color resources go into the field named dynamicColors, not colorResources, so code
    // reading the fragment must use that name.
    instance.dynamicColors = colorResources;
  }
}
