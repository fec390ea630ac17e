/*
 * Builds VersionHistoryDelegateImpl objects from two providers: one for the post-history-versions
 * use case and one for the editor-post use case. create stores them, and each get call resolves
 * both and passes them to newInstance, which calls the constructor.
 */
package ru.galnelio.feature_editor_ui.delegate.versionHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.domain_editor.usecase.GetPostHistoryVersionsUseCase;
import ru.galnelio.feature_editor_ui.usecase.GetEditorPostUseCase;

public final class VersionHistoryDelegateImpl_Factory implements Factory<VersionHistoryDelegateImpl> {
  private final Provider<GetPostHistoryVersionsUseCase> getPostHistoryVersionsUseCase;

  private final Provider<GetEditorPostUseCase> getEditorPostUseCase;

  /**
   * Private, so callers must go through create.
   */
  private VersionHistoryDelegateImpl_Factory(
      Provider<GetPostHistoryVersionsUseCase> getPostHistoryVersionsUseCase,
      Provider<GetEditorPostUseCase> getEditorPostUseCase) {
    this.getPostHistoryVersionsUseCase = getPostHistoryVersionsUseCase;
    this.getEditorPostUseCase = getEditorPostUseCase;
  }

  @Override
  public VersionHistoryDelegateImpl get() {
    // getPostHistoryVersionsUseCase is resolved before getEditorPostUseCase. If either provider
    // throws, no delegate is produced.
    return newInstance(getPostHistoryVersionsUseCase.get(), getEditorPostUseCase.get());
  }

  public static VersionHistoryDelegateImpl_Factory create(
      Provider<GetPostHistoryVersionsUseCase> getPostHistoryVersionsUseCase,
      Provider<GetEditorPostUseCase> getEditorPostUseCase) {
    return new VersionHistoryDelegateImpl_Factory(getPostHistoryVersionsUseCase, getEditorPostUseCase);
  }

  /**
   * Builds the delegate directly from two existing use-case objects, without any providers.
   */
  public static VersionHistoryDelegateImpl newInstance(
      GetPostHistoryVersionsUseCase getPostHistoryVersionsUseCase,
      GetEditorPostUseCase getEditorPostUseCase) {
    return new VersionHistoryDelegateImpl(getPostHistoryVersionsUseCase, getEditorPostUseCase);
  }
}
