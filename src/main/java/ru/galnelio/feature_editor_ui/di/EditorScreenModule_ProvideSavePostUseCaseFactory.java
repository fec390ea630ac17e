/*
 * Returns an UpdatePostUseCase from the module's updatePostUseCase method through Preconditions.d,
 * and each get() calls the module again.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_editor.usecase.UpdatePostUseCase;

public final class EditorScreenModule_ProvideSavePostUseCaseFactory implements Factory<UpdatePostUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideSavePostUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public UpdatePostUseCase get() {
    return provideSavePostUseCase(module);
  }

  public static EditorScreenModule_ProvideSavePostUseCaseFactory create(EditorScreenModule module) {
    return new EditorScreenModule_ProvideSavePostUseCaseFactory(module);
  }

  /**
   * The provide method keeps the SavePostUseCase name while delegating to updatePostUseCase on the
   * module.
   */
  public static UpdatePostUseCase provideSavePostUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.updatePostUseCase());
  }
}
