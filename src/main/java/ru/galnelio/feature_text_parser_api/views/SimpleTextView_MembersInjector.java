/*
 * Gives a SimpleTextView its text parser and movement method factory. Both come from Providers
 * that are asked only when injectMembers runs. Each value is stored through a static helper that
 * writes the view's field directly, and either helper can also be called alone.
 */
package ru.galnelio.feature_text_parser_api.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.galnelio.feature_text_parser_api.TextParser;
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

public final class SimpleTextView_MembersInjector implements MembersInjector<SimpleTextView> {
  private final Provider<TextParser> textParserProvider;

  private final Provider<MovementMethodFactory> movementMethodFactoryProvider;

  public SimpleTextView_MembersInjector(Provider<TextParser> textParserProvider,
      Provider<MovementMethodFactory> movementMethodFactoryProvider) {
    this.textParserProvider = textParserProvider;
    this.movementMethodFactoryProvider = movementMethodFactoryProvider;
  }

  @Override
  public void injectMembers(SimpleTextView instance) {
    // The parser is set before the movement method factory. Neither value is checked, so anything
    // the Providers return, null included, ends up in the view.
    injectTextParser(instance, textParserProvider.get());
    injectMovementMethodFactory(instance, movementMethodFactoryProvider.get());
  }

  public static void injectTextParser(SimpleTextView instance, TextParser textParser) {
    instance.textParser = textParser;
  }

  public static void injectMovementMethodFactory(SimpleTextView instance,
      MovementMethodFactory movementMethodFactory) {
    instance.movementMethodFactory = movementMethodFactory;
  }
}
