/*
 * Turns the module's buttonCrossScreenRepository() into a provider that calls the module on every
 * get(). In the component this factory passes through DoubleCheck.c before reaching the blocks UI
 * delegate, the editor view model factory and the edit-button factory.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.mvvm.editButton.repository.ButtonCrossScreenRepository;

public final class EditorScreenModule_ProvideButtonCrossScreenRepositoryFactory implements Factory<ButtonCrossScreenRepository> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideButtonCrossScreenRepositoryFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public ButtonCrossScreenRepository get() {
    return proxyProvideButtonCrossScreenRepository(module);
  }

  public static EditorScreenModule_ProvideButtonCrossScreenRepositoryFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideButtonCrossScreenRepositoryFactory(module);
  }

  public static ButtonCrossScreenRepository proxyProvideButtonCrossScreenRepository(
      EditorScreenModule instance) {
    return Preconditions.d(instance.buttonCrossScreenRepository());
  }
}
