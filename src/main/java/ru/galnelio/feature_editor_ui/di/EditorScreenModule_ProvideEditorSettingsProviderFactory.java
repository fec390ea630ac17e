/*
 * Returns the module's EditorSettingsProvider, routed through Preconditions.d. Nothing is cached
 * in this factory, so each get() is a new call to editorSettingsProvider.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;

public final class EditorScreenModule_ProvideEditorSettingsProviderFactory implements Factory<EditorSettingsProvider> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideEditorSettingsProviderFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public EditorSettingsProvider get() {
    return provideEditorSettingsProvider(module);
  }

  /**
   * create needs only the module; the module method takes no arguments, so no providers are held.
   */
  public static EditorScreenModule_ProvideEditorSettingsProviderFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideEditorSettingsProviderFactory(module);
  }

  public static EditorSettingsProvider provideEditorSettingsProvider(EditorScreenModule instance) {
    return Preconditions.d(instance.editorSettingsProvider());
  }
}
