/*
 * Injects the dynamicColors field of an EmailSentFragment from a single provider: injectMembers
 * calls get() once per call and passes the value to the static helper.
 */
package ru.galnelio.osnova.mvvm.auth.screens.emailSent;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class EmailSentFragment_MembersInjector implements MembersInjector<EmailSentFragment> {
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider;

  public EmailSentFragment_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> dynamicResourcesProvider) {
    this.dynamicResourcesProvider = dynamicResourcesProvider;
  }

  @Override
  public void injectMembers(EmailSentFragment instance) {
    injectDynamicResources(instance, dynamicResourcesProvider.get());
  }

  public static void injectDynamicResources(EmailSentFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // The parameter is named dynamicResources but lands in the fragment's dynamicColors field; a
    // null argument is stored unchanged.
    instance.dynamicColors = dynamicResources;
  }
}
