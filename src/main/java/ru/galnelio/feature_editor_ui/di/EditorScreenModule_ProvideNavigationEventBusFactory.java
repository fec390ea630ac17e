/*
 * Returns the NavigationEventBus produced by the module's navigationEventBus method via
 * Preconditions.d. This factory stores no result, so whether repeated get() calls see one bus
 * depends on the module.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.delegate.navigation.NavigationEventBus;

public final class EditorScreenModule_ProvideNavigationEventBusFactory implements Factory<NavigationEventBus> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideNavigationEventBusFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public NavigationEventBus get() {
    return provideNavigationEventBus(module);
  }

  /**
   * No providers are needed; the module alone is enough to build the factory.
   */
  public static EditorScreenModule_ProvideNavigationEventBusFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideNavigationEventBusFactory(module);
  }

  public static NavigationEventBus provideNavigationEventBus(EditorScreenModule instance) {
    return Preconditions.d(instance.navigationEventBus());
  }
}
