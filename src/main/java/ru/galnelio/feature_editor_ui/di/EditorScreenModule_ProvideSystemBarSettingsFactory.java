package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_common.view.systembar.SystemBarSettings;

/**
 * Factory for SystemBarSettings with no fields. The module is passed only to the static method.
 */
public final class EditorScreenModule_ProvideSystemBarSettingsFactory implements Factory<SystemBarSettings> {
  @Override
  public SystemBarSettings get() {
    return provideSystemBarSettings(null);
  }

  /**
   * Each call returns whatever the module's systemBarSettings yields.
   */
  public static SystemBarSettings provideSystemBarSettings(EditorScreenModule instance) {
    return Preconditions.d(instance.systemBarSettings());
  }
}
