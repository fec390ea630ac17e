package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.NewLineReplacerPlugin;

/**
 * Stateless. Each get() call delegates to the module, and a null plugin throws
 * NullPointerException.
 */
public final class TextParserModule_ProvideNewLineReplacerPluginFactory implements Provider<NewLineReplacerPlugin> {
  @Override
  public NewLineReplacerPlugin get() {
    return provideNewLineReplacerPlugin();
  }

  public static NewLineReplacerPlugin provideNewLineReplacerPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideNewLineReplacerPlugin());
  }
}
