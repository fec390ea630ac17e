/*
 * Builds an EditorScreenStarter by giving the module's editorScreenStarter method an
 * EditorViewModel.Factory. create only stores the module and the provider. The provider is first
 * read inside get(), after which the static method calls the module and returns its result through
 * Preconditions.d.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel;

/**
 * Supplies EditorScreenStarter from the stored module and EditorViewModel factory provider. The
 * static method serves callers that already hold both.
 */
public final class EditorScreenModule_ProvideEditorScreenStarterFactory implements Factory<EditorScreenStarter> {
  private final EditorScreenModule module;

  private final Provider<EditorViewModel.Factory> editorViewModelFactoryProvider;

  private EditorScreenModule_ProvideEditorScreenStarterFactory(EditorScreenModule module,
      Provider<EditorViewModel.Factory> editorViewModelFactoryProvider) {
    this.module = module;
    this.editorViewModelFactoryProvider = editorViewModelFactoryProvider;
  }

  @Override
  public EditorScreenStarter get() {
    // Because no value is cached here, every get() reads the provider and calls the module anew;
    // any reuse of starters rests on the module or the provider.
    return provideEditorScreenStarter(module, editorViewModelFactoryProvider.get());
  }

  public static EditorScreenModule_ProvideEditorScreenStarterFactory create(
      EditorScreenModule module,
      Provider<EditorViewModel.Factory> editorViewModelFactoryProvider) {
    return new EditorScreenModule_ProvideEditorScreenStarterFactory(module,
        editorViewModelFactoryProvider);
  }

  public static EditorScreenStarter provideEditorScreenStarter(EditorScreenModule instance,
      EditorViewModel.Factory editorViewModelFactory) {
    return Preconditions.d(instance.editorScreenStarter(editorViewModelFactory));
  }
}
