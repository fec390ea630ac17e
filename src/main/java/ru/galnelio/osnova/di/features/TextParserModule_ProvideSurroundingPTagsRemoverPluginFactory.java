package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.SurroundingPTagsRemoverPlugin;

/**
 * Has no inputs or state. Each get() call returns the module's plugin, and a null value throws
 * NullPointerException.
 */
public final class TextParserModule_ProvideSurroundingPTagsRemoverPluginFactory implements Provider<SurroundingPTagsRemoverPlugin> {
  @Override
  public SurroundingPTagsRemoverPlugin get() {
    return provideSurroundingPTagsRemoverPlugin();
  }

  public static SurroundingPTagsRemoverPlugin provideSurroundingPTagsRemoverPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideSurroundingPTagsRemoverPlugin());
  }
}
