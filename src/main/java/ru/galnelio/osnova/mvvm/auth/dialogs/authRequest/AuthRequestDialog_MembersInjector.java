package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class AuthRequestDialog_MembersInjector implements MembersInjector<AuthRequestDialog> {
  public static void injectDynamicResources(AuthRequestDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Plain field write: dynamicResources must stay non-private and non-final, and a null argument
    // is stored unchanged.
    instance.dynamicResources = dynamicResources;
  }
}
