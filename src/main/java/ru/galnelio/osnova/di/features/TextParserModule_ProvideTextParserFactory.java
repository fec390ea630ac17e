/*
 * Builds the TextParser from four parts, all through the TextParserModule singleton: the Markwon
 * renderer, MarkwonPluginSettings, the LinkToHtmlTagPlugin and the AnnotatedStringProvider. get()
 * resolves them in that order and passes them on unchanged. Markwon and AnnotatedStringProvider
 * are themselves provided values, so producing a parser may also build them, depending on how the
 * component binds those providers.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

import ru.galnelio.feature_text_parser_api.TextParser;
import ru.galnelio.feature_text_parser_impl.annotatedString.AnnotatedStringProvider;
import ru.galnelio.feature_text_parser_impl.plugins.LinkToHtmlTagPlugin;
import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings;

public final class TextParserModule_ProvideTextParserFactory implements Provider<TextParser> {
  private final Provider<Markwon> markwon;

  private final Provider<MarkwonPluginSettings> markwonPluginSettings;

  /**
   * Markwon also takes this plugin type as an input. This factory does no caching, so whether both
   * receive one shared instance depends on the bound provider.
   */
  private final Provider<LinkToHtmlTagPlugin> linkToHtmlTagPlugin;

  private final Provider<AnnotatedStringProvider> annotatedStringProvider;

  public TextParserModule_ProvideTextParserFactory(Provider<Markwon> markwon,
      Provider<MarkwonPluginSettings> markwonPluginSettings,
      Provider<LinkToHtmlTagPlugin> linkToHtmlTagPlugin,
      Provider<AnnotatedStringProvider> annotatedStringProvider) {
    this.markwon = markwon;
    this.markwonPluginSettings = markwonPluginSettings;
    this.linkToHtmlTagPlugin = linkToHtmlTagPlugin;
    this.annotatedStringProvider = annotatedStringProvider;
  }

  @Override
  public TextParser get() {
    // Each provider is called once per get(). An exception from any of them stops the build before
    // the module is called.
    return provideTextParser(markwon.get(), markwonPluginSettings.get(), linkToHtmlTagPlugin.get(), annotatedStringProvider.get());
  }

  /**
   * Static path for callers that already hold all four values. A null TextParser from the
   * module becomes a NullPointerException here.
   */
  public static TextParser provideTextParser(Markwon markwon,
      MarkwonPluginSettings markwonPluginSettings, LinkToHtmlTagPlugin linkToHtmlTagPlugin,
      AnnotatedStringProvider annotatedStringProvider) {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideTextParser(markwon, markwonPluginSettings, linkToHtmlTagPlugin, annotatedStringProvider));
  }
}
