package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

/**
 * Supplies a MovementMethodFactory with no inputs. A null return from the module throws
 * NullPointerException.
 */
public final class TextParserModule_ProvideMovementMethodFactoryFactory implements Provider<MovementMethodFactory> {
  @Override
  public MovementMethodFactory get() {
    return provideMovementMethodFactory();
  }

  public static MovementMethodFactory provideMovementMethodFactory() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideMovementMethodFactory());
  }
}
