/*
 * Exposes the FlavorConfiguration that the module's flavorConfiguration method returns, passed
 * through Preconditions.d. Only the module is stored, and each get() invokes that method again.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_configuration.FlavorConfiguration;

public final class EditorScreenModule_ProvideFlavorConfigurationFactory implements Factory<FlavorConfiguration> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideFlavorConfigurationFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public FlavorConfiguration get() {
    return provideFlavorConfiguration(module);
  }

  /**
   * No other dependency is needed because flavorConfiguration takes no arguments.
   */
  public static EditorScreenModule_ProvideFlavorConfigurationFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideFlavorConfigurationFactory(module);
  }

  public static FlavorConfiguration provideFlavorConfiguration(EditorScreenModule instance) {
    return Preconditions.d(instance.flavorConfiguration());
  }
}
