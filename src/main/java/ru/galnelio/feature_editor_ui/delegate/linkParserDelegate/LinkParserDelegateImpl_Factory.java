/*
 * Creates LinkParserDelegateImpl objects from six dependencies: an Android Context, a
 * link-extraction use case, a TextParser, two model mappers and a link-validity use case. create
 * captures six providers without resolving them. get resolves all six on every call and passes
 * them to newInstance, which runs the constructor. Because no instance is kept, each get returns a
 * separate delegate, and whether the six dependencies are shared depends on the providers' own
 * scoping.
 */
package ru.galnelio.feature_editor_ui.delegate.linkParserDelegate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.domain_andropov.usecase.ExtractLinkUseCase;
import ru.galnelio.feature_editor_ui.mapper.AndropovModelMapper;
import ru.galnelio.feature_editor_ui.mapper.TelegramAndropovModelMapper;
import ru.galnelio.feature_editor_ui.usecase.IsLinkValidUseCase;
import ru.galnelio.feature_text_parser_api.TextParser;

public final class LinkParserDelegateImpl_Factory implements Factory<LinkParserDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ExtractLinkUseCase> extractLinkUseCaseProvider;

  private final Provider<TextParser> textParserProvider;

  private final Provider<AndropovModelMapper> andropovModelMapperProvider;

  /**
   * This is the second mapper provider. Its type differs from the one above, so swapping the two
   * by position in create or newInstance causes a compile error.
   */
  private final Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider;

  private final Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider;

  private LinkParserDelegateImpl_Factory(Provider<Context> contextProvider,
      Provider<ExtractLinkUseCase> extractLinkUseCaseProvider,
      Provider<TextParser> textParserProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.extractLinkUseCaseProvider = extractLinkUseCaseProvider;
    this.textParserProvider = textParserProvider;
    this.andropovModelMapperProvider = andropovModelMapperProvider;
    this.telegramAndropovModelMapperProvider = telegramAndropovModelMapperProvider;
    this.isLinkValidUseCaseProvider = isLinkValidUseCaseProvider;
  }

  @Override
  public LinkParserDelegateImpl get() {
    // Resolution happens in constructor order on each call, so a provider that throws stops
    // construction before the later providers are queried.
    return newInstance(contextProvider.get(), extractLinkUseCaseProvider.get(), textParserProvider.get(), andropovModelMapperProvider.get(), telegramAndropovModelMapperProvider.get(), isLinkValidUseCaseProvider.get());
  }

  public static LinkParserDelegateImpl_Factory create(Provider<Context> contextProvider,
      Provider<ExtractLinkUseCase> extractLinkUseCaseProvider,
      Provider<TextParser> textParserProvider,
      Provider<AndropovModelMapper> andropovModelMapperProvider,
      Provider<TelegramAndropovModelMapper> telegramAndropovModelMapperProvider,
      Provider<IsLinkValidUseCase> isLinkValidUseCaseProvider) {
    return new LinkParserDelegateImpl_Factory(contextProvider, extractLinkUseCaseProvider, textParserProvider, andropovModelMapperProvider, telegramAndropovModelMapperProvider, isLinkValidUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds all six objects can build a delegate without any
   * providers.
   */
  public static LinkParserDelegateImpl newInstance(Context context,
      ExtractLinkUseCase extractLinkUseCase, TextParser textParser,
      AndropovModelMapper andropovModelMapper,
      TelegramAndropovModelMapper telegramAndropovModelMapper,
      IsLinkValidUseCase isLinkValidUseCase) {
    return new LinkParserDelegateImpl(context, extractLinkUseCase, textParser, andropovModelMapper, telegramAndropovModelMapper, isLinkValidUseCase);
  }
}
