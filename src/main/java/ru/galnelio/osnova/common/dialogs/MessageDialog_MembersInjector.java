/*
 * Injects the dynamic colour resources into a MessageDialog. The single provider is kept by the
 * constructor, and injectMembers fetches it once per call and assigns it to the dialog's
 * dynamicColors field.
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
public final class MessageDialog_MembersInjector implements MembersInjector<MessageDialog> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider;

  public MessageDialog_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicColorsProvider) {
    this.dynamicColorsProvider = dynamicColorsProvider;
  }

  @Override
  public void injectMembers(MessageDialog instance) {
    // Asks the provider afresh on every call, so re-injecting a dialog may swap in a different
    // colour instance, depending on the binding.
    injectDynamicColors(instance, dynamicColorsProvider.get());
  }

  public static void injectDynamicColors(MessageDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicColors) {
    instance.dynamicColors = dynamicColors;
  }
}
