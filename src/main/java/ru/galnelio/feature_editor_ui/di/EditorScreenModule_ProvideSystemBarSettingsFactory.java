/*
 * Returns the SystemBarSettings from the module's systemBarSettings method after Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

/**
 * Supplies SystemBarSettings from the stored module. The static method serves callers that already
 * hold a module.
 */
public final class EditorScreenModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideSystemBarSettingsFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public SystemBarSettings get() {
    // Each call reaches the module anew because the factory stores no result.
    return provideSystemBarSettings(module);
  }

  /**
   * Only the module is taken, since systemBarSettings has no parameters; no providers are held.
   */
  public static EditorScreenModule_ProvideSystemBarSettingsFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideSystemBarSettingsFactory(module);
  }

  public static SystemBarSettings provideSystemBarSettings(EditorScreenModule instance) {
    return Preconditions.d(instance.systemBarSettings());
  }
}
