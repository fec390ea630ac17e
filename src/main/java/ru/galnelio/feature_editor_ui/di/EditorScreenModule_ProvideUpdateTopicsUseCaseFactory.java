/*
 * Supplies an UpdateTopicsUseCase to Dagger by calling updateTopicsUseCase on the held
 * EditorScreenModule each time get runs, passing that value through Preconditions.d before
 * returning it.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_topic.useCase.UpdateTopicsUseCase;

public final class EditorScreenModule_ProvideUpdateTopicsUseCaseFactory implements Factory<UpdateTopicsUseCase> {
  /**
   * Set once at creation and read on every get, so all use cases this factory returns come from
   * the same module instance.
   */
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideUpdateTopicsUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public UpdateTopicsUseCase get() {
    return provideUpdateTopicsUseCase(module);
  }

  public static EditorScreenModule_ProvideUpdateTopicsUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideUpdateTopicsUseCaseFactory(module);
  }

  public static UpdateTopicsUseCase provideUpdateTopicsUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.updateTopicsUseCase());
  }
}
