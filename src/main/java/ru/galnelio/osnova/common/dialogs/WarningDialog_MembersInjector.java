/*
 * Injects the dynamic colour resources into a WarningDialog. The constructor keeps one provider,
 * and each injectMembers call reads it once and writes the result into dynamicColors.
 */
package ru.galnelio.osnova.common.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarningDialog_MembersInjector implements MembersInjector<WarningDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  public WarningDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
  }

  @Override
  public void injectMembers(WarningDialog instance) {
    injectDynamicColors(instance, dynamicColorsProvider.get());
  }

  public static void injectDynamicColors(WarningDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    // Direct assignment: WarningDialog must keep dynamicColors visible to this package. A null
    // from the provider is stored unchanged.
    instance.dynamicColors = dynamicColors;
  }
}
