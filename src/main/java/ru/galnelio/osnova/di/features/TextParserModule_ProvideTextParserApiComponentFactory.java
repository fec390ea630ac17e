/*
 * Builds the TextParserApiComponent from a MovementMethodFactory and a TextParser, both reached
 * through providers stored at construction. get() resolves each provider once per call and passes
 * the results to the static method, which delegates to the module's companion object and rejects a
 * null result with NullPointerException.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.galnelio.feature_text_parser_api.TextParser;
import ru.galnelio.feature_text_parser_api.di.TextParserApiComponent;
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

public final class TextParserModule_ProvideTextParserApiComponentFactory implements Factory<TextParserApiComponent> {
  private final Provider<MovementMethodFactory> movementMethodFactoryProvider;

  private final Provider<TextParser> textParserProvider;

  public TextParserModule_ProvideTextParserApiComponentFactory(
      Provider<MovementMethodFactory> movementMethodFactoryProvider,
      Provider<TextParser> textParserProvider) {
    this.movementMethodFactoryProvider = movementMethodFactoryProvider;
    this.textParserProvider = textParserProvider;
  }

  @Override
  public TextParserApiComponent get() {
    // Java evaluates arguments left to right, so the movement method factory provider is resolved
    // before the text parser provider, and their own construction happens in that order.
    return provideTextParserApiComponent(movementMethodFactoryProvider.get(), textParserProvider.get());
  }

  public static TextParserApiComponent provideTextParserApiComponent(
      MovementMethodFactory movementMethodFactory, TextParser textParser) {
    return Preconditions.checkNotNullFromProvides(TextParserModule.Companion.provideTextParserApiComponent(movementMethodFactory, textParser));
  }
}
