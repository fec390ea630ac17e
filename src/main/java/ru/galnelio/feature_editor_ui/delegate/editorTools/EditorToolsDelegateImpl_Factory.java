/*
 * Creates EditorToolsDelegateImpl objects from a TextParser, an Android Context, a link-validity
 * use case and an EditorToolsProvider. create stores four providers, and get resolves each one
 * once per call and passes the results to newInstance. newInstance calls the constructor directly,
 * which also lets callers build the delegate from ready objects. Each get returns a new delegate.
 */
package ru.galnelio.feature_editor_ui.delegate.editorTools;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.feature_editor_ui.provider.EditorToolsProvider;
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;
import ru.galnelio.feature_text_parser_api.TextParser;

public final class EditorToolsDelegateImpl_Factory implements Factory<EditorToolsDelegateImpl> {
  private final Provider<TextParser> textParserProvider;

  /**
   * Whichever Context this provider returns is passed to every delegate built here. The provider,
   * not this class, decides which Context that is.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider;

  private final Provider<EditorToolsProvider> editorToolsProvider;

  private EditorToolsDelegateImpl_Factory(Provider<TextParser> textParserProvider,
      Provider<Context> contextProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider,
      Provider<EditorToolsProvider> editorToolsProvider) {
    this.textParserProvider = textParserProvider;
    this.contextProvider = contextProvider;
    this.isLinkValidUseCaseProvider = isLinkValidUseCaseProvider;
    this.editorToolsProvider = editorToolsProvider;
  }

  @Override
  public EditorToolsDelegateImpl get() {
    // The providers are queried in the constructor's argument order on every call.
    return newInstance(textParserProvider.get(), contextProvider.get(), isLinkValidUseCaseProvider.get(), editorToolsProvider.get());
  }

  public static EditorToolsDelegateImpl_Factory create(Provider<TextParser> textParserProvider,
      Provider<Context> contextProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider,
      Provider<EditorToolsProvider> editorToolsProvider) {
    return new EditorToolsDelegateImpl_Factory(textParserProvider, contextProvider, isLinkValidUseCaseProvider, editorToolsProvider);
  }

  public static EditorToolsDelegateImpl newInstance(TextParser textParser, Context context,
      IsLinkValidUseCase isLinkValidUseCase, EditorToolsProvider editorToolsProvider) {
    return new EditorToolsDelegateImpl(textParser, context, isLinkValidUseCase, editorToolsProvider);
  }
}
