/*
 * Supplies an AnnotatedStringProvider that the TextParserModule singleton builds from a Markwon
 * instance and a LinkClickResolver. No module instance is kept, only the two input providers.
 * get() resolves Markwon first and then the resolver.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;
import ru.galnelio.feature_text_parser_impl.annotatedString.AnnotatedStringProvider;

public final class TextParserModule_ProvideAnnotatedStringProviderFactory implements Provider<AnnotatedStringProvider> {
  private final Provider<Markwon> markwon;

  private final Provider<LinkClickResolver> linkClickResolver;

  public TextParserModule_ProvideAnnotatedStringProviderFactory(Provider<Markwon> markwon,
      Provider<LinkClickResolver> linkClickResolver) {
    this.markwon = markwon;
    this.linkClickResolver = linkClickResolver;
  }

  @Override
  public AnnotatedStringProvider get() {
    // Both inputs are fetched on each call, so whether callers share one Markwon depends on how
    // its provider is bound, not on this factory.
    return provideAnnotatedStringProvider(markwon.get(), linkClickResolver.get());
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static AnnotatedStringProvider provideAnnotatedStringProvider(Markwon markwon,
      LinkClickResolver linkClickResolver) {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideAnnotatedStringProvider(markwon, linkClickResolver));
  }
}
