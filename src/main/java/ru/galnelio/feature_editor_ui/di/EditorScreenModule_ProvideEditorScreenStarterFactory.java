package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel;

/**
 * Factory for EditorScreenStarter with no fields. The module and the EditorViewModel factory reach
 * it only through the static method.
 */
public final class EditorScreenModule_ProvideEditorScreenStarterFactory implements Factory<EditorScreenStarter> {
  @Override
  public EditorScreenStarter get() {
    return provideEditorScreenStarter(null ,null);
  }

  /**
   * Delegates to the module's editorScreenStarter on every call and passes the view model factory
   * straight through.
   */
  public static EditorScreenStarter provideEditorScreenStarter(EditorScreenModule instance,
      EditorViewModel.Factory editorViewModelFactory) {
    return Preconditions.d(instance.editorScreenStarter(editorViewModelFactory));
  }
}
