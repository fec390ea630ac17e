package ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission;

import dagger.MembersInjector;

import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;

public final class PushPermissionDialog_MembersInjector implements MembersInjector<PushPermissionDialog> {
  public static void injectDynamicResources(PushPermissionDialog instance,
      DynamicResources<ColorResources, ColorResources.Variants> dynamicResources) {
    // Nothing is checked here; a null argument is stored as is in dynamicResources.
    instance.dynamicResources = dynamicResources;
  }
}
