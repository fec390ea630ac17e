/*
 * Supplies an EditorSettingsProvider that an EditorFeatureModule builds from an Auth object. get()
 * fetches Auth from its provider on every call and passes it with the stored module to the static
 * provideEditorSettingsProvider, which callers holding an Auth can use directly.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_editor_ui.provider.EditorSettingsProvider;
import ru.galnelio.osnova.modules.auth.Auth;

public final class EditorFeatureModule_ProvideEditorSettingsProviderFactory implements Factory<EditorSettingsProvider> {
  private final EditorFeatureModule module;

  private final Provider<Auth> authProvider;

  public EditorFeatureModule_ProvideEditorSettingsProviderFactory(EditorFeatureModule module,
      Provider<Auth> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public EditorSettingsProvider get() {
    return provideEditorSettingsProvider(module, authProvider.get());
  }

  public static EditorSettingsProvider provideEditorSettingsProvider(EditorFeatureModule instance,
      Auth auth) {
    return Preconditions.d(instance.provideEditorSettingsProvider(auth));
  }
}
