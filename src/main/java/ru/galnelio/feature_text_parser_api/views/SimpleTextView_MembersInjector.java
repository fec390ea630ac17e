package ru.galnelio.feature_text_parser_api.views;

import dagger.MembersInjector;

import ru.galnelio.feature_text_parser_api.TextParser;
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

/**
 * Both fields are plain assignments without checks, so the view should not read them before both
 * setters have run.
 */
public final class SimpleTextView_MembersInjector implements MembersInjector<SimpleTextView> {
  public static void injectTextParser(SimpleTextView instance, TextParser textParser) {
    instance.textParser = textParser;
  }

  public static void injectMovementMethodFactory(SimpleTextView instance,
      MovementMethodFactory movementMethodFactory) {
    instance.movementMethodFactory = movementMethodFactory;
  }
}
