/*
 * Supplies an EditorNavScreenDataProvider from an EditorFeatureModule with no other inputs. get()
 * forwards to the static provideEditorNavScreenDataProvider, and since the factory stores no
 * result, each call asks the module again.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.provider.EditorNavScreenDataProvider;

public final class EditorFeatureModule_ProvideEditorNavScreenDataProviderFactory implements Factory<EditorNavScreenDataProvider> {
  private final EditorFeatureModule module;

  public EditorFeatureModule_ProvideEditorNavScreenDataProviderFactory(
      EditorFeatureModule module) {
    this.module = module;
  }

  @Override
  public EditorNavScreenDataProvider get() {
    return provideEditorNavScreenDataProvider(module);
  }

  public static EditorNavScreenDataProvider provideEditorNavScreenDataProvider(
      EditorFeatureModule instance) {
    return Preconditions.d(instance.provideEditorNavScreenDataProvider());
  }
}
