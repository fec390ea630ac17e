/*
 * Supplies the ExtractLinkUseCase returned by the module's extractLinkUseCase method, after
 * Preconditions.d. Each get() repeats the module call, since the factory stores only the module.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase;

public final class EditorScreenModule_ProvideExtractLinkUseCaseFactory implements Factory<ExtractLinkUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideExtractLinkUseCaseFactory(EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public ExtractLinkUseCase get() {
    return provideExtractLinkUseCase(module);
  }

  public static EditorScreenModule_ProvideExtractLinkUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideExtractLinkUseCaseFactory(module);
  }

  /**
   * Callers that already hold a module can use this directly and skip building a factory.
   */
  public static ExtractLinkUseCase provideExtractLinkUseCase(EditorScreenModule instance) {
    return Preconditions.d(instance.extractLinkUseCase());
  }
}
