package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AuthSimpleDialog_MembersInjector implements MembersInjector<AuthSimpleDialog> {
  public static void injectDynamicResources(AuthSimpleDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Writes the field directly, so AuthSimpleDialog.dynamicResources must stay package-visible
    // and non-final.
    instance.dynamicResources = dynamicResources;
  }
}
