/*
 * Builds an EmbedModelMapper from a Context, a TextParser and a ThemeResourcesProvider. On each
 * get it fetches one value from each provider and passes them to the constructor through
 * newInstance in that order. It keeps no instance of its own, so every get returns a new mapper.
 */
package ru.galnelio.feature_editor_ui.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.galnelio.core_utils.context.ThemeResourcesProvider;
import ru.galnelio.feature_text_parser_api.TextParser;

public final class EmbedModelMapper_Factory implements Factory<EmbedModelMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<TextParser> textParserProvider;

  /**
   * Named themeProvider, but it supplies the ThemeResourcesProvider argument, which is passed
   * third.
   */
  private final Provider<ThemeResourcesProvider> themeProvider;

  private EmbedModelMapper_Factory(Provider<Context> contextProvider,
      Provider<TextParser> textParserProvider, Provider<ThemeResourcesProvider> themeProvider) {
    this.contextProvider = contextProvider;
    this.textParserProvider = textParserProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public EmbedModelMapper get() {
    return newInstance(contextProvider.get(), textParserProvider.get(), themeProvider.get());
  }

  public static EmbedModelMapper_Factory create(Provider<Context> contextProvider,
      Provider<TextParser> textParserProvider, Provider<ThemeResourcesProvider> themeProvider) {
    return new EmbedModelMapper_Factory(contextProvider, textParserProvider, themeProvider);
  }

  /**
   * get reaches the constructor only through this method, so a change to the EmbedModelMapper
   * constructor must be made here, in get and in the fields.
   */
  public static EmbedModelMapper newInstance(Context context, TextParser textParser,
      ThemeResourcesProvider themeResourcesProvider) {
    return new EmbedModelMapper(context, textParser, themeResourcesProvider);
  }
}
