/*
 * Binds EditorNavScreenDataProvider to EditorNavigationProviderImpl in the singleton component, so
 * editor code asking for that provider receives this implementation.
 */
package ru.galnelio.osnova.di.impl.editor;

import dagger.Binds;

import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.Module
public abstract class AutoBindEditorNavigationProviderImplSingletonModule {
  private AutoBindEditorNavigationProviderImplSingletonModule() {
  }

  @Binds
  public abstract EditorNavScreenDataProvider binds(EditorNavigationProviderImpl implementation);
}
