/*
 * Supplies a HashtagToHtmlTagPlugin configured by MarkwonPluginSettings, both obtained through the
 * TextParserModule singleton. The settings provider is the only input, and it is resolved on each
 * get() call.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.HashtagToHtmlTagPlugin;
import ru.galnelio.feature_text_parser_impl.settings.MarkwonPluginSettings;

public final class TextParserModule_ProvideHashtagToHtmlTagPluginFactory implements Provider<HashtagToHtmlTagPlugin> {
  private final Provider<MarkwonPluginSettings> markwonPluginSettings;

  public TextParserModule_ProvideHashtagToHtmlTagPluginFactory(
      Provider<MarkwonPluginSettings> markwonPluginSettings) {
    this.markwonPluginSettings = markwonPluginSettings;
  }

  @Override
  public HashtagToHtmlTagPlugin get() {
    // No result is cached here, so each call asks the module again.
    return provideHashtagToHtmlTagPlugin(markwonPluginSettings.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static HashtagToHtmlTagPlugin provideHashtagToHtmlTagPlugin(
      MarkwonPluginSettings markwonPluginSettings) {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideHashtagToHtmlTagPlugin(markwonPluginSettings));
  }
}
