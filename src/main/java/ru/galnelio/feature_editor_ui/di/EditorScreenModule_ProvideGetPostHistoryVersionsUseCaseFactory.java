/*
 * Hands out the GetPostHistoryVersionsUseCase built by the module's getPostHistoryVersionsUseCase
 * method, routed through Preconditions.d. The factory keeps just the module, so every get() calls
 * into it afresh.
 */
package ru.galnelio.feature_editor_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase;

public final class EditorScreenModule_ProvideGetPostHistoryVersionsUseCaseFactory implements Factory<GetPostHistoryVersionsUseCase> {
  private final EditorScreenModule module;

  private EditorScreenModule_ProvideGetPostHistoryVersionsUseCaseFactory(
      EditorScreenModule module) {
    this.module = module;
  }

  @Override
  public GetPostHistoryVersionsUseCase get() {
    return provideGetPostHistoryVersionsUseCase(module);
  }

  public static EditorScreenModule_ProvideGetPostHistoryVersionsUseCaseFactory create(
      EditorScreenModule module) {
    return new EditorScreenModule_ProvideGetPostHistoryVersionsUseCaseFactory(module);
  }

  /**
   * Static form for callers that already have a module; get() delegates here with the stored one.
   */
  public static GetPostHistoryVersionsUseCase provideGetPostHistoryVersionsUseCase(
      EditorScreenModule instance) {
    return Preconditions.d(instance.getPostHistoryVersionsUseCase());
  }
}
