package ru.galnelio.osnova.di.features;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.galnelio.feature_text_parser_impl.plugins.LinkToHtmlTagPlugin;

/**
 * Has no inputs. Each get() call delegates straight to the module and checks the result for
 * null.
 */
public final class TextParserModule_ProvideLinkToHtmlTagPluginFactory implements Provider<LinkToHtmlTagPlugin> {
  @Override
  public LinkToHtmlTagPlugin get() {
    return provideLinkToHtmlTagPlugin();
  }

  public static LinkToHtmlTagPlugin provideLinkToHtmlTagPlugin() {
    return Preconditions.checkNotNullFromProvides(TextParserModule.INSTANCE.provideLinkToHtmlTagPlugin());
  }
}
