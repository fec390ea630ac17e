package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.EndNewLineRemoverPlugin;

/**
 * Stateless. Each get() call asks the module for a plugin and rejects a null result.
 */
public final class TextParserModule_ProvideEndNewLineRemoverPluginFactory implements Provider<EndNewLineRemoverPlugin> {
  @Override
  public EndNewLineRemoverPlugin get() {
    return provideEndNewLineRemoverPlugin();
  }

  public static EndNewLineRemoverPlugin provideEndNewLineRemoverPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideEndNewLineRemoverPlugin());
  }
}
