package ru.galnelio.feature_subscriptions_impl.mvvm.plusmore;

import dagger.MembersInjector;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;
import ru.galnelio.core_configuration.FlavorConfiguration;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

/**
 * Each setter assigns a fragment field directly with no null check, so a null argument is stored
 * as is.
 */
public final class PlusMoreFragment_MembersInjector implements MembersInjector<PlusMoreFragment> {
  /**
   * This sets the view model object itself rather than a factory, so the fragment uses exactly the
   * instance passed in.
   */
  public static void injectViewModel(PlusMoreFragment instance, PlusMoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFlavorConfiguration(PlusMoreFragment instance,
      FlavorConfiguration flavorConfiguration) {
    instance.flavorConfiguration = flavorConfiguration;
  }

  public static void injectSystemBarSettings(PlusMoreFragment instance,
      SystemBarSettings systemBarSettings) {
    instance.systemBarSettings = systemBarSettings;
  }

  public static void injectDynamicResources(PlusMoreFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    instance.dynamicResources = dynamicResources;
  }
}
