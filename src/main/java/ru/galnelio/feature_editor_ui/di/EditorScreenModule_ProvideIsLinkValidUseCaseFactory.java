/*
 * Supplies the IsLinkValidUseCase returned by the module's isLinkValidUseCase method after
 * Preconditions.d. Since only the module is held, each get() triggers a new module call.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;

public final class EditorScreenModule_ProvideIsLinkValidUseCaseFactory implements Factory<IsLinkValidUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideIsLinkValidUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public IsLinkValidUseCase get() {
    return provideIsLinkValidUseCase(module);
  }

  /**
   * create takes just the module because isLinkValidUseCase has no parameters.
   */
  public static EditorScreenModule_ProvideIsLinkValidUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideIsLinkValidUseCaseFactory(module);
  }

  public static IsLinkValidUseCase provideIsLinkValidUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.isLinkValidUseCase());
  }
}
