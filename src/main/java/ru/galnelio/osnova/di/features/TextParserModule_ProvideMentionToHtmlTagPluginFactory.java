package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.MentionToHtmlTagPlugin;

/**
 * Stateless. Each get() call asks the module for the mention plugin and rejects null.
 */
public final class TextParserModule_ProvideMentionToHtmlTagPluginFactory implements Provider<MentionToHtmlTagPlugin> {
  @Override
  public MentionToHtmlTagPlugin get() {
    return provideMentionToHtmlTagPlugin();
  }

  public static MentionToHtmlTagPlugin provideMentionToHtmlTagPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideMentionToHtmlTagPlugin());
  }
}
