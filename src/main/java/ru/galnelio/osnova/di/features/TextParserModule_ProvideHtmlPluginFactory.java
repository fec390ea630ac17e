package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.html.HtmlPlugin;

/**
 * Takes no dependencies. A null HtmlPlugin from the module throws NullPointerException.
 */
public final class TextParserModule_ProvideHtmlPluginFactory implements Provider<HtmlPlugin> {
  @Override
  public HtmlPlugin get() {
    return provideHtmlPlugin();
  }

  public static HtmlPlugin provideHtmlPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideHtmlPlugin());
  }
}
