/*
 * Supplies a TextParser from a TextParserApiModule; get() delegates to the static
 * provideTextParser, which the component also calls directly, and keeps no result between calls.
 */
package ru.galnelio.feature_text_parser_api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.TextParser;

public final class TextParserApiModule_ProvideTextParserFactory implements Factory<TextParser> {
  private final TextParserApiModule module;

  public TextParserApiModule_ProvideTextParserFactory(TextParserApiModule module) {
    this.module = module;
  }

  @Override
  public TextParser get() {
    return provideTextParser(module);
  }

  public static TextParser provideTextParser(TextParserApiModule instance) {
    return Preconditions.d(instance.provideTextParser());
  }
}
