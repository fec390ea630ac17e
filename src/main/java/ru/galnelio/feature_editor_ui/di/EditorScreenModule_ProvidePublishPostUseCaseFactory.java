/*
 * Exposes the PublishPostUseCase returned by the module's publishPostUseCase method after
 * Preconditions.d. Only the module is stored, so each get() is a fresh module call.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_editor.usecase.PublishPostUseCase;

public final class EditorScreenModule_ProvidePublishPostUseCaseFactory implements Factory<PublishPostUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvidePublishPostUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public PublishPostUseCase get() {
    return providePublishPostUseCase(module);
  }

  /**
   * create needs nothing but the module, since publishPostUseCase takes no arguments.
   */
  public static EditorScreenModule_ProvidePublishPostUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvidePublishPostUseCaseFactory(module);
  }

  public static PublishPostUseCase providePublishPostUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.publishPostUseCase());
  }
}
