/*
 * Yields the EditorNavScreenDataProvider that the module's editorNavScreenDataProvider method
 * returns, passed through Preconditions.d. The factory keeps no result of its own, so each get()
 * calls the module method again.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;

/**
 * The only state is the module handed to create; no other dependency is needed, because the module
 * method takes no arguments.
 */
public final class EditorScreenModule_ProvideEditorNavScreenDataProviderFactory implements Factory<EditorNavScreenDataProvider> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideEditorNavScreenDataProviderFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public EditorNavScreenDataProvider get() {
    return provideEditorNavScreenDataProvider(module);
  }

  public static EditorScreenModule_ProvideEditorNavScreenDataProviderFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideEditorNavScreenDataProviderFactory(module);
  }

  public static EditorNavScreenDataProvider provideEditorNavScreenDataProvider(
      EditorScreenModule instance) {
    return Preconditions.d(instance.editorNavScreenDataProvider());
  }
}
