/*
 * Yields the ThemeResourcesProvider from the module's themeResourcesProvider method through
 * Preconditions.d. The module is the only state, and each get() invokes that method again.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;

public final class EditorScreenModule_ProvideThemeResourcesProviderFactory implements Factory<ThemeResourcesProvider> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideThemeResourcesProviderFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public ThemeResourcesProvider get() {
    return provideThemeResourcesProvider(module);
  }

  /**
   * No Context or other provider is passed; themeResourcesProvider takes no arguments here.
   */
  public static EditorScreenModule_ProvideThemeResourcesProviderFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideThemeResourcesProviderFactory(module);
  }

  public static ThemeResourcesProvider provideThemeResourcesProvider(EditorScreenModule instance) {
    return Preconditions.d(instance.themeResourcesProvider());
  }
}
