package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.TextParser;
import ru.galnelio.feature_text_parser_api.di.TextParserApiComponent;
import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

public final class TextParserModule_ProvideTextParserApiComponentFactory implements Factory<TextParserApiComponent> {
  public static TextParserApiComponent provideTextParserApiComponent(
      MovementMethodFactory movementMethodFactory, TextParser textParser) {
    // Goes through the module's companion, so no module instance is passed. A null component fails
    // here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(TextParserModule.Companion.provideTextParserApiComponent(movementMethodFactory, textParser));
  }
}
