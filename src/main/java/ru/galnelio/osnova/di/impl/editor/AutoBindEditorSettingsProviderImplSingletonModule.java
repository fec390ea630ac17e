/*
 * Binds EditorSettingsProvider to EditorSettingsProviderImpl in the singleton component, so each
 * EditorSettingsProvider injection receives that implementation.
 */
package ru.galnelio.osnova.di.impl.editor;

import dagger.Binds;

import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindEditorSettingsProviderImplSingletonModule {
  private AutoBindEditorSettingsProviderImplSingletonModule() {
  }

  @Binds
  public abstract EditorSettingsProvider binds(EditorSettingsProviderImpl implementation);
}
