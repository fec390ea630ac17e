package ru.galnelio.osnova.mvvm.auth.screens.emailSent;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class EmailSentFragment_MembersInjector implements MembersInjector<EmailSentFragment> {
  public static void injectDynamicResources(EmailSentFragment instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Overwrites any earlier value; calling it twice keeps only the second dynamicResources.
    instance.dynamicResources = dynamicResources;
  }
}
