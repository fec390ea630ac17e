/*
 * Supplies a MovementMethodFactory from a TextParserApiModule, either through get() on an instance
 * holding the module or through the static method the text-parser component calls directly. get()
 * keeps no result, so each call reaches the module again.
 */
package ru.galnelio.feature_text_parser_api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

public final class TextParserApiModule_ProvideMovementMethodFactoryFactory implements Factory<MovementMethodFactory> {
  private final TextParserApiModule module;

  public TextParserApiModule_ProvideMovementMethodFactoryFactory(TextParserApiModule module) {
    this.module = module;
  }

  @Override
  public MovementMethodFactory get() {
    return provideMovementMethodFactory(module);
  }

  public static MovementMethodFactory provideMovementMethodFactory(TextParserApiModule instance) {
    return Preconditions.d(instance.provideMovementMethodFactory());
  }
}
