package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.AnchorTagKeyAdderPlugin;

/**
 * Holds no state. The plugin comes from the module's singleton object, so no module instance is needed.
 */
public final class TextParserModule_ProvideAnchorTagKeyAdderPluginFactory implements Provider<AnchorTagKeyAdderPlugin> {
  @Override
  public AnchorTagKeyAdderPlugin get() {
    return provideAnchorTagKeyAdderPlugin();
  }

  public static AnchorTagKeyAdderPlugin provideAnchorTagKeyAdderPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideAnchorTagKeyAdderPlugin());
  }
}
