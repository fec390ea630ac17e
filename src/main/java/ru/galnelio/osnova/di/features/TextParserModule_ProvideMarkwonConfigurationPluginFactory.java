/*
 * Builds the MarkwonConfigurationPlugin for text parsing around a LinkClickResolver: get() obtains
 * the resolver from its provider, and the static method passes it to TextParserModule.INSTANCE.
 */
package ru.galnelio.osnova.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;
import ru.galnelio.feature_text_parser_impl.plugins.MarkwonConfigurationPlugin;

public final class TextParserModule_ProvideMarkwonConfigurationPluginFactory implements Factory<MarkwonConfigurationPlugin> {
  private final Provider<LinkClickResolver> linkClickResolverProvider;

  public TextParserModule_ProvideMarkwonConfigurationPluginFactory(
      Provider<LinkClickResolver> linkClickResolverProvider) {
    this.linkClickResolverProvider = linkClickResolverProvider;
  }

  @Override
  public MarkwonConfigurationPlugin get() {
    return provideMarkwonConfigurationPlugin(linkClickResolverProvider.get());
  }

  public static MarkwonConfigurationPlugin provideMarkwonConfigurationPlugin(
      LinkClickResolver linkClickResolver) {
    // No module instance is held, because TextParserModule is reached through its INSTANCE
    // singleton, so this factory's only state is the resolver provider.
    return Preconditions.d(TextParserModule.INSTANCE.provideMarkwonConfigurationPlugin(linkClickResolver));
  }
}
